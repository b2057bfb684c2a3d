/*
 * Inflates or binds the popup_localizacoes layout and holds its LinearLayout root along with its
 * one AutoCompleteTextView. Both inflate overloads finish in bind, which looks the child up by ID
 * and either builds the binding or throws with the missing ID's resource name.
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

public final class PopupLocalizacoesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView txtLocalizacoes;

  private PopupLocalizacoesBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView txtLocalizacoes) {
    this.rootView = rootView;
    this.txtLocalizacoes = txtLocalizacoes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLocalizacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLocalizacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params to the root without attaching
    // it. Attaching happens just below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_localizacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLocalizacoesBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.txtLocalizacoes;
      AutoCompleteTextView txtLocalizacoes = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalizacoes == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new PopupLocalizacoesBinding((LinearLayout) rootView, txtLocalizacoes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
