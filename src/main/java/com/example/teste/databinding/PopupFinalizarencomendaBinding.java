/*
 * Binds the popup_finalizarencomenda layout to typed fields: three Spinner inputs, one EditText
 * and four TextView labels. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds each of the eight children by id in field order and constructs the object only
 * when all are present. If any is absent, it throws a NullPointerException naming the first
 * missing id. The resulting fields are final, so one instance always refers to the same views, and
 * getRoot returns the enclosing LinearLayout.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupFinalizarencomendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the three Spinner fields receives an adapter in this class, so their choices must be
   * supplied by the caller before a selection can be read.
   */
  @NonNull
  public final Spinner cargaFinalizarEncomenda;

  @NonNull
  public final Spinner descargaFinalizarEncomenda;

  @NonNull
  public final Spinner expedicaoFinalizarEncomenda;

  /**
   * The only free-text input among the bound views; the other inputs are the three Spinners.
   */
  @NonNull
  public final EditText requisicaoFinalizarEncomenda;

  @NonNull
  public final TextView txtCarga;

  @NonNull
  public final TextView txtDescarga;

  @NonNull
  public final TextView txtExpedicao;

  /**
   * A separate TextView from txtExpedicao with its own required id; both must exist in the layout.
   */
  @NonNull
  public final TextView txtExpedicao3;

  /**
   * Private, so instances come only from bind after all eight children have been found.
   */
  private PopupFinalizarencomendaBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner cargaFinalizarEncomenda, @NonNull Spinner descargaFinalizarEncomenda,
      @NonNull Spinner expedicaoFinalizarEncomenda,
      @NonNull EditText requisicaoFinalizarEncomenda, @NonNull TextView txtCarga,
      @NonNull TextView txtDescarga, @NonNull TextView txtExpedicao,
      @NonNull TextView txtExpedicao3) {
    this.rootView = rootView;
    this.cargaFinalizarEncomenda = cargaFinalizarEncomenda;
    this.descargaFinalizarEncomenda = descargaFinalizarEncomenda;
    this.expedicaoFinalizarEncomenda = expedicaoFinalizarEncomenda;
    this.requisicaoFinalizarEncomenda = requisicaoFinalizarEncomenda;
    this.txtCarga = txtCarga;
    this.txtDescarga = txtDescarga;
    this.txtExpedicao = txtExpedicao;
    this.txtExpedicao3 = txtExpedicao3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFinalizarencomendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFinalizarencomendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_finalizarencomenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFinalizarencomendaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. A layout missing both txtCarga and txtDescarga reports only
      // txtCarga, the earlier one.
      id = R.id.cargaFinalizarEncomenda;
      Spinner cargaFinalizarEncomenda = ViewBindings.findChildViewById(rootView, id);
      if (cargaFinalizarEncomenda == null) {
        break missingId;
      }

      id = R.id.descargaFinalizarEncomenda;
      Spinner descargaFinalizarEncomenda = ViewBindings.findChildViewById(rootView, id);
      if (descargaFinalizarEncomenda == null) {
        break missingId;
      }

      id = R.id.expedicaoFinalizarEncomenda;
      Spinner expedicaoFinalizarEncomenda = ViewBindings.findChildViewById(rootView, id);
      if (expedicaoFinalizarEncomenda == null) {
        break missingId;
      }

      id = R.id.requisicaoFinalizarEncomenda;
      // A view with this id that is not an EditText fails with ClassCastException at this
      // assignment instead of being reported as missing.
      EditText requisicaoFinalizarEncomenda = ViewBindings.findChildViewById(rootView, id);
      if (requisicaoFinalizarEncomenda == null) {
        break missingId;
      }

      id = R.id.txtCarga;
      TextView txtCarga = ViewBindings.findChildViewById(rootView, id);
      if (txtCarga == null) {
        break missingId;
      }

      id = R.id.txtDescarga;
      TextView txtDescarga = ViewBindings.findChildViewById(rootView, id);
      if (txtDescarga == null) {
        break missingId;
      }

      id = R.id.txtExpedicao;
      TextView txtExpedicao = ViewBindings.findChildViewById(rootView, id);
      if (txtExpedicao == null) {
        break missingId;
      }

      id = R.id.txtExpedicao3;
      TextView txtExpedicao3 = ViewBindings.findChildViewById(rootView, id);
      if (txtExpedicao3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Three arguments are Spinners and
      // four are TextViews, so their order must match the constructor exactly to avoid silent
      // swaps.
      return new PopupFinalizarencomendaBinding((LinearLayout) rootView, cargaFinalizarEncomenda,
          descargaFinalizarEncomenda, expedicaoFinalizarEncomenda, requisicaoFinalizarEncomenda,
          txtCarga, txtDescarga, txtExpedicao, txtExpedicao3);
    }
    // id holds the failed lookup, so the message names its resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
