/*
 * Wraps the popup_artigos_sem_stock layout, whose ConstraintLayout root holds a RecyclerView, a
 * TableLayout and a TableRow, as typed fields. Both inflate overloads pass the new root to bind,
 * which finds the three views by id in order and throws a NullPointerException naming the first
 * one missing. The list gets no adapter or layout manager here, so callers must set them before
 * items can appear.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupArtigosSemStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listaArtigosSemStock;

    @NonNull
    public final TableLayout tabela;

    @NonNull
    public final TableRow tabelaR1;

    /**
     * Private; bind calls it only after all three lookups succeed.
     */
    private PopupArtigosSemStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listaArtigosSemStock, @NonNull TableLayout tabela, @NonNull TableRow tabelaR1) {
        this.rootView = rootView;
        this.listaArtigosSemStock = listaArtigosSemStock;
        this.tabela = tabela;
        this.tabelaR1 = tabelaR1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupArtigosSemStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupArtigosSemStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand on the next line, so parent must be non-null if attachToParent
        // is true.
        View root = inflater.inflate(R.layout.popup_artigos_sem_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupArtigosSemStockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id keeps the id of the latest lookup so the code after the block can name a missing
        // view.
        missingId: {
            id = R.id.listaArtigosSemStock;
            RecyclerView listaArtigosSemStock = ViewBindings.findChildViewById(rootView, id);
            if (listaArtigosSemStock == null) {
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

            // The cast comes after the lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only once all three views have been found.
            return new PopupArtigosSemStockBinding((ConstraintLayout) rootView, listaArtigosSemStock, tabela,
                    tabelaR1);
        }
        // Example: if tabela_r1 is absent, the list and table are found, the third check breaks
        // with id set to R.id.tabela_r1, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
