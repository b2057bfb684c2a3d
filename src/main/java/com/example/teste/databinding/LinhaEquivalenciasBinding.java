/*
 * Binds one linha_equivalencias layout whose root is a LinearLayout and holds five TextViews:
 * txtLoc, txtMarca, txtQt, txtRef and txtRef2. These ids carry no trailing underscore. inflate
 * always passes its view to bind, and bind either returns a complete binding or throws a
 * NullPointerException naming the first missing id. The root is kept both as rootView for getRoot
 * and as the public linhaEquivalencias.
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

/**
 * Only bind creates instances, and every field is final and set once in the constructor.
 */
public final class LinhaEquivalenciasBinding implements ViewBinding {
  /**
   * This is the same LinearLayout as linhaEquivalencias.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linhaEquivalencias;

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

  private LinhaEquivalenciasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linhaEquivalencias, @NonNull TextView txtLoc,
      @NonNull TextView txtMarca, @NonNull TextView txtQt, @NonNull TextView txtRef,
      @NonNull TextView txtRef2) {
    this.rootView = rootView;
    this.linhaEquivalencias = linhaEquivalencias;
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
  public static LinhaEquivalenciasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaEquivalenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.linha_equivalencias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaEquivalenciasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws a ClassCastException
      // before any child is searched.
      LinearLayout linhaEquivalencias = (LinearLayout) rootView;

      // Children are checked in the order txtLoc, txtMarca, txtQt, txtRef, txtRef2, and the first
      // one missing ends the block.
      id = R.id.txtLoc;
      TextView txtLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtLoc == null) {
        break missingId;
      }

      id = R.id.txtMarca;
      TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      id = R.id.txtQt;
      TextView txtQt = ViewBindings.findChildViewById(rootView, id);
      if (txtQt == null) {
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

      return new LinhaEquivalenciasBinding((LinearLayout) rootView, linhaEquivalencias, txtLoc,
          txtMarca, txtQt, txtRef, txtRef2);
    }
    // id holds the failed lookup, so a missing txtRef2 alone yields a message ending in that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
