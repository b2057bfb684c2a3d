/*
 * Lists ProdutoDto items as rows inflated from linha_equivalencias, showing reference, second
 * reference, location, brand and stock. Rows alternate between two background colours by position.
 * Each row gets a click listener with an empty body, so tapping a row has no effect. A null list
 * makes binding and counting throw.
 */
package unnamed

import Model.ProdutoDto
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.R

class AdapterEquivalencias(context: Context, private val mData: List<ProdutoDto>?) : RecyclerView.Adapter<AdapterEquivalencias.ViewHolder>(), View.OnClickListener {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val c = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterEquivalencias.ViewHolder {

        val view = mInflater.inflate(R.layout.linha_equivalencias, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val artigo: ProdutoDto = mData!![position]

        holder.txtRef.text = artigo.referencia
        holder.txtRef2.text = artigo.referencia2
        holder.txtLoc.text = artigo.localizacao
        holder.txtMarca.text = artigo.marca
        // Stock is shown through toInt(), in the same whole-number form used for quantities in the
        // other adapters.
        holder.txtQt.text = artigo.stock.toInt().toString()

        // Odd positions get fundoLinha1 and even positions get fundoLinha2. setBackgroundColor is
        // called in both branches, so recycled rows are always recoloured.
        if(position % 2 != 0) {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha1))
        }else {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha2))
        }

        holder.itemView.setOnClickListener{

        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        // Throws a NullPointerException if the adapter was given a null list.
        return mData!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtRef: TextView = itemView.findViewById(R.id.txtRef)
        internal var txtRef2: TextView = itemView.findViewById(R.id.txtRef2)
        internal var txtLoc: TextView = itemView.findViewById(R.id.txtLoc)
        internal var txtMarca: TextView = itemView.findViewById(R.id.txtMarca)
        internal var txtQt: TextView = itemView.findViewById(R.id.txtQt)
        internal var row: LinearLayout = itemView.findViewById(R.id.linhaEquivalencias)

    }

    /**
     * Not attached to any view by this adapter.
     */
    override fun onClick(v: View) {
    }
}
