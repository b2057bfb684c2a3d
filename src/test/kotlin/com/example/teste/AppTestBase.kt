package com.example.teste

import android.os.Looper
import definicoes.SharedPreference
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ServicoStub

/** Starts the Servico.svc stand-in on a free port of this machine and points the app's URL at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var stub: ServicoStub

    @Before
    fun arrancaServico() {
        stub = ServicoStub()
        prefs().save("URL", "127.0.0.1:" + stub.start(0))
    }

    @After
    fun paraServico() {
        stub.stop()
    }

    fun prefs() = SharedPreference(RuntimeEnvironment.getApplication())

    /** Runs the main looper until the background calls have answered and [pronto] holds. */
    fun espera(pronto: () -> Boolean) {
        val fim = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < fim) {
            shadowOf(Looper.getMainLooper()).idle()
            if (pronto()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun esperaToast(texto: String) = espera { ShadowToast.getTextOfLatestToast() == texto }
}
