/*
 * Binds one row of the linha_compra layout: a ConstraintLayout root, also exposed as linhaCompra,
 * that holds a LinearLayout linha1 and five text views. The inflate overloads end in bind. bind
 * checks linha1 first, then casts the root, then checks txtCn_, txtMarca_, txtQt_, txtRef_ and
 * txtRef2_ in that order, reporting the first absent id by name. The resulting holder only returns
 * the views it was built with.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class LinhaCompraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found under the id linha1, which has no trailing underscore, unlike the text
   * view ids.
   */
  @NonNull
  public final LinearLayout linha1;

  /**
   * The same object as rootView, obtained by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout linhaCompra;

  @NonNull
  public final TextView txtCn;

  @NonNull
  public final TextView txtMarca;

  @NonNull
  public final TextView txtQt;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtRef2;

  /**
   * Private, so instances exist only after bind has found linha1 and all five text views.
   */
  private LinhaCompraBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linha1,
      @NonNull ConstraintLayout linhaCompra, @NonNull TextView txtCn, @NonNull TextView txtMarca,
      @NonNull TextView txtQt, @NonNull TextView txtRef, @NonNull TextView txtRef2) {
    this.rootView = rootView;
    this.linha1 = linha1;
    this.linhaCompra = linhaCompra;
    this.txtCn = txtCn;
    this.txtMarca = txtMarca;
    this.txtQt = txtQt;
    this.txtRef = txtRef;
    this.txtRef2 = txtRef2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaCompraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaCompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row is returned; the parent, when given, only decides its
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.linha_compra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaCompraBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      // linha1 is looked up first, so its absence is the one reported even when text views are
      // also missing.
      id = R.id.linha1;
      LinearLayout linha1 = ViewBindings.findChildViewById(rootView, id);
      if (linha1 == null) {
        break missingId;
      }

      // The cast comes after the linha1 lookup, so a non-ConstraintLayout root fails with
      // ClassCastException only once linha1 was found.
      ConstraintLayout linhaCompra = (ConstraintLayout) rootView;

      // These ids end in an underscore that the Java fields drop, so txtCn is found under txtCn_.
      id = R.id.txtCn_;
      TextView txtCn = ViewBindings.findChildViewById(rootView, id);
      if (txtCn == null) {
        break missingId;
      }

      id = R.id.txtMarca_;
      TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      id = R.id.txtQt_;
      TextView txtQt = ViewBindings.findChildViewById(rootView, id);
      if (txtQt == null) {
        break missingId;
      }

      id = R.id.txtRef_;
      TextView txtRef = ViewBindings.findChildViewById(rootView, id);
      if (txtRef == null) {
        break missingId;
      }

      id = R.id.txtRef2_;
      TextView txtRef2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRef2 == null) {
        break missingId;
      }

      // rootView and linhaCompra are the same view, passed in twice.
      return new LinhaCompraBinding((ConstraintLayout) rootView, linha1, linhaCompra, txtCn,
          txtMarca, txtQt, txtRef, txtRef2);
    }
    // Reached only through a break; a successful bind has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
