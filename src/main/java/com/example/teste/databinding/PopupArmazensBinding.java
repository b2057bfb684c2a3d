/*
 * Wraps the popup_armazens layout: a LinearLayout root holding four spinners, five text views and
 * one editable text field, exposed as typed fields. Callers inflate the layout or pass an existing
 * root to bind, and inflate itself finishes by calling bind. bind looks up the ten views by id in
 * declaration order and throws a NullPointerException naming the first one it cannot find. The
 * binding fills no spinner with entries, so callers must set adapters themselves.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupArmazensBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the only field not found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner armazemSpinner;

    @NonNull
    public final Spinner carga;

    @NonNull
    public final Spinner descarga;

    @NonNull
    public final Spinner expedicao;

    @NonNull
    public final TextView txtArmazem;

    @NonNull
    public final TextView txtCarga;

    @NonNull
    public final TextView txtDescarga;

    @NonNull
    public final TextView txtExpedicao;

    @NonNull
    public final TextView txtExpedicao3;

    /**
     * The only editable view here; the other text fields are plain TextViews.
     */
    @NonNull
    public final EditText txtObservacoes2;

    /**
     * Private, so an instance exists only after bind has found every one of the ten views.
     */
    private PopupArmazensBinding(@NonNull LinearLayout rootView, @NonNull Spinner armazemSpinner,
            @NonNull Spinner carga, @NonNull Spinner descarga, @NonNull Spinner expedicao,
            @NonNull TextView txtArmazem, @NonNull TextView txtCarga, @NonNull TextView txtDescarga,
            @NonNull TextView txtExpedicao, @NonNull TextView txtExpedicao3, @NonNull EditText txtObservacoes2) {
        this.rootView = rootView;
        this.armazemSpinner = armazemSpinner;
        this.carga = carga;
        this.descarga = descarga;
        this.expedicao = expedicao;
        this.txtArmazem = txtArmazem;
        this.txtCarga = txtCarga;
        this.txtDescarga = txtDescarga;
        this.txtExpedicao = txtExpedicao;
        this.txtExpedicao3 = txtExpedicao3;
        this.txtObservacoes2 = txtObservacoes2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached from any parent, so the caller must place getRoot itself.
     */
    @NonNull
    public static PopupArmazensBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupArmazensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; parent gives layout parameters, and when attachToParent is
        // true it must be non-null for addView below.
        View root = inflater.inflate(R.layout.popup_armazens, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupArmazensBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break out of this block means a lookup returned null, and id then holds the id that
        // was searched for.
        missingId: {
            // Spinners are looked up first, then text views, then the EditText, and the first null
            // stops the rest.
            id = R.id.armazemSpinner;
            Spinner armazemSpinner = ViewBindings.findChildViewById(rootView, id);
            if (armazemSpinner == null) {
                break missingId;
            }

            id = R.id.carga;
            Spinner carga = ViewBindings.findChildViewById(rootView, id);
            if (carga == null) {
                break missingId;
            }

            id = R.id.descarga;
            Spinner descarga = ViewBindings.findChildViewById(rootView, id);
            if (descarga == null) {
                break missingId;
            }

            id = R.id.expedicao;
            Spinner expedicao = ViewBindings.findChildViewById(rootView, id);
            if (expedicao == null) {
                break missingId;
            }

            id = R.id.txtArmazem;
            TextView txtArmazem = ViewBindings.findChildViewById(rootView, id);
            if (txtArmazem == null) {
                break missingId;
            }

            id = R.id.txtCarga;
            TextView txtCarga = ViewBindings.findChildViewById(rootView, id);
            if (txtCarga == null) {
                break missingId;
            }

            id = R.id.txtDescarga;
            TextView txtDescarga = ViewBindings.findChildViewById(rootView, id);
            if (txtDescarga == null) {
                break missingId;
            }

            id = R.id.txtExpedicao;
            TextView txtExpedicao = ViewBindings.findChildViewById(rootView, id);
            if (txtExpedicao == null) {
                break missingId;
            }

            id = R.id.txtExpedicao3;
            TextView txtExpedicao3 = ViewBindings.findChildViewById(rootView, id);
            if (txtExpedicao3 == null) {
                break missingId;
            }

            id = R.id.txtObservacoes2;
            EditText txtObservacoes2 = ViewBindings.findChildViewById(rootView, id);
            if (txtObservacoes2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups, so a missing view is
            // reported before a ClassCastException from a wrong root type.
            return new PopupArmazensBinding((LinearLayout) rootView, armazemSpinner, carga, descarga, expedicao,
                    txtArmazem, txtCarga, txtDescarga, txtExpedicao, txtExpedicao3, txtObservacoes2);
        }
        // Example: if carga is missing, armazemSpinner is found, the carga check breaks with id
        // equal to R.id.carga, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
