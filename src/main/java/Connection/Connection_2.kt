package Connection

import okhttp3.RequestBody

class Connection_2(
    var nomeFuncao: String = "",
    var parametros: List<String>? = null,
    var body: RequestBody? = null
)
