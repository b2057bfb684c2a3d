/*
 * Fills a RecyclerView with one row per ProdutoDto from linha_localizacoes, showing both
 * references, brand, location, stored quantity and designation, with fixed labels.
 * onCreateViewHolder inflates the row, and the inner ViewHolder looks up its nine views once.
 * onBindViewHolder writes the fields, alternates the background colour and sets a click listener.
 * A tap sends a local broadcast "custom-message" whose "item" extra is the product id as text.
 */
package unnamed

import Model.ProdutoDto

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.example.teste.R

class AdapterLocalizacoes(// Identificar o contexto da atividade
        context: Context, // Dados a apresentar na lista
        private val mData: List<ProdutoDto>?) : RecyclerView.Adapter<AdapterLocalizacoes.ViewHolder>(), View.OnClickListener {
    // Identificar o Inflater passando o contexto como referência
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Kept so the click listener and colour lookups can use the context after construction; it is
     * set in the init block at the end of the class.
     */
    private val c: Context
    // Responsável pelo onCreateViewHolder e retornar cada linha com o layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.linha_localizacoes, parent, false)
        return ViewHolder(view)
    }

    // Chamado pelo RecyclerView para exibir os dados na posição especificada
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // mData is nullable but forced with !!, so a null list throws here.
        val artigo = mData!![position]
        holder.txtRef.setText(artigo.referencia)
        holder.txtRef2.setText(artigo.referencia2)
        holder.txtMarca.setText(artigo.marca)
        // The two labels are fixed strings set in code, not taken from artigo.
        holder.txtDescricaoLoc.setText("Localização: ")
        holder.txtLoc.setText(artigo.localizacao)
        // stockArrumado goes through toInt() before toString(), so the quantity is shown with no
        // decimal part.
        holder.txtQuantidadeLoc.setText(artigo.stockArrumado.toInt().toString())
        holder.txtDescricao.setText("Descrição: ")
        holder.txtDescricaoArtigo.setText(artigo.designacao)
        // Envia o id do artigo por broadcast local
        holder.itemView.setOnClickListener {
            val intent = Intent("custom-message")
            // The id comes from the captured artigo, not from a TextView, so each listener sends
            // the id of the item it was bound to; a later bind replaces the listener.
            intent.putExtra("item", artigo.id.toString())
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }
        // Only the background colour alternates: odd positions get fundoLinha1 and even ones
        // fundoLinha2, so position 2 gets fundoLinha2. Every row is given one of the two, so no
        // colour carries over when a row is recycled.
        if (position % 2 != 0) {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha1))
        } else {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha2))
        }
    }

    // Total de itens
    override fun getItemCount(): Int {
        // A null mData throws on !! here too, as it does in onBindViewHolder.
        return mData!!.size
    }

    override fun onClick(v: View) {
    }

    // Mantém os Views para cada item
    inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        internal var txtRef: TextView
        internal var txtRef2: TextView
        internal var txtMarca: TextView
        internal var txtQuantidadeLoc: TextView
        internal var txtLoc: TextView
        internal var txtDescricaoLoc: TextView
        internal var txtDescricao: TextView
        internal var txtDescricaoArtigo: TextView
        internal var row: ConstraintLayout

        init {
            txtRef = itemView.findViewById(R.id.txtRef_)
            txtRef2 = itemView.findViewById(R.id.txtRef2_)
            txtMarca = itemView.findViewById(R.id.txtMarca_)
            txtQuantidadeLoc = itemView.findViewById(R.id.txtQuantidadeLoc_)
            txtLoc = itemView.findViewById(R.id.txtLoc_)
            txtDescricaoLoc = itemView.findViewById(R.id.txtDescricaoLoc_)
            txtDescricao = itemView.findViewById(R.id.txtDescricao_)
            txtDescricaoArtigo = itemView.findViewById(R.id.txtDescricaoArtigo_)
            // row is the ConstraintLayout whose background colour alternates.
            row = itemView.findViewById(R.id.linhaLocalizacoes)
        }
    }

    init {
        c = context
    }
}
