/*
 * Binds one row of the linha_artigos_sem_stock layout: a LinearLayout root, also exposed as
 * linhaArtigosSemStock, that holds three text views. The inflate overloads produce the row and
 * hand it to bind. bind casts the root first, then checks txtMarca, txtRef and txtRef2 in that
 * order, throwing with the name of the first id that is missing.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class LinhaArtigosSemStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout linhaArtigosSemStock;

  @NonNull
  public final TextView txtMarca;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtRef2;

  /**
   * Private, so rows are only built by bind after all three text views were found.
   */
  private LinhaArtigosSemStockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linhaArtigosSemStock, @NonNull TextView txtMarca,
      @NonNull TextView txtRef, @NonNull TextView txtRef2) {
    this.rootView = rootView;
    this.linhaArtigosSemStock = linhaArtigosSemStock;
    this.txtMarca = txtMarca;
    this.txtRef = txtRef;
    this.txtRef2 = txtRef2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaArtigosSemStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaArtigosSemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself comes back; the parent, when given, only decides its
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.linha_artigos_sem_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaArtigosSemStockBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-LinearLayout root fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout linhaArtigosSemStock = (LinearLayout) rootView;

      // Unlike the linha_arrumos and linha_artigos rows, these ids have no trailing underscore, so
      // the lookups use R.id.txtMarca, R.id.txtRef and R.id.txtRef2.
      id = R.id.txtMarca;
      TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      id = R.id.txtRef;
      TextView txtRef = ViewBindings.findChildViewById(rootView, id);
      if (txtRef == null) {
        break missingId;
      }

      id = R.id.txtRef2;
      TextView txtRef2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRef2 == null) {
        break missingId;
      }

      // rootView and linhaArtigosSemStock are the same view, passed in twice.
      return new LinhaArtigosSemStockBinding((LinearLayout) rootView, linhaArtigosSemStock,
          txtMarca, txtRef, txtRef2);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
