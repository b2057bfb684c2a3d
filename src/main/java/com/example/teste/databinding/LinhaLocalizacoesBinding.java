/*
 * Wraps the views of the linha_localizacoes layout in one object, so callers reach them as typed
 * fields instead of repeated id lookups. A caller gets a root view either by inflating the layout
 * through one of the inflate methods or by passing an existing view to bind, and inflate always
 * ends in bind. bind looks up nine views by id in a fixed order and stops at the first one that is
 * not found, throwing a NullPointerException that names that id, so a returned binding never holds
 * a null field.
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

public final class LinhaLocalizacoesBinding implements ViewBinding {
    /**
     * The root that getRoot returns; bind also stores this same object in linhaLocalizacoes.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linha1;

    /**
     * Not found by id: bind fills it with the root view itself, so this field and getRoot refer to
     * one view.
     */
    @NonNull
    public final ConstraintLayout linhaLocalizacoes;

    @NonNull
    public final TextView txtDescricao;

    @NonNull
    public final TextView txtDescricaoArtigo;

    @NonNull
    public final TextView txtDescricaoLoc;

    @NonNull
    public final TextView txtLoc;

    @NonNull
    public final TextView txtMarca;

    @NonNull
    public final TextView txtQuantidadeLoc;

    @NonNull
    public final TextView txtRef;

    @NonNull
    public final TextView txtRef2;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists;
     * the constructor itself only stores its arguments.
     */
    private LinhaLocalizacoesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linha1,
            @NonNull ConstraintLayout linhaLocalizacoes, @NonNull TextView txtDescricao,
            @NonNull TextView txtDescricaoArtigo, @NonNull TextView txtDescricaoLoc, @NonNull TextView txtLoc,
            @NonNull TextView txtMarca, @NonNull TextView txtQuantidadeLoc, @NonNull TextView txtRef,
            @NonNull TextView txtRef2) {
        this.rootView = rootView;
        this.linha1 = linha1;
        this.linhaLocalizacoes = linhaLocalizacoes;
        this.txtDescricao = txtDescricao;
        this.txtDescricaoArtigo = txtDescricaoArtigo;
        this.txtDescricaoLoc = txtDescricaoLoc;
        this.txtLoc = txtLoc;
        this.txtMarca = txtMarca;
        this.txtQuantidadeLoc = txtQuantidadeLoc;
        this.txtRef = txtRef;
        this.txtRef2 = txtRef2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot to
     * a hierarchy itself.
     */
    @NonNull
    public static LinhaLocalizacoesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinhaLocalizacoesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching, while parent still supplies layout
        // parameters; attaching happens on the next line, so parent must be non-null whenever
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.linha_localizacoes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinhaLocalizacoesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id of the latest lookup, so on a break it is the missing one, which
        // the code after the block reports.
        missingId: {
            id = R.id.linha1;
            LinearLayout linha1 = ViewBindings.findChildViewById(rootView, id);
            if (linha1 == null) {
                break missingId;
            }

            // The root doubles as linhaLocalizacoes; this cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout linhaLocalizacoes = (ConstraintLayout) rootView;

            id = R.id.txtDescricao_;
            TextView txtDescricao = ViewBindings.findChildViewById(rootView, id);
            if (txtDescricao == null) {
                break missingId;
            }

            id = R.id.txtDescricaoArtigo_;
            TextView txtDescricaoArtigo = ViewBindings.findChildViewById(rootView, id);
            if (txtDescricaoArtigo == null) {
                break missingId;
            }

            id = R.id.txtDescricaoLoc_;
            TextView txtDescricaoLoc = ViewBindings.findChildViewById(rootView, id);
            if (txtDescricaoLoc == null) {
                break missingId;
            }

            id = R.id.txtLoc_;
            TextView txtLoc = ViewBindings.findChildViewById(rootView, id);
            if (txtLoc == null) {
                break missingId;
            }

            id = R.id.txtMarca_;
            TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
            if (txtMarca == null) {
                break missingId;
            }

            id = R.id.txtQuantidadeLoc_;
            TextView txtQuantidadeLoc = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantidadeLoc == null) {
                break missingId;
            }

            id = R.id.txtRef_;
            TextView txtRef = ViewBindings.findChildViewById(rootView, id);
            if (txtRef == null) {
                break missingId;
            }

            id = R.id.txtRef2_;
            TextView txtRef2 = ViewBindings.findChildViewById(rootView, id);
            if (txtRef2 == null) {
                break missingId;
            }

            return new LinhaLocalizacoesBinding((ConstraintLayout) rootView, linha1, linhaLocalizacoes, txtDescricao,
                    txtDescricaoArtigo, txtDescricaoLoc, txtLoc, txtMarca, txtQuantidadeLoc, txtRef, txtRef2);
        }
        // Example: if txtLoc_ is absent, the lookups from linha1 to txtDescricaoLoc_ succeed, the
        // txtLoc_ check breaks with id set to R.id.txtLoc_, and the message ends in that
        // resource's full name, such as com.example.teste:id/txtLoc_.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
