/*
 * Holds the popup_quantidade layout's LinearLayout root and its EditText txtQT. Callers get an
 * instance from inflate, which always routes through bind, or call bind directly on an already
 * inflated view. Either way, a layout missing txtQT produces a NullPointerException instead of a
 * binding with a null field.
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

public final class PopupQuantidadeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText txtQT;

  private PopupQuantidadeBinding(@NonNull LinearLayout rootView, @NonNull EditText txtQT) {
    this.rootView = rootView;
    this.txtQT = txtQT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQuantidadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQuantidadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding it as a child is a separate step so
    // that the false flag keeps inflate returning the layout's own root.
    View root = inflater.inflate(R.layout.popup_quantidade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQuantidadeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is assigned before each lookup, so after a break it names exactly the view
    // that failed.
    missingId: {
      id = R.id.txtQT;
      EditText txtQT = ViewBindings.findChildViewById(rootView, id);
      if (txtQT == null) {
        break missingId;
      }

      return new PopupQuantidadeBinding((LinearLayout) rootView, txtQT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
