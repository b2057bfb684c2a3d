/*
 * Mutable data holder whose every field defaults to zero or an empty string.
 */
package Model

class ArmazemDto {
    var Id: Int = 0
    var codigo: Int = 0
    var filial: Int = 0
    var abreviatura: String = ""
    var localidade: String = ""
    var nome: String = ""
}
