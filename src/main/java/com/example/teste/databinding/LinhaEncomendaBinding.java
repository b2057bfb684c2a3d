/*
 * Wraps one inflated linha_encomenda layout and holds typed references to its root
 * ConstraintLayout, the LinearLayout linha1 and eight TextViews. Both inflate overloads end in
 * bind, which finds each child by id and then calls the private constructor, so every instance has
 * all its fields resolved. bind checks the views in a fixed order and stops at the first missing
 * id. It reports that id by name in a NullPointerException instead of returning a partial binding.
 * The root is stored twice, as rootView for getRoot and as the public linhaEncomenda.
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
 * Only bind can build an instance because the constructor is private, and every field is final, so
 * the references never change after binding.
 */
public final class LinhaEncomendaBinding implements ViewBinding {
  /**
   * This is the same object as linhaEncomenda and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linha1;

  @NonNull
  public final ConstraintLayout linhaEncomenda;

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

  private LinhaEncomendaBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linha1,
      @NonNull ConstraintLayout linhaEncomenda, @NonNull TextView txtCn,
      @NonNull TextView txtDescricao, @NonNull TextView txtLoc, @NonNull TextView txtMarca,
      @NonNull TextView txtQt, @NonNull TextView txtRef, @NonNull TextView txtRef2,
      @NonNull TextView txtStock) {
    this.rootView = rootView;
    this.linha1 = linha1;
    this.linhaEncomenda = linhaEncomenda;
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

  /**
   * Passes a null parent, so the inflater has no container to build layout params from. The root's
   * own layout_ attributes are then not applied.
   */
  @NonNull
  public static LinhaEncomendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaEncomendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, and false keeps the inflater from
    // attaching. The addView below attaches when asked, so a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.linha_encomenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaEncomendaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in this order and the first null one ends the block. If both linha1 and txtCn_
    // are missing, only linha1 is reported.
    missingId: {
      id = R.id.linha1;
      LinearLayout linha1 = ViewBindings.findChildViewById(rootView, id);
      if (linha1 == null) {
        break missingId;
      }

      // This cast runs only after linha1 has been found. A root that is not a ConstraintLayout
      // therefore throws a ClassCastException here rather than the missing-view error.
      ConstraintLayout linhaEncomenda = (ConstraintLayout) rootView;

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

      return new LinhaEncomendaBinding((ConstraintLayout) rootView, linha1, linhaEncomenda, txtCn,
          txtDescricao, txtLoc, txtMarca, txtQt, txtRef, txtRef2, txtStock);
    }
    // id still holds the last id that was tried, so a missing txtStock_ turns into a message
    // ending in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
