// Stand-in for the Servico.svc backend: the functions of the Artigos screens.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun registaArtigos(s: ServicoStub) {
    // The article as the Artigos list reads it (ProdutoDto's keys).
    fun linha(a: JsonObject) = JsonObject().apply {
        listOf("id", "referencia", "designacao", "marca", "subFamilia", "pvp1").forEach { add(it, a.get(it)) }
        addProperty("qtCodigosBarras", s.codigos(a).size())
    }
    fun tem(a: JsonObject, campos: List<String>, texto: String) = campos.any { a.get(it)?.asString?.contains(texto, ignoreCase = true) == true }
    val referencias = listOf("referencia", "referencia1", "referencia2", "referencia3", "referencia4")

    s.funcoes["getPneus"] = { _ -> s.json(JsonArray().apply { s.artigos().forEach { add(linha(it)) } }) }
    // pesquisa: words joined by '-' (the app sends a typed '+' as '-'), each in a reference, the designation or the brand;
    // termos: "ref-marca-designacao", an empty part matches all.
    s.funcoes["pesquisa"] = { p ->
        val palavras = p.texto("pesquisa").split('-').filter { it.isNotEmpty() }
        val termos = p.texto("termos").split('-', limit = 3) + listOf("", "")
        s.json(JsonArray().apply {
            s.artigos().filter { a ->
                palavras.all { tem(a, referencias + listOf("designacao", "marca"), it) } &&
                    tem(a, referencias, termos[0]) && tem(a, listOf("marca"), termos[1]) && tem(a, listOf("designacao"), termos[2])
            }.forEach { add(linha(it)) }
        })
    }
}
