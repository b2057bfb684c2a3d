/*
 * Shows a nullable list of ComprasLinDto items as RecyclerView rows built from linha_compra, and
 * tints each row by comparing confirmados with quantidade. A tap or a long press on a row is
 * reported as a local "custom-message" broadcast whose "item" extra is the codigoBarras; long
 * presses prefix it with "LONG". The nested getArtigos task runs a call from createCall on a
 * background thread and returns the response body as a string. The list must be non-null before
 * the RecyclerView asks for a count or binds a row, because both force-unwrap it.
 */
package unnamed

import Connection.Connection
import Connection.createCall
import Model.ComprasLinDto
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.example.teste.R

class AdapterCompras(context: Context, mData: List<ComprasLinDto>?) : RecyclerView.Adapter<AdapterCompras.ViewHolder>(), View.OnClickListener {

    private val c: Context = context
    private val mData: List<ComprasLinDto>? = mData
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.linha_compra, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Throws a NullPointerException if the adapter was built with a null list.
        val artigo = mData!![position]
        holder.txtMarca.text = artigo.marca
        holder.txtRef.text = artigo.referencia
        holder.txtRef2.text = artigo.referencia2
        holder.txtQt.text = artigo.quantidade.toInt().toString()
        holder.txtCn.text = artigo.confirmados.toString()

        // Every long press broadcasts. Returning true consumes the event, so the tap listener
        // below does not also fire.
        holder.itemView.setOnLongClickListener {
            val intent = Intent("custom-message")
            intent.putExtra("item", "LONG" + artigo.codigoBarras)
            intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
            true
        }

        // Taps are ignored while nothing is confirmed. They only broadcast once confirmados is
        // above zero.
        holder.itemView.setOnClickListener{
            if (artigo.confirmados > 0) {
                val intent = Intent("custom-message")
                intent.putExtra("item", artigo.codigoBarras)
                intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
                LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
            }
        }

        // Order matters, and every branch sets a tint, so a recycled holder never keeps the
        // previous row's colour. With quantidade 5: confirmados 5 gives fundoLinhaVerde, 6 gives
        // fundoLinhaVermelho, 3 gives fundoLinhaAmarelo. With confirmados 0 the row alternates by
        // position: 3 gives fundoLinha1 and 4 gives fundoLinha2.
        if (artigo.quantidade.toInt() == artigo.confirmados) holder.row.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(c, R.color.fundoLinhaVerde))
        else if (artigo.confirmados > artigo.quantidade) holder.row.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(c, R.color.fundoLinhaVermelho))
        else if (artigo.confirmados > 0) holder.row.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(c, R.color.fundoLinhaAmarelo))
        else if (position % 2 != 0) holder.row.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(c, R.color.fundoLinha1))
        else holder.row.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(c, R.color.fundoLinha2))
    }

    override fun onClick(v: View) {

    }

    override fun getItemCount(): Int {
        return mData!!.size
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var txtMarca: TextView = itemView.findViewById(R.id.txtMarca_)
        internal var txtRef: TextView = itemView.findViewById(R.id.txtRef_)
        internal var txtRef2: TextView = itemView.findViewById(R.id.txtRef2_)
        internal var txtQt: TextView = itemView.findViewById(R.id.txtQt_)
        internal var txtCn: TextView = itemView.findViewById(R.id.txtCn_)
        internal var row: ConstraintLayout = itemView.findViewById(R.id.linhaCompra)
    }

    /**
     * Reads only the first Connection passed in. call.execute() blocks the worker thread. An
     * exception from the call, or a null body, propagates out of doInBackground.
     */
    class getArtigos : AsyncTask<Connection, Void, String>() {
        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg conn: Connection): String {
            val call = createCall(conn[0].nomeFuncao, conn[0].parametros, conn[0].body)
            val response = call.execute()
            return response.body!!.string()
        }
    }
}
