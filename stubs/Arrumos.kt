// Stand-in for the Servico.svc backend: the functions of the Lista de localizações and Arrumos screens.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** Locations are the names in "localizacoes" (a location's code is its place there, from 1);
 *  "arrumos" holds the quantity stored per warehouse, article and location. */
fun registaArrumos(s: ServicoStub) {
    fun localizacoes() = s.lista("localizacoes").map { it.asString }
    fun arrumos(armazem: Int, artigo: Int) =
        s.objetos("arrumos").filter { it.get("armazem").asInt == armazem && it.get("artigo").asInt == artigo }

    s.funcoes["verificaLocalizacoes"] = { p -> (p.texto("localizacao") in localizacoes()).toString() }
    // Adds the quantity to what the article already has at the location.
    s.funcoes["setArrumo"] = { p ->
        val armazem = p.inteiro("armazem")
        val artigo = p.inteiro("artigo")
        val localizacao = p.texto("localizacao")
        if (localizacao !in localizacoes() || s.artigoPorId(artigo) == null) "false"
        else {
            val arrumo = arrumos(armazem, artigo).firstOrNull { it.get("localizacao").asString == localizacao }
            if (arrumo != null) arrumo.addProperty("quantidade", arrumo.get("quantidade").asDouble + p.numero("quantidade"))
            else s.lista("arrumos").add(JsonObject().apply {
                addProperty("armazem", armazem); addProperty("artigo", artigo)
                addProperty("localizacao", localizacao); addProperty("quantidade", p.numero("quantidade"))
            })
            "true"
        }
    }
    // The article's places in the warehouse, each with the article's stock there.
    s.funcoes["getArrumos"] = { p ->
        val armazem = p.inteiro("armazem")
        val artigo = p.inteiro("artigo")
        val stock = s.artigoPorId(artigo)?.let { s.stock(it, armazem) } ?: 0.0
        s.json(JsonArray().apply {
            arrumos(armazem, artigo).forEach { a ->
                add(JsonObject().apply {
                    addProperty("codigoArtigo", artigo)
                    addProperty("codigoLocalizacao", localizacoes().indexOf(a.get("localizacao").asString) + 1)
                    addProperty("quantidade", a.get("quantidade").asDouble)
                    addProperty("stockArtigo", stock)
                    addProperty("localizacao", a.get("localizacao").asString)
                })
            }
        })
    }
    // localizacao: the location's code; sets the quantity stored there (0 empties the place).
    s.funcoes["retificaArrumo"] = { p ->
        val localizacao = localizacoes().getOrNull(p.inteiro("localizacao") - 1)
        val arrumo = arrumos(p.inteiro("armazem"), p.inteiro("artigo")).firstOrNull { it.get("localizacao").asString == localizacao }
        if (arrumo == null) "false"
        else {
            if (p.numero("quantidade") > 0) arrumo.addProperty("quantidade", p.numero("quantidade"))
            else s.lista("arrumos").remove(arrumo)
            "true"
        }
    }
}
