// Stand-in for the Servico.svc backend, which can't be had here: a small HTTP server (the JDK's
// built-in one) that answers the calls the app makes, working on the data of seed.json, which it
// loads at start and keeps in memory while it runs. Start: see README.md.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One call: the query parameters the app sent, and the body of a POST. */
class Pedido(val params: Map<String, String>, val body: ByteArray) {
    fun texto(nome: String): String = params[nome] ?: ""
    fun inteiro(nome: String): Int = texto(nome).trim().toDoubleOrNull()?.toInt() ?: 0
    fun numero(nome: String): Double = texto(nome).trim().replace(',', '.').toDoubleOrNull() ?: 0.0
}

class ServicoStub(seed: String = File(File("stubs"), "seed.json").readText()) {
    val dados: JsonObject = JsonParser.parseString(seed).asJsonObject
    val gson = Gson()
    /** Each endpoint's name and what it answers; the areas' files add theirs. */
    val funcoes = HashMap<String, (Pedido) -> String>()
    /** Every call received, "name?query", for a person or a test to read. */
    val registo: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    private var servidor: HttpServer? = null

    init {
        registaGeral(this)
        registaComuns(this)
        registaInventario(this)
        registaClassificacoes(this)
        registaLocalizacoes(this)
        registaEtiquetas(this)
        registaEncomendas(this)
        registaCompras(this)
        registaArrumos(this)
        registaEncomendasArmazem(this)
        registaCriaEncomenda(this)
        registaArtigos(this)
    }

    fun lista(nome: String): JsonArray = dados.getAsJsonArray(nome) ?: JsonArray().also { dados.add(nome, it) }

    fun objetos(nome: String): List<JsonObject> = lista(nome).map { it.asJsonObject }

    fun artigos(): List<JsonObject> = objetos("artigos")

    fun artigoPorId(id: Int): JsonObject? = artigos().firstOrNull { it.get("id").asInt == id }

    fun codigos(artigo: JsonObject): JsonArray = artigo.getAsJsonArray("codigosBarras")

    fun artigoPorCodigo(codigo: String): JsonObject? = artigos().firstOrNull { a -> codigos(a).any { it.asString == codigo } }

    fun stock(artigo: JsonObject, armazem: Int): Double = artigo.getAsJsonObject("stocks").get(armazem.toString())?.asDouble ?: 0.0

    /** The article as the app's ProdutoDto reads it, with its stock and stored quantity in [armazem]. */
    fun produto(artigo: JsonObject, armazem: Int): JsonObject = artigo.deepCopy().apply {
        remove("codigosBarras"); remove("stocks")
        val id = artigo.get("id").asInt
        addProperty("stock", stock(artigo, armazem))
        addProperty("stockArrumado", objetos("arrumos").filter { it.get("artigo").asInt == id && it.get("armazem").asInt == armazem }
            .sumOf { it.get("quantidade").asDouble })
        addProperty("codigoBarras", codigos(artigo).firstOrNull()?.asString ?: "")
        addProperty("qtCodigosBarras", codigos(artigo).size())
    }

    fun json(valor: Any?): String = if (valor is JsonElement) gson.toJson(valor) else gson.toJson(valor)

    fun start(port: Int): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/Servico.svc/") { troca -> responde(troca) }
        s.start()
        servidor = s
        return s.address.port
    }

    fun stop() {
        servidor?.stop(0)
    }

    private fun responde(troca: HttpExchange) {
        val nome = troca.requestURI.path.removePrefix("/Servico.svc/")
        val query = troca.requestURI.rawQuery ?: ""
        val params = query.split('&').filter { it.isNotEmpty() }.associate {
            val partes = it.split('=', limit = 2)
            URLDecoder.decode(partes[0], "UTF-8") to URLDecoder.decode(partes.getOrElse(1) { "" }, "UTF-8")
        }
        val body = troca.requestBody.readBytes()
        registo.add("$nome?" + URLDecoder.decode(query, "UTF-8"))
        val funcao = funcoes[nome]
        val (estado, resposta) = synchronized(this) {
            if (funcao == null) 404 to "Função desconhecida: $nome"
            else try {
                200 to funcao(Pedido(params, body))
            } catch (e: Exception) {
                500 to (e.toString())
            }
        }
        val bytes = resposta.toByteArray(Charsets.UTF_8)
        troca.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        troca.sendResponseHeaders(estado, bytes.size.toLong())
        troca.responseBody.use { it.write(bytes) }
    }
}

/** Log-in, licence, settings. */
fun registaGeral(s: ServicoStub) {
    s.funcoes["getUser"] = { p ->
        val user = s.objetos("utilizadores").firstOrNull { it.get("chave").asString == p.texto("chave") }
        if (user == null) "null"
        else s.json(JsonObject().apply {
            add("nivel", user.get("nivel")); add("numero", user.get("numero"))
            add("nome", user.get("nome")); add("chave", user.get("chave"))
        })
    }
    // The licence server can't be had: this stand-in refuses every device.
    s.funcoes["validaLicenciamento"] = { _ -> "false" }
    s.funcoes["verPrecoCusto"] = { p ->
        val user = s.objetos("utilizadores").firstOrNull { it.get("numero").asInt == p.inteiro("operador") }
        (user?.get("verPrecoCusto")?.asBoolean ?: false).toString()
    }
    s.funcoes["getArmazem"] = { _ -> s.json(s.lista("armazens")) }
    s.funcoes["getImpressoras"] = { _ -> s.json(s.lista("impressoras")) }
}

/** Article look-ups and barcodes, called from several screens. */
fun registaComuns(s: ServicoStub) {
    s.funcoes["getRefs"] = { p ->
        s.artigoPorCodigo(p.texto("codBarras"))?.let { s.json(s.produto(it, p.inteiro("armazem"))) } ?: "null"
    }
    // valor: a barcode or a reference; stockAcerto: what was counted so far in the warehouse.
    s.funcoes["getProduto"] = { p ->
        val armazem = p.inteiro("armazem")
        val artigo = s.artigoPorCodigo(p.texto("valor")) ?: s.artigos().firstOrNull { it.get("referencia").asString == p.texto("valor") }
        if (artigo == null) "null"
        else s.json(s.produto(artigo, armazem).apply {
            addProperty("stockAcerto", s.objetos("inventario").filter {
                it.get("artigo").asInt == artigo.get("id").asInt && it.get("armazem").asInt == armazem
            }.sumOf { it.get("quantidade").asDouble })
        })
    }
    s.funcoes["getLocalizacoes"] = { _ -> s.json(s.lista("localizacoes")) }
    s.funcoes["getCodBarras"] = { p -> s.json(s.artigoPorId(p.inteiro("idArtigo"))?.let { s.codigos(it) } ?: JsonArray()) }
    // 0: the barcode already belongs to an article.
    s.funcoes["setAdicionaCodBarras"] = { p ->
        val codigo = p.texto("codBarras")
        if (s.artigoPorCodigo(codigo) != null) "0"
        else {
            s.codigos(s.artigoPorId(p.inteiro("idArtigo"))!!).add(codigo)
            "1"
        }
    }
}

fun main(args: Array<String>) {
    val porta = ServicoStub().start(args.firstOrNull()?.toInt() ?: 8096)
    println("Servico.svc stand-in on http://127.0.0.1:$porta/Servico.svc/")
}
