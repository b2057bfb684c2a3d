/*
 * Drives the article look-up screen through Robolectric against the stub server and checks what it
 * shows. Each test first stores an operator and warehouse in the preferences, opens the screen
 * from the Menu or from an intent, and then feeds barcodes into the code field. Because each
 * look-up answers asynchronously, every read waits for the loading dialog to close before the
 * labels and the per-warehouse list are checked. The cost-price labels depend on the right that
 * Menu stores for the operator.
 */
package com.example.teste

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ClassificacoesTest : AppTestBase() {

    /** Logs [operador] in to the Menu, waits for its cost-price right, opens Classificações with warehouse 1. */
    private fun abre(operador: String, verPrecoCusto: String): Classificacoes {
        // The part before the bar is the operator number and the part after is the name; the
        // header shows only the name joined to the warehouse name.
        prefs().save("operador", operador)
        // The part before the bar is the warehouse sent in requests, as the getEquivalencias call
        // below shows with armazem=1.
        prefs().save("armazem", "1|10")
        prefs().save("armazemNome", "LX")
        val menu = Robolectric.buildActivity(Menu::class.java).setup().get()
        // Menu stores the cost-price right asynchronously, so the screen is only opened once the
        // stored flag matches, and the test does not depend on timing.
        espera { prefs().getValueString("verPrecoCusto") == verPrecoCusto }
        menu.findViewById<View>(R.id.btnArtigosClassificacoes).performClick()
        // The intent Menu started is passed on, so Classificacoes receives the same extras it gets
        // in the app.
        return Robolectric.buildActivity(Classificacoes::class.java, shadowOf(menu).nextStartedActivity).setup().get()
    }

    /** Waits until the last of the three look-ups (TrataMonos) has answered. */
    private fun esperaLeitura() {
        // This must run right after a read starts, so that the latest dialog is that read's
        // loading dialog and not an earlier one.
        val aCarregar = ShadowDialog.getLatestDialog()
        espera { !aCarregar.isShowing }
    }

    private fun le(ecra: Classificacoes, codigo: String) {
        val campo = ecra.findViewById<EditText>(R.id.txtCB)
        campo.setText(codigo)
        // Done on the field starts the look-up, just as the keyboard's Done key would.
        campo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        esperaLeitura()
    }

    private fun texto(ecra: Classificacoes, id: Int) = ecra.findViewById<TextView>(id).text.toString()

    /**
     * Rows only get view holders once the list is measured and laid out; the fixed 480 by 800 size
     * gives them room.
     */
    private fun mostra(lista: RecyclerView) = lista.apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    /** The rows of [lista] as they were laid out. */
    private fun linhas(lista: RecyclerView, vararg ids: Int): List<List<String>> {
        // Every row must fit in the laid-out area, or findViewHolderForAdapterPosition returns
        // null and the !! throws.
        return (0 until lista.adapter!!.itemCount).map { i ->
            val linha = lista.findViewHolderForAdapterPosition(i)!!.itemView
            ids.map { linha.findViewById<TextView>(it).text.toString() }
        }
    }

    @Test
    fun scanShowsDetailsPricesStockPerWarehouseAndMonoTag() {
        val ecra = abre("7|Ana Silva", "true")
        assertEquals("Ana Silva|LX", texto(ecra, R.id.armazem))

        // A first read of another article shows that the Mono tag stays hidden for it and that a
        // second read replaces the panel.
        le(ecra, "5601234000035")
        assertEquals("OL5W30", texto(ecra, R.id.lblReferencia))
        assertEquals(View.GONE, ecra.findViewById<View>(R.id.lblMono).visibility)

        le(ecra, "5601234000011")
        assertEquals(
            listOf("PN2055516", "Pneu 205/55 R16 91V", "Michelin", "Pneus", "Turismo", "PN2055516", "MI-205", "", "",
                "89.9", "80.91", "110.58", "2", "0", "61.0", "64.05", "67.1", "Mono"),
            listOf(R.id.lblReferencia, R.id.lblDesignacao, R.id.lblMarca, R.id.lblFamilia, R.id.lblSubFamilia,
                R.id.lblRef1, R.id.lblRef2, R.id.lblRef3, R.id.lblRef4, R.id.lblPVP1, R.id.lblPVP2, R.id.lblPvpComIva,
                R.id.lblRequisicoes, R.id.lblFalta, R.id.lblPCusto, R.id.lblPMedio, R.id.lblPUltimo, R.id.lblMono).map { texto(ecra, it) })
        assertEquals(View.VISIBLE, ecra.findViewById<View>(R.id.lblMono).visibility)
        assertEquals(View.VISIBLE, ecra.findViewById<View>(R.id.janela).visibility)
        val armazens = ecra.findViewById<RecyclerView>(R.id.qtArmazens)
        assertEquals(View.VISIBLE, armazens.visibility)
        // The TOTAL row is the sum of the warehouse rows: 12 + 4 + 0 = 16.
        assertEquals(
            listOf(listOf("Armazém Lisboa", "12"), listOf("Armazém Porto", "4"), listOf("Armazém Faro", "0"), listOf("TOTAL", "16")),
            linhas(mostra(armazens), R.id.txtArmazem, R.id.txtQt))
        // After each read the code field is cleared, ready for the next scan.
        assertEquals("", texto(ecra, R.id.txtCB))
    }

    @Test
    fun costPricesOnlyForOperatorAllowedToSeeThem() {
        // Menu stores false for this operator, and the screen opened below reads that right.
        abre("8|Rui", "false")
        // Opened by a long press on a line in Separa encomenda / Confere compras.
        val intent = Intent(RuntimeEnvironment.getApplication(), Classificacoes::class.java).putExtra("codigoBarras", "5601234000042")
        val ecra = Robolectric.buildActivity(Classificacoes::class.java, intent).setup().get()
        // With the codigoBarras extra the screen looks the article up by itself on start, so there
        // is no read here, only the wait.
        esperaLeitura()
        assertEquals("FTAR001", texto(ecra, R.id.lblReferencia))
        assertEquals("15.9", texto(ecra, R.id.lblPVP1))
        assertEquals("3", texto(ecra, R.id.lblFalta))
        // Without the right, the three cost labels stay empty, while sale prices and shortages
        // still show.
        assertEquals(listOf("", "", ""), listOf(R.id.lblPCusto, R.id.lblPMedio, R.id.lblPUltimo).map { texto(ecra, it) })
    }

    @Test
    fun equivalentsPopupListsEquivalentArticles() {
        val ecra = abre("7|Ana Silva", "true")
        // A reference is accepted in the code field as well as a barcode.
        le(ecra, "PN2055516")
        ecra.findViewById<View>(R.id.btnEquivalencias).performClick()
        // The equivalents arrive asynchronously, so the test waits until the popup's list has an
        // adapter.
        espera { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.listaArtigos)?.adapter != null }
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertEquals(listOf(listOf("PN1956515", "CO-195", "A-01-02", "Continental", "6")),
            linhas(popup.findViewById(R.id.listaArtigos), R.id.txtRef, R.id.txtRef2, R.id.txtLoc, R.id.txtMarca, R.id.txtQt))
        // The request uses the article code of the read article (101) and warehouse 1 from the
        // preferences.
        assertTrue(stub.registo.contains("getEquivalencias?artigo=101&armazem=1"))
    }

    @Test
    fun unknownBarcodeSaysArtigoInexistenteAndHidesPanels() {
        val ecra = abre("7|Ana Silva", "true")
        le(ecra, "5601234000011")
        assertEquals(View.VISIBLE, ecra.findViewById<View>(R.id.janela).visibility)
        // Clearing earlier toasts makes sure the toast checked below comes from the unknown read.
        ShadowToast.reset()
        le(ecra, "0000000000000")
        assertEquals("Artigo Inexistente", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, ecra.findViewById<View>(R.id.janela).visibility)
        assertEquals(View.GONE, ecra.findViewById<View>(R.id.qtArmazens).visibility)
    }
}
