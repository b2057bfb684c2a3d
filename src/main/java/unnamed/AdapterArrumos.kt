/*
 * Binds a list of ProdutoDto into RecyclerView rows showing both references, the brand, the
 * location and the quantity, with row colors that alternate by position. Tapping a row sends an
 * in-process local broadcast with that item's id, so whatever registered for it learns the
 * selection without holding the adapter. The list must not be null, because getItemCount and
 * onBindViewHolder dereference it with !!.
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

class AdapterArrumos(context: Context, private val mData: List<ProdutoDto>?) : RecyclerView.Adapter<AdapterArrumos.ViewHolder>(),
    View.OnClickListener{

    private val mInflater: LayoutInflater
    /**
     * The context is kept to look up the row colors and to get the LocalBroadcastManager instance
     * used on click.
     */
    private val c = context

    init {

        mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = mInflater.inflate(R.layout.linha_arrumos, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val artigo = mData!![position]
        holder.txtRef.text      = artigo!!.referencia
        holder.txtRef2.text     = artigo!!.referencia2
        holder.txtMarca.text    = artigo!!.marca
        holder.txtLoc.text      = artigo!!.localizacao
        holder.txtQt.text       = artigo!!.qtArrumo.toString()

        // The listener is replaced on every bind, so a recycled row reports the item now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener {
            val intent = Intent("custom-message")
            // The id arrives under the "item" key as a String, so receivers get id 42 as "42".
            intent.putExtra("item", artigo!!.id.toString())
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }

        // Both branches set a color because recycled rows keep their old background. Odd positions
        // (1, 3, …) get fundoLinha1 and even ones (0, 2, …) get fundoLinha2.
        if (position%2 != 0) {

            holder!!.row.setBackgroundColor(
                ContextCompat.getColor(
                    c,
                    R.color.fundoLinha1
                )
            )
        } else {
            holder.row.setBackgroundColor(
                ContextCompat.getColor(
                    c,
                    R.color.fundoLinha2
                )
            )
        }
    }

    override fun onClick(v: View?) {

    }

    override fun getItemCount(): Int {
        return mData!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var txtRef: TextView
        internal var txtRef2: TextView
        internal var txtMarca: TextView
        internal var txtLoc: TextView
        internal var txtQt: TextView
        internal var row:LinearLayout

        init {
            txtRef = itemView.findViewById<TextView>(R.id.txtRef_)
            txtRef2 = itemView.findViewById<TextView>(R.id.txtRef2_)
            txtMarca = itemView.findViewById<TextView>(R.id.txtMarca_)
            txtLoc = itemView.findViewById<TextView>(R.id.txtLoc_)
            txtQt = itemView.findViewById<TextView>(R.id.txtQt_)
            row  = itemView.findViewById<LinearLayout>(R.id.linhaArrumos)
        }
    }

}
