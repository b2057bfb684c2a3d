/*
 * Binds one linha_faturas layout with a ConstraintLayout root, the LinearLayout linha1 and four
 * TextViews: txtCn_, txtMarca_, txtQt_ and txtRef_. Unlike the encomenda rows, it has no
 * description, location, second reference or stock views. inflate ends in bind, which finds each
 * child in order and either builds the binding or throws a NullPointerException naming the first
 * missing id. The root is exposed both through getRoot and as linhaFatura.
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
 * Instances are built only by bind through the private constructor, so all fields are non-null.
 */
public final class LinhaFaturasBinding implements ViewBinding {
  /**
   * This is the same object as linhaFatura.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linha1;

  @NonNull
  public final ConstraintLayout linhaFatura;

  @NonNull
  public final TextView txtCn;

  @NonNull
  public final TextView txtMarca;

  @NonNull
  public final TextView txtQt;

  @NonNull
  public final TextView txtRef;

  private LinhaFaturasBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linha1,
      @NonNull ConstraintLayout linhaFatura, @NonNull TextView txtCn, @NonNull TextView txtMarca,
      @NonNull TextView txtQt, @NonNull TextView txtRef) {
    this.rootView = rootView;
    this.linha1 = linha1;
    this.linhaFatura = linhaFatura;
    this.txtCn = txtCn;
    this.txtMarca = txtMarca;
    this.txtQt = txtQt;
    this.txtRef = txtRef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaFaturasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaFaturasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the view the parent's layout params without attaching it.
    // The attachment happens in addView, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.linha_faturas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaFaturasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // linha1 is checked first, then the root is cast, then txtCn_, txtMarca_, txtQt_ and txtRef_
    // in turn.
    missingId: {
      id = R.id.linha1;
      LinearLayout linha1 = ViewBindings.findChildViewById(rootView, id);
      if (linha1 == null) {
        break missingId;
      }

      // This cast is reached only when linha1 exists, and a non-ConstraintLayout root throws a
      // ClassCastException here.
      ConstraintLayout linhaFatura = (ConstraintLayout) rootView;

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

      return new LinhaFaturasBinding((ConstraintLayout) rootView, linha1, linhaFatura, txtCn,
          txtMarca, txtQt, txtRef);
    }
    // The exception names the id that was last tried. For example, if only txtRef_ is absent, the
    // message ends in txtRef_'s resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
