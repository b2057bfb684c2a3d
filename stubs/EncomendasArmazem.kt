// Stand-in for the Servico.svc backend: the functions of the Encomendas armazém screens.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** The articles as the app's EncomendasArmazemDto reads them: stock and location in the origin warehouse. */
private fun linhas(s: ServicoStub, p: Pedido, artigos: List<JsonObject>): String = s.json(JsonArray().apply {
    val origem = p.inteiro("armazemOrigem")
    artigos.forEach { artigo ->
        val id = artigo.get("id").asInt
        add(JsonObject().apply {
            addProperty("armazem_Origem", origem)
            addProperty("armazem_Destino", p.inteiro("armazemDestino"))
            addProperty("artigo", id)
            addProperty("stockOrigem", s.stock(artigo, origem))
            addProperty("stockOrigemFixo", s.stock(artigo, origem))
            addProperty("referencia", artigo.get("referencia").asString)
            addProperty("referencia_Segunda", artigo.get("referencia2").asString)
            addProperty("designacao", artigo.get("designacao").asString)
            addProperty("marca_Descricao", artigo.get("marca").asString)
            addProperty("localizacao_Origem", s.objetos("arrumos").firstOrNull {
                it.get("artigo").asInt == id && it.get("armazem").asInt == origem
            }?.get("localizacao")?.asString ?: "")
            addProperty("codigo_Barras", s.codigos(artigo).firstOrNull()?.asString ?: "")
        })
    }
})

fun registaEncomendasArmazem(s: ServicoStub) {
    s.funcoes["getFamilias"] = { _ -> s.json(s.artigos().map { it.get("familia").asString }.distinct().sorted()) }
    // codBarras: the article with that barcode; artigos: article ids separated by commas.
    s.funcoes["getArtigosArmazem"] = { p ->
        val ids = p.texto("artigos").split(',')
        linhas(s, p, s.artigos().filter { a -> a.get("id").asString in ids || s.codigos(a).any { it.asString == p.texto("codBarras") } })
    }
    // Every field must be contained (any case) in its own; pesquisa in reference, ref2, designation, brand or a barcode.
    s.funcoes["pesquisaArtigosArmazem"] = { p ->
        val tem = { valor: String, campo: String -> valor.contains(p.texto(campo), ignoreCase = true) }
        linhas(s, p, s.artigos().filter { a ->
            val t = { nome: String -> a.get(nome).asString }
            (listOf(t("referencia"), t("referencia2"), t("designacao"), t("marca")) + s.codigos(a).map { it.asString }).any { tem(it, "pesquisa") } &&
                tem(t("referencia"), "referencia") && tem(t("designacao"), "designacao") && tem(t("marca"), "marca") && tem(t("familia"), "familia")
        })
    }
    // The order as the app sends it (an EncomendasRequestDto), recorded with the next number; none without lines.
    s.funcoes["setEncomendaArmazem"] = { p ->
        val encomenda = JsonParser.parseString(p.texto("encomenda")).asJsonObject
        if (encomenda.getAsJsonArray("encomendaLinhasArmazem").size() == 0) "false"
        else {
            encomenda.addProperty("numero", s.lista("encomendasArmazem").size() + 1)
            s.lista("encomendasArmazem").add(encomenda)
            "true"
        }
    }
}
