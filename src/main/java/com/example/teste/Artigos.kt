package com.example.teste

import Connection.Connection
import Connection.createCall

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.teste.databinding.ActivityArtigosBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import Model.ProdutoDto

import okhttp3.Call
import okhttp3.Response

import unnamed.MyRecyclerViewAdapter

class Artigos : AppCompatActivity() {

    var adapter: MyRecyclerViewAdapter? = null

    // variavel binding
    private lateinit var binding: ActivityArtigosBinding

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        super.onCreate(savedInstanceState)

        // inicia binding com layout
        binding = ActivityArtigosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // define o que é pesquisado baseado nas strings passadas
        // Each extra is null when the caller didn't set it, which is why every check below uses
        // isNullOrEmpty.
        val pesquisa = intent.getStringExtra("pesquisa")
        val ref = intent.getStringExtra("referencia")
        val marca = intent.getStringExtra("marca")
        val design = intent.getStringExtra("designacao")

        // With no filter at all the full list comes from getPneus; any single non-empty extra
        // switches to the pesquisa call instead.
        if (pesquisa.isNullOrEmpty() && ref.isNullOrEmpty() && marca.isNullOrEmpty() && design.isNullOrEmpty()) {
            // função a ser chamada (get... ,set...)
            val conn = Connection("getPneus", null , null)

            // lança a chamada
            getProdutos(this).execute(conn)
        } else {
            // Builds "ref-marca-designacao" with both dashes always present, so empty fields keep
            // their slot: only marca "X" gives "-X-", all empty gives "--".
            var termos = ""

            if (!ref.isNullOrEmpty()) {
                termos += ref
                binding.txtPesquisaRef.setText(ref)
            }

            termos += "-"

            if (!marca.isNullOrEmpty()) {
                termos += marca
                binding.txtPesquisaMarca.setText(marca)
            }

            termos += "-"

            if (!design.isNullOrEmpty()) {
                termos += design
                binding.txtPesquisaDes.setText(design)
            }

            val valorPesquisa: String = if (!pesquisa.isNullOrEmpty()) {
                // pesquisa() stored '+' as '-', so the field shows the text as typed while the raw
                // dashed value is what gets sent.
                binding.txtPesquisa.setText(pesquisa.replace('-', '+'))
                pesquisa
            } else ""

            // Each parameter is "name|value"; an empty value still sends the key, e.g.
            // "pesquisa|".
            val lista = listOf("pesquisa|$valorPesquisa", "termos|$termos")

            // função a ser chamada (get... ,set...)
            val conn = Connection("pesquisa", lista , null)

            // lança a chamada
            getProdutos(this).execute(conn)
        }

        // Clearing just reopens this screen without extras, which takes the unfiltered branch
        // above.
        binding.btnLimpar.setOnClickListener {
            val intent = Intent(this, Artigos::class.java)
            startActivity(intent)
            finish()
        }

        // Done on any of the four fields hides the keyboard and runs the same combined search over
        // all four fields.
        binding.txtPesquisa.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                pesquisa()
                true
            } else {
                false
            }
        }

        binding.txtPesquisaDes.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                pesquisa()
                true
            } else {
                false
            }
        }

        binding.txtPesquisaMarca.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                pesquisa()
                true
            } else {
                false
            }
        }

        binding.txtPesquisaRef.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                pesquisa()
                true
            } else {
                false
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 marks a barcode scan result; idArtigo and codigo come back in the
        // returned Intent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // toString() turns a missing idArtigo into the text "null" rather than failing.
            val id: String = data!!.getStringExtra("idArtigo").toString()
            val resultadoQR = data.getStringExtra("codigo")
            val lista = listOf("idArtigo|$id","codBarras|$resultadoQR")
            val conn = Connection("setAdicionaCodBarras", lista, null)

            // The toast below appears right away, whatever the outcome of this background call.
            adicionaCB().execute(conn)

            val toast = Toast.makeText(this, "Adicionado: $resultadoQR", Toast.LENGTH_LONG)
            // toast.view can be null on newer Android versions, so the colour changes apply only
            // when a view exists.
            val toastView: View? = toast.view
            if (toastView != null) {
                toastView.background.setColorFilter(ContextCompat.getColor(this, R.color.btnVerde), PorterDuff.Mode.SRC_IN)

                val text: TextView = toastView.findViewById(android.R.id.message)
                text.setTextColor(ContextCompat.getColor(this,R.color.btnVermelho))
            }
            toast.show()
        }
    }

    @Suppress("DEPRECATION")
    class adicionaCB () : AsyncTask<Connection, Void, String>() {
        override fun doInBackground(vararg parameters: Connection): String? {
            // Only the first Connection passed to execute() is used.
            val call: Call = createCall(parameters[0].nomeFuncao, parameters[0].parametros, parameters[0].body)

            // Synchronous call, which is why it must stay in doInBackground and off the main
            // thread. A network failure or an empty body leaves "erroRede"; the HTTP status is not
            // checked.
            var output = "erroRede"
            try {
                val saida: Response = call.execute()
                output = saida.body!!.string()
            } catch (_: Exception) {}

            return output
        }
    }

    // trabalho em segundo plano -> background
    // utilização do AsyncTask(depreecated) permite criar e correr uma thread com objetivo
    // de não travar a app durante a mesma
    @Suppress("DEPRECATION")
    class getProdutos(private val contexto: Artigos) : AsyncTask<Connection, Void, String>() {

        // background
        // utilização do okhtppt para criar uma chamada para o servidor
        override fun doInBackground(vararg parameters: Connection): String? {
            // cria uma variavel de tipo chamada call utilizada para chamar a função http à API
            val call: Call = createCall(parameters[0].nomeFuncao, parameters[0].parametros, parameters[0].body)

            // var saida do tipo resposta
            // execute -> sincrone call
            var output = "erroRede"
            try {
                val saida: Response = call.execute()

                // lê a resposta
                output = saida.body!!.string()
            } catch (_: Exception) {}

            // retorna para o onPostExecute
            return output
        }

        // onPostExecute
        // funcao chamada na thread principal depois do trabalho em background
        // este metodo é para mexer nos componentes
        override fun onPostExecute(output: String?) {
            // Runs on the main thread, so touching views is allowed here.
            super.onPostExecute(output)
            if (output == "erroRede") {
                Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG).show()
                return
            }

            // variavel que vai dar acesso à lista
            val recyclerView: RecyclerView = contexto.findViewById(R.id.listaArtigos)

            // adiciona um gerenciador de layout
            recyclerView.layoutManager = LinearLayoutManager(contexto)

            // Expects the body to be a JSON array of ProdutoDto; any other shape makes fromJson
            // throw.
            val gson: Gson = Gson()
            // converte a String recebida em lista, através do list-type
            val lista : List<ProdutoDto> = gson.fromJson(output, object : TypeToken<List<ProdutoDto>>() {}.type)

            // utiliza o customAdapter para fazer os componentes
            contexto.adapter = MyRecyclerViewAdapter(contexto, lista)

            // adiciona os items da lista ao recycler view
            recyclerView.adapter = contexto.adapter


        }
    }

    // redireciona para a pesquisa
    fun pesquisa() {
        // A search restarts this same activity with the filters as extras, and onCreate builds the
        // request from them.
        val intent = Intent(this, Artigos::class.java)
        val p = binding.txtPesquisa.text.toString()
        val m = binding.txtPesquisaMarca.text.toString()
        val d = binding.txtPesquisaDes.text.toString()
        val r = binding.txtPesquisaRef.text.toString()

        // Stays true only when all four fields are empty, and then nothing happens.
        var validar = true

        if (p.isNotEmpty()) {
            // Dashes are swapped for '+' on the way out and back to '-' on display, keeping the
            // '-' form of the text in the extra.
            intent.putExtra("pesquisa", p.replace('+', '-'))
            validar = false
        }

        if (m.isNotEmpty()) {
            intent.putExtra("marca", m)
            validar = false
        }

        if (d.isNotEmpty()) {
            intent.putExtra("designacao", d)
            validar = false
        }

        if (r.isNotEmpty()) {
            intent.putExtra("referencia", r)
            validar = false
        }

        if (!validar) {
            intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            startActivity(intent)
            // finish() drops the current instance so searches don't pile up on the back stack.
            finish()
        }
    }
}
