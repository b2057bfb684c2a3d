/*
 * Shows a list of EncomendasArmazemDto in RecyclerView rows with the reference, the second
 * reference and the brand description, and alternates the row background by position. The list
 * must not be null, because getItemCount and onBindViewHolder dereference it with !!.
 */
package unnamed

import Model.EncomendasArmazemDto

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.teste.R
import com.example.teste.databinding.ActivityClassificacoesBinding

class AdapterArtigosSemStock(context: Context, private val mData: List<EncomendasArmazemDto>?) : RecyclerView.Adapter<AdapterArtigosSemStock.ViewHolder>(),
    View.OnClickListener{

    private val mInflater: LayoutInflater
    private lateinit var binding: ActivityClassificacoesBinding
    private val c = context

    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = mInflater.inflate(R.layout.linha_artigos_sem_stock, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // RecyclerView passes positions from 0 up to the count that getItemCount returned for the
        // bound list.
        val artigo = mData!![position]
        holder.txtRef.text      = artigo!!.referencia
        holder.txtRef2.text     = artigo!!.referencia_Segunda
        holder.txtMarca.text    = artigo!!.marca_Descricao

        // Every bind sets one of the two colors, so a recycled row never keeps the shade of its
        // previous position. For example, position 3 gets fundoLinha1 and position 4 gets
        // fundoLinha2.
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
        internal var row:LinearLayout

        init {
            // Each view is looked up once per holder and kept in a field, so a bind only changes
            // text and color.
            txtRef = itemView.findViewById<TextView>(R.id.txtRef)
            txtRef2 = itemView.findViewById<TextView>(R.id.txtRef2)
            txtMarca = itemView.findViewById<TextView>(R.id.txtMarca)
            row  = itemView.findViewById<LinearLayout>(R.id.linhaArtigosSemStock)
        }
    }

}
