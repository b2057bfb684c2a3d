/*
 * Binds one row of linha_classificacoes, a LinearLayout root that is also exposed as
 * linhaClassificacoes, with two text views. inflate creates the row, adds it to a parent if asked,
 * and passes it to bind. bind casts the root, then checks txtArmazem and txtQt, and fails on the
 * first absent one with its resource name.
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

public final class LinhaClassificacoesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout linhaClassificacoes;

  @NonNull
  public final TextView txtArmazem;

  @NonNull
  public final TextView txtQt;

  /**
   * Private, so instances exist only after bind has found both text views.
   */
  private LinhaClassificacoesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linhaClassificacoes, @NonNull TextView txtArmazem,
      @NonNull TextView txtQt) {
    this.rootView = rootView;
    this.linhaClassificacoes = linhaClassificacoes;
    this.txtArmazem = txtArmazem;
    this.txtQt = txtQt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaClassificacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaClassificacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row is returned; a parent, when given, only shapes its
    // layout params before the addView below.
    View root = inflater.inflate(R.layout.linha_classificacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaClassificacoesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of the wrong type fails with
      // ClassCastException before either id is checked.
      LinearLayout linhaClassificacoes = (LinearLayout) rootView;

      // txtArmazem is checked before txtQt, so when both are missing only txtArmazem is named.
      id = R.id.txtArmazem;
      TextView txtArmazem = ViewBindings.findChildViewById(rootView, id);
      if (txtArmazem == null) {
        break missingId;
      }

      id = R.id.txtQt;
      TextView txtQt = ViewBindings.findChildViewById(rootView, id);
      if (txtQt == null) {
        break missingId;
      }

      // rootView and linhaClassificacoes are the same view, passed in twice.
      return new LinhaClassificacoesBinding((LinearLayout) rootView, linhaClassificacoes,
          txtArmazem, txtQt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
