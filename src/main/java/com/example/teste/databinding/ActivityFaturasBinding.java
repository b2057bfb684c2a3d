/*
 * Binds the activity_faturas layout to its root ConstraintLayout and seven child views, each
 * stored in a final field. The inflate overloads inflate the layout and hand its root to bind.
 * bind looks up every id in a fixed order and returns a populated instance only when all are
 * found; otherwise it throws. The private constructor is reached only from bind, so each instance
 * holds non-null views from a single layout root.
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

public final class ActivityFaturasBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; every child field below was found under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id armazemFaturas, which differs from the armazem id used by other bindings in
   * this package.
   */
  @NonNull
  public final TextView armazemFaturas;

  @NonNull
  public final ImageButton btnTerminar;

  @NonNull
  public final RecyclerView listaFaturas;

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
  public final EditText txtCodigoBarras;

  private ActivityFaturasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView armazemFaturas, @NonNull ImageButton btnTerminar,
      @NonNull RecyclerView listaFaturas, @NonNull ImageView logo, @NonNull TableLayout tabela,
      @NonNull TableRow tabelaR1, @NonNull EditText txtCodigoBarras) {
    this.rootView = rootView;
    this.armazemFaturas = armazemFaturas;
    this.btnTerminar = btnTerminar;
    this.listaFaturas = listaFaturas;
    this.logo = logo;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
    this.txtCodigoBarras = txtCodigoBarras;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root has no parent and no container
   * layout params.
   */
  @NonNull
  public static ActivityFaturasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityFaturasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than parent; the addView
    // below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_faturas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves armazemFaturas, btnTerminar, listaFaturas, logo, tabela, tabela_r1 and
   * txtCodigoBarras in that order and stops at the first one that is absent. For example, if both
   * logo and txtCodigoBarras were missing, id would be left at R.id.logo and only logo would be
   * reported.
   */
  @NonNull
  public static ActivityFaturasBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.armazemFaturas;
      TextView armazemFaturas = ViewBindings.findChildViewById(rootView, id);
      if (armazemFaturas == null) {
        break missingId;
      }

      id = R.id.btnTerminar;
      ImageButton btnTerminar = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminar == null) {
        break missingId;
      }

      id = R.id.listaFaturas;
      RecyclerView listaFaturas = ViewBindings.findChildViewById(rootView, id);
      if (listaFaturas == null) {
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

      id = R.id.txtCodigoBarras;
      EditText txtCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (txtCodigoBarras == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityFaturasBinding((ConstraintLayout) rootView, armazemFaturas, btnTerminar,
          listaFaturas, logo, tabela, tabelaR1, txtCodigoBarras);
    }
    // Maps the failing id to a resource name of the form package:id/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
