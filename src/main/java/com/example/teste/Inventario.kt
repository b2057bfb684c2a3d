/*
 * Runs an inventory-count screen: text entered in txtCB is sent to the server as a product lookup,
 * and the counted quantity is then sent back as a stock update. The Enter key or the keyboard's
 * Done action calls getProduto(), which starts the getProduto task. That task parses the reply
 * into the file-level produto and opens either acumula() or popupInventario(). Confirming either
 * dialog starts actualizaInventario, which records produto in listaProdutos and rebuilds the list
 * view. The dialogs and the update task read produto with !!, so they must only run after a lookup
 * has succeeded.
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
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.databinding.ActivityInventarioBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import unnamed.AdapterInventario

/**
 * Product from the latest lookup. The getProduto task sets it, and sets it back to null when the
 * reply cannot be parsed. It is top-level, so one value is shared by every Inventario instance in
 * the process.
 */
private var produto: ProdutoDto? = null

/**
 * Products confirmed this session, with at most one entry per id because actualizaInventario
 * removes any entry with the same id before adding. The getProduto task checks it to choose
 * between the accumulate dialog and the plain dialog.
 */
private var listaProdutos: MutableList<ProdutoDto> = mutableListOf()

class Inventario : AppCompatActivity() {

    private lateinit var binding: ActivityInventarioBinding

    // Replaced with a new AdapterInventario after every successful stock update; it is never
    // updated in place.
    var adapter: AdapterInventario? = null

    override fun onCreate(savedInstanceState: Bundle?) {



            // The window feature must be requested before any content is set, so these calls come
            // before setContentView. supportActionBar!! needs a theme that provides an action bar.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            supportActionBar!!.hide()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onCreate(savedInstanceState)

            binding = ActivityInventarioBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // The stored operador value is pipe-separated: field 0 is the user id sent with
            // requests, and field 1 is the display name. split(...).get(1) throws if the value has
            // no '|'. The name is joined to armazemNome with no separator, so "12|OP" and "Loja"
            // give "OPLoja". A missing armazemNome appends the text "null".
            var operador = SharedPreference(this).getValueString("operador")!!
            operador = "" + operador.split('|').get(1)
            operador = "" + operador + "" + SharedPreference(this).getValueString("armazemNome")
            binding.armazem.text = operador

            binding.txtCB.requestFocus()


            // Acts only on the key-up of Enter. Returning false for every other event lets normal
            // typing reach the field.
            binding.txtCB.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    if ((event.action != KeyEvent.ACTION_UP) || (keyCode != KeyEvent.KEYCODE_ENTER)) return false else {
                        getProduto()
                        return true
                    }
                }
            })

            // Both this listener and the key listener may fire for the same entry. Because
            // getProduto() empties txtCB before sending, a second call finds the field empty and
            // does nothing.
            binding.txtCB.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val imm: InputMethodManager =
                            v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                        getProduto()
                        return true
                    }
                    return false
                }
            })
    }

    // Assigns a new empty list rather than clearing the old one, so an adapter built earlier keeps
    // its reference to the previous list object.
    override fun onStop() {
        super.onStop()
        listaProdutos = listOf<ProdutoDto>().toMutableList()
    }


        // Sends the typed value as a getProduto request. When no armazem is stored, the warehouse
        // defaults to "1"; otherwise it is field 0 of the stored value. Parameters are
        // "name|value" strings. The call getProduto(this) below matches the constructor of the
        // nested task class, not this method, which takes no arguments.
        fun getProduto() {
            if (binding.txtCB.text.toString() != "") {
                var armazem = "1"
                val valor = binding.txtCB.text.toString()
                // Clearing the field before the request keeps a repeated Enter or Done from
                // sending the same lookup twice.
                binding.txtCB.setText("")


                val temp: String? = SharedPreference(this).getValueString("armazem")
                if (temp != null) {
                    armazem = temp.split("|").get(0)
                }

                var utilizador = SharedPreference(this).getValueString("operador")!!.split('|').get(0)


                val parametros = listOf("armazem|" + armazem,
                    "valor|" + valor,
                    "utilizador|" + utilizador)

                val conn = Connection(
                    nomeFuncao = "getProduto",
                    parametros = parametros,
                    body = null)

                getProduto(this).execute(conn)
            }

        }

    // Quantity dialog for a product not yet counted, filled from produto. idArtigo is used only to
    // reopen the dialog after invalid input. The quantity field starts at "1", and tapping it
    // clears the text.
    fun popupInventario(idArtigo: String) {

        val inflator: View = LayoutInflater.from(this).inflate(R.layout.popup_inventario, null)
        val alert = AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados)
        alert.setView(inflator)

        val txtQT = inflator.findViewById<EditText>(R.id.txtQT)
        val txtDes = inflator.findViewById<TextView>(R.id.txtDes)
        txtDes.setText(produto!!.designacao)
        val txtRef = inflator.findViewById<TextView>(R.id.txtRef)
        txtRef.setText(produto!!.referencia)
        val txtMarca = inflator.findViewById<TextView>(R.id.txtMarca)
        txtMarca.setText(produto!!.marca)

        txtQT.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                txtQT.setText("")
            }
        })

        txtQT.setText("1")

        val inventario = this

        alert.setPositiveButton("Confirmar") { dialog, i ->

            try {
                // Non-numeric text makes toFloat throw, and the catch below handles that together
                // with out-of-range values.
                val quantidade = txtQT.text.toString().toFloat()

                // The accepted range is inclusive: 5 or 9999 passes, while 0 or 10000 goes to the
                // catch.
                if (quantidade.toDouble() !in 0.002..9999.0) throw Exception()

                var armazem = "1"
                val temp: String? = SharedPreference(inventario).getValueString("armazem")
                // Unlike getProduto(), this sends the whole stored operador string as utilizador,
                // not just field 0.
                var utilizador = SharedPreference(inventario).getValueString("operador")



                if (temp != null) {
                    armazem = temp.split("|").get(0)
                }
                // The entered quantity replaces stock. actualizaInventario later stores this same
                // object in listaProdutos.
                produto!!.stock = quantidade


                val parametros = listOf("armazem|" + armazem,
                    "artigo|" + produto!!.id,
                    "stock|" + quantidade,
                    "utilizador|" + utilizador)
                val conn = Connection(
                    nomeFuncao = "setProdutoInventario",
                    parametros = parametros,
                    body = null)

                actualizaInventario(inventario).execute(conn)

            } catch (e: Exception) {

                val toast = Toast.makeText(inventario, "Valor Inválido", Toast.LENGTH_LONG)
                toast.show()
                dialog.cancel()
                // Reopens a new dialog, which starts again at "1", so the user can retry.
                inventario.popupInventario(idArtigo)
            }
        }


        alert.setNeutralButton("Cancelar") { dialog, i ->
            dialog.cancel()

        }
        alert.show()
        txtQT.clearFocus();
        txtQT.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                txtQT.setText("")
            }
        })

        // Toggles the soft keyboard on every focus change, whether focus is gained or lost. The
        // requestFocus call just below makes the field gain focus, which fires this once after the
        // dialog is shown.
        txtQT.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, b: Boolean) {
                val imm = inventario.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
            }
        })
        txtQT.requestFocus();

    }

    // Dialog for a product already counted this session or with a server stockAcerto above 0.002.
    // Acumular sends stockAcerto plus the entered quantity, so stockAcerto 3 and an entry of 2
    // send 5. Substituir sends only the entered quantity, which is 2 in the same case. stockAcerto
    // always comes from the latest server reply, not from listaProdutos.
    fun acumula() {
        val inflator: View = LayoutInflater.from(this).inflate(R.layout.popup_quantidade, null)
        val alert = AlertDialog.Builder(this, R.style.AlertTerminar)
        alert.setTitle("Artigo com Stock")
        alert.setMessage("Deseja acumular?\n Ref: " + produto!!.referencia + " \n Acerto St: " + produto!!.stockAcerto)


        alert.setView(inflator)
        val txtQT = inflator.findViewById<EditText>(R.id.txtQT)
        txtQT.setText("1")
        val inventario = this

        alert.setPositiveButton("Acumular") { dialog, which ->

            try {
                val quantidade = txtQT.text.toString().toFloat()

                if (quantidade.toDouble() !in 0.002..9999.0) throw Exception()

                var armazem = "1"
                val temp: String? = SharedPreference(inventario).getValueString("armazem")
                var utilizador = SharedPreference(inventario).getValueString("operador")


                if (temp != null) {
                    armazem = temp.split("|").get(0)
                }
                // The sum is computed here and written into produto, so the list shows the
                // accumulated value once the update succeeds.
                produto!!.stock = produto!!.stockAcerto + quantidade


                val parametros = listOf("armazem|" + armazem,
                    "artigo|" + produto!!.id ,
                    "stock|" + produto!!.stock ,
                    "utilizador|" + utilizador)
                val conn = Connection(
                    nomeFuncao = "setProdutoInventario",
                    parametros = parametros ,
                    body = null)

                actualizaInventario(inventario).execute(conn)






            } catch (e: Exception) {

                val toast = Toast.makeText(inventario, "Valor Inválido", Toast.LENGTH_LONG)
                toast.show()
                dialog.cancel()
                // Invalid input reopens this dialog, not popupInventario.
                inventario.acumula()
            }
        }

        alert.setNeutralButton("Substituir") { dialog, which ->

            try {

                val quantidade = txtQT.text.toString().toFloat()

                if (quantidade.toDouble() !in 0.002..9999.0) throw Exception()

                var armazem = "1"
                val temp: String? = SharedPreference(inventario).getValueString("armazem")
                var utilizador = SharedPreference(inventario).getValueString("operador")


                if (temp != null) {
                    armazem = temp.split("|").get(0)
                }

                produto!!.stock = quantidade

                val parametros = listOf("armazem|" + armazem,
                    "artigo|" + produto!!.id,
                    "stock|" + produto!!.stock,
                    "utilizador|" + utilizador
                )



                val conn = Connection(
                    nomeFuncao = "setProdutoInventario",
                    parametros = parametros,
                    body = null)

                actualizaInventario(inventario).execute(conn)



            } catch (e: Exception) {

                val toast = Toast.makeText(inventario, "Valor Inválido", Toast.LENGTH_LONG)
                toast.show()


                dialog.cancel()

                inventario.acumula()

            }


        }

        txtQT.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                txtQT.setText("")
            }
        })

        alert.show()
    }


        // Lookup task. It shows a non-cancelable loading dialog, runs the call on a background
        // thread and decides which quantity dialog to open on the UI thread.
        class getProduto(contexto_ : Inventario): AsyncTask<Connection, Void, String>() {
            private val contexto = contexto_
            val alert = AlertDialog.Builder(contexto_).create()

            override fun onPreExecute() {
                super.onPreExecute()

                val inflator : View = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
                alert.setView(inflator)
                alert.setCancelable(false)
                alert.show()
            }

            override fun doInBackground(vararg conn: Connection): String {

                val call = createCall(conn[0].nomeFuncao, conn[0].parametros , conn[0].body)

                //por defeito
                var json = "erroRede"

                // The call runs synchronously on this background thread. Any exception, including
                // a missing body caught by body!!, leaves the "erroRede" marker as the result.
                try {
                    val response = call.execute()
                    json = response.body!!.string()


                } catch (e: Exception) {

                }

                return json

            }

            override fun onPostExecute(output: String?) {
                super.onPostExecute(output)

                // Any body that is literally "erroRede" is also reported as a network error.
                if (output == "erroRede")
                {
                    val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                    toast.show()
                }
                else try {
                    val gson = Gson()
                    val type = object : TypeToken<ProdutoDto>() {}.type //converte
                    // A body that does not parse into a product, or parses to null so that
                    // produto!! throws below, ends in the catch and shows "Artigo Inexistente".
                    produto = gson.fromJson(output, type)

                    var existe = false

                    // The loop has no break, but listaProdutos holds at most one entry per id, so
                    // acumula() opens at most once.
                    for (artigo in listaProdutos) if (artigo.id == produto!!.id) {

                        contexto.acumula()

                        existe = true


                    }

                    // When the product is new to this session, a server stockAcerto above 0.002
                    // still leads to acumula(). Otherwise, for example with stockAcerto 0, the
                    // plain quantity dialog opens.
                    if(existe == false)

                        if(produto!!.stockAcerto>0.002){

                            contexto.acumula()
                        }
                        else{
                            contexto.popupInventario(produto!!.id.toString())
                        }


                } catch (e: Exception) {

                    produto = null
                    val toast = Toast.makeText(contexto, "Artigo Inexistente", Toast.LENGTH_LONG)
                    // toast.view can be null; in that case the toast is shown without the red
                    // styling.
                    val view: View? = toast.view
                    if (view != null) {
                        view.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(contexto, R.color.btnVermelho))

                        val text = view.findViewById<TextView>(android.R.id.message)
                        text.setTextColor(ContextCompat.getColor(contexto, R.color.fundoLinha1))
                    }
                    toast.show()
                }
                // The loading dialog is dismissed on every path: network error, success or parse
                // failure.
                alert.dismiss()
            }
    }

    // Stock-update task. It uses the same loading dialog and "erroRede" network pattern as
    // getProduto. Only the marker is checked, so the content of any other reply is treated as
    // success.
    class actualizaInventario(contexto_ : Inventario): AsyncTask<Connection, Void, String>() {
        private val contexto = contexto_
        val alert = AlertDialog.Builder(contexto_).create()

        override fun onPreExecute() {
            super.onPreExecute()

            val inflator : View = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)

            //por defeito
            var json = "erroRede"

            try {
                val response = call.execute()
                json = response.body!!.string()

            } catch (e: Exception) {

            }
            return json
        }

        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)

            if(output == "erroRede")
            {
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
            else {


                // Removing then re-adding keeps one entry per id and moves the updated product to
                // the end. Updating A in [A, B] gives [B, A].
                val iterator = listaProdutos.iterator()
                while (iterator.hasNext()) {
                    val artigo = iterator.next()
                    if (artigo.id == produto!!.id) {
                        iterator.remove()
                    }
                }

                listaProdutos.add(produto!!)


                // The header is made visible on each successful update. The layout manager and
                // adapter are rebuilt every time over the current listaProdutos.
                contexto.findViewById<TableLayout>(R.id.tabelaHeader).visibility = View.VISIBLE

                var recyclerView = contexto.findViewById<RecyclerView>(R.id.listaArtigos)
                recyclerView.layoutManager = LinearLayoutManager(contexto)
                contexto.adapter = AdapterInventario(contexto, listaProdutos)
                recyclerView.adapter = contexto.adapter


            }

            alert.dismiss()


        }
}

}
