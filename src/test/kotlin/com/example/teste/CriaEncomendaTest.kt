/*
 * Tests the new-order screen: articles are added by scanner or keyboard reads, edited, undone with
 * Eliminar, and the order is then finished through a chain of dialogs for client, warehouses,
 * requisition and dispatch date. Each read is followed by a wait for loading to end, and each
 * dialog step is confirmed with its OK button followed by idle() so the next dialog is shown. The
 * finished order is read back from the stub's stored objects and then looked for in the customer
 * order list. The other tests check that unknown barcodes and unknown clients are refused without
 * changing anything.
 */
package com.example.teste

import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.DateTimePickerDialog

class CriaEncomendaTest : AppTestBase() {

    @Before
    fun prepara() {
        prefs().save("operador", "7|Ana Silva")
        prefs().save("armazem", "1|10")
        prefs().save("armazemNome", "LX")
    }


    private fun texto(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Each line as "barcode brand reference quantity stock | ref2 | location | designation". */
    private fun linhas(c: CriaEncomenda) = linhas(c, R.id.listaNovaEncomenda).map { l ->
        listOf(R.id.txtCodBarras_, R.id.txtMarcaNovaEncomenda_, R.id.txtRefernciaNovaEncomenda_, R.id.txtQt_, R.id.txtStock_).joinToString(" ") { texto(l, it) } +
            listOf(R.id.txtRef2_, R.id.txtLoc_, R.id.txtDescricao_).joinToString("") { " | " + texto(l, it) }
    }

    /** Menu -> btnCriaEncomenda -> Cria encomenda, warehouses and clients loaded. */
    private fun abre(): CriaEncomenda {
        val menu = Robolectric.buildActivity(Menu::class.java).setup().get()
        menu.findViewById<View>(R.id.btnCriaEncomenda).performClick()
        val intent = shadowOf(menu).nextStartedActivity
        // Opened from the Menu, the screen gets an empty search text.
        assertEquals("", intent.getStringExtra("pesquisa"))
        val c = Robolectric.buildActivity(CriaEncomenda::class.java, intent).setup().get()
        carregado()
        assertEquals("Ana SilvaLX", c.findViewById<TextView>(R.id.armazem).text.toString())
        return c
    }

    /** A scanner's read ends with Enter; a typed code with the keyboard's Done. */
    private fun le(c: CriaEncomenda, codigo: String, teclado: Boolean = false) {
        val campo = c.findViewById<EditText>(R.id.txtCodigoBarras)
        campo.setText(codigo)
        if (teclado) campo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        else {
            // Both the down and the up event of Enter are sent, as a scanner would.
            campo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            campo.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        carregado()
    }

    /**
     * Goes through Terminar and the client dialog only; the caller checks what follows.
     */
    private fun cliente(c: CriaEncomenda, nome: String) {
        c.findViewById<View>(R.id.btnTerminar).performClick()
        idle()
        dialogo().findViewById<AutoCompleteTextView>(R.id.txtCliente)!!.setText(nome)
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun orderFromTheMenuIsSentAndShowsInListaDeEncomendas() {
        val c = abre()
        le(c, "5601234000011")
        // The same barcode read again, this time by keyboard, adds to the existing line instead of
        // making a new one, so its quantity is 2.
        le(c, "5601234000011", teclado = true)
        le(c, "5601234000035")
        assertEquals(listOf("5601234000011 Michelin PN2055516 2 12 | Ref2: MI-205 | Loc: A-01-01 | Des: Pneu 205/55 R16 91V",
            "5601234000035 Castrol OL5W30 1 20 | Ref2: CA-5W30 | Loc: B-02-01 | Des: Óleo 5W30 5L"), linhas(c))

        // a row tap edits the quantity; Eliminar undoes the last change, then the last read (the line goes)
        linhas(c, R.id.listaNovaEncomenda)[1].performClick()
        idle()
        assertEquals("1", dialogo().findViewById<EditText>(R.id.txtQT)!!.text.toString())
        dialogo().findViewById<EditText>(R.id.txtQT)!!.setText("4")
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The tapped line goes from 1 to 4; the other line is unchanged.
        assertEquals(listOf("2", "4"), linhas(c, R.id.listaNovaEncomenda).map { texto(it, R.id.txtQt_) })
        c.findViewById<View>(R.id.btnEliminar).performClick()
        // The first Eliminar only undoes the quantity edit, 4 back to 1.
        assertEquals(listOf("2", "1"), linhas(c, R.id.listaNovaEncomenda).map { texto(it, R.id.txtQt_) })
        c.findViewById<View>(R.id.btnEliminar).performClick()
        // The second Eliminar removes the last read, and the OL5W30 line goes.
        assertEquals(listOf("PN2055516"), linhas(c, R.id.listaNovaEncomenda).map { texto(it, R.id.txtRefernciaNovaEncomenda_) })
        le(c, "5601234000036")
        // Another barcode of article 103 brings the line back with quantity 1.
        assertEquals(listOf("2", "1"), linhas(c, R.id.listaNovaEncomenda).map { texto(it, R.id.txtQt_) })

        // Terminar: client with suggestions, then warehouses, requisition and the dispatch date
        c.findViewById<View>(R.id.btnTerminar).performClick()
        idle()
        val sugestoes = dialogo().findViewById<AutoCompleteTextView>(R.id.txtCliente)!!.adapter
        assertEquals(listOf("Auto Reparadora Silva", "Garagem Norte", "Oficina Central", "Pneus & Companhia"), (0 until sugestoes.count).map { sugestoes.getItem(it) })
        dialogo().findViewById<AutoCompleteTextView>(R.id.txtCliente)!!.setText("Oficina Central")
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val finalizar = dialogo()
        val spinners = listOf(R.id.cargaFinalizarEncomenda, R.id.descargaFinalizarEncomenda, R.id.expedicaoFinalizarEncomenda).map { finalizar.findViewById<Spinner>(it)!! }
        // All three warehouse spinners start on the operator's warehouse.
        assertEquals(List(3) { "1-Armazém Lisboa" }, spinners.map { it.selectedItem })
        // Choosing the second warehouse for descarga is what makes descarga 2 in the order sent.
        spinners[1].setSelection(1)
        finalizar.findViewById<EditText>(R.id.requisicaoFinalizarEncomenda)!!.setText("REQ-77")
        finalizar.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val data = ShadowDialog.getShownDialogs().filterIsInstance<DateTimePickerDialog>().last()
        // The month argument is zero-based, so 8 is sent as month 09 in dataExpedicao.
        data.findViewById<DatePicker>(R.id.datePicker).updateDate(2026, 8, 15)
        data.findViewById<TimePicker>(R.id.timePicker).hour = 10
        data.findViewById<TimePicker>(R.id.timePicker).minute = 30
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        espera { c.isFinishing }

        val encomenda = stub.objetos("encomendas").last()
        // The new id follows the four orders the stub already holds; branch, operator and
        // warehouse come from the preferences.
        assertEquals(listOf("5005", "ENC", "Oficina Central", "10", "7", "1", "1", "2", "1", "2026-09-15 10:30", "REQ-77"),
            listOf("id", "tipo", "cliente", "filial", "operador", "armazem", "carga", "descarga", "expedicao", "dataExpedicao", "requisicao").map { encomenda.get(it).asString })
        // Quantities are sent as decimal numbers, so 2 becomes 2.0.
        assertEquals(listOf("101 2.0", "103 1.0"), encomenda.getAsJsonArray("linhas").map { "${it.asJsonObject.get("codigo")} ${it.asJsonObject.get("quantidade")}" })

        // Menu -> Lista de encomendas (customers) shows it
        val menu = Robolectric.buildActivity(Menu::class.java).setup().get()
        menu.findViewById<View>(R.id.btnListaEnc).performClick()
        val lista = Robolectric.buildActivity(ListaEncomendas::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        carregado()
        val nova = linhas(lista, R.id.listaEncomendas).first { texto(it, R.id.txtNR_) == "5005" }
        assertEquals("Oficina Central", texto(nova, R.id.txtCliente_))
    }

    @Test
    fun unknownBarcodeIsRefusedWithASound() {
        // The media shadow needs information about the notification sound before it can be played,
        // so it is registered before the screen opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Settings.System.DEFAULT_NOTIFICATION_URI),
            ShadowMediaPlayer.MediaInfo(1000, 0))
        val c = abre()
        le(c, "0000000000000")
        assertEquals("Artigo Inexistente", ShadowToast.getTextOfLatestToast())
        // Besides the toast, the refusal plays the notification sound.
        assertTrue(mMediaPlayer.isPlaying)
        assertEquals(emptyList<String>(), linhas(c))
        // The field is cleared even though the read was refused.
        assertEquals("", c.findViewById<EditText>(R.id.txtCodigoBarras).text.toString())
    }

    @Test
    fun missingClientIsRefused() {
        val c = abre()
        le(c, "5601234000011")
        // An empty name and a name that is not a known client are both refused with the same
        // toast.
        cliente(c, "")
        assertEquals("Cliente Inexistente", ShadowToast.getTextOfLatestToast())
        cliente(c, "Cliente Novo")
        assertEquals("Cliente Inexistente", ShadowToast.getTextOfLatestToast())
        // No refused name opens the finish dialog, the one with the requisition field.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.requisicaoFinalizarEncomenda) != null })
        // The stub still holds only its four orders, and the screen keeps its line.
        assertEquals(4, stub.objetos("encomendas").size)
        assertEquals(1, linhas(c).size)
    }
}
