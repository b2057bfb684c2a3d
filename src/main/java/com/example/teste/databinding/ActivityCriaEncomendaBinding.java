/*
 * Wraps the activity_cria_encomenda layout so callers get its ten views as typed, non-null fields.
 * Both inflate overloads inflate the layout and pass the root to bind. bind searches the
 * descendants of the root for each id in a fixed order and builds the binding only when all ten
 * are found. If one is missing, it throws a NullPointerException naming the first such id, so a
 * returned binding never holds a null view.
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

/**
 * Final with a private constructor; instances exist only after bind has found every view.
 */
public final class ActivityCriaEncomendaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView armazem;

  @NonNull
  public final ImageButton btnEliminar;

  @NonNull
  public final ImageButton btnTerminar;

  @NonNull
  public final RecyclerView listaNovaEncomenda;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TableLayout tabela;

  @NonNull
  public final TableRow tabelaR1;

  @NonNull
  public final TextView txtArtigos;

  @NonNull
  public final TextView txtCodBarras;

  @NonNull
  public final EditText txtCodigoBarras;

  /**
   * Several parameters share a type, two ImageButtons and three TextViews, so the call in bind
   * must keep this order or fields would silently point at the wrong views.
   */
  private ActivityCriaEncomendaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView armazem, @NonNull ImageButton btnEliminar, @NonNull ImageButton btnTerminar,
      @NonNull RecyclerView listaNovaEncomenda, @NonNull ImageView logo,
      @NonNull TableLayout tabela, @NonNull TableRow tabelaR1, @NonNull TextView txtArtigos,
      @NonNull TextView txtCodBarras, @NonNull EditText txtCodigoBarras) {
    this.rootView = rootView;
    this.armazem = armazem;
    this.btnEliminar = btnEliminar;
    this.btnTerminar = btnTerminar;
    this.listaNovaEncomenda = listaNovaEncomenda;
    this.logo = logo;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
    this.txtArtigos = txtArtigos;
    this.txtCodBarras = txtCodBarras;
    this.txtCodigoBarras = txtCodigoBarras;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriaEncomendaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriaEncomendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cria_encomenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriaEncomendaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the first unfound id. With both btnEliminar and txtCodigoBarras
    // absent, the error names btnEliminar because it is checked earlier.
    missingId: {
      id = R.id.armazem;
      TextView armazem = ViewBindings.findChildViewById(rootView, id);
      if (armazem == null) {
        break missingId;
      }

      id = R.id.btnEliminar;
      ImageButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.btnTerminar;
      ImageButton btnTerminar = ViewBindings.findChildViewById(rootView, id);
      if (btnTerminar == null) {
        break missingId;
      }

      id = R.id.listaNovaEncomenda;
      RecyclerView listaNovaEncomenda = ViewBindings.findChildViewById(rootView, id);
      if (listaNovaEncomenda == null) {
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

      // The layout id uses an underscore, tabela_r1, while the field is tabelaR1.
      id = R.id.tabela_r1;
      TableRow tabelaR1 = ViewBindings.findChildViewById(rootView, id);
      if (tabelaR1 == null) {
        break missingId;
      }

      id = R.id.txtArtigos;
      TextView txtArtigos = ViewBindings.findChildViewById(rootView, id);
      if (txtArtigos == null) {
        break missingId;
      }

      // txtCodBarras is a TextView and txtCodigoBarras an EditText with a separate id. Only the
      // latter accepts input, so code that reads typed text must use txtCodigoBarras.
      id = R.id.txtCodBarras;
      TextView txtCodBarras = ViewBindings.findChildViewById(rootView, id);
      if (txtCodBarras == null) {
        break missingId;
      }

      id = R.id.txtCodigoBarras;
      EditText txtCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (txtCodigoBarras == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityCriaEncomendaBinding((ConstraintLayout) rootView, armazem, btnEliminar,
          btnTerminar, listaNovaEncomenda, logo, tabela, tabelaR1, txtArtigos, txtCodBarras,
          txtCodigoBarras);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
