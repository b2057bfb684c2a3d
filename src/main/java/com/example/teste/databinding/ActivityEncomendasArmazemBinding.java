/*
 * Binds the activity_encomendas_armazem layout to typed, final references: its root
 * ConstraintLayout and twenty child views. Callers reach the widgets through these fields instead
 * of looking up ids repeatedly. Both inflate methods end in bind, and bind can also be handed a
 * view that is already inflated. bind either returns an instance with every field filled or
 * throws, so a binding object never holds a null field. Only bind creates instances, through the
 * private constructor.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityEncomendasArmazemBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot; all the public child fields below refer to views
   * found under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView armazem;

  @NonNull
  public final ImageButton btnTerminar;

  @NonNull
  public final ImageButton btnTrocar;

  @NonNull
  public final ConstraintLayout linha;

  @NonNull
  public final LinearLayout linhaPesquisa;

  @NonNull
  public final RecyclerView listaEncomendasArmazem;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TableLayout tabela;

  /**
   * Filled from the id tabela_r1, so search the layout for that spelling rather than tabelaR1.
   */
  @NonNull
  public final TableRow tabelaR1;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final EditText txtCB;

  @NonNull
  public final EditText txtCodigoBarras;

  @NonNull
  public final TextView txtDescricao;

  /**
   * This is the only input typed as AutoCompleteTextView; the other input fields are plain
   * EditText.
   */
  @NonNull
  public final AutoCompleteTextView txtFamilia;

  @NonNull
  public final TextView txtMarca;

  @NonNull
  public final EditText txtPesquisa;

  @NonNull
  public final EditText txtPesquisaDes;

  @NonNull
  public final EditText txtPesquisaMarca;

  @NonNull
  public final EditText txtPesquisaRef;

  @NonNull
  public final TextView txtReferencia;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null; no
   * field is reassigned after this.
   */
  private ActivityEncomendasArmazemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView armazem, @NonNull ImageButton btnTerminar, @NonNull ImageButton btnTrocar,
      @NonNull ConstraintLayout linha, @NonNull LinearLayout linhaPesquisa,
      @NonNull RecyclerView listaEncomendasArmazem, @NonNull ImageView logo,
      @NonNull TableLayout tabela, @NonNull TableRow tabelaR1, @NonNull TextView textView5,
      @NonNull EditText txtCB, @NonNull EditText txtCodigoBarras, @NonNull TextView txtDescricao,
      @NonNull AutoCompleteTextView txtFamilia, @NonNull TextView txtMarca,
      @NonNull EditText txtPesquisa, @NonNull EditText txtPesquisaDes,
      @NonNull EditText txtPesquisaMarca, @NonNull EditText txtPesquisaRef,
      @NonNull TextView txtReferencia) {
    this.rootView = rootView;
    this.armazem = armazem;
    this.btnTerminar = btnTerminar;
    this.btnTrocar = btnTrocar;
    this.linha = linha;
    this.linhaPesquisa = linhaPesquisa;
    this.listaEncomendasArmazem = listaEncomendasArmazem;
    this.logo = logo;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
    this.textView5 = textView5;
    this.txtCB = txtCB;
    this.txtCodigoBarras = txtCodigoBarras;
    this.txtDescricao = txtDescricao;
    this.txtFamilia = txtFamilia;
    this.txtMarca = txtMarca;
    this.txtPesquisa = txtPesquisa;
    this.txtPesquisaDes = txtPesquisaDes;
    this.txtPesquisaMarca = txtPesquisaMarca;
    this.txtPesquisaRef = txtPesquisaRef;
    this.txtReferencia = txtReferencia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root view gets no layout params from a container and is
   * not added to one.
   */
  @NonNull
  public static ActivityEncomendasArmazemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null and only informs the inflater.
   */
  @NonNull
  public static ActivityEncomendasArmazemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout root; attaching, when requested, is left to the addView below.
    View root = inflater.inflate(R.layout.activity_encomendas_armazem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the twenty ids under rootView in the order written and stops at the first one with no
   * view, so when several are missing only the earliest is named. For example, if txtCB were
   * absent, the ten lookups before it succeed, id is left at R.id.txtCB, and that id is the one
   * reported.
   */
  @NonNull
  public static ActivityEncomendasArmazemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.armazem;
      TextView armazem = ViewBindings.findChildViewById(rootView, id);
      if (armazem == null) {
        break missingId;
      }

      id = R.id.btnTerminar;
      ImageButton btnTerminar = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminar == null) {
        break missingId;
      }

      id = R.id.btnTrocar;
      ImageButton btnTrocar = ViewBindings.findChildViewById(rootView, id);
      if (btnTrocar == null) {
        break missingId;
      }

      id = R.id.linha;
      ConstraintLayout linha = ViewBindings.findChildViewById(rootView, id);
      if (linha == null) {
        break missingId;
      }

      id = R.id.linhaPesquisa;
      LinearLayout linhaPesquisa = ViewBindings.findChildViewById(rootView, id);
      if (linhaPesquisa == null) {
        break missingId;
      }

      id = R.id.listaEncomendasArmazem;
      RecyclerView listaEncomendasArmazem = ViewBindings.findChildViewById(rootView, id);
      if (listaEncomendasArmazem == null) {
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

      id = R.id.tabela_r1;
      TableRow tabelaR1 = ViewBindings.findChildViewById(rootView, id);
      if (tabelaR1 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtCB;
      EditText txtCB = ViewBindings.findChildViewById(rootView, id);
      if (txtCB == null) {
        break missingId;
      }

      id = R.id.txtCodigoBarras;
      EditText txtCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (txtCodigoBarras == null) {
        break missingId;
      }

      id = R.id.txtDescricao;
      TextView txtDescricao = ViewBindings.findChildViewById(rootView, id);
      if (txtDescricao == null) {
        break missingId;
      }

      id = R.id.txtFamilia;
      AutoCompleteTextView txtFamilia = ViewBindings.findChildViewById(rootView, id);
      if (txtFamilia == null) {
        break missingId;
      }

      id = R.id.txtMarca;
      TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      id = R.id.txtPesquisa;
      EditText txtPesquisa = ViewBindings.findChildViewById(rootView, id);
      if (txtPesquisa == null) {
        break missingId;
      }

      id = R.id.txtPesquisaDes;
      EditText txtPesquisaDes = ViewBindings.findChildViewById(rootView, id);
      if (txtPesquisaDes == null) {
        break missingId;
      }

      id = R.id.txtPesquisaMarca;
      EditText txtPesquisaMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtPesquisaMarca == null) {
        break missingId;
      }

      id = R.id.txtPesquisaRef;
      EditText txtPesquisaRef = ViewBindings.findChildViewById(rootView, id);
      if (txtPesquisaRef == null) {
        break missingId;
      }

      id = R.id.txtReferencia;
      TextView txtReferencia = ViewBindings.findChildViewById(rootView, id);
      if (txtReferencia == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityEncomendasArmazemBinding((ConstraintLayout) rootView, armazem, btnTerminar,
          btnTrocar, linha, linhaPesquisa, listaEncomendasArmazem, logo, tabela, tabelaR1, textView5,
          txtCB, txtCodigoBarras, txtDescricao, txtFamilia, txtMarca, txtPesquisa, txtPesquisaDes,
          txtPesquisaMarca, txtPesquisaRef, txtReferencia);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what keeps every public field of a returned
    // binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
