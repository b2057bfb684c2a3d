/*
 * Looks up one article by barcode and shows its details, its quantities per warehouse and a Mono
 * flag, with a popup of equivalent articles on request. A code arrives by hardware Enter, by the
 * keyboard's Done or as the codigoBarras extra, and getProduto sends three requests for it. Each
 * request runs in its own AsyncTask that shows a blocking loading dialog while it waits and fills
 * its part of the screen when the reply comes back. The parsed article is kept in the file-level
 * produto, which btnEquivalencias later reads to ask for equivalents.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ProdutoDto
import android.content.Context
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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.databinding.ActivityClassificacoesBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import unnamed.AdapterClassificacoes
import unnamed.AdapterEquivalencias


/**
 * This is private to the file but lives outside the activity, so it survives between instances. It
 * is null until a lookup succeeds and is reset to null whenever a reply cannot be shown.
 */
private var produto: ProdutoDto?=null

class Classificacoes : AppCompatActivity(){
    private lateinit var binding : ActivityClassificacoesBinding
    var adapter: AdapterClassificacoes?=null
    var adapterEquivalencias: AdapterEquivalencias?=null
     override fun onCreate(savedInstanceState: Bundle?) {
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()

        // The soft keyboard stays hidden so the scanner field can take input without the keyboard
        // covering the screen, and the screen is kept on while this activity is visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onCreate(savedInstanceState)

        binding = ActivityClassificacoesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Focus on txtCB lets a scanner's keystrokes land there at once.
        binding.txtCB.requestFocus();

        // The header shows the second field of the operador preference, a pipe, then armazemNome.
        // The split needs operador to hold at least one pipe.
        var armazemUtilizador = (SharedPreference(this).getValueString("operador")!!.split("|")[1])+"|"+(SharedPreference(this).getValueString("armazemNome"))
        binding.armazem.setText(armazemUtilizador)


        binding.btnEquivalencias.setOnClickListener(){
            // produto is only set by a successful getProduto reply, so an article must be on
            // screen before equivalents can be asked for.
            val artigo = produto!!.id
            val armazem = SharedPreference(this).getValueString("armazem")!!.split("|")[0]
            var conn = Connection("getEquivalencias",
                listOf("artigo|"+artigo,"armazem|"+armazem),
                null)
            getEquivalencias(this).execute(conn)
        }


        // Scanners and hardware keyboards send Enter as a key event. Acting only on ACTION_UP runs
        // the lookup once per press rather than also on key down.
        binding.txtCB.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action === KeyEvent.ACTION_UP && keyCode === KeyEvent.KEYCODE_ENTER) {
                    getProduto()
                    return true
                }
                return false
            }
        })

        // The soft keyboard's Done arrives here instead of as a key event, so the keyboard is
        // hidden and the same lookup runs.
        binding.txtCB.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId === EditorInfo.IME_ACTION_DONE) {
                    val imm =
                        v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    getProduto()
                    return true
                }
                return false
            }
        })



        // When another screen opens this one with a code, the field is filled and looked up
        // straight away.
        if (intent?.getStringExtra("codigoBarras")!=null){
            binding.txtCB.setText(intent.getStringExtra("codigoBarras").toString())
            getProduto()
        }
    }

    /**
     * Takes the typed code, clears the field for the next scan and starts three requests for it:
     * the article itself, its quantities by warehouse and the Mono check. An empty field does
     * nothing.
     */
    fun getProduto(){
        if (binding.txtCB.text.toString()!=""){
            // Warehouse 1 is used when no armazem preference is stored. Otherwise the first pipe
            // field of the preference is the code, so "3|x" gives 3.
            var armazem= "1"
            var valor = binding.txtCB.text.toString()
            binding.txtCB.setText("")
            if(SharedPreference(this).getValueString("armazem")!=null){
                armazem= (SharedPreference(this).getValueString("armazem")!!.split("|")[0]).toString()
            }
            var utilizador= SharedPreference(this).getValueString("operador")!!.split("|")[0]
            var conn = Connection("getProduto",
                listOf("armazem|"+armazem,"valor|"+valor,"utilizador|"+utilizador),
                null)
            // execute runs AsyncTasks one at a time in the order they were started. So getProduto
            // has already shown lblMono before trataMono may hide it.
            getProduto(this).execute(conn)

            conn = Connection("getQuantidadesArmazens",
                listOf("codBarras|"+valor),
                null)
            getQuantidadesArmazens(this).execute(conn)

            conn = Connection("TrataMonos",
                listOf("codBarras|"+valor),
                null)
            trataMono(this).execute(conn)
        }


    }

    /**
     * Fetches one article and fills the detail panel. Any failure to read or show the reply hides
     * the panel and the warehouse list and reports the article as missing.
     */
    class getProduto(private val contexto: Classificacoes) : AsyncTask<Connection, Void, String>() {
        //Loading personalizado
        val alert = AlertDialog.Builder(contexto).create()

        /**
         * The loading dialog is built with the activity as context when the task is created. It is
         * shown here and dismissed at the end of onPostExecute on every path, so input is blocked
         * only while the request is out.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        /**
         * Runs off the main thread. The exception is swallowed, so the marker erroRede stands for
         * both a network failure and a reply without a body.
         */
        override fun doInBackground(vararg conn: Connection?): String {
            val call = createCall(
                conn[0]!!.nomeFuncao,
                conn[0]!!.parametros,
                conn[0]!!.body)
            var json = "erroRede"
            try{
                json = call.execute().body!!.string()
            }catch (e:Exception){ }
            return json
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            // A body that is literally erroRede cannot be told apart from a failure and is
            // reported as a network error.
            if (output=="erroRede"){
                Toast.makeText(contexto,"Erro de Rede", Toast.LENGTH_LONG).show()
            }else{
                try {
                    val gson = Gson()
                    val type = object : TypeToken<ProdutoDto>() {}.type
                    // Gson yields null for an empty reply. The produto!! below then throws, and
                    // the catch treats the code as an unknown article.
                    produto = gson.fromJson(output, type)

                    contexto.binding.lblReferencia.setText(produto!!.referencia.toString())
                    contexto.binding.lblDesignacao.setText(produto!!.designacao.toString())
                    contexto.binding.lblMarca.setText(produto!!.marca.toString())
                    contexto.binding.lblFamilia.setText(produto!!.familia.toString())
                    contexto.binding.lblRef1.setText(produto!!.referencia1.toString())
                    contexto.binding.lblRef2.setText(produto!!.referencia2.toString())
                    contexto.binding.lblRef3.setText(produto!!.referencia3.toString())
                    contexto.binding.lblRef4.setText(produto!!.referencia4.toString())
                    contexto.binding.lblSubFamilia.setText(produto!!.subFamilia.toString())
                    // Cost prices are shown only when verPrecoCusto is the string true. Otherwise
                    // those labels keep whatever they showed before.
                    if(SharedPreference(contexto).getValueString("verPrecoCusto")!! == "true"){
                        contexto.binding.lblPCusto.setText(produto!!.precoCusto.toString())
                        contexto.binding.lblPMedio.setText(produto!!.precoMedio.toString())
                        contexto.binding.lblPUltimo.setText(produto!!.precoUltimo.toString())
                    }
                    contexto.binding.lblPVP1.setText(produto!!.pvp1.toString())
                    contexto.binding.lblPVP2.setText(produto!!.pvp2.toString())
                    contexto.binding.lblPvpComIva.setText(produto!!.pvpComIva.toString())
                    // The counts are shown as whole numbers, so 3.0 shows as 3.
                    contexto.binding.lblRequisicoes.setText(produto!!.requisicoes.toInt().toString())
                    contexto.binding.lblFalta.setText(produto!!.falta.toInt().toString())
                    // Mono is always shown here, and only trataMono's reply hides it.
                    contexto.binding.lblMono.setText("Mono")
                    contexto.binding.lblMono.visibility = View.VISIBLE
                    contexto.binding.janela.visibility = View.VISIBLE
                } catch (e: Exception) {
                    // Hiding janela and qtArmazens clears the previous article, so its data is not
                    // left on screen for a code that was not found.
                    contexto.binding.janela.visibility = View.GONE
                    contexto.binding.qtArmazens.visibility = View.GONE
                    produto = null
                    var toast = Toast.makeText(contexto, "Artigo Inexistente", Toast.LENGTH_LONG)
                    // A toast's view can be null, and then the toast is shown without the red
                    // tint.
                    val view: View? = toast.view
                    if (view != null) {
                        view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(contexto, R.color.btnVermelho)))
                        val text = view.findViewById(android.R.id.message) as TextView
                        text.setTextColor(ContextCompat.getColor(contexto, R.color.fundoLinha1))
                    }
                    toast.show()
                }
            }
            alert.dismiss()
        }
    }

    /**
     * Fetches the article's quantities per warehouse and lists them in qtArmazens.
     */
    class getQuantidadesArmazens(private val contexto: Classificacoes) : AsyncTask<Connection, Void, String>() {
        //Loading personalizado
        val alert = AlertDialog.Builder(contexto).create()

        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection?): String {
            val call = createCall(
                conn[0]!!.nomeFuncao,
                conn[0]!!.parametros,
                conn[0]!!.body)
            var json = "erroRede"
            try{
                json = call.execute().body!!.string()
            }catch (e:Exception){ }
            return json
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            if (output=="erroRede"){
                Toast.makeText(contexto,"Erro de Rede", Toast.LENGTH_LONG).show()
            }else{
                try {
                    // The reply is flattened by removing quotes and square brackets and splitting
                    // on commas, then a TOTAL|0 entry is appended. For example ["a","b"] becomes
                    // a, b, TOTAL|0. A comma inside an entry would split that entry in two.
                    var qts = output!!.replace("\"", "").replace("[","").replace("]","").split(',') + "TOTAL|0"
                    val recyclerView = contexto.findViewById<RecyclerView>(R.id.qtArmazens)
                    // A new layout manager and adapter are set on every reply, which replaces the
                    // previous article's rows.
                    recyclerView.layoutManager = LinearLayoutManager(contexto)
                    contexto.adapter = AdapterClassificacoes(contexto,qts)
                    recyclerView.adapter = contexto.adapter
                    recyclerView?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    produto = null
                    var toast = Toast.makeText(contexto, "Artigo Inexistente", Toast.LENGTH_LONG)
                    val view: View? = toast.view
                    if (view != null) {
                        view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(contexto, R.color.btnVermelho)))
                        val text = view.findViewById(android.R.id.message) as TextView
                        text.setTextColor(ContextCompat.getColor(contexto, R.color.fundoLinha1))
                        contexto.findViewById<RecyclerView>(R.id.qtArmazens).visibility = View.GONE
                    }
                    toast.show()
                }
            }
            alert.dismiss()
        }
    }

    /**
     * Asks whether the code is a Mono article. Only a reply of exactly 0 hides lblMono, and any
     * other reply leaves it visible.
     */
    class trataMono(private val contexto: Classificacoes) : AsyncTask<Connection, Void, String>() {
        //Loading personalizado
        val alert = AlertDialog.Builder(contexto).create()

        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection?): String {
            val call = createCall(
                conn[0]!!.nomeFuncao,
                conn[0]!!.parametros,
                conn[0]!!.body)
            var json = "erroRede"
            try{
                json = call.execute().body!!.string()
            }catch (e:Exception){ }
            return json
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            if (output=="erroRede"){
                Toast.makeText(contexto,"Erro de Rede", Toast.LENGTH_LONG).show()
            }else{
                try {
                    if ("0" == output) {
                        contexto.findViewById<TextView>(R.id.lblMono).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    produto = null
                    var toast = Toast.makeText(contexto, "Artigo Inexistente", Toast.LENGTH_LONG)
                    val view: View? = toast.view
                    if (view != null) {
                        view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(contexto, R.color.btnVermelho)))
                        val text = view.findViewById(android.R.id.message) as TextView
                        text.setTextColor(ContextCompat.getColor(contexto, R.color.fundoLinha1))
                        contexto.findViewById<RecyclerView>(R.id.qtArmazens).visibility = View.GONE
                    }
                    toast.show()
                }
            }
            alert.dismiss()
        }
    }

    /**
     * Fetches the articles equivalent to produto for the operator's warehouse and shows them in a
     * popup list.
     */
    class getEquivalencias(private val contexto: Classificacoes) : AsyncTask<Connection, Void, String>() {
        //Loading personalizado
        val alert = AlertDialog.Builder(contexto).create()

        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection?): String {
            val call = createCall(
                conn[0]!!.nomeFuncao,
                conn[0]!!.parametros,
                conn[0]!!.body)
            var json = "erroRede"
            try{
                json = call.execute().body!!.string()
            }catch (e:Exception){ }
            return json
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            if (output=="erroRede"){
                Toast.makeText(contexto,"Erro de Rede", Toast.LENGTH_LONG).show()
            }else{
                try {
                    val gson = Gson()
                    val type = object : TypeToken<List<ProdutoDto>>() {}.type
                    // A reply that is not a JSON list throws and is ignored by the empty catch, so
                    // no popup appears.
                    val listaProdutos: List<ProdutoDto> = gson.fromJson(output, type)

                    val popup = AlertDialog.Builder(contexto).create()
                    val inflator = LayoutInflater.from(contexto).inflate(R.layout.popup_equivalencias, null)
                    popup.setView(inflator);
                    popup.show()
                    // The popup's RecyclerView lives in the inflated layout, not in the activity,
                    // so it is looked up on inflator.
                    val recyclerView = inflator!!.findViewById<RecyclerView>(R.id.listaArtigos)
                    recyclerView.layoutManager = LinearLayoutManager(contexto)
                    contexto.adapterEquivalencias = AdapterEquivalencias(contexto,listaProdutos)
                    recyclerView.adapter = contexto.adapterEquivalencias

                } catch (e: Exception) {
                }
            }
            alert.dismiss()
        }
    }

    class setClassificacao(private val contexto: Classificacoes) : AsyncTask<Connection, Void, String>() {
        //Loading personalizado
        val alert = AlertDialog.Builder(contexto).create()

        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection?): String {
            val call = createCall(
                conn[0]!!.nomeFuncao,
                conn[0]!!.parametros,
                conn[0]!!.body)
            var json = "erroRede"
            try{
                json = call.execute().body!!.string()
            }catch (e:Exception){ }
            return json
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            if (output=="erroRede"){
                Toast.makeText(contexto,"Erro de Rede", Toast.LENGTH_LONG).show()
            }else{
                try {
                    val gson = Gson()
                } catch (e: Exception) {
                    produto = null
                    var toast = Toast.makeText(contexto, "Artigo Inexistente", Toast.LENGTH_LONG)
                    val view: View? = toast.view
                    if (view != null) {
                        view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(contexto, R.color.btnVermelho)))
                        val text = view.findViewById(android.R.id.message) as TextView
                        text.setTextColor(ContextCompat.getColor(contexto, R.color.fundoLinha1))
                        contexto.findViewById<RecyclerView>(R.id.qtArmazens).visibility = View.GONE
                    }
                    toast.show()
                }
            }
            alert.dismiss()
        }
    }

}
