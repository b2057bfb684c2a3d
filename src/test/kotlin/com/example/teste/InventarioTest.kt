/*
 * Robolectric tests for the stock count screen: a scanned barcode opens a quantity popup, and
 * confirming saves the count to the stub's "inventario" list and shows it as a row. An article
 * that already has a count asks whether to accumulate or replace. inventario() seeds operator 7
 * and warehouse 1 and enters from Menu; le and guarda drive the popup; contado reads the saved
 * record.
 */
package com.example.teste

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class InventarioTest : AppTestBase() {
    /**
     * lateinit: every test must call inventario() before sai runs, or sai throws.
     */
    private lateinit var controlador: ActivityController<Inventario>

    /** Menu → Inventário, for Ana (7) in warehouse 1 (LX). */
    private fun inventario(): Inventario {
        prefs().save("operador", "7|Ana Silva")
        prefs().save("armazem", "1|10")
        prefs().save("armazemNome", "LX")
        val menu = Robolectric.buildActivity(Menu::class.java).setup().get()
        menu.findViewById<View>(R.id.btnInventario).performClick()
        controlador = Robolectric.buildActivity(Inventario::class.java, shadowOf(menu).nextStartedActivity).setup()
        return controlador.get()
    }

    // The counted list lives while the screen is shown: leave it as the app does.
    @After
    fun sai() {
        // Only paused and stopped, as when leaving the screen.
        controlador.pause().stop()
    }


    /** Scans [codigo] (Done) and waits for the popup or "Artigo com Stock" it opens. */
    private fun le(ecra: Inventario, codigo: String): AlertDialog {
        val campo = ecra.findViewById<EditText>(R.id.txtCB)
        campo.setText(codigo)
        campo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The condition requires a shown dialog that holds txtQT, so a loading dialog alone does
        // not end the wait.
        espera { dialogo().isShowing && dialogo().findViewById<EditText>(R.id.txtQT) != null }
        return dialogo()
    }

    /** Types [quantidade] in [dialogo], presses [botao] and waits for the save to answer. */
    private fun guarda(dialogo: AlertDialog, quantidade: String, botao: Int = AlertDialog.BUTTON_POSITIVE) {
        dialogo.findViewById<EditText>(R.id.txtQT)!!.setText(quantidade)
        dialogo.getButton(botao).performClick()
        espera { !dialogo().isShowing }
    }

    private fun texto(v: View?, id: Int) = v!!.findViewById<TextView>(id)!!.text.toString()

    /** The counted list as shown: "ref designação marca quantidade" per row. */
    private fun linhas(ecra: Inventario): List<String> {
        val lista = ecra.findViewById<RecyclerView>(R.id.listaArtigos)
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        lista.layout(0, 0, 480, 800)
        return (0 until lista.adapter!!.itemCount).map { i ->
            val linha = lista.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.txtRef, R.id.txtDes, R.id.txtMarca, R.id.txtQt).joinToString(" ") { texto(linha, it) }
        }
    }

    /**
     * single() fails the test if the article has no record in warehouse 1 or more than one, so a
     * duplicated save is caught.
     */
    private fun contado(artigo: Int) = stub.objetos("inventario").single { it.get("armazem").asInt == 1 && it.get("artigo").asInt == artigo }

    @Test
    fun scanConfirmSavesCountAndListsIt() {
        val ecra = inventario()
        assertEquals("Ana SilvaLX", ecra.findViewById<TextView>(R.id.armazem).text.toString())

        val popup = le(ecra, "5601234000011")
        // The popup shows the article's description, reference and brand, with the quantity
        // prefilled as 1.
        assertEquals(listOf("Pneu 205/55 R16 91V", "PN2055516", "Michelin", "1"),
            listOf(R.id.txtDes, R.id.txtRef, R.id.txtMarca, R.id.txtQT).map { texto(popup.window!!.decorView, it) })
        assertEquals("Confirmar", popup.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        guarda(popup, "3")

        assertEquals(listOf("PN2055516 Pneu 205/55 R16 91V Michelin 3"), linhas(ecra))
        assertEquals(View.VISIBLE, ecra.findViewById<View>(R.id.tabelaHeader).visibility)
        // The user id 7 comes from the "7|Ana Silva" preference.
        assertEquals(7, contado(101).get("utilizador").asInt)
        assertEquals(3.0, contado(101).get("quantidade").asDouble, 0.0)
    }

    @Test
    fun articleWithCountAccumulatesThenCountedArticleReplaces() {
        val ecra = inventario()
        var dialogo = le(ecra, "5601234000035")
        // OL5W30 already has a count of 4; accumulating 2 gives 6 in both the list and the stub.
        assertEquals("Deseja acumular?\n Ref: OL5W30 \n Acerto St: 4.0", texto(dialogo.window!!.decorView, android.R.id.message))
        guarda(dialogo, "2")
        assertEquals(listOf("OL5W30 Óleo 5W30 5L Castrol 6"), linhas(ecra))
        assertEquals(6.0, contado(103).get("quantidade").asDouble, 0.0)

        dialogo = le(ecra, "5601234000036")
        assertEquals("Artigo com Stock", texto(dialogo.window!!.decorView, androidx.appcompat.R.id.alertTitle))
        // The neutral button replaces the count: 5 overwrites the 6.
        guarda(dialogo, "5", AlertDialog.BUTTON_NEUTRAL)
        assertEquals(listOf("OL5W30 Óleo 5W30 5L Castrol 5"), linhas(ecra))
        assertEquals(5.0, contado(103).get("quantidade").asDouble, 0.0)
    }

    @Test
    fun unknownBarcodeAndInvalidQuantity() {
        val ecra = inventario()
        val campo = ecra.findViewById<EditText>(R.id.txtCB)
        campo.setText("0000")
        campo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        esperaToast("Artigo Inexistente")

        val popup = le(ecra, "5601234000028")
        popup.findViewById<EditText>(R.id.txtQT)!!.setText("0")
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A quantity of 0 is refused: a new popup replaces the old one, reset to 1, and no save
        // request reaches the stub.
        esperaToast("Valor Inválido")
        assertNotSame(popup, dialogo())
        assertTrue(dialogo().isShowing)
        assertEquals("1", dialogo().findViewById<EditText>(R.id.txtQT)!!.text.toString())
        assertTrue(stub.registo.none { it.startsWith("setProdutoInventario") })
    }
}
