/*
 * Binds a list of order lines (EncomendasLinDto) into RecyclerView rows showing barcode, brand,
 * reference, quantity, stock, a secondary reference, location and designation. onCreateViewHolder
 * inflates one row layout, ViewHolder looks up its views once, and onBindViewHolder fills them for
 * each position. Tapping a row sends a local broadcast with action "custom-message" carrying that
 * row's barcode under "item", for a receiver registered with LocalBroadcastManager. The list is
 * kept as given and read on every bind and count, so it must be non-null by the time the
 * RecyclerView asks for items.
 */
package unnamed

import Model.EncomendasLinDto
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

class AdapterNovaEncomenda(//Data
        context: Context, private val mData: List<EncomendasLinDto>?): RecyclerView.Adapter<AdapterNovaEncomenda.ViewHolder>(),
    View.OnClickListener
{
    //Variáveis
    private val mInflater: LayoutInflater
    // Kept so bind code and click listeners can fetch colours and the LocalBroadcastManager
    // instance.
    private val c: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.linha_nova_encomenda, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes mData directly; getItemCount reports mData's size, so the RecyclerView
        // only asks for positions in range.
        val artigo = mData!![position]

        holder.txtCodBarras.text = artigo.codigoBarras
        holder.txtMarca.text = artigo.marca
        holder.txtReferencia.text = artigo.referencia
        // toInt drops the decimal part before display, so a quantity of 2.9 shows as "2"; stock is
        // shown the same way.
        holder.txtQt.text = artigo.quantidade.toInt().toString()
        holder.txtStock.text = artigo.stock.toInt().toString()
        // When referenciaTecDoc is true the row shows referencia3 labelled "TecDoc:", otherwise
        // referencia2 labelled "Ref2:".
        if(artigo.referenciaTecDoc){
            holder.txtRef2.text = "TecDoc: " + artigo.referencia3
        }
        else{
            holder.txtRef2.text = "Ref2: " + artigo.referencia2
        }

        holder.txtLoc.text = "Loc: " + artigo.localizacao
        holder.txtDes.text = "Des: " + artigo.designacao

        //ENVIA O CÓDIGO DE BARRAS DO ARTIGO SELECIONADO
        holder.itemView.setOnClickListener {
            val intent = Intent("custom-message")
            // The barcode is read from the holder's TextView at click time, so after the holder is
            // recycled it still matches the row currently shown.
            intent.putExtra("item", holder.txtCodBarras!!.text.toString())
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
        }

        //COR DE FUNDO
        if(position % 2 != 0){
            // Odd positions get fundoLinha1 and even ones fundoLinha2 (position 0 → fundoLinha2, 1
            // → fundoLinha1); both branches set a colour so a recycled row never keeps the
            // previous row's shade.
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

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtCodBarras: TextView
        internal var txtMarca: TextView
        internal var txtReferencia: TextView
        internal var txtQt: TextView
        internal var txtStock: TextView
        internal var txtRef2: TextView
        internal var txtLoc: TextView
        internal var txtDes: TextView
        internal var row: ConstraintLayout

        init {
            txtCodBarras = itemView.findViewById(R.id.txtCodBarras_);
            txtMarca = itemView.findViewById(R.id.txtMarcaNovaEncomenda_);
            txtReferencia = itemView.findViewById(R.id.txtRefernciaNovaEncomenda_);
            txtQt = itemView.findViewById(R.id.txtQt_);
            txtStock = itemView.findViewById(R.id.txtStock_);
            txtRef2 = itemView.findViewById(R.id.txtRef2_);
            txtLoc = itemView.findViewById(R.id.txtLoc_);
            txtDes = itemView.findViewById(R.id.txtDescricao_);
            row = itemView.findViewById(R.id.linhaNovaEncomenda);
        }
    }

    init {
        mInflater = LayoutInflater.from(context)
        c = context
    }

}
