/*
 * Provides typed access to the popup_spinner layout: a LinearLayout root and the Spinner
 * spinnerClassificacoes. A binding comes from inflate, which creates the views and forwards them
 * to bind, or from calling bind on an existing root. bind throws if the Spinner ID is not in the
 * tree.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerClassificacoes;

  private PopupSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinnerClassificacoes) {
    this.rootView = rootView;
    this.spinnerClassificacoes = spinnerClassificacoes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root rather than the parent. That keeps the
    // return value valid input for bind, which casts it to LinearLayout.
    View root = inflater.inflate(R.layout.popup_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // When the Spinner is missing, control exits the block, skipping the constructor, and id
    // carries spinnerClassificacoes into the message.
    missingId: {
      id = R.id.spinnerClassificacoes;
      Spinner spinnerClassificacoes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerClassificacoes == null) {
        break missingId;
      }

      return new PopupSpinnerBinding((LinearLayout) rootView, spinnerClassificacoes);
    }
    // The resource name, rather than the raw int, makes the thrown message identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
