/*
 * Shows a nullable list of EncomendasLinDto items as RecyclerView rows built from linha_encomenda.
 * While binding, it also writes a count back into each item's confirmados, and that value drives
 * the row's tint and whether a tap is reported. Taps and long presses are reported the same way as
 * in AdapterCompras, through local "custom-message" broadcasts that carry codigoBarras.
 * popupAdicionaCB opens a dialog that sends an entered barcode through the nested getArtigos task.
 * That task turns any failure into the string "erroRede" instead of throwing. getItemCount and
 * onBindViewHolder force-unwrap the list, so it must be non-null.
 */
package unnamed

import Connection.Connection
import Connection.createCall
import Model.EncomendasLinDto
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.R

class AdapterEncomendas(context: Context, mData: List<EncomendasLinDto>?) : RecyclerView.Adapter<AdapterEncomendas.ViewHolder>(), View.OnClickListener {

    private val c: Context = context
    private val mData: List<EncomendasLinDto>? = mData
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.linha_encomenda, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Throws a NullPointerException if the adapter was built with a null list.
        val artigo = mData!![position]
        holder.txtMarca.text = artigo.marca
        holder.txtRef.text = artigo.referencia
        // referenciaTecDoc selects which reference fills the second line: referencia3 with a
        // "TecDoc: " prefix, or referencia2 with "Ref2: ".
        if (artigo.referenciaTecDoc) holder.txtRef2.text = "TecDoc: " + artigo.referencia3
        else holder.txtRef2.text = "Ref2: " + artigo.referencia2
        holder.txtLoc.text = "Loc: " + artigo.localizacao
        holder.txtStock.text = artigo.stock.toInt().toString()
        holder.txtQt.text = artigo.quantidade.toInt().toString()
        // Binding mutates the item. nuSeparados_Quantidade wins if it is at least 1, otherwise
        // movimentos does, otherwise the stored confirmados is kept. For example,
        // nuSeparados_Quantidade 2 with movimentos 4 shows 2 and sets confirmados to 2. The
        // listeners and the colouring below read this updated value.
        if (artigo.nuSeparados_Quantidade >= 1) {
            holder.txtCn.text = artigo.nuSeparados_Quantidade.toString()
            artigo.confirmados = artigo.nuSeparados_Quantidade
        }
        else if (artigo.movimentos >= 1) {
            holder.txtCn.text = artigo.movimentos.toString()
            artigo.confirmados = artigo.movimentos
        }
        else holder.txtCn.text = artigo.confirmados.toString()
        holder.txtDes.text = "Des: " + artigo.designacao

        holder.itemView.setOnLongClickListener {

            val intent = Intent("custom-message")
            intent.putExtra("item", "LONG" + artigo.codigoBarras)
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
            true

        }

        // Uses the confirmados set during this bind, so a tap is reported only if some count above
        // zero was found.
        holder.itemView.setOnClickListener{
            if (artigo.confirmados > 0) {
                val intent = Intent("custom-message")
                intent.putExtra("item", artigo.codigoBarras)
                intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
            }
        }

        // There is no over-confirmed colour here. With quantidade 3, confirmados 5 falls through
        // to fundoLinhaAmarelo, and confirmados 3 gives fundoLinhaVerde. Every branch sets a tint,
        // so a recycled holder is always repainted.
        if (artigo.quantidade.toInt() == artigo.confirmados) holder.row.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(c, R.color.fundoLinhaVerde))
        else if (artigo.confirmados > 0) holder.row.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(c, R.color.fundoLinhaAmarelo))
        else if (position % 2 != 0) holder.row.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(c, R.color.fundoLinha1))
        else holder.row.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(c, R.color.fundoLinha2))
    }

    /**
     * The article id sent is the id of the view passed in. The parameters are "name|value"
     * strings. The view is tinted btnVerde as soon as the task is started; the task's result is
     * never read.
     */
    fun popupAdicionaCB(view: View) {
        val inflator = LayoutInflater.from(c).inflate(R.layout.text_popup, null)
        val alert = AlertDialog.Builder(c)
        val txtCB = inflator.findViewById(R.id.txtCB) as EditText

        with(alert){
            setTitle("Adicionar Código de Barras")
            setView(inflator)
            setPositiveButton("OK") {dialog, which ->

                val codigoBarras = txtCB.text.toString()
                // Only an empty entry is skipped. Text made only of spaces is still sent.
                if (codigoBarras != "") {
                    val lista = listOf("idArtigo|" + view.id,"codBarras|" + codigoBarras)
                    val conn = Connection("getArtigos",lista,null)
                    getArtigos().execute(conn)
                    view.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(c, R.color.btnVerde))
                }

            }

            // Cancelling closes the dialog without any request or tint change.
            setNegativeButton("Cancelar") {dialog, which ->
                dialog.cancel()
            }

            setNeutralButton("Câmara") {dialog, which ->

            }
            show()
        }
    }

    override fun onClick(v: View) {

    }

    override fun getItemCount(): Int {
        return mData!!.size
    }

    /**
     * Caches the row's views once per inflated layout, so each bind only assigns text and tint.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtLoc: TextView = itemView.findViewById(R.id.txtLoc_)
        internal var txtMarca: TextView = itemView.findViewById(R.id.txtMarca_)
        internal var txtRef: TextView = itemView.findViewById(R.id.txtRef_)
        internal var txtStock: TextView = itemView.findViewById(R.id.txtStock_)
        internal var txtRef2: TextView = itemView.findViewById(R.id.txtRef2_)
        internal var txtQt: TextView = itemView.findViewById(R.id.txtQt_)
        internal var txtCn: TextView = itemView.findViewById(R.id.txtCn_)
        internal var txtDes: TextView = itemView.findViewById(R.id.txtDescricao_)
        internal var row: ConstraintLayout = itemView.findViewById(R.id.linhaEncomenda)
    }

    /**
     * Uses only the first Connection passed in. It returns either the response body or "erroRede";
     * a failed call or a null body both reach the catch.
     */
    class getArtigos : AsyncTask<Connection, Void, String>() {
        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            var json = "erroRede"
            try {
                val response = call.execute()
                json = response.body!!.string()
            } catch (_: Exception) {}
            return json
        }
    }
}
