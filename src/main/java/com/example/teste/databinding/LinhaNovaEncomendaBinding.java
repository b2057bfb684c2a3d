/*
 * Wraps the views of the linha_nova_encomenda layout so callers get typed fields rather than
 * calling findViewById themselves. Both inflate overloads create the root and pass it to bind,
 * which a caller may also call directly on a view it already has. bind first takes the root as a
 * ConstraintLayout, then looks up nine views by id in order and stops at the first missing one
 * with a NullPointerException naming that id. A binding therefore exists only when every field is
 * non-null.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class LinhaNovaEncomendaBinding implements ViewBinding {
    /**
     * The root that getRoot returns; it is the same object as linhaNovaEncomenda.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled with the root view itself rather than found by id.
     */
    @NonNull
    public final ConstraintLayout linhaNovaEncomenda;

    @NonNull
    public final LinearLayout linhaNovaEncomendalinha1;

    @NonNull
    public final TextView txtCodBarras;

    @NonNull
    public final TextView txtDescricao;

    @NonNull
    public final TextView txtLoc;

    @NonNull
    public final TextView txtMarcaNovaEncomenda;

    @NonNull
    public final TextView txtQt;

    @NonNull
    public final TextView txtRef2;

    @NonNull
    public final TextView txtRefernciaNovaEncomenda;

    @NonNull
    public final TextView txtStock;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private LinhaNovaEncomendaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout linhaNovaEncomenda, @NonNull LinearLayout linhaNovaEncomendalinha1,
            @NonNull TextView txtCodBarras, @NonNull TextView txtDescricao, @NonNull TextView txtLoc,
            @NonNull TextView txtMarcaNovaEncomenda, @NonNull TextView txtQt, @NonNull TextView txtRef2,
            @NonNull TextView txtRefernciaNovaEncomenda, @NonNull TextView txtStock) {
        this.rootView = rootView;
        this.linhaNovaEncomenda = linhaNovaEncomenda;
        this.linhaNovaEncomendalinha1 = linhaNovaEncomendalinha1;
        this.txtCodBarras = txtCodBarras;
        this.txtDescricao = txtDescricao;
        this.txtLoc = txtLoc;
        this.txtMarcaNovaEncomenda = txtMarcaNovaEncomenda;
        this.txtQt = txtQt;
        this.txtRef2 = txtRef2;
        this.txtRefernciaNovaEncomenda = txtRefernciaNovaEncomenda;
        this.txtStock = txtStock;
    }

    /**
     * Returns the root as a ConstraintLayout, narrower than the View type the ViewBinding
     * interface declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent or attachment; the caller decides where getRoot goes.
     */
    @NonNull
    public static LinhaNovaEncomendaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinhaNovaEncomendaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, while parent still supplies layout parameters;
        // with attachToParent true, parent must be non-null or addView on the next line throws.
        View root = inflater.inflate(R.layout.linha_nova_encomenda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinhaNovaEncomendaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving this block through break skips the return, so the only way past it is a missing
        // view; id then names that view.
        missingId: {
            // This cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException before any child is searched.
            ConstraintLayout linhaNovaEncomenda = (ConstraintLayout) rootView;

            // The lookups run in this order and the first null ends the search, so only one
            // missing view is reported even if several are absent.
            id = R.id.linhaNovaEncomendalinha1;
            LinearLayout linhaNovaEncomendalinha1 = ViewBindings.findChildViewById(rootView, id);
            if (linhaNovaEncomendalinha1 == null) {
                break missingId;
            }

            id = R.id.txtCodBarras_;
            TextView txtCodBarras = ViewBindings.findChildViewById(rootView, id);
            if (txtCodBarras == null) {
                break missingId;
            }

            id = R.id.txtDescricao_;
            TextView txtDescricao = ViewBindings.findChildViewById(rootView, id);
            if (txtDescricao == null) {
                break missingId;
            }

            id = R.id.txtLoc_;
            TextView txtLoc = ViewBindings.findChildViewById(rootView, id);
            if (txtLoc == null) {
                break missingId;
            }

            id = R.id.txtMarcaNovaEncomenda_;
            TextView txtMarcaNovaEncomenda = ViewBindings.findChildViewById(rootView, id);
            if (txtMarcaNovaEncomenda == null) {
                break missingId;
            }

            id = R.id.txtQt_;
            TextView txtQt = ViewBindings.findChildViewById(rootView, id);
            if (txtQt == null) {
                break missingId;
            }

            id = R.id.txtRef2_;
            TextView txtRef2 = ViewBindings.findChildViewById(rootView, id);
            if (txtRef2 == null) {
                break missingId;
            }

            id = R.id.txtRefernciaNovaEncomenda_;
            TextView txtRefernciaNovaEncomenda = ViewBindings.findChildViewById(rootView, id);
            if (txtRefernciaNovaEncomenda == null) {
                break missingId;
            }

            id = R.id.txtStock_;
            TextView txtStock = ViewBindings.findChildViewById(rootView, id);
            if (txtStock == null) {
                break missingId;
            }

            return new LinhaNovaEncomendaBinding((ConstraintLayout) rootView, linhaNovaEncomenda,
                    linhaNovaEncomendalinha1, txtCodBarras, txtDescricao, txtLoc, txtMarcaNovaEncomenda, txtQt, txtRef2,
                    txtRefernciaNovaEncomenda, txtStock);
        }
        // Example: if only txtStock_ is missing, all eight earlier lookups succeed, the last check
        // breaks with id equal to R.id.txtStock_, and getResourceName turns it into a readable
        // name like com.example.teste:id/txtStock_ for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
