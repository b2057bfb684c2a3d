// Stand-in for the Servico.svc backend: the functions of the Lista de encomendas and Separa encomenda screens.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

// Customer orders are the list "encomendas", supplier orders "encomendasFornecedor"; an order needs only
// id, tipo, cliente, filial and linhas [{codigo: article id, quantidade}]; urgente, prioritario, balcao,
// estado ("", "emSeparacao", "parcial", "separado"), separados (per line) and linhasTexto are optional.
// The app's tipoDocumento is "C" (customer) or "F" (supplier); tipoReal is the order's own tipo.
fun registaEncomendas(s: ServicoStub) {
    fun texto(o: JsonObject, nome: String) = o.get(nome)?.asString ?: ""
    fun lista(tipoDocumento: String) = if (tipoDocumento == "F") "encomendasFornecedor" else "encomendas"
    fun encomenda(nomeLista: String, nr: Int) = s.objetos(nomeLista).first { it.get("id").asInt == nr }
    fun linha(encomenda: JsonObject, artigo: Int) = encomenda.getAsJsonArray("linhas").map { it.asJsonObject }.first { it.get("codigo").asInt == artigo }
    fun separados(linha: JsonObject) = linha.get("separados")?.asDouble ?: 0.0
    fun pendentes(encomenda: JsonObject) = encomenda.getAsJsonArray("linhas").map { it.asJsonObject }
        .filter { it.get("quantidade").asDouble > separados(it) }
    fun armazem(filial: Int) = s.objetos("armazens").first { it.get("filial").asInt == filial }.get("codigo").asInt
    fun abertas(nomeLista: String, filial: Int) = s.objetos(nomeLista)
        .filter { it.get("filial").asInt == filial && texto(it, "estado") != "separado" }
    fun movimentos(tipo: String, nr: Int, artigo: Int) = s.objetos("encomendasMovimentos").filter {
        it.get("tipoDocumento").asString == tipo && it.get("numeroDocumento").asInt == nr && it.get("linha").asInt == artigo
    }
    // A saved line takes its movements: they are now its separated quantity.
    fun separa(nomeLista: String, nr: Int, artigo: Int, quantidade: Double) {
        val encomenda = encomenda(nomeLista, nr)
        val linha = linha(encomenda, artigo)
        linha.addProperty("separados", separados(linha) + quantidade)
        movimentos(texto(encomenda, "tipo"), nr, artigo).forEach { s.lista("encomendasMovimentos").remove(it) }
    }
    fun bloqueios(p: Pedido) = s.objetos("encomendasBloqueios").filter {
        it.get("tipoDocumento").asString == p.texto("tipoDocumento") && it.get("numeroDocumento").asInt == p.inteiro("numeroDocumento") &&
            it.get("linha").asInt == p.inteiro("linha")
    }

    // Headers (EncomendasCabDto) of the branch's orders still to pick.
    fun cabecalhos(nomeLista: String, p: Pedido) = s.json(JsonArray().apply {
        abertas(nomeLista, p.inteiro("filial")).forEach { e ->
            add(JsonObject().apply {
                add("id", e.get("id")); add("tipo", e.get("tipo")); add("cliente", e.get("cliente"))
                addProperty("urgente", texto(e, "urgente")); addProperty("prioritario", texto(e, "prioritario"))
                addProperty("balcao", texto(e, "balcao"))
                addProperty("parcialmenteSeparado", texto(e, "estado") == "parcial" || texto(e, "estado") == "emSeparacao")
            })
        }
    })
    s.funcoes["getEncomendas"] = { p -> cabecalhos("encomendas", p) }
    s.funcoes["getEncomendasFornecedor"] = { p -> cabecalhos("encomendasFornecedor", p) }
    // Ids of the orders with a line the branch's warehouse can't fill.
    s.funcoes["stockEncomendas"] = { p ->
        val armazem = armazem(p.inteiro("filial"))
        s.json(abertas(lista(p.texto("tipo")), p.inteiro("filial")).filter { e ->
            pendentes(e).any { it.get("quantidade").asDouble - separados(it) > s.stock(s.artigoPorId(it.get("codigo").asInt)!!, armazem) }
        }.map { it.get("id").asString })
    }

    // Lines (EncomendasLinDto) still to pick, with the movements recorded since the last save.
    fun linhas(nomeLista: String, p: Pedido): String {
        val encomenda = s.objetos(nomeLista).first { it.get("id").asInt == p.inteiro("nrEncomenda") && texto(it, "tipo") == p.texto("tipoEncomenda") }
        val armazem = armazem(encomenda.get("filial").asInt)
        return s.json(JsonArray().apply {
            pendentes(encomenda).forEach { l ->
                val artigo = s.artigoPorId(l.get("codigo").asInt)!!
                val codigos = s.codigos(artigo).map { it.asString }
                add(JsonObject().apply {
                    add("codigo", l.get("codigo")); addProperty("quantidade", l.get("quantidade").asDouble - separados(l))
                    addProperty("movimentos", movimentos(texto(encomenda, "tipo"), encomenda.get("id").asInt, l.get("codigo").asInt)
                        .sumOf { it.get("quantidade").asInt })
                    listOf("referencia", "designacao", "marca", "localizacao", "referencia2", "referencia3").forEach { add(it, artigo.get(it)) }
                    addProperty("codigoBarras", codigos.firstOrNull() ?: ""); addProperty("codbarras2", codigos.drop(1).joinToString("|"))
                    addProperty("stock", s.stock(artigo, armazem))
                })
            }
        })
    }
    s.funcoes["getArtigos"] = { p -> linhas("encomendas", p) }
    s.funcoes["getArtigosEncFornecedor"] = { p -> linhas("encomendasFornecedor", p) }
    s.funcoes["getLinhasTexto"] = { p ->
        val encomenda = (s.objetos("encomendas") + s.objetos("encomendasFornecedor"))
            .first { it.get("id").asInt == p.inteiro("nrEncomenda") && texto(it, "tipo") == p.texto("tipoEncomenda") }
        s.json((encomenda.getAsJsonArray("linhasTexto") ?: JsonArray()).map { JsonObject().apply { add("designacao", it) } })
    }

    // Locks: "true"/"false" as the app compares them.
    s.funcoes["DocumentoBloqueado"] = { p -> bloqueios(p).isNotEmpty().toString() }
    s.funcoes["DocumentoBloqueadoMaquina"] = { p -> bloqueios(p).any { it.get("maquina").asString != p.texto("maquina") }.toString() }
    s.funcoes["AdicionaBloqueio"] = { p ->
        s.lista("encomendasBloqueios").add(JsonObject().apply {
            listOf("maquina", "tipoDocumento").forEach { addProperty(it, p.texto(it)) }
            listOf("operador", "numeroDocumento", "linha").forEach { addProperty(it, p.inteiro(it)) }
        })
        "true"
    }
    s.funcoes["RemoveBloqueio"] = { p ->
        bloqueios(p).filter { it.get("maquina").asString == p.texto("maquina") }.forEach { s.lista("encomendasBloqueios").remove(it) }
        "true"
    }

    // Picking.
    s.funcoes["AdicionaMovimento"] = { p ->
        s.lista("encomendasMovimentos").add(JsonObject().apply {
            listOf("maquina", "tipoDocumento").forEach { addProperty(it, p.texto(it)) }
            listOf("operador", "numeroDocumento", "linha", "quantidade").forEach { addProperty(it, p.inteiro(it)) }
        })
        "true"
    }
    s.funcoes["setEstadoEncomenda"] = { p ->
        encomenda(lista(p.texto("tipo")), p.inteiro("nrEncomenda")).addProperty("estado", "emSeparacao")
        "true"
    }
    s.funcoes["setObservacoes"] = { p ->
        encomenda(lista(p.texto("tipo")), p.inteiro("nrEncomenda")).addProperty("observacoes", p.texto("observacoes"))
        "true"
    }

    // Finishing: fully picked lines, partly picked lines, then the header's state.
    s.funcoes["actualizarLinhasEncomenda"] = { p ->
        separa(lista(p.texto("encomendaTipo")), p.inteiro("encomendaNr"), p.inteiro("encomendaCodigo"), p.numero("encomendaQuantidade"))
        "true"
    }
    s.funcoes["setEncomendaIncompleta"] = { p ->
        separa("encomendas", p.inteiro("nrEncomenda"), p.inteiro("nrArtigo"), p.numero("confirmados"))
        "true"
    }
    s.funcoes["setFornecedorIncompleta"] = { p ->
        separa("encomendasFornecedor", p.inteiro("nrEncomenda"), p.inteiro("nrArtigo"), p.numero("confirmados"))
        "true"
    }
    s.funcoes["actualizarCabecalhoEncomenda"] = { p ->
        encomenda(lista(p.texto("encomendaTipo")), p.inteiro("encomendaNr")).addProperty("estado", p.texto("estado"))
        "true"
    }
}
