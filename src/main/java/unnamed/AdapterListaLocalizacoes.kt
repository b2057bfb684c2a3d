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

/**
 * Adapter for the list of product locations. Like the other adapters, a null list makes
 * getItemCount throw.
 */
class AdapterListaLocalizacoes(// Identificar o contexto da atividade
        context: Context, // Dados a apresentar na lista
        private val mData: List<ProdutoDto>?) : RecyclerView.Adapter<AdapterListaLocalizacoes.ViewHolder>(), View.OnClickListener {
    // Identificar o Inflater passando o contexto como referência
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val c: Context
    // Responsável pelo onCreateViewHolder e retornar cada linha com o layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Reuses the same row layout as AdapterLocalizacoes, so both ViewHolders must find the
        // same ids in it.
        val view = mInflater.inflate(R.layout.linha_localizacoes, parent, false)
        return ViewHolder(view)
    }

    // Chamado pelo RecyclerView para exibir os dados na posição especificada
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val artigo = mData!![position]
        holder.txtRef.setText(artigo.referencia)
        holder.txtRef2.setText(artigo.referencia2)
        holder.txtMarca.setText(artigo.marca)
        holder.txtLoc.setText(artigo.localizacao)
        // Envia o id do artigo por broadcast local
        holder.itemView.setOnClickListener {
            val intent = Intent("custom-message")
            // The artigo id is captured when the row is bound. Rebinding a recycled row replaces
            // the listener, so a tap always sends the current item's id.
            intent.putExtra("item", artigo.id.toString())
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES

            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }
        // Alternates fundoLinha1 and fundoLinha2 by odd and even position. Both branches set the
        // colour, so a recycled row never keeps the previous row's background.
        if (position % 2 != 0) {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha1))
        } else {
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha2))
        }
    }

    // Total de itens
    override fun getItemCount(): Int {
        return mData!!.size
    }

    /**
     * Taps are handled by the listener set in onBindViewHolder, not by this method.
     */
    override fun onClick(v: View) {
    }

    // Mantém os Views para cada item
    inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        internal var txtRef: TextView
        internal var txtRef2: TextView
        internal var txtMarca: TextView
        internal var txtLoc: TextView
        internal var row: ConstraintLayout

        init {
            txtRef = itemView.findViewById(R.id.txtRef_)
            txtRef2 = itemView.findViewById(R.id.txtRef2_)
            txtMarca = itemView.findViewById(R.id.txtMarca_)
            txtLoc = itemView.findViewById(R.id.txtLoc_)
            // linhaLocalizacoes is the layout's root, a ConstraintLayout.
            row = itemView.findViewById(R.id.linhaLocalizacoes)
        }
    }

    init {
        c = context
    }
}
