/*
 * Builds an unexecuted OkHttp call to Servico.svc/<nomeFuncao> on a host and port read from shared
 * preferences, adds query parameters, and picks GET or POST by whether a body is given.
 */
package Connection

import android.content.Context
import com.example.MyApplication
import definicoes.SharedPreference
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

fun createCall(nomeFuncao: String, parametros: List<String>?, postBody: RequestBody?): Call{


    val client = OkHttpClient()
    var URL= "localhost"
    var porta = 96

    val appContext: Context = MyApplication.getAppContext()
    val sharedPreference = SharedPreference(appContext)

    // Stored as "host:port"
    val URLPorta = sharedPreference.getValueString("URL")
    if(URLPorta != null) {

        URL = URLPorta.split(":")[0]
        // A missing or non-numeric port keeps 96, so "server" and "server:abc" both end up on port
        // 96.
        porta = URLPorta.split(":").getOrNull(1)?.toIntOrNull() ?: porta

    }

    var url = HttpUrl.Builder()
        .scheme("http")
        .host(URL)
        .port(porta)
        .addPathSegment("Servico.svc")
        .addPathSegment(nomeFuncao)
        .build()
    if(parametros != null){
        for(parametro in parametros){

            // Each parameter is read as "name|value", so "id|5" adds ?id=5; text after a second
            // '|' is dropped, and a string with no '|' throws at index 1.
            val nome = parametro.split('|')[0]
            val valor = parametro.split('|')[1]

            url = url.newBuilder()
                .addQueryParameter(nome, valor)
                .build()
        }
    }


    // A null body gives a GET request; any body makes it a POST.
    val request = if(postBody == null)
        Request.Builder()
            .url(url)
            .build()
    else
        Request.Builder()
            .url(url)
            .post(postBody)
            .build()
    return client.newCall(request)
}

class Connection(
    var nomeFuncao: String = "",
    var parametros: List<String>? = null,
    var body: RequestBody? = null
)
