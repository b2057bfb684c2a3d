/*
 * Shows the orders of the user's branch, customer ones ("getEncomendas") when the intent extra
 * tipoDocumento is "C" and supplier ones ("getEncomendasFornecedor") when it is "F". The fetched
 * list lives in the file-level encomendas, which the getEncomendas task fills and colours,
 * encomendasStock marks as out of stock, and the number field filters by id. Tapping an order in
 * the list arrives as a "custom-message" broadcast, asks for confirmation, checks the document
 * lock with verificaBloqueio, adds or checks the lock through setBloqueioDocumento, and then opens
 * SeparaEncomenda. A main-thread handler reloads the list every 60 seconds until onStop or
 * onDestroy removes its callbacks.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.EncomendasCabDto
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.databinding.ActivityListaEncomendasBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import java.util.Calendar
import okhttp3.Call
import unnamed.AdapterListaEncomendas

private var tipos: MutableList<String> = mutableListOf()

/**
 * File-level so the nested task classes and the search listener share one list; it outlives the
 * activity instance, so onStop clears it.
 */
private var encomendas: MutableList<EncomendasCabDto> = mutableListOf()

/**
 * A single handler on the main looper shared by every instance of this screen, so
 * removeCallbacksAndMessages(null) cancels every pending refresh posted through it.
 */
private val mHandler: Handler = Handler(Looper.getMainLooper())


class ListaEncomendas : AppCompatActivity() {
    private lateinit var binding: ActivityListaEncomendasBinding
    var adapter: AdapterListaEncomendas? = null
    var dataAbertura = Calendar.getInstance()

    // Receiver para processar mensagens
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            // A missing extra becomes the text "null", because toString on a null String? gives
            // "null" rather than throwing.
            val nrEncomenda = intent?.getStringExtra("item").toString()
            val tipo = intent?.getStringExtra("tipo").toString()
            val cliente = intent?.getStringExtra("cliente").toString()
            // Receiving a broadcast is what starts the whole open-order flow; nothing else in this
            // class calls popupConfirmar.
            popupConfirmar(nrEncomenda, tipo, cliente)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT// definir a orientação da app
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide() // esconder a action bar
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) // esconder o keyboard

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // evitar o sleep da app

        super.onCreate(savedInstanceState)
        binding = ActivityListaEncomendasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // obter o tipo documento do intent
        val tipoDocumento = intent.getStringExtra("tipoDocumento")

        // Obter a filial do utilizador
        val valueString = SharedPreference(this).getValueString("armazem")!!
        // The branch is the second "|" field of the "armazem" preference (for "3|10" it is "10");
        // a value without "|" throws here.
        val filial = valueString.split('|')[1]

        // registar o broadcast-receiver
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadCastReceiver, IntentFilter("custom-message"))

        // Keeps the number field drawn above the views it overlaps in the layout.
        binding.txtNumero.bringToFront()

        val operador = SharedPreference(this).getValueString("operador")!!
        var strOperador = ""
        // Shows the operator name, the second "|" field of "operador", followed directly by the
        // stored warehouse name.
        strOperador += operador.split('|')[1]
        strOperador += "" + SharedPreference(this).getValueString("armazemNome")
        binding.armazem.text = strOperador

        // Only "C" and "F" set a listener on btnListar; any other type leaves the list empty and
        // the button inert, so onResume's performClick does nothing.
        if (tipoDocumento == "C") {
            //Obter as encomendas
            var params = listOf(
                "tipo|" + tipoDocumento,
                "filial|" + filial
            )
            var conn = Connection("getEncomendas", params, null)
            // The initial load; onResume then clicks btnListar, so on first start the list is
            // requested twice.
            getEncomendas(this).execute(conn)

            //Atualizar encomendas
            binding.btnListar.setOnClickListener {
                // Parameters are rebuilt on each click with the same tipo and filial captured from
                // onCreate.
                params = listOf(
                    "tipo|" +tipoDocumento,
                    "filial|" + filial
                )
                conn = Connection("getEncomendas", params, null)
                getEncomendas(this).execute(conn)
            }
        }

        // Same flow as the "C" branch, but with the supplier call; the reply is parsed by the same
        // getEncomendas task into the same list.
        if (tipoDocumento == "F") {
            //Obter as encomendas
            var params = listOf(
                "tipo|" + tipoDocumento,
                "filial|" + filial
            )
            var conn = Connection("getEncomendasFornecedor", params, null)
            getEncomendas(this).execute(conn)

            //Atualizar encomendas
            binding.btnListar.setOnClickListener {
                params = listOf(
                    "tipo|" +tipoDocumento,
                    "filial|" + filial
                )
                conn = Connection("getEncomendasFornecedor", params, null)
                getEncomendas(this).execute(conn)
            }
        }

        //Ver se existe stock para as encomendas
        binding.btnStock.setOnClickListener {
            // The stock reply only marks orders already in encomendas, so the list must have been
            // loaded first for any mark to appear.
            val params = listOf(
                "tipo|" +tipoDocumento,
                "filial|" + filial
            )
            val conn = Connection("stockEncomendas", params, null)
            encomendasStock(this).execute(conn)
        }

        //Procurar encomendas por texto
        binding.txtNumero.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done key is handled; returning false for other actions lets the system
                // process them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Esconde o teclado
                    val imm =
                        v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)

                    if (v.text != "") {
                        // Matches the typed text exactly against the printed id, so "1052" finds
                        // only the order whose id prints as "1052".
                        val encomenda = encomendas.find { it.id.toString() == v.text.toString() }

                        if (encomenda != null) {
                            // Replaces the shared list with the filtered one, so a later stock
                            // check sees only this order; pressing btnListar or the periodic
                            // refresh restores the full list.
                            encomendas = encomendas.filter { it.id.toString() == v.text.toString() }.toMutableList()
                            val recyclerViewList = findViewById<RecyclerView>(R.id.listaEncomendas)
                            recyclerViewList.layoutManager = LinearLayoutManager(this@ListaEncomendas);

                            adapter = AdapterListaEncomendas(this@ListaEncomendas, encomendas)
                            recyclerViewList.adapter = adapter
                        }

                        // The field is cleared whether or not a match was found; with no match the
                        // list stays as it was.
                        v.text = "";
                        return true;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        })
        // The first automatic refresh runs 60 seconds after onCreate and then repeats.
        scheduleEncomendasUpdate()
    }

    // Limpar a variavel "encomendas"
    override fun onStop() {
        super.onStop()
        // Clearing the shared list keeps the search and stock check from using data of a stopped
        // screen; the receiver is unregistered so taps are not handled while stopped.
        encomendas = mutableListOf<EncomendasCabDto>()
        // Desregistar o custom-message
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
        // Cancels the repeating refresh; onRestart registers the receiver again but does not
        // reschedule, so the periodic refresh runs again only after a new onCreate.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onRestart() {
        super.onRestart()
        // Registar o custom-message
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadCastReceiver, IntentFilter("custom-message"))
    }

    override fun onResume() {
        // Reloads through btnListar's listener each time the screen returns to the front.
        super.onResume()
        // Atualizar a lista
        binding.btnListar.performClick()
      }

    // Pedir confirmação para abrir a encomenda
    fun popupConfirmar(nrEncomenda: String, tipo: String, cliente :String) {
        // Confirming runs a lock handshake with the server before opening SeparaEncomenda;
        // declining does nothing.
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados)
        builder.setTitle("Abrir a Encomenda Nr " + nrEncomenda + "?")

        builder.setPositiveButton("Sim") { dialog, which ->
            val tipoReal = tipo
            val params = listOf(
                "tipoDocumento|" + tipoReal,
                "numeroDocumento|" + nrEncomenda,
                "linha|" + 0,
            )
            val conn = Connection("DocumentoBloqueado", params, null)
            // get() waits on the UI thread for the reply; only "true" and "false" lead anywhere,
            // and any other reply, such as "erroRede", closes the dialog without opening the
            // order.
            val boolBloqueado = verificaBloqueio(this).execute(conn).get()

            if (boolBloqueado == "false") { //não está Bloqueado
                // Not locked: a lock is registered for this device (ANDROID_ID) and the operator,
                // the first "|" field of "operador", before the order opens.
                val operador =
                    SharedPreference(this).getValueString("operador")
                        .toString()
                val splitOperador = operador.split("|")

                val maquina = getDeviceId(this)
                // tipoDocumento is the list's C or F from this activity's intent, while tipoReal
                // is the type of the tapped order from the broadcast.
                val tipoDocumento = intent.getStringExtra("tipoDocumento")
                val params = listOf(
                    "maquina|" + maquina,
                    "operador|" + splitOperador[0],
                    "tipoDocumento|" + tipoReal,
                    "numeroDocumento|" + nrEncomenda,
                    "linha|" + 0
                )
                val conn = Connection("AdicionaBloqueio", params, null)
                // The lock request is not awaited; SeparaEncomenda starts without waiting for its
                // reply.
                setBloqueioDocumento(this).execute(conn)

                val intent = Intent(this, SeparaEncomenda::class.java)
                intent.putExtra("tipoDocumento", tipoDocumento)
                intent.putExtra("tipoReal", tipoReal)
                intent.putExtra("nrEncomenda", nrEncomenda)
                intent.putExtra("cliente", cliente)

                startActivity(intent)


            } else if (boolBloqueado == "true") {
                // Locked: asks the server about the lock for this device; a "true" reply shows the
                // blocked toast, a "false" reply opens the order without adding a new lock.
                val maquina = getDeviceId(this)
                val params = listOf(
                    "tipoDocumento|" + tipoReal,
                    "numeroDocumento|" + nrEncomenda,
                    "linha|" + 0,
                    "maquina|" + maquina
                )
                val conn = Connection("DocumentoBloqueadoMaquina", params, null)
                // Uses setBloqueioDocumento only to send the call and wait for the reply through
                // get().
                val mudouMaquina = setBloqueioDocumento(this).execute(conn).get()

                if (mudouMaquina == "true") {
                    val toast = Toast.makeText(this, "Documento Bloqueado", Toast.LENGTH_LONG)
                    toast.show()
                } else if (mudouMaquina == "false") {
                    // Here intent is still the activity's intent, because the local intent is only
                    // declared on the next line.
                    val tipoDocumento = intent.getStringExtra("tipoDocumento")

                    val intent = Intent(this, SeparaEncomenda::class.java)
                    intent.putExtra("tipoDocumento", tipoDocumento)
                    intent.putExtra("tipoReal", tipoReal)
                    intent.putExtra("nrEncomenda", nrEncomenda)
                    intent.putExtra("cliente", cliente)
                    startActivity(intent)
                }
            }
        }

        builder.setNegativeButton(
            "Não"
        ) { dialog, which ->
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? {
        // The ANDROID_ID value identifies this device in the lock requests.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
    }

    //Atualizar informação
    private fun atualizarEncomendas() {
        // obter o tipo documento do intent
        val tipoDocumento = intent.getStringExtra("tipoDocumento")

        // Obter a filial do utilizador
        val valueString = SharedPreference(this).getValueString("armazem")!!
        val filial = valueString.split('|')[1]

        // Sends the same request as onCreate for "C" or "F"; for any other type the periodic
        // refresh does nothing.
        if (tipoDocumento == "C") {
            // Obter as encomendas
            val params = listOf(
                "tipo|$tipoDocumento",
                "filial|$filial"
            )
            val conn = Connection("getEncomendas", params, null)
            getEncomendas(this).execute(conn)
        } else if (tipoDocumento == "F") {
            // Obter as encomendas
            val params = listOf(
                "tipo|$tipoDocumento",
                "filial|$filial"
            )
            val conn = Connection("getEncomendasFornecedor", params, null)
            getEncomendas(this).execute(conn)
        }
    }

    // Agendar a atualização das encomendas
    private fun scheduleEncomendasUpdate() {
        // 60000 ms is 60 seconds between refreshes.
        val delayMillis = 60000L // Tempo em milissegundos
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                atualizarEncomendas()
                // Posts itself again after each run, so the refresh repeats until the handler's
                // callbacks are removed.
                mHandler.postDelayed(this, delayMillis)
            }
        }, delayMillis)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also removes pending refreshes when the activity is destroyed without passing through
        // onStop first.
        mHandler.removeCallbacksAndMessages(null)
    }

    // Each instance runs once: it shows a loading dialog, fetches the orders, replaces the shared
    // list, assigns colours by type, and rebuilds the RecyclerView adapter.
    class getEncomendas //Obter os dados para a página das encomendas e preencher o reyclerView com essa informação
        (contexto_: ListaEncomendas) : AsyncTask<Connection, Void, String>() {
        @Suppress("StaticFieldLeak")
        private val contexto: ListaEncomendas = contexto_
        val alert: AlertDialog

        @Deprecated("Deprecated in Java")
        protected override fun onPreExecute() {
            //barra de loading
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        @Deprecated("Deprecated in Java")
        protected override fun doInBackground(vararg conn: Connection): String {
            val call: Call =
                createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json: String? = null
            try {
                json = call.execute().body!!.string()
            } catch (e: Exception) {
                // A failed call or body read becomes the "erroRede" marker, which onPostExecute
                // checks.
                json = "erroRede"
            }
            return json!!
        }

        @Deprecated("Deprecated in Java")
        protected override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            //se houver erro de rede dá a mensagem de erro de rede
            try {
                val gson = Gson()
                // The "erroRede" marker is not a JSON list, so parsing throws and jumps to the
                // catch, leaving the previous list in place.
                encomendas = gson.fromJson(
                    output, object : TypeToken<List<EncomendasCabDto>>() {}.type
                )

                // Collects the distinct types in order of first appearance, then gives each order
                // the index of its type as cor; types A, B, A give cor 0, 1, 0.
                val listaCor = arrayListOf<String>()
                encomendas.forEach{ i->
                    if (listaCor.contains(i.tipo) == false){
                        listaCor.add(i.tipo)
                    }
                }
                for(j in 0..listaCor.size-1){
                    encomendas.forEach{ i ->
                        if (i.tipo == listaCor[j]){
                            i.cor = j
                        }
                    }
                }

                // A new layout manager and adapter are set on every load, so the view always shows
                // the current list object.
                val recyclerViewList = contexto.findViewById<RecyclerView>(R.id.listaEncomendas)
                recyclerViewList.layoutManager = LinearLayoutManager(contexto);

                contexto.adapter = AdapterListaEncomendas(contexto, encomendas)
                recyclerViewList.adapter = contexto.adapter

            } catch (e: Exception) {
                //erro de rede
                if (output == "erroRede") {
                    val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                    toast.show()
                }
            }
            // Dismissed on both paths so the non-cancelable loading dialog never stays open.
            alert.dismiss()
        }

        init {
            alert = AlertDialog.Builder(contexto).create()
        }
    }

    // Same structure as getEncomendas, but the reply lists the ids of orders without stock, which
    // are marked in the shared list before it is redrawn.
    class encomendasStock //Obter as encomendas sem stock e preencher o reyclerView com essa informação
        (contexto_: ListaEncomendas) : AsyncTask<Connection, Void, String>() {
        @Suppress("StaticFieldLeak")
        private val contexto: ListaEncomendas = contexto_
        val alert: AlertDialog

        @Deprecated("Deprecated in Java")
        protected override fun onPreExecute() {
            //barra de loading
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        @Deprecated("Deprecated in Java")
        protected override fun doInBackground(vararg conn: Connection): String {
            val call: Call =
                createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json: String? = null
            try {
                json = call.execute().body!!.string()
            } catch (e: Exception) {
                json = "erroRede"
            }
            return json!!
        }

        @Deprecated("Deprecated in Java")
        protected override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            //se houver erro de rede dá a mensagem de erro de rede
            try {
                val gson = Gson()
                // The reply is a JSON array of id strings.
                val encomendasSemStock: Array<String> = gson.fromJson(
                    output, Array<String>::class.java
                )

                // Each id is matched against the current shared list; an id not in it throws at
                // the !!, which the catch below handles without a toast, leaving later ids
                // unmarked.
                for(valor in encomendasSemStock.asList()){
                    var encomenda = encomendas.find { it.id.toString() == valor }
                    encomenda!!.stock = "semStock"
                }

                // Redraws with a new adapter so the "semStock" marks become visible.
                val recyclerViewList = contexto.findViewById<RecyclerView>(R.id.listaEncomendas)
                recyclerViewList.layoutManager = LinearLayoutManager(contexto);

                contexto.adapter = AdapterListaEncomendas(contexto, encomendas)
                recyclerViewList.adapter = contexto.adapter

            } catch (e: Exception) {
                //erro de rede
                if (output == "erroRede") {
                    val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                    toast.show()
                }
            }
            alert.dismiss()
        }

        init {
            alert = AlertDialog.Builder(contexto).create()
        }
    }

    // Sends the lock query without a loading dialog; the caller reads the reply through get(), and
    // this task only adds a toast on network failure.
    class verificaBloqueio //Verificar se o documento está bloqueado
        (contexto_: ListaEncomendas) : AsyncTask<Connection, Void, String>() {
        @Suppress("StaticFieldLeak")
        private val contexto: ListaEncomendas = contexto_

        @Deprecated("Deprecated in Java")
        protected override fun onPreExecute() {
            super.onPreExecute()
        }

        @Deprecated("Deprecated in Java")
        protected override fun doInBackground(vararg conn: Connection): String {
            val call: Call =
                createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json: String? = null
            try {
                json = call.execute().body!!.string()
            } catch (e: Exception) {
                json = "erroRede"
            }
            return json!!
        }

        @Deprecated("Deprecated in Java")
        protected override fun onPostExecute(output: String?) {
            //se houver erro de rede dá a mensagem de erro de rede
            if (output == "erroRede") {
                // The toast is posted to the main thread and shows after the confirmation handler
                // that called get() has returned.
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }

    // Sends both the add-lock call and the per-device lock check; the caller decides whether to
    // wait for the reply.
    class setBloqueioDocumento //Enviar os pedidos de bloqueio do documento
        (contexto_: ListaEncomendas) : AsyncTask<Connection, Void, String>() {
        @Suppress("StaticFieldLeak")
        private val contexto: ListaEncomendas = contexto_

        @Deprecated("Deprecated in Java")
        protected override fun onPreExecute() {
            super.onPreExecute()
        }

        @Deprecated("Deprecated in Java")
        protected override fun doInBackground(vararg conn: Connection): String? {
            //função para buscar a info à internet
            val call: Call =
                createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json: String? = null
            try {
                json = call.execute().body!!.string()
            } catch (e: Exception) {
                json = "erroRede"
            }
            // Both paths assign json, so the returned value is the response body or "erroRede".
            return json
        }

        @Deprecated("Deprecated in Java")
        protected override fun onPostExecute(output: String?) {
            //se houver erro de rede dá a mensagem de erro de rede
            if (output == "erroRede") {
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }
}
