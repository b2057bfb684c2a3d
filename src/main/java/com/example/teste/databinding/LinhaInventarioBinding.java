/*
 * Binds one linha_inventario layout with a LinearLayout root and four TextViews found by txtDes,
 * txtMarca, txtQt and txtRef, none with a trailing underscore. inflate hands its view to bind, and
 * bind returns a binding only after all four lookups succeed. Otherwise it throws a
 * NullPointerException naming the first missing id. linhaInventario and getRoot both give the root
 * view.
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
 * The private constructor makes bind the only source of instances, and every field is final.
 */
public final class LinhaInventarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linhaInventario;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtMarca;

  @NonNull
  public final TextView txtQt;

  @NonNull
  public final TextView txtRef;

  private LinhaInventarioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linhaInventario, @NonNull TextView txtDes, @NonNull TextView txtMarca,
      @NonNull TextView txtQt, @NonNull TextView txtRef) {
    this.rootView = rootView;
    this.linhaInventario = linhaInventario;
    this.txtDes = txtDes;
    this.txtMarca = txtMarca;
    this.txtQt = txtQt;
    this.txtRef = txtRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView does, and only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.linha_inventario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaInventarioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Casting first means a root of another type throws a ClassCastException before any child is
      // looked up.
      LinearLayout linhaInventario = (LinearLayout) rootView;

      // Lookups run in the order txtDes, txtMarca, txtQt, txtRef, and the block ends at the first
      // one that is missing.
      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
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

      return new LinhaInventarioBinding((LinearLayout) rootView, linhaInventario, txtDes, txtMarca,
          txtQt, txtRef);
    }
    // Because id is written before each lookup, the name given in the message is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
