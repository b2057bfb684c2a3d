// Stand-in for the Servico.svc backend: the functions of the Lista de faturas, Confere compras and Faturas screens.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun registaCompras(s: ServicoStub) {
    fun linhas(documento: JsonObject?): List<JsonObject> = documento?.getAsJsonArray("linhas")?.map { it.asJsonObject } ?: listOf()

    /** The article's own fields a document line shows; codbarras2 holds all its barcodes, '|'-separated. */
    fun linha(l: JsonObject, confirmados: String): JsonObject {
        val artigo = s.artigoPorId(l.get("artigo").asInt)!!
        return JsonObject().apply {
            addProperty("codigo", artigo.get("id").asInt)
            addProperty("quantidade", l.get("quantidade").asDouble)
            add("confirmados", l.get(confirmados))
            add("referencia", artigo.get("referencia"))
            add("referencia2", artigo.get("referencia2"))
            add("marca", artigo.get("marca"))
            addProperty("codigoBarras", s.codigos(artigo).firstOrNull()?.asString ?: "")
            addProperty("codbarras2", s.codigos(artigo).joinToString("|") { it.asString })
        }
    }

    fun compra(numero: Int, tipo: String) = s.objetos("compras").firstOrNull { it.get("id").asInt == numero && it.get("tipo").asString == tipo }

    fun fatura(numero: Int) = s.objetos("faturas").firstOrNull { it.get("numero").asInt == numero }

    // The branch's purchase documents that still have lines not fully checked; "semStock" when an
    // article of one of its lines has no stock in the branch's warehouses.
    s.funcoes["getCompras"] = { p ->
        val filial = p.inteiro("filial")
        val armazens = s.objetos("armazens").filter { it.get("filial").asInt == filial }.map { it.get("codigo").asInt }
        s.json(JsonArray().apply {
            s.objetos("compras").filter { c ->
                c.get("filial").asInt == filial && linhas(c).any { it.get("conferidos").asDouble < it.get("quantidade").asDouble }
            }.forEach { c ->
                add(JsonObject().apply {
                    add("id", c.get("id")); add("cliente", c.get("fornecedor")); add("tipo", c.get("tipo"))
                    add("urgente", c.get("urgente")); add("prioritario", c.get("prioritario"))
                    val semStock = linhas(c).any { l -> armazens.sumOf { s.stock(s.artigoPorId(l.get("artigo").asInt)!!, it) } <= 0.0 }
                    addProperty("stock", if (semStock) "semStock" else "comStock")
                })
            }
        })
    }
    s.funcoes["getLinhas"] = { p ->
        s.json(JsonArray().apply {
            linhas(compra(p.inteiro("numero_Documento"), p.texto("tipo_Documento"))).forEach { add(linha(it, "conferidos")) }
        })
    }
    s.funcoes["conferenciaCompras"] = { p ->
        val l = linhas(compra(p.inteiro("numeroDocumento"), p.texto("tipoDocumento"))).first { it.get("artigo").asInt == p.inteiro("codigoArtigo") }
        l.addProperty("conferidos", p.inteiro("quantidadeConferida"))
        l.addProperty("operador", p.inteiro("operador"))
        "true"
    }

    s.funcoes["getArtigosFatura"] = { p ->
        s.json(JsonArray().apply { linhas(fatura(p.inteiro("nrEncomenda"))).forEach { add(linha(it, "confirmados")) } })
    }
    s.funcoes["actualizarLinhasFatura"] = { p ->
        linhas(fatura(p.inteiro("encomendaNr"))).first { it.get("artigo").asInt == p.inteiro("artigo") }
            .addProperty("confirmados", p.inteiro("confirmados"))
        "true"
    }
    s.funcoes["actualizarCabecalhoFatura"] = { p ->
        fatura(p.inteiro("encomendaNr"))!!.apply {
            addProperty("operador", p.inteiro("operador")); addProperty("estado", p.inteiro("estado"))
        }
        "true"
    }
}
