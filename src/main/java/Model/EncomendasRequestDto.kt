/*
 * Mutable request object whose fields start as empty strings or empty lists, so a freshly built
 * instance holds no nulls.
 */
package Model

class EncomendasRequestDto {
    var tipo:String = ""
    var cliente:String = ""
    var operador:String = ""
    var armazemFilial:String = ""
    var armazem:String = ""
    var info:String = ""
    var encomendaLinhas:List<EncomendasLinDto> = ArrayList()
    var encomendaLinhasArmazem:List<EncomendasArmazemDto> = ArrayList()
    var carga:String = ""
    var descarga:String = ""
    var expedicao:String = ""
    var dataExpedicao:String = ""
    var requisicao:String = ""
}
