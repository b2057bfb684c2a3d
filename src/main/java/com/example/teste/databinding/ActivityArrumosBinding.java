/*
 * Builds a typed holder for the activity_arrumos layout. inflate creates the view tree without
 * attaching it, adds it to a parent only when asked, and always passes the root to bind. bind
 * looks up eleven child views by id and stops at the first one that is absent. Every view is
 * resolved once, before construction, and kept in a final field, so callers read fields instead of
 * searching the tree again.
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

public final class ActivityArrumosBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns this same instance on every
   * call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView armazem;

  @NonNull
  public final ImageButton btnTerminar;

  @NonNull
  public final ConstraintLayout linha;

  @NonNull
  public final RecyclerView listaArrumos;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TableLayout tabela;

  @NonNull
  public final TableRow tabelaR1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final EditText txtCB;

  @NonNull
  public final TextView txtLocalizacaoArrumo;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private ActivityArrumosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView armazem,
      @NonNull ImageButton btnTerminar, @NonNull ConstraintLayout linha,
      @NonNull RecyclerView listaArrumos, @NonNull ImageView logo, @NonNull TableLayout tabela,
      @NonNull TableRow tabelaR1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull EditText txtCB, @NonNull TextView txtLocalizacaoArrumo) {
    this.rootView = rootView;
    this.armazem = armazem;
    this.btnTerminar = btnTerminar;
    this.linha = linha;
    this.listaArrumos = listaArrumos;
    this.logo = logo;
    this.tabela = tabela;
    this.tabelaR1 = tabelaR1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.txtCB = txtCB;
    this.txtLocalizacaoArrumo = txtLocalizacaoArrumo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrumosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflater builds no layout params for the root from a
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrumosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_arrumos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrumosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order and the block is left at the first null. If both armazem and
      // txtCB were missing, the error would name armazem.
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

      id = R.id.linha;
      ConstraintLayout linha = ViewBindings.findChildViewById(rootView, id);
      if (linha == null) {
        break missingId;
      }

      id = R.id.listaArrumos;
      RecyclerView listaArrumos = ViewBindings.findChildViewById(rootView, id);
      if (listaArrumos == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtCB;
      EditText txtCB = ViewBindings.findChildViewById(rootView, id);
      if (txtCB == null) {
        break missingId;
      }

      id = R.id.txtLocalizacaoArrumo;
      TextView txtLocalizacaoArrumo = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalizacaoArrumo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a ConstraintLayout,
      // even if every child was found.
      return new ActivityArrumosBinding((ConstraintLayout) rootView, armazem, btnTerminar, linha,
          listaArrumos, logo, tabela, tabelaR1, textView2, textView3, txtCB, txtLocalizacaoArrumo);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, a layout
    // without txtCB but with all earlier views leaves id at R.id.txtCB, and getResourceName turns
    // it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
