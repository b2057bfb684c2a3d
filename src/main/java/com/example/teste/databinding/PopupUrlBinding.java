/*
 * Wraps the popup_url layout, exposing its LinearLayout root through getRoot and its EditText as
 * txtURL. inflate builds the view tree and passes it through bind. bind is the only path that
 * constructs the object, since the constructor is private.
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

public final class PopupUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtURL;

  private PopupUrlBinding(@NonNull LinearLayout rootView, @NonNull EditText txtURL) {
    this.rootView = rootView;
    this.txtURL = txtURL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but left unattached. It is added below
    // only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUrlBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here so the shared throw below can build its message from id.
    missingId: {
      id = R.id.txtURL;
      EditText txtURL = ViewBindings.findChildViewById(rootView, id);
      if (txtURL == null) {
        break missingId;
      }

      return new PopupUrlBinding((LinearLayout) rootView, txtURL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
