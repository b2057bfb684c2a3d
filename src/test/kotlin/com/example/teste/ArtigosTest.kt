package com.example.teste

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ArtigosTest : AppTestBase() {

    /** FileProvider keeps each authority's roots for the whole run while every test has its own files dir: forget them. */
    /** Artigos as launched (no screen of the app starts it), or restarted with [intent]; waits for its list. */
    private fun abre(intent: Intent? = null): Artigos {
        val a = Robolectric.buildActivity(Artigos::class.java, intent).setup().get()
        espera { a.adapter != null }
        return a
    }

    /** Types [texto] in field [campo] and presses the keyboard's action key, which restarts the screen filtered. */
    private fun pesquisa(a: Artigos, campo: Int, texto: String): Artigos {
        // Masking imeOptions gives the field's own action, the same one the keyboard would send.
        a.findViewById<EditText>(campo).apply { setText(texto); onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) }
        // A search finishes this screen and starts a new one. Its intent carries the terms.
        assertTrue(a.isFinishing)
        return abre(shadowOf(a).nextStartedActivity)
    }

    private fun recycler(a: Artigos) = a.findViewById<RecyclerView>(R.id.listaArtigos).apply {
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 3000)
    }

    private fun linha(a: Artigos, i: Int) = recycler(a).findViewHolderForAdapterPosition(i)!!.itemView

    /** Each row as "ref|designação|marca|subfamília|preço". */
    private fun linhas(a: Artigos) = (0 until a.adapter!!.itemCount).map { i ->
        listOf(R.id.txtRef_, R.id.txtDes_, R.id.txtMarca_, R.id.txtEstado_, R.id.txtPreco_)
            .joinToString("|") { linha(a, i).findViewById<TextView>(it).text }
    }

    /**
     * The barcode button's tint shows whether the article has a code: btnVerde means yes,
     * btnVermelho means no.
     */
    private fun cor(v: View) = v.backgroundTintList!!.defaultColor

    /** The row's buttons take the article id as their view id, so they are found by tag and by place. */
    private fun botaoCB(a: Artigos, i: Int) = linha(a, i).findViewWithTag<View>("btnCB_" + (101 + i))

    /**
     * The photo button is the row's last child.
     */
    private fun botaoFoto(a: Artigos, i: Int) = (linha(a, i) as ViewGroup).run { getChildAt(childCount - 1) }

    /** The row's barcode button and the popup it opens. */
    private fun popupCB(a: Artigos, i: Int): Pair<View, AlertDialog> {
        val botao = botaoCB(a, i)
        botao.performClick()
        idle()
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Adicionar Código de Barras", shadowOf(d).title)
        return botao to d
    }

    /**
     * Taken under the stub's lock, since the stub serves calls on its own thread.
     */
    private fun codigos(id: Int) = synchronized(stub) { stub.codigos(stub.artigoPorId(id)!!).map { it.asString } }

    @Test
    fun listsAllSearchesAndClears() {
        val a = abre()
        assertEquals(listOf(
            "PN2055516|Pneu 205/55 R16 91V|Michelin|Turismo|89.9 €",
            "PN1956515|Pneu 195/65 R15 91H|Continental|Turismo|74.5 €",
            "OL5W30|Óleo 5W30 5L|Castrol|Motor|42.0 €",
            "FTAR001|Filtro de ar|Bosch|Ar|15.9 €",
            "PATR330|Pastilhas de travão|Brembo|Pastilhas|55.0 €"), linhas(a))

        // Free text: '+' joins words.
        val b = pesquisa(a, R.id.txtPesquisa, "pneu+michelin")
        assertEquals("pneu+michelin", b.findViewById<EditText>(R.id.txtPesquisa).text.toString())
        assertEquals(listOf("PN2055516"), linhas(b).map { it.substringBefore('|') })

        // Reference, brand and designation fields, all kept on the restarted screen.
        b.findViewById<EditText>(R.id.txtPesquisa).setText("")
        b.findViewById<EditText>(R.id.txtPesquisaRef).setText("PN")
        b.findViewById<EditText>(R.id.txtPesquisaDes).setText("r15")
        val c = pesquisa(b, R.id.txtPesquisaMarca, "conti")
        assertEquals(listOf("PN", "r15", "conti"), listOf(R.id.txtPesquisaRef, R.id.txtPesquisaDes, R.id.txtPesquisaMarca)
            .map { c.findViewById<EditText>(it).text.toString() })
        assertEquals(listOf("PN1956515"), linhas(c).map { it.substringBefore('|') })
        // Worked example: '+' is sent as '-'. The terms go in as ref-marca-des, so "PN", "conti"
        // and "r15" become "PN-conti-r15", and empty fields give "--".
        assertTrue(stub.registo.containsAll(listOf("pesquisa?pesquisa=pneu-michelin&termos=--", "pesquisa?pesquisa=&termos=PN-conti-r15")))

        c.findViewById<View>(R.id.btnLimpar).performClick()
        assertTrue(c.isFinishing)
        assertEquals(5, abre(shadowOf(c).nextStartedActivity).adapter!!.itemCount)
    }

    @Test
    fun barcodeTypedOrReadByTheCameraIsAdded() {
        val a = abre()
        val vermelho = ContextCompat.getColor(a, R.color.btnVermelho)
        val verde = ContextCompat.getColor(a, R.color.btnVerde)
        // Only article 105 starts without a barcode.
        assertEquals(listOf(verde, verde, verde, verde, vermelho), (0..4).map { cor(botaoCB(a, it)) })

        // Empty code: nothing is sent.
        val (botao, vazio) = popupCB(a, 4)
        // With an empty code nothing is sent and the button stays red.
        vazio.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(vermelho, cor(botao))

        val (_, d) = popupCB(a, 4)
        d.findViewById<EditText>(R.id.txtCB).setText("5601234000059")
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        espera { codigos(105) == listOf("5601234000059") }
        assertEquals(verde, cor(botao))
        // Bound again (scrolled back to), the row keeps its barcode.
        a.adapter!!.notifyItemChanged(4)
        assertEquals(verde, cor(botaoCB(a, 4)))
        // Exactly one call, so the empty attempt sent nothing.
        assertEquals(1, stub.registo.count { it.startsWith("setAdicionaCodBarras") })

        // Câmara: CameraBarcode gets the article; its scan can't run here, so its result is handed back as it sets it.
        val (_, d2) = popupCB(a, 1)
        d2.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        val scan = shadowOf(a).nextStartedActivityForResult
        assertEquals(CameraBarcode::class.java.name, scan.intent.component!!.className)
        // Request code 1 is the one the result handler expects for a scan.
        assertEquals(1, scan.requestCode)
        Robolectric.buildActivity(CameraBarcode::class.java, scan.intent).setup()
        val lido = Intent().putExtra("idArtigo", scan.intent.getStringExtra("idArtigo")).putExtra("codigo", "5601234000066")
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK, lido)
        assertEquals("Adicionado: 5601234000066", ShadowToast.getTextOfLatestToast())
        // Article 102 keeps its existing code and gains the scanned one.
        espera { codigos(102) == listOf("5601234000028", "5601234000066") }
    }

    @Test
    fun photoIsUploadedForTheRowsArticle() {
        val a = abre()
        botaoFoto(a, 2).performClick()
        val (camera, jpeg) = tiraFoto(a)

        espera { synchronized(stub) { stub.lista("fotos").size() == 1 } }
        val foto = stub.lista("fotos")[0].asJsonObject
        assertEquals(103, foto.get("artigo").asInt)
        // The photo is sent as Base64 and must decode to the exact JPEG bytes.
        assertArrayEquals(jpeg, Base64.getDecoder().decode(foto.get("imagem").asString))
        assertTrue(camera.isFinishing)

        // Repeat before the photo: the new camera screen still names the article.
        botaoFoto(a, 3).performClick()
        val primeira = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // Repeat starts a new capture for the same article, 104.
        primeira.findViewById<View>(R.id.btnRepetir).performClick()
        tiraFoto(primeira)
        espera { synchronized(stub) { stub.lista("fotos").size() == 2 } }
        assertEquals(104, stub.lista("fotos")[1].asJsonObject.get("artigo").asInt)
    }

    @Test
    fun networkDownShowsErroDeRedeAndNothingCrashes() {
        val a = abre()
        // On a device an exception left uncaught on any thread ends the app.
        val erros = mutableListOf<Throwable>()
        val antes = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions from background threads. The old handler is restored in finally for
        // later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(erros) { erros += e } }
        try {
            stub.stop()
            // Typed barcode, scanned barcode and photo upload: each call fails in the background.
            val (_, d) = popupCB(a, 4)
            d.findViewById<EditText>(R.id.txtCB).setText("5601234000059")
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Started by hand so a scan result can be delivered without the popup.
            val scan = Intent(a, CameraBarcode::class.java).also { a.startActivityForResult(it, 1) }
            shadowOf(a).receiveResult(scan, Activity.RESULT_OK,
                Intent().putExtra("idArtigo", "102").putExtra("codigo", "5601234000066"))
            botaoFoto(a, 2).performClick()
            tiraFoto(a)

            // A new screen's list load fails with the server down, which is what shows the toast.
            Robolectric.buildActivity(Artigos::class.java).setup()
            esperaToast("Erro de Rede")
            // None of the failed calls above may leave an uncaught exception.
            assertEquals(listOf<Throwable>(), synchronized(erros) { erros.toList() })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(antes)
        }
    }
}
