/*
 * Fills a RecyclerView with one row per ComprasCabDto, showing its id, client and type.
 * onCreateViewHolder inflates the row layout, and the inner ViewHolder looks up its views once.
 * onBindViewHolder then writes the data, picks the row colour and attaches a click listener. The
 * adapter does not handle a tap itself: it sends it as a local broadcast with action
 * "custom-message", which only receivers registered in the same process get.
 */
package unnamed

import Model.ComprasCabDto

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

class AdapterListaFaturas(// Identificar o contexto da atividade
        context: Context, // Dados a apresentar na lista
        private val mData: List<ComprasCabDto>?) : RecyclerView.Adapter<AdapterListaFaturas.ViewHolder>(), View.OnClickListener {
    // Identificar o Inflater passando o contexto como referência
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Kept so the click listener and colour lookups can use the context after construction; it is
     * set in the init block at the end of the class.
     */
    private val c: Context
    // Responsável pelo onCreateViewHolder e retornar cada linha com o layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the row's layout params are resolved.
        val view = mInflater.inflate(R.layout.linha_lista_faturas, parent, false)
        return ViewHolder(view)
    }

    // Chamado pelo RecyclerView para exibir os dados na posição especificada
    // Critérios para as cores das faturas
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // mData is nullable but forced with !!, so a null list throws here and in getItemCount.
        val artigo = mData!![position]
        holder.txtNR.setText(artigo.id.toString())
        holder.txtCliente.setText(artigo.cliente)
        holder.txtTipo.setText(artigo.tipo)

        // Envia o número e o tipo da fatura por broadcast local
        holder.itemView.setOnClickListener {
            val intent = Intent("custom-message")
            // Both extras are read from the TextViews when the tap happens, so they carry what
            // this holder last bound: the id as text and the type.
            intent.putExtra("item", holder.txtNR.getText().toString())
            intent.putExtra("tipo", holder.txtTipo.getText().toString())
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES

            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }
        // Odd positions get a fundoLinha1 tint. Even positions clear any tint left on a recycled
        // row and use fundoLinha2 as a plain background, so position 0 gets fundoLinha2 and
        // position 1 gets fundoLinha1.
        if (position % 2 != 0) {
            holder.row.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.fundoLinha1)))
        } else {
            holder.row.setBackgroundTintList(null)
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha2))
        }
        // These checks run in order and each one overwrites the tint before it, so the last match
        // wins: a row with urgente "1" and stock "semStock" ends up yellow, not red.
        if (artigo.prioritario == "1") {
            holder.row.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.laranja)))
        }
        if (artigo.urgente == "1") {
            holder.row.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.btnVermelho)))
        }
        if (artigo.stock == "semStock") {
            holder.row.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(c, R.color.fundoLinhaAmarelo)))
        }
    }

    // Total de itens
    override fun getItemCount(): Int {
        return mData!!.size
    }

    override fun onClick(v: View) {
    }

    // Mantém os Views para cada item
    inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        internal var txtNR: TextView
        internal var txtCliente: TextView
        internal var txtTipo: TextView
        internal var row: LinearLayout

        init {
            txtNR = itemView.findViewById(R.id.txtNR_)
            txtCliente = itemView.findViewById(R.id.txtCliente_)
            txtTipo = itemView.findViewById(R.id.txtTipo_)
            // row is the LinearLayout whose background carries all the colour rules above.
            row = itemView.findViewById(R.id.linhaListaEncomendas)
        }
    }

    init {
        c = context
    }
}
