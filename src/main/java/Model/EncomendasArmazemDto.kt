package Model

class EncomendasArmazemDto {
    var Armazem_Destino: Int = 0
    var Armazem_Origem: Int = 0
    var Artigo: Int = 0
    var Confirmados: Int = 0
    var Quantidade: Float = 0.toFloat()
    var StockOrigem: Float = 0.toFloat()
    var StockOrigemFixo: Float = 0.toFloat()
    var ordenaLinhasPicadas: Boolean = false

    var Grupo: String = ""
    var Familia_Descricao: String = ""
    var SubFamilia_Descricao: String = ""
    var Codigo: String = ""
    var Referencia: String = ""
    var Designacao: String = ""
    var Referencia_Segunda: String = ""
    var Localizacao_Origem: String = ""
    var Marca_Descricao: String = ""
    var Codigo_Barras: String = ""
}
