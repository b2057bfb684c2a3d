/*
 * Wraps the popup_botoes layout, which holds four buttons under a LinearLayout root, as typed
 * fields. The inflate methods create the root and pass it to bind, which finds the buttons by id
 * in order and throws a NullPointerException naming the first one missing. No click listeners are
 * set here, so callers attach them after binding.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupBotoesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCB;

    @NonNull
    public final Button btnClassificacoes;

    @NonNull
    public final Button btnFoto;

    @NonNull
    public final Button btnLocalizacoes;

    /**
     * Private, so instances come only from bind once all four buttons have been found.
     */
    private PopupBotoesBinding(@NonNull LinearLayout rootView, @NonNull Button btnCB,
            @NonNull Button btnClassificacoes, @NonNull Button btnFoto, @NonNull Button btnLocalizacoes) {
        this.rootView = rootView;
        this.btnCB = btnCB;
        this.btnClassificacoes = btnClassificacoes;
        this.btnFoto = btnFoto;
        this.btnLocalizacoes = btnLocalizacoes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller places getRoot.
     */
    @NonNull
    public static PopupBotoesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupBotoesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, and attaching happens below; attachToParent true
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.popup_botoes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupBotoesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a break, id is the id of the button whose lookup returned null, and the lookups after
        // it are skipped.
        missingId: {
            id = R.id.btnCB;
            Button btnCB = ViewBindings.findChildViewById(rootView, id);
            if (btnCB == null) {
                break missingId;
            }

            id = R.id.btnClassificacoes;
            Button btnClassificacoes = ViewBindings.findChildViewById(rootView, id);
            if (btnClassificacoes == null) {
                break missingId;
            }

            id = R.id.btnFoto;
            Button btnFoto = ViewBindings.findChildViewById(rootView, id);
            if (btnFoto == null) {
                break missingId;
            }

            id = R.id.btnLocalizacoes;
            Button btnLocalizacoes = ViewBindings.findChildViewById(rootView, id);
            if (btnLocalizacoes == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four buttons are found, so a missing
            // button is reported before a wrong root type throws ClassCastException.
            return new PopupBotoesBinding((LinearLayout) rootView, btnCB, btnClassificacoes, btnFoto,
                    btnLocalizacoes);
        }
        // Example: if btnFoto is missing, btnCB and btnClassificacoes are found, the third check
        // breaks with id equal to R.id.btnFoto, btnLocalizacoes is never looked up, and the
        // message names R.id.btnFoto.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
