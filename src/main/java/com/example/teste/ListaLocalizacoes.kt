/*
 * Lets the operator pick a storage location and then opens the Arrumos screen with it. On creation
 * it shows the user and warehouse in a header and starts getLocalizacoes, which loads the location
 * names in the background behind a blocking loading dialog and feeds them to the autocomplete
 * field. Pressing Enter calls setLocalizacao, which asks the server through escolheLocalizacao
 * whether the typed location exists, and opens Arrumos with it as the "localizacao" extra only
 * when the server confirms. The button path opens Arrumos right away. Both tasks hold the activity
 * and reach back into its views and list when they finish.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.teste.databinding.ActivityListaLocalizacoesBinding
import com.google.gson.Gson
import definicoes.SharedPreference
import okhttp3.Call
import okhttp3.Response
import unnamed.AdapterListaLocalizacoes

class ListaLocalizacoes: AppCompatActivity(){

    /**
     * Holds the names from the last successful getLocalizacoes reply. Each reply replaces the list
     * rather than adding to it, and the autocomplete adapter is built on the new list.
     */
    var listaNomesLocalizacoes:MutableList<String> = mutableListOf();

    private lateinit var binding: ActivityListaLocalizacoesBinding;

    @SuppressLint("WrongThread")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Window setup runs before super.onCreate and setContentView because requestWindowFeature
        // must be called before any content is added to the window.
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.hide();
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.getWindow()
            .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        binding = ActivityListaLocalizacoesBinding.inflate(layoutInflater);
        setContentView(binding.root);

        // The stored operator value must contain a '|', and the text after the first one is shown:
        // "7|op" gives "U: op". A missing key throws at the !!, and a value with no '|' throws at
        // index 1.
        var userName: String = SharedPreference(this).getValueString("operador")!!;
        val userNameFormatado = "U: "+userName.split('|')[1];
        var armazemUtilizador: String;
        // armazemNome goes through toString(), so a missing value prints as the text null instead
        // of throwing.
        armazemUtilizador = "${userNameFormatado} A: ${SharedPreference(this).getValueString("armazemNome").toString()}";
        binding.armazemListaLocalizacoes.setText(armazemUtilizador);

        //Obter lista de Localizacoes
        var conn = Connection("getLocalizacoes",null, null);
        // The call returns at once. The suggestion list stays empty until getLocalizacoes sets the
        // adapter in onPostExecute.
        getLocalizacoes(this).execute(conn); // Aceder a lista de localizacoes existentes

        binding.txtListaLocalizacao.requestFocus();

        binding.txtListaLocalizacao.setOnKeyListener(object: View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // On Enter key-up this returns true, which consumes the event. Every other key
                // passes through.
                if (event.action === KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {

                    val codigoLidoLocalizacoes: String = binding.txtListaLocalizacao.text.toString();

                    if (!(codigoLidoLocalizacoes == "")) {
                    }
                    return true
                }
                return false
            }
        })

        // This button does not ask the server whether the location exists. Any non-empty text goes
        // to Arrumos as typed, while Enter goes through the server check in setLocalizacao.
        binding.btnEscolherLocalizacao.setOnClickListener {

            val intent = Intent(this, Arrumos::class.java);
            var localizacaoEscolhida: String = binding.txtListaLocalizacao.text.toString();

            if(localizacaoEscolhida != "") {
                intent.putExtra("localizacao", localizacaoEscolhida);
                startActivity(intent);
            }else{
                val toast =
                    Toast.makeText(this, "Por favor escolha uma localizacao", Toast.LENGTH_LONG);
                // toast.view can be null. In that case the red colours are skipped and the toast
                // keeps its default look.
                val toastViewCodigo = toast.view;
                if (toastViewCodigo != null) {
                    toastViewCodigo.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.btnVermelho
                        )
                    );
                    val text = toastViewCodigo.findViewById(android.R.id.message) as TextView;
                    text.setTextColor(ContextCompat.getColor(this, R.color.fundoLinha1));
                }
                toast.show();
            }
        }

            // Substitui o listener anterior: ao carregar em Enter valida a localizacao escolhida
            binding.txtListaLocalizacao.setOnKeyListener(object: View.OnKeyListener {
                // Returns false even on Enter, so the key event is not consumed and the view still
                // handles it itself.
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    if (event.action === KeyEvent.ACTION_UP  && keyCode == KeyEvent.KEYCODE_ENTER) {


                        setLocalizacao();
                    }
                    return false
                }
            })
    }

    /**
     * Sends the typed text to verificaLocalizacoes as a single "localizacao|<text>" parameter.
     * Opening Arrumos is left to escolheLocalizacao. Empty text shows only the red warning toast
     * and sends no request.
     */
    public fun setLocalizacao(){

        if (!(binding.txtListaLocalizacao.text.toString() == "")) {
            val localizacaoSelecionada = binding.txtListaLocalizacao.text.toString();

            val params =
                "localizacao|" + localizacaoSelecionada;
            var conn = Connection("verificaLocalizacoes",listOf<String>(params), null);
            // Arrumos is started by escolheLocalizacao once the server confirms the location.
            escolheLocalizacao(this, localizacaoSelecionada).execute(conn);

        } else {

            val toast =
                Toast.makeText(this, "Por favor escolha uma localizacao", Toast.LENGTH_LONG);
            val toastViewCodigo = toast.view;
            if (toastViewCodigo != null) {
                toastViewCodigo.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.btnVermelho
                    )
                );
                val text = toastViewCodigo.findViewById(android.R.id.message) as TextView;
                text.setTextColor(ContextCompat.getColor(this, R.color.fundoLinha1));
            }
            toast.show();
        }
    }

     var adapter: AdapterListaLocalizacoes? = null

    @Suppress("DEPRECATION")
    @SuppressLint("StaticFieldLeak")
        public class getLocalizacoes(contexto_:ListaLocalizacoes) : AsyncTask<Connection, Void, String>() {


            private val contexto: ListaLocalizacoes = contexto_;
            /**
             * Created when the task is built, so onPreExecute and onPostExecute work on the same
             * dialog.
             */
            val alert = AlertDialog.Builder(contexto_).create()

            @Deprecated("Deprecated in Java")
            override fun onPreExecute() {
                super.onPreExecute()

                //Inflar o alerta de aguarde
                val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
                alert.setView(inflator)
                alert.setCancelable(false)
                alert.show()
            }

            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg conn: Connection): String {

                val call: Call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body);

                var response: Response;


                // The result stays "erroRede" if execute throws or the body is missing, because
                // the !! failure is caught as well.
                var json: String = "erroRede";
                try {
                    // Get Server Response
                    response = call.execute() // Resposta do servidor

                    json = response.body!!.string();

                } catch (e: Exception) {

                }

                return json;

            }

            @Deprecated("Deprecated in Java")
            override fun onPostExecute(output: String?) {
                super.onPostExecute(output)

                // recebe o resultado da função

                if (output == "erroRede") {

                    val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                    toast.show()
                } else try {

                    // Popular validar e a popular os inputs
                    val gson = Gson();
                    // Expects a JSON array of strings, e.g. ["A01","A02"]; any other reply
                    // shows the network error below.
                    val result =
                        gson.fromJson(output, Array<String>::class.java);

                    // Replaces the activity's list, and the adapter below is built on this new
                    // list.
                    contexto.listaNomesLocalizacoes = result.toMutableList();

                    val txtLocalizacoes =
                        contexto.findViewById(
                            R.id.txtListaLocalizacao
                        ) as AutoCompleteTextView;

                    val adapterLocalizacoes: ArrayAdapter<String> =
                        ArrayAdapter<String>(
                            contexto,
                            android.R.layout.simple_dropdown_item_1line,
                            contexto.listaNomesLocalizacoes
                        );

                    txtLocalizacoes.setAdapter(adapterLocalizacoes);
                } catch (e: Exception) {
                    Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG).show()
                }
                // Runs after the error toast and after the parse attempt alike, so the loading
                // dialog goes away once any reply or failure arrives.
                alert.dismiss();
            }
        }

    @Suppress("DEPRECATION")
    @SuppressLint("StaticFieldLeak")
    public class escolheLocalizacao(contexto_:ListaLocalizacoes, private val localizacao: String) : AsyncTask<Connection, Void, String>() {


        private val contexto: ListaLocalizacoes = contexto_;
        val alert = AlertDialog.Builder(contexto_).create()

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {

            val call: Call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body);

            var response: Response;


            // Uses the same failure rule as getLocalizacoes: any exception leaves "erroRede" as
            // the result.
            var json: String = "erroRede";
            try {
                // Get Server Response
                response = call.execute() // Resposta do servidor

                json = response.body!!.string();

            } catch (e: Exception) {

            }

            return json;

        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            // Only a body that is exactly the text true counts as a match. Any other reply,
            // including an empty one, shows Localização Inexistente.
            if (output == "true") {
                val intent = Intent(
                    contexto,
                    Arrumos::class.java
                )

                intent.putExtra(
                    "localizacao",
                    localizacao
                )
                contexto.startActivity(intent);
            } else if (output == "erroRede") {
                Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(contexto, "Localização Inexistente", Toast.LENGTH_LONG).show()
            }
        }
    }
}
