// Stand-in for the Servico.svc backend: the functions of the Classificações screens.
package stubs

import com.google.gson.JsonArray

/** The article a scanned or typed code names: one of its barcodes, or else its reference (as getProduto). */
private fun artigoPorValor(s: ServicoStub, valor: String) =
    s.artigoPorCodigo(valor) ?: s.artigos().firstOrNull { it.get("referencia").asString == valor }

fun registaClassificacoes(s: ServicoStub) {
    // "warehouse|quantity" for every warehouse; [] when no article has the code.
    s.funcoes["getQuantidadesArmazens"] = { p ->
        val artigo = artigoPorValor(s, p.texto("codBarras"))
        s.json(JsonArray().apply {
            if (artigo != null) s.objetos("armazens").forEach {
                add(it.get("nome").asString + "|" + s.stock(artigo, it.get("codigo").asInt).toInt())
            }
        })
    }
    // 0: not a mono article (seed "monos": ids of the mono articles).
    s.funcoes["TrataMonos"] = { p ->
        val artigo = artigoPorValor(s, p.texto("codBarras"))
        if (artigo != null && s.lista("monos").any { it.asInt == artigo.get("id").asInt }) "1" else "0"
    }
    // The articles paired with [artigo] in seed "equivalencias", with their stock in [armazem].
    s.funcoes["getEquivalencias"] = { p ->
        val id = p.inteiro("artigo")
        val ids = s.lista("equivalencias").map { par -> par.asJsonArray.map { it.asInt } }.filter { id in it }.flatten()
        s.json(JsonArray().apply {
            ids.filter { it != id }.distinct().mapNotNull { s.artigoPorId(it) }.forEach { add(s.produto(it, p.inteiro("armazem"))) }
        })
    }
}
