/*
 * Binds one linha_etiquetas layout with a LinearLayout root and three TextViews, found by txtDes_,
 * txtQT_ and txtRef_. inflate delegates to bind, and bind returns a binding only when all three
 * are present. Otherwise it throws a NullPointerException naming the first missing id. getRoot and
 * linhaEtiquetas both refer to the root view.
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
 * The constructor is private, so a binding exists only once bind has found every view.
 */
public final class LinhaEtiquetasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linhaEtiquetas;

  @NonNull
  public final TextView txtDes;

  /**
   * This field uses the capitalized name txtQT, matching the id txtQT_, unlike the txtQt fields of
   * other rows.
   */
  @NonNull
  public final TextView txtQT;

  @NonNull
  public final TextView txtRef;

  private LinhaEtiquetasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linhaEtiquetas, @NonNull TextView txtDes, @NonNull TextView txtQT,
      @NonNull TextView txtRef) {
    this.rootView = rootView;
    this.linhaEtiquetas = linhaEtiquetas;
    this.txtDes = txtDes;
    this.txtQT = txtQT;
    this.txtRef = txtRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaEtiquetasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaEtiquetasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. When attachToParent is true, addView attaches the
    // view and requires parent to be non-null.
    View root = inflater.inflate(R.layout.linha_etiquetas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaEtiquetasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If the root is not a LinearLayout, this cast throws a ClassCastException before any
      // lookup.
      LinearLayout linhaEtiquetas = (LinearLayout) rootView;

      // Lookups run in the order txtDes_, txtQT_, txtRef_, and only the first failure is reported.
      id = R.id.txtDes_;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtQT_;
      TextView txtQT = ViewBindings.findChildViewById(rootView, id);
      if (txtQT == null) {
        break missingId;
      }

      id = R.id.txtRef_;
      TextView txtRef = ViewBindings.findChildViewById(rootView, id);
      if (txtRef == null) {
        break missingId;
      }

      return new LinhaEtiquetasBinding((LinearLayout) rootView, linhaEtiquetas, txtDes, txtQT,
          txtRef);
    }
    // This converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
