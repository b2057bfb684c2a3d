/*
 * Holds typed references to the views of the activity_lista_encomendas layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id and hands them all to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. After construction every field is
 * final and points into the same tree that getRoot returns.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class ActivityListaEncomendasBinding implements ViewBinding {
    /**
     * The top-level layout of the tree. It is private and exposed only through getRoot, while the
     * child views are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView armazem;

    @NonNull
    public final ImageButton btnListar;

    @NonNull
    public final ImageButton btnStock;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final RecyclerView listaEncomendas;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TableLayout tabela;

    /**
     * Bound from the resource id tabela_r1, not tabelaR1, so a search of the layout for this view
     * needs the underscored name.
     */
    @NonNull
    public final TableRow tabelaR1;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final EditText txtNumero;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found; the constructor itself just stores them with no checks.
     */
    private ActivityListaEncomendasBinding(@NonNull ConstraintLayout rootView, @NonNull TextView armazem,
            @NonNull ImageButton btnListar, @NonNull ImageButton btnStock, @NonNull Button button,
            @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
            @NonNull RecyclerView listaEncomendas, @NonNull ImageView logo, @NonNull TableLayout tabela,
            @NonNull TableRow tabelaR1, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView textView9, @NonNull EditText txtNumero) {
        this.rootView = rootView;
        this.armazem = armazem;
        this.btnListar = btnListar;
        this.btnStock = btnStock;
        this.button = button;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.listaEncomendas = listaEncomendas;
        this.logo = logo;
        this.tabela = tabela;
        this.tabelaR1 = tabelaR1;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.txtNumero = txtNumero;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params and nothing is attached; the
     * caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityListaEncomendasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater even when attachToParent is false, which lets it build
     * layout params for that container. Attaching is done separately with addView, so the
     * inflater's own attach step is never used. With attachToParent true the parent must be
     * non-null, because addView is called on it.
     */
    @NonNull
    public static ActivityListaEncomendasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lista_encomendas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the sixteen required views in a fixed order and stops at the first one that is
     * absent. A binding is returned only when all of them are found; otherwise the method throws.
     */
    @NonNull
    public static ActivityListaEncomendasBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        // Labelled block: a missing view breaks out to the error path after the block and skips
        // the return.
        missingId: {
            id = R.id.armazem;
            // findChildViewById returns null when no view inside the root has this id; the same
            // null check repeats for every view below.
            TextView armazem = ViewBindings.findChildViewById(rootView, id);
            if (armazem == null) {
                break missingId;
            }

            id = R.id.btnListar;
            ImageButton btnListar = ViewBindings.findChildViewById(rootView, id);
            if (btnListar == null) {
                break missingId;
            }

            id = R.id.btnStock;
            ImageButton btnStock = ViewBindings.findChildViewById(rootView, id);
            if (btnStock == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.listaEncomendas;
            RecyclerView listaEncomendas = ViewBindings.findChildViewById(rootView, id);
            if (listaEncomendas == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tabela;
            TableLayout tabela = ViewBindings.findChildViewById(rootView, id);
            if (tabela == null) {
                break missingId;
            }

            id = R.id.tabela_r1;
            TableRow tabelaR1 = ViewBindings.findChildViewById(rootView, id);
            if (tabelaR1 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.txtNumero;
            EditText txtNumero = ViewBindings.findChildViewById(rootView, id);
            if (txtNumero == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a tree whose root is another type fails
            // here with a ClassCastException even when every child was found.
            return new ActivityListaEncomendasBinding((ConstraintLayout) rootView, armazem, btnListar, btnStock,
                    button, button2, button3, button4, listaEncomendas, logo, tabela, tabelaR1, textView6, textView7,
                    textView8, textView9, txtNumero);
        }
        // Reached only through a break, with id still set to the failed lookup. For example, if
        // btnStock is absent, the armazem and btnListar lookups pass and the third one breaks, so
        // the message carries btnStock's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown and never returned as null, which is what lets every field be
        // declared non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
