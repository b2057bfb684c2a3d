/*
 * Mutable holder pairing item and location codes with Double quantity and stock values.
 */
package Model

class ArrumosDto {
    var codigoArtigo: Int = 0
    var codigoLocalizacao: Int = 0
    var quantidade: Double = 0.0
    var stockArtigo: Double = 0.0
    var localizacao: String = ""
}
