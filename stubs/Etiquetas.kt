// Stand-in for the Servico.svc backend: the functions of the Etiquetas screens.
package stubs

import com.google.gson.JsonObject

fun registaEtiquetas(s: ServicoStub) {
    s.funcoes["getProdutoUnico"] = { p ->
        s.artigoPorCodigo(p.texto("codBarras"))?.let { s.json(s.produto(it, p.inteiro("armazem"))) } ?: "null"
    }
    s.funcoes["getEtiquetas"] = { _ -> s.json(s.lista("etiquetas")) }
    // The label printer: each job (articles and quantities dash-joined in the same order, the label,
    // the printer) is kept in "impressoes" and printed to the log.
    s.funcoes["printEtiquetas"] = { p ->
        val artigos = p.texto("artigos").split('-').filter { it.isNotEmpty() }
        val quantidades = p.texto("quantidades").split('-').filter { it.isNotEmpty() }
        s.lista("impressoes").add(JsonObject().apply {
            add("artigos", s.gson.toJsonTree(artigos.map { it.toInt() }))
            add("quantidades", s.gson.toJsonTree(quantidades.map { it.toInt() }))
            addProperty("etiqueta", p.texto("etiqueta"))
            addProperty("impressora", p.texto("impressora"))
        })
        println("printEtiquetas: ${p.texto("impressora")}, etiqueta ${p.texto("etiqueta")}: " + artigos.zip(quantidades).joinToString(", ") { "artigo ${it.first} x${it.second}" })
        "true"
    }
}
