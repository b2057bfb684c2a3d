/*
 * Binds the popup_linhastexto layout, whose root is a RelativeLayout, to its single RecyclerView.
 * inflate builds the tree and passes the root to bind, which returns an instance only if that
 * child is found and otherwise throws naming the missing id.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupLinhastextoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RecyclerView is only located here; the caller must attach an adapter and a layout manager
   * before it can display lines.
   */
  @NonNull
  public final RecyclerView recyclerViewLinhas;

  private PopupLinhastextoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewLinhas) {
    this.rootView = rootView;
    this.recyclerViewLinhas = recyclerViewLinhas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLinhastextoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLinhastextoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView below, which fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_linhastexto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLinhastextoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerViewLinhas;
      RecyclerView recyclerViewLinhas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinhas == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PopupLinhastextoBinding((RelativeLayout) rootView, recyclerViewLinhas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
