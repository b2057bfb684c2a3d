/*
 * Tests orders between warehouses, from choosing the destination in ListaArmazens to the order the
 * stub stores. EncomendasArmazem is opened with origin Lisboa and destination Porto, and lines are
 * added by family, by either barcode field, and by editing quantities with a row tap. Column
 * headers reorder the lines, and Terminar leads through a no-stock list, when some line has no
 * stock, to a dialog of warehouse spinners before the order is sent. Because loading is
 * asynchronous, the tests wait on the displayed rows rather than on dialogs. Trocar swaps origin
 * and destination, and the lines are then shown with the other warehouse's stock.
 */
package com.example.teste

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class EncomendasArmazemTest : AppTestBase() {

    @Before
    fun operadorEArmazem() {
        prefs().save("operador", "7|Ana Silva")
        prefs().save("armazem", "1|10")
        prefs().save("armazemNome", "LX")
    }

    /** Lista de armazéns (operator in Lisboa) → Escolher Porto → Encomendas armazém, loaded. */
    private fun abre(): EncomendasArmazem {
        val lista = Robolectric.buildActivity(ListaArmazens::class.java).setup().get()
        val destinos = lista.findViewById<Spinner>(R.id.positionSpinner)
        espera { destinos.adapter != null }
        assertEquals("Ana SilvaLX", texto(lista.findViewById(R.id.operador)))
        assertEquals("Armazém Lisboa", texto(lista.findViewById(R.id.txtArmazemOrigem)))
        // The operator's own warehouse is left out of the destinations.
        assertEquals(listOf("Armazém Porto", "Armazém Faro"), (0 until destinos.adapter.count).map { destinos.adapter.getItem(it) })
        lista.findViewById<View>(R.id.btnEscolher).performClick()
        val intent = shadowOf(lista).nextStartedActivity
        // Escolher takes the spinner's first item, so warehouse 2 is the destination.
        assertEquals(2, intent.getIntExtra("armazemDestino", 0))
        val a = Robolectric.buildActivity(EncomendasArmazem::class.java, intent).setup().get()
        // Waits for both the header naming both warehouses and the family suggestions, which
        // arrive separately.
        espera { texto(a.findViewById(R.id.armazem)) == "1-Armazém Lisboa → 2-Armazém Porto" && a.findViewById<android.widget.AutoCompleteTextView>(R.id.txtFamilia).adapter != null }
        return a
    }

    private fun texto(v: TextView) = v.text.toString()

    private fun escreve(a: EncomendasArmazem, campo: Int, valor: String) {
        a.findViewById<EditText>(campo).setText(valor)
        a.findViewById<EditText>(campo).onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Measured and laid out again on every call, so rows added since the last call get view
     * holders too.
     */
    private fun recycler(a: EncomendasArmazem) = a.findViewById<RecyclerView>(R.id.listaEncomendasArmazem).apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 3000)
    }

    private fun linha(a: EncomendasArmazem, i: Int) = recycler(a).findViewHolderForAdapterPosition(i)!!.itemView

    /** Each line as "reference quantity confirmed stock location". */
    private fun linhas(a: EncomendasArmazem): List<String> = (0 until (recycler(a).adapter?.itemCount ?: 0)).map { i ->
        listOf(R.id.txtRef_, R.id.txtQt_, R.id.txtCn_, R.id.txtStock_, R.id.txtLoc_).joinToString(" ") { texto(linha(a, i).findViewById(it)) }
    }


    private fun quantidade(a: EncomendasArmazem, i: Int, valor: String) {
        linha(a, i).performClick()
        idle()
        dialogo().findViewById<EditText>(R.id.txtQT)!!.setText(valor)
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun cor(a: EncomendasArmazem, i: Int) = linha(a, i).findViewById<View>(R.id.linhaEncomendasArmazem).backgroundTintList!!.defaultColor

    @Test
    fun ordersFromListaArmazensAndStandInRecordsTheOrder() {
        val a = abre()
        // The family search lists that family's two articles, each with quantity 0.
        escreve(a, R.id.txtFamilia, "pneus")
        espera { linhas(a).size == 2 }
        escreve(a, R.id.txtCB, "5601234000011")
        // Reading PN2055516's barcode confirms its line with quantity 1; the stock column shows
        // 11.
        espera { linhas(a)[0] == "PN2055516 1 1 11 Loc: A-01-01" }
        escreve(a, R.id.txtCodigoBarras, "5601234000036")
        espera { linhas(a).size == 3 }
        quantidade(a, 0, "5")
        quantidade(a, 2, "3.5")
        assertEquals("Quantidade Inválida", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.txtReferencia).performClick()
        // Sorted by reference; the stock column falls by the quantity ordered: 12 less 5 gives 7
        // for PN2055516, and 20 less 1 gives 19 for OL5W30.
        assertEquals(listOf("OL5W30 1 1 19 Loc: B-02-01", "PN1956515 0 0 6 Loc: ", "PN2055516 5 5 7 Loc: A-01-01"), linhas(a))
        a.findViewById<View>(R.id.textView5).performClick()
        assertEquals(listOf("PN1956515", "OL5W30", "PN2055516"), linhas(a).map { it.split(" ")[0] })
        // A line confirmed in full is shown green.
        assertEquals(a.getColor(R.color.fundoLinhaVerde), cor(a, 2))

        a.findViewById<View>(R.id.btnTerminar).performClick()
        val popup = dialogo()
        val spinners = listOf(R.id.armazemSpinner, R.id.carga, R.id.descarga, R.id.expedicao).map { popup.findViewById<Spinner>(it)!!.selectedItem }
        // The spinners start from the destination and the origin: the destination for the
        // warehouse and descarga, and the origin for carga and expedição.
        assertEquals(listOf("2-Armazém Porto", "1-Armazém Lisboa", "2-Armazém Porto", "1-Armazém Lisboa"), spinners)
        popup.findViewById<EditText>(R.id.txtObservacoes2)!!.setText("Entregar de manhã")
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        espera { a.isFinishing }
        val encomenda = stub.objetos("encomendasArmazem").single()
        assertEquals(listOf("1", "7", "2", "10", "1", "2", "1", "Entregar de manhã"),
            listOf("numero", "operador", "armazem", "armazemFilial", "carga", "descarga", "expedicao", "info").map { encomenda.get(it).asString })
        // Only lines with a quantity are sent; PN1956515, with 0, is left out.
        assertEquals(listOf("103 1.0 1 1 2", "101 5.0 5 1 2"), encomenda.getAsJsonArray("encomendaLinhasArmazem").map { l ->
            listOf("artigo", "quantidade", "confirmados", "armazem_Origem", "armazem_Destino").joinToString(" ") { l.asJsonObject.get(it).asString }
        })
    }

    @Test
    fun escolherWithoutTheWarehousesLoadedStartsNothing() {
        // With the stub stopped the warehouses never load, and Escolher must then start no
        // activity.
        stub.stop()
        val lista = Robolectric.buildActivity(ListaArmazens::class.java).setup().get()
        esperaToast("Erro de Rede")
        lista.findViewById<View>(R.id.btnEscolher).performClick()
        assertNull(shadowOf(lista).nextStartedActivity)
    }

    @Test
    fun unknownBarcodeIsRefused() {
        val a = abre()
        escreve(a, R.id.txtCB, "0000000000000")
        esperaToast("Artigo Inexistente")
        // The refused read adds no line and clears the field.
        assertEquals(0, linhas(a).size)
        assertEquals("", texto(a.findViewById(R.id.txtCB)))
    }

    @Test
    fun lineWithoutStockIsListedAndTrocarTakesStockFromTheOtherWarehouse() {
        val a = abre()
        escreve(a, R.id.txtCB, "5601234000042")
        // Lisboa has no stock of FTAR001, so the line is added with nothing confirmed, and it is
        // not green.
        espera { linhas(a) == listOf("FTAR001 1 0 0 Loc: ") }
        assertEquals(a.getColor(R.color.fundoLinha2), cor(a, 0))
        a.findViewById<View>(R.id.btnTerminar).performClick()
        idle()
        // With a line lacking stock, Terminar first lists those articles before going on.
        val semStock = dialogo().findViewById<RecyclerView>(R.id.listaArtigosSemStock)!!
        assertEquals(1, semStock.adapter!!.itemCount)
        assertEquals("FTAR001", texto(semStock.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.txtRef)))
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(dialogo().findViewById<Spinner>(R.id.armazemSpinner) != null)
        // The neutral button closes the finish dialog without sending.
        dialogo().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()

        a.findViewById<View>(R.id.btnTrocar).performClick()
        assertEquals("2-Armazém Porto → 1-Armazém Lisboa", texto(a.findViewById(R.id.armazem)))
        // After the swap the line reloads from Porto, which has 6, so it is confirmed and turns
        // green.
        espera { linhas(a) == listOf("FTAR001 1 1 6 Loc: ") }
        assertEquals(a.getColor(R.color.fundoLinhaVerde), cor(a, 0))
        a.findViewById<View>(R.id.btnTerminar).performClick()
        // With every line in stock, Terminar goes straight to the finish dialog.
        assertTrue(dialogo().findViewById<Spinner>(R.id.armazemSpinner) != null)
    }
}
