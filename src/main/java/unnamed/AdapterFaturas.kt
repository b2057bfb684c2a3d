/*
 * Shows order lines in a RecyclerView, one inflated linha_faturas row per EncomendasLinDto, with
 * brand, reference, ordered quantity and confirmed count. The row tint shows progress: green when
 * the confirmed count equals the quantity, yellow when only some are confirmed, and otherwise
 * alternating stripes. A long press sends a local "custom-message" broadcast whose item extra is
 * LONG followed by the line's barcode.
 */
package unnamed

import Model.EncomendasLinDto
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

class AdapterFaturas(context: Context, private val mData: List<EncomendasLinDto>?) :
    RecyclerView.Adapter<AdapterFaturas.ViewHolder>(), View.OnClickListener {

    private val c = context
    private val mInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.linha_faturas, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is force-unwrapped, so a null list throws here. Position always comes from
        // RecyclerView and stays below getItemCount.
        val artigo = mData!![position]
        holder.txtMarca.text = artigo.marca
        holder.txtRef.text = artigo.referencia
        // The quantity goes through toInt for both display and the tint check below, so both use
        // the same whole-number value.
        holder.txtQt.text = artigo.quantidade.toInt().toString()
        holder.txtCn.text = artigo.confirmados.toString()

        // The listener is replaced on every bind, so a recycled holder reports the barcode of the
        // item it now shows. Returning true consumes the long press.
        holder.itemView.setOnLongClickListener {
            val intent = Intent("custom-message")
            intent.putExtra("item", "LONG${artigo.codigoBarras}")
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)

            true
        }

        // The full match is tested first, so quantity 3 with 3 confirmed is green even though
        // confirmed > 0. Quantity 3 with 1 confirmed is yellow. With 0 confirmed, odd positions
        // get fundoLinha1 and even positions get fundoLinha2.
        if (artigo.quantidade.toInt() == artigo.confirmados) {
            holder.row.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(c, R.color.fundoLinhaVerde)
            )
        } else if (artigo.confirmados > 0) {
            holder.row.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(c, R.color.fundoLinhaAmarelo)
            )
        } else if (position % 2 != 0) { //alternar cor da linha rowColor
            holder.row.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    c, R.color.fundoLinha1
                )
            )
        } else {
            holder.row.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    c,
                    R.color.fundoLinha2
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // Throws if the list is null.
        return mData!!.size
    }

    override fun onClick(p0: View?) {
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var txtMarca: TextView = itemView.findViewById(R.id.txtMarca_)
        internal var txtRef: TextView = itemView.findViewById(R.id.txtRef_)
        internal var txtQt: TextView = itemView.findViewById(R.id.txtQt_)
        internal var txtCn: TextView = itemView.findViewById(R.id.txtCn_)
        internal var row: ConstraintLayout = itemView.findViewById(R.id.linhaFatura)
    }
}
