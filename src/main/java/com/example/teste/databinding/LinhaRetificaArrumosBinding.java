/*
 * Wraps the linha_retifica_arrumos layout, which holds a LinearLayout root with two buttons and
 * two text views, as typed fields. The inflate methods create the root and hand it to bind, and
 * bind finds the four child views by id in order, failing with a NullPointerException that names
 * the first one missing. The binding sets no listeners or text, so callers wire up the buttons
 * after binding.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class LinhaRetificaArrumosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdicionaQuantidade;

    @NonNull
    public final Button btnRemoveQuantidade;

    /**
     * Set to the root view itself in bind, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout linhaRetificaArrumos;

    @NonNull
    public final TextView txtRetificaLocalizacao;

    @NonNull
    public final TextView txtRetificaQuantidade;

    /**
     * Reached only from bind, once all four lookups have returned views.
     */
    private LinhaRetificaArrumosBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdicionaQuantidade,
            @NonNull Button btnRemoveQuantidade, @NonNull LinearLayout linhaRetificaArrumos,
            @NonNull TextView txtRetificaLocalizacao, @NonNull TextView txtRetificaQuantidade) {
        this.rootView = rootView;
        this.btnAdicionaQuantidade = btnAdicionaQuantidade;
        this.btnRemoveQuantidade = btnRemoveQuantidade;
        this.linhaRetificaArrumos = linhaRetificaArrumos;
        this.txtRetificaLocalizacao = txtRetificaLocalizacao;
        this.txtRetificaQuantidade = txtRetificaQuantidade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the row with no parent; the caller must attach getRoot to a hierarchy before it is
     * shown.
     */
    @NonNull
    public static LinhaRetificaArrumosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinhaRetificaArrumosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachment off and then attached by hand; attachToParent true with a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.linha_retifica_arrumos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinhaRetificaArrumosBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the latest lookup so the code after the block can name the view that was not
        // found.
        missingId: {
            id = R.id.btnAdicionaQuantidade;
            Button btnAdicionaQuantidade = ViewBindings.findChildViewById(rootView, id);
            if (btnAdicionaQuantidade == null) {
                break missingId;
            }

            id = R.id.btnRemoveQuantidade;
            Button btnRemoveQuantidade = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveQuantidade == null) {
                break missingId;
            }

            // The cast happens only after both buttons are found, so a missing button is reported
            // before a wrong root type would throw ClassCastException.
            LinearLayout linhaRetificaArrumos = (LinearLayout) rootView;

            id = R.id.txtRetificaLocalizacao;
            TextView txtRetificaLocalizacao = ViewBindings.findChildViewById(rootView, id);
            if (txtRetificaLocalizacao == null) {
                break missingId;
            }

            id = R.id.txtRetificaQuantidade;
            TextView txtRetificaQuantidade = ViewBindings.findChildViewById(rootView, id);
            if (txtRetificaQuantidade == null) {
                break missingId;
            }

            return new LinhaRetificaArrumosBinding((LinearLayout) rootView, btnAdicionaQuantidade,
                    btnRemoveQuantidade, linhaRetificaArrumos, txtRetificaLocalizacao, txtRetificaQuantidade);
        }
        // Example: if btnRemoveQuantidade is absent, the add button is found, the second check
        // breaks with id set to R.id.btnRemoveQuantidade, the cast and text view lookups never
        // run, and the exception names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
