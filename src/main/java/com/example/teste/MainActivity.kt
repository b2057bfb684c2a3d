/*
 * Runs a login screen: the typed password goes through the top-level Encripta chain and is sent as
 * a "chave|" parameter to a remote getUser call. When the reply parses as a UserDto, its number
 * and name are stored under "operador" and Menu opens. Both network calls are AsyncTask subclasses
 * that hold the activity, so their onPostExecute runs on the UI thread and uses its binding and
 * Toasts. The same action also sends the device's ANDROID_ID to validaLicenciamento. Encripta
 * chains binario, xora and decimale: each char becomes bits, every bit is flipped, and the bits
 * are regrouped into windows-1252 characters.
 */
@file:JvmName("MainActivityKt")

package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.UserDto
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Settings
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
import androidx.core.content.ContextCompat
import com.example.teste.databinding.ActivityMainBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import java.nio.charset.Charset
import kotlin.math.pow

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Fetches the user for a scrambled password, shows a blocking loading dialog while running,
     * and maps the reply to a stored operator or a Toast.
     */
    class getUser(contexto_: MainActivity) : AsyncTask<Connection, Void, String>() {
        private val contexto: MainActivity = contexto_
        /**
         * Built when the task is constructed, so the task must be created on the UI thread;
         * onPreExecute shows this same dialog and onPostExecute dismisses it.
         */
        val alert = AlertDialog.Builder(contexto_).create()
        override fun onPreExecute() {
            super.onPreExecute()

            // criação do Diálogo de Loading do processo
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            // Not cancelable, so only the dismiss at the end of onPostExecute removes it; every
            // path through onPostExecute reaches that dismiss.
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            // Sentinel kept when the call throws or the body is null, so onPostExecute can tell a
            // network failure from a bad reply.
            var json: String = "erroRede"

            try{
                val response = call.execute()
                json = response.body!!.string()
            }catch (e: Exception){
                // Não Faz nada, na função onPostExecute verifica o erro de rede.
            }

            return json
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            val gson = Gson()

            // Atribui na variável user os dados recebidos da API.
            try {
                val userType = object : TypeToken<UserDto>() {}.type
                // A body that is not a UserDto object, including the "erroRede" sentinel, throws
                // here and skips the save and the navigation.
                val user: UserDto = gson.fromJson(output, userType)

                // se os dados retornarem informações esta injecta numero e nome do utilizador na sharedoference
                val temp = SharedPreference(contexto)
                // Stored as number and name joined by a pipe, e.g. number 12 and name Ana give
                // "12|Ana".
                val operador = user.numero.toString()+"|"+user.nome
                temp.save("operador", operador)

                // chama a proxima activity.
                contexto.newActivity()
            }
            // se ocorre erros ele apresenta aqui.
            catch(e: Exception)
            {
                // se ocorrer erro de rede então ele exibe.
                if(output=="erroRede"){
                    val txtError = "Erro de Rede"

                    val toast = Toast.makeText(contexto, txtError, Toast.LENGTH_LONG)
                    toast.show()
                }else{
                    val txtError = "Utilizador Inexistente"

                    val toast = Toast.makeText(contexto, txtError, Toast.LENGTH_LONG)
                    toast.show()
                }
            }

            // retira o diálogo de Loading da tela.
            alert.dismiss()
        }

    }

    /**
     * Asks the server whether this device's key is licensed; only the literal body "true" counts
     * as licensed.
     */
    class validaLicenciamento(contexto_: MainActivity): AsyncTask<Connection, Void, String>() {

        val contexto = contexto_

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            // Unlike getUser, no try wraps this call, so a network error here does not fall back
            // to a sentinel.
            val execute = call.execute()
            val response= execute.body!!.string()
            return response
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            if(result!! == "true") {
                // On the editor-action path the password field is already cleared before this task
                // starts, so this branch only runs if the field holds text again when the reply
                // arrives.
                if (contexto.binding.txtPassword.text.toString() != "") {
                    // Encripta Password
                    val pw = Encripta(contexto.binding.txtPassword.text.toString())
                    contexto.binding.txtPassword.setText("")
                    val params = listOf<String>("chave|" + pw)
                    val connection = Connection("getUser", params, null)

                    try {
                        getUser(contexto).execute(connection)
                    }
                    catch (e: Exception) {
                        val toast = Toast.makeText(contexto, "Utilizador Inexistente", Toast.LENGTH_LONG)
                        toast.show()
                    }
                }
            }else{
                val toast = Toast.makeText(contexto,"Este dispositivo não foi Lincenciado!", Toast.LENGTH_LONG)
                // The toast may have no view, in which case it is shown without the red tint and
                // text color.
                val view = toast.view
                if (view != null) {
                    view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(contexto, R.color.btnVermelho))
                    val text = view.findViewById<View>(android.R.id.message) as TextView
                    text.setTextColor(ContextCompat.getColor(contexto, R.color.fundoLinha1))
                }
                toast.show()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation, the title feature and the window flag are set before super.onCreate and
        // setContentView, because requestWindowFeature must come before content is set.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Read once; the logo click and the licensing call both reuse this value.
        var chaveUnica = getDeviceId(this)
        setContentView(binding.root)

        binding.logo.setOnClickListener(){
            binding.txtChaveUnica.setText(chaveUnica)
        }

        binding.txtPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is handled; returning false for other actions lets the
                // default handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // O comando abaixo está a ocultar o teclado do celular
                    val imm =
                        v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)

                    // Neste if abaixo fazemos a verificação se o campo não esta vazio
                    if (v.text.toString() != "") {

                        // Encripta Password
                        val pw = Encripta(binding.txtPassword.text.toString())
                        // Cleared right after scrambling, so the plain text does not stay in the
                        // field.
                        binding.txtPassword.setText("")
                        // cria a lista de parâmetros
                        val params = listOf<String>("chave|" + pw)

                        // atribui a função que quer chamar da web service, bem como a lista de parâmetros
                        val connection = Connection("getUser", params, null)

                        try {
                            // executa a web service, passando como parâmetro da função a lista de parâmetros.
                            // após a execução ele executa o onPostExecute da função getUser.
                            getUser(this@MainActivity).execute(connection)
                        }
                        catch (e: Exception) {
                            val toast = Toast.makeText(this@MainActivity, "Utilizador Inexistente", Toast.LENGTH_LONG)
                            toast.show()
                        }

                        val paramsChaveUnica = listOf<String>("chaveUnica|"+chaveUnica)
                        val connect = Connection("validaLicenciamento", paramsChaveUnica, null)
                        validaLicenciamento(this@MainActivity).execute(connect)
                    }

                    // Returning true consumes the Done action even when the field was empty.
                    return true
                } else {
                    return false
                }
            }
        })

        val activity: MainActivity = this

        binding.btnURL.setOnClickListener(){
            activity.popupURL()
        }

    }

    fun popupURL(){

        // Inflate the custom layout
        val inflator = LayoutInflater.from(this).inflate(R.layout.popup_url, null)

        val alert = AlertDialog.Builder(this, R.style.AlertTerminar)
        val temp = SharedPreference(this)

        // Colocando um título a mensagem
        alert.setTitle("URL")
        // carregando View customizada no Dialogo
        alert.setView(inflator)

        val txtURL = inflator.findViewById<EditText>(R.id.txtURL)
        // Prefills the field with the saved URL; when nothing is saved the field starts empty.
        val URL = temp.getValueString("URL")
        if (URL != null) {
            txtURL.setText(URL)
        }

        txtURL.clearFocus()

        // Colocando um botão positivo no Dialogo com o seu evento
        alert.setPositiveButton("OK"
        ) { dialog, i ->

            if(txtURL.text.toString() != ""){

                temp.save("URL",txtURL.text.toString())

            }

        }
        alert.setNegativeButton("Cancelar",
            DialogInterface.OnClickListener { dialog, i -> dialog.cancel() })

        alert.show()

    }

    /**
     * Called from getUser.onPostExecute after the operator is saved; this activity is not
     * finished, so Back returns to the login screen.
     */
    fun newActivity(){
        // chama uma nova activity. Menu
        val intent = Intent(this, Menu::class.java)
        startActivity(intent)
    }

    // responsável por recuperar o ANDROID_ID do celular.
    fun getDeviceId(context: Context): String? {
        // The return type is nullable, so chaveUnica can be null and is then concatenated as the
        // text "null".
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }


}

// Encriptação de Password
fun Encripta(password: String): String {
    // Encriptação
    val passEnc:String = decimale(xora(binario(password)))
    return passEnc
}

// Converter para Binário
fun binario(valor: String): String {
    var resultado = ""
    for (caracter in 0..valor.length - 1) {
        // Each char adds at least 8 bits but more for codes above 255, so the total length is a
        // multiple of 8 only when every char fits in one byte.
        resultado += BinCaracter(valor[caracter])
    }
    return resultado
}

// Converte caracter para binário, com 8 dígitos no mínimo
fun BinCaracter(caracter: Char): String {
    var auxiliar: String = ""
    var binario: String = ""
    var aux: Int = 0
    var valor = caracter.toInt()

    // Collects remainders least significant bit first, e.g. 65 gives 1,0,0,0,0,0,1, which is why
    // the string is reversed afterwards.
    while (valor >= 2) {
        aux = (valor.rem(2))
        binario = binario + aux
        valor = valor / 2
    }
    binario = binario + valor
    auxiliar = binario
    binario = ""
    for (valor in auxiliar.length - 1 downTo 0) {
        binario += auxiliar[valor]
    }
    // Left-pads to 8 digits, so "1000001" becomes "01000001"; a longer result is left as is.
    for (valor in binario.length..7) {
        binario = "0" + binario
    }
    return binario
}

// transforma os binários em caracter
fun decimale(binario: String): String {
    // Converte cada bloco de 8 bits num caracter windows-1252
    var resultado = ""
    // Reads 8 characters at a time; a length that is not a multiple of 8 makes the last
    // subSequence run past the end and throw.
    for (i in 0..binario.length - 1 step 8) {
        val c = CarDecimal(binario.subSequence(i, i + 8).toString())
        val charset = Charset.forName("windows-1252")
        // toByte keeps the low 8 bits, so 190 becomes -66, which is still byte 0xBE for the
        // decoder.
        val bs = byteArrayOf(c.toByte())
        val s = String(bs, charset).get(0)
        resultado = resultado + s
    }
    return resultado
}

// Transforma o valor binário no seu valor decimal
fun CarDecimal(binario: String): Int {
    var auxbin = binario
    var valor: Int = 0
    var expoente: Int = 0
    var x: Int = 0

    // Walks from the rightmost digit with the exponent rising from 0, so "10111110" sums
    // 2+4+8+16+32+128 = 190.
    for (i in binario.length - 1 downTo 0) {
        // Any digit other than 0 or 1 is used at face value, and a non-digit throws
        // NumberFormatException.
        x = auxbin[i].toString().toInt()
        valor += x * 2.0.pow(expoente.toDouble()).toInt()
        expoente++
    }
    return valor
}

// Inverte cada bit do binário
fun xora(binario: String): String {
    var resultado: String = ""

    for (i in 0..binario.length - 1) {
        // Any character other than '1' becomes "1", so the output always has the same length as
        // the input.
        if (binario[i] == '1') {
            resultado = resultado + "0"
        } else {
            resultado = resultado + "1"
        }
    }

    return resultado
}
