/*
 * Robolectric tests of the put-away flow. A Menu button opens the location list, and a chosen
 * location opens Arrumos. Scanned barcodes become rows with quantities, which Terminar or the
 * correction popup send to the local stub service. Helpers seed shared preferences, move between
 * screens through the intents each one starts, and wait on the stub's request log or a new adapter
 * before asserting. Stored totals are read back from the stub's "arrumos" objects.
 */
package com.example.teste

import android.view.KeyEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class ArrumosTest : AppTestBase() {
    /**
     * Holds the controllers of every Arrumos screen opened, which are driven through pause, stop
     * and destroy after each test so none outlives it.
     */
    private val abertos = mutableListOf<ActivityController<Arrumos>>()

    @After
    fun fecha() = abertos.forEach { it.pause().stop().destroy() }

    /**
     * Sends only the key-up of Enter; that single event is what these tests use to submit a field.
     */
    private fun enter(v: View) = v.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

    /**
     * Operator and warehouse values are saved before Menu starts so the screens can read them;
     * Arrumos later shows them as "Ana SilvaLX".
     */
    private fun listaLocalizacoes(): ListaLocalizacoes {
        prefs().save("operador", "7|Ana Silva")
        prefs().save("armazem", "1|10")
        prefs().save("armazemNome", "LX")
        val menu = Robolectric.buildActivity(Menu::class.java).setup().get()
        menu.findViewById<View>(R.id.btnArrumos).performClick()
        return Robolectric.buildActivity(ListaLocalizacoes::class.java, shadowOf(menu).nextStartedActivity).setup().get()
    }

    /**
     * Builds Arrumos from the intent the list screen started last and registers its controller for
     * teardown.
     */
    private fun abre(ecra: ListaLocalizacoes): Arrumos =
        Robolectric.buildActivity(Arrumos::class.java, shadowOf(ecra).nextStartedActivity).also { abertos.add(it) }.setup().get()

    private fun arrumos(localizacao: String): Arrumos {
        val ecra = listaLocalizacoes()
        ecra.findViewById<AutoCompleteTextView>(R.id.txtListaLocalizacao).apply { setText(localizacao); enter(this) }
        // espera also needs the background pool to be idle, so once the request is logged its
        // reply has been handled and Arrumos has been started.
        espera { "verificaLocalizacoes?localizacao=$localizacao" in stub.registo }
        return abre(ecra)
    }

    /** Scans [codigo] and waits for getRefs' reply to redraw the list. */
    private fun le(a: Arrumos, codigo: String) {
        // A reply redraws by installing a new adapter object, so comparing identity shows the
        // reply arrived even for a rescan of the same code.
        val antes = a.adapter
        a.findViewById<EditText>(R.id.txtCB).apply { setText(codigo); enter(this) }
        espera { a.adapter !== antes }
    }


    private fun confirma(d: AlertDialog) = d.getButton(AlertDialog.BUTTON_POSITIVE).run {
        assertEquals(View.VISIBLE, visibility)
        performClick()
        idle()
    }

    private fun quantidade(qt: String) = dialogo().let { it.findViewById<EditText>(R.id.txtQT)!!.setText(qt); confirma(it) }

    /**
     * Rows get view holders only after measure and layout; 800 px of height holds every row these
     * tests read.
     */
    private fun mostra(rc: RecyclerView): RecyclerView = rc.apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    /** The put-away rows as "referencia quantidade". */
    private fun linhas(a: Arrumos): List<String> = mostra(a.findViewById(R.id.listaArrumos)).let { rc ->
        (0 until rc.adapter!!.itemCount).map {
            val v = rc.findViewHolderForAdapterPosition(it)!!.itemView
            v.findViewById<TextView>(R.id.txtRef_).text.toString() + " " + v.findViewById<TextView>(R.id.txtQt_).text
        }
    }

    private fun toca(a: Arrumos, linha: Int) {
        mostra(a.findViewById(R.id.listaArrumos)).findViewHolderForAdapterPosition(linha)!!.itemView.performClick()
        idle()
    }

    /**
     * Sums every stored put-away for the article and location, so two inserts of 1 and 2 at one
     * place read as 3.0.
     */
    private fun arrumado(artigo: Int, localizacao: String) = stub.objetos("arrumos")
        .filter { it.get("artigo").asInt == artigo && it.get("localizacao").asString == localizacao }.sumOf { it.get("quantidade").asDouble }

    @Test
    fun escolheLocalizacaoSugeridaEscritaOuLida() {
        val ecra = listaLocalizacoes()
        val campo = ecra.findViewById<AutoCompleteTextView>(R.id.txtListaLocalizacao)
        espera { campo.adapter != null }
        assertEquals(listOf("A-01-01", "A-01-02", "B-02-01", "C-01-01", "C-01-02"), (0 until campo.adapter.count).map { campo.adapter.getItem(it) })

        ecra.findViewById<View>(R.id.btnEscolherLocalizacao).performClick()
        assertEquals("Por favor escolha uma localizacao", ShadowToast.getTextOfLatestToast())

        campo.setText("B-02-01")
        ecra.findViewById<View>(R.id.btnEscolherLocalizacao).performClick()
        assertEquals("B-02-01", shadowOf(ecra).nextStartedActivity.getStringExtra("localizacao"))

        campo.setText("Z-09-09")
        enter(campo)
        esperaToast("Localização Inexistente")
        assertNull(shadowOf(ecra).nextStartedActivity)

        campo.setText("C-01-02")
        enter(campo)
        espera { "verificaLocalizacoes?localizacao=C-01-02" in stub.registo }
        val a = abre(ecra)
        assertEquals("C-01-02", a.findViewById<TextView>(R.id.txtLocalizacaoArrumo).text.toString())
        assertEquals("Ana SilvaLX", a.findViewById<TextView>(R.id.armazem).text.toString())
    }

    /**
     * Trace: PN1956515 gets 4 and a rescan makes 5; PN2055516 stays at 1 while "x" is typed and
     * takes 3 once a number is confirmed; tapping row 0 sets 2 rather than adding.
     */
    @Test
    fun arrumaArtigosNaLocalizacao() {
        val a = arrumos("C-01-01")
        le(a, "5601234000028")
        quantidade("4")
        le(a, "5601234000028")
        le(a, "5601234000011")
        quantidade("x")
        assertEquals(listOf("PN1956515 5", "PN2055516 1"), linhas(a))
        quantidade("3")
        assertEquals(listOf("PN1956515 5", "PN2055516 3"), linhas(a))

        toca(a, 0)
        quantidade("2")
        assertEquals(listOf("PN1956515 2", "PN2055516 3"), linhas(a))

        a.findViewById<View>(R.id.btnTerminar).performClick()
        esperaToast("Arrumos inseridos com sucesso!")
        assertTrue(a.isFinishing)
        // The screen is already finishing here; this waits for the stub to record both inserts: 3
        // for artigo 101 (the PN2055516 row) and 2 for 102 (the PN1956515 row).
        espera { stub.registo.count { it.startsWith("setArrumo?") } == 2 && arrumado(101, "C-01-01") == 3.0 }
        assertTrue("setArrumo?armazem=1&localizacao=C-01-01&quantidade=2&artigo=102" in stub.registo)
        assertEquals(2.0, arrumado(102, "C-01-01"), 0.0)
    }

    /**
     * For PN1956515, a quantity of 6 is accepted. Typing 9, or reaching 7 by rescanning at 6, is
     * refused with the toast and leaves the row unchanged.
     */
    @Test
    fun quantidadeAcimaDoStock() {
        val a = arrumos("C-01-01")
        le(a, "5601234000028")
        quantidade("9")
        assertEquals("A quantidade a Arrumar não pode ser maior que o Stock!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("PN1956515 1"), linhas(a))
        le(a, "5601234000011")
        quantidade("1")
        toca(a, 0)
        quantidade("9")
        assertEquals(listOf("PN1956515 1", "PN2055516 1"), linhas(a))

        toca(a, 0)
        quantidade("6")
        // Cleared so the next check sees only a toast raised by the rescan.
        ShadowToast.reset()
        le(a, "5601234000028")
        assertEquals("A quantidade a Arrumar não pode ser maior que o Stock!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("PN1956515 6", "PN2055516 1"), linhas(a))
    }

    @Test
    fun listaDeLocalizacoesComRespostaDeErro() {
        // The stub answers getLocalizacoes with an "erro" object, and the screen shows the network
        // error toast once loading ends.
        stub.funcoes["getLocalizacoes"] = { _ -> "{\"erro\":\"Sem ligação à base de dados\"}" }
        listaLocalizacoes()
        carregado()
        assertEquals("Erro de Rede", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The popup lists where artigo 103 is already stored. One add and four removes take B-02-01
     * from 20 to 17, and the request names that location as 3 rather than B-02-01.
     */
    @Test
    fun retificaArrumosJaGuardados() {
        val a = arrumos("C-01-01")
        le(a, "5601234000035")
        quantidade("3")
        espera { "getArrumos?armazem=1&artigo=103" in stub.registo && dialogo().findViewById<View>(R.id.listaRetificaArrumos) != null }
        idle()
        val popup = dialogo()
        val rc = popup.findViewById<RecyclerView>(R.id.listaRetificaArrumos)!!
        val linha = rc.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(1, rc.adapter!!.itemCount)
        assertEquals("B-02-01", linha.findViewById<TextView>(R.id.txtRetificaLocalizacao).text.toString())
        linha.findViewById<View>(R.id.btnAdicionaQuantidade).performClick()
        repeat(4) { linha.findViewById<View>(R.id.btnRemoveQuantidade).performClick() }
        assertEquals("17.0", linha.findViewById<TextView>(R.id.txtRetificaQuantidade).text.toString())
        confirma(popup)
        espera { arrumado(103, "B-02-01") == 17.0 }
        assertTrue("retificaArrumo?armazem=1&localizacao=3&quantidade=17&artigo=103" in stub.registo)
        assertEquals(listOf("OL5W30 3"), linhas(a))
    }

    @Test
    fun semRedeRetificaETerminarMostramErro() {
        val a = arrumos("C-01-01")
        le(a, "5601234000035")
        quantidade("3")
        espera { dialogo().findViewById<View>(R.id.listaRetificaArrumos) != null }
        val popup = dialogo()
        val linha = popup.findViewById<RecyclerView>(R.id.listaRetificaArrumos)!!.findViewHolderForAdapterPosition(0)!!.itemView
        repeat(3) { linha.findViewById<View>(R.id.btnRemoveQuantidade).performClick() }
        // Stopping the stub makes the correction call fail. The toast is reset before Terminar, so
        // its own failure must raise a new toast, and the screen stays open.
        stub.stop()
        confirma(popup)
        esperaToast("Erro de Rede")

        ShadowToast.reset()
        a.findViewById<View>(R.id.btnTerminar).performClick()
        esperaToast("Erro de Rede")
        assertFalse(a.isFinishing)
    }
}
