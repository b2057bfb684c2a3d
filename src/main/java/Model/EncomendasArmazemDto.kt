/*
 * Mutable line record linking origin and destination codes to an article, with Float quantities
 * and text fields that default to empty.
 */
package Model

class EncomendasArmazemDto {
    var armazem_Destino: Int = 0
    var armazem_Origem: Int = 0
    var artigo: Int = 0
    var confirmados: Int = 0
    var quantidade: Float = 0.toFloat()
    var stockOrigem: Float = 0.toFloat()
    /**
     * This is a separate field from stockOrigem, so either one can change without affecting the
     * other.
     */
    var stockOrigemFixo: Float = 0.toFloat()
    var ordenaLinhasPicadas: Boolean = false

    var grupo: String = ""
    var familia_Descricao: String = ""
    var subFamilia_Descricao: String = ""
    var codigo: String = ""
    var referencia: String = ""
    var designacao: String = ""
    var referencia_Segunda: String = ""
    var localizacao_Origem: String = ""
    var marca_Descricao: String = ""
    var codigo_Barras: String = ""
}
