/*
 * Binds the popup_observacoes layout, whose root is cast to LinearLayout and whose single EditText
 * is exposed as a field. The no-parent inflate delegates to the three-argument overload, which
 * inflates, optionally attaches, then hands the root to bind for the ID lookup.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupObservacoesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtObservacoes;

  private PopupObservacoesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText txtObservacoes) {
    this.rootView = rootView;
    this.txtObservacoes = txtObservacoes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupObservacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupObservacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent would fail at addView, so callers without a
    // parent should use the one-argument overload.
    View root = inflater.inflate(R.layout.popup_observacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupObservacoesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtObservacoes;
      EditText txtObservacoes = ViewBindings.findChildViewById(rootView, id);
      // A null lookup result means the layout lacks this ID, so control jumps to the error path
      // below.
      if (txtObservacoes == null) {
        break missingId;
      }

      return new PopupObservacoesBinding((LinearLayout) rootView, txtObservacoes);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
