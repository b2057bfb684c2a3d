/*
 * Lists storage locations (ArrumosDto) with their quantities and lets the user correct each
 * quantity with plus and minus buttons. Each press updates the row's text and writes the new value
 * into the same ArrumosDto object held in mData, so whoever owns that list sees the corrected
 * quantities. Row taps and button presses send a local "custom-message" broadcast with no extras,
 * which only signals that something happened; the receiver has to read the list to learn what
 * changed. The TextView text is the working value: each press parses it back to Double, changes it
 * and writes it out again.
 */
package unnamed

import Model.ArrumosDto
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.R

class AdapterRetificaArrumos(
    context: Context,
    private val mData: List<ArrumosDto>?
) : RecyclerView.Adapter<AdapterRetificaArrumos.ViewHolder>(), View.OnClickListener {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val c: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.linha_retifica_arrumos, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val arrumos = mData!![position]

        holder.txtRetificaLocalizacao.text = arrumos.localizacao
        holder.txtRetificaQuantidade.text = arrumos.quantidade.toFloat().toString()

        //NOTIFICA A SELEÇÃO DA LINHA
        holder.itemView.setOnClickListener {
            val intent = Intent("custom-message")
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }

        holder.btnAdicionaQuantidade.setOnClickListener {
            // Reading the current text rather than the bound value lets successive presses build
            // on each other: "3.0" → 4.0 → 5.0.
            val txtQuantidade = holder.txtRetificaQuantidade.text.toString().toDouble()
            val valor = txtQuantidade + 1
            holder.txtRetificaQuantidade.text = valor.toString()
            // Writes the value back into the shared object so the list reflects the change, not
            // only the screen.
            arrumos.quantidade = valor

            val intent = Intent("custom-message")
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }

        holder.btnRemoveQuantidade.setOnClickListener {
            val txtQuantidade = holder.txtRetificaQuantidade.text.toString().toDouble()
            // Quantities never drop below zero; from 0.5 one press gives 0.
            if ((txtQuantidade) > 0){
                val valor = (txtQuantidade - 1).coerceAtLeast(0.0)
                holder.txtRetificaQuantidade.text = valor.toString()

                arrumos.quantidade = valor
            }
            // Sent even when the quantity was already 0 and nothing changed.
            val intent = Intent("custom-message")
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }

        //COR DE FUNDO
        if(position % 2 != 0){
            // Odd positions use fundoLinha1 and even ones fundoLinha2; setting it on every bind
            // stops a recycled row from keeping its old colour.
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha1))
        }
        else{
            holder.row.setBackgroundColor(ContextCompat.getColor(c, R.color.fundoLinha2))
        }

    }

    override fun onClick(view: View?) {

    }

    override fun getItemCount(): Int {
        return mData!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtRetificaLocalizacao: TextView
        internal var txtRetificaQuantidade: TextView
        internal var btnAdicionaQuantidade: Button
        internal var btnRemoveQuantidade: Button
        internal var row: LinearLayout

        init {
            // Views are looked up once per holder and reused on every bind.
            txtRetificaLocalizacao = itemView.findViewById(R.id.txtRetificaLocalizacao)
            txtRetificaQuantidade = itemView.findViewById(R.id.txtRetificaQuantidade)
            btnAdicionaQuantidade = itemView.findViewById(R.id.btnAdicionaQuantidade)
            btnRemoveQuantidade = itemView.findViewById(R.id.btnRemoveQuantidade)
            row = itemView.findViewById(R.id.linhaRetificaArrumos)
        }
    }
}
