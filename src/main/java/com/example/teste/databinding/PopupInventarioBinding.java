/*
 * Binds the popup_inventario layout to three TextViews and one EditText. inflate builds the tree
 * and passes it to bind, which looks up each id in order and returns a new instance only when all
 * four are found. Otherwise it throws naming the first missing id. getRoot returns the
 * LinearLayout root.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupInventarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtMarca;

  /**
   * The only editable view in this binding; txtDes, txtMarca and txtRef are plain TextViews.
   */
  @NonNull
  public final EditText txtQT;

  @NonNull
  public final TextView txtRef;

  private PopupInventarioBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDes,
      @NonNull TextView txtMarca, @NonNull EditText txtQT, @NonNull TextView txtRef) {
    this.rootView = rootView;
    this.txtDes = txtDes;
    this.txtMarca = txtMarca;
    this.txtQT = txtQT;
    this.txtRef = txtRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. If attachToParent is true, addView attaches the
    // root below and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.popup_inventario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInventarioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow field order, so with txtMarca and txtRef both absent, only txtMarca is
      // reported.
      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtMarca;
      TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      id = R.id.txtQT;
      EditText txtQT = ViewBindings.findChildViewById(rootView, id);
      if (txtQT == null) {
        break missingId;
      }

      id = R.id.txtRef;
      TextView txtRef = ViewBindings.findChildViewById(rootView, id);
      if (txtRef == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PopupInventarioBinding((LinearLayout) rootView, txtDes, txtMarca, txtQT, txtRef);
    }
    // id still holds the lookup that failed, giving its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
