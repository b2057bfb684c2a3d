/*
 * Binds one row of the linha_artigos layout: two image buttons and five text views inside a
 * LinearLayout root, which is also exposed as linhaArtigo. Both inflate overloads end in bind.
 * bind looks up btnCB_ and btnFoto_ first, then casts the root, then checks txtDes_, txtEstado_,
 * txtMarca_, txtPreco_ and txtRef_ in that order. The first id not found aborts with its resource
 * name; otherwise the holder just keeps the views.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class LinhaArtigosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCB;

  @NonNull
  public final ImageButton btnFoto;

  /**
   * The same object as rootView, bound by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout linhaArtigo;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtEstado;

  @NonNull
  public final TextView txtMarca;

  @NonNull
  public final TextView txtPreco;

  @NonNull
  public final TextView txtRef;

  /**
   * Private, so every instance comes from bind with all seven looked-up views present.
   */
  private LinhaArtigosBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCB,
      @NonNull ImageButton btnFoto, @NonNull LinearLayout linhaArtigo, @NonNull TextView txtDes,
      @NonNull TextView txtEstado, @NonNull TextView txtMarca, @NonNull TextView txtPreco,
      @NonNull TextView txtRef) {
    this.rootView = rootView;
    this.btnCB = btnCB;
    this.btnFoto = btnFoto;
    this.linhaArtigo = linhaArtigo;
    this.txtDes = txtDes;
    this.txtEstado = txtEstado;
    this.txtMarca = txtMarca;
    this.txtPreco = txtPreco;
    this.txtRef = txtRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinhaArtigosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinhaArtigosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row, not the parent, is returned; attaching happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.linha_artigos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinhaArtigosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      // The buttons are looked up first, so a missing btnCB_ is the one reported even when text
      // views are also missing.
      id = R.id.btnCB_;
      ImageButton btnCB = ViewBindings.findChildViewById(rootView, id);
      if (btnCB == null) {
        break missingId;
      }

      id = R.id.btnFoto_;
      ImageButton btnFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnFoto == null) {
        break missingId;
      }

      // The cast sits between the button and text lookups, so a root of the wrong type fails with
      // ClassCastException, but only after both buttons were found.
      LinearLayout linhaArtigo = (LinearLayout) rootView;

      // From here on the ids carry a trailing underscore that the Java fields drop, so txtDes is
      // found under txtDes_.
      id = R.id.txtDes_;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtEstado_;
      TextView txtEstado = ViewBindings.findChildViewById(rootView, id);
      if (txtEstado == null) {
        break missingId;
      }

      id = R.id.txtMarca_;
      TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      id = R.id.txtPreco_;
      TextView txtPreco = ViewBindings.findChildViewById(rootView, id);
      if (txtPreco == null) {
        break missingId;
      }

      id = R.id.txtRef_;
      TextView txtRef = ViewBindings.findChildViewById(rootView, id);
      if (txtRef == null) {
        break missingId;
      }

      // rootView and linhaArtigo are the same view, passed in twice.
      return new LinhaArtigosBinding((LinearLayout) rootView, btnCB, btnFoto, linhaArtigo, txtDes,
          txtEstado, txtMarca, txtPreco, txtRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
