/*
 * Binds the popup_equivalencias layout to three typed fields: a RecyclerView, a TableLayout and
 * one TableRow inside it. inflate builds the tree and passes the root to bind, which requires all
 * three ids and otherwise throws naming the first one missing. getRoot returns the
 * ConstraintLayout root.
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

public final class PopupEquivalenciasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set here; the caller must supply both for the list to show
   * rows.
   */
  @NonNull
  public final RecyclerView listaArtigos;

  @NonNull
  public final TableLayout tabela;

  @NonNull
  public final TableRow tabelaR1;

  private PopupEquivalenciasBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listaArtigos, @NonNull TableLayout tabela, @NonNull TableRow tabelaR1) {
    this.rootView = rootView;
    this.listaArtigos = listaArtigos;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEquivalenciasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEquivalenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_equivalencias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEquivalenciasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listaArtigos;
      RecyclerView listaArtigos = ViewBindings.findChildViewById(rootView, id);
      if (listaArtigos == null) {
        break missingId;
      }

      id = R.id.tabela;
      TableLayout tabela = ViewBindings.findChildViewById(rootView, id);
      if (tabela == null) {
        break missingId;
      }

      // The resource id is tabela_r1 while the field is tabelaR1, so renaming the id in the layout
      // means changing this reference as well.
      id = R.id.tabela_r1;
      TableRow tabelaR1 = ViewBindings.findChildViewById(rootView, id);
      if (tabelaR1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new PopupEquivalenciasBinding((ConstraintLayout) rootView, listaArtigos, tabela,
          tabelaR1);
    }
    // id names whichever of the three lookups failed, in the order listListaArtigos, tabela,
    // tabela_r1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
