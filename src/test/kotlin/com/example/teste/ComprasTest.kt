/*
 * Tests the purchase-checking flow end to end: the invoice list for the operator's branch, the
 * checking screen it opens, and the invoice separation screen. The list is loaded with getCompras,
 * coloured by priority and filtered by number; tapping a row asks for confirmation and starts
 * ConfereCompras with the document's number and type. On the checking screens, each barcode read
 * raises a line's confirmed quantity, a tap or long press edits it through a Quantidade popup, and
 * Terminar sends one call per line to the stub. The stub's call log (stub.registo) is what each
 * test checks against, and the list activity is kept alive so it can be resumed after checking.
 */
package com.example.teste

import Model.ComprasCabDto
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AdapterListaFaturas

class ComprasTest : AppTestBase() {

    @Before
    fun operadorEArmazem() {
        prefs().save("operador", "7|Ana Silva")
        prefs().save("armazem", "1|10")
        prefs().save("armazemNome", "LX")
    }

    private fun linhas(r: RecyclerView): List<View> {
        // The 2000-pixel height leaves room for every row, so each one gets a view holder.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 480, 2000)
        return (0 until r.adapter!!.itemCount).map { r.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun texto(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Confirmed quantity of each line shown. */
    private fun confirmados(r: RecyclerView) = linhas(r).map { texto(it, R.id.txtCn_) }


    /**
     * The popup is the one dialogo() returns; idle() then runs what the OK button posted before
     * the caller checks the result.
     */
    private fun quantidade(valor: String) {
        val popup = dialogo()
        assertEquals("OK", popup.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        popup.findViewById<EditText>(R.id.txtQT)!!.setText(valor)
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Terminar → the question, with its "Não" shown beside "Sim" → Sim. */
    private fun terminar(ecra: View, pergunta: String) {
        ecra.findViewById<View>(R.id.btnTerminar).performClick()
        val d = dialogo()
        assertEquals(pergunta, d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(View.VISIBLE, d.getButton(AlertDialog.BUTTON_NEUTRAL).visibility)
        assertEquals("Não", d.getButton(AlertDialog.BUTTON_NEUTRAL).text.toString())
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * The trailing question mark keeps one name from matching another call that only begins with
     * the same letters.
     */
    private fun chamadas(nome: String) = stub.registo.filter { it.startsWith("$nome?") }

    /**
     * Resolves a colour resource to the int that a background tint reports, so the two can be
     * compared.
     */
    private fun cor(id: Int) = ContextCompat.getColor(RuntimeEnvironment.getApplication(), id)

    /** Tap on the list's row [pos] → "Abrir a Encomenda Nr …?" → Sim; returns the intent started. */
    private fun abre(lista: ListaFaturas, pos: Int, nr: String): Intent {
        linhas(lista.findViewById(R.id.listaEncomendas))[pos].performClick()
        idle()
        val d = dialogo()
        assertEquals("Abrir a Encomenda Nr $nr?", d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Não", d.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        assertEquals(View.VISIBLE, d.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // nextStartedActivity removes the intent from the shadow's queue, so each call returns the
        // activity started by this tap.
        return shadowOf(lista).nextStartedActivity
    }

    /** Waits until every loading dialog is gone, i.e. all getCompras replies have been shown. */
    private fun esperaLista(lista: ListaFaturas, n: Int): RecyclerView {
        val r = lista.findViewById<RecyclerView>(R.id.listaEncomendas)
        // Checking the count as well keeps the wait from ending in the gap between two loading
        // dialogs.
        espera { ShadowDialog.getShownDialogs().none { it.isShowing } && r.adapter?.itemCount == n }
        return r
    }

    @Test
    fun listaDeFaturasMostraAsDaFilialColoridasFiltraEAbreConfereCompras() {
        val menu = Robolectric.buildActivity(Menu::class.java).setup().get()
        menu.findViewById<View>(R.id.btnListaFatura).performClick()
        val lista = Robolectric.buildActivity(ListaFaturas::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // Operator name and warehouse name are joined without a separator on these screens.
        assertEquals("Ana SilvaLX", lista.findViewById<TextView>(R.id.armazem).text.toString())
        val r = esperaLista(lista, 4)
        val linhas = linhas(r)
        assertEquals(listOf("5001", "5002", "5003", "5004"), linhas.map { texto(it, R.id.txtNR_) })
        assertEquals(listOf("Michelin Portugal", "VFA"), listOf(texto(linhas[0], R.id.txtCliente_), texto(linhas[0], R.id.txtTipo_)))
        // prioritário: laranja; urgente sem stock (artigo 104): amarelo; urgente: vermelho
        assertEquals(listOf(cor(R.color.laranja), cor(R.color.fundoLinhaAmarelo), cor(R.color.btnVermelho)),
            linhas.take(3).map { it.findViewById<View>(R.id.linhaListaEncomendas).backgroundTintList!!.defaultColor })
        // Every load asks only for branch 10, the part after the bar in the stored warehouse.
        assertTrue(chamadas("getCompras").all { it == "getCompras?filial=10" })

        val numero = lista.findViewById<EditText>(R.id.txtNumero)
        numero.setText("5003")
        // Filtering by number is applied on Done without a new request, which is why the rows can
        // be read straight away.
        numero.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("5003"), linhas(r).map { texto(it, R.id.txtNR_) })

        val intent = abre(lista, 0, "5003")
        assertEquals(ConfereCompras::class.java.name, intent.component!!.className)
        // Document 5003 carries VGR both as its document type and as its real type.
        assertEquals(listOf("5003", "VGR", "VGR"), listOf("nrEncomenda", "tipoDocumento", "tipoReal").map { intent.getStringExtra(it) })
    }

    @Test
    fun umaLinhaRecicladaMostraACorDaSuaFatura() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = AdapterListaFaturas(app, listOf(ComprasCabDto().apply { urgente = "1" }, ComprasCabDto(), ComprasCabDto()))
        val linha = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(linha, 0)
        adapter.onBindViewHolder(linha, 2)
        // The tint from the first bind must be cleared, or the urgent colour would stay on the
        // recycled row.
        assertNull(linha.itemView.backgroundTintList)
        assertEquals(cor(R.color.fundoLinha2), (linha.itemView.background as ColorDrawable).color)
    }

    @Test
    fun confereComprasConfirmaPorCodigoEditaQuantidadeETermina() {
        // The controller is kept so the list can be paused and resumed around the checking screen.
        val controloLista = Robolectric.buildActivity(ListaFaturas::class.java).setup()
        esperaLista(controloLista.get(), 4)
        val intent = abre(controloLista.get(), 0, "5001")
        // The list is stopped as if the user had left it, so resuming it later makes it reload.
        controloLista.pause().stop()
        val confere = Robolectric.buildActivity(ConfereCompras::class.java, intent).setup().get()
        assertEquals("Ana SilvaLX", confere.findViewById<TextView>(R.id.armazem).text.toString())
        val r = confere.findViewById<RecyclerView>(R.id.listaCompras)
        // The lines load asynchronously; document 5001 has two.
        espera { r.adapter?.itemCount == 2 }
        assertEquals(listOf("PN2055516", "OL5W30"), linhas(r).map { texto(it, R.id.txtRef_) })
        assertEquals(listOf("2", "1"), linhas(r).map { texto(it, R.id.txtQt_) })

        val cb = confere.findViewById<EditText>(R.id.txtCodigoBarras)
        fun le(codigo: String) {
            cb.setText(codigo)
            // Only the key-up of Enter is sent, the way a scanner ends its read on this screen.
            cb.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        le("5601234000011")
        assertEquals(listOf("1", "0"), confirmados(r))
        le("5601234000036") // the second barcode of article 103
        le("9999999999999") // unknown: nothing confirmed
        assertEquals(listOf("1", "1"), confirmados(r))

        // tap on a confirmed line: Quantidade; an invalid one is refused and the popup reopens
        linhas(r)[0].performClick()
        idle()
        val popup = dialogo()
        quantidade("abc")
        assertEquals("Quantidade Inválida", ShadowToast.getTextOfLatestToast())
        // After the refused value a new popup is shown, so dialogo() no longer returns the first
        // one.
        assertTrue(dialogo() !== popup)
        assertEquals(listOf("1", "1"), confirmados(r))
        quantidade("2")
        assertEquals(listOf("2", "1"), confirmados(r))

        linhas(r)[1].performLongClick()
        idle()
        // A long press opens Classificacoes with the line's barcode, not with the barcode that was
        // read for it.
        val classificacoes = shadowOf(confere).nextStartedActivity
        assertEquals(Classificacoes::class.java.name, classificacoes.component!!.className)
        assertEquals("5601234000035", classificacoes.getStringExtra("codigoBarras"))

        terminar(confere.window.decorView, "Pretende terminar a conferência?")
        assertTrue(confere.isFinishing)
        // The calls are sent after the screen finishes, so the test waits until both have arrived.
        espera { chamadas("conferenciaCompras").size == 2 }
        assertEquals(listOf(
            "conferenciaCompras?tipoDocumento=VFA&numeroDocumento=5001&codigoArtigo=101&quantidadeConferida=2&operador=7",
            "conferenciaCompras?tipoDocumento=VFA&numeroDocumento=5001&codigoArtigo=103&quantidadeConferida=1&operador=7"),
            chamadas("conferenciaCompras"))

        // back on the list, the fully checked document is gone
        controloLista.restart().resume()
        val rl = esperaLista(controloLista.get(), 3)
        assertEquals(listOf("5002", "5003", "5004"), linhas(rl).map { texto(it, R.id.txtNR_) })
    }

    @Test
    fun faturasConfirmaPorCodigoEGuardaLinhasECabecalho() {
        // A lambda so that the screen can be built again later and show what was saved.
        val abre = { Robolectric.buildActivity(Faturas::class.java, Intent().putExtra("nrEncomenda", "7001")).setup() }
        val controlo = abre()
        val faturas = controlo.get()
        assertEquals("Ana SilvaLX", faturas.findViewById<TextView>(R.id.armazemFaturas).text.toString())
        val r = faturas.findViewById<RecyclerView>(R.id.listaFaturas)
        espera { r.adapter?.itemCount == 3 }
        assertEquals(listOf("PN2055516", "OL5W30", "PN1956515"), linhas(r).map { texto(it, R.id.txtRef_) })

        val cb = faturas.findViewById<EditText>(R.id.txtCodigoBarras)
        for (codigo in listOf("5601234000011", "5601234000011", "9999999999999")) {
            cb.setText(codigo)
            cb.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        assertEquals(listOf("2", "0", "0"), confirmados(r))

        // long press: Quantidade; more than the invoice's quantity is refused
        linhas(r)[1].performLongClick()
        idle()
        quantidade("5")
        assertEquals("Quantidade Inválida", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("2", "0", "0"), confirmados(r))
        quantidade("1")
        assertEquals(listOf("2", "1", "0"), confirmados(r))

        terminar(faturas.window.decorView, "Terminar a separação?")
        assertTrue(faturas.isFinishing)
        espera { chamadas("actualizarCabecalhoFatura").size == 1 }
        assertEquals(listOf(
            "actualizarLinhasFatura?encomendaNr=7001&artigo=101&confirmados=2",
            "actualizarLinhasFatura?encomendaNr=7001&artigo=103&confirmados=1",
            "actualizarCabecalhoFatura?encomendaNr=7001&operador=7&estado=0"),
            stub.registo.filter { it.startsWith("actualizar") })
        controlo.destroy()

        // opened again, the invoice shows what was saved
        val r2 = abre().get().findViewById<RecyclerView>(R.id.listaFaturas)
        espera { r2.adapter?.itemCount == 3 }
        assertEquals(listOf("2", "1", "0"), confirmados(r2))
    }
}
