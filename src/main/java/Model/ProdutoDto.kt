/*
 * Mutable product record mixing Float, Double, Int, Boolean and String fields, each initialised to
 * zero, false or empty so a new instance has no unset values.
 */
package Model

class ProdutoDto {
    /**
     * falta, requisicoes, stock and stockAcerto are Float while stockArrumado is Double, so
     * arithmetic mixing them yields a Double.
     */
    var falta:Float = 0F
    var id:Int = 0
    var precoCusto:Double = 0.0
    var precoMedio:Double = 0.0
    var precoUltimo:Double = 0.0
    var pvp1:Double = 0.0
    var pvp2:Double = 0.0
    var pvp3:Double = 0.0
    var pvp4:Double = 0.0
    var pvp5:Double = 0.0
    var pvpComIva:Double = 0.0
    var requisicoes:Float = 0F
    var stock:Float = 0F
    var stockAcerto:Float = 0F
    var stockArrumado:Double = 0.0
    var suspenso:Boolean = false
    var qtArrumo:Int = 0
    var qtCodigosBarras:Int = 0
    var referencia:String = ""
    var designacao:String = ""
    var marca:String = ""
    var familia:String = ""
    var subFamilia:String = ""
    var localizacao:String = ""
    var referencia1:String = ""
    var referencia2:String = ""
    var referencia3:String = ""
    var referencia4:String = ""
    var referencia5:String = ""
    var referenciaFornecedor:String = ""
    var dataEntrada:String = ""
    var dataSaida:String = ""
    var dataCriacao:String = ""
    var codigoBarras:String = ""
}
