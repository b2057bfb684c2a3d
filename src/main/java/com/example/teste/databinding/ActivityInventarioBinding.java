/*
 * Binds the activity_inventario layout to its root ConstraintLayout and six child views held in
 * final fields. Inflating through either inflate overload ends in bind. bind resolves each id in a
 * fixed order and either returns a complete instance or throws, so callers never see a null field.
 * Instances come only from bind, through the private constructor.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityInventarioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView armazem;

  @NonNull
  public final RecyclerView listaArtigos;

  @NonNull
  public final ImageView logo;

  /**
   * The table here is bound from the id tabelaHeader, not from an id named tabela as in the other
   * bindings of this package.
   */
  @NonNull
  public final TableLayout tabelaHeader;

  /**
   * Filled from the id tabela_r1, not from an id spelled tabelaR1.
   */
  @NonNull
  public final TableRow tabelaR1;

  @NonNull
  public final EditText txtCB;

  private ActivityInventarioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView armazem,
      @NonNull RecyclerView listaArtigos, @NonNull ImageView logo,
      @NonNull TableLayout tabelaHeader, @NonNull TableRow tabelaR1, @NonNull EditText txtCB) {
    this.rootView = rootView;
    this.armazem = armazem;
    this.listaArtigos = listaArtigos;
    this.logo = logo;
    this.tabelaHeader = tabelaHeader;
    this.tabelaR1 = tabelaR1;
    this.txtCB = txtCB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ActivityInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static ActivityInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root itself; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_inventario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks armazem, listaArtigos, logo, tabelaHeader, tabela_r1 and txtCB in that order. The first
   * one with no view under rootView ends the checks, and its id is the one reported.
   */
  @NonNull
  public static ActivityInventarioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.armazem;
      TextView armazem = ViewBindings.findChildViewById(rootView, id);
      if (armazem == null) {
        break missingId;
      }

      id = R.id.listaArtigos;
      RecyclerView listaArtigos = ViewBindings.findChildViewById(rootView, id);
      if (listaArtigos == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tabelaHeader;
      TableLayout tabelaHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabelaHeader == null) {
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

      // Reached only once all six lookups have found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityInventarioBinding((ConstraintLayout) rootView, armazem, listaArtigos, logo,
          tabelaHeader, tabelaR1, txtCB);
    }
    // Converts the id left in id into its resource name, such as package:id/txtCB, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
