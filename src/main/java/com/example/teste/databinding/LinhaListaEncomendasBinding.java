/*
 * Binds one linha_lista_encomendas layout with a LinearLayout root and three TextViews found by
 * txtCliente_, txtNR_ and txtTipo_. inflate delegates to bind, and bind returns a binding only
 * when every view is present. Otherwise it throws a NullPointerException naming the first missing
 * id. The root is held as rootView for getRoot and as the public linhaListaEncomendas.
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
 * Only bind constructs instances, so each of the five view fields is non-null and fixed.
 */
public final class LinhaListaEncomendasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linhaListaEncomendas;

  @NonNull
  public final TextView txtCliente;

  @NonNull
  public final TextView txtNR;

  @NonNull
  public final TextView txtTipo;

  private LinhaListaEncomendasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linhaListaEncomendas, @NonNull TextView txtCliente,
      @NonNull TextView txtNR, @NonNull TextView txtTipo) {
    this.rootView = rootView;
    this.linhaListaEncomendas = linhaListaEncomendas;
    this.txtCliente = txtCliente;
    this.txtNR = txtNR;
    this.txtTipo = txtTipo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaListaEncomendasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params derived from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaListaEncomendasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.linha_lista_encomendas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaListaEncomendasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws a ClassCastException here, before the children
      // are searched.
      LinearLayout linhaListaEncomendas = (LinearLayout) rootView;

      // The order is txtCliente_, txtNR_, txtTipo_, and only the first missing view is reported.
      id = R.id.txtCliente_;
      TextView txtCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtCliente == null) {
        break missingId;
      }

      id = R.id.txtNR_;
      TextView txtNR = ViewBindings.findChildViewById(rootView, id);
      if (txtNR == null) {
        break missingId;
      }

      id = R.id.txtTipo_;
      TextView txtTipo = ViewBindings.findChildViewById(rootView, id);
      if (txtTipo == null) {
        break missingId;
      }

      return new LinhaListaEncomendasBinding((LinearLayout) rootView, linhaListaEncomendas,
          txtCliente, txtNR, txtTipo);
    }
    // For example, if txtTipo_ is absent, id still holds it and the message ends in its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
