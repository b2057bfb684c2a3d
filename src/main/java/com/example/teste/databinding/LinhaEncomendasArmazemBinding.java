/*
 * Wraps one inflated linha_encomendas_armazem layout with its root ConstraintLayout, the
 * LinearLayout linha1 and eight TextViews, using the same ids as the encomenda row (linha1, txtCn_
 * through txtStock_). inflate always delegates to bind, and bind returns a binding only once every
 * view is found. Otherwise it throws a NullPointerException naming the first id that is missing.
 * The root appears both as the private rootView, returned by getRoot, and as the public field
 * linhaEncomendasArmazem.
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

/**
 * The private constructor means instances come only from bind, with all ten view references fixed
 * and non-null.
 */
public final class LinhaEncomendasArmazemBinding implements ViewBinding {
  /**
   * This holds the same view as linhaEncomendasArmazem, and the ConstraintLayout type is what
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linha1;

  @NonNull
  public final ConstraintLayout linhaEncomendasArmazem;

  @NonNull
  public final TextView txtCn;

  @NonNull
  public final TextView txtDescricao;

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

  @NonNull
  public final TextView txtStock;

  private LinhaEncomendasArmazemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linha1, @NonNull ConstraintLayout linhaEncomendasArmazem,
      @NonNull TextView txtCn, @NonNull TextView txtDescricao, @NonNull TextView txtLoc,
      @NonNull TextView txtMarca, @NonNull TextView txtQt, @NonNull TextView txtRef,
      @NonNull TextView txtRef2, @NonNull TextView txtStock) {
    this.rootView = rootView;
    this.linha1 = linha1;
    this.linhaEncomendasArmazem = linhaEncomendasArmazem;
    this.txtCn = txtCn;
    this.txtDescricao = txtDescricao;
    this.txtLoc = txtLoc;
    this.txtMarca = txtMarca;
    this.txtQt = txtQt;
    this.txtRef = txtRef;
    this.txtRef2 = txtRef2;
    this.txtStock = txtStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaEncomendasArmazemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes cannot be turned into layout params, so the
    // caller must set them or attach it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaEncomendasArmazemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is never attached by the inflater. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.linha_encomendas_armazem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaEncomendasArmazemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup writes its id first, so on any break the id matches the view that failed. Checks
    // run from linha1 through txtStock_.
    missingId: {
      id = R.id.linha1;
      LinearLayout linha1 = ViewBindings.findChildViewById(rootView, id);
      if (linha1 == null) {
        break missingId;
      }

      // The root cast happens after linha1 is found. A wrongly typed root is therefore reported
      // only when linha1 exists, and as a ClassCastException.
      ConstraintLayout linhaEncomendasArmazem = (ConstraintLayout) rootView;

      id = R.id.txtCn_;
      TextView txtCn = ViewBindings.findChildViewById(rootView, id);
      if (txtCn == null) {
        break missingId;
      }

      id = R.id.txtDescricao_;
      TextView txtDescricao = ViewBindings.findChildViewById(rootView, id);
      if (txtDescricao == null) {
        break missingId;
      }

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

      id = R.id.txtStock_;
      TextView txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      return new LinhaEncomendasArmazemBinding((ConstraintLayout) rootView, linha1,
          linhaEncomendasArmazem, txtCn, txtDescricao, txtLoc, txtMarca, txtQt, txtRef, txtRef2,
          txtStock);
    }
    // getResourceName turns the int id back into its package:type/name form for the message. For
    // example, a missing txtQt_ is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
