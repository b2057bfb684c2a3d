/*
 * Gives typed access to the thirteen named views of the activity_separa_encomenda layout, whose
 * root must be a ConstraintLayout. Callers either inflate the layout through an inflate overload
 * or pass an already inflated tree to bind. Both routes end in bind, which looks up each id in a
 * fixed order and builds the holder only when every one is found. The first id not found stops the
 * lookups and is reported by its resource name in a NullPointerException. Once built, the holder
 * only hands out the views it was given and keeps no other state.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class ActivitySeparaEncomendaBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field here is non-null after construction, because bind calls the constructor
   * only once every lookup has returned a view.
   */
  @NonNull
  public final TextView armazem;

  @NonNull
  public final ImageButton btnLinhas;

  @NonNull
  public final ImageButton btnObservacoes;

  @NonNull
  public final ImageButton btnTerminar;

  @NonNull
  public final TextView cliente;

  @NonNull
  public final RecyclerView listaCompras;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TableLayout tabela;

  @NonNull
  public final TableRow tabelaR1;

  @NonNull
  public final EditText txtCodigoBarras;

  @NonNull
  public final TextView txtDescricaoSeparaEnc;

  @NonNull
  public final TextView txtMarca;

  @NonNull
  public final TextView txtReferencia;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * arguments follow the field order.
   */
  private ActivitySeparaEncomendaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView armazem, @NonNull ImageButton btnLinhas,
      @NonNull ImageButton btnObservacoes, @NonNull ImageButton btnTerminar,
      @NonNull TextView cliente, @NonNull RecyclerView listaCompras, @NonNull ImageView logo,
      @NonNull TableLayout tabela, @NonNull TableRow tabelaR1, @NonNull EditText txtCodigoBarras,
      @NonNull TextView txtDescricaoSeparaEnc, @NonNull TextView txtMarca,
      @NonNull TextView txtReferencia) {
    this.rootView = rootView;
    this.armazem = armazem;
    this.btnLinhas = btnLinhas;
    this.btnObservacoes = btnObservacoes;
    this.btnTerminar = btnTerminar;
    this.cliente = cliente;
    this.listaCompras = listaCompras;
    this.logo = logo;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
    this.txtCodigoBarras = txtCodigoBarras;
    this.txtDescricaoSeparaEnc = txtDescricaoSeparaEnc;
    this.txtMarca = txtMarca;
    this.txtReferencia = txtReferencia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeparaEncomendaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeparaEncomendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout root itself rather than
    // the parent; the parent still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_separa_encomenda, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the caller must then pass a non-null parent.
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as one supplied from outside.
    return bind(root);
  }

  /**
   * Example: if btnTerminar is absent, id still holds R.id.btnTerminar when the block is left, so
   * the message names that resource, and cliente and all later ids are never looked up.
   */
  @NonNull
  public static ActivitySeparaEncomendaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      id = R.id.armazem;
      TextView armazem = ViewBindings.findChildViewById(rootView, id);
      if (armazem == null) {
        break missingId;
      }

      id = R.id.btnLinhas;
      ImageButton btnLinhas = ViewBindings.findChildViewById(rootView, id);
      if (btnLinhas == null) {
        break missingId;
      }

      id = R.id.btnObservacoes;
      ImageButton btnObservacoes = ViewBindings.findChildViewById(rootView, id);
      if (btnObservacoes == null) {
        break missingId;
      }

      id = R.id.btnTerminar;
      ImageButton btnTerminar = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminar == null) {
        break missingId;
      }

      id = R.id.cliente;
      TextView cliente = ViewBindings.findChildViewById(rootView, id);
      if (cliente == null) {
        break missingId;
      }

      id = R.id.listaCompras;
      RecyclerView listaCompras = ViewBindings.findChildViewById(rootView, id);
      if (listaCompras == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tabela;
      TableLayout tabela = ViewBindings.findChildViewById(rootView, id);
      if (tabela == null) {
        break missingId;
      }

      // The field tabelaR1 is bound to the resource id tabela_r1.
      id = R.id.tabela_r1;
      TableRow tabelaR1 = ViewBindings.findChildViewById(rootView, id);
      if (tabelaR1 == null) {
        break missingId;
      }

      id = R.id.txtCodigoBarras;
      EditText txtCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (txtCodigoBarras == null) {
        break missingId;
      }

      id = R.id.txtDescricaoSeparaEnc;
      TextView txtDescricaoSeparaEnc = ViewBindings.findChildViewById(rootView, id);
      if (txtDescricaoSeparaEnc == null) {
        break missingId;
      }

      id = R.id.txtMarca;
      TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      id = R.id.txtReferencia;
      TextView txtReferencia = ViewBindings.findChildViewById(rootView, id);
      if (txtReferencia == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all lookups, so a root of another type fails
      // here with ClassCastException and not with the missing-view error.
      return new ActivitySeparaEncomendaBinding((ConstraintLayout) rootView, armazem, btnLinhas,
          btnObservacoes, btnTerminar, cliente, listaCompras, logo, tabela, tabelaR1,
          txtCodigoBarras, txtDescricaoSeparaEnc, txtMarca, txtReferencia);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
