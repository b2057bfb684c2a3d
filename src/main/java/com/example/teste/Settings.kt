/*
 * Settings screen where the user picks a warehouse and a printer. onCreate starts two background
 * tasks that load the warehouse list and the printer list. Each task shows a non-cancelable
 * loading dialog until its result fills a spinner. The results are kept in file-level lists that
 * both the tasks and the save button use. Saving writes the warehouse as "codigo|filial", its
 * abbreviation under "armazemNome" and the printer under "impressora", then closes the screen.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ArmazemDto
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.teste.databinding.ActivitySettingsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import okhttp3.Call
import okhttp3.Response

/**global que contem o url da aplicação*/
private var url: String = ""

/**lista de armazens*/
private var armazens: MutableList<ArmazemDto> = ArrayList()

/**
 * getImpressora replaces this list with the parsed names and uses it directly as the printer
 * spinner's data.
 */
private var impressoras: MutableList<String> = ArrayList()

class Settings : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {

        //bloquear a rotação do ecrã
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //tirar a action bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The !! assumes the theme provides a support action bar.
        supportActionBar!!.hide() //hide the title bar
        //esconder o teclado
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        //manter o ecrã sempre ligado
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Window features must be requested before super.onCreate and setContentView.
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //getArmazem

        var connection = Connection("getArmazem", null, null)
        getArmazens(this).execute(connection)

        connection = Connection("getImpressoras", null, null)
        // Both tasks show their dialogs at once when execute is called. With AsyncTask's default
        // serial executor, the printer request runs after the warehouse request.
        getImpressora(this).execute(connection)


        binding.btnGuardar.setOnClickListener {
            // The warehouse is found by its display name, so when two share a name the first wins.
            // With an empty list or no selection nothing is found, and the warehouse keys keep
            // their earlier values.
            val armazem = armazens.firstOrNull { it.nome == binding.positionSpinner.selectedItem }

            val temp = SharedPreference(this@Settings)
            if (armazem != null) {
                // The saved value is codigo, then '|', then filial. The menu screen checks this
                // key before opening order screens.
                temp.save("armazem", armazem.codigo.toString() + "|" + armazem.filial)
                temp.save("armazemNome", armazem.abreviatura)
            }
            // The printer is saved only when the spinner has a selection.
            binding.spinnerImpressora.selectedItem?.let { temp.save("impressora", it.toString()) }

            // Closing returns to Menu, whose onResume shows the new warehouse abbreviation.
            finish()
        }


    }

    class getArmazens(c: Settings) : AsyncTask<Connection, Void, String>() {
        private val contexto = c
        /**
         * The dialog is built when the task is constructed, so the task must be created on the UI
         * thread while the activity is alive.
         */
        val alert: AlertDialog = AlertDialog.Builder(contexto).create()

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()

            val inflater = LayoutInflater.from(contexto).inflate(R.layout.loading, null)


            alert.setView(inflater)
            alert.setCancelable(false)
            alert.show()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg connections: Connection): String {

            val call: Call =
                createCall(connections[0].nomeFuncao, connections[0].parametros, connections[0].body)
            var json: String = "erroRede"
            try {
                val respond: Response = call.execute()
                val body = respond.body
                json = body!!.string()

            } catch (_: Exception) {

            }


            // Returns "erroRede" on any network failure or missing body, which onPostExecute then
            // treats as a network error.
            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            try {
                val gson = Gson()
                // A failure string such as "erroRede" does not parse as a list, so it falls into
                // the catch below.
                armazens =
                    gson.fromJson(output, object : TypeToken<List<ArmazemDto>>() {}.type)
                val lista: MutableList<String> = ArrayList()

                // Names are added in the same order as the warehouse list, so each spinner
                // position matches an entry there.
                for (i in armazens) {
                    lista.add(i.nome)
                }

                //Criar um ArrayAdapter usando um array de string e um layout de spinner
                val adapter = ArrayAdapter(contexto, android.R.layout.simple_spinner_item, lista)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                //aplique o adaptador no spinner
                contexto.binding.positionSpinner.adapter = adapter
            } catch (e: Exception) {
                // Only the network marker shows a toast; other parse failures leave the spinner
                // empty without a message.
                if (output == "erroRede") {
                    val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                    toast.show()
                }
            }
            // The dialog is dismissed whether parsing worked or failed, so the screen is never
            // left blocked.
            alert.dismiss()
        }

    }

    class getImpressora(c: Settings) : AsyncTask<Connection, Void, String>() {
        private val contexto = c
        val alert: AlertDialog = AlertDialog.Builder(contexto).create()

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()

            val inflater = LayoutInflater.from(contexto).inflate(R.layout.loading, null)


            alert.setView(inflater)
            alert.setCancelable(false)
            alert.show()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg connections: Connection): String {

            val call: Call =
                createCall(connections[0].nomeFuncao, connections[0].parametros, connections[0].body)
            var json: String = "erroRede"
            try {
                val respond: Response = call.execute()
                val body = respond.body
                json = body!!.string()

            } catch (_: Exception) {
            }


            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            try {
                val gson = Gson()
                impressoras =
                    gson.fromJson(output, object : TypeToken<List<String>>() {}.type)

                //Criar um ArrayAdapter usando um array de string e um layout de spinner
                val adapter = ArrayAdapter(contexto, android.R.layout.simple_spinner_item, impressoras)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                //aplique o adaptador no spinner
                contexto.binding.spinnerImpressora.adapter = adapter
            } catch (e: Exception) {
                if (output == "erroRede") {
                    val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                    toast.show()
                }
            }
            // Dismissed after both success and failure, as in getArmazens.
            alert.dismiss()
        }

    }
}
