/*
 * Has the same fields as ComprasCabDto, plus a parcialmenteSeparado boolean and a balcao string.
 */
package Model

class EncomendasCabDto {
    var canalVenda: Int = 0
    var cor: Int = 0
    var id: Int = 0
    var inEntidade: Int = 0
    var parcialmenteSeparado: Boolean = false
    var cliente: String = ""
    var tipo: String = ""
    var stock: String = ""
    var urgente: String = ""
    var prioritario: String = ""
    var balcao: String = ""
}
