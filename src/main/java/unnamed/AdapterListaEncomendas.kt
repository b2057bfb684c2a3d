/*
 * Lists order headers in a RecyclerView, one linha_lista_encomendas row per EncomendasCabDto with
 * number, client and type. Tapping a row sends a local "custom-message" broadcast carrying those
 * values as the item, tipo and cliente extras. The row colour starts from alternating stripes, and
 * status flags then override it in a fixed order, so the last matching flag decides the tint.
 */
package unnamed

import Model.EncomendasCabDto
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.R

class AdapterListaEncomendas(context: Context, private val mData: List<EncomendasCabDto>?)
    : RecyclerView.Adapter<AdapterListaEncomendas.ViewHolder>(), View.OnClickListener{

    private val c = context
    private val mInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.linha_lista_encomendas, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list throws here, and so does getItemCount.
        val artigo = mData!![position]
        holder.txtNR.text = artigo.id.toString()
        holder.txtCliente.text = artigo.cliente
        holder.txtTipo.text = artigo.tipo
        holder.itemView.setOnClickListener {
            val intent = Intent("custom-message")
            // The extras are read back from the holder's TextViews at click time. This same bind
            // filled them, so they match artigo, and the id arrives as its string form.
            intent.putExtra("item", holder.txtNR.text.toString())
            intent.putExtra("tipo", holder.txtTipo.text.toString())
            intent.putExtra("cliente", holder.txtCliente.text.toString())
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }

        // Odd rows set a tint while even rows clear it and set a plain background colour, so a
        // recycled row keeps no tint from a previous item.
        if (position % 2 != 0) { //alternar cor da linha rowColor
            holder.row.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(c, R.color.fundoLinha1))
        } else {
            holder.row.backgroundTintList = null
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha2))
        }

        // Each later check overwrites any tint set before it, so precedence rises from partially
        // separated, to prioritario, urgente, balcao and semStock. For example, an urgent order
        // whose stock is "semStock" shows fundoLinhaAmarelo rather than btnVermelho.
        if ((artigo.parcialmenteSeparado)) // boolean
            holder.row.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.amarelo)))

        // The flags are strings compared to "1". Any other value leaves the current tint
        // unchanged.
        if (artigo.prioritario == "1")
            holder.row.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.laranja)))

        if (artigo.urgente == "1")
            holder.row.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.btnVermelho)))

        if (artigo.balcao == "1")
            holder.row.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.verde)))

        if (artigo.stock == "semStock")
            holder.row.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.fundoLinhaAmarelo)))

        }

    override fun getItemCount(): Int {
        return mData!!.size
    }

    override fun onClick(p0: View?) {

    }

    /**
     * The views are looked up once per inflated row and reused on every rebind.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var txtNR: TextView = itemView.findViewById(R.id.txtNR_)
        internal var txtCliente: TextView = itemView.findViewById(R.id.txtCliente_)
        internal var txtTipo: TextView = itemView.findViewById(R.id.txtTipo_)
        internal var row: LinearLayout = itemView.findViewById(R.id.linhaListaEncomendas)
    }

}
