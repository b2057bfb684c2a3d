/*
 * Checks the lines of a purchase document against scanned barcodes and sends the counted
 * quantities back. onCreate loads the document's lines into the file-level lista through
 * getProdutos and the warehouses through getArmazens. Each scan then adds one to confirmados on
 * the first matching line and redraws the list. A broadcast from a tapped line opens a quantity
 * popup, or the Classificacoes screen for a long press. Terminar sends one conferenciaCompras
 * request per line with its confirmados and closes the screen.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ArmazemDto
import Model.ComprasLinDto
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.os.Bundle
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
import com.example.teste.databinding.ActivityConfereComprasBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import unnamed.AdapterCompras
import java.util.ArrayList

/**
 * These file-level values outlive the activity, which is why onDestroy resets the lists.
 */
private var lista: List<ComprasLinDto> = ArrayList()
private var listaArmazens: MutableList<String> = ArrayList()
private var quantidade = 0.0f

class ConfereCompras : AppCompatActivity() {
    private lateinit var binding: ActivityConfereComprasBinding

    private var tipoDocumento = ""
    private var tipoReal = ""
    private var nrEncomenda = ""
    var adapter: AdapterCompras? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //força o ecran para ficar sempre em retrato

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide() //remove a bar da aplicação que indica o titulo da app
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        //força o telemovel a não abrir o teclado em todos os eventos
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //mantem a tela ligada sempre

        super.onCreate(savedInstanceState)

        binding = ActivityConfereComprasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var armazemUtilizador = "${
            SharedPreference(this@ConfereCompras).getValueString("operador")!!.split(
                "|"
            )[1]
        }"
        // The header is the second pipe field of operador followed directly by armazemNome, with
        // nothing between them.
        armazemUtilizador = (armazemUtilizador + "" + (SharedPreference(
            this@ConfereCompras
        ).getValueString("armazemNome")))

        binding.armazem.setText(armazemUtilizador)

        // The three extras are required, and a missing one throws here. getLinhas is asked for
        // tipoReal, while conferenciaCompras sends tipoDocumento.
        tipoDocumento = intent.getStringExtra("tipoDocumento")!!
        tipoReal = intent.getStringExtra("tipoReal")!!
        nrEncomenda = intent.getStringExtra("nrEncomenda")!!

        //captar o codigo de barras do broadcast
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadCastReceiver,
            IntentFilter("custom-message")
        )

        val parametros: List<String> =
            listOf("numero_Documento|${nrEncomenda}", "tipo_Documento|${tipoReal}")
        val conn = Connection("getLinhas", parametros, null)
        getProdutos(this).execute(conn)

        // listaArmazens is emptied before getArmazens appends to it, so reopening the screen does
        // not repeat entries.
        listaArmazens = mutableListOf()

        val connArmazem = Connection("getArmazem", null, null)
        getArmazens(this).execute(connArmazem)

        binding.btnTerminar.setOnClickListener {
            val builder = AlertDialog.Builder(this@ConfereCompras, R.style.AlertTerminarBotoesSeparados)
            builder.setTitle("Pretende terminar a conferência?")

            // Each line is sent in its own actualizar task. It carries the operator code from the
            // first pipe field of operador and the line's confirmados as the counted quantity.
            builder.setPositiveButton("Sim"){ _, _ ->//Quando o User clica no Sim
                for(linha in lista){
                    val operador = SharedPreference(this@ConfereCompras).getValueString("operador").toString().split("|")[0]
                    val parametrosActualizar: List<String> = listOf("tipoDocumento|${tipoDocumento}", "numeroDocumento|${nrEncomenda}", "codigoArtigo|${linha.codigo}", "quantidadeConferida|${linha.confirmados}", "operador|${operador}")
                    val connActualizar = Connection("conferenciaCompras", parametrosActualizar, null)
                    actualizar(this@ConfereCompras).execute(connActualizar)
                    this@ConfereCompras.finish()//sair da activity
                }
            }

            builder.setNeutralButton("Não"){ _, _ -> }

            val dialog = builder.create()
            dialog.show()
        }

        // Handles a scanner or hardware Enter on ACTION_UP. An empty field is consumed without a
        // lookup.
        binding.txtCodigoBarras.setOnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

                if (binding.txtCodigoBarras.text.toString() != "") {
                    var marcado = false
                    var position = 0
                    // A code matches a line either by codigoBarras or by any entry of codbarras2,
                    // which holds extra codes separated by pipes, so "111|222" matches a scan of
                    // 222. Only the first matching line gets the unit, because marcado stops the
                    // search.
                    lista.forEach { dto ->
                        if (!marcado) {
                            var listaCB = listOf<String>()
                            if (dto.codbarras2 != null) {
                                listaCB = dto.codbarras2!!.split("|").toMutableList()
                            }
                            if (dto.codigoBarras.replace(Regex(""), "") == binding.txtCodigoBarras.text.toString()
                                || listaCB.any { codBarras -> codBarras.replace(Regex(""), "") == binding.txtCodigoBarras.text.toString() }
                            ) {
                                dto.confirmados += 1
                                // position is the matched line's index. It stays 0 when nothing
                                // matches, so the list then scrolls to the top.
                                position = lista.indexOf(dto)
                                marcado = true
                            }
                        }
                    }

                    // A fresh adapter over lista redraws every row with the new counts.
                    val listaCompras: RecyclerView = findViewById(R.id.listaCompras)
                    listaCompras.layoutManager = LinearLayoutManager(this@ConfereCompras)
                    adapter = AdapterCompras(this@ConfereCompras, lista)
                    listaCompras.adapter = adapter
                    findViewById<RecyclerView>(R.id.listaCompras).scrollToPosition(position)

                    binding.txtCodigoBarras.setText("")
                }
                true
            } else false
        }

        // Does the same matching as the Enter handler, for the soft keyboard's Done, after hiding
        // the keyboard.
        binding.txtCodigoBarras.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)

                if (v.text != "") {
                    var marcado = false
                    var position = 0
                    lista.forEach { dto ->
                        if (!marcado) {
                            position += 1
                            var listaCB = listOf<String>()
                            if (dto.codbarras2 != null) {
                                listaCB = dto.codbarras2!!.split("|").toMutableList()
                            }
                            if (dto.codigoBarras.replace(Regex(""), "") == v.text.toString()
                                || listaCB.any { codBarras -> codBarras.replace(Regex(""), "") == binding.txtCodigoBarras.text.toString() }
                            ) {
                                dto.confirmados += 1
                                position = lista.indexOf(dto)
                                marcado = true
                            }
                        }
                    }

                    val listaCompras: RecyclerView = findViewById(R.id.listaCompras)
                    listaCompras.layoutManager = LinearLayoutManager(this@ConfereCompras)
                    adapter = AdapterCompras(this@ConfereCompras, lista)
                    listaCompras.adapter = adapter
                    findViewById<RecyclerView>(R.id.listaCompras).scrollToPosition(position)

                    v.text = ""
                }
                true
            }
            else {
                false
            }
        }
            // Focus goes to the barcode field so the first scan lands there.
            binding.txtCodigoBarras.requestFocus()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {//ao clicar no botao voltar para
        super.onBackPressed()//voltar a activity da qual veio
    }

    /**
     * lista and listaArmazens live at file level, so they are emptied here. The receiver
     * registered in onCreate is removed so broadcasts stop reaching a destroyed screen.
     */
    override fun onDestroy() {//ao destruir a activity
        super.onDestroy()
        lista = mutableListOf()
        listaArmazens = mutableListOf()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    /**
     * Asks for the counted quantity of the line whose codigoBarras equals codBarras and stores it
     * as confirmados.
     */
    fun popupQuantidade(codBarras: String){
        val inflator = LayoutInflater.from(this).inflate(R.layout.popup_quantidade, null)
        val alert = AlertDialog.Builder(this@ConfereCompras, R.style.AlertTerminarBotoesSeparados)
        alert.setTitle("Quantidade")
        alert.setView(inflator)
        val txtQT = inflator.findViewById<View>(R.id.txtQT) as EditText
        txtQT.setOnClickListener {//ao clicar no editText, limpar o texto
            txtQT.setText("")
        }

        // Enter and Done are consumed here, so the value is only taken when OK is pressed.
        txtQT.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)){//Quando clicar no enter ou OK
                true
            } else {
                false
            }
        }

        alert.setPositiveButton("OK"){ dialog, _ ->
            try {
                val temp = txtQT.text.toString()
                // A value that is not a number shows the red toast and reopens the popup for
                // another try, and the line is left unchanged.
                quantidade = temp.toFloat()
            } catch (e: Exception) {
                val toast = Toast.makeText(applicationContext, "Quantidade Inválida", Toast.LENGTH_LONG).apply {
                    view?.let {
                        it.backgroundTintList = ColorStateList.valueOf(getColor(R.color.btnVermelho))
                        (it.findViewById<View>(android.R.id.message) as TextView).setTextColor(getColor(R.color.fundoLinha1))//cor do texto a preto
                    }
                }
                toast.show()
                dialog.cancel()
                popupQuantidade(codBarras)//reabrir
                return@setPositiveButton
            }

            // The line is found by exact codigoBarras only, unlike scans, which also match
            // codbarras2.
            val linha = lista.find { it.codigoBarras == codBarras }!!
            // The quantity is truncated to a whole number, so 2.7 is stored as 2.
            linha.confirmados = quantidade.toInt()

            val listaCompras:RecyclerView = findViewById(R.id.listaCompras)
            listaCompras.layoutManager = LinearLayoutManager(this)
            adapter = AdapterCompras(this, lista)
            listaCompras.adapter = adapter

            binding.txtCodigoBarras.setText("")
            binding.txtCodigoBarras.requestFocus()
        }

        alert.setNeutralButton("Cancelar"){ dialog, _ ->
            dialog.cancel()
        }
        alert.show()
        txtQT.requestFocus()
    }

    /**
     * Lines of the list send custom-message broadcasts with the line's barcode in item. A LONG
     * marker in it stands for a long press.
     */
    private val broadCastReceiver = object: BroadcastReceiver() {//recebe o intent do broadcast
        override fun onReceive(contxt: Context?, intent: Intent?) {
            var codBarras: String = intent?.getStringExtra("item").toString()
            // For a long press the marker is removed and the article opens in Classificacoes,
            // which looks up codigoBarras at once. Any other tap edits the quantity.
            if(codBarras.contains("LONG")){
                codBarras = codBarras.replace("LONG", "")
                val i = Intent(contxt, Classificacoes::class.java)
                i.putExtra("codigoBarras", codBarras)
                startActivity(i)
            }
            else{
                popupQuantidade(codBarras)
            }
        }
    }

    /**
     * Loads the document lines and shows them. The parsed list becomes the file-level lista that
     * scans and Terminar work on.
     */
    class getProdutos(contexto_: ConfereCompras) : AsyncTask<Connection, Void, String>() {
        private val contexto = contexto_

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)

            val response = call.execute()
            val json = response.body!!.string()

            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String) {
            super.onPostExecute(output)

            val listaCompras:RecyclerView = contexto.findViewById(R.id.listaCompras)
            listaCompras.layoutManager = LinearLayoutManager(contexto)
            val gson = Gson()

            val listType = object : TypeToken<MutableList<ComprasLinDto>>() {}.type
            lista = gson.fromJson(output, listType)

            contexto.adapter = AdapterCompras(contexto, lista)
            listaCompras.adapter = contexto.adapter
        }
    }

    /**
     * Builds listaArmazens from every warehouse except the one whose abreviatura equals the stored
     * armazemNome. Each entry is codigo-nome, so code 4 and name X give 4-X.
     */
    class getArmazens(contexto_ : ConfereCompras) : AsyncTask<Connection, Void, String>() {
        private val contexto = contexto_

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json = "erroRede"
            try{
                val response = call.execute()
                json = response.body!!.string()
            }
            catch (_: Exception){}
            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String) {
            super.onPostExecute(output)

            // sem resposta do servidor não há lista para ler
            if(output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
                return
            }

            val gson = Gson()
            val listType = object : TypeToken<MutableList<ArmazemDto>>() {}.type
            val temp: List<ArmazemDto> = gson.fromJson(output, listType)

            val armazemNome = SharedPreference(contexto).getValueString("armazemNome")
            temp.forEach { dto ->
                if(dto.abreviatura != armazemNome){
                    listaArmazens.add("${dto.codigo}" + "-" +  "${dto.nome}")
                }
            }
        }
    }

    /**
     * Sends one conferenciaCompras update behind a loading dialog. A network failure only shows a
     * toast, and the line is not sent again.
     */
    class actualizar(contexto_: ConfereCompras) : AsyncTask<Connection, Void, String>() {
        private val contexto = contexto_
        /**
         * This uses the platform AlertDialog rather than the AppCompat one, with the loading
         * layout as its content.
         */
        val alert = android.app.AlertDialog.Builder(contexto_).create()

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json = "erroRede"
            try{
                val response = call.execute()
                json = response.body!!.string()
            }
            catch (_:Exception){}
            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String) {
            // Only the erroRede marker is checked, and any other reply is accepted without being
            // read.
            if(output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
            alert?.dismiss()
        }
    }
}
