/*
 * Binds one linha_lista_faturas layout with a LinearLayout root and three TextViews, using the
 * same ids as the encomendas list row: txtCliente_, txtNR_ and txtTipo_. inflate always ends in
 * bind, which either returns a full binding or throws a NullPointerException naming the first
 * missing id. The public root field is named linhaListaEncomendas here, and it holds the
 * linha_lista_faturas root that getRoot also returns.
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
 * The private constructor means instances come only from bind, with all fields set once.
 */
public final class LinhaListaFaturasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this is the root of linha_lista_faturas and the same object as rootView.
   */
  @NonNull
  public final LinearLayout linhaListaEncomendas;

  @NonNull
  public final TextView txtCliente;

  @NonNull
  public final TextView txtNR;

  @NonNull
  public final TextView txtTipo;

  private LinhaListaFaturasBinding(@NonNull LinearLayout rootView,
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
  public static LinhaListaFaturasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaListaFaturasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params. Attachment is left to addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.linha_lista_faturas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaListaFaturasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type throws a ClassCastException
      // first.
      LinearLayout linhaListaEncomendas = (LinearLayout) rootView;

      // Children are searched in the order txtCliente_, txtNR_, txtTipo_, and the first null
      // result ends the block.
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

      return new LinhaListaFaturasBinding((LinearLayout) rootView, linhaListaEncomendas, txtCliente,
          txtNR, txtTipo);
    }
    // The id of the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
