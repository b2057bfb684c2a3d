package com.example.teste

import Connection.Connection
import Connection.createCall
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.example.teste.databinding.ActivityCameraBinding
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CameraActivity : AppCompatActivity() {

    private lateinit var binding : ActivityCameraBinding

    /**
     * Empty until createImageFile runs, so onDestroy and the save button act on a path of "" if no
     * capture was started.
     */
    var currentPhotoPath: String = ""
    val REQUEST_TAKE_PHOTO = 1

    /**
     * Deletes the capture file only at teardown, so a restart through btnRepetir leaves each
     * earlier file to its own instance's onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        // eliminar o ficheiro temporario ao fechar a atividade
        val fdelete = File(currentPhotoPath)
        if (fdelete.exists()) {
            fdelete.delete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and the no-title feature are set before super.onCreate and setContentView,
        // because requestWindowFeature must run before any content is added.
        super.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Throws if the theme provides no action bar.
        supportActionBar!!.hide()
        super.onCreate(savedInstanceState)

        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // lançar aplicação da camara
        dispatchTakePictureIntent()

        // botão de repetir
        binding.btnRepetir.setOnClickListener {
            // Repeat opens a fresh instance, which calls dispatchTakePictureIntent again in its
            // onCreate and so makes a new temp file.
            val intent = Intent(this, CameraActivity::class.java) // reiniciar a aplicaçao da camara
            intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            intent.putExtra("nomeImagem", this.intent.getStringExtra("nomeImagem"))
            startActivity(intent)
            finish() //fechar a atividade atual
        }
        // botao de guardar
        binding.btnGuardar.setOnClickListener {
            // codificar o ficheiro
            val bytes = File(currentPhotoPath).readBytes()
            // The whole JPEG is read into memory and Base64 grows it by about a third, so a 3 MB
            // photo becomes roughly 4 MB of text.
            val base64 = Base64.getEncoder().encodeToString(bytes)

            // appendText adds to the same file on every save, so it grows with each photo rather
            // than holding only the latest one.
            var filePath = this.filesDir.path + "/" + "fileName.txt"
            var fileOutput: File = File(filePath);
            fileOutput?.appendText(base64)

            val requestBodyNewFile = RequestBody.create("text/txt".toMediaTypeOrNull(), base64)

            val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imagem", null, requestBodyNewFile)
                .build()

            val conn = Connection()
            conn.nomeFuncao = "imageTeste"
            conn.parametros = null
            conn.body = builder
            // The request runs on a background thread and finish follows at once without waiting
            // for the reply.
            post().execute(conn)

            finish()
        }

    }

    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("HHmmss_ddMMyyyy").format(Date());
        // Throws when app-specific external storage is unavailable, which breaks the IOException
        // fallback below.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!! //dica diretoria onde guarda nos ficheiros temporarios
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Records the path as a side effect, because the camera app writes to the URI and
            // returns no data.
            currentPhotoPath = absolutePath
        }
    }

    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority string must match the provider declared in the manifest, or
                    // getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "com.example.android.fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    takePictureIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    // Nothing is launched if no camera app resolves or the file cannot be created,
                    // which leaves an empty screen.
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //Analisa o resultado, q vem da atividade da camera
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling closes the screen but the check below still runs; it is skipped only because
        // the codes differ.
        if (resultCode == Activity.RESULT_CANCELED)
            finish()

        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // o Bitmap é a imagem em si
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // Decodes at full size in ARGB_8888, which uses four bytes per pixel, so 12 MP takes
            // about 48 MB.
            var bitmap = BitmapFactory.decodeFile(currentPhotoPath, options) // decodificar ficheiro a partir do path (é o caminho do ficheiro temporário gerado pela camara)

            // mostrar na tela
            binding.image.setImageBitmap(bitmap)

            // codificar o ficheiro
            val bytes = File(currentPhotoPath).readBytes()
            val base64 = Base64.getEncoder().encodeToString(bytes)

            var filePath = this.filesDir.path + "/" + "fileName.txt"
            var fileOutput: File = File(filePath);
            fileOutput?.appendText(base64)

            val requestBody = RequestBody.create("text/txt".toMediaTypeOrNull(), base64)

            val builder = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("imagem", null, requestBody).build()

            // A missing extra becomes the text "null" because toString is called on the nullable
            // result.
            val nomeImagem = intent?.getStringExtra("nomeImagem").toString()

            // Parameters are passed as "key|value" strings, for example "nome|produto1".
            val params = listOf("nome|${nomeImagem}")
            val conn = Connection("imageUpload", params, builder)
            post().execute(conn)

            finish()
        }
    }


    /**
     * The result is returned but never used, since there is no onPostExecute.
     */
    class post : AsyncTask<Connection, Void, String>() {
        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {

            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            // Runs synchronously off the main thread; a network failure or a response without a
            // body leaves "erroRede".
            var json = "erroRede"
            try {
                val response = call.execute()
                json = response.body!!.string()
            } catch (_: Exception) {}

            return json
        }
    }
}
