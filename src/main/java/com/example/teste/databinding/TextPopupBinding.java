/*
 * Exposes the text_popup layout's LinearLayout root and its EditText txtCB. The inflate overloads
 * create the views and delegate to bind, which locates txtCB by ID and throws if it is absent, so
 * a returned binding always holds a non-null field.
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

public final class TextPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtCB;

  private TextPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText txtCB) {
    this.rootView = rootView;
    this.txtCB = txtCB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root correct layout params. Attaching is left to
    // the addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.text_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtCB;
      EditText txtCB = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the labelled block. The throw after it then reports txtCB's resource
      // name.
      if (txtCB == null) {
        break missingId;
      }

      return new TextPopupBinding((LinearLayout) rootView, txtCB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
