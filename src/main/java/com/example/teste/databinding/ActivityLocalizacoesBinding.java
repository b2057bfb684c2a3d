/*
 * Binds the activity_localizacoes layout into one object whose final fields reference its views.
 * inflate creates the tree and passes it to bind. bind looks up seventeen required views in order
 * and throws on the first one it cannot find. On success it passes them with the root to the
 * private constructor. The root is exposed through getRoot; every other view is a public field.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityLocalizacoesBinding implements ViewBinding {
    /**
     * The top-level layout of the tree, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView armazem;

    @NonNull
    public final ImageButton btnLimpar;

    @NonNull
    public final ImageButton btnTerminar;

    @NonNull
    public final ImageButton btnTrocar;

    /**
     * A ConstraintLayout found by id inside the root, so it is a different view from rootView even
     * though both have the same type.
     */
    @NonNull
    public final ConstraintLayout linha;

    @NonNull
    public final LinearLayout linhaPesquisa;

    @NonNull
    public final RecyclerView listaLocalizacoes;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TableLayout tabela;

    /**
     * Bound from the id tabela_r1; the field name drops the underscore, so searching the layout
     * for tabelaR1 will not find it.
     */
    @NonNull
    public final TableRow tabelaR1;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final EditText txtCB;

    @NonNull
    public final AutoCompleteTextView txtLocalizacoes;

    @NonNull
    public final EditText txtPesquisa;

    @NonNull
    public final EditText txtPesquisaDes;

    @NonNull
    public final EditText txtPesquisaMarca;

    @NonNull
    public final EditText txtPesquisaRef;

    /**
     * Private so that only bind creates instances, after every lookup has succeeded; arguments are
     * stored unchecked.
     */
    private ActivityLocalizacoesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView armazem,
            @NonNull ImageButton btnLimpar, @NonNull ImageButton btnTerminar, @NonNull ImageButton btnTrocar,
            @NonNull ConstraintLayout linha, @NonNull LinearLayout linhaPesquisa,
            @NonNull RecyclerView listaLocalizacoes, @NonNull ImageView logo, @NonNull TableLayout tabela,
            @NonNull TableRow tabelaR1, @NonNull TextView textView4, @NonNull EditText txtCB,
            @NonNull AutoCompleteTextView txtLocalizacoes, @NonNull EditText txtPesquisa,
            @NonNull EditText txtPesquisaDes, @NonNull EditText txtPesquisaMarca, @NonNull EditText txtPesquisaRef) {
        this.rootView = rootView;
        this.armazem = armazem;
        this.btnLimpar = btnLimpar;
        this.btnTerminar = btnTerminar;
        this.btnTrocar = btnTrocar;
        this.linha = linha;
        this.linhaPesquisa = linhaPesquisa;
        this.listaLocalizacoes = listaLocalizacoes;
        this.logo = logo;
        this.tabela = tabela;
        this.tabelaR1 = tabelaR1;
        this.textView4 = textView4;
        this.txtCB = txtCB;
        this.txtLocalizacoes = txtLocalizacoes;
        this.txtPesquisa = txtPesquisa;
        this.txtPesquisaDes = txtPesquisaDes;
        this.txtPesquisaMarca = txtPesquisaMarca;
        this.txtPesquisaRef = txtPesquisaRef;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the result gets no parent layout params and is not
     * attached; the caller places getRoot() where needed.
     */
    @NonNull
    public static ActivityLocalizacoesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent lets the inflater build layout params for it, while attaching is left to
     * addView. attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ActivityLocalizacoesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_localizacoes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the views in a fixed sequence, so when several are absent only the first one in
     * this order is reported. The order of the blocks below decides which id appears in the error.
     */
    @NonNull
    public static ActivityLocalizacoesBinding bind(@NonNull View rootView) {
        // Overwritten before every lookup; after a break it identifies the view that failed.
        int id;
        // Labelled block whose breaks skip the return and fall through to the exception.
        missingId: {
            id = R.id.armazem;
            // findChildViewById returns null when the id is not present under the root; each view
            // below follows the same lookup-then-check pattern.
            TextView armazem = ViewBindings.findChildViewById(rootView, id);
            if (armazem == null) {
                break missingId;
            }

            id = R.id.btnLimpar;
            ImageButton btnLimpar = ViewBindings.findChildViewById(rootView, id);
            if (btnLimpar == null) {
                break missingId;
            }

            id = R.id.btnTerminar;
            ImageButton btnTerminar = ViewBindings.findChildViewById(rootView, id);
            if (btnTerminar == null) {
                break missingId;
            }

            id = R.id.btnTrocar;
            ImageButton btnTrocar = ViewBindings.findChildViewById(rootView, id);
            if (btnTrocar == null) {
                break missingId;
            }

            id = R.id.linha;
            // Found by lookup, unlike the root, so this layout must be a view inside the tree.
            ConstraintLayout linha = ViewBindings.findChildViewById(rootView, id);
            if (linha == null) {
                break missingId;
            }

            id = R.id.linhaPesquisa;
            LinearLayout linhaPesquisa = ViewBindings.findChildViewById(rootView, id);
            if (linhaPesquisa == null) {
                break missingId;
            }

            id = R.id.listaLocalizacoes;
            RecyclerView listaLocalizacoes = ViewBindings.findChildViewById(rootView, id);
            if (listaLocalizacoes == null) {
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

            // The resource id here is tabela_r1, the one spot where the id and the field name
            // differ.
            id = R.id.tabela_r1;
            TableRow tabelaR1 = ViewBindings.findChildViewById(rootView, id);
            if (tabelaR1 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.txtCB;
            EditText txtCB = ViewBindings.findChildViewById(rootView, id);
            if (txtCB == null) {
                break missingId;
            }

            id = R.id.txtLocalizacoes;
            AutoCompleteTextView txtLocalizacoes = ViewBindings.findChildViewById(rootView, id);
            if (txtLocalizacoes == null) {
                break missingId;
            }

            id = R.id.txtPesquisa;
            EditText txtPesquisa = ViewBindings.findChildViewById(rootView, id);
            if (txtPesquisa == null) {
                break missingId;
            }

            id = R.id.txtPesquisaDes;
            EditText txtPesquisaDes = ViewBindings.findChildViewById(rootView, id);
            if (txtPesquisaDes == null) {
                break missingId;
            }

            id = R.id.txtPesquisaMarca;
            EditText txtPesquisaMarca = ViewBindings.findChildViewById(rootView, id);
            if (txtPesquisaMarca == null) {
                break missingId;
            }

            id = R.id.txtPesquisaRef;
            EditText txtPesquisaRef = ViewBindings.findChildViewById(rootView, id);
            if (txtPesquisaRef == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the tree has
            // another root type, even after all seventeen lookups passed.
            return new ActivityLocalizacoesBinding((ConstraintLayout) rootView, armazem, btnLimpar, btnTerminar,
                    btnTrocar, linha, linhaPesquisa, listaLocalizacoes, logo, tabela, tabelaR1, textView4, txtCB,
                    txtLocalizacoes, txtPesquisa, txtPesquisaDes, txtPesquisaMarca, txtPesquisaRef);
        }
        // Only a break reaches this point. For example, if txtPesquisa is missing, the thirteen
        // lookups before it pass, the fourteenth breaks, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning a partial binding is what keeps every public field
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
