package com.example.teste

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.AsyncTask
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import definicoes.SharedPreference
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.ServicoStub
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ThreadPoolExecutor
import javax.imageio.ImageIO

/** Starts the Servico.svc stand-in on a free port of this machine and points the app's URL at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var stub: ServicoStub

    @Before
    fun arrancaServico() {
        // Each test gets a new application: receivers and file roots of earlier tests' activities go.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        stub = ServicoStub()
        prefs().save("URL", "127.0.0.1:" + stub.start(0))
    }

    @After
    fun paraServico() {
        // Runs even when the test fails, so the port and the stub's thread are released.
        stub.stop()
    }

    fun prefs() = SharedPreference(RuntimeEnvironment.getApplication())

    /** Runs the main looper until the background calls have answered and [pronto] holds. */
    fun espera(pronto: () -> Boolean) {
        // The cast exposes activeCount and queue. Background calls run on this pool.
        val tarefas = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
        // Ten-second cap. The test then fails with a timeout instead of hanging.
        val fim = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < fim) {
            // Sampled before idle, so results posted by tasks already finished are delivered
            // before pronto is checked.
            val semTarefas = tarefas.activeCount == 0 && tarefas.queue.isEmpty()
            idle()
            if (semTarefas && pronto()) return
            // Polls every 20 ms, at most about 500 rounds.
            Thread.sleep(20)
        }
        fail("timed out")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun esperaToast(texto: String) = espera { ShadowToast.getTextOfLatestToast() == texto }

    /** Waits for the calls whose loading dialog is the latest shown. */
    fun carregado() = espera { !ShadowDialog.getLatestDialog().isShowing }

    fun dialogo() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    /** The rows of the RecyclerView [lista], laid out. */
    fun linhas(activity: Activity, lista: Int): List<View> {
        val r = activity.findViewById<RecyclerView>(lista)
        // Exact 480x4000 size forces a layout. Unlaid rows give a null holder and !! throws, so
        // every row must fit in 4000 px.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        r.layout(0, 0, 480, 4000)
        return (0 until (r.adapter?.itemCount ?: 0)).map { r.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Plays the camera app for the CameraActivity that [origem] started: writes a small JPEG to the
     * file it was given and answers OK. Returns the camera screen and the JPEG.
     */
    fun tiraFoto(origem: Activity): Pair<CameraActivity, ByteArray> {
        val camara = ComponentName("com.android.camera", "com.android.camera.Camera")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(camara)
            // The capture intent must resolve to some activity, so a camera that answers
            // ACTION_IMAGE_CAPTURE is registered.
            addIntentFilterForActivity(camara, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(origem).nextStartedActivity).setup().get()
        val pedido = shadowOf(camera).nextStartedActivityForResult.intent
        // A 4x4 RGB image encoded as JPEG. Its bytes are returned so the upload can be compared
        // byte for byte.
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val uri = pedido.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file is named by the URI's last segment and lives in the app's external Pictures
        // dir.
        File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!).writeBytes(jpeg)
        // The result is sent only after the file is written, so the screen reads these bytes.
        shadowOf(camera).receiveResult(pedido, Activity.RESULT_OK, Intent())
        return camera to jpeg
    }
}
