/*
 * Runs the picking of one client or supplier order on a handheld. Order lines come from the server
 * into the file-level `lista` and are shown in a RecyclerView. Barcode input arrives in three
 * ways: Enter on the barcode field, IME Done, or a local "custom-message" broadcast. Each accepted
 * scan raises a line's confirmed count and posts a movement. "Terminar" sends per-line updates and
 * then a header status. Every server call is a `Connection`, a function name plus "key|value"
 * strings, run by a nested AsyncTask whose `doInBackground` returns either the response body or
 * the sentinel "erroRede". `onCreate` needs the extras tipoDocumento, tipoReal, nrEncomenda and
 * cliente.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ArmazemDto
import Model.EncomendasLinDto
import Model.EncomendasLinhasTextoDto
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.databinding.ActivitySeparaEncomendaBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import unnamed.AdapterEncomendas

/**
 * Last quantity typed in `popupQuantidade`. It is top-level, so it outlives any single activity
 * instance and is never reset here.
 */
private var quantidade = 0f

/**lista das linhas geral*/
private var lista: MutableList<EncomendasLinDto> = ArrayList()

/**lista das linhas texto*/
private var listaLinhas: MutableList<EncomendasLinhasTextoDto> = ArrayList()

/**lista dos armazens*/
private var listaArmazens: MutableList<String> = ArrayList()

class SeparaEncomenda : AppCompatActivity(){

    // Rebuilt rather than notified every time the list changes (load, scan, sort, typed quantity).
    // Nested tasks assign it through their activity reference.
    var adapter : AdapterEncomendas? = null

    private lateinit var binding: ActivitySeparaEncomendaBinding
    // "C" selects the client-order endpoints and "F" the supplier ones. Any other value loads no
    // lines.
    private var tipoDocumento: String = ""
    // Passed unchanged to the server as tipoEncomenda, tipoReal or tipoDocumento, depending on the
    // call.
    private var tipoReal: String = ""
    private var nrEncomenda: String = ""

    // Registered in `onCreate` for local "custom-message" broadcasts and unregistered in
    // `onDestroy`. The code sits in the "item" extra.
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {

            // `toString()` on a null String turns a missing extra into the text "null", which then
            // takes the normal quantity path.
            var codBarras = intent?.getStringExtra("item").toString()

            // A code carrying the LONG marker has every occurrence of the marker removed and is
            // opened in `Classificacoes` instead of being counted here.
            if (codBarras.contains("LONG")){
                codBarras = codBarras.replace("LONG","")
                val i = Intent(contxt, Classificacoes::class.java)
                i.putExtra("codigoBarras",codBarras)
                startActivity(i)
            }
            else{
                // Any other broadcast code asks for a typed quantity instead of adding one unit as
                // a keyboard scan does.
                popupQuantidade(codBarras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features and flags are set before `super.onCreate` and `setContentView`.
        // `requestWindowFeature` must run before content is added, and `supportActionBar!!` throws
        // if the theme has no action bar.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding = ActivitySeparaEncomendaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //utilizador+armazem
        var armazemUtilizador =""
        // "operador" is stored as "id|name...". Index 0 is used as the operator id in requests,
        // and index 1 is the label shown here. For example, "7|OP1" shows "OP1" and sends "7". A
        // missing preference or a value without a '|' throws.
        val valueString = SharedPreference(this).getValueString("operador")!!
        armazemUtilizador += valueString.split('|').get(1).toString()+""
        // Appended with no separator. A missing "armazemNome" appends the text "null".
        armazemUtilizador +=""+SharedPreference(this).getValueString("armazemNome")
        binding.armazem.text = armazemUtilizador

        //tipo documento
        tipoDocumento = intent.getStringExtra("tipoDocumento")!!
        tipoReal = intent.getStringExtra("tipoReal")!!

        //numero da encomenda
        nrEncomenda  = intent.getStringExtra("nrEncomenda")!!

        binding.cliente.text="Cliente: "+intent.getStringExtra("cliente")!!

        //registrar a escuta do evento
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver,IntentFilter("custom-message"))

        // Client orders load through getArtigos and supplier orders through
        // getArtigosEncFornecedor. Both take the same nrEncomenda/tipoEncomenda params, and
        // `getProdutos` fills `lista` when the response arrives.
        if (tipoDocumento == "C") {
            //Buscar produtos
            val params = listOf("nrEncomenda|"+nrEncomenda,"tipoEncomenda|"+tipoReal)
            val conn = Connection("getArtigos",params,null)
            getProdutos(this).execute(conn)
        }
        //fornecedor
        if (tipoDocumento == "F") {
            //Buscar produtos
            val params = listOf("nrEncomenda|"+nrEncomenda,"tipoEncomenda|"+tipoReal)
            val conn = Connection("getArtigosEncFornecedor",params,null)
            getProdutos(this).execute(conn)
        }

        //buscar armazens
        listaArmazens = mutableListOf()
        // The warehouse request runs independently of the product load. Its result only feeds
        // `listaArmazens`.
        val conn = Connection("getArmazem",null,null)
        getArmazens(this).execute(conn)

        //Action clicks
        binding.btnObservacoes.setOnClickListener {
            popupObservacoes()
        }

        binding.btnLinhas.setOnClickListener {
            // Fetched fresh on every press. `getLinhasTexto` shows the result as a numbered
            // dialog.
            val params = listOf("nrEncomenda|"+nrEncomenda,"tipoEncomenda|"+tipoReal)
            val conn = Connection("getLinhasTexto",params,null)
            getLinhasTexto(this).execute(conn)
        }

        binding.btnTerminar.setOnClickListener {
            //confirmar o fim da separação
            val builder = AlertDialog.Builder(this,R.style.AlertTerminarBotoesSeparados)
            builder.setTitle("Terminar a separação?")
            // Confirming sends one request per touched line, then the header status. All go
            // through `actualizar`, and plain `execute` runs AsyncTasks serially in submission
            // order, so the header update is processed last.
            builder.setPositiveButton("Sim") { di, i ->
                binding.btnTerminar.isEnabled = true
                //actualiza as linhas da encomenda
                var separado = "separado"
                // Each line is classified by confirmed against ordered. For example, with 5
                // ordered: 0 confirmed makes the order partial and sends nothing for that line; 3
                // confirmed makes it partial and sends an incomplete update with pendente 2; 5
                // confirmed sends `actualizarLinhasEncomenda` with quantity 5.
                lista.forEach{
                    if(it.quantidade != it.confirmados.toFloat() && it.confirmados == 0)
                        // `separado` only ever moves from "separado" to "parcial". One short line
                        // is enough to mark the whole header partial.
                        separado = "parcial"
                    if(it.quantidade != it.confirmados.toFloat() && it.confirmados > 0){
                        // Pending quantity is ordered minus confirmed, truncated to an Int when
                        // sent.
                        val qt = it.quantidade - it.confirmados
                        separado = "parcial"

                        if(tipoDocumento == "F")
                        {
                            val params = listOf("confirmados|"+it.confirmados,"pendente|"+qt.toInt(),"nrEncomenda|"+nrEncomenda,"nrArtigo|"+it.codigo)
                            val conn = Connection("setFornecedorIncompleta",params, null)
                            actualizar(this).execute(conn)
                        }

                        if(tipoDocumento == "C")
                        {
                            val params = listOf("confirmados|"+it.confirmados,"pendente|"+qt.toInt(), "nrEncomenda|"+nrEncomenda,"nrArtigo|"+it.codigo,"tipoDocumento|"+tipoDocumento, "tipoReal|"+tipoReal)
                            val conn = Connection("setEncomendaIncompleta",params, null)
                            actualizar(this).execute(conn)
                        }
                    }
                    else{
                        // Lines with nothing confirmed are skipped, so an untouched fully ordered
                        // line sends no request.
                        if(it.confirmados > 0){
                            val params = listOf("encomendaTipo|"+tipoDocumento,"encomendaNr|"+nrEncomenda, "encomendaCodigo|"+it.codigo,"encomendaQuantidade|"+it.confirmados,"tipoReal|"+tipoReal)
                            val conn = Connection("actualizarLinhasEncomenda",params, null)
                            actualizar(this).execute(conn)
                        }
                    }
                }

                //actualiza o estado do cabecalho da encomenda
                val operador: String = SharedPreference(this).getValueString("operador").toString()
                // The operator id is the part before the first '|' in the stored "operador" value.
                val id = operador.split("|")[0]
                val params = listOf("encomendaTipo|"+tipoDocumento,"encomendaNr|"+nrEncomenda, "operador|"+id,"estado|"+separado,"tipoReal|"+tipoReal)
                val conn = Connection("actualizarCabecalhoEncomenda",params, null)
                actualizar(this).execute(conn)

                // The activity finishes straight after queueing the requests. The tasks keep
                // running, and `actualizar` skips dismissing its dialog once the activity is
                // destroyed.
                finish()
                binding.btnTerminar.isEnabled = false

            }
            // Closes the dialog and changes nothing.
            builder.setNeutralButton("Não") { di, i -> }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        //évento leitura de codigo de barras
        binding.txtCodigoBarras.setOnKeyListener(object : View.OnKeyListener{
            // Handles scanners that type the code and send Enter. Acting only on ACTION_UP counts
            // each scan once. Enter-up is consumed even when the field is empty, and every other
            // key passes through.
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    if(binding.txtCodigoBarras.text.toString() != ""){
                        //se existir aumenta a quantidade confirmada
                        var marcado = false
                        var position = 0
                        // Every line is visited, but `marcado` stops matching after the first
                        // increment. A matching line that is already full does not set it, so with
                        // two lines sharing a barcode and the first full, the scan goes to the
                        // second.
                        lista.forEach{

                            if (!marcado){

                                // `codbarras2` holds alternative barcodes separated by '|'. A null
                                // value leaves the list empty, so only the primary code can match.
                                var listaCB : MutableList<String> = mutableListOf()
                                if (it.codbarras2 != null){
                                    listaCB = it.codbarras2!!.split('|').toMutableList()
                                }

                                if (it.codigoBarras.replace(Regex(""),"") == binding.txtCodigoBarras.text.toString() || listaCB.any{ x -> x.replace(Regex(""),"") == binding.txtCodigoBarras.text.toString()}) {

                                    // A full line is not changed. The operator gets a red "Máxima
                                    // quantidade" toast. `toast.view` can be null on newer
                                    // platforms, hence the styling guard.
                                    if (it.confirmados >= it.quantidade){
                                        val toast = Toast.makeText(applicationContext, "Máxima quantidade", Toast.LENGTH_LONG)
                                        val toastView = toast.view
                                        if (toastView != null) {
                                            toastView.backgroundTintList = ColorStateList.valueOf(getColor(R.color.btnVermelho))
                                            val text = toastView.findViewById<View>(android.R.id.message) as TextView
                                            text.setTextColor(getColor(R.color.fundoLinha1))
                                        }
                                        toast.show()
                                    }
                                    else{
                                        // One scan adds exactly one unit to both counters. It then
                                        // posts `AdicionaMovimento` with quantity 1 and
                                        // `setEstadoEncomenda`, so each accepted scan costs two
                                        // requests, independent of "Terminar".
                                        it.confirmados += 1
                                        it.movimentos += 1
                                        marcado = true
                                        val operador: String = SharedPreference(this@SeparaEncomenda).getValueString("operador").toString()
                                        val id = operador.split("|")[0]
                                        val maquina = getDeviceId(this@SeparaEncomenda)
                                        val linha = it.codigo
                                        val quantidadeLinha = 1
                                        val params = listOf("maquina|"+maquina,"operador|"+id, "tipoDocumento|"+tipoReal,"numeroDocumento|"+nrEncomenda,"linha|"+linha,"quantidade|"+quantidadeLinha)
                                        val conn = Connection("AdicionaMovimento",params, null)
                                        setMovimentoPda(this@SeparaEncomenda ).execute(conn)

                                        //como entra quantidade, actualiza o estado da encomenda
                                        val params1 = listOf("tipo|"+tipoDocumento,"nrEncomenda|"+nrEncomenda)
                                        val conn1 = Connection("setEstadoEncomenda",params1, null)
                                        setEstado(this@SeparaEncomenda).execute(conn1)
                                    }

                                    // Records the index in `lista` of the matching line, so the
                                    // view can scroll to it after the rebuild.
                                    position = lista.indexOf(it)
                                }
                            }
                        }

                        // The sort-picked-lines setting is read from the first line only. An empty
                        // list means no reordering.
                        val ordenaLinhasPicadas = if (lista.firstOrNull() != null) lista.firstOrNull()!!.ordenaLinhasPicadas else false
                        //linhas já picadas passam para o fim da lista
                        val ordenado : List<EncomendasLinDto> = if (ordenaLinhasPicadas) lista.sortedBy { it.confirmados >= it.quantidade } else lista
                        // A new layout manager and adapter are built for every scan. The field is
                        // then cleared, ready for the next code.
                        findViewById<RecyclerView>(R.id.listaCompras).layoutManager = LinearLayoutManager(this@SeparaEncomenda)
                        adapter = AdapterEncomendas(this@SeparaEncomenda,ordenado)
                        findViewById<RecyclerView>(R.id.listaCompras).adapter = adapter
                        findViewById<RecyclerView>(R.id.listaCompras).scrollToPosition(position);
                        binding.txtCodigoBarras.setText("")
                    }
                    return true
                }
                return false
            }
        })
        binding.txtCodigoBarras.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Covers soft-keyboard entry. It hides the keyboard and then runs the same matching,
            // counting and request logic as the Enter key listener.
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    val imm: InputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)

                    if(v.text.toString() != ""){
                        //se existir aumenta a quantidade confirmada
                        var marcado = false
                        var position = 0
                        lista.forEach{

                            if (!marcado){

                                var listaCB : MutableList<String> = mutableListOf()
                                if (it.codbarras2 != null){
                                    listaCB = it.codbarras2!!.split('|').toMutableList()
                                }

                                // Counts lines visited until a scan is taken. A match overwrites
                                // it with that line's index, so without a match the list scrolls
                                // to the number of lines visited.
                                position ++
                                if (it.codigoBarras.replace(Regex(""),"") == v.text.toString() || listaCB.any{ x -> x.replace(Regex(""),"") == binding.txtCodigoBarras.text.toString()}) {

                                    if (it.confirmados >= it.quantidade){
                                        val toast = Toast.makeText(applicationContext, "Máxima quantidade", Toast.LENGTH_LONG)
                                        val toastView = toast.view
                                        if (toastView != null) {
                                            toastView.backgroundTintList = ColorStateList.valueOf(getColor(R.color.btnVermelho))
                                            val text = toastView.findViewById<View>(android.R.id.message) as TextView
                                            text.setTextColor(getColor(R.color.fundoLinha1))
                                        }
                                        toast.show()
                                    }
                                    else{
                                        it.confirmados += 1
                                        it.movimentos += 1
                                        marcado = true
                                        val operador: String = SharedPreference(this@SeparaEncomenda).getValueString("operador").toString()
                                        val id = operador.split("|")[0]
                                        val maquina = getDeviceId(this@SeparaEncomenda)
                                        val linha = it.codigo
                                        val quantidadeLinha = 1
                                        val params = listOf("maquina|"+maquina,"operador|"+id, "tipoDocumento|"+tipoReal,"numeroDocumento|"+nrEncomenda,"linha|"+linha,"quantidade|"+quantidadeLinha)
                                        val conn = Connection("AdicionaMovimento",params, null)
                                        setMovimentoPda(this@SeparaEncomenda).execute(conn)

                                        //como entra quantidade, actualiza o estado da encomenda
                                        val params1 = listOf("tipo|"+tipoDocumento,"nrEncomenda|"+nrEncomenda)
                                        val conn1 = Connection("setEstadoEncomenda",params1, null)
                                        setEstado(this@SeparaEncomenda).execute(conn1)
                                    }

                                    position = lista.indexOf(it)
                                }
                            }
                        }

                        val ordenaLinhasPicadas = if (lista.firstOrNull() != null) lista.firstOrNull()!!.ordenaLinhasPicadas else false
                        //linhas já picadas passam para o fim da lista
                        val ordenado : List<EncomendasLinDto> = if (ordenaLinhasPicadas) lista.sortedBy { it.confirmados >= it.quantidade } else lista
                        findViewById<RecyclerView>(R.id.listaCompras).layoutManager = LinearLayoutManager(this@SeparaEncomenda)
                        adapter = AdapterEncomendas(this@SeparaEncomenda,ordenado)
                        findViewById<RecyclerView>(R.id.listaCompras).adapter = adapter
                        findViewById<RecyclerView>(R.id.listaCompras).scrollToPosition(position);

                        v.setText("")
                    }
                    // Done is consumed whether or not the field had text. Other editor actions are
                    // left to the default handling.
                    return true
                }
                return false
            }
        })

        //Foco no campo do código de barras
        binding.txtCodigoBarras.requestFocus()

        //evento para ordenar a lista Marca
        binding.txtMarca.setOnClickListener {
            findViewById<RecyclerView>(R.id.listaCompras).layoutManager = LinearLayoutManager(this)
            lista.sortBy { x -> x.marca }
            adapter = AdapterEncomendas(this,lista)
            findViewById<RecyclerView>(R.id.listaCompras).adapter = adapter
        }
        //ordenar por designacao
        binding.txtDescricaoSeparaEnc.setOnClickListener {
            findViewById<RecyclerView>(R.id.listaCompras).layoutManager = LinearLayoutManager(this)
            lista.sortBy { x -> x.designacao }
            adapter = AdapterEncomendas(this,lista)
            findViewById<RecyclerView>(R.id.listaCompras).adapter = adapter
        }
        //ordenar por referencia
        binding.txtReferencia.setOnClickListener {
            findViewById<RecyclerView>(R.id.listaCompras).layoutManager = LinearLayoutManager(this)
            lista.sortBy { x -> x.referencia }
            adapter = AdapterEncomendas(this,lista)
            findViewById<RecyclerView>(R.id.listaCompras).adapter = adapter
        }
    }

    // Loads the order lines. `doInBackground` runs the call synchronously off the main thread, and
    // `onPostExecute` replaces the top-level `lista` and installs a new adapter on the main
    // thread.
    class getProdutos(contexto_: SeparaEncomenda) : AsyncTask<Connection, Void, String>() {

        private val contexto = contexto_

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {

            // Any exception, including a missing body, leaves the result as "erroRede".
            // `onPostExecute` tests for that sentinel instead of catching errors itself.
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros,conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                json  = response.body!!.string()
            }catch (e: Exception){
            }

            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            // On a network error the list is not touched, so it keeps whatever it held before.
            if (output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
                return
            }

            //iniciar lista
            contexto.findViewById<RecyclerView>(R.id.listaCompras).layoutManager = LinearLayoutManager(contexto)
            val gson = Gson()
            lista= gson.fromJson(output, object : TypeToken<MutableList<EncomendasLinDto>>() {}.type)

            val ordenaLinhasPicadas = if (lista.firstOrNull() != null) lista.firstOrNull()!!.ordenaLinhasPicadas else false
            //linhas já picadas passam para o fim da lista
            val ordenado : List<EncomendasLinDto> = if (ordenaLinhasPicadas) lista.sortedBy { it.confirmados >= it.quantidade } else lista
            contexto.adapter = AdapterEncomendas(contexto,ordenado)
            contexto.findViewById<RecyclerView>(R.id.listaCompras).adapter = contexto.adapter
        }
    }

    // Builds the list of other warehouses. Each entry whose `abreviatura` matches the stored
    // "armazemNome" is excluded.
    class getArmazens(contexto_: SeparaEncomenda) : AsyncTask<Connection, Void, String>() {

        private val contexto = contexto_

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros,conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                json  = response.body!!.string()
            }catch (e: Exception){
            }

            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            if (output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
                return
            }

            val gson = Gson()
            val armazens : MutableList<ArmazemDto> = gson.fromJson(output, object : TypeToken<MutableList<ArmazemDto>>() {}.type)

            val armazemNome = SharedPreference(contexto).getValueString("armazemNome")

            armazens.forEach{
                if (it.abreviatura != armazemNome){
                    // Entries read like "3-Central" for codigo 3 and nome "Central". The list is
                    // appended to, never cleared here.
                    listaArmazens.add(""+it.codigo+"-"+it.nome)
                }
            }
        }
    }

    // Fire-and-forget release of the order lock. Only a network error is reported, as a toast.
    class removeBloqueioDocumento(contexto_: SeparaEncomenda) : AsyncTask<Connection, Void, String>() {

        private val contexto = contexto_

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros,conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                json  = response.body!!.string()
            }catch (e: Exception){
            }
            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            if (output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }

    // Shows the order's text lines in a dialog. For two lines "X" and "Y" the message is "Linha 1:
    // X\nLinha 2: Y\n". A null or empty result shows "Sem linhas a apresentar".
    class getLinhasTexto(contexto_: SeparaEncomenda) : AsyncTask<Connection, Void, String>() {

        private val contexto = contexto_

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros,conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                json  = response.body!!.string()
            }catch (e: Exception){
            }

            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            if (output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
                return
            }
            val gson = Gson()
            listaLinhas = gson.fromJson(output, object : TypeToken<MutableList<EncomendasLinhasTextoDto>>() {}.type)

            var s = ""
            // `isNullOrEmpty` also covers Gson returning null, for example for a JSON "null" body.
            if (listaLinhas.isNullOrEmpty()){
                s = "Sem linhas a apresentar"
            }
            else{
                var nLinha = 1
                listaLinhas.forEach{
                    s+="Linha "+nLinha+": "+it.designacao+"\n"
                    nLinha ++
                }
            }

            val alertDialog = AlertDialog.Builder(contexto)
                .setTitle("Notificações")
                .setMessage(s)
                .setPositiveButton("OK", null)
                .create()

            alertDialog.show()


        }

    }

    // Wraps one update call in a non-cancelable loading dialog, shown in `onPreExecute` and
    // dismissed in `onPostExecute`. Each instance owns its own dialog, so several queued updates
    // show one after another.
    class actualizar(contexto_: SeparaEncomenda) : AsyncTask<Connection, Void, String>() {

        private val contexto = contexto_
        /**
         * The dialog is created when the task is constructed, so instances must be built on the
         * main thread with a live activity.
         */
        val alert = android.app.AlertDialog.Builder(contexto_).create()

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()

            val inflador = LayoutInflater.from(contexto)
            val v : View = inflador.inflate(R.layout.loading,null)

            alert.setView(v);
            alert.setCancelable(false)
            alert.show()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros,conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                json  = response.body!!.string()
            }catch (e: Exception){
            }
            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {

            if (output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }

            // Dismissing on a destroyed activity is skipped. `finish()` after "Terminar" usually
            // destroys it before the last updates return.
            if (!contexto.isDestroyed) alert?.dismiss()
        }
    }

    // Sends the observations text. Apart from the network-error toast, the server reply is
    // ignored.
    class setObservacoes(contexto_: SeparaEncomenda) : AsyncTask<Connection, Void, String>() {

        private val contexto = contexto_

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros,conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                json  = response.body!!.string()
            }catch (e: Exception){
            }
            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            if (output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }

    // Updates the order status after each accepted scan. Only a network error is surfaced.
    class setEstado(contexto_: SeparaEncomenda) : AsyncTask<Connection, Void, String>() {

        private val contexto = contexto_

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros,conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                json  = response.body!!.string()
            }catch (e: Exception){
            }
            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            if (output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }

    // Records a single-unit movement per scan, tagged with the device id and operator. Only a
    // network error is surfaced.
    class setMovimentoPda(contexto_: SeparaEncomenda) : AsyncTask<Connection, Void, String>() {

        private val contexto = contexto_

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros,conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                json  = response.body!!.string()
            }catch (e: Exception){
            }
            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            if (output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        //remover o bloqueio
        val maquina = getDeviceId(this)
        val params = listOf("tipoDocumento|"+tipoReal,"numeroDocumento|"+nrEncomenda, "linha|"+0, "maquina|"+maquina)
        val conn = Connection("RemoveBloqueio",params, null)
        removeBloqueioDocumento(this).execute(conn)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only `lista` and `listaArmazens` are reset. `listaLinhas` and `quantidade` keep their
        // values into the next instance.
        lista = mutableListOf<EncomendasLinDto>()
        listaArmazens = mutableListOf<String>()
        //desregistrar o evento
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
        //remover o bloqueio
        val maquina = getDeviceId(this)
        val params = listOf("tipoDocumento|"+tipoReal,"numeroDocumento|"+nrEncomenda, "linha|"+0, "maquina|"+maquina)
        val conn = Connection("RemoveBloqueio",params, null)
        removeBloqueioDocumento(this).execute(conn)
    }

    // Collects free-text observations in a dialog. "Guardar" sends the text with the operator id
    // and both order types through `setObservacoes`, and "Cancelar" discards it.
    fun popupObservacoes(){
        val inflator : View = LayoutInflater.from(this).inflate(R.layout.popup_observacoes,null)

        val alert = AlertDialog.Builder(this,R.style.AlertTerminarBotoesSeparados)

        alert.setTitle("Observações")
        alert.setView(inflator)
        alert.setPositiveButton("Guardar"){ dialog, i ->

            val observacoes: EditText = inflator.findViewById<View>(R.id.txtObservacoes) as EditText
            val operador: String = SharedPreference(this).getValueString("operador").toString()
            val id = operador.split("|")[0]

            val params = listOf("observacoes|"+observacoes.text,"tipo|"+tipoDocumento,"nrEncomenda|"+nrEncomenda, "operador|"+id, "tipoReal|"+tipoReal)
            val conn = Connection("setObservacoes",params, null)
            setObservacoes(this).execute(conn)
        }
        alert.setNeutralButton("Cancelar"){ dialog, i -> dialog.cancel() }
        alert.show()

    }

    // Sets, rather than adds to, a line's confirmed count from a typed quantity. Only the primary
    // `codigoBarras` is matched. The change stays local: no movement is posted, so it reaches the
    // server only through "Terminar".
    fun popupQuantidade(codBarras: String){

        val inflator : View = LayoutInflater.from(this).inflate(R.layout.popup_quantidade,null)

        val alert = AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados)

        alert.setTitle("Quantidade")
        alert.setView(inflator)

        val txtQT = inflator.findViewById<View>(R.id.txtQT) as EditText
        // Tapping the field clears it so a new value can be typed without deleting the old one.
        txtQT.setOnClickListener{
            txtQT.setText("")
        }
        // Done only hides the keyboard. The quantity is applied only by the dialog's OK button.
        txtQT.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    return true
                }
                return false
            }
        })

        alert.setPositiveButton("OK"){ dialog, i ->

            var temp = ""
            // Non-numeric or empty text fails `toFloat`. The operator sees a red toast and the
            // dialog reopens for the same code.
            try{
                temp = txtQT.text.toString()
                quantidade = temp.toFloat()
            }catch (e: Exception){
                val toast = Toast.makeText(applicationContext, "Quantidade Inválida", Toast.LENGTH_LONG)
                val toastView = toast.view
                if (toastView != null) {
                    toastView.backgroundTintList = ColorStateList.valueOf(getColor(R.color.btnVermelho))
                    val text = toastView.findViewById<View>(android.R.id.message) as TextView
                    text.setTextColor(getColor(R.color.fundoLinha1))
                }
                toast.show()
                dialog.cancel()
                popupQuantidade(codBarras)
                return@setPositiveButton
            }

            // If no line has this primary barcode, the dialog closes silently and nothing is
            // refreshed.
            val quantidadeEncomenda = lista.firstOrNull() { x -> x.codigoBarras == codBarras }?.quantidade ?: return@setPositiveButton

            // Quantities above the ordered amount are rejected and the dialog reopens. For
            // example, with 10 ordered, 12 is refused.
            if (quantidade > quantidadeEncomenda){
                val toast = Toast.makeText(applicationContext, "Quantidade Inválida", Toast.LENGTH_LONG)
                val toastView = toast.view
                if (toastView != null) {
                    toastView.backgroundTintList = ColorStateList.valueOf(getColor(R.color.btnVermelho))
                    val text = toastView.findViewById<View>(android.R.id.message) as TextView
                    text.setTextColor(getColor(R.color.fundoLinha1))
                }
                toast.show()
                dialog.cancel()
                popupQuantidade(codBarras)
            }
            else{
                // Both counters get the typed value truncated to Int. With 10 ordered, typing 4.7
                // passes the check and sets confirmados and movimentos to 4.
                lista.firstOrNull() { x -> x.codigoBarras == codBarras }!!.confirmados = quantidade.toInt()
                lista.firstOrNull() { x -> x.codigoBarras == codBarras }!!.movimentos = quantidade.toInt()
            }

            // The refresh shows `lista` in its stored order, without moving finished lines to the
            // end as the scan path does.
            findViewById<RecyclerView>(R.id.listaCompras).layoutManager = LinearLayoutManager(this)
            adapter = AdapterEncomendas(this,lista)
            findViewById<RecyclerView>(R.id.listaCompras).adapter = adapter
            binding.txtCodigoBarras.setText("")
            binding.txtCodigoBarras.requestFocus()

        }
        alert.setNeutralButton("Cancelar"){ dialog, i -> dialog.cancel() }
        alert.show()
        txtQT.requestFocus()
    }

    // Returns the platform ANDROID_ID. It is sent as "maquina" in movement and lock-release
    // requests and can be null.
    fun getDeviceId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
