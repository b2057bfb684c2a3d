/*
 * Robolectric tests for the label screen: scanned barcodes build a list of articles with
 * quantities, a row tap changes or removes a quantity, and Terminar sends print requests to the
 * stub. etiquetas() seeds operator, warehouse 2 and printer and enters from Menu; le scans and
 * waits for the loading popup; quantidade answers whichever quantity popup is latest. Print
 * requests are checked as the JSON the stub stored in its "impressoes" list.
 */
package com.example.teste

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class EtiquetasTest : AppTestBase() {
    /**
     * Nullable so fecha does nothing when a test never opened the screen.
     */
    private var controlador: ActivityController<Etiquetas>? = null

    // The scanned list lives at file level; leaving the screen (onStop) empties it for the next test.
    @After
    fun fecha() {
        controlador?.close()
    }

    /** Menu → Etiquetas, in warehouse 2. */
    private fun etiquetas(): Etiquetas {
        prefs().save("operador", "7|Ana Silva")
        prefs().save("armazem", "2|20")
        // This printer name must come back as the impressora field of every print request.
        prefs().save("impressora", "Zebra Receção")
        val menu = Robolectric.buildActivity(Menu::class.java).setup().get()
        menu.findViewById<View>(R.id.btnEtiquetas).performClick()
        controlador = Robolectric.buildActivity(Etiquetas::class.java, shadowOf(menu).nextStartedActivity).setup()
        return controlador!!.get()
    }

    /** A scan (the scanner types the code and Enter), or a typed code closed with the keyboard's Done. */
    private fun le(a: Etiquetas, codigo: String, teclado: Boolean = false) {
        val campo = a.findViewById<EditText>(R.id.txtCB)
        campo.setText(codigo)
        if (teclado) campo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        else {
            // The scanner path sends both Enter down and up, unlike the picking test.
            campo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            campo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        // The latest dialog is captured right after the scan, while it is still the loading popup;
        // if it were read after the reply it could be the quantity popup instead.
        val aCarregar = ShadowDialog.getLatestDialog()
        espera { !aCarregar.isShowing }
    }

    private fun quantidade(valor: String) {
        // Acts on the latest dialog, so it must directly follow the scan or row tap that opened
        // the quantity popup.
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        popup.findViewById<EditText>(R.id.txtQT)!!.setText(valor)
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun recycler(a: Etiquetas) = a.findViewById<RecyclerView>(R.id.listaEtiquetas).apply {
        // Measuring and laying out at 480x800 makes the RecyclerView create view holders; without
        // it findViewHolderForAdapterPosition returns null and the !! fails.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    /** The rows as "referencia designacao quantidade". */
    private fun linhas(a: Etiquetas): List<String> {
        val r = recycler(a)
        // With no adapter yet the count is 0, so an empty screen yields an empty list.
        return (0 until (r.adapter?.itemCount ?: 0)).map { i ->
            val v = r.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.txtRef_, R.id.txtDes_, R.id.txtQT_).joinToString(" ") { v.findViewById<TextView>(it).text }
        }
    }

    private fun tocaLinha(a: Etiquetas, posicao: Int) {
        recycler(a).findViewHolderForAdapterPosition(posicao)!!.itemView.performClick()
        idle()
    }

    @Test
    fun scannedArticlesAskTheirQuantityAndArePrinted() {
        val a = etiquetas()
        le(a, "5601234000035")
        quantidade("3")
        le(a, "5601234000011", teclado = true)
        quantidade("2")
        assertEquals(listOf("OL5W30 Óleo 5W30 5L 3", "PN2055516 Pneu 205/55 R16 91V 2"), linhas(a))
        // The lookup request carries the barcode and warehouse 2, the first part of "2|20".
        assertTrue(stub.registo.contains("getProdutoUnico?codBarras=5601234000035&armazem=2"))

        a.findViewById<View>(R.id.btnTerminar).performClick()
        val imprimir = ShadowDialog.getLatestDialog() as AlertDialog
        // Terminar first shows an Imprimir question and then a second dialog with the label
        // spinner; the wait ends once that second dialog is the latest.
        espera { ShadowDialog.getLatestDialog() !== imprimir }
        val escolha = ShadowDialog.getLatestDialog() as AlertDialog
        val spinner = escolha.findViewById<Spinner>(R.id.spinnerClassificacoes)!!
        assertEquals(listOf("CBTESTE", "CBPRECO", "CBPRATELEIRA"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })

        imprimir.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val aImprimir = ShadowDialog.getLatestDialog()
        espera { !aImprimir.isShowing }
        // Confirming the first question prints with the spinner's first label; articles appear in
        // scan order (103, 101) with their quantities (3, 2).
        assertEquals("""{"artigos":[103,101],"quantidades":[3,2],"etiqueta":"CBTESTE","impressora":"Zebra Receção"}""", stub.lista("impressoes")[0].toString())

        // The label chosen in the popup, confirmed in its own "Imprimir?".
        spinner.setSelection(1)
        escolha.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val aImprimirEscolhida = ShadowDialog.getLatestDialog()
        espera { !aImprimirEscolhida.isShowing }
        // The second request uses the chosen CBPRECO label with the same articles and is stored
        // after the first.
        assertEquals("""{"artigos":[103,101],"quantidades":[3,2],"etiqueta":"CBPRECO","impressora":"Zebra Receção"}""", stub.lista("impressoes")[1].toString())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun repeatScanAddsOneAndRowTapChangesOrRemovesQuantity() {
        val a = etiquetas()
        // Quantity 5 for OL5W30, then two further scans add one each without a popup, giving 7.
        le(a, "5601234000035")
        quantidade("5")
        le(a, "5601234000036")
        le(a, "5601234000035")
        assertNull(ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.txtQT))
        assertEquals(listOf("OL5W30 Óleo 5W30 5L 7"), linhas(a))

        tocaLinha(a, 0)
        // A non-numeric quantity is refused with a toast and the popup still answers; 2 then
        // replaces the 7 rather than adding to it.
        quantidade("dois")
        assertEquals("Valor Inválido", ShadowToast.getTextOfLatestToast())
        quantidade("2")
        assertEquals(listOf("OL5W30 Óleo 5W30 5L 2"), linhas(a))

        tocaLinha(a, 0)
        // A quantity of 0 removes the row.
        quantidade("0")
        assertEquals(emptyList<String>(), linhas(a))
    }

    @Test
    fun unknownBarcodeIsNotAdded() {
        val a = etiquetas()
        // An unknown code shows a toast and adds nothing.
        le(a, "0000000000000")
        assertEquals("Artigo Inexistente", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), linhas(a))
    }
}
