/*
 * Lets the operator collect articles into a list, give them a storage location, and edit the
 * barcodes and classification of a single article. Articles arrive either by barcode scan through
 * getRefs, which adds one article, or by search on reference, designation, brand or free text
 * through pesquisa, which replaces the whole list. The article list and the location names live in
 * file-level variables shared by the activity and its AsyncTask classes. Every change is shown by
 * building a new AdapterLocalizacoes on the RecyclerView. A local "custom-message" broadcast
 * carrying an "item" id opens a popup of per-article actions, and Terminar sends one
 * setLocalizacoes request per listed article.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ProdutoDto
import android.annotation.SuppressLint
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
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.databinding.ActivityLocalizacoesBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import unnamed.AdapterLocalizacoes

/**
 * File-private state.
 */
private var produto: ProdutoDto? = null
/**
 * The articles currently shown. Every task and onResume read it, and onResume rebuilds the adapter
 * from it. It lives until btnLimpar or onDestroy resets it, and pesquisa replaces it with whatever
 * the server returns.
 */
private var lista: MutableList<ProdutoDto> = mutableListOf();

/**
 * Filled by getLocalizacoes. popupAdicionaLoc builds its suggestions on whatever list this holds
 * when the popup opens, so a popup opened before the reply arrives gets the empty starting list.
 */
private var listaNomesLocalizacoes:MutableList<String> = mutableListOf();



/**
 * Passes the codes from getCodigosBarras to popupAdicionaCB, which puts them into the dialog
 * message and then resets the list.
 */
private var listaCodigosBarras: MutableList<String> = mutableListOf();
/**
 * Written by getClassificacoes just before it builds its spinner adapter on it.
 */
private var classificacoes: MutableList<String> = mutableListOf();

class Localizacoes : AppCompatActivity() {

    /**
     * Registered in onCreate and unregistered in onDestroy through LocalBroadcastManager, so it
     * reacts only to in-app broadcasts while the activity exists. The "item" extra becomes the
     * article id. A missing extra becomes the text null through toString().
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {

            var id = intent?.getStringExtra("item").toString()
            // Each broadcast inflates and shows a new popup. None of the four button handlers
            // dismisses it, so it stays open under whatever they open.
            val inflator = LayoutInflater.from(this@Localizacoes).inflate(R.layout.popup_botoes, null)
            val alert = AlertDialog.Builder(this@Localizacoes, R.style.AlertTerminar).apply {
                setView(inflator)
            }

            val btnFoto = inflator.findViewById<View>(R.id.btnFoto) as Button
            val btnClassificacoes = inflator.findViewById<View>(R.id.btnClassificacoes) as Button
            val btnLocalizacoes = inflator.findViewById<View>(R.id.btnLocalizacoes) as Button
            val btnCodBarras = inflator.findViewById<View>(R.id.btnCB) as Button

            btnFoto.setOnClickListener {
                val cameraIntent = Intent(this@Localizacoes, CameraActivity::class.java)
                cameraIntent.putExtra("nomeImagem", id)
                cameraIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

                startActivity(cameraIntent)
            }

            btnClassificacoes.setOnClickListener {                                                              //obtem classificacoes
                var conn = Connection("getClassificacoes", null, null)
                // The article id goes with the task so that the Guardar button in its popup can
                // post the chosen classification for that article.
                getClassificacoes(this@Localizacoes, id).execute(conn)
            }

            btnLocalizacoes.setOnClickListener {
                popupAdicionaLoc(id)
            }

            btnCodBarras.setOnClickListener {
                var parametros = listOf(
                    "idArtigo|" + id
                )
                var conn = Connection("getCodBarras", parametros, null)
                // The add-barcode popup opens only after this reply arrives, so it can list the
                // article's current barcodes.
                getCodigosBarras(this@Localizacoes, id).execute(conn)
            }

            alert.show()

        }
    }

    /**
     * Fetches an article's barcodes, stores them in the file-level list and then opens
     * popupAdicionaCB. There is no erroRede marker here, so exceptions from execute or from the !!
     * leave doInBackground uncaught.
     */
    class getCodigosBarras(contexto_: Localizacoes, id_: String) : AsyncTask<Connection, Void, String?>() {

        val contexto = contexto_
        private val id = id_

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            val mResponse = call.execute()

            val respJSON = mResponse.body?.string()

            return respJSON!!
        }

        override fun onPostExecute(result: String?) {
            var gson = Gson()
            // The reply must be a JSON array of strings, for example ["111","222"]. The fixed-size
            // array from Gson is copied into a mutable list.
            listaCodigosBarras = gson.fromJson(result, Array<String>::class.java).asList().toMutableList()

            contexto.popupAdicionaCB(id)

            super.onPostExecute(result)
        }
    }

    /**
     * Shows the known barcodes as the dialog message, plus a field for a new one. Adicionar sends
     * setAdicionaCodBarras with the article id and the typed code. An empty field sends nothing
     * and shows no message.
     */
    private fun popupAdicionaCB(id: String) {
        val inflator = LayoutInflater.from(this@Localizacoes).inflate(R.layout.text_popup, null)
        var alert = AlertDialog.Builder(this@Localizacoes, R.style.AlertTerminarBotoesSeparados).apply {

            setTitle("Adicionar Código de Barras")
            setView(inflator)

            var msg = ""
            // Joins the codes one per line and then drops the trailing newline: ["111","222"]
            // gives "111\n222\n" and then "111\n222". An empty list gives an empty message.
            listaCodigosBarras.forEach {
                msg += it + "\n"
            }
            msg = msg.dropLast(1)
            // Cleared here so that this article's codes do not show up again in the next popup.
            listaCodigosBarras = mutableListOf()

            this.setMessage(msg)
        }

        val txtCB = inflator.findViewById<View>(R.id.txtCB) as EditText

        val contexto = this@Localizacoes

        alert.setPositiveButton("Adicionar"){dialog, wich ->
            val codigoBarras = txtCB.text.toString()

            if(codigoBarras != "") {
                val parametros = listOf(
                    "idArtigo|" + id,
                    "codBarras|" + codigoBarras
                )

                val conn = Connection("setAdicionaCodBarras", parametros, null)
                adicionaCB(contexto).execute(conn)
            }

        }

        alert.setNeutralButton("Cancelar") {_, _ -> }

        alert.show()

    }

    /**
     * Reports only the duplicate case. A reply that reads 0 once its quotes are removed (for
     * example the JSON string "0") means the barcode already exists. Any other reply shows
     * nothing.
     */
    class adicionaCB(contexto_: Localizacoes) : AsyncTask<Connection, Void, String>() {
        val contexto = contexto_

        override fun doInBackground(vararg conn: Connection): String? {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            val mResponse = call.execute()

            val respJSON = mResponse.body?.string()

            return respJSON!!
        }

        override fun onPostExecute(result: String?) {

            if(result!!.replace("\"", "") == "0"){
                val toast = Toast.makeText(contexto, "Código de Barras já existe", Toast.LENGTH_LONG)
                toast.show()
            }

            super.onPostExecute(result)
        }
    }


    /**
     * Sets a location for a single article. The warehouse code is the part before the first '|' of
     * the stored armazem value. Guardar posts localizacao, armazem and idArtigo, and also updates
     * the matching list entry right away, so the RecyclerView that adicionaLoc rebuilds shows the
     * new value.
     */
    private fun popupAdicionaLoc(id: String) {
        val inflator = LayoutInflater.from(this@Localizacoes).inflate(R.layout.popup_localizacoes, null)
        var alert = AlertDialog.Builder(this@Localizacoes, R.style.AlertTerminarBotoesSeparados).apply {

            setTitle("Adicionar Localização")
            setView(inflator)

        }

        val txtLocalizacoes = inflator.findViewById<View>(R.id.txtLocalizacoes) as AutoCompleteTextView
        txtLocalizacoes.setAdapter(
        ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            listaNomesLocalizacoes
        )
        )

        val armazem =
            SharedPreference(this).getValueString("armazem")!!.split('|')[0]

        val contexto = this@Localizacoes

        alert.setPositiveButton("Guardar"){dialog, wich ->

            val localizacao = txtLocalizacoes.text.toString()

            if(localizacao != "") {
                var parametros = listOf(
                    "localizacao|" + localizacao,
                    "armazem|" + armazem,
                    "idArtigo|" + id
                )

                var conn = Connection("setLocalizacoes", parametros, null)
                adicionaLoc(contexto).execute(conn)

                // Matches by comparing each article id, as text, with the id from the broadcast.
                // Every entry that matches is updated.
                lista.forEach {
                    if(it.id.toString() == id){
                        it.localizacao = localizacao
                    }
                }
            }else {
                // The same red warning toast as in the other screens. When toast.view is null,
                // only the default look is shown.
                val toast =
                    Toast.makeText(contexto, "Por favor escolha uma localizacao", Toast.LENGTH_LONG)
                val view = toast.view

                if (view != null) {
                    view.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            contexto,
                            R.color.btnVermelho
                        )
                    );
                    val textMessage = view.findViewById<View>(android.R.id.message) as TextView
                    textMessage.setTextColor(ContextCompat.getColor(contexto, R.color.fundoLinha1));
                }
                toast.show()
            }

      }

        alert.setNeutralButton("Cancelar") {_, _ -> }

        alert.show()

    }

    /**
     * Loads the location names behind a non-cancelable loading dialog. It stores them in the
     * file-level list used by popupAdicionaLoc and sets them on the main screen's txtLocalizacoes
     * field. Failures become "erroRede" in doInBackground, and a reply that cannot be parsed shows
     * the same network toast.
     */
    class getLocalizacoes(contexto_: Localizacoes) : AsyncTask<Connection, Void, String?>() {

        private val contexto = contexto_
        val alert = AlertDialog.Builder(contexto_).create()

        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)

            alert.apply {
                setView(inflator)
                setCancelable(false)
            }

            alert.show()
        }

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)

            var respJSON = "erroRede"
            try {
            val mResponse = call.execute()
             respJSON = mResponse.body!!.string()
            }catch (e: Exception){}

            return respJSON
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)

            if(output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }else try {
                val gson = Gson()
                listaNomesLocalizacoes =
                    gson.fromJson(output, Array<String>::class.java).asList().toMutableList()

                val txtLocalizacoes = contexto.findViewById<View>(
                    R.id.txtLocalizacoes
                ) as AutoCompleteTextView

                txtLocalizacoes.setAdapter(
                    ArrayAdapter(
                        contexto,
                        android.R.layout.simple_dropdown_item_1line,
                        listaNomesLocalizacoes
                    )
                )
            } catch (e: Exception) {
                Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG).show()
            }

            alert.dismiss()
        }
    }

    /**
     * Ignores the reply and only redraws the list from lista, whose entries the caller has already
     * updated. Terminar starts one of these per article, so the list is rebuilt once per reply.
     */
    class adicionaLoc(contexto_: Localizacoes) : AsyncTask<Connection, Void, String?>() {

        val contexto = contexto_

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            val mResponse = call.execute()

            val respJSON = mResponse.body?.string()

            return respJSON!!
        }

        override fun onPostExecute(result: String?) {
            val recyclerView = contexto.findViewById<RecyclerView>(
                R.id.listaLocalizacoes
            )

            recyclerView.layoutManager = LinearLayoutManager(contexto)
            contexto.adapter = AdapterLocalizacoes(contexto, lista)
            recyclerView.adapter = contexto.adapter

            super.onPostExecute(result)
        }
    }

    /**
     * Fetches the classification codes and shows them in a spinner. Guardar posts the selected
     * code, through adiciona, for the article id given at construction.
     */
    class getClassificacoes(contexto_: Localizacoes, id_: String) : AsyncTask<Connection, Void, String>() {

        private val contexto = contexto_
        private val id = id_

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            val mResponse = call.execute()

           val respJSON = mResponse.body!!.string()

            return respJSON
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)

            // Parses the JSON string array by hand. ["1|Novo","2|Usado"] loses its first two and
            // last two characters and becomes 1|Novo","2|Usado. Each '|' then turns into " - ",
            // and splitting on the quote-comma-quote between items gives 1 - Novo and 2 - Usado.
            classificacoes = output!!.dropLast(2).drop(2).replace("|", " - ").split("\",\"").toMutableList()

                                                                                                          //mostra as classificacoes
                val inflator = LayoutInflater.from(contexto).inflate(R.layout.popup_spinner, null)
                var alert = AlertDialog.Builder(contexto, R.style.AlertTerminarBotoesSeparados).apply {

                    setTitle("Classificações")
                    setView(inflator)
                }

                val spinner = inflator.findViewById<Spinner>(R.id.spinnerClassificacoes)
                spinner?.apply{
                    adapter = ArrayAdapter(contexto, android.R.layout.simple_spinner_item, classificacoes)
                }

                alert.setPositiveButton("Guardar"){_, _ ->

                    val temp = spinner.selectedItem.toString().split(" - ")
                    // Keeps the text before the first " - ", so "1 - Novo" sends classificacao|1.
                    val cod = temp[0]

                    val parametros = listOf(
                        "idArtigo|" + id,
                        "classificacao|" + cod
                    )

                    val conn = Connection("setClassificacoes", parametros, null)
                    adiciona().execute(conn)
                }

                alert.show()
        }
    }

    /**
     * Saves the classification and never looks at the result. The body is read, but there is no
     * onPostExecute to act on it.
     */
    class adiciona : AsyncTask<Connection, Void, String?>() {

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            val mResponse = call.execute()

            return mResponse.body!!.string()
        }
    }


    private lateinit var binding: ActivityLocalizacoesBinding

    /**
     * Looks up one article by barcode behind a loading dialog. It adds the article to the list
     * unless an article with the same id is already there.
     */
    class getRefs(contexto_: Localizacoes) : AsyncTask<Connection, Void, String?>() {

        private val contexto = contexto_
        val alert = AlertDialog.Builder(contexto_).create()

        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)

            alert.apply {
                setView(inflator)
                setCancelable(false)
            }

            alert.show()
        }

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var respJSON = "erroRede"

            try {
                val mResponse = call.execute()

                 respJSON = mResponse.body!!.string()
            }catch (e: Exception){}

            return respJSON
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)

            if(output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }else{

                try{
                    val gson = Gson()
                    // If parsing throws, or gives null so that produto!! throws below, the catch
                    // shows Artigo Inexistente.
                    produto = gson.fromJson(output, object : TypeToken<ProdutoDto>() {}.type)

                    // adiciona o artigo apenas se ainda nao estiver na lista
                    if (lista.isNotEmpty() && lista.none { it.id == produto!!.id }) {
                        lista.add(produto!!)

                        val recyclerView =
                            contexto.findViewById<RecyclerView>(R.id.listaLocalizacoes)

                        recyclerView.layoutManager = LinearLayoutManager(contexto)
                        contexto.adapter = AdapterLocalizacoes(contexto, lista)
                        recyclerView.adapter = contexto.adapter
                    }
                    if(lista.size == 0){
                        lista.add(produto!!)

                        val recyclerView =
                            contexto.findViewById<RecyclerView>(R.id.listaLocalizacoes)

                        recyclerView.layoutManager = LinearLayoutManager(contexto)
                        contexto.adapter = AdapterLocalizacoes(contexto, lista)
                        recyclerView.adapter = contexto.adapter
                    }
                }catch(e: Exception){
                    val toast = Toast.makeText(contexto, "Artigo Inexistente", Toast.LENGTH_LONG)
                    toast.show()

                }
            }

            alert.dismiss()
        }
    }

    /**
     * Runs a search and replaces the whole list with the result, which drops any articles scanned
     * before. The termo parameter chosen by the caller decides which field the server searches.
     */
    class pesquisa(contexto_: Localizacoes) : AsyncTask<Connection, Void, String?>() {

        private val contexto = contexto_
        val alert = AlertDialog.Builder(contexto_).create()

        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)

            alert.apply {
                setView(inflator)
                setCancelable(false)
            }

            alert.show()
        }

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)

            var respJSON = "erroRede"
            try {
                val mResponse = call.execute()
                 respJSON = mResponse.body!!.string()
            }catch (e: Exception){}

            return respJSON
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)

            if(output == "erroRede"){
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }else{

                try {
                    val gson = Gson()
                    val typeToken = object : TypeToken<List<ProdutoDto>>() {}.type
                    lista = gson.fromJson(output, typeToken)

                    val recyclerView = contexto.findViewById<RecyclerView>(
                        R.id.listaLocalizacoes
                    )
                    recyclerView.layoutManager = LinearLayoutManager(contexto)
                    contexto.adapter = AdapterLocalizacoes(contexto, lista)
                    recyclerView.adapter = contexto.adapter
                }catch(e: Exception){                                                                  //artigo inexistente
                    val toast = Toast.makeText(contexto, "Artigo Inexistente", Toast.LENGTH_LONG)
                    toast.show()
                }

            }

            alert.dismiss()
        }
    }

    var adapter: AdapterLocalizacoes? = null

    @SuppressLint("SetTextI18n", "WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window settings come before super.onCreate and setContentView, since the no-title
        // feature must be requested before any content is set.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;         //obriga a portrait

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportActionBar!!.hide()

        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState)
        binding = ActivityLocalizacoesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val user = SharedPreference(this).getValueString("operador")!!

        binding.txtCB.requestFocus()

        // Split once here, and every request below sends armazem[0], the part before the first
        // '|'. A missing key throws at the !!.
        val armazem = SharedPreference(this).getValueString("armazem")!!.split('|')
        binding.txtCB.setText("")
        // The header is the operator text after the first '|' joined directly to the warehouse
        // name: "7|op" with "Central" gives "opCentral".
        var arm = user.split('|')[1]
        arm += SharedPreference(this).getValueString("armazemNome")

        binding.armazem.text = arm

        // Paired with the unregister in onDestroy. The receiver is an instance field, so the same
        // object is registered and removed.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("custom-message"))

        // Cycles through three input modes: barcode field, then the search row, then the general
        // search field, then back to barcode. Coming from the general field, the first check hides
        // linhaPesquisa, so the second check cannot also fire on the same click. From the search
        // row only the second check fires.
        binding.btnTrocar.setOnClickListener {
            if(binding.txtCB.visibility == View.VISIBLE){                            //passa para a linha de pesquisa
                binding.txtCB.visibility = View.GONE
                binding.linhaPesquisa.visibility = View.VISIBLE

                binding.txtPesquisa.visibility = View.GONE

                binding.txtPesquisaDes.requestFocus()

                }else{
                if(binding.txtPesquisa.visibility == View.VISIBLE){
                    binding.txtCB.visibility = View.VISIBLE
                    binding.linhaPesquisa.visibility = View.GONE

                    binding.txtPesquisa.visibility = View.GONE

                    binding.txtCB.requestFocus()
                }
                if(binding.linhaPesquisa.visibility == View.VISIBLE){

                    binding.txtCB.visibility = View.GONE
                    binding.linhaPesquisa.visibility = View.GONE

                    binding.txtPesquisa.visibility = View.VISIBLE

                    binding.txtPesquisa.requestFocus()
                }
            }
        }

        // Clears the articles and the location field and redraws an empty list. No request is sent
        // to the server.
        binding.btnLimpar.setOnClickListener {

            lista = mutableListOf()
            binding.txtLocalizacoes.text = null
            val recyclerView = findViewById<RecyclerView>(
                R.id.listaLocalizacoes
            )
            recyclerView.layoutManager = LinearLayoutManager(this)
            adapter = AdapterLocalizacoes(this, lista)
            recyclerView.adapter = adapter
        }

        // Gives one location to every listed article. Each article gets its own setLocalizacoes
        // request and adicionaLoc task and is updated locally right away, so three articles start
        // three requests and three redraws. An empty list does nothing.
        binding.btnTerminar.setOnClickListener {
            val txtLocalizacoes = findViewById<AutoCompleteTextView>(
                R.id.txtLocalizacoes
            )

            val localizacao = txtLocalizacoes.text.toString()

            if(localizacao != "") {
                lista.forEach {
                    var parametros = listOf(
                        "localizacao|" + localizacao,
                        "armazem|" + armazem[0],
                        "idArtigo|" + it.id
                    )

                    var conn = Connection("setLocalizacoes", parametros, null)
                    adicionaLoc(this).execute(conn)

                    it.localizacao = localizacao
                }
            }else {
                val toast = Toast.makeText(this, "Por favor escolha uma localizacao", Toast.LENGTH_LONG)
                val view = toast.view

                if (view != null) {
                    view.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.btnVermelho
                        )
                    );
                    val textMessage = view.findViewById<View>(android.R.id.message) as TextView
                    textMessage.setTextColor(ContextCompat.getColor(this, R.color.fundoLinha1));
                }
                toast.show()

                // Always uses notification id 1, so repeated empty attempts replace the same
                // notification instead of stacking new ones.
                val builder = NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle("Titulo")
                    .setContentText("Problema")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                NotificationManagerCompat.from(this).notify(1, builder.build())
            }
        }

        // Handles Enter key-up from a hardware keyboard or scanner, and the DONE handler below
        // covers the soft keyboard. Both send the field text even when it is empty. Both clear the
        // field at once, so the next scan can start while getRefs is still running.
        binding.txtCB.setOnKeyListener(object : View.OnKeyListener{
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    val codBarras = binding.txtCB.text.toString()

                    var parametros = listOf(
                        "armazem|" + armazem[0],
                        "codBarras|" + codBarras
                    )

                    var conn = Connection(
                        "getRefs",
                        parametros,
                        null
                    )

                    getRefs(this@Localizacoes).execute(conn)
                    binding.txtCB.setText("")

                    return true
                }
                return false
            }
        })

        binding.txtCB.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Hides the soft keyboard before the request is sent.
                val imm: InputMethodManager = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)

                val codBarras = binding.txtCB.text.toString()

                var parametros = listOf(
                    "armazem|" + armazem[0],
                    "codBarras|" + codBarras
                )

                var conn = Connection(
                    "getRefs",
                    parametros,
                    null
                )

                getRefs(this@Localizacoes).execute(conn)
                binding.txtCB.setText("")

                true
            } else {
                false
            }
        }

        // The three search fields differ only in the termo value they send: referencia, designacao
        // or marca. txtPesquisa further down sends geral.
        binding.txtPesquisaRef.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm: InputMethodManager = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)

                val pesquisa = binding.txtPesquisaRef.text.toString()

                var parametros = listOf(
                    "armazem|" + armazem[0],
                    "pesquisa|" + pesquisa,
                    "termo|referencia"
                )

                var conn = Connection("pesquisaArtigo", parametros, null)
                pesquisa(this).execute(conn)
                binding.txtPesquisaRef.setText("")

                true
            } else {
                false
            }
        }

        binding.txtPesquisaDes.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm: InputMethodManager = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)

                val pesquisa = binding.txtPesquisaDes.text.toString()

                var parametros = listOf(
                    "armazem|" + armazem[0],
                    "pesquisa|" + pesquisa,
                    "termo|designacao"
                )

                var conn = Connection("pesquisaArtigo", parametros, null)
                pesquisa(this).execute(conn)
                binding.txtPesquisaDes.setText("")

                true
            } else {
                false
            }
        }

        binding.txtPesquisaMarca.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm: InputMethodManager = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)

                val pesquisa = binding.txtPesquisaMarca.text.toString()

                var parametros = listOf(
                    "armazem|" + armazem[0],
                    "pesquisa|" + pesquisa,
                    "termo|marca"
                )

                var conn = Connection("pesquisaArtigo", parametros, null)
                pesquisa(this).execute(conn)
                binding.txtPesquisaMarca.setText("")

                true
            } else {
                false
            }
        }

        binding.txtPesquisa.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm: InputMethodManager = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)

                val pesquisa = binding.txtPesquisa.text.toString()

                var parametros = listOf(
                    "armazem|" + armazem[0],
                    "pesquisa|" + pesquisa,
                    "termo|geral"
                )

                var conn = Connection("pesquisaArtigo", parametros, null)
                pesquisa(this).execute(conn)
                binding.txtPesquisa.setText("")

                true
            } else {
                false
            }
        }

        // The location-name load starts last, once every listener is in place.
        var conn = Connection("getLocalizacoes", null, null)
        getLocalizacoes(this).execute(conn)
    }

    /**
     * Rebuilds the adapter from the file-level list each time the activity comes back, for example
     * after CameraActivity closes, so the screen shows lista as it is at that moment.
     */
    override fun onResume() {

        val recyclerView = findViewById<RecyclerView>(
            R.id.listaLocalizacoes
        )

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AdapterLocalizacoes(this, lista)
        recyclerView.adapter = adapter

        super.onResume()
    }

    /**
     * Unregisters the receiver and clears the shared article list and the last product, so a new
     * instance starts empty. listaNomesLocalizacoes, listaCodigosBarras and classificacoes keep
     * their values.
     */
    override fun onDestroy() {

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)

        lista = mutableListOf()
        produto = null

        super.onDestroy()
    }
}
