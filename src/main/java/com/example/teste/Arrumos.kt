/*
 * Runs a warehouse put-away screen: each scanned barcode is looked up on the server by getRefs,
 * then added to the file-level list lista or has its count raised there, and popupQuantidade lets
 * the operator type the quantity. btnTerminar then posts one setArrumo request per listed item,
 * for the location passed in the intent. When a typed quantity plus what is already placed exceeds
 * stock, getArrumos loads the item's existing placements into a correction dialog, and its Confirm
 * sends one retificaArrumo per placement. Every AsyncTask runs one Connection through createCall
 * off the UI thread; all but UpdateDados turn failures into "erroRede". State lives in file-level
 * variables, so produto and quantidade written by one dialog or task are read by later ones and
 * outlive an activity instance.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ArrumosDto
import Model.ProdutoDto
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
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
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.databinding.ActivityArrumosBinding
import com.example.teste.databinding.LinhaRetificaArrumosBinding
import com.example.teste.databinding.PopupRetificaArrumosBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import unnamed.AdapterArrumos
import unnamed.AdapterRetificaArrumos

/**
 * Replaced by each list parsed in getArrumos before the correction dialog opens; nothing here
 * clears it.
 */
private var listaArrumos : MutableList<ArrumosDto> = ArrayList()
/**
 * Items scanned for put-away, each carrying qtArrumo. Being file-level, it outlives the activity
 * until onDestroy replaces it, and popupQuantidade may swap in a new list object, so every change
 * is followed by building a new AdapterArrumos over it.
 */
private var lista : MutableList<ProdutoDto> = ArrayList()
/**
 * Last product parsed by getRefs or picked by the broadcast receiver; popupQuantidade reads its
 * stock and stockArrumado, so when it is null that dialog's OK ends in "Valor Inválido".
 */
private var produto : ProdutoDto? = null
private lateinit var arrumo : ArrumosDto
/**
 * Quantity typed in popupQuantidade; the correction dialog's Confirm adds it to the sum of
 * existing placements when checking against stock.
 */
private var quantidade = 0.0f

class Arrumos : AppCompatActivity() {

    /**
     * Never updated in place: onResume, getRefs and popupQuantidade each create a new
     * AdapterArrumos.
     */
    var adapter: AdapterArrumos? = null
    private lateinit var binding: ActivityArrumosBinding
    private lateinit var bindingRetificaArrumos: LinhaRetificaArrumosBinding
    private lateinit var bindingPopUpRetificaArrumos: PopupRetificaArrumosBinding
    var adapterRetificaArrumos: AdapterRetificaArrumos? = null


    override fun onCreate(savedInstanceState: Bundle?) {
         requestedOrientation = (SCREEN_ORIENTATION_PORTRAIT)
        // requestWindowFeature has to run before any content is set, which is why the window setup
        // precedes setContentView; supportActionBar!! throws if the theme provides no action bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding = ActivityArrumosBinding.inflate(layoutInflater)
        bindingRetificaArrumos = LinhaRetificaArrumosBinding.inflate(layoutInflater)
        bindingPopUpRetificaArrumos = PopupRetificaArrumosBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Broadcasts named "custom-message" with an "item" extra reopen the quantity dialog for
        // that item; the receiver is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("custom-message"));

        // fails early when no operator is stored
        SharedPreference(this)
            .getValueString("operador")!!

        binding.txtCB.requestFocus()
        // Stored values are "|"-separated and the warehouse code is the part before the first "|",
        // so a stored "12|Main" yields armazem "12".
        val armazem = SharedPreference(this)
            .getValueString("armazem")!!.split('|')[0]
        binding.txtCB.setText("")
        // Header text is the operator's second "|"-field joined directly to armazemNome; a missing
        // armazemNome is appended as the text "null".
        binding.armazem.setText("" + (SharedPreference(this)
            .getValueString("operador")!!.split('|')[1]) + (SharedPreference(this)
            .getValueString("armazemNome")))
        // A missing "localizacao" extra becomes the text "null" through the nullable toString, so
        // the field is then non-empty.
        binding.txtLocalizacaoArrumo.setText(intent?.getStringExtra("localizacao").toString())
        // Sends one setArrumo request per item in lista with that item's qtArrumo; an empty
        // location or an empty list sends nothing. Each request runs as its own adicionaArrumo
        // task, so replies arrive independently and the first "true" finishes the activity.
        binding.btnTerminar.setOnClickListener {
            val arrumo = binding.txtLocalizacaoArrumo.text.toString()
            if (arrumo != "") {
                lista.forEach {
                    val parameters = listOf(
                        "armazem|$armazem",
                        "localizacao|$arrumo",
                        "quantidade|${it.qtArrumo}",
                        "artigo|${it.id}",
                    )
                    val conn = Connection("setArrumo",parameters, null)
                    adicionaArrumo(this).execute(conn)
                }
            }
        }
        // Enter from the scanner or hardware keyboard triggers the lookup on key-up only;
        // returning true consumes it, while key-down and other keys return false for default
        // handling.
        binding.txtCB.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        val codBarras = binding.txtCB.text.toString()
                        val parameters = listOf(
                            "armazem|$armazem",
                            "codBarras|$codBarras"
                        )
                        val conn = Connection("getRefs", parameters, null)
                        getRefs(this@Arrumos).execute(conn)
                        // The request has already captured codBarras, so clearing right away
                        // readies the field for the next scan.
                        binding.txtCB.setText("")
                        return true
                    }
                }
                return false
            }
        })
        // Same lookup for the soft keyboard's Done action, hiding the keyboard first.
        binding.txtCB.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                val codBarras = binding.txtCB.text.toString()
                val parameters = listOf(
                    "armazem|$armazem",
                    "codBarras|$codBarras"
                )
                val conn = Connection("getRefs", parameters, null)
                getRefs(this@Arrumos).execute(conn)
                binding.txtCB.setText("")
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Rebinds the list every time the screen returns to front, showing lista as left by earlier
     * scans or by a previous instance.
     */
    override fun onResume() {
        var rcArrumos = findViewById<RecyclerView>(R.id.listaArrumos)
        rcArrumos.layoutManager = LinearLayoutManager(this)
        adapter = AdapterArrumos(this, lista)
        rcArrumos.adapter = adapter
        super.onResume()
    }

    /**
     * Resets the file-level list and product so a later instance starts empty; quantidade and
     * listaArrumos keep their values.
     */
    override fun onDestroy() {
        lista = mutableListOf()
        produto = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver);

        super.onDestroy()
    }

    /**
     * The "item" extra holds a product id as text; the nullable toString yields "null" when
     * absent, which is skipped. A non-numeric id makes toInt throw inside onReceive.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val msg = intent?.getStringExtra("item").toString()
            if (msg != "null") {
                // produto becomes null when the id is not in lista, and popupQuantidade's OK then
                // takes its "Valor Inválido" path.
                produto = lista.firstOrNull { it.id == msg.toInt() }
                popupQuantidade(msg.toInt())
            }
            val btnDel = LayoutInflater.from(this@Arrumos).inflate(R.layout.linha_retifica_arrumos,null).findViewById<Button>(R.id.btnRemoveQuantidade)
             btnDel.setOnClickListener {
            }
        }
    }

    /**
     * Loads the item's existing placements in the warehouse; getArrumos shows them in the
     * correction dialog once the reply arrives.
     */
    fun retificaArrumos(id: Int, armazem: Int) {
        val parameters = listOf(
            "armazem|$armazem",
            "artigo|$id",
        )
        val conn = Connection("getArrumos", parameters, null)
        getArrumos(this).execute(conn)
    }

    /**
     * Posts one put-away line and, on success, closes the screen.
     */
    class adicionaArrumo(val contexto: Arrumos) : AsyncTask<Connection, Void, String>() {
        override fun doInBackground(vararg conn: Connection): String {
            // The call runs synchronously on the background thread; any exception, including a
            // null body hitting !!, leaves output as "erroRede" so onPostExecute can tell a
            // network failure from a server reply.
            var call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var output: String = "erroRede"
            try {
                output = call.execute().body!!.string()
            } catch (e: Exception) {
            }
            return output
        }

        override fun onPostExecute(output: String) {
            super.onPostExecute(output)
            // Only the exact body "true" counts as success; any other body shows the failure toast
            // and keeps the screen open.
            if (output == "true") {
                // toast.view may be null, in which case the colour styling is skipped and the
                // plain toast is shown.
                Toast.makeText(
                    contexto,
                    "Arrumos inseridos com sucesso!",
                    Toast.LENGTH_LONG
                ).also { toast ->
                    toast.view?.let { toastView ->
                        toastView.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(contexto, R.color.btnVerde))
                        (toastView.findViewById<View>(android.R.id.message) as TextView).setTextColor(
                            ContextCompat.getColor(contexto, R.color.fundoLinha1)
                        )
                    }
                }.show()
                contexto.finish()
            } else if (output == "erroRede") {
                Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(contexto, "Arrumos não inseridos", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Looks up a scanned barcode and merges the product into lista. The non-cancelable loading
     * dialog is created with the task, shown in onPreExecute and dismissed at the end of
     * onPostExecute on every path.
     */
    class getRefs(private val contexto: Arrumos) : AsyncTask<Connection, Void, String>() {
        val alert = AlertDialog.Builder(contexto).create()
        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection): String {

            var call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var output: String = "erroRede"
            try {
                output = call.execute().body!!.string()
            } catch (e: Exception) {
            }
            return output
        }

        override fun onPostExecute(output: String) {
            super.onPostExecute(output)
            if (output != "erroRede") {
                try {
                    val gson = Gson()
                    // Replaces the file-level produto that the quantity dialog reads. A body Gson
                    // cannot map, or one mapping to null, throws here or at the next !! and ends
                    // in "Artigo Inexistente".
                    produto = gson.fromJson(output, object : TypeToken<ProdutoDto>() {}.type)
                    if (lista.isEmpty()) {
                        // Showing the dialog does not block; its OK runs later, after the add
                        // below, so the item is already in lista when the typed quantity is
                        // applied.
                        contexto.popupQuantidade(produto!!.id)
                        produto!!.qtArrumo = 1
                        lista.add(produto!!)
                    } else {
                        // t records whether the scanned id is already listed. A repeat scan adds 1
                        // without opening the dialog unless that exceeds stock: with qtArrumo 3
                        // and stock 3, 4 > 3 shows the red toast and the count stays 3.
                        var t = 0
                        lista.forEach {
                            if (it.id == produto!!.id) {
                                t = 1
                                if (it.qtArrumo + 1 > produto!!.stock) {
                                    Toast.makeText(
                                        contexto,
                                        "A quantidade a Arrumar não pode ser maior que o Stock!",
                                        Toast.LENGTH_LONG
                                    ).also { toast ->
                                        toast.view?.let { toastView ->
                                            toastView.backgroundTintList =
                                                ColorStateList.valueOf(
                                                    ContextCompat.getColor(
                                                        contexto,
                                                        R.color.btnVermelho
                                                    )
                                                )
                                            (toastView.findViewById<View>(android.R.id.message) as TextView).setTextColor(
                                                ContextCompat.getColor(
                                                    contexto,
                                                    R.color.fundoLinha1
                                                )
                                            )
                                        }
                                    }.show()
                                } else {
                                    it.qtArrumo++
                                }
                            }
                        }
                        // A new id starts at qtArrumo 1 and opens the quantity dialog, as on the
                        // first scan.
                        if (t == 0) {
                            contexto.popupQuantidade(produto!!.id)
                            produto!!.qtArrumo = 1
                            lista.add(produto!!)
                        }
                    }
                    val rcLista = contexto.findViewById<RecyclerView>(R.id.listaArrumos)
                    rcLista.layoutManager = LinearLayoutManager(contexto)
                    contexto.adapter = AdapterArrumos(contexto, lista)
                    rcLista.adapter = contexto.adapter
                    contexto.binding.txtCB.setText("")
                } catch (e: Exception) {
                    Toast.makeText(contexto, "Artigo Inexistente", Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG).show()
            }
            alert.dismiss()
        }
    }

    /**
     * Fetches the existing placements of one item and opens the correction dialog over them; a
     * body that fails to parse shows an empty toast.
     */
    class getArrumos(private val contexto: Arrumos) : AsyncTask<Connection, Void, String>() {
        val alert = AlertDialog.Builder(contexto).create()
        override fun onPreExecute() {
            super.onPreExecute()
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.loading, null)
            alert.setView(inflator)
            alert.setCancelable(false)
            alert.show()
        }

        override fun doInBackground(vararg conn: Connection): String {

            var call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var output: String = "erroRede"
            try {
                output = call.execute().body!!.string()
            } catch (e: Exception) {
            }
            return output
        }

        override fun onPostExecute(output: String) {
            super.onPostExecute(output)
            if (output != "erroRede") {
                try {
                    val gson = Gson()
                    listaArrumos = gson.fromJson(output, object : TypeToken<MutableList<ArrumosDto>>() {}.type)
                    popupRetificaArrumos(listaArrumos)
                } catch (e: Exception) {
                    Toast.makeText(contexto, "", Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG).show()
            }
            alert.dismiss()
        }

        /**
         * The adapter works on the same ArrumosDto objects that Confirm reads, and reopening after
         * a rejection passes that list again, so entries keep their current values.
         */
        private fun popupRetificaArrumos(listaArrumos: MutableList<ArrumosDto>) {
            val inflator = LayoutInflater.from(contexto).inflate(R.layout.popup_retifica_arrumos, null)
            val alert = AlertDialog.Builder(contexto, R.style.AlertTerminarBotoesSeparados)
            alert.setTitle("Retifica Quantidades")
            alert.setView(inflator)
            var rc = inflator.findViewById<RecyclerView>(R.id.listaRetificaArrumos)
            rc.layoutManager = LinearLayoutManager(contexto)
            contexto.adapterRetificaArrumos = AdapterRetificaArrumos(contexto,listaArrumos)
            rc.adapter = contexto.adapterRetificaArrumos
            alert.setPositiveButton(
                "Confirmar",
                DialogInterface.OnClickListener { _, _ ->
                    var quantidadeArrumada = 0
                    // Quantities are truncated by toInt before summing, and stock is taken from
                    // the last entry's stockArtigo; an empty list leaves stock 0.0.
                    var stock = 0.0
                    listaArrumos.forEach {
                        quantidadeArrumada += it.quantidade.toInt()
                        stock = it.stockArtigo
                    }
                    // quantidade was set in popupQuantidade right after the request started,
                    // before Confirm can be pressed. Example: placements 2 and 3, stock 10,
                    // quantidade 6 give 11 > 10 and reopen the dialog; quantidade 5 gives 10 and
                    // passes.
                    if (quantidadeArrumada + quantidade > stock){
                        Toast.makeText(contexto, "As quantidades dos Arrumos é maior que a quantidade em Stock!", Toast.LENGTH_LONG).also { toast ->
                            toast.view?.let { toastView ->
                                toastView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(contexto,R.color.btnVermelho))
                                (toastView.findViewById<View>(android.R.id.message) as TextView).setTextColor(ContextCompat.getColor(contexto,R.color.fundoLinha1))
                            }
                        }.show()
                        popupRetificaArrumos(listaArrumos)
                    }else{
                        // One retificaArrumo request per placement with its current quantity, each
                        // in its own AlteraQuantidadeArrumos task.
                        listaArrumos.forEach{
                            val qty = it.quantidade.toInt()
                            val codigoLocalizacao = it.codigoLocalizacao
                            val artigo = it.codigoArtigo
                            val armazem = SharedPreference(contexto)
                                .getValueString("armazem")!!.split('|')[0]
                            val parameters = listOf(
                                "armazem|$armazem",
                                "localizacao|$codigoLocalizacao",
                                "quantidade|$qty",
                                "artigo|$artigo"
                            )
                        val conn = Connection("retificaArrumo", parameters,null)
                            AlteraQuantidadeArrumos(contexto).execute(conn)
                        }
                    }
                })
            alert.show()
        }
    }

    /**
     * Sends one retificaArrumo request; only a network failure is reported, and a server reply
     * produces no visible result.
     */
    class AlteraQuantidadeArrumos(private val contexto : Arrumos) : AsyncTask<Connection, Void, String>() {
        override fun doInBackground(vararg conn: Connection): String {
            var output = "erroRede"
            try {
                val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
                val response = call.execute()
                output = response.body!!.string()
            } catch (_: Exception) {
            }
            return output
        }

        override fun onPostExecute(output: String) {
            if (output != "erroRede") {
                try {
                    val gson = Gson()

                } catch (e: Exception) {
                }
            } else {
                Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG).show()
            }
        }
    }



    /**
     * Unlike the other tasks, exceptions from the call are rethrown instead of becoming
     * "erroRede", and onPostExecute does nothing with the reply.
     */
    class UpdateDados(private val contexto: Arrumos) : AsyncTask<Connection, Void, String>() {
        override fun doInBackground(vararg conn: Connection): String {
            var output: String
            try {
                val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
                val response = call.execute()
                output = response.body!!.string()
            } catch (t: Throwable) {
                throw t
            }
            return output
        }

        override fun onPostExecute(output: String) {

        }
    }

    /**
     * Asks for the put-away quantity of item id and applies it to lista on OK; the stock checks
     * use the file-level produto, not a lookup by id.
     */
    fun popupQuantidade(id: Int) {
        val inflator = LayoutInflater.from(this)
            .inflate(R.layout.popup_quantidade, null)

        val alert =
            AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados)
        alert.setTitle("Quantidade")
        alert.setView(inflator)
        var txtQT = inflator.findViewById<EditText>(R.id.txtQT)
        // Tapping the field clears it so a new value can be typed.
        txtQT.setOnClickListener(View.OnClickListener {
            txtQT.setText("")
        })
        // Returning false leaves editor actions to default handling.
        txtQT.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return false
            }
        })
        alert.setPositiveButton("OK",
            DialogInterface.OnClickListener { dialog, whichButton ->
                try {
                    var temp = txtQT.text.toString()
                    val qtaArrumar = temp.toFloat() + produto!!.stockArrumado
                    // With stock 10 and stockArrumado 7: typing 11 is rejected and the entry keeps
                    // its previous qtArrumo; typing 5 gives 12 > 10, so 5 is kept and the existing
                    // placements are loaded for correction; typing 2 gives 9 and is simply kept.
                    if (temp.toFloat() > produto!!.stock) {
                        Toast.makeText(
                            applicationContext,
                            "A quantidade a Arrumar não pode ser maior que o Stock!",
                            Toast.LENGTH_LONG
                        ).also { toast ->
                            toast.view?.let { toastView ->
                                toastView.backgroundTintList =
                                    ColorStateList.valueOf(getColor(R.color.btnVermelho))
                                (toastView.findViewById<View>(android.R.id.message) as TextView).setTextColor(
                                    getColor(R.color.fundoLinha1)
                                )
                            }
                        }.show()
                        // Returning here skips the list update below, so lista is unchanged.
                        dialog.cancel()
                        return@OnClickListener
                    } else if (qtaArrumar > produto!!.stock) {
                        val cod_armazem = SharedPreference(this)
                            .getValueString("armazem")!!.split('|')[0]
                        retificaArrumos(produto!!.id, Integer.parseInt(cod_armazem))
                        quantidade = temp.toFloat()
                    } else {
                        quantidade = temp.toFloat()
                    }
                } catch (e: Exception) {
                    // Unparseable input, or a null produto, lands here and reopens the dialog for
                    // the same id.
                    Toast.makeText(this, "Valor Inválido", Toast.LENGTH_LONG).show()
                    dialog.cancel()
                    popupQuantidade(id)
                    return@OnClickListener
                }
                // Values above 0.1 are stored truncated to Int, so 3.7 becomes 3; 0 or less
                // removes the item from lista.
                if (quantidade > 0.1) {
                    lista.firstOrNull { it.id == id }!!.qtArrumo =
                        quantidade.toInt()
                } else {
                    // filter builds a new list object, which is why a new adapter is built below
                    // rather than the old one notified.
                    lista = lista.filter { it.id != id }.toMutableList()
                }
                val rcLista = findViewById<RecyclerView>(R.id.listaArrumos)
                rcLista.layoutManager = LinearLayoutManager(this)
                adapter = AdapterArrumos(this, lista)
                rcLista.adapter = adapter
                binding.txtCB.setText("")
            })
        // Cancel leaves lista untouched, so a newly scanned item stays at qtArrumo 1.
        alert.setNegativeButton("Cancelar",
            DialogInterface.OnClickListener { dialog, whichButton ->
                dialog.cancel()
            })
        alert.show()
        // Focus moves to the quantity field once the dialog is showing.
        txtQT.requestFocus()
    }


}
