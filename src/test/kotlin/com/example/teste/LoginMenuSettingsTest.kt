/*
 * Robolectric tests for the login screen (MainActivity), Menu and Settings. They drive real views
 * and check three things: the values saved through prefs(), the toasts shown and the intents
 * started. State is shared through prefs() and the backend `stub` from AppTestBase, so a test sets
 * its preferences before building an activity and calls stub.stop() before any step that must find
 * the server down. Server answers arrive later, so those checks wait with espera/esperaToast
 * rather than asserting straight away.
 */
package com.example.teste

import android.Manifest
import android.content.Intent
import android.provider.Settings.Secure
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginMenuSettingsTest : AppTestBase() {

    /**
     * setup() runs the activity through create, start and resume and makes it visible, so its
     * views and listeners are ready when the test touches them.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Submits the password by firing IME_ACTION_DONE on the field, the keyboard's Done key,
     * because the login tests never click a button to log in.
     */
    private fun entra(activity: MainActivity, password: String) {
        val campo = activity.findViewById<EditText>(R.id.txtPassword)
        campo.setText(password)
        campo.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private fun menu(): Menu {
        // The operator is saved as "id|name" before Menu is built; the login test shows Menu
        // displays only the part after '|', e.g. "7|Ana Silva" shows as "Ana Silva".
        prefs().save("operador", "7|Ana Silva")
        return Robolectric.buildActivity(Menu::class.java).setup().get()
    }

    @Test
    fun startsAtLoginScreen() {
        val activity = main()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtPassword).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnURL).visibility)
    }

    @Test
    fun urlPopupSavesHostAndPortAndKeepsItWhenEmpty() {
        val activity = main()
        activity.findViewById<View>(R.id.btnURL).performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.txtURL)!!.setText("127.0.0.1:9096")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("127.0.0.1:9096", prefs().getValueString("URL"))

        activity.findViewById<View>(R.id.btnURL).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("127.0.0.1:9096", dialog.findViewById<EditText>(R.id.txtURL)!!.text.toString())
        dialog.findViewById<EditText>(R.id.txtURL)!!.setText("")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("127.0.0.1:9096", prefs().getValueString("URL"))
    }

    @Test
    fun loginOpensMenuWithOperatorAndLicenceCheckRefuses() {
        val activity = main()
        entra(activity, "1234")
        // With "1234" the licence is refused by toast, yet login still saves operator "7|Ana
        // Silva" and starts Menu, so the refusal does not block the login.
        esperaToast("Este dispositivo não foi Lincenciado!")
        assertEquals("7|Ana Silva", prefs().getValueString("operador"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Menu::class.java.name, intent.component!!.className)
        // Menu is built from the very intent MainActivity started, so whatever extras it carries
        // reach Menu.
        val menu = Robolectric.buildActivity(Menu::class.java, intent).setup().get()
        assertEquals("Ana Silva", menu.findViewById<android.widget.TextView>(R.id.operador).text.toString())
    }

    @Test
    fun unknownPasswordAndUnreachableServer() {
        val activity = main()
        entra(activity, "9999")
        // An unknown password gives at least two toasts, one of them "Utilizador Inexistente", and
        // starts no activity.
        espera { ShadowToast.shownToastCount() >= 2 }
        assertTrue(ShadowToast.showedToast("Utilizador Inexistente"))
        assertNull(shadowOf(activity).nextStartedActivity)

        // With the backend stopped, even the valid "1234" only gets "Erro de Rede".
        stub.stop()
        entra(activity, "1234")
        espera { ShadowToast.showedToast("Erro de Rede") }
        assertNull(shadowOf(activity).nextStartedActivity)

        // No server address saved yet (first launch), or one saved without its port.
        for (url in listOf(null, "127.0.0.1")) {
            // Toasts are reset on each pass so showedToast sees only this attempt's toast. A null
            // url removes the "URL" key instead of saving one.
            ShadowToast.reset()
            if (url == null) prefs().removeValue("URL") else prefs().save("URL", url)
            entra(activity, "1234")
            espera { ShadowToast.showedToast("Erro de Rede") }
        }
    }

    @Test
    fun logoShowsDeviceId() {
        // ANDROID_ID is set before the activity exists; clicking the logo shows that same id in
        // txtChaveUnica.
        Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Secure.ANDROID_ID, "a1b2c3")
        val activity = main()
        activity.findViewById<View>(R.id.logo).performClick()
        assertEquals("a1b2c3", activity.findViewById<android.widget.TextView>(R.id.txtChaveUnica).text.toString())
    }

    @Test
    fun menuSavesCostPriceRightAndOpensEachScreen() {
        val menu = menu()
        // Building Menu for operator 7 sets "verPrecoCusto" to "true" once the server answers.
        espera { prefs().getValueString("verPrecoCusto") == "true" }
        // The camera permission and warehouse "1|10" are set first;
        // menuButtonsNeedingWarehouseShowToastWithoutOne shows that without a warehouse some
        // buttons only toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        prefs().save("armazem", "1|10")
        // Two buttons open the same screen (btnListaEnc and btnListaEncForn both open
        // ListaEncomendas). btnArtigos opens Localizacoes, not an Artigos screen.
        val ecras = mapOf(
            R.id.btnCriaEncomenda to CriaEncomenda::class.java, R.id.btnDefinicoes to Settings::class.java,
            R.id.btnInventario to Inventario::class.java, R.id.btnArtigosClassificacoes to Classificacoes::class.java,
            R.id.btnArtigos to Localizacoes::class.java, R.id.btnEtiquetas to Etiquetas::class.java,
            R.id.btnListaEnc to ListaEncomendas::class.java, R.id.btnListaFatura to ListaFaturas::class.java,
            R.id.btnListaEncForn to ListaEncomendas::class.java, R.id.btnEncomendasArmazem to ListaArmazens::class.java,
            R.id.btnArrumos to ListaLocalizacoes::class.java)
        for ((botao, ecra) in ecras) {
            menu.findViewById<View>(botao).performClick()
            // nextStartedActivity removes the intent it returns, so each click's intent is checked
            // before the next click adds another.
            assertEquals(ecra.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun menuWithoutServerDropsCostPriceRight() {
        // "true" is saved first, so the wait can only end once Menu, finding no server, replaces
        // or removes it.
        prefs().save("verPrecoCusto", "true")
        stub.stop()
        menu()
        espera { prefs().getValueString("verPrecoCusto") != "true" }
    }

    @Test
    fun settingsWithoutServerKeepsSavedChoice() {
        prefs().save("armazem", "1|10")
        stub.stop()
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        esperaToast("Erro de Rede")
        // Settings has failed to load its lists here; pressing Guardar must then keep the "1|10"
        // saved before.
        settings.findViewById<View>(R.id.btnGuardar).performClick()
        assertEquals("1|10", prefs().getValueString("armazem"))
    }

    @Test
    fun menuButtonsNeedingWarehouseShowToastWithoutOne() {
        val menu = menu()
        // menu() saves only the operator, so these buttons find no warehouse: they start nothing
        // and show the prompt.
        for (botao in listOf(R.id.btnCriaEncomenda, R.id.btnArtigosClassificacoes, R.id.btnListaEnc)) {
            ShadowToast.reset()
            menu.findViewById<View>(botao).performClick()
            assertNull(shadowOf(menu).nextStartedActivity)
            // Only the start of the text is checked, so the message may go on after it.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Por favor selecione um Armazém"))
        }
    }

    @Test
    fun settingsListsWarehousesAndPrintersAndSavesChoice() {
        prefs().save("operador", "7|Ana Silva")
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        val armazens = settings.findViewById<android.widget.Spinner>(R.id.positionSpinner)
        val impressoras = settings.findViewById<android.widget.Spinner>(R.id.spinnerImpressora)
        // Both spinners are filled from server answers, so the test waits for both adapters before
        // selecting.
        espera { armazens.adapter != null && impressoras.adapter != null }
        assertEquals(3, armazens.adapter.count)
        // Entry 1 of the three warehouses is saved as "2|20" with name "PT", and entry 1 of the
        // printers as "Zebra Receção"; Guardar then finishes Settings.
        armazens.setSelection(1)
        impressoras.setSelection(1)
        settings.findViewById<View>(R.id.btnGuardar).performClick()
        assertEquals("2|20", prefs().getValueString("armazem"))
        assertEquals("PT", prefs().getValueString("armazemNome"))
        assertEquals("Zebra Receção", prefs().getValueString("impressora"))
        assertTrue(settings.isFinishing)
        // A new Menu shows the operator's name followed at once by the warehouse name: "Ana Silva"
        // + "PT" gives "Ana SilvaPT".
        val menu = Robolectric.buildActivity(Menu::class.java, Intent()).setup().get()
        assertEquals("Ana SilvaPT", menu.findViewById<android.widget.TextView>(R.id.operador).text.toString())
    }
}
