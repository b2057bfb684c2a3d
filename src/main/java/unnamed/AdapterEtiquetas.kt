/*
 * Lists ProdutoDto items as rows inflated from linha_etiquetas, showing reference, designation and
 * the number of barcodes. Rows alternate between two background colours. A tap sends a local
 * broadcast with action "custom-message" whose "item" extra is the product id. The warehouse order
 * adapter uses the same action for barcodes, so a receiver can only tell the two apart by which
 * screen registered it. A null list makes binding and counting throw.
 */
package unnamed

import Model.ProdutoDto
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.R

class AdapterEtiquetas(context: Context, private val mData: List<ProdutoDto>?) : RecyclerView.Adapter<AdapterEtiquetas.ViewHolder>(), View.OnClickListener {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val c = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterEtiquetas.ViewHolder {

        val view = mInflater.inflate(R.layout.linha_etiquetas, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val artigo: ProdutoDto = mData!![position]

        holder.txtRef.text = artigo.referencia
        holder.txtDes.text = artigo.designacao
        // The barcode count is shown as its plain string form.
        holder.txtQT.text = artigo.qtCodigosBarras.toString()

        holder.itemView.setOnClickListener {
            val intent = Intent("custom-message")
            // artigo is captured when the row is bound, so a recycled row sends the id of the item
            // it currently shows.
            intent.putExtra("item", artigo.id.toString())
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }

        // Odd positions get fundoLinha1 and even positions get fundoLinha2. Every bind sets one of
        // them, so a recycled row never keeps a stale colour.
        if(position % 2 != 0) {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha1))
        }else {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha2))
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        // Throws a NullPointerException if the adapter was given a null list.
        return mData!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtRef: TextView = itemView.findViewById(R.id.txtRef_)
        internal var txtDes: TextView = itemView.findViewById(R.id.txtDes_)
        internal var txtQT: TextView = itemView.findViewById(R.id.txtQT_)
        internal var row: LinearLayout = itemView.findViewById(R.id.linhaEtiquetas)

    }

    override fun onClick(v: View) {
    }
}
