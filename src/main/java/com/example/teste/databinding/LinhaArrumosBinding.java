/*
 * Binds one row of the linha_arrumos layout, whose LinearLayout root is held both privately as the
 * root and publicly as linhaArrumos. The inflate overloads create a row, add it to a parent if
 * asked, and pass it to bind. bind casts the root, then checks txtLoc_, txtMarca_, txtQt_, txtRef_
 * and txtRef2_ in that order, throwing with the name of the first one missing. The holder keeps no
 * state beyond these views.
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

public final class LinhaArrumosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout linhaArrumos;

  @NonNull
  public final TextView txtLoc;

  @NonNull
  public final TextView txtMarca;

  @NonNull
  public final TextView txtQt;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtRef2;

  /**
   * Private, so rows are only built by bind after all five text views were found.
   */
  private LinhaArrumosBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linhaArrumos,
      @NonNull TextView txtLoc, @NonNull TextView txtMarca, @NonNull TextView txtQt,
      @NonNull TextView txtRef, @NonNull TextView txtRef2) {
    this.rootView = rootView;
    this.linhaArrumos = linhaArrumos;
    this.txtLoc = txtLoc;
    this.txtMarca = txtMarca;
    this.txtQt = txtQt;
    this.txtRef = txtRef;
    this.txtRef2 = txtRef2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaArrumosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaArrumosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the row itself comes back; a given parent only decides its
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.linha_arrumos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaArrumosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and never reaches the missing-view error.
      LinearLayout linhaArrumos = (LinearLayout) rootView;

      // These resource ids end in an underscore while the Java fields drop it, so txtLoc is found
      // under txtLoc_.
      id = R.id.txtLoc_;
      TextView txtLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtLoc == null) {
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

      // rootView and linhaArrumos are the same view, passed in twice.
      return new LinhaArrumosBinding((LinearLayout) rootView, linhaArrumos, txtLoc, txtMarca, txtQt,
          txtRef, txtRef2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
