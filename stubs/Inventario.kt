// Stand-in for the Servico.svc backend: the functions of the Inventário screens.
package stubs

import com.google.gson.JsonObject

fun registaInventario(s: ServicoStub) {
    // stock: the article's whole count in the warehouse (Acumular sends the count so far plus the
    // new one), so it replaces what was recorded there; getProduto answers it as stockAcerto.
    s.funcoes["setProdutoInventario"] = { p ->
        val armazem = p.inteiro("armazem")
        val artigo = p.inteiro("artigo")
        s.lista("inventario").asList().removeIf {
            it.asJsonObject.get("armazem").asInt == armazem && it.asJsonObject.get("artigo").asInt == artigo
        }
        s.lista("inventario").add(JsonObject().apply {
            addProperty("armazem", armazem); addProperty("artigo", artigo)
            addProperty("utilizador", p.inteiro("utilizador")); addProperty("quantidade", p.numero("stock"))
        })
        "true"
    }
}
