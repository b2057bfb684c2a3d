/*
 * Builds a transfer order between two warehouses and sends it. It also holds erro and Chamada, the
 * toast and request helpers that CriaEncomenda uses too. Articles come in through artigos, from a
 * barcode, a search or a swap of warehouses, and are merged into lista by article. mostra
 * recomputes the covered and remaining stock of every line before redrawing. Terminar warns about
 * lines the origin cannot cover, and then popupArmazens sends the order.
 */
package com.example.teste

import Connection.Connection
import Connection.createCall
import Model.ArmazemDto
import Model.EncomendasArmazemDto
import Model.EncomendasRequestDto
import android.content.BroadcastReceiver
import android.content.Context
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
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.teste.databinding.ActivityEncomendasArmazemBinding
import com.example.teste.databinding.PopupArmazensBinding
import com.example.teste.databinding.PopupArtigosSemStockBinding
import com.example.teste.databinding.PopupQuantidadeBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import definicoes.SharedPreference
import unnamed.AdapterArtigosSemStock
import unnamed.AdapterEncomendasArmazem
import java.util.ArrayList

private var quantidade = 0.0f
private var listaArmazens: List<String> = ArrayList()

/**
 * Returns true only for text that parses as an Int: "3" and "-3" pass, while "2.5" and "" fail.
 */
fun isNumber(s: String): Boolean {
    return try {
        s.toInt()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

/**
 * Encomenda entre armazéns: as linhas saem do armazém de origem (o do operador, ou o escolhido
 * depois de btnTrocar) para o de destino. Em cada linha, confirmados é a parte da quantidade que o
 * stock da origem cobre e stockOrigem o que lá fica.
 */
class EncomendasArmazem : AppCompatActivity() {
    private lateinit var binding: ActivityEncomendasArmazemBinding
    private val lista: MutableList<EncomendasArmazemDto> = mutableListOf()
    /**
     * These hold warehouse codes. origem comes from the armazem preference, and destino comes from
     * the armazemDestino extra, which is 0 when absent.
     */
    private var origem = 0
    private var destino = 0

    //toque numa linha: editar a quantidade
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            popupQuantidade(intent?.getStringExtra("item").toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding = ActivityEncomendasArmazemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        origem = SharedPreference(this).getValueString("armazem")!!.split("|")[0].toInt()
        destino = intent.getIntExtra("armazemDestino", 0)

        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("custom-message"))

        Chamada(this) { json ->
            val armazens: List<ArmazemDto> = Gson().fromJson(json, object : TypeToken<List<ArmazemDto>>() {}.type)
            listaArmazens = armazens.map { "${it.codigo}-${it.nome}" }
            mostraArmazens()
        }.execute(Connection("getArmazem", null, null))

        //sugestões de família
        Chamada(this) { json ->
            binding.txtFamilia.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, Gson().fromJson(json, Array<String>::class.java)))
        }.execute(Connection("getFamilias", null, null))

        //pesquisa: Enter em qualquer campo ou uma família escolhida
        listOf(binding.txtPesquisa, binding.txtPesquisaRef, binding.txtPesquisaDes, binding.txtPesquisaMarca, binding.txtFamilia).forEach {
            // Every search field shares aoEnter, so a search runs once per Enter or Done.
            it.setOnEditorActionListener(aoEnter { pesquisa() })
        }
        binding.txtFamilia.setOnItemClickListener { _, _, _, _ -> pesquisa() }

        //código de barras lido ou escrito: mais uma unidade do artigo
        listOf(binding.txtCB, binding.txtCodigoBarras).forEach { campo ->
            campo.setOnEditorActionListener(aoEnter {
                // Scanning sends soma 1, so an article already listed gains one unit. The field is
                // cleared even when it is empty.
                if (campo.text.toString() != "") artigos("getArtigosArmazem", 1f, "codBarras|" + campo.text)
                campo.setText("")
            })
        }

        //trocar origem e destino; as linhas passam a ter o stock e a localização da nova origem
        binding.btnTrocar.setOnClickListener {
            // Swaps the two codes. also reads the old destino first, its block then sets destino
            // to the old origem, and the old destino is assigned to origem.
            origem = destino.also { destino = origem }
            mostraArmazens()
            // Asks again for every listed article with soma 0, joining their ids with commas.
            // Quantities are kept, while stock and location come from the new origin.
            if (lista.isNotEmpty()) artigos("getArtigosArmazem", 0f, "artigos|" + lista.joinToString(",") { it.artigo.toString() })
        }

        // Tapping a header sorts lista in place by that column and redraws.
        binding.txtReferencia.setOnClickListener { lista.sortBy { it.referencia }; mostra() }
        binding.txtDescricao.setOnClickListener { lista.sortBy { it.designacao }; mostra() }
        binding.txtMarca.setOnClickListener { lista.sortBy { it.marca_Descricao }; mostra() }
        binding.textView5.setOnClickListener { lista.sortBy { it.quantidade }; mostra() }

        //as linhas sem stock na origem são mostradas antes de escolher os armazéns
        binding.btnTerminar.setOnClickListener {
            // A line lacks stock when its quantity is above stockOrigemFixo, for example 5 wanted
            // with 3 in stock.
            val semStock = lista.filter { it.quantidade > it.stockOrigemFixo }
            if (semStock.isEmpty()) popupArmazens()
            else {
                val popup = PopupArtigosSemStockBinding.inflate(layoutInflater)
                popup.listaArtigosSemStock.layoutManager = LinearLayoutManager(this)
                popup.listaArtigosSemStock.adapter = AdapterArtigosSemStock(this, semStock)
                AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados).setTitle("Artigos sem stock").setView(popup.root)
                    .setPositiveButton("Continuar") { _, _ -> popupArmazens() }
                    .setNeutralButton("Cancelar", null).show()
            }
        }

        binding.txtCB.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    /**
     * A null event is the soft keyboard's action and ACTION_UP is a hardware Enter. ACTION_DOWN is
     * consumed without acting, so each press acts once.
     */
    private fun aoEnter(acao: () -> Unit) = TextView.OnEditorActionListener { _, _, event ->
        if (event == null || event.action == KeyEvent.ACTION_UP) acao()
        true
    }

    /**
     * Finds the codigo-nome entry for a code. The dash keeps code 1 from matching 12-..., and an
     * unknown code gives an empty string.
     */
    private fun nomeArmazem(codigo: Int) = listaArmazens.firstOrNull { it.startsWith("$codigo-") } ?: ""

    private fun mostraArmazens() {
        binding.armazem.text = nomeArmazem(origem) + " → " + nomeArmazem(destino)
    }

    /**
     * All five fields are sent every time, empty ones included. soma is 0, so found articles join
     * with their current quantity or with 0.
     */
    private fun pesquisa() = artigos("pesquisaArtigosArmazem", 0f, "pesquisa|" + binding.txtPesquisa.text,
        "referencia|" + binding.txtPesquisaRef.text, "designacao|" + binding.txtPesquisaDes.text,
        "marca|" + binding.txtPesquisaMarca.text, "familia|" + binding.txtFamilia.text)

    /** Pede artigos com o stock da origem; cada um junta-se às linhas com [soma] unidades a mais. */
    private fun artigos(funcao: String, soma: Float, vararg parametros: String) {
        Chamada(this) { json ->
            val novos: List<EncomendasArmazemDto> = Gson().fromJson(json, object : TypeToken<List<EncomendasArmazemDto>>() {}.type)
            // An empty reply list gives a warning, but mostra still redraws.
            if (novos.isEmpty()) erro("Artigo Inexistente")
            novos.forEach { novo ->
                val i = lista.indexOfFirst { it.artigo == novo.artigo }
                // The new record replaces the old one so its stock data is fresh, but it carries
                // the old quantity plus soma. A line at 2 scanned again becomes 3, and a new
                // article scanned starts at 1.
                novo.quantidade = soma + if (i >= 0) lista[i].quantidade else 0f
                if (i >= 0) lista[i] = novo else lista.add(novo)
            }
            mostra()
        }.execute(Connection(funcao, listOf(*parametros, "armazemOrigem|$origem", "armazemDestino|$destino"), null))
    }

    private fun mostra() {
        lista.forEach {
            // confirmados is the part the origin can cover and stockOrigem is what is left there.
            // 5 wanted with 3 in stock gives 3 and 0, and 2 wanted gives 2 and 1. Negative stock
            // gives 0 confirmed.
            it.confirmados = minOf(it.quantidade, it.stockOrigemFixo).toInt().coerceAtLeast(0)
            it.stockOrigem = it.stockOrigemFixo - it.confirmados
        }
        binding.listaEncomendasArmazem.layoutManager = LinearLayoutManager(this)
        binding.listaEncomendasArmazem.adapter = AdapterEncomendasArmazem(this, lista)
    }

    fun popupQuantidade(codBarras: String) {
        val linha = lista.firstOrNull { it.codigo_Barras == codBarras } ?: return
        val popup = PopupQuantidadeBinding.inflate(layoutInflater)
        popup.txtQT.setText(linha.quantidade.toInt().toString())
        AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados).setTitle("Quantidade").setView(popup.root)
            .setPositiveButton("OK") { _, _ ->
                if (isNumber(popup.txtQT.text.toString())) {
                    // Only whole numbers reach here. A negative one is stored, then counts as 0
                    // confirmed and is left out when sending.
                    quantidade = popup.txtQT.text.toString().toFloat()
                    linha.quantidade = quantidade
                    mostra()
                } else erro("Quantidade Inválida")
            }
            .setNeutralButton("Cancelar", null).show()
    }

    private fun popupArmazens() {
        val popup = PopupArmazensBinding.inflate(layoutInflater)
        // Destination and unloading start on destino, and loading and dispatch start on origem.
        // All four can be changed before Enviar.
        listOf(popup.armazemSpinner to destino, popup.carga to origem, popup.descarga to destino, popup.expedicao to origem).forEach { (spinner, armazem) ->
            spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listaArmazens)
            spinner.setSelection(listaArmazens.indexOf(nomeArmazem(armazem)))
        }
        val codigo = { spinner: Spinner -> spinner.selectedItem.toString().split("-")[0] }
        AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados).setTitle("Armazéns").setView(popup.root)
            .setPositiveButton("Enviar") { _, _ ->
                val pedido = EncomendasRequestDto()
                pedido.operador = SharedPreference(this).getValueString("operador")!!.split("|")[0]
                pedido.armazem = codigo(popup.armazemSpinner)
                // armazem is the chosen destination, while armazemFilial is the second field of
                // the operator's own armazem preference.
                pedido.armazemFilial = SharedPreference(this).getValueString("armazem")!!.split("|")[1]
                pedido.carga = codigo(popup.carga)
                pedido.descarga = codigo(popup.descarga)
                pedido.expedicao = codigo(popup.expedicao)
                pedido.info = popup.txtObservacoes2.text.toString()
                // Lines at zero, such as search results that were never changed, are not sent.
                pedido.encomendaLinhasArmazem = lista.filter { it.quantidade > 0 }
                Chamada(this) { if (it == "true") finish() else erro("Encomenda não enviada") }
                    .execute(Connection("setEncomendaArmazem", listOf("encomenda|" + Gson().toJson(pedido)), null))
            }
            .setNeutralButton("Cancelar", null).show()
    }
}

/** Um aviso a vermelho, como os dos outros ecrãs. */
fun Context.erro(texto: String) {
    val toast = Toast.makeText(applicationContext, texto, Toast.LENGTH_LONG)
    // toast.view can be null, and then the toast shows without the tint.
    toast.view?.let {
        it.backgroundTintList = ColorStateList.valueOf(getColor(R.color.btnVermelho))
        (it.findViewById<View>(android.R.id.message) as TextView).setTextColor(getColor(R.color.fundoLinha1))
    }
    toast.show()
}

/** Uma chamada ao serviço com o ecrã de espera; [resposta] recebe o que o serviço respondeu. */
class Chamada(contexto_: Context, private val resposta: (String) -> Unit) : AsyncTask<Connection, Void, String>() {
    private val contexto = contexto_
    val alert = android.app.AlertDialog.Builder(contexto_).create()

    @Deprecated("Deprecated in Java")
    override fun onPreExecute() {
        super.onPreExecute()
        alert.setView(LayoutInflater.from(contexto).inflate(R.layout.loading, null))
        alert.setCancelable(false)
        alert.show()
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg conn: Connection): String {
        val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
        // The marker erroRede covers both a thrown exception and a reply without a body.
        var json = "erroRede"
        try {
            json = call.execute().body!!.string()
        } catch (e: Exception) {
        }
        return json
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(output: String) {
        // The loading dialog closes before resposta runs, so a callback may open its own dialog. A
        // reply equal to erroRede never reaches resposta.
        alert.dismiss()
        if (output == "erroRede") Toast.makeText(contexto, "Erro de Rede", Toast.LENGTH_LONG).show()
        else resposta(output)
    }
}
