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
    }

    fun lista(nome: String): JsonArray = dados.getAsJsonArray(nome) ?: JsonArray().also { dados.add(nome, it) }

    fun objetos(nome: String): List<JsonObject> = lista(nome).map { it.asJsonObject }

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

fun main(args: Array<String>) {
    val porta = ServicoStub().start(args.firstOrNull()?.toInt() ?: 8096)
    println("Servico.svc stand-in on http://127.0.0.1:$porta/Servico.svc/")
}
