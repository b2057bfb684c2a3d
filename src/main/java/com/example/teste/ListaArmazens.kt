/*
 * Lists the available warehouses so the operator can pick a destination one and open
 * EncomendasArmazem with that warehouse's code. onCreate starts a getArmazens task for the
 * "getArmazem" call. The task shows a loading dialog, fetches the JSON on a background thread,
 * parses it into the activity's armazens list, and fills the spinner with every warehouse except
 * the operator's own, whose name it shows as the origin. The choose button looks the selected
 * spinner name up in armazens, so it only leads anywhere after the task has filled that list. The
 * operator's warehouse code is the text before the first "|" of the "armazem" preference.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ArmazemDto
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast
import com.example.teste.databinding.ActivityListaArmazensBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import androidx.appcompat.app.AppCompatActivity
import java.lang.reflect.Type

class ListaArmazens : AppCompatActivity() {
    private lateinit var binding: ActivityListaArmazensBinding
    /**
     * Filled by getArmazens.onPostExecute and empty until the request finishes, so a click on the
     * choose button before then finds no match and does nothing.
     */
    var armazens: List<ArmazemDto> = listOf()
    @SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // These window settings come before super.onCreate and setContentView, because
        // requestWindowFeature only takes effect before content is set.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN) //esconder o teclado até ser carregado a view
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //ecrã fica ligado
        super.onCreate(savedInstanceState)
        binding = ActivityListaArmazensBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val armazem = SharedPreference(this).getValueString("armazem")!!.split("|")[0]

        //Faz chamada ao metodo que busca os armazens disponiveis
        val conn = Connection("getArmazem", null, null)
        // Runs asynchronously: the spinner and origin text are filled later in onPostExecute, not
        // by the time onCreate returns.
        getArmazens(this).execute(conn)

        //Variavel que apresentara as informações sobre o armazem do operador
        var texto = SharedPreference(this).getValueString("operador")!!.split("|")[1]
        if (SharedPreference(this).getValueString("armazemNome") != null)
            texto += SharedPreference(this).getValueString("armazemNome")
        binding.operador.text = texto

        binding.btnEscolher.setOnClickListener { _ ->
            val intent = Intent(this, EncomendasArmazem::class.java)
            // Matches by the name shown in the spinner; if nothing matches (no selection or list
            // not loaded) the click returns without starting the activity, and if two warehouses
            // share a name the first one wins.
            val destino = armazens.firstOrNull { a -> a.nome == binding.positionSpinner.selectedItem }?.codigo ?: return@setOnClickListener
            intent.putExtra("armazemDestino", destino)
            startActivity(intent)
        }
    }

    //Metodo que busca os armazens disponiveis para escolher
    class getArmazens(contexto_: ListaArmazens): AsyncTask<Connection, Void, String>(){
        private val contexto: ListaArmazens = contexto_
        /**
         * Built once per task so onPreExecute shows and onPostExecute dismisses the same dialog
         * instance.
         */
        val alert = AlertDialog.Builder(contexto_).create()
        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }
        /**
         * The default "erroRede" survives when the call or reading the body throws; onPostExecute
         * uses that marker to show the network error toast.
         */
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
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
                val listType: Type = object : TypeToken<List<ArmazemDto>>() {}.type
                // Parsing the "erroRede" marker is not a JSON list, so it throws and control goes
                // to the catch below.
                contexto.armazens = gson.fromJson(output, listType)
                val nomeArmazens: MutableList<String> = mutableListOf()

                //percorre todos os armazens disponiveis e os que nao são os do operador são adicionados na lista a aprensetar
                contexto.armazens.forEach { a ->
                    if(a.codigo != SharedPreference(contexto).getValueString("armazem")!!.split("|")[0].toInt()){
                        nomeArmazens.add(a.nome)
                    }
                }
                //Para escolher o armazem do operador de modo a mostra-lo
                contexto.binding.txtArmazemOrigem.text = contexto.armazens.firstOrNull { a-> a.codigo == SharedPreference(contexto).getValueString("armazem")!!.split("|")[0].toInt() }?.nome

                // Spinner items are the filtered names in server order, which is why the button
                // searches by name instead of by position.
                val adapter = ArrayAdapter(contexto, android.R.layout.simple_spinner_item, nomeArmazens)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                contexto.binding.positionSpinner.adapter = adapter
            }
            catch (e: Exception){
                // Only the network marker shows a toast; any other parse failure leaves the
                // spinner as it was.
                if(output == "erroRede"){
                    val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                    toast.show()
                }
            }
            // Reached on both the success and failure paths, so the loading dialog never stays
            // open.
            alert.dismiss()
        }
    }
}
