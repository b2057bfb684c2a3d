// Stand-in for the Servico.svc backend: the functions of the Localizações screens.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64

fun registaLocalizacoes(s: ServicoStub) {
    // termo: referencia, designacao, marca or geral (any of them); pesquisa: part of the text, any case.
    s.funcoes["pesquisaArtigo"] = { p ->
        val campos = when (p.texto("termo")) {
            "referencia" -> listOf("referencia", "referencia1", "referencia2", "referencia3", "referencia4")
            "designacao" -> listOf("designacao")
            "marca" -> listOf("marca")
            else -> listOf("referencia", "referencia1", "referencia2", "referencia3", "referencia4", "designacao", "marca")
        }
        val texto = p.texto("pesquisa")
        s.json(JsonArray().apply {
            s.artigos().filter { a -> campos.any { a.get(it)?.asString?.contains(texto, ignoreCase = true) == true } }
                .forEach { add(s.produto(it, p.inteiro("armazem"))) }
        })
    }
    s.funcoes["setLocalizacoes"] = { p ->
        s.artigoPorId(p.inteiro("idArtigo"))!!.addProperty("localizacao", p.texto("localizacao"))
        "true"
    }
    // Compact ["codigo|descricao",...]: the app cuts the brackets and splits on "," itself.
    s.funcoes["getClassificacoes"] = { _ ->
        s.json(JsonArray().apply { s.objetos("classificacoes").forEach { add(it.get("codigo").asString + "|" + it.get("descricao").asString) } })
    }
    s.funcoes["setClassificacoes"] = { p ->
        val id = p.inteiro("idArtigo")
        val codigo = p.texto("classificacao")
        s.artigoPorId(id)!!
        s.objetos("classificacoes").first { it.get("codigo").asString == codigo }
        s.lista("classificacoesArtigos").removeAll { it.asJsonObject.get("artigo").asInt == id }
        s.lista("classificacoesArtigos").add(JsonObject().apply { addProperty("artigo", id); addProperty("classificacao", codigo) })
        "true"
    }
    // POST multipart, part "imagem": the photo's JPEG in Base64; nome: the article id. Keeps the last photo per article.
    s.funcoes["imageUpload"] = { p ->
        val id = p.inteiro("nome")
        s.artigoPorId(id)!!
        val imagem = parte(p.body, "imagem")
        Base64.getDecoder().decode(imagem)
        s.lista("fotos").removeAll { it.asJsonObject.get("artigo").asInt == id }
        s.lista("fotos").add(JsonObject().apply { addProperty("artigo", id); addProperty("imagem", imagem) })
        "true"
    }
}

/** The content of the multipart/form-data part [nome] of [body], as text. */
private fun parte(body: ByteArray, nome: String): String {
    val texto = String(body, Charsets.ISO_8859_1)
    val fronteira = texto.substringBefore("\r\n")
    return texto.split(fronteira).first { it.substringBefore("\r\n\r\n").contains("name=\"$nome\"") }
        .substringAfter("\r\n\r\n").removeSuffix("\r\n")
}
