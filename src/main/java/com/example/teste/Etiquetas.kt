/*
 * Collects articles for label printing, each with a number of labels, and sends them to the
 * printer set in preferences. A scan asks getProdutoUnico for the article. A new one is added with
 * one label and the quantity popup opens, while a repeat adds one label to the existing line. The
 * list lives in the file-level lista, and line broadcasts reopen the quantity popup. Printing
 * joins ids and quantities into printEtiquetas parameters and is reached from btnTerminar, either
 * directly with a fixed label or through the label chooser that getEtiquetas opens.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ProdutoDto
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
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
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.databinding.ActivityEtiquetasBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import unnamed.AdapterEtiquetas
import java.util.ArrayList

/**
 * File-level state shared by the tasks below: etiquetas is the label list from getEtiquetas, lista
 * holds the articles to print and produto is the last article read. lista is emptied in onStop.
 */
private var etiquetas: List<String> = ArrayList()

private var lista = mutableListOf<ProdutoDto>()
private var produto: ProdutoDto? = null

class Etiquetas : AppCompatActivity()
{
    var adapter: AdapterEtiquetas? = null
    private lateinit var binding: ActivityEtiquetasBinding
    override fun onCreate(savedInstanceState: Bundle?)
    {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding = ActivityEtiquetasBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // This local etiquetas is the activity, and it shadows the file-level label list inside
        // onCreate.
        val etiquetas = this
        // One tap starts two dialogs. getEtiquetas fetches the labels and, when its reply arrives,
        // opens the label chooser. Meanwhile the confirm dialog below prints with the fixed label
        // CBTESTE.
        binding.btnTerminar.setOnClickListener {
            val conn = Connection("getEtiquetas", null, null)
            getEtiquetas(etiquetas).execute(conn)
            val alert = AlertDialog.Builder(etiquetas, R.style.AlertTerminarBotoesSeparados)
            alert.setTitle("Imprimir?")
            alert.setPositiveButton("Confirmar") {
                    _, _ ->
                var artigos = ""
                var quantidades = ""
                // Ids and label counts are joined with dashes in the same order, so ids 7 and 9
                // with 2 and 1 labels give 7-9 and 2-1. dropLast removes the trailing dash, and an
                // empty lista sends empty strings.
                for (q in lista) {
                    artigos += q.id.toString() + "-"
                    quantidades += q.qtCodigosBarras.toString() + "-"
                }
                artigos = artigos.dropLast(1)
                quantidades = quantidades.dropLast(1)
                // The impressora preference is sent as stored, and a missing one becomes the text
                // null.
                val parametros = listOf("artigos|" + artigos, "quantidades|" + quantidades, "etiqueta|CBTESTE", "impressora|" + SharedPreference(etiquetas).getValueString("impressora"))
                val connImpressora = Connection("printEtiquetas", parametros, null)
                imprimir(etiquetas).execute(connImpressora)
            }
            alert.setNeutralButton("Cancelar")
            {
                    dialogInterface, _ ->
                dialogInterface.cancel();
            }
            alert.show()

        }

        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("custom-message"));
        binding.txtCB.requestFocus()
        // Warehouse 1 is the default when no armazem preference exists. Otherwise the code is its
        // first pipe field, read once when the screen is created.
        var armazem = "1"
        binding.txtCB.setText("")
        val temp = SharedPreference(this).getValueString("armazem")
        if(temp != null)
        { armazem = temp.split("|")[0] }
        binding.txtCB.setOnKeyListener(object : View.OnKeyListener{
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean
            {
                // Acting on ACTION_UP only gives one lookup per Enter from a scanner or hardware
                // keyboard. The code is read before the field is cleared.
                if (event.action == KeyEvent.ACTION_UP)
                {
                    if (keyCode == KeyEvent.KEYCODE_ENTER)
                    {
                        val codBarras = binding.txtCB.text.toString()
                        binding.txtCB.setText("")
                        val parametros = listOf("codBarras|"+codBarras, "armazem|"+armazem)
                        val conn = Connection("getProdutoUnico", parametros, null)
                        getProdutoUnico(this@Etiquetas).execute(conn)
                        return true
                    }
                }
                return false
            }
        })
        binding.txtCB.setOnEditorActionListener(object: TextView.OnEditorActionListener
        {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) : Boolean
            {
                // The soft keyboard's Done runs the same lookup after hiding the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    val imm =
                        v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    val codBarras = binding.txtCB.text.toString()
                    binding.txtCB.setText("")
                    val parametros = listOf("codBarras|"+codBarras, "armazem|"+armazem)
                    val conn = Connection("getProdutoUnico", parametros, null)
                    getProdutoUnico(this@Etiquetas).execute(conn)
                    return true
                }
                return false
            }
        })
    }

    /**
     * Line taps broadcast the article id in item, which opens its quantity popup.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context, intent: Intent?)
        {
            val idArtigo = intent?.getStringExtra("item").toString();
            popupQuantidade(idArtigo)
        }
    }

    /**
     * Leaving the screen empties lista, so the next visit starts empty, and stops the line
     * broadcasts.
     */
    override fun onStop()
    {
        super.onStop()
        lista = mutableListOf()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    /**
     * Sets the number of labels for the article with this id, and the new count replaces the old
     * one.
     */
    fun popupQuantidade(idArtigo: String)
    {
        val inflator = LayoutInflater.from(this).inflate(R.layout.popup_quantidade, null)
        val alert = AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados)
        var quantidade = 0
        alert.setTitle("Quantidade")
        alert.setView(inflator)
        val txtQT = inflator.findViewById<EditText>(R.id.txtQT)
        txtQT.setOnClickListener()
        {
            txtQT.setText("")
        }
        // Done only hides the keyboard, and the value is read when OK is pressed.
        txtQT.setOnEditorActionListener(object : TextView.OnEditorActionListener
        {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) : Boolean
            {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    val imm =
                        v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    return true
                }
                return false
            }
        })
        val etiquetas = this
        alert.setPositiveButton("OK") { dialogInterface, _ ->
            try
            {
                val temp = txtQT.text.toString()
                // Text that is not an Int, such as 2.5 or an empty field, shows a toast and
                // reopens the popup. The article keeps its current count.
                quantidade = temp.toInt()
            }
            catch (e: Exception)
            {
                val toast = Toast.makeText(etiquetas, "Valor Inválido", Toast.LENGTH_LONG)
                toast.show()
                dialogInterface.cancel()
                popupQuantidade(idArtigo)
                // Mantém o artigo na lista para a nova tentativa
                return@setPositiveButton
            }
            // quantidade is an Int, so this holds from 1 up. A value of 0 or below removes the
            // article from lista instead.
            if (quantidade > 0.1)
            {
                // The article must be in lista. getProdutoUnico adds it right after opening this
                // popup, before OK can be pressed.
                val o = lista.find { it.id.toString() == idArtigo }!!
                o.qtCodigosBarras = quantidade
            }
            else
            { lista = lista.filter { it.id.toString() != idArtigo }.toMutableList() }

            // A new adapter over lista redraws the rows with the changed counts.
            val recyclerView = etiquetas.findViewById<RecyclerView>(R.id.listaEtiquetas)
            recyclerView.layoutManager = LinearLayoutManager(etiquetas)
            adapter = AdapterEtiquetas(etiquetas, lista)
            recyclerView.adapter = adapter
            binding.txtCB.setText("")
        }
        alert.setNeutralButton("Cancelar") { dialogInterface, _ ->
            dialogInterface.cancel();
        }
        alert.show()
        txtQT.requestFocus()
    }

    /**
     * Sends printEtiquetas behind a loading dialog. Only a network failure is reported, and any
     * other reply just closes the dialog.
     */
    class imprimir(contexto_: Etiquetas): AsyncTask<Connection, Void, String>()
    {
        private val contexto: Etiquetas = contexto_
        /**
         * The loading dialog is created with the task and closed in onPostExecute whatever the
         * reply.
         */
        val alert = AlertDialog.Builder(contexto_).create()
        override fun onPreExecute()
        {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        /**
         * Runs off the main thread. A thrown exception or a reply without a body leaves the
         * erroRede marker.
         */
        override fun doInBackground(vararg conn: Connection) : String?
        {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json = "erroRede"
            try
            {
                val response = call.execute()
                json = response.body!!.string()
            }
            catch(e: Exception){}
            return json
        }

        override fun onPostExecute(output: String?)
        {
            if (output == "erroRede")
            {
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
            alert.dismiss()
        }
    }

    /**
     * Fetches the label names and opens a dialog with a spinner to pick one.
     */
    class getEtiquetas(contexto_: Etiquetas): AsyncTask<Connection, Void, String>()
    {
        private val contexto: Etiquetas = contexto_
        val alert = android.app.AlertDialog.Builder(contexto_).create()
        override fun onPreExecute()
        {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection) : String?
        {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json = "erroRede"
            try
            {
                val response = call.execute()
                json = response.body!!.string()
            }
            catch(e: Exception){}
            return json
        }

        override fun onPostExecute(output: String?)
        {
            super.onPostExecute(output)
            try
            {
                val gson = Gson()
                // A reply that is not a JSON list of strings, erroRede included, throws here. The
                // catch only reports the network case.
                etiquetas = gson.fromJson(output, object : TypeToken<List<String>>() {}.type)
                val inflator = LayoutInflater.from(contexto).inflate(R.layout.popup_spinner, null)
                val alert = AlertDialog.Builder(contexto, R.style.AlertTerminarBotoesSeparados)
                alert.setTitle("Etiquetas")
                alert.setView(inflator)
                // The spinner is filled with the label list; printing sends the label selected in it.
                val spinner = inflator.findViewById<Spinner>(R.id.spinnerClassificacoes)
                if (spinner != null)
                {
                    val adapter = ArrayAdapter(
                        contexto,
                        android.R.layout.simple_spinner_item,
                        etiquetas
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinner.adapter = adapter
                }
                // OK on the chooser opens a second confirm dialog. Only Confirmar there prints,
                // using the label selected in the spinner and lista as it is at that moment.
                alert.setPositiveButton("OK") { _, _ ->
                    val alert = AlertDialog.Builder(contexto, R.style.AlertTerminarBotoesSeparados)
                    alert.setTitle("Imprimir?")
                    alert.setPositiveButton("Confirmar") {
                            _, _ ->
                        var artigos = ""
                        var quantidades = ""
                        for (q in lista)
                        {
                            artigos += q.id.toString() + "-"
                            quantidades += q.qtCodigosBarras.toString() + "-"
                        }
                        artigos = artigos.dropLast(1)
                        quantidades = quantidades.dropLast(1)
                        val parametros = listOf("artigos|" + artigos, "quantidades|" + quantidades, "etiqueta|" + spinner.selectedItem, "impressora|" + SharedPreference(contexto).getValueString("impressora"))
                        val conn = Connection("printEtiquetas", parametros, null)
                        imprimir(contexto).execute(conn)
                    }
                    alert.setNeutralButton("Cancelar")
                    {
                            dialogInterface, _ ->
                        dialogInterface.cancel();
                    }
                    alert.show()
                }
                alert.show()
            }
            catch (e: Exception)
            {
                if (output == "erroRede")
                {
                    val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                    toast.show()
                }
            }
            // this.alert is the task's loading dialog. The local alert above is the chooser's
            // builder and shadows it.
            this.alert.dismiss()
        }
    }

    /**
     * Reads one article by barcode, then either adds it to lista or adds a label to it.
     */
    class getProdutoUnico(contexto_: Etiquetas): AsyncTask<Connection, Void, String>()
    {
        private val contexto: Etiquetas = contexto_
        val alert = AlertDialog.Builder(contexto_).create()
        override fun onPreExecute()
        {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection) : String?
        {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json = "erroRede"
            try
            {
                val response = call.execute()
                json = response.body!!.string()
            }
            catch(e: Exception){}
            return json
        }

        override fun onPostExecute(output: String?)
        {
            super.onPostExecute(output)
            if (output == "erroRede")
            {
                val toast = Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG)
                toast.show()
            }
            else
            {
                try
                {
                    val gson = Gson()
                    // A null or malformed reply makes produto!! throw, which ends in the Artigo
                    // Inexistente toast.
                    produto = gson.fromJson(output, object : TypeToken<ProdutoDto>() {}.type)
                    if (lista.isEmpty())
                    {
                        // The popup is only shown here. Its OK runs later, once the article below
                        // is already in lista with one label.
                        contexto.popupQuantidade(produto!!.id.toString())
                        produto!!.qtCodigosBarras = 1
                        lista.add(produto!!)
                    }
                    else
                    {
                        var existe = false
                        for (x in lista)
                        {
                            // Articles are matched by referencia, so a second scan of an article
                            // with 1 label brings it to 2. Every line with that referencia gains
                            // one.
                            if (x.referencia == produto!!.referencia)
                            {
                                existe = true
                                x.qtCodigosBarras = x.qtCodigosBarras + 1
                                contexto.binding.txtCB.setText("")
                            }
                        }
                        // A new article starts at one label, and the popup lets the user change
                        // that.
                        if (!existe)
                        {
                            contexto.popupQuantidade(produto!!.id.toString())
                            produto!!.qtCodigosBarras = 1
                            lista.add(produto!!)
                        }
                    }
                    // The list is rebuilt on every successful read so changed counts and new rows
                    // appear.
                    val recyclerView = contexto.findViewById<RecyclerView>(R.id.listaEtiquetas)
                    recyclerView.layoutManager = LinearLayoutManager(contexto)
                    contexto.adapter = AdapterEtiquetas(contexto, lista)
                    recyclerView.adapter = contexto.adapter
                }
                catch (e: Exception)
                {
                    val toast = Toast.makeText(contexto, "Artigo Inexistente", Toast.LENGTH_LONG)
                    toast.show()
                }
            }
            alert.dismiss()
        }
    }
}
