/*
 * Mutable header record whose urgente, prioritario and stock flags are strings that default to
 * empty.
 */
package Model

class ComprasCabDto {
    var canalVenda: Int = 0
    var cor: Int = 0
    var id: Int = 0
    var inEntidade: Int = 0
    var cliente: String = ""
    var tipo: String = ""
    var stock: String = ""
    var urgente: String = ""
    var prioritario: String = ""
}
