/*
 * Builds a customer order from scanned articles and sends it as JSON. Warehouses and clients are
 * loaded at start through Chamada. Each scan asks getArtigoEncomenda for the article, and move
 * adds to a line and logs the change so the last change can be undone. mostra redraws the list
 * after every change. The final step chains the client popup, popupFinalizar and a date-time
 * picker, and only the picker's callback sends the order and, on a true reply, closes the screen.
 */
package com.example.teste

import Connection.Connection
import Model.ArmazemDto
import Model.EncomendasLinDto
import Model.EncomendasRequestDto
import Model.MovimentosDto
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.teste.databinding.ActivityCriaEncomendaBinding
import com.example.teste.databinding.PopupClienteBinding
import com.example.teste.databinding.PopupFinalizarencomendaBinding
import com.example.teste.databinding.PopupQuantidadeBinding
import com.google.gson.Gson
import definicoes.SharedPreference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import unnamed.AdapterNovaEncomenda
import unnamed.DateTimePickerDialog

/**
 * File-level state outlives the activity, so onCreate resets lista and listaMovimentos.
 * listaMovimentos, clientes and mMediaPlayer have no private modifier, so other files in the
 * package can reach them.
 */
private var lista: List<EncomendasLinDto> = ArrayList()
var listaMovimentos: List<MovimentosDto> = ArrayList()
private var listaArmazens: List<String> = ArrayList()
private var quantidade = 0.0f
var clientes : List<String> = emptyList()

lateinit var mMediaPlayer: MediaPlayer

private lateinit var encomendasRequest: EncomendasRequestDto

/**
 * Nova encomenda de cliente: cada leitura junta uma unidade do artigo às linhas e fica em
 * listaMovimentos (Linha = código de barras da linha); btnEliminar desfaz o último movimento. As
 * linhas a zero não se mostram nem seguem. Terminar: cliente, armazéns, requisição e data de
 * expedição, e a encomenda segue como EncomendasRequestDto.
 */
class CriaEncomenda : AppCompatActivity() {
    private lateinit var binding: ActivityCriaEncomendaBinding
    /** [codigo, filial] do armazém do operador. */
    private lateinit var meuArmazem: List<String>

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
        binding = ActivityCriaEncomendaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lista = ArrayList()
        listaMovimentos = ArrayList()
        // The armazem preference is read as codigo|filial. Both parts are used, so it must contain
        // a pipe.
        meuArmazem = SharedPreference(this).getValueString("armazem")!!.split("|")
        binding.armazem.text = SharedPreference(this).getValueString("operador")!!.split("|")[1] + SharedPreference(this).getValueString("armazemNome")

        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("custom-message"))

        // Each warehouse becomes codigo-nome, the form that the spinners in popupFinalizar search
        // and split.
        Chamada(this) { json -> listaArmazens = Gson().fromJson(json, Array<ArmazemDto>::class.java).map { "${it.codigo}-${it.nome}" } }
            .execute(Connection("getArmazem", null, null))
        Chamada(this) { json -> clientes = Gson().fromJson(json, Array<String>::class.java).toList() }
            .execute(Connection("getClientes", null, null))

        //código de barras lido (Enter) ou escrito (Done): mais uma unidade do artigo
        binding.txtCodigoBarras.setOnEditorActionListener { _, _, event ->
            if ((event == null || event.action == KeyEvent.ACTION_UP) && binding.txtCodigoBarras.text.toString() != "") {
                // A null event is the soft keyboard's action and ACTION_UP is a scanner's Enter,
                // so each press is handled once and the handler always returns true. The
                // Connection is built from the field's text before the field is cleared below.
                Chamada(this) { json ->
                    val novo: EncomendasLinDto? = Gson().fromJson(json, EncomendasLinDto::class.java)
                    // Gson gives null for an empty reply, which is treated as an unknown article,
                    // and a warning sound plays from a player that is released when it finishes.
                    // Otherwise the line with the same codigo gets the unit, or the new article is
                    // appended first.
                    if (novo == null) {
                        erro("Artigo Inexistente")
                        MediaPlayer.create(this, Settings.System.DEFAULT_NOTIFICATION_URI)?.let {
                            mMediaPlayer = it
                            it.setOnCompletionListener { p -> p.release() }
                            it.start()
                        }
                    } else move(lista.firstOrNull { it.codigo == novo.codigo } ?: novo.also { lista = lista + it }, 1)
                }.execute(Connection("getArtigoEncomenda", listOf("codBarras|" + binding.txtCodigoBarras.text, "armazem|" + meuArmazem[0]), null))
                binding.txtCodigoBarras.setText("")
            }
            true
        }

        binding.btnEliminar.setOnClickListener {
            val ultimo = listaMovimentos.lastOrNull() ?: return@setOnClickListener
            listaMovimentos = listaMovimentos.dropLast(1)
            // Undoes the last movement on the line with that barcode. For example, scans of +1 and
            // +1 followed by a popup change of +3 leave 5, and one tap here brings it back to 2.
            lista.first { it.codigoBarras == ultimo.Linha }.quantidade -= ultimo.Quantidade
            mostra()
        }

        binding.btnTerminar.setOnClickListener {
            val popup = PopupClienteBinding.inflate(layoutInflater)
            popup.txtCliente.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, clientes))
            // The typed client must equal an entry of clientes exactly. Otherwise only an error
            // toast is shown.
            AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados).setTitle("Cliente").setView(popup.root)
                .setPositiveButton("Seguinte") { _, _ ->
                    if (popup.txtCliente.text.toString() in clientes) popupFinalizar(popup.txtCliente.text.toString())
                    else erro("Cliente Inexistente")
                }
                .setNeutralButton("Cancelar", null).show()
        }

        binding.txtCodigoBarras.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    /** Soma [qt] à linha e guarda o movimento. */
    private fun move(linha: EncomendasLinDto, qt: Int) {
        // Every change goes through here so the log and the lines stay in step, and btnEliminar
        // depends on that.
        linha.quantidade += qt
        listaMovimentos = listaMovimentos + MovimentosDto().apply { Linha = linha.codigoBarras; Quantidade = qt }
        mostra()
    }

    private fun mostra() {
        binding.listaNovaEncomenda.layoutManager = LinearLayoutManager(this)
        // Lines at zero or below are hidden, though they stay in lista and keep their place for
        // later scans.
        binding.listaNovaEncomenda.adapter = AdapterNovaEncomenda(this, lista.filter { it.quantidade > 0 })
    }

    fun popupQuantidade(codBarras: String) {
        // Taps on codes that are not in lista are ignored.
        val linha = lista.firstOrNull { it.codigoBarras == codBarras } ?: return
        val popup = PopupQuantidadeBinding.inflate(layoutInflater)
        popup.txtQT.setText(linha.quantidade.toInt().toString())
        AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados).setTitle("Quantidade").setView(popup.root)
            .setPositiveButton("OK") { _, _ ->
                val qt = popup.txtQT.text.toString().toIntOrNull()
                if (qt == null || qt < 0) erro("Quantidade Inválida")
                else {
                    quantidade = qt.toFloat()
                    // The log gets the difference, not the new total. A line at 2 set to 5 records
                    // +3, and set to 0 records -2 and disappears from the list.
                    move(linha, (quantidade - linha.quantidade).toInt())
                }
            }
            .setNeutralButton("Cancelar", null).show()
    }

    /** Armazéns de carga, descarga e expedição (o do operador, de início), requisição, e a data de expedição. */
    private fun popupFinalizar(cliente: String) {
        val popup = PopupFinalizarencomendaBinding.inflate(layoutInflater)
        listOf(popup.cargaFinalizarEncomenda, popup.descargaFinalizarEncomenda, popup.expedicaoFinalizarEncomenda).forEach {
            it.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listaArmazens)
            // Each spinner starts on the entry whose code is the operator's warehouse, matched as
            // codigo followed by a dash.
            it.setSelection(listaArmazens.indexOfFirst { a -> a.startsWith(meuArmazem[0] + "-") })
        }
        // Takes the code before the first dash of the chosen entry, so 12-Loja gives 12.
        val codigo = { spinner: Spinner -> spinner.selectedItem.toString().split("-")[0] }
        AlertDialog.Builder(this, R.style.AlertTerminarBotoesSeparados).setTitle("Finalizar encomenda").setView(popup.root)
            .setPositiveButton("Seguinte") { _, _ ->
                encomendasRequest = EncomendasRequestDto()
                encomendasRequest.tipo = "C"
                encomendasRequest.cliente = cliente
                encomendasRequest.operador = SharedPreference(this).getValueString("operador")!!.split("|")[0]
                encomendasRequest.armazem = meuArmazem[0]
                encomendasRequest.armazemFilial = meuArmazem[1]
                // Only lines above zero are sent.
                encomendasRequest.encomendaLinhas = lista.filter { it.quantidade > 0 }
                encomendasRequest.carga = codigo(popup.cargaFinalizarEncomenda)
                encomendasRequest.descarga = codigo(popup.descargaFinalizarEncomenda)
                encomendasRequest.expedicao = codigo(popup.expedicaoFinalizarEncomenda)
                encomendasRequest.requisicao = popup.requisicaoFinalizarEncomenda.text.toString()
                // The request is filled in when Seguinte is pressed, but it is sent only from the
                // picker's onDateTimeSet.
                DateTimePickerDialog(this, object : DateTimePickerDialog.DateTimePickerListener {
                    override fun onDateTimeSet(calendar: Calendar) {
                        encomendasRequest.dataExpedicao = SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.time)
                        // The service answers true on success. Any other reply keeps the screen
                        // open with an error.
                        Chamada(this@CriaEncomenda) { if (it == "true") finish() else erro("Encomenda não enviada") }
                            .execute(Connection("setEncomendaCliente", listOf("encomenda|" + Gson().toJson(encomendasRequest)), null))
                    }
                }).show()
            }
            .setNeutralButton("Cancelar", null).show()
    }
}
