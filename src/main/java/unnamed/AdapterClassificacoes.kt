/*
 * Lists per-warehouse quantities parsed from strings of the form "name|quantity". The last row
 * shows the sum of every entry's quantity on a red tint. The sum is computed once at construction,
 * so it reflects only the list the adapter was created with.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.teste.R

class AdapterClassificacoes(context: Context, private val mData: List<String>?) : RecyclerView.Adapter<AdapterClassificacoes.ViewHolder>(),
    View.OnClickListener{

    private val mInflater: LayoutInflater
    private val c = context
    /**
     * Sums the part after the first '|' of every entry, including the last one. An entry with no
     * '|' throws IndexOutOfBoundsException, and a quantity that isn't an integer throws
     * NumberFormatException. For "A|3", "B|5" and "Total|0" the sum is 8.
     */
    private val total = mData!!.sumOf { it.split('|')[1].toInt() }

    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = mInflater.inflate(R.layout.linha_classificacoes, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dados = mData!![position]
        holder.txtArmazem.text      = dados.split('|')!![0]
        holder.txtQt.text           = dados.split('|')!![1]

        // the last row shows the accumulated total
        if(position == mData.lastIndex){
            // In that example the last row keeps its name "Total" but shows the quantity 8 instead
            // of 0.
            holder.txtQt.text           = total.toString()
            holder.row.backgroundTintList           = ColorStateList.valueOf(
                ContextCompat.getColor(
                c,
                R.color.fundoLinhaVermelho))
        } else {
            // Clearing the tint stops a recycled former last row from staying red.
            holder.row.backgroundTintList = null
        }

    }

    override fun onClick(v: View?) {

    }

    override fun getItemCount(): Int {
        return mData!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var txtArmazem: TextView
        internal var txtQt: TextView
        internal var row:LinearLayout

        init {
            txtArmazem = itemView.findViewById<TextView>(R.id.txtArmazem)
            txtQt = itemView.findViewById<TextView>(R.id.txtQt)
            row  = itemView.findViewById<LinearLayout>(R.id.linhaClassificacoes)
        }
    }

}
