/*
 * Robolectric tests for the article locations screen, entered through Menu's Artigos button. They
 * search articles by reference, description, brand, free text or barcode, and act on a row to set
 * its location, classification, barcode or photo; Terminar sets one location on every listed
 * article. abre waits for the location suggestions, escreve waits for the loading popup, and acao
 * taps a row and then a button in the actions popup. Results are checked against the stub's
 * articles and lists, read inside synchronized(stub).
 */
package com.example.teste

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LocalizacoesTest : AppTestBase() {
    /**
     * Nullable so fecha skips tests that never opened the screen.
     */
    private var ecra: ActivityController<Localizacoes>? = null

    /** Leaving the screen clears its list, which lives outside the activity. */
    @After
    fun fecha() {
        ecra?.pause()?.stop()?.destroy()
    }

    /** Menu → Artigos, in warehouse 1, once the location names have arrived. */
    private fun abre(): Localizacoes {
        prefs().save("operador", "7|Ana Silva")
        prefs().save("armazem", "1|10")
        prefs().save("armazemNome", "LX")
        val menu = Robolectric.buildActivity(Menu::class.java).setup().get()
        menu.findViewById<View>(R.id.btnArtigos).performClick()
        ecra = Robolectric.buildActivity(Localizacoes::class.java, shadowOf(menu).nextStartedActivity).setup()
        val a = ecra!!.get()
        // The suggestions adapter is set only once the location names have arrived, which the
        // location popup test depends on.
        espera { a.findViewById<AutoCompleteTextView>(R.id.txtLocalizacoes).adapter != null }
        return a
    }

    /** Types [texto] in field [campo] and presses Done, then waits for the reply (the loading popup closes). */
    private fun escreve(a: Localizacoes, campo: Int, texto: String) {
        a.findViewById<EditText>(campo).apply { setText(texto); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val carregar = ShadowDialog.getLatestDialog()
        espera { !carregar.isShowing }
    }

    private fun recycler(a: Localizacoes) = a.findViewById<RecyclerView>(R.id.listaLocalizacoes).apply {
        // The height of 3000 gives every row a view holder, however long the search result.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 3000)
    }

    /** Each row as "ref|ref2|marca|localização|stock arrumado|designação". */
    private fun linhas(a: Localizacoes): List<String> {
        val rv = recycler(a)
        return (0 until rv.adapter!!.itemCount).map { i ->
            val v = rv.findViewHolderForAdapterPosition(i)!!.itemView
            // Missing fields come out empty between the separators, e.g. "FTAR001||Bosch||0|Filtro
            // de ar".
            listOf(R.id.txtRef_, R.id.txtRef2_, R.id.txtMarca_, R.id.txtLoc_, R.id.txtQuantidadeLoc_, R.id.txtDescricaoArtigo_)
                .joinToString("|") { v.findViewById<TextView>(it).text }
        }
    }

    /** Taps row [linha] and presses [botao] in the actions popup. */
    private fun acao(a: Localizacoes, linha: Int, botao: Int) {
        recycler(a).findViewHolderForAdapterPosition(linha)!!.itemView.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(botao)!!.performClick()
        idle()
    }

    private fun dialogoCom(id: Int): AlertDialog {
        // Waits for a dialog that holds the given view, so a loading dialog shown first is not
        // taken for the action popup.
        espera { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Presses the positive button, which Android shows only when it has a label. */
    private fun confirma(d: AlertDialog) {
        assertEquals(View.VISIBLE, d.getButton(AlertDialog.BUTTON_POSITIVE).visibility)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * The !! fails the test if the stub has no article with this id.
     */
    private fun localizacao(id: Int) = synchronized(stub) { stub.artigoPorId(id)!!.get("localizacao").asString }

    @Test
    fun findsArticlesByEachSearchAndByBarcode() {
        val a = abre()
        // btnTrocar cycles the search mode: one tap shows the reference, description and brand
        // fields, a second shows the free-text field, and a third shows the barcode field.
        a.findViewById<View>(R.id.btnTrocar).performClick()
        escreve(a, R.id.txtPesquisaRef, "pn")
        assertEquals(listOf("PN2055516|MI-205|Michelin|A-01-01|5|Pneu 205/55 R16 91V", "PN1956515|CO-195|Continental|A-01-02|0|Pneu 195/65 R15 91H"), linhas(a))
        escreve(a, R.id.txtPesquisaDes, "óleo")
        assertEquals(listOf("OL5W30|CA-5W30|Castrol|B-02-01|20|Óleo 5W30 5L"), linhas(a))
        escreve(a, R.id.txtPesquisaMarca, "BOSCH")
        assertEquals(listOf("FTAR001||Bosch||0|Filtro de ar"), linhas(a))
        a.findViewById<View>(R.id.btnTrocar).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.txtPesquisa).visibility)
        escreve(a, R.id.txtPesquisa, "travão")
        assertEquals(listOf("PATR330|BR-330|Brembo|C-01-01|0|Pastilhas de travão"), linhas(a))

        a.findViewById<View>(R.id.btnTrocar).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.txtCB).visibility)
        // Barcode lookups add to the list in scan order, and an unknown code leaves both rows in
        // place.
        escreve(a, R.id.txtCB, "5601234000036")
        escreve(a, R.id.txtCB, "5601234000035")
        assertEquals(listOf("PATR330", "OL5W30"), linhas(a).map { it.substringBefore('|') })
        escreve(a, R.id.txtCB, "999")
        assertTrue(ShadowToast.showedToast("Artigo Inexistente"))
        assertEquals(2, linhas(a).size)
    }

    @Test
    fun rowActionsSetLocationClassificationAndBarcodeAndTerminarSetsAll() {
        val a = abre()
        escreve(a, R.id.txtCB, "5601234000011")
        escreve(a, R.id.txtCB, "5601234000042")

        acao(a, 0, R.id.btnLocalizacoes)
        val loc = dialogoCom(R.id.txtLocalizacoes)
        // The popup offers 5 location suggestions; the new location must reach both the stub and
        // row 0.
        assertEquals(5, loc.findViewById<AutoCompleteTextView>(R.id.txtLocalizacoes)!!.adapter.count)
        loc.findViewById<AutoCompleteTextView>(R.id.txtLocalizacoes)!!.setText("C-01-02")
        confirma(loc)
        espera { localizacao(101) == "C-01-02" && linhas(a)[0].split('|')[3] == "C-01-02" }

        acao(a, 1, R.id.btnClassificacoes)
        val cla = dialogoCom(R.id.spinnerClassificacoes)
        val spinner = cla.findViewById<Spinner>(R.id.spinnerClassificacoes)!!
        assertEquals(listOf("1 - Novo", "2 - Usado", "3 - Recondicionado"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        // Position 2 is stored as classificacao "3" for article 104.
        spinner.setSelection(2)
        confirma(cla)
        espera { synchronized(stub) { stub.lista("classificacoesArtigos").size() == 1 } }
        assertEquals("{\"artigo\":104,\"classificacao\":\"3\"}", stub.lista("classificacoesArtigos")[0].toString())

        acao(a, 1, R.id.btnCB)
        val cb = dialogoCom(R.id.txtCB)
        // The barcode popup shows the current code as its message; the new code must then belong
        // to article 104.
        assertEquals("5601234000042", cb.findViewById<TextView>(android.R.id.message)!!.text.toString())
        cb.findViewById<EditText>(R.id.txtCB)!!.setText("5601234000099")
        confirma(cb)
        espera { synchronized(stub) { stub.artigoPorCodigo("5601234000099")?.get("id")?.asInt == 104 } }

        // With the location cleared, Terminar is refused with a toast, and exactly one
        // notification has been posted by then.
        a.findViewById<AutoCompleteTextView>(R.id.txtLocalizacoes).setText("")
        a.findViewById<View>(R.id.btnTerminar).performClick()
        assertEquals("Por favor escolha uma localizacao", ShadowToast.getTextOfLatestToast())
        val notificacoes = a.getSystemService(android.app.NotificationManager::class.java)
        assertEquals(1, shadowOf(notificacoes).allNotifications.size)

        a.findViewById<AutoCompleteTextView>(R.id.txtLocalizacoes).setText("B-02-01")
        // With B-02-01 set, Terminar moves both articles and both rows to that location.
        a.findViewById<View>(R.id.btnTerminar).performClick()
        espera { localizacao(101) == "B-02-01" && localizacao(104) == "B-02-01" &&
            linhas(a).map { it.split('|')[3] } == listOf("B-02-01", "B-02-01") }
    }

    @Test
    fun locationListErrorReplyShowsNetworkError() {
        // getLocalizacoes is replaced with a reply carrying erro, and the screen is built without
        // the menu's intent; that reply must end in "Erro de Rede".
        stub.funcoes["getLocalizacoes"] = { _ -> "{\"erro\":\"Sem ligação à base de dados\"}" }
        prefs().save("operador", "7|Ana Silva")
        prefs().save("armazem", "1|10")
        ecra = Robolectric.buildActivity(Localizacoes::class.java).setup()
        carregado()
        assertEquals("Erro de Rede", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun existingBarcodeIsRefused() {
        val a = abre()
        escreve(a, R.id.txtCB, "5601234000042")
        acao(a, 0, R.id.btnCB)
        val cb = dialogoCom(R.id.txtCB)
        // This code already belongs to another article, so it is refused and 104 keeps its only
        // code.
        cb.findViewById<EditText>(R.id.txtCB)!!.setText("5601234000011")
        confirma(cb)
        esperaToast("Código de Barras já existe")
        assertEquals(listOf("5601234000042"), stub.codigos(stub.artigoPorId(104)!!).map { it.asString })
    }

    @Test
    fun photoFromTheCameraAppIsUploadedForTheArticle() {
        val a = abre()
        escreve(a, R.id.txtCB, "5601234000028")
        acao(a, 0, R.id.btnFoto)
        // tiraFoto returns the camera activity and the JPEG bytes; the upload must decode to the
        // same bytes for article 102, and the camera screen must be finishing.
        val (camera, jpeg) = tiraFoto(a)

        espera { synchronized(stub) { stub.lista("fotos").size() == 1 } }
        val foto = stub.lista("fotos")[0].asJsonObject
        assertEquals(102, foto.get("artigo").asInt)
        assertArrayEquals(jpeg, Base64.getDecoder().decode(foto.get("imagem").asString))
        assertTrue(camera.isFinishing)
    }
}
