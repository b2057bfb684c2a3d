package Model

/**
 * Quantities such as Stock, Falta and Requisicoes are Float, allowing fractional amounts, while
 * StockArrumado is Double and qtArrumo is Int.
 */
class ProdutoDto {
    var Falta:Float = 0F
    var Id:Int = 0
    var PrecoCusto:Double = 0.0
    var PrecoMedio:Double = 0.0
    var PrecoUltimo:Double = 0.0
    /**
     * Pvp1 to Pvp5 are separate price fields, each defaulting to zero.
     */
    var Pvp1:Double = 0.0
    var Pvp2:Double = 0.0
    var Pvp3:Double = 0.0
    var Pvp4:Double = 0.0
    var Pvp5:Double = 0.0
    var PvpComIva:Double = 0.0
    var Requisicoes:Float = 0F
    var Stock:Float = 0F
    var StockAcerto:Float = 0F
    var StockArrumado:Double = 0.0
    var Suspenso:Boolean = false
    var qtArrumo:Int = 0
    var qtCodigosBarras:Int = 0
    /**
     * Referencia1 to Referencia5 default to empty strings when absent.
     */
    var Referencia:String = ""
    var Designacao:String = ""
    var Marca:String = ""
    var Familia:String = ""
    var SubFamilia:String = ""
    var Localizacao:String = ""
    var Referencia1:String = ""
    var Referencia2:String = ""
    var Referencia3:String = ""
    var Referencia4:String = ""
    var Referencia5:String = ""
    var ReferenciaFornecedor:String = ""
    /**
     * Dates are kept as plain strings, so no parsing or format check happens here.
     */
    var DataEntrada:String = ""
    var DataSaida:String = ""
    var DataCriacao:String = ""
    var CodigoBarras:String = ""
}
