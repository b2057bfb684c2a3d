/*
 * Shows each warehouse order line from a list of EncomendasArmazemDto as a row inflated from
 * linha_encomendas_armazem, filling brand, references, location, quantity, confirmed count, origin
 * stock and designation. onBindViewHolder tints each row by how many units are confirmed, and
 * stripes rows that have no confirmations. A tap on a row sends a local broadcast with action
 * "custom-message" that carries the row's barcode in the "item" extra, so a receiver must be
 * registered for that action. A null list makes onBindViewHolder and getItemCount throw.
 */
package unnamed

import Model.EncomendasArmazemDto
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.R

class AdapterEncomendasArmazem(context: Context, private val mData: List<EncomendasArmazemDto>?) : RecyclerView.Adapter<AdapterEncomendasArmazem.ViewHolder>(), View.OnClickListener {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The context is kept for the colour lookups and for getting the LocalBroadcastManager inside
     * the click handler.
     */
    private val c:Context = context

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterEncomendasArmazem.ViewHolder {

        val view = mInflater.inflate(R.layout.linha_encomendas_armazem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // mData!! throws a NullPointerException when the adapter was built with a null list, and
        // getItemCount does the same.
        val artigo: EncomendasArmazemDto = mData!![position]

        holder.txtMarca.text = artigo.marca_Descricao
        holder.txtRef.text = artigo.referencia
        holder.txtRef2.text = "Ref2: "+artigo.referencia_Segunda
        holder.txtLoc.text = "Loc: "+artigo.localizacao_Origem
        // The quantity is shown through toInt(), the same whole-number form that the colour check
        // below compares with confirmados.
        holder.txtQt.text = artigo.quantidade.toInt().toString()
        holder.txtCn.text = artigo.confirmados.toString()
        holder.txtStock.text = artigo.stockOrigem.toInt().toString()
        holder.txtDes.text = "Des: "+artigo.designacao
        // The barcode is stored on the holder so that the click listener reads whatever barcode
        // the recycled holder was last bound to.
        holder.barcode = artigo.codigo_Barras

        // The checks run in this order: fully confirmed gives green, otherwise any confirmation
        // gives yellow, otherwise the row is striped. For example, quantity 5 with 5 confirmed is
        // green, with 2 confirmed is yellow, with 6 confirmed is also yellow because 6 is not
        // equal to 5, and with 0 confirmed at position 3 it gets fundoLinha1.
        if(artigo.quantidade.toInt() == artigo.confirmados){
            holder.row.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(c, R.color.fundoLinhaVerde))
        }else{
            if(artigo.confirmados > 0) holder.row.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(c, R.color.fundoLinhaAmarelo))
            else{
                // Every branch sets a tint, so a recycled row never keeps the colour of an earlier
                // item. Odd positions get fundoLinha1 and even positions get fundoLinha2.
                if(position % 2 != 0) {
                    holder.row.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(c, R.color.fundoLinha1))
                }else {
                    holder.row.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(c, R.color.fundoLinha2))
                }
            }
        }

        // The listener is replaced on each bind. If barcode is null, Kotlin's toString() sends the
        // text "null".
        holder.itemView.setOnClickListener {
            val intent = Intent("custom-message")
            intent.putExtra("item", holder.barcode.toString())
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var barcode: String? = null
        internal var txtLoc: TextView = itemView.findViewById(R.id.txtLoc_)
        internal var txtMarca: TextView = itemView.findViewById(R.id.txtMarca_)
        internal var txtRef: TextView = itemView.findViewById(R.id.txtRef_)
        internal var txtRef2: TextView = itemView.findViewById(R.id.txtRef2_)
        internal var txtStock: TextView = itemView.findViewById(R.id.txtStock_)
        internal var txtQt: TextView = itemView.findViewById(R.id.txtQt_)
        internal var txtCn: TextView = itemView.findViewById(R.id.txtCn_)
        internal var txtDes: TextView = itemView.findViewById(R.id.txtDescricao_)
        internal var row: ConstraintLayout = itemView.findViewById(R.id.linhaEncomendasArmazem)
    }

    /**
     * This is never registered on any view here, because row taps use the listener set in
     * onBindViewHolder.
     */
    override fun onClick(v: View) {

    }
}
