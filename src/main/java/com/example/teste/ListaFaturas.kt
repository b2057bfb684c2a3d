/*
 * Lists the purchase documents of the user's branch and opens the confirmed one in ConfereCompras.
 * The getCompras task sends "getCompras" with the branch, parses the reply into the file-level
 * faturas list and shows it through AdapterListaFaturas, while the number field filters that list
 * by id. A tap in the list arrives as a "custom-message" broadcast and asks for confirmation
 * before the next screen starts. onStop clears the list and unregisters the receiver, onRestart
 * registers it again, and onResume reloads through btnListar.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ComprasCabDto
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.AsyncTask
import android.os.Bundle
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
import java.lang.reflect.Type
import java.util.Calendar
import unnamed.AdapterListaFaturas

/**
 * File-level so the getCompras task and the search listener share one list; onStop clears it.
 */
private var faturas: MutableList<ComprasCabDto> = mutableListOf()

class ListaFaturas : AppCompatActivity() {
    // Reuses the orders screen layout, so the list, number field and button ids are the same as in
    // ListaEncomendas.
    private lateinit var binding: ActivityListaEncomendasBinding
    var dataAbertura = Calendar.getInstance()
    var adapter: AdapterListaFaturas? = null
    @Suppress("DEPRECATION")
    @SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) //esconder o teclado até ser carregado a view
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //ecrã fica ligado
        super.onCreate(savedInstanceState)
        binding = ActivityListaEncomendasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The branch is the second "|" field of the "armazem" preference; a value without "|"
        // throws here.
        val filial = SharedPreference(this).getValueString("armazem")!!.split("|")[1]
        // The receiver property is initialised when the activity is constructed, before onCreate,
        // so it can be registered here.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("custom-message"))

        //Meter a vista do campo do numero por cima das restantes
        binding.txtNumero.bringToFront()

        //Texto com o operador e o nome do armazem
        var texto = SharedPreference(this).getValueString("operador")!!.split("|")[1]
        // The warehouse name is appended directly after the operator name with no separator.
        texto += SharedPreference(this).getValueString("armazemNome")
        binding.armazem.text = texto


        val list = listOf("filial|".plus(filial))
        val conn = Connection("getCompras", list, null)
        // The initial load; onResume then clicks btnListar, so on first start the list is
        // requested twice.
        getCompras(this).execute(conn)

        binding.btnListar.setOnClickListener {
            val list2 = listOf("filial|".plus(filial))
            val conn2 = Connection("getCompras", list2, null)
            getCompras(this).execute(conn2)
        }

        binding.txtNumero.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(p0: TextView, p1: Int, p2: KeyEvent?): Boolean {
                // Only the Done key is handled; returning false for other actions lets the system
                // process them.
                if(p1 == EditorInfo.IME_ACTION_DONE){
                    val imm:InputMethodManager = p0.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(p0.windowToken, 0)
                    if(!p0.text.equals("")){
                        // Matches the typed text exactly against the printed id of each document.
                        val fatura = faturas.firstOrNull { a -> a.id.toString() == p0.text.toString() }
                        if(fatura != null){
                            // Replaces the shared list with the filtered one; pressing btnListar
                            // restores the full list.
                            faturas = faturas.filter { a -> a.id.toString() == p0.text.toString() }.toMutableList()
                            val recycler = findViewById<RecyclerView>(R.id.listaEncomendas)
                            recycler.layoutManager = LinearLayoutManager(this@ListaFaturas)
                            adapter = AdapterListaFaturas(this@ListaFaturas, faturas)
                            recycler.adapter = adapter
                        }
                        // Cleared whether or not a document matched; with no match the list stays
                        // as it was.
                        p0.setText("")
                        return true
                    }
                    else{
                        return true
                    }
                }
                return false
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Clearing the shared list keeps the search from using data of a stopped screen; the
        // receiver is unregistered so taps are not handled while stopped.
        faturas = mutableListOf()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    override fun onRestart() {
        super.onRestart()
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("custom-message"))
    }

    override fun onResume() {
        super.onResume()
        // Reloads through btnListar's listener each time the screen returns to the front.
        binding.btnListar.performClick()
    }

    //Comunicação entre a lista e a Activity
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            // A missing extra becomes the text "null", because toString on a null String? gives
            // "null" rather than throwing.
            val nrEncomenda = intent?.getStringExtra("item").toString()
            val tipo = intent?.getStringExtra("tipo").toString()
            popupConfirmar(nrEncomenda, tipo)
        }
    }

    @SuppressLint("SetTextI18n")
    fun popupConfirmar(nrEncomenda: String, tipo: String){
        val builder = AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados)
        builder.setTitle("Abrir a Encomenda Nr " + nrEncomenda + "?")
        builder.setPositiveButton(("Sim")) { _, _ ->
            var tipoDoc = tipo
            var tipoDocReal = tipo
            val intent = Intent(this, ConfereCompras::class.java)
            intent.putExtra("tipoDocumento", tipoDoc)
            intent.putExtra("tipoReal", tipoDocReal)
            intent.putExtra("nrEncomenda", nrEncomenda)
            startActivity(intent)
        }
        builder.setNegativeButton(("Não")){_, _ ->}
        val dialog = builder.create()
        dialog.show()
    }

    // Each instance runs once: it shows a loading dialog, fetches the documents, replaces the
    // shared list and rebuilds the RecyclerView adapter.
    class getCompras(contexto_: ListaFaturas): AsyncTask<Connection, Void, String>(){
        private val contexto: ListaFaturas = contexto_
        val alert = AlertDialog.Builder(contexto_).create()
        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            // The default "erroRede" survives when the call or reading the body throws;
            // onPostExecute checks that marker.
            var json = "erroRede"
            try {
                json = call.execute().body!!.string()
            }
            catch (e: Exception){

            }
            return json
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            try {
                val gson = Gson()
                val listType: Type = object : TypeToken<List<ComprasCabDto>>() {}.type
                // The "erroRede" marker is not a JSON list, so parsing throws and jumps to the
                // catch, leaving the previous list in place.
                faturas = gson.fromJson(output, listType)
                val recycler = contexto.findViewById<RecyclerView>(R.id.listaEncomendas)
                recycler.layoutManager = LinearLayoutManager(contexto)
                contexto.adapter = AdapterListaFaturas(contexto, faturas)
                recycler.adapter = contexto.adapter
            }
            catch (e: Exception){
                // Only the network marker shows a toast; any other parse failure leaves the list
                // as it was.
                if(output == "erroRede"){
                    val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                    toast.show()
                }
            }
            // Dismissed on both paths so the non-cancelable loading dialog never stays open.
            alert.dismiss()
        }
    }
}
