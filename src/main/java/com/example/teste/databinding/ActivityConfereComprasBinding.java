/*
 * Wraps the activity_confere_compras layout so callers get its eight views as typed, non-null
 * fields. inflate creates the layout and hands the root to bind. bind looks up each child by id
 * and builds the binding only when all are present; otherwise it throws with the name of the first
 * missing id.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Final with a private constructor, so every instance comes from bind and has no null fields.
 */
public final class ActivityConfereComprasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView armazem;

  @NonNull
  public final ImageButton btnTerminar;

  @NonNull
  public final RecyclerView listaCompras;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TableLayout tabela;

  @NonNull
  public final TableRow tabelaR1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText txtCodigoBarras;

  /**
   * Argument order must match the call in bind; the two TextView parameters could be swapped
   * without a compile error.
   */
  private ActivityConfereComprasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView armazem, @NonNull ImageButton btnTerminar,
      @NonNull RecyclerView listaCompras, @NonNull ImageView logo, @NonNull TableLayout tabela,
      @NonNull TableRow tabelaR1, @NonNull TextView textView, @NonNull EditText txtCodigoBarras) {
    this.rootView = rootView;
    this.armazem = armazem;
    this.btnTerminar = btnTerminar;
    this.listaCompras = listaCompras;
    this.logo = logo;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
    this.textView = textView;
    this.txtCodigoBarras = txtCodigoBarras;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfereComprasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfereComprasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_confere_compras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfereComprasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the first failure breaks out with id still holding that id,
    // so only one missing view is ever reported.
    missingId: {
      id = R.id.armazem;
      TextView armazem = ViewBindings.findChildViewById(rootView, id);
      if (armazem == null) {
        break missingId;
      }

      id = R.id.btnTerminar;
      ImageButton btnTerminar = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminar == null) {
        break missingId;
      }

      id = R.id.listaCompras;
      RecyclerView listaCompras = ViewBindings.findChildViewById(rootView, id);
      if (listaCompras == null) {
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

      // The layout id is tabela_r1 while the field is tabelaR1, so a search for the field name in
      // the layout will not match.
      id = R.id.tabela_r1;
      TableRow tabelaR1 = ViewBindings.findChildViewById(rootView, id);
      if (tabelaR1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtCodigoBarras;
      EditText txtCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (txtCodigoBarras == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityConfereComprasBinding((ConstraintLayout) rootView, armazem, btnTerminar,
          listaCompras, logo, tabela, tabelaR1, textView, txtCodigoBarras);
    }
    // The message uses the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
