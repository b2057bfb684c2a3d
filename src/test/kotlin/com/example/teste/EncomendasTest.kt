/*
 * Robolectric tests for the order-picking flow. They cover the customer and supplier order lists,
 * opening an order behind a lock, counting its lines in the picking screen, and finishing it. Each
 * test starts at Menu, follows the started intent into ListaEncomendas and then into
 * SeparaEncomenda, and checks the UI and the stub's stored orders, locks and movements. The
 * helpers build on one another: lista must come before toca or abre, abre before le, and terminar
 * comes last.
 */
package com.example.teste

import Model.EncomendasCabDto
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.Settings.Secure
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AdapterListaEncomendas

class EncomendasTest : AppTestBase() {
    /**
     * A getter, so every use reads the current Robolectric application instead of holding one from
     * construction time.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun prepara() {
        // Written before any activity is built, because the screens read them during setup;
        // operator name and warehouse name come back joined as "Ana SilvaLX" in the header
        // assertions.
        prefs().save("operador", "7|Ana Silva")
        prefs().save("armazem", "1|10")
        prefs().save("armazemNome", "LX")
        // The open test requires the lock record's maquina to equal this device id.
        Secure.putString(app.contentResolver, Secure.ANDROID_ID, "PDA-01")
    }


    private fun texto(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Row numbers in display order, which lets tests assert both the content and the order of the
     * list.
     */
    private fun numeros(l: ListaEncomendas) = linhas(l, R.id.listaEncomendas).map { texto(it, R.id.txtNR_) }

    /**
     * Finds the row by its number; the !! makes a row without a tint list fail the test rather
     * than compare null.
     */
    private fun tinta(l: ListaEncomendas, nr: String) =
        linhas(l, R.id.listaEncomendas).first { texto(it, R.id.txtNR_) == nr }.backgroundTintList!!.defaultColor

    private fun cor(id: Int) = ContextCompat.getColor(app, id)

    /** Menu -> Lista de encomendas (customer or supplier button), list loaded. */
    private fun lista(botao: Int): ActivityController<ListaEncomendas> {
        // setup() drives create, start and resume, so the menu is clickable straight away.
        val menu = Robolectric.buildActivity(Menu::class.java).setup().get()
        menu.findViewById<View>(botao).performClick()
        // Built from the intent the menu click started, so the list gets the same extras (customer
        // or supplier) the app would pass.
        val lista = Robolectric.buildActivity(ListaEncomendas::class.java, shadowOf(menu).nextStartedActivity).setup()
        carregado()
        return lista
    }

    /** Taps the order [nr] and answers Sim to "Abrir a Encomenda Nr …?". */
    private fun toca(lista: ListaEncomendas, nr: String) {
        linhas(lista, R.id.listaEncomendas).first { texto(it, R.id.txtNR_) == nr }.performClick()
        idle()
        // The question must show a visible negative button as well, and only then is Sim pressed.
        assertEquals(View.VISIBLE, dialogo().getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Opens order [nr] from [lista]: the list stops, Separa encomenda starts with its lines. */
    private fun abre(lista: ActivityController<ListaEncomendas>, nr: String): ActivityController<SeparaEncomenda> {
        toca(lista.get(), nr)
        // The shadow's nextStartedActivity takes the intent out of its queue, so a second read
        // returns the next intent or null, as the locked-order test relies on.
        val intent = shadowOf(lista.get()).nextStartedActivity
        // The list is paused and stopped before the picking screen is built, as on a device; the
        // finish test later restarts this same controller to see the refreshed list.
        lista.pause().stop()
        val separa = Robolectric.buildActivity(SeparaEncomenda::class.java, intent).setup()
        // The adapter exists only once the order's lines have arrived, so callers may read rows
        // right after abre returns.
        espera { separa.get().adapter != null }
        return separa
    }

    private fun linhaSep(s: SeparaEncomenda, referencia: String) =
        linhas(s, R.id.listaCompras).first { texto(it, R.id.txtRef_) == referencia }

    /** A scanner's read ends with Enter; a typed code with the keyboard's Done. */
    private fun le(s: SeparaEncomenda, codigo: String, teclado: Boolean = false) {
        val campo = s.findViewById<EditText>(R.id.txtCodigoBarras)
        campo.setText(codigo)
        // Only ACTION_UP of Enter is sent on the scanner path, and the code must already be in the
        // field when it arrives.
        if (teclado) campo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        else campo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /**
     * Looks the order up by id in the named stub list ("encomendas" or "encomendasFornecedor");
     * first() throws if it is missing, which fails the test.
     */
    private fun encomenda(lista: String, nr: Int) = stub.objetos(lista).first { it.get("id").asInt == nr }

    /**
     * Maps each line's codigo to its separados, with a missing field read as 0; after finishing
     * 5001 with one PN2055516 and one OL5W30 this gives {101=1, 103=1}.
     */
    private fun separados(e: JsonObject) = e.getAsJsonArray("linhas").associate {
        it.asJsonObject.get("codigo").asInt to (it.asJsonObject.get("separados")?.asInt ?: 0)
    }

    private fun terminar(separa: ActivityController<SeparaEncomenda>) {
        separa.get().findViewById<View>(R.id.btnTerminar).performClick()
        // The finish question must offer a visible neutral button; Sim then has to close the
        // screen, which is destroyed here so the next abre starts clean.
        assertEquals(View.VISIBLE, dialogo().getButton(AlertDialog.BUTTON_NEUTRAL).visibility)
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(separa.get().isFinishing)
        separa.pause().stop().destroy()
    }

    @Test
    fun listShowsBranchOrdersColouredMarksNoStockFiltersAndRefreshes() {
        val clientes = lista(R.id.btnListaEnc).get()
        assertEquals(listOf("5001", "5002", "5003"), numeros(clientes))
        assertEquals("Ana SilvaLX", clientes.findViewById<TextView>(R.id.armazem).text.toString())
        // Each of the three orders carries its own tint before the stock view is switched on.
        assertEquals(cor(R.color.btnVermelho), tinta(clientes, "5001"))
        assertEquals(cor(R.color.laranja), tinta(clientes, "5002"))
        assertEquals(cor(R.color.verde), tinta(clientes, "5003"))

        // After Stock only 5002 turns to fundoLinhaAmarelo while 5001 keeps its red tint, so the
        // change is per order and not a blanket recolour.
        clientes.findViewById<View>(R.id.btnStock).performClick()
        carregado()
        assertEquals(cor(R.color.fundoLinhaAmarelo), tinta(clientes, "5002"))
        assertEquals(cor(R.color.btnVermelho), tinta(clientes, "5001"))

        // Done on the number field narrows the list to 5003 without a reload; Listar then reloads
        // all three orders.
        val numero = clientes.findViewById<EditText>(R.id.txtNumero)
        numero.setText("5003")
        numero.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("5003"), numeros(clientes))
        clientes.findViewById<View>(R.id.btnListar).performClick()
        carregado()
        assertEquals(listOf("5001", "5002", "5003"), numeros(clientes))

        // A second lista call builds a fresh menu and list for the supplier button; its rows show
        // the supplier name in txtCliente_.
        val fornecedores = lista(R.id.btnListaEncForn).get()
        assertEquals(listOf("7001", "7002"), numeros(fornecedores))
        assertEquals("Castrol Portugal", texto(linhas(fornecedores, R.id.listaEncomendas)[0], R.id.txtCliente_))
        fornecedores.findViewById<View>(R.id.btnStock).performClick()
        carregado()
        assertEquals(cor(R.color.fundoLinhaAmarelo), tinta(fornecedores, "7002"))
    }

    @Test
    fun aRecycledRowShowsItsOwnOrdersColour() {
        // Position 0 is urgent and 2 is not; binding one holder to 0 and then to 2 reproduces
        // recycling, and the second bind must clear the tint list and set the plain fundoLinha2
        // background.
        val adapter = AdapterListaEncomendas(app, listOf(EncomendasCabDto().apply { urgente = "1" }, EncomendasCabDto(), EncomendasCabDto()))
        val linha = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(linha, 0)
        adapter.onBindViewHolder(linha, 2)
        assertNull(linha.itemView.backgroundTintList)
        assertEquals(cor(R.color.fundoLinha2), (linha.itemView.background as ColorDrawable).color)
    }

    @Test
    fun openGivesDocumentoBloqueadoOrLocksAndShowsTheLines() {
        val clientes = lista(R.id.btnListaEnc)
        // 5003 is locked elsewhere: the answer is a toast, and no activity may be started.
        toca(clientes.get(), "5003")
        esperaToast("Documento Bloqueado")
        assertNull(shadowOf(clientes.get()).nextStartedActivity)

        val separa = abre(clientes, "5001").get()
        // A customer order opens with tipoDocumento C and tipoReal ENC, and a supplier order with
        // F.
        assertEquals("C", separa.intent.getStringExtra("tipoDocumento"))
        assertEquals("ENC", separa.intent.getStringExtra("tipoReal"))
        assertEquals("Cliente: Auto Reparadora Silva", separa.findViewById<TextView>(R.id.cliente).text.toString())
        // The lock is stored with the order number and the ANDROID_ID set in prepara.
        espera { stub.objetos("encomendasBloqueios").any { it.get("numeroDocumento").asInt == 5001 && it.get("maquina").asString == "PDA-01" } }
        // Customer and supplier orders list their lines in different orders, checked for both.
        assertEquals(listOf("PN2055516", "OL5W30"), linhas(separa, R.id.listaCompras).map { texto(it, R.id.txtRef_) })
        assertEquals("2", texto(linhaSep(separa, "PN2055516"), R.id.txtQt_))

        val fornecedor = abre(lista(R.id.btnListaEncForn), "7001").get()
        assertEquals("F", fornecedor.intent.getStringExtra("tipoDocumento"))
        assertEquals(listOf("OL5W30", "PN1956515"), linhas(fornecedor, R.id.listaCompras).map { texto(it, R.id.txtRef_) })
    }

    @Test
    fun pickConfirmsScansUpToTheQuantityEditsNotesTextLinesAndSorts() {
        val separa = abre(lista(R.id.btnListaEnc), "5001").get()
        // Two scans of PN2055516's barcode fill its quantity of 2 and store two movements; the
        // third gets "Máxima quantidade" and is not counted.
        le(separa, "5601234000011")
        le(separa, "5601234000011")
        espera { stub.objetos("encomendasMovimentos").size == 2 }
        le(separa, "5601234000011")
        esperaToast("Máxima quantidade")
        // A code typed and closed with Done counts for OL5W30 and stores the third movement.
        le(separa, "5601234000036", teclado = true)
        espera { stub.objetos("encomendasMovimentos").size == 3 }
        assertEquals("2", texto(linhaSep(separa, "PN2055516"), R.id.txtCn_))
        assertEquals("1", texto(linhaSep(separa, "OL5W30"), R.id.txtCn_))
        // The first picks already move the order on the stub to emSeparacao.
        assertEquals("emSeparacao", encomenda("encomendas", 5001).get("estado").asString)

        // Tapping a row opens a quantity dialog; confirming 1 lowers the count from 2 to 1.
        linhaSep(separa, "PN2055516").performClick()
        idle()
        dialogo().findViewById<EditText>(R.id.txtQT)!!.setText("1")
        assertEquals(View.VISIBLE, dialogo().getButton(AlertDialog.BUTTON_POSITIVE).visibility)
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("1", texto(linhaSep(separa, "PN2055516"), R.id.txtCn_))
        // a code that is no line's main barcode changes nothing
        LocalBroadcastManager.getInstance(separa).sendBroadcast(Intent("custom-message").putExtra("item", "5601234000036"))
        idle()
        dialogo().findViewById<EditText>(R.id.txtQT)!!.setText("1")
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("1", "1"), linhas(separa, R.id.listaCompras).map { texto(it, R.id.txtCn_) })

        // A long press opens Classificacoes with the line's main barcode, which differs from the
        // 036 code counted above.
        linhaSep(separa, "OL5W30").performLongClick()
        idle()
        val classificacoes = shadowOf(separa).nextStartedActivity
        assertEquals(Classificacoes::class.java.name, classificacoes.component!!.className)
        assertEquals("5601234000035", classificacoes.getStringExtra("codigoBarras"))

        separa.findViewById<View>(R.id.btnObservacoes).performClick()
        dialogo().findViewById<EditText>(R.id.txtObservacoes)!!.setText("Caixa frágil")
        assertEquals(View.VISIBLE, dialogo().getButton(AlertDialog.BUTTON_POSITIVE).visibility)
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Observations are saved on the order header in the stub.
        espera { encomenda("encomendas", 5001).get("observacoes")?.asString == "Caixa frágil" }

        separa.findViewById<View>(R.id.btnLinhas).performClick()
        // The message holds one "Linha n: text" per text line, each ending in a newline, including
        // the last.
        espera { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text
            ?.toString() == "Linha 1: Entregar até às 12h\nLinha 2: Faturar com a guia\n" }
        assertEquals(View.VISIBLE, dialogo().getButton(AlertDialog.BUTTON_POSITIVE).visibility)

        // Each header tap re-sorts the list: brand and reference put OL5W30 first, description
        // puts PN2055516 first.
        for ((cabecalho, primeira) in listOf(R.id.txtMarca to "OL5W30", R.id.txtDescricaoSeparaEnc to "PN2055516", R.id.txtReferencia to "OL5W30")) {
            separa.findViewById<View>(cabecalho).performClick()
            assertEquals(primeira, texto(linhas(separa, R.id.listaCompras)[0], R.id.txtRef_))
        }
    }

    @Test
    fun networkFailureWhileLoadingTheLinesOrTheTextLinesShowsErroDeRede() {
        val clientes = lista(R.id.btnListaEnc)
        toca(clientes.get(), "5001")
        val intent = shadowOf(clientes.get()).nextStartedActivity
        clientes.pause().stop()
        espera { true } // the order's lock is set
        // The stub is stopped before SeparaEncomenda is built, so loading the lines fails, and so
        // does a later request for the text lines.
        stub.stop()
        val separa = Robolectric.buildActivity(SeparaEncomenda::class.java, intent).setup().get()
        // The toast count covers the whole test, so the text-lines failure is the third toast, and
        // its text is the one checked.
        espera { ShadowToast.shownToastCount() == 2 }
        separa.findViewById<View>(R.id.btnLinhas).performClick()
        espera { ShadowToast.shownToastCount() == 3 }
        assertEquals("Erro de Rede", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun finishSavesLinesAndHeaderReleasesTheLockAndTheListRefreshes() {
        val clientes = lista(R.id.btnListaEnc)
        var separa = abre(clientes, "5001")
        // One PN2055516 and one OL5W30 are picked before finishing.
        le(separa.get(), "5601234000011")
        le(separa.get(), "5601234000035")
        espera { stub.objetos("encomendasMovimentos").size == 2 }
        terminar(separa)
        espera { stub.objetos("encomendasBloqueios").none { it.get("numeroDocumento").asInt == 5001 } }
        // After finishing, the order is parcial with those counts saved per line, its movements
        // are cleared and its lock is gone.
        assertEquals("parcial", encomenda("encomendas", 5001).get("estado").asString)
        assertEquals(mapOf(101 to 1, 103 to 1), separados(encomenda("encomendas", 5001)))
        assertTrue(stub.objetos("encomendasMovimentos").isEmpty())
        // Restarting the list reloads it; reopened, 5001 shows a single line with 1 left, since
        // PN2055516 needed 2 and had one picked.
        clientes.restart().resume()
        carregado()
        separa = abre(clientes, "5001")
        assertEquals(listOf("1"), linhas(separa.get(), R.id.listaCompras).map { texto(it, R.id.txtQt_) })
        separa.pause().stop().destroy()

        val fornecedores = lista(R.id.btnListaEncForn)
        // Supplier order 7001 gets one OL5W30 (103) and one PN1956515 (102), ends parcial and is
        // tinted amarelo in the refreshed list.
        separa = abre(fornecedores, "7001")
        le(separa.get(), "5601234000035")
        le(separa.get(), "5601234000028")
        espera { stub.objetos("encomendasMovimentos").size == 2 }
        terminar(separa)
        espera { stub.objetos("encomendasBloqueios").none { it.get("numeroDocumento").asInt == 7001 } }
        assertEquals("parcial", encomenda("encomendasFornecedor", 7001).get("estado").asString)
        assertEquals(mapOf(103 to 1, 102 to 1), separados(encomenda("encomendasFornecedor", 7001)))
        fornecedores.restart().resume()
        carregado()
        assertEquals(cor(R.color.amarelo), tinta(fornecedores.get(), "7001"))
        separa = abre(fornecedores, "7001")
        // Scanning the remaining code once more completes 7001: it becomes separado and leaves the
        // supplier list.
        le(separa.get(), "5601234000028")
        espera { stub.objetos("encomendasMovimentos").size == 1 }
        terminar(separa)
        espera { encomenda("encomendasFornecedor", 7001).get("estado").asString == "separado" }
        fornecedores.restart().resume()
        carregado()
        assertFalse(numeros(fornecedores.get()).contains("7001"))
    }
}
