/*
 * Mutable line record with Float quantity and stock, and zero or empty defaults elsewhere.
 */
package Model

import java.math.BigDecimal

class ComprasLinDto {
    var codigo: Int = 0
    var codigo2: Int = 0
    var confirmados: Int = 0
    var quantidade: Float = 0.toFloat()
    var stock: Float = 0.toFloat()
    var referencia: String = ""
    var designacao: String = ""
    var codigoBarras: String = ""
    var marca: String = ""
    var localizacao: String = ""
    var codbarras2: String = ""
    /**
     * BigDecimal keeps the price exact, unlike the Float quantity fields.
     */
    var precoVenda: BigDecimal = BigDecimal.ZERO
    var referencia2: String = ""
}
