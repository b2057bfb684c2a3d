/*
 * Holds typed references into the popup_cliente layout so callers reach its AutoCompleteTextView
 * without repeated id lookups. Both inflate overloads build the view tree and pass it to bind,
 * which checks the required child and then calls the private constructor. getRoot hands back the
 * top LinearLayout.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupClienteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView txtCliente;

  private PopupClienteBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView txtCliente) {
    this.rootView = rootView;
    this.txtCliente = txtCliente;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it while attachment
    // waits for the check below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClienteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txtCliente;
      AutoCompleteTextView txtCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtCliente == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PopupClienteBinding((LinearLayout) rootView, txtCliente);
    }
    // id still holds the lookup that failed, so the message names that entry, such as one ending
    // in id/txtCliente.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
