// Stand-in for the Servico.svc backend: the functions of the Cria encomenda screens.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun registaCriaEncomenda(s: ServicoStub) {
    // The customers' names, the suggestions of the client popup.
    s.funcoes["getClientes"] = { _ -> s.json(s.lista("clientes")) }
    // The article with that barcode as a line of a new order (EncomendasLinDto), with its stock in the warehouse.
    s.funcoes["getArtigoEncomenda"] = { p ->
        val artigo = s.artigoPorCodigo(p.texto("codBarras"))
        if (artigo == null) "null"
        else s.json(JsonObject().apply {
            add("codigo", artigo.get("id"))
            listOf("referencia", "designacao", "marca", "localizacao", "referencia2", "referencia3").forEach { add(it, artigo.get(it)) }
            addProperty("referenciaTecDoc", artigo.get("referencia3").asString != "")
            addProperty("codigoBarras", s.codigos(artigo).first().asString)
            addProperty("stock", s.stock(artigo, p.inteiro("armazem")))
        })
    }
    // The order as the app sends it (an EncomendasRequestDto), recorded as the next customer order ("ENC") of the
    // branch, which Lista de encomendas then lists; none without lines or for an unknown client.
    s.funcoes["setEncomendaCliente"] = { p ->
        val pedido = JsonParser.parseString(p.texto("encomenda")).asJsonObject
        if (pedido.getAsJsonArray("encomendaLinhas").size() == 0 || pedido.get("cliente") !in s.lista("clientes")) "false"
        else {
            s.lista("encomendas").add(JsonObject().apply {
                addProperty("id", (s.objetos("encomendas").maxOfOrNull { it.get("id").asInt } ?: 0) + 1)
                addProperty("tipo", "ENC")
                add("cliente", pedido.get("cliente"))
                addProperty("filial", pedido.get("armazemFilial").asInt)
                add("linhas", JsonArray().apply {
                    pedido.getAsJsonArray("encomendaLinhas").map { it.asJsonObject }.forEach { l ->
                        add(JsonObject().apply { add("codigo", l.get("codigo")); add("quantidade", l.get("quantidade")) })
                    }
                })
                listOf("operador", "armazem", "carga", "descarga", "expedicao", "dataExpedicao", "requisicao").forEach { add(it, pedido.get(it)) }
            })
            "true"
        }
    }
}
