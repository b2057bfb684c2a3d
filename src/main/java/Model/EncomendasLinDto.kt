/*
 * Holds every ComprasLinDto field, plus movimentos, nuSeparados_Quantidade, stockFixo, referencia3
 * and two booleans, all defaulting to zero, false or empty.
 */
package Model

import java.math.BigDecimal

class EncomendasLinDto {
    var codigo: Int = 0
    var codigo2: Int = 0
    var confirmados: Int = 0
    var movimentos: Int = 0
    var nuSeparados_Quantidade: Int = 0
    var ordenaLinhasPicadas: Boolean = false
    var quantidade: Float = 0.toFloat()
    var referenciaTecDoc: Boolean = false
    var stock: Float = 0.toFloat()
    var stockFixo: Float = 0.toFloat()
    var referencia: String = ""
    var designacao: String = ""
    var codigoBarras: String = ""
    var marca: String = ""
    var localizacao: String = ""
    var codbarras2: String = ""
    /**
     * Starts at BigDecimal.ZERO, so it is never null and reading it needs no null check.
     */
    var precoVenda: BigDecimal = BigDecimal.ZERO
    var referencia2: String = ""
    var referencia3: String = ""
}
