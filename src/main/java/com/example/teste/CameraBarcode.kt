/*
 * Scans barcodes with the back camera and hands the text back as this screen's result. onCreate
 * binds the layout and calls startCameraSource, which builds a barcode detector and a camera
 * source and ties the camera's start and stop to the life of the preview surface. The detector's
 * processor runs on each batch of detections. It writes the joined barcode text into txtCB and
 * sets the result with that code and the idArtigo extra received at launch. The screen stays open
 * until the user leaves it.
 */
package com.example.teste

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.example.teste.databinding.ActivityCameraBarcodeBinding
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException

class CameraBarcode : AppCompatActivity() {

    private lateinit var binding : ActivityCameraBarcodeBinding
    var surfaceView: SurfaceView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //definir os atributos desta atividade
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar!!.hide()
        //faz o boot para esta pagina
        super.onCreate(savedInstanceState)

        binding = ActivityCameraBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The surface must be found before startCameraSource runs, because that method adds its
        // callback to this view's holder.
        surfaceView = findViewById(R.id.surfaceView2) as SurfaceView

        startCameraSource() //AO INICIAR, INICIA POR SUA VEZ A LEITURA DO CODIGO DE BARRAS

    }

    //FUNCAO QUE INICIA A LEITURA
    private fun startCameraSource() {
        //1. ATIVAR O RECOGNIZER
        val barcodeDetector = BarcodeDetector.Builder(applicationContext).build()
        // When the detector is not operational nothing is set up, so no preview starts and no
        // result is ever set.
        if (barcodeDetector.isOperational()) {

            //2. ATIVAR A CAMERASOURCE
            val mCameraSource = CameraSource.Builder(applicationContext, barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .setRequestedFps(2.0f)
                .build()

            //3. LER O STREAM
            surfaceView!!.holder.addCallback(object : SurfaceHolder.Callback {
                @SuppressLint("MissingPermission")
                override fun surfaceCreated(holder: SurfaceHolder) {
                    try {
                        // Without the camera permission the preview is simply not started, and no
                        // permission request is made here.
                        if (ActivityCompat.checkSelfPermission(
                                applicationContext,
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }

                        // Starting on this holder ties the preview to this surface.
                        // surfaceDestroyed stops it again, so leaving the screen releases the
                        // camera.
                        mCameraSource.start(surfaceView!!.holder)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    mCameraSource.stop()
                }
            })

            //5. GRAVAR AS VARIAVEIS DO QUE LEU
            barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
                override fun release() {
                }

                @SuppressLint("MissingPermission")
                override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                    //QUANDO JA LEU
                    val items = detections.detectedItems
                    if (items.size() != 0) {
                        //quando ensontrou algo de novo para ler
                        val stringBuilder = StringBuilder()
                        // All barcodes seen in one frame are joined with no separator, so two
                        // codes read together become one string.
                        for (i in 0 until items.size()) {
                            val item = items.valueAt(i)
                            stringBuilder.append(item.displayValue)
                        }
                        // Called from the detector thread, so the view is updated on the UI thread.
                        runOnUiThread { binding.txtCB.setText(stringBuilder) } //substitui o texto que tem
                        // Each new detection replaces the result. The caller gets whatever was
                        // read last when this screen closes, with idArtigo passed through
                        // unchanged.
                        setResult(Activity.RESULT_OK, Intent().putExtra("idArtigo", intent.getStringExtra("idArtigo")).putExtra("codigo", stringBuilder.toString()))
                    }
                }
            })
        }
    }
}
