/*
 * Shows stock items in a RecyclerView, one linha_inventario row per ProdutoDto with designation,
 * reference, brand and stock shown as a whole number. Rows alternate between two background
 * colours by position parity. onClick is empty, so rows have no click action.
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

class AdapterInventario(context: Context, private val mData: List<ProdutoDto>?) :
    RecyclerView.Adapter<AdapterInventario.ViewHolder>(), View.OnClickListener {

    private val c = context
    private val mInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.linha_inventario, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val artigo = mData!![position]
        holder.txtDes.text = artigo.designacao
        holder.txtRef.text = artigo.referencia
        holder.txtMarca.text = artigo.marca
        // The stock passes through toInt before display, so no fractional part is shown.
        holder.txtQt.text = artigo.stock.toInt().toString()

        // Every bind sets a colour for both parities, so a recycled row never keeps an old colour.
        // Position 0 gets fundoLinha2 and position 1 gets fundoLinha1.
        if (position % 2 != 0) { //alternar cor da linha rowColor
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha1))
        } else {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha2))
        }
    }

    override fun getItemCount(): Int {
        // The list is force-unwrapped, so a null list throws when RecyclerView asks for the count.
        return mData!!.size
    }

    override fun onClick(p0: View?) {
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var txtDes: TextView = itemView.findViewById(R.id.txtDes)
        internal var txtRef: TextView = itemView.findViewById(R.id.txtRef)
        internal var txtMarca: TextView = itemView.findViewById(R.id.txtMarca)
        internal var txtQt: TextView = itemView.findViewById(R.id.txtQt)
        internal var row: LinearLayout = itemView.findViewById(R.id.linhaInventario)
    }
}
