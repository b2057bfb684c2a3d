/*
 * Binds the activity_menu layout into an object with one final field per button, image and label.
 * inflate builds the tree and delegates to bind. bind first casts the root to ConstraintLayout for
 * the actMenu field and then looks up thirteen required views by id. If all are found it calls the
 * private constructor; otherwise it throws with the missing view's name. rootView and actMenu end
 * up as the same object.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class ActivityMenuBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind assigns the root itself to this field.
     */
    @NonNull
    public final ConstraintLayout actMenu;

    @NonNull
    public final ImageButton btnArrumos;

    @NonNull
    public final ImageButton btnArtigos;

    @NonNull
    public final ImageButton btnArtigosClassificacoes;

    @NonNull
    public final ImageButton btnCriaEncomenda;

    @NonNull
    public final ImageButton btnDefinicoes;

    @NonNull
    public final ImageButton btnEncomendasArmazem;

    @NonNull
    public final ImageButton btnEtiquetas;

    @NonNull
    public final ImageButton btnInventario;

    @NonNull
    public final ImageButton btnListaEnc;

    @NonNull
    public final ImageButton btnListaEncForn;

    @NonNull
    public final ImageButton btnListaFatura;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView operador;

    /**
     * Private constructor used only by bind, which passes rootView twice: once as the root and
     * once as actMenu.
     */
    private ActivityMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actMenu,
            @NonNull ImageButton btnArrumos, @NonNull ImageButton btnArtigos,
            @NonNull ImageButton btnArtigosClassificacoes, @NonNull ImageButton btnCriaEncomenda,
            @NonNull ImageButton btnDefinicoes, @NonNull ImageButton btnEncomendasArmazem,
            @NonNull ImageButton btnEtiquetas, @NonNull ImageButton btnInventario, @NonNull ImageButton btnListaEnc,
            @NonNull ImageButton btnListaEncForn, @NonNull ImageButton btnListaFatura, @NonNull ImageView logo,
            @NonNull TextView operador) {
        this.rootView = rootView;
        this.actMenu = actMenu;
        this.btnArrumos = btnArrumos;
        this.btnArtigos = btnArtigos;
        this.btnArtigosClassificacoes = btnArtigosClassificacoes;
        this.btnCriaEncomenda = btnCriaEncomenda;
        this.btnDefinicoes = btnDefinicoes;
        this.btnEncomendasArmazem = btnEncomendasArmazem;
        this.btnEtiquetas = btnEtiquetas;
        this.btnInventario = btnInventario;
        this.btnListaEnc = btnListaEnc;
        this.btnListaEncForn = btnListaEncForn;
        this.btnListaFatura = btnListaFatura;
        this.logo = logo;
        this.operador = operador;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller decides where getRoot() is placed.
     */
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params to the inflater, and addView does the attaching. A null
     * parent is allowed only when attachToParent is false.
     */
    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the lookups in a fixed order and reports only the first missing view. The thirteen
     * lookups follow the root cast, so a wrong root type is detected before any id is checked.
     */
    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        // Assigned before each lookup and read only on the error path after the labelled block.
        int id;
        missingId: {
            // No lookup is needed because the root is this view. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, before id has been
            // assigned, and that path bypasses the labelled error handling.
            ConstraintLayout actMenu = (ConstraintLayout) rootView;

            id = R.id.btnArrumos;
            // findChildViewById returns null when no view with this id exists inside the root; the
            // following views repeat the same check.
            ImageButton btnArrumos = ViewBindings.findChildViewById(rootView, id);
            if (btnArrumos == null) {
                break missingId;
            }

            id = R.id.btnArtigos;
            ImageButton btnArtigos = ViewBindings.findChildViewById(rootView, id);
            if (btnArtigos == null) {
                break missingId;
            }

            id = R.id.btnArtigosClassificacoes;
            ImageButton btnArtigosClassificacoes = ViewBindings.findChildViewById(rootView, id);
            if (btnArtigosClassificacoes == null) {
                break missingId;
            }

            id = R.id.btnCriaEncomenda;
            ImageButton btnCriaEncomenda = ViewBindings.findChildViewById(rootView, id);
            if (btnCriaEncomenda == null) {
                break missingId;
            }

            id = R.id.btnDefinicoes;
            ImageButton btnDefinicoes = ViewBindings.findChildViewById(rootView, id);
            if (btnDefinicoes == null) {
                break missingId;
            }

            id = R.id.btnEncomendasArmazem;
            ImageButton btnEncomendasArmazem = ViewBindings.findChildViewById(rootView, id);
            if (btnEncomendasArmazem == null) {
                break missingId;
            }

            id = R.id.btnEtiquetas;
            ImageButton btnEtiquetas = ViewBindings.findChildViewById(rootView, id);
            if (btnEtiquetas == null) {
                break missingId;
            }

            id = R.id.btnInventario;
            ImageButton btnInventario = ViewBindings.findChildViewById(rootView, id);
            if (btnInventario == null) {
                break missingId;
            }

            id = R.id.btnListaEnc;
            ImageButton btnListaEnc = ViewBindings.findChildViewById(rootView, id);
            if (btnListaEnc == null) {
                break missingId;
            }

            id = R.id.btnListaEncForn;
            ImageButton btnListaEncForn = ViewBindings.findChildViewById(rootView, id);
            if (btnListaEncForn == null) {
                break missingId;
            }

            id = R.id.btnListaFatura;
            ImageButton btnListaFatura = ViewBindings.findChildViewById(rootView, id);
            if (btnListaFatura == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.operador;
            TextView operador = ViewBindings.findChildViewById(rootView, id);
            if (operador == null) {
                break missingId;
            }

            // rootView is cast again here; the cast already passed at the top of bind, so this
            // step cannot fail.
            return new ActivityMenuBinding((ConstraintLayout) rootView, actMenu, btnArrumos, btnArtigos,
                    btnArtigosClassificacoes, btnCriaEncomenda, btnDefinicoes, btnEncomendasArmazem, btnEtiquetas,
                    btnInventario, btnListaEnc, btnListaEncForn, btnListaFatura, logo, operador);
        }
        // Reached only through a break. For example, if btnEtiquetas is absent, the six lookups
        // before it pass and the seventh breaks with its id.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a partial binding, so callers never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
