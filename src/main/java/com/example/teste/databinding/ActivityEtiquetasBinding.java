/*
 * Binds the activity_etiquetas layout to its root ConstraintLayout and seven child views, each
 * held in a final field. Both inflate methods inflate the layout and pass the root to bind. bind
 * resolves the ids in a fixed order and either returns a fully filled instance or throws, so no
 * field is ever null. Instances are created only by bind, through the private constructor.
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

public final class ActivityEtiquetasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView armazem;

  @NonNull
  public final ImageButton btnTerminar;

  @NonNull
  public final RecyclerView listaEtiquetas;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TableLayout tabela;

  /**
   * Filled from the id tabela_r1, not from an id spelled tabelaR1.
   */
  @NonNull
  public final TableRow tabelaR1;

  @NonNull
  public final EditText txtCB;

  private ActivityEtiquetasBinding(@NonNull ConstraintLayout rootView, @NonNull TextView armazem,
      @NonNull ImageButton btnTerminar, @NonNull RecyclerView listaEtiquetas,
      @NonNull ImageView logo, @NonNull TableLayout tabela, @NonNull TableRow tabelaR1,
      @NonNull EditText txtCB) {
    this.rootView = rootView;
    this.armazem = armazem;
    this.btnTerminar = btnTerminar;
    this.listaEtiquetas = listaEtiquetas;
    this.logo = logo;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
    this.txtCB = txtCB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityEtiquetasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because it is then used for addView.
   */
  @NonNull
  public static ActivityEtiquetasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater returns the layout root
    // itself, which bind needs; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_etiquetas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks armazem, btnTerminar, listaEtiquetas, logo, tabela, tabela_r1 and txtCB in that order.
   * The first id with no view under rootView ends the search and is the only one named in the
   * exception.
   */
  @NonNull
  public static ActivityEtiquetasBinding bind(@NonNull View rootView) {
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

      id = R.id.listaEtiquetas;
      RecyclerView listaEtiquetas = ViewBindings.findChildViewById(rootView, id);
      if (listaEtiquetas == null) {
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

      id = R.id.txtCB;
      EditText txtCB = ViewBindings.findChildViewById(rootView, id);
      if (txtCB == null) {
        break missingId;
      }

      // Reached only if all seven lookups found a view; the cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new ActivityEtiquetasBinding((ConstraintLayout) rootView, armazem, btnTerminar,
          listaEtiquetas, logo, tabela, tabelaR1, txtCB);
    }
    // Turns the id left in id into a resource name such as package:id/txtCB, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
