/*
 * Binds the activity_lista_localizacoes layout: inflate builds the tree and bind resolves the
 * required views into one immutable object. Five views are found by id lookup. The txtLocalizacao
 * field is the root layout itself, so it and getRoot refer to the same view.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class ActivityListaLocalizacoesBinding implements ViewBinding {
    /**
     * The top-level layout, reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView armazemListaLocalizacoes;

    @NonNull
    public final ImageButton btnEscolherLocalizacao;

    @NonNull
    public final TextView lblLocalizacao;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final AutoCompleteTextView txtListaLocalizacao;

    /**
     * Holds the same object as rootView, because bind assigns the root itself to this field
     * instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout txtLocalizacao;

    /**
     * Private; bind is the only caller and guarantees every argument is non-null.
     */
    private ActivityListaLocalizacoesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView armazemListaLocalizacoes, @NonNull ImageButton btnEscolherLocalizacao,
            @NonNull TextView lblLocalizacao, @NonNull ImageView logo,
            @NonNull AutoCompleteTextView txtListaLocalizacao, @NonNull ConstraintLayout txtLocalizacao) {
        this.rootView = rootView;
        this.armazemListaLocalizacoes = armazemListaLocalizacoes;
        this.btnEscolherLocalizacao = btnEscolherLocalizacao;
        this.lblLocalizacao = lblLocalizacao;
        this.logo = logo;
        this.txtListaLocalizacao = txtListaLocalizacao;
        this.txtLocalizacao = txtLocalizacao;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListaLocalizacoesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params; attaching happens through
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityListaLocalizacoesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lista_localizacoes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListaLocalizacoesBinding bind(@NonNull View rootView) {
        // Records the id of the current lookup so the error path can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.armazemListaLocalizacoes;
            // A null result means no view with this id exists inside the root, and control jumps
            // to the exception below.
            TextView armazemListaLocalizacoes = ViewBindings.findChildViewById(rootView, id);
            if (armazemListaLocalizacoes == null) {
                break missingId;
            }

            id = R.id.btnEscolherLocalizacao;
            ImageButton btnEscolherLocalizacao = ViewBindings.findChildViewById(rootView, id);
            if (btnEscolherLocalizacao == null) {
                break missingId;
            }

            id = R.id.lblLocalizacao;
            TextView lblLocalizacao = ViewBindings.findChildViewById(rootView, id);
            if (lblLocalizacao == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.txtListaLocalizacao;
            AutoCompleteTextView txtListaLocalizacao = ViewBindings.findChildViewById(rootView, id);
            if (txtListaLocalizacao == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by lookup, so this step cannot fail for a
            // missing id. It throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout txtLocalizacao = (ConstraintLayout) rootView;

            return new ActivityListaLocalizacoesBinding((ConstraintLayout) rootView, armazemListaLocalizacoes,
                    btnEscolherLocalizacao, lblLocalizacao, logo, txtListaLocalizacao, txtLocalizacao);
        }
        // Reached only when a lookup broke out; for example, a missing logo means the three
        // earlier lookups passed and id holds R.id.logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
