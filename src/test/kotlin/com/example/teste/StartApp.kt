/*
 * Runs one Robolectric test that finds the launcher activity through the package manager rather
 * than naming a class, so it starts whatever the manifest declares. An optional "servico" system
 * property is saved as the URL preference first. After the main looper is idled, the window's
 * decor view is drawn into a bitmap and written as a PNG.
 */
package com.example.teste

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import definicoes.SharedPreference
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in its host, Robolectric: launches the manifest's launcher activity and saves
 * what it shows to target/screen.png. -Dservico=host:port points the app's URL at a Servico.svc.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Saved before the activity is built, so the address is already there when the launcher
        // activity starts.
        System.getProperty("servico")?.let { SharedPreference(app).save("URL", it) }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val classe = Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(classe, Intent(launcher)).setup().get()
        // Runs the work posted to the main looper so the screen is complete before it is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = activity.window.decorView
        // The size comes from the layout done by setup(); createBitmap throws if the width or
        // height is zero.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the working directory and needs an existing target folder. PNG
        // is lossless, so the quality of 100 has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${classe.simpleName}; screen saved to target/screen.png")
    }
}
