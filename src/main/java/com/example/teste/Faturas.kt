/*
 * Checks the lines of an order being picked for an invoice and records how much of each was
 * separated. The lines are loaded once into the file-level lista through getProdutosFatura. Each
 * scan adds one to confirmados on a matching line that is not yet full, and a long press on a line
 * opens a popup to type the amount. Terminar sends an update for every line with something
 * confirmed and then the header, with estado 1 only when every line is complete, and closes the
 * screen.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.EncomendasLinDto
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.databinding.ActivityFaturasBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import unnamed.AdapterFaturas
import java.util.ArrayList

/**
 * These are file-level values, so they outlive the activity, and onDestroy replaces lista with an
 * empty list.
 */
private var lista = mutableListOf<EncomendasLinDto>()
private var quantidade = 0f

class Faturas : AppCompatActivity() {

    private lateinit var binding: ActivityFaturasBinding
    private var nrEncomenda = ""
    var adapter: AdapterFaturas? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        // The soft keyboard stays hidden so scans go straight into txtCodigoBarras.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        //manter o ecrã ligado enquanto a atividade estiver visível.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding = ActivityFaturasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The header is the second pipe field of operador followed directly by armazemNome.
        var armazemUtilizador =
            "" + SharedPreference(this@Faturas).getValueString("operador")!!
                .split('|')[1]
        armazemUtilizador += "" + SharedPreference(this@Faturas).getValueString("armazemNome")
        binding.armazemFaturas.text = armazemUtilizador
        // nrEncomenda is a required extra, and without it this throws.
        nrEncomenda = intent.getStringExtra("nrEncomenda")!!

        // Lines of the list send custom-message broadcasts with their barcode in item, and only
        // long presses are acted on.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadCastReceiver, IntentFilter("custom-message"))

        // lstParam and conn are reused by Terminar for its own requests.
        var lstParam = listOf("nrEncomenda|$nrEncomenda")
        var conn = Connection("getArtigosFatura", lstParam, null)
        getProdutosFatura(this).execute(conn)

        val faturas = this
        // Terminar asks for confirmation first, and Não does nothing.
        binding.btnTerminar.setOnClickListener {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(faturas, R.style.AlertTerminarBotoesSeparados)
            builder.setTitle("Terminar a separação?")
            builder.setPositiveButton("Sim",
                DialogInterface.OnClickListener { di, i ->
                    var separado = 1
                    // separado starts at 1 and drops to 0 as soon as a line with zero or more
                    // confirmed differs from its quantity. For example, lines at 3 of 3 and 1 of 2
                    // give 0.
                    lista.forEach {
                        // (quantidade == confirmados) == false reads as not equal. This test and
                        // the next one together cover a differing line with none confirmed and one
                        // with some confirmed.
                        if (it.quantidade == it.confirmados.toFloat() == false && it.confirmados == 0) {
                            separado = 0
                        }
                        if (it.quantidade == it.confirmados.toFloat() == false && it.confirmados > 0) {
                            separado = 0
                        }
                        // Lines with nothing confirmed are not sent, and they only affect estado.
                        if (it.confirmados > 0) {
                            lstParam = listOf(
                                "encomendaNr|" + nrEncomenda,
                                "artigo|" + it.codigo,
                                "confirmados|" + it.confirmados
                            )
                            conn = Connection("actualizarLinhasFatura", lstParam, null)
                            // Each update runs in its own actualizar task. execute runs them one
                            // after another in start order, so the header goes last.
                            actualizar(faturas).execute(conn)
                        }
                    }
                    // The operator code is the first pipe field of operador. A missing preference
                    // becomes the text null before the split.
                    var operador =
                        SharedPreference(faturas).getValueString("operador").toString()
                            .split("|")[0]
                    lstParam = listOf(
                        "encomendaNr|" + nrEncomenda,
                        "operador|" + operador,
                        "estado|" + separado
                    )
                    // The header update carries the operator and estado, which is 1 when every
                    // line matched its quantity and 0 otherwise.
                    conn = Connection("actualizarCabecalhoFatura", lstParam, null)
                    actualizar(faturas).execute(conn)
                    // The screen closes right after the tasks are started, without waiting for
                    // their replies.
                    faturas.finish()
                })
            builder.setNeutralButton("Não") { di, i -> }
            val dialog = builder.create()
            dialog.show()
        }


        // Handles a scanner or hardware Enter, acted on at ACTION_UP. An empty field is consumed
        // without a lookup.
        binding.txtCodigoBarras.setOnKeyListener { v, keyCode, event ->
            if ((event.action === KeyEvent.ACTION_UP) && keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                if (binding.txtCodigoBarras.text.toString() != "") {
                    var marcado = false
                    var position = 0;
                    lista.forEach { it ->
                        if (marcado == false) {
                            // codbarras2 holds extra codes separated by pipes, and a null one
                            // gives no extra codes.
                            val listaCodigos =
                                it.codbarras2?.split('|')?.toMutableList() ?: mutableListOf()
                            if (it.codigoBarras.replace(
                                    Regex(""),
                                    ""
                                ) == binding.txtCodigoBarras.text.toString() || listaCodigos.find { x ->
                                    x.replace(
                                        Regex(""),
                                        ""
                                    ) == binding.txtCodigoBarras.text.toString()
                                } != null
                            ) {
                                // A full line is not incremented: with quantidade 2 and
                                // confirmados 2 the scan shows Máxima quantidade. marcado stays
                                // false, so a later line with the same code can still take the
                                // unit.
                                if (it.confirmados >= it.quantidade) {
                                    var toast =
                                        Toast.makeText(
                                            applicationContext,
                                            "Máxima quantidade",
                                            Toast.LENGTH_LONG
                                        )
                                    // toast.view may be null, and then the toast is shown without
                                    // the red tint.
                                    val toastView = toast.view
                                    if (toastView != null) {
                                        toastView.backgroundTintList =
                                            ColorStateList.valueOf(
                                                faturas.getColor(
                                                    R.color.btnVermelho
                                                )
                                            )
                                        val txt =
                                            (toastView.findViewById<View>(android.R.id.message) as TextView)
                                        txt.setTextColor(faturas.getColor(R.color.fundoLinha1))
                                    }
                                    toast.show()
                                } else {
                                    it.confirmados += 1
                                    marcado = true
                                }
                                // position follows the last line the code matched, full or not,
                                // and the list scrolls there.
                                position = lista.indexOf(it)
                            }

                        }
                    }
                    // A fresh adapter over lista redraws every row with the new counts.
                    val recyclerView =
                        findViewById<View>(R.id.listaFaturas) as RecyclerView
                    recyclerView.layoutManager = LinearLayoutManager(this@Faturas)
                    adapter = AdapterFaturas(this@Faturas, lista)
                    recyclerView.adapter = adapter
                    (findViewById<View>(R.id.listaFaturas) as RecyclerView).scrollToPosition(
                        position
                    )
                    // The field is cleared for the next scan after the list is redrawn.
                    binding.txtCodigoBarras.setText("")
                }
                return@setOnKeyListener true
            } else false
        }

        // Does the same matching as the Enter handler, for the soft keyboard's Done, after hiding
        // the keyboard.
        binding.txtCodigoBarras.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm: InputMethodManager =
                        v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    if (v.text.toString() != "") {
                        var marcado = false
                        var position = 0
                        lista.forEach {
                            if (marcado == false) {
                                position++
                                val listaCodigos =
                                    it.codbarras2?.split('|')?.toMutableList() ?: mutableListOf()
                                if (it.codigoBarras.replace(
                                        Regex(""),
                                        ""
                                    ) == v.text.toString() || listaCodigos.find { x ->
                                        x.replace(
                                            Regex(""),
                                            ""
                                        ) == binding.txtCodigoBarras.text.toString()
                                    } != null
                                ) {
                                    if (it.confirmados >= it.quantidade) {
                                        var toast =
                                            Toast.makeText(
                                                applicationContext,
                                                "Máxima quantidade",
                                                Toast.LENGTH_LONG
                                            )
                                        val toastView = toast.view
                                        if (toastView != null) {
                                            toastView.backgroundTintList =
                                                ColorStateList.valueOf(
                                                    faturas.getColor(
                                                        R.color.btnVermelho
                                                    )
                                                )
                                            val txt =
                                                (toastView.findViewById<View>(android.R.id.message) as TextView)
                                            txt.setTextColor(faturas.getColor(R.color.fundoLinha1))
                                        }
                                        toast.show()
                                    } else {
                                        it.confirmados += 1
                                        marcado = true
                                    }
                                    position = lista.indexOf(it)
                                }

                            }
                        }
                        val recyclerView =
                            findViewById<View>(R.id.listaFaturas) as RecyclerView
                        recyclerView.layoutManager = LinearLayoutManager(this@Faturas)
                        adapter = AdapterFaturas(this@Faturas, lista)
                        recyclerView.adapter = adapter
                        (findViewById<View>(R.id.listaFaturas) as RecyclerView).scrollToPosition(
                            position
                        )
                        v.text = ""
                    }
                    return true
                }
                return false
            }
        })

        binding.txtCodigoBarras.requestFocus()
    }

    /**
     * Only long presses are handled. The LONG marker is removed, and the rest is the line's
     * barcode.
     */
    private val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            val codBarras = intent?.getStringExtra("item").toString()
            if (codBarras.contains("LONG")) {
                popupQuantidade(codBarras.replace("LONG", ""))
            }
        }
    }

    /**
     * Clearing lista here keeps the next Faturas screen from starting with these lines. The
     * receiver registered in onCreate is removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        lista = emptyList<EncomendasLinDto>().toMutableList()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver);
    }

    /**
     * Sets confirmados of the line whose codigoBarras equals codBarras to a typed amount, which
     * must not exceed the ordered quantidade.
     */
    fun popupQuantidade(codBarras: String) {
        val inflator = LayoutInflater.from(this@Faturas).inflate(R.layout.popup_quantidade, null)
        val alert: AlertDialog.Builder =
            AlertDialog.Builder(this@Faturas, R.style.AlertTerminarBotoesSeparados)
        alert.setTitle("Quantidade")
        alert.setView(inflator)
        val txtQT = inflator.findViewById<View>(R.id.txtQT) as EditText
        // Tapping the field clears it for a new value.
        txtQT.setOnClickListener { v -> txtQT.setText("") }
        // Done only hides the keyboard, and the value is read when OK is pressed.
        txtQT.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm =
                        v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    return true
                }
                return false
            }
        })
        alert.setPositiveButton("OK"
        ) { dialog, i ->
            try {
                val temp = txtQT.text.toString()
                // A value that is not a number shows the red toast and reopens the popup, leaving
                // the line unchanged.
                quantidade = temp.toFloat()
            } catch (e: Exception) {
                var toast = Toast.makeText(
                    applicationContext,
                    "Quantidade Inválida",
                    Toast.LENGTH_LONG
                )
                val toastView = toast.view
                if (toastView != null) {
                    toastView.backgroundTintList =
                        ColorStateList.valueOf(getColor(R.color.btnVermelho))
                    val txt =
                        (toastView.findViewById<View>(android.R.id.message) as TextView)
                    txt.setTextColor(getColor(R.color.fundoLinha1))
                }
                toast.show()
                dialog.cancel()
                popupQuantidade(codBarras)
                return@setPositiveButton
            }
            // The line is looked up by exact codigoBarras, and its quantidade is the upper limit
            // for the typed amount.
            val quantidadeEncomenda = lista.firstOrNull { it.codigoBarras == codBarras }!!.quantidade

            // Above the ordered amount, for example 5 for a line of 3, the popup reopens and
            // confirmados is not changed. The list is redrawn either way.
            if (quantidade > quantidadeEncomenda) {
                var toast = Toast.makeText(
                    applicationContext,
                    "Quantidade Inválida",
                    Toast.LENGTH_LONG
                )
                val toastView = toast.view
                if (toastView != null) {
                    toastView.backgroundTintList =
                        ColorStateList.valueOf(getColor(R.color.btnVermelho))
                    val txt =
                        (toastView.findViewById<View>(android.R.id.message) as TextView)
                    txt.setTextColor(getColor(R.color.fundoLinha1))
                }
                toast.show()
                dialog.cancel()
                popupQuantidade(codBarras)
            } else {
                // The amount is truncated, so 2.5 is stored as 2.
                lista.firstOrNull { it.codigoBarras == codBarras }!!.confirmados =
                    quantidade.toInt()
            }

            val recyclerView = findViewById<View>(R.id.listaFaturas) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(this@Faturas)
            adapter = AdapterFaturas(this@Faturas, lista)
            recyclerView.adapter = adapter
            // Focus returns to the barcode field so the next scan lands there.
            binding.txtCodigoBarras.setText("")
            binding.txtCodigoBarras.requestFocus()
        }
        alert.setNeutralButton("Cancelar") { dialog, i -> dialog.cancel() }
        alert.show()
        txtQT.requestFocus()
    }


    /**
     * Loads the order lines. The parsed list becomes the file-level lista that scans and Terminar
     * work on.
     */
    class getProdutosFatura(private val contexto: Faturas) :
        AsyncTask<Connection, Void, String>() {

        @Deprecated("Deprecated in Java")
        @Throws(Exception::class)
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            val response = call.execute()
            val json = response.body!!.string()
            return json
        }


        @Deprecated("Deprecated in Java")
        override fun onPostExecute(output: String?) {
            super.onPostExecute(output)
            val recyclerView =
                contexto.findViewById<View>(R.id.listaFaturas) as RecyclerView

            recyclerView.layoutManager = LinearLayoutManager(contexto)
            val gson = Gson()
            // Gson fills lista with the reply's lines, and the adapter is then set on the list
            // with them.
            lista = gson.fromJson(
                output,
                object : TypeToken<List<EncomendasLinDto>>() {}.type
            )
            contexto.adapter = AdapterFaturas(contexto, lista)
            recyclerView.adapter = contexto.adapter
        }
    }


    /**
     * Sends one update behind a loading dialog built with the platform AlertDialog.
     */
    class actualizar(private val contexto: Faturas) :
        AsyncTask<Connection, Void, String>() {
        val alert = android.app.AlertDialog.Builder(contexto).create()

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }


        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                // A network failure and a reply without a body both end as erroRede.
                json = response.body?.string()!!
            } catch (e: Exception) {
                json = "erroRede"
            }

            return json
        }
    }


}
