/*
 * Mutable record of four Int and three String fields, defaulting to zero or empty.
 */
package Model

class MovimentosDto {
    var Id:Int = 0
    var NumeroDocumento:Int = 0
    var Operador:Int = 0
    var Quantidade:Int = 0
    var Maquina:String = ""
    var TipoDocumento:String = ""
    var Linha:String = ""
}
