/*
 * Turns the activity_artigos layout into an object that holds its root and ten child views as
 * final fields. Both inflate overloads create the view tree and finish in bind, and bind on its
 * own can also wrap a tree that already exists. bind resolves every id before the private
 * constructor runs, so a holder is never built with a missing view. The first absent id stops the
 * process with a NullPointerException that names it.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class ActivityArtigosBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The ten public fields all point into this same tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerPesquisa;

  @NonNull
  public final ImageButton btnLimpar;

  @NonNull
  public final RecyclerView listaArtigos;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TableLayout tabela;

  @NonNull
  public final TableRow tabelaR1;

  @NonNull
  public final EditText txtPesquisa;

  @NonNull
  public final EditText txtPesquisaDes;

  @NonNull
  public final EditText txtPesquisaMarca;

  @NonNull
  public final EditText txtPesquisaRef;

  /**
   * Reached only from bind after all ten lookups succeeded, so the constructor itself checks
   * nothing.
   */
  private ActivityArtigosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerPesquisa, @NonNull ImageButton btnLimpar,
      @NonNull RecyclerView listaArtigos, @NonNull ImageView logo, @NonNull TableLayout tabela,
      @NonNull TableRow tabelaR1, @NonNull EditText txtPesquisa, @NonNull EditText txtPesquisaDes,
      @NonNull EditText txtPesquisaMarca, @NonNull EditText txtPesquisaRef) {
    this.rootView = rootView;
    this.bannerPesquisa = bannerPesquisa;
    this.btnLimpar = btnLimpar;
    this.listaArtigos = listaArtigos;
    this.logo = logo;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
    this.txtPesquisa = txtPesquisa;
    this.txtPesquisaDes = txtPesquisaDes;
    this.txtPesquisaMarca = txtPesquisaMarca;
    this.txtPesquisaRef = txtPesquisaRef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtigosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves placing getRoot() into a
    // hierarchy to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtigosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false stops the inflater from attaching, so the returned view is the inflated
    // layout rather than the parent. The manual addView then attaches it when asked, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_artigos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtigosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bannerPesquisa;
      LinearLayout bannerPesquisa = ViewBindings.findChildViewById(rootView, id);
      if (bannerPesquisa == null) {
        break missingId;
      }

      id = R.id.btnLimpar;
      ImageButton btnLimpar = ViewBindings.findChildViewById(rootView, id);
      if (btnLimpar == null) {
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

      // The four EditText lookups share one pattern: the generic result is cast to EditText on
      // assignment. A view with this id but of another type fails with ClassCastException, not
      // with the missing-view error.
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

      // Casting the root here means bind requires a ConstraintLayout root, which matches getRoot's
      // return type.
      return new ActivityArtigosBinding((ConstraintLayout) rootView, bannerPesquisa, btnLimpar,
          listaArtigos, logo, tabela, tabelaR1, txtPesquisa, txtPesquisaDes, txtPesquisaMarca,
          txtPesquisaRef);
    }
    // Only a break lands here, with id still set to the first lookup that returned null. For
    // example, if txtPesquisaDes is absent, the message names that id, and later ids such as
    // txtPesquisaRef are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
