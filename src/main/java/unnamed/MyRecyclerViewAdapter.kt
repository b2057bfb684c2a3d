/*
 * Shows a list of ProdutoDto articles in a RecyclerView, one inflated row per item, and wires each
 * row's two buttons to actions. The barcode button opens a dialog. From there the user either
 * sends a typed code to the server through a Connection run on the adicionaCB background task, or
 * starts the barcode scanner screen through the Artigos activity. The photo button starts the
 * camera screen. Both buttons carry the article id as their view id, which is how the click
 * handlers know which article was touched. The adapter keeps the list reference it was given and
 * changes the barcode count on its items in place.
 */
package unnamed

import Connection.Connection
import Connection.createCall
import Model.ProdutoDto
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.Artigos
import com.example.teste.CameraActivity
import com.example.teste.CameraBarcode
import com.example.teste.R

/**
 * The context must be an Artigos activity for the dialog's camera button to work, because it is
 * cast to Artigos there. The data must not be null, because getItemCount and binding read it with
 * !!.
 */
class MyRecyclerViewAdapter(context: Context, data: List<ProdutoDto>?) : RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>(), View.OnClickListener {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mData: List<ProdutoDto>? = data
    private val c = context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = mInflater.inflate(R.layout.linha_artigos, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val artigo = mData!![position]
        holder.txtDes.text = artigo.designacao
        holder.txtRef.text = artigo.referencia
        holder.txtEstado.text = artigo.subFamilia
        holder.txtMarca.text = artigo.marca
        holder.txtPreco.text = artigo.pvp1.toString() + " €"

        // Red marks an article with no barcode and green any other count. For example,
        // qtCodigosBarras 0 gives red and 2 gives green.
        if(artigo.qtCodigosBarras == 0){
            holder.btnCB.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.btnVermelho)))
        }else{
            holder.btnCB.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.btnVerde)))
        }
        // The article id becomes the view id so popupAdicionaCB can read it back from the clicked
        // button. A recycled holder gets the new row's id on each bind.
        holder.btnCB.setId(artigo.id)
        holder.btnCB.setTag("btnCB_" + artigo.id);
        holder.btnCB.setOnClickListener(btnCBClickListener)

        //Photo button opens the camera screen
        holder.btnFoto.setId(artigo.id)
        holder.btnFoto.setOnClickListener(btnFotoClickListener)

        // Rows alternate colour by position: positions 1, 3 and 5 use fundoLinha1, and 0, 2 and 4
        // use fundoLinha2.
        if(position % 2 != 0) {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha1))
        }
        else
        {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha2))
        }
    }

    private var btnCBClickListener = View.OnClickListener { view ->
        popupAdicionaCB(view)
    }
    /**
     * A new dialog is built on every click; view is the clicked barcode button, so its id is the
     * article id.
     */
    private fun popupAdicionaCB(view: View){
        val inflator = LayoutInflater.from(c).inflate(R.layout.text_popup, null)

        var alert = AlertDialog.Builder(c)
        alert.setTitle("Adicionar Código de Barras")
            .setView(inflator)

        var txtCB = inflator.findViewById<View>(R.id.txtCB) as EditText
        alert.setPositiveButton("OK", DialogInterface.OnClickListener{ _, _ ->
            var codigoBarras = txtCB.text.toString()
            // An empty entry sends nothing and leaves the count and colour unchanged; the button
            // still closes the dialog.
            if(codigoBarras != ""){

                //parameters are sent as "name|value"
                val lista = listOf("idArtigo" + "|" + view.id, "codBarras" + "|" + codigoBarras)
                val conn = Connection("setAdicionaCodBarras", lista, null)
                adicionaCB().execute(conn)
                // The button turns green and the article counts the code as soon as the request is
                // queued, without waiting for the server response.
                mData!!.first { it.id == view.id }.qtCodigosBarras++
                view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.btnVerde)))
            }
        })
        alert.setNegativeButton("Cancelar", DialogInterface.OnClickListener { dialog, _ ->
            dialog.cancel()
        })
        // The scanner is started with request code 1 on the Artigos activity, so its result goes
        // to that activity rather than to this adapter. The article id travels as a string extra.
        alert.setNeutralButton("Câmara", DialogInterface.OnClickListener { dialog, _ ->
            val intentScan = Intent(c, CameraBarcode::class.java);
            intentScan.putExtra("idArtigo", view.id.toString())
            ActivityCompat.startActivityForResult(c as Artigos, intentScan, 1, null)
        })
        alert.show()



    }

    /**
     * Each row's child views are looked up once when the holder is created, so binding only
     * assigns values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtDes: TextView = itemView.findViewById(R.id.txtDes_)
        internal var txtEstado: TextView = itemView.findViewById(R.id.txtEstado_)
        internal var txtMarca: TextView = itemView.findViewById(R.id.txtMarca_)
        internal var txtRef: TextView = itemView.findViewById(R.id.txtRef_)
        internal var txtPreco: TextView = itemView.findViewById(R.id.txtPreco_)
        internal var btnCB: ImageButton = itemView.findViewById(R.id.btnCB_)
        internal var btnFoto: ImageButton = itemView.findViewById(R.id.btnFoto_)
        internal var row: LinearLayout = itemView.findViewById(R.id.linhaArtigo)
    }

    override fun onClick(v: View?) {
    }

    /**
     * Runs one server call off the main thread and returns the response text as its result.
     */
    class adicionaCB : AsyncTask<Connection, Void, String>() {

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String? {
            // Only the first Connection passed to execute is used.
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            // Runs on the background thread; a network failure or a response without a body
            // leaves "erroRede".
            var json = "erroRede"
            try {
                // execute blocks until the server answers, which is why it runs only inside
                // doInBackground.
                val response = call.execute()
                json = response.body!!.string()
            } catch (_: Exception) {}
            return json;
        }
    }

    /**
     * it is the clicked photo button, and its id, the article id, is used as the image name.
     */
    private var btnFotoClickListener = View.OnClickListener{
        val i = Intent(c, CameraActivity::class.java)
        i.putExtra("nomeImagem", it.id.toString())
        // Sent as an extra that the camera screen can read.
        i.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Started from the adapter's context without asking for a result, unlike the barcode
        // scanner.
        c.startActivity(i)
    }




}
