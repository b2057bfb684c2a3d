/*
 * Main menu screen that shows the logged-in operator with the chosen warehouse abbreviation and
 * sends each button to another activity. The order, classification and customer-order buttons
 * require a warehouse saved under "armazem" and otherwise show a red-tinted toast that points to
 * the settings. The settings button opens Settings only when camera permission is already granted.
 * At the end of onCreate a background task fetches the "verPrecoCusto" value for the operator
 * number and stores the raw response text, and onResume rebuilds the operator label so a warehouse
 * chosen in Settings shows on return.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.teste.databinding.ActivityMenuBinding
import definicoes.SharedPreference
import okhttp3.Call
import okhttp3.Response

class Menu : AppCompatActivity() {
    /**
     * Inflated in onCreate; onResume also reads it, which works because the lifecycle always runs
     * onCreate first.
     */
    private lateinit var binding: ActivityMenuBinding

@Suppress("DEPRECATION")
override fun onCreate(savedInstanceState: Bundle?) {
        //bloquear a rotação do ecrã
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //tirar a action bar
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The !! assumes the activity theme provides a support action bar; without one this line
        // throws.
        supportActionBar!!.hide() //hide the title bar
        //manter o ecrã sempre ligado
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Window features are requested before super.onCreate and setContentView because
        // requestWindowFeature must run before any content is set.
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Função que vai buscar o nome do utilizador atualmente logado na App
        var operador = SharedPreference(this).getValueString("operador")!!.split('|')[1]
        // The "operador" value is stored as "number|name", so "7|OPER" gives numUser "7" and the
        // label "OPER". A missing value fails on !!, and a value without '|' fails on the index
        // [1] above.
        val numUser = SharedPreference(this).getValueString("operador")!!.split('|')[0]
        // The abbreviation is appended with no separator, so "OPER" plus "ARM1" shows as
        // "OPERARM1".
        val temp = SharedPreference(this@Menu).getValueString("armazemNome")
        if (temp != null) {
            operador += SharedPreference(this@Menu).getValueString("armazemNome")
        }
        binding.operador.text = operador

        // Creating an order needs a saved warehouse; the empty "pesquisa" extra starts
        // CriaEncomenda with no search text.
        binding.btnCriaEncomenda.setOnClickListener {
            val armazem = SharedPreference(this@Menu).getValueString("armazem")
            if (armazem != null) {
                val intent = Intent(this, CriaEncomenda::class.java)
                intent.putExtra("pesquisa", "");
                startActivity(intent)
            } else {
                val toaster = Toast.makeText(
                    this@Menu,
                    "Por favor selecione um Armazém, isto pode ser feito nas definições",
                    Toast.LENGTH_LONG
                )
                // Toast.view may be null on newer Android versions; in that case the styling is
                // skipped and the toast shows with default colours.
                val view = toaster.view
                if (view != null) {
                    view.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@Menu, R.color.btnVermelho
                        )
                    )
                    // android.R.id.message is the TextView inside the platform's default toast
                    // layout.
                    val text = view.findViewById(android.R.id.message) as TextView
                    text.setTextColor(ContextCompat.getColor(this@Menu, R.color.fundoLinha1))
                }

                toaster.show()
            }

        }

        binding.btnDefinicoes.setOnClickListener{

            // Only CAMERA is checked, but CAMERA and POST_NOTIFICATIONS are both requested with
            // code 123. This activity handles no permission result, so after granting the user
            // must tap again to reach Settings.
            if (ContextCompat.checkSelfPermission(
                    this@Menu,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@Menu,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS),
                    123
                )
            } else {
                val intent = Intent(this, Settings::class.java)
                intent.putExtra("pesquisa", "");
                startActivity(intent)
            }
        }

        binding.btnInventario.setOnClickListener{
            val intent = Intent(this, Inventario::class.java)
            startActivity(intent)
        }
        // Classifications use the same warehouse check and red toast as order creation.
        binding.btnArtigosClassificacoes.setOnClickListener {
            val armazem = SharedPreference(this@Menu).getValueString("armazem")

            if (armazem != null) {
                val intent = Intent(this, Classificacoes::class.java)
                startActivity(intent)
            } else {
                val toaster = Toast.makeText(
                    this@Menu,
                    "Por favor selecione um Armazém, isto pode ser feito nas definições!",
                    Toast.LENGTH_LONG
                )
                val view = toaster.view
                if (view != null) {
                    view.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@Menu, R.color.btnVermelho
                        )
                    )
                    val text = view.findViewById(android.R.id.message) as TextView
                    text.setTextColor(ContextCompat.getColor(this@Menu, R.color.fundoLinha1))
                }

                toaster.show()
            }
        }
        binding.btnArtigos.setOnClickListener {
            val intent = Intent(this, Localizacoes::class.java)
            startActivity(intent)
        }
        binding.btnEtiquetas.setOnClickListener{
            val intent = Intent(this, Etiquetas::class.java)
            startActivity(intent)
        }
        // The "tipoDocumento" extra "C" opens ListaEncomendas in customer mode, and only once a
        // warehouse is saved.
        binding.btnListaEnc.setOnClickListener {

            val armazem = SharedPreference(this@Menu).getValueString("armazem")

            if (armazem != null) {
                val intent = Intent(this, ListaEncomendas::class.java)
                intent.putExtra("tipoDocumento", "C");
                startActivity(intent)
            } else {
                val toaster = Toast.makeText(
                    this@Menu,
                    "Por favor selecione um Armazém, isto pode ser feito nas definições!",
                    Toast.LENGTH_LONG
                )
                val view = toaster.view
                if (view != null) {
                    view.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@Menu, R.color.btnVermelho
                        )
                    )
                    val text = view.findViewById(android.R.id.message) as TextView
                    text.setTextColor(ContextCompat.getColor(this@Menu, R.color.fundoLinha1))
                }

                toaster.show()
            }

        }

        binding.btnListaFatura.setOnClickListener{
            val intent = Intent(this, ListaFaturas::class.java)
            startActivity(intent)
        }

        // The same ListaEncomendas screen opens in supplier mode with "F", and this path skips the
        // warehouse check.
        binding.btnListaEncForn.setOnClickListener {
            val intent = Intent(this, ListaEncomendas::class.java)
            intent.putExtra("tipoDocumento", "F");
            startActivity(intent)
        }

        binding.btnEncomendasArmazem.setOnClickListener {
            val intent = Intent(this, ListaArmazens::class.java)
            startActivity(intent)
        }

        binding.btnArrumos.setOnClickListener {
            val intent = Intent(this@Menu, ListaLocalizacoes::class.java)

            startActivity(intent)
        }

        // Parameters are passed as "key|value" strings, so an operator number of 7 sends
        // "operador|7".
        val listSTR = listOf("operador|$numUser")
        val connection = Connection("verPrecoCusto", listSTR, null)
        // The task keeps a reference to this activity so onPostExecute can write to its
        // SharedPreference.
        verPrecosCusto(this).execute(connection)
    }

    /**
     * Runs the request off the UI thread and stores the result on the UI thread.
     */
    class verPrecosCusto(c: Menu) : AsyncTask<Connection, Void, String>() {
        val contexto: Menu = c

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg connections: Connection): String {

            val call: Call =
                createCall(connections[0].nomeFuncao, connections[0].parametros, connections[0].body)
            // "erroRede" is the value returned when any step of the request fails.
            var json = "erroRede"
            try {
                val response: Response = call.execute()
                val body =
                    response.body

                // The !! sits inside the try, so a missing body also leaves json as "erroRede".
                json = body!!.string()
            } catch (_: Exception) {
            }
            return json
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(s: String?) {

            val temp = SharedPreference(contexto)
            // s is never null because doInBackground always returns a string. Whatever came back
            // is saved, including "erroRede" after a failure.
            temp.save("verPrecoCusto", s!!)

            super.onPostExecute(s)
        }

    }

    override fun onResume() {
        super.onResume()
        // Repeats the label logic from onCreate so that a warehouse saved in Settings appears when
        // this screen comes back to the front.
        var operador = SharedPreference(this).getValueString("operador")!!.split('|')[1]
        val temp = SharedPreference(this@Menu).getValueString("armazemNome")
        if (temp != null) {
            operador += SharedPreference(this@Menu).getValueString("armazemNome")
        }
        binding.operador.text = operador
    }
}
