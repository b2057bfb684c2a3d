/*
 * Binds the popup_retifica_arrumos layout, rooted in a ConstraintLayout, to three views: a
 * RecyclerView, a TableLayout and a TableRow. inflate creates the view tree and passes it to bind.
 * bind looks the views up one after another and throws as soon as any is absent, so a valid
 * binding has all three fields non-null.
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

public final class PopupRetificaArrumosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listaRetificaArrumos;

  @NonNull
  public final TableLayout tabela;

  @NonNull
  public final TableRow tabelaR1;

  private PopupRetificaArrumosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listaRetificaArrumos, @NonNull TableLayout tabela,
      @NonNull TableRow tabelaR1) {
    this.rootView = rootView;
    this.listaRetificaArrumos = listaRetificaArrumos;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRetificaArrumosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRetificaArrumosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the root take the parent's layout params. With attachToParent true,
    // parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.popup_retifica_arrumos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRetificaArrumosBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order list, table, row. Since each step overwrites id before
    // searching, the exception reports only the first ID that is missing. For example, if both
    // tabela and tabela_r1 are absent, the message names tabela.
    missingId: {
      id = R.id.listaRetificaArrumos;
      RecyclerView listaRetificaArrumos = ViewBindings.findChildViewById(rootView, id);
      if (listaRetificaArrumos == null) {
        break missingId;
      }

      id = R.id.tabela;
      TableLayout tabela = ViewBindings.findChildViewById(rootView, id);
      if (tabela == null) {
        break missingId;
      }

      // tabela_r1 is looked up from rootView, not from tabela, so the row is found wherever it
      // sits under the root.
      id = R.id.tabela_r1;
      TableRow tabelaR1 = ViewBindings.findChildViewById(rootView, id);
      if (tabelaR1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A layout with a different root type fails with
      // ClassCastException even when all three children exist.
      return new PopupRetificaArrumosBinding((ConstraintLayout) rootView, listaRetificaArrumos,
          tabela, tabelaR1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
