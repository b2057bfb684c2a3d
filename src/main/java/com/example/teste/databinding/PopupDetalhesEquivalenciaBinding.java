/*
 * Wraps the view tree of the popup_detalhes_equivalencia layout in one object with a final field
 * per required child: a LinearLayout janela, seventeen TextView labels, eight LinearLayout rows
 * and a RecyclerView. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up all 27 ids under that root and builds the object only if every one is found; otherwise
 * it throws naming the first id missing. Instances are immutable after construction, and getRoot
 * gives back the top ConstraintLayout for display.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class PopupDetalhesEquivalenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout janela;

  @NonNull
  public final TextView lblDesignacao;

  @NonNull
  public final TextView lblFalta;

  @NonNull
  public final TextView lblFamilia;

  @NonNull
  public final TextView lblMarca;

  @NonNull
  public final TextView lblMono;

  @NonNull
  public final TextView lblPCusto;

  @NonNull
  public final TextView lblPMedio;

  @NonNull
  public final TextView lblPUltimo;

  @NonNull
  public final TextView lblPVP1;

  @NonNull
  public final TextView lblPVP2;

  @NonNull
  public final TextView lblRef1;

  @NonNull
  public final TextView lblRef2;

  @NonNull
  public final TextView lblRef3;

  @NonNull
  public final TextView lblRef4;

  @NonNull
  public final TextView lblReferencia;

  @NonNull
  public final TextView lblRequisicoes;

  @NonNull
  public final TextView lblSubFamilia;

  @NonNull
  public final LinearLayout linha1;

  @NonNull
  public final LinearLayout linha2;

  @NonNull
  public final LinearLayout linha3;

  @NonNull
  public final LinearLayout linha4;

  @NonNull
  public final LinearLayout linha5;

  @NonNull
  public final LinearLayout linha6;

  @NonNull
  public final LinearLayout linha7;

  @NonNull
  public final LinearLayout linha8;

  /**
   * bind only locates this RecyclerView and attaches neither an adapter nor a layout manager, so
   * the caller must set both before it can show items.
   */
  @NonNull
  public final RecyclerView qtArmazens;

  /**
   * Private, so bind is the only path to an instance, and it is reached only after all 27 child
   * views have been found non-null.
   */
  private PopupDetalhesEquivalenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout janela, @NonNull TextView lblDesignacao, @NonNull TextView lblFalta,
      @NonNull TextView lblFamilia, @NonNull TextView lblMarca, @NonNull TextView lblMono,
      @NonNull TextView lblPCusto, @NonNull TextView lblPMedio, @NonNull TextView lblPUltimo,
      @NonNull TextView lblPVP1, @NonNull TextView lblPVP2, @NonNull TextView lblRef1,
      @NonNull TextView lblRef2, @NonNull TextView lblRef3, @NonNull TextView lblRef4,
      @NonNull TextView lblReferencia, @NonNull TextView lblRequisicoes,
      @NonNull TextView lblSubFamilia, @NonNull LinearLayout linha1, @NonNull LinearLayout linha2,
      @NonNull LinearLayout linha3, @NonNull LinearLayout linha4, @NonNull LinearLayout linha5,
      @NonNull LinearLayout linha6, @NonNull LinearLayout linha7, @NonNull LinearLayout linha8,
      @NonNull RecyclerView qtArmazens) {
    this.rootView = rootView;
    this.janela = janela;
    this.lblDesignacao = lblDesignacao;
    this.lblFalta = lblFalta;
    this.lblFamilia = lblFamilia;
    this.lblMarca = lblMarca;
    this.lblMono = lblMono;
    this.lblPCusto = lblPCusto;
    this.lblPMedio = lblPMedio;
    this.lblPUltimo = lblPUltimo;
    this.lblPVP1 = lblPVP1;
    this.lblPVP2 = lblPVP2;
    this.lblRef1 = lblRef1;
    this.lblRef2 = lblRef2;
    this.lblRef3 = lblRef3;
    this.lblRef4 = lblRef4;
    this.lblReferencia = lblReferencia;
    this.lblRequisicoes = lblRequisicoes;
    this.lblSubFamilia = lblSubFamilia;
    this.linha1 = linha1;
    this.linha2 = linha2;
    this.linha3 = linha3;
    this.linha4 = linha4;
    this.linha5 = linha5;
    this.linha6 = linha6;
    this.linha7 = linha7;
    this.linha8 = linha8;
    this.qtArmazens = qtArmazens;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against and the
   * tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static PopupDetalhesEquivalenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDetalhesEquivalenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the caller's flag is
    // honoured by the explicit addView below. A true flag with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_detalhes_equivalencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the same order as the fields are declared and stops at the first one absent. For
   * example, a layout lacking both lblMarca and linha3 reports only lblMarca, because the lblMarca
   * lookup runs first.
   */
  @NonNull
  public static PopupDetalhesEquivalenciaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup break past the return straight to the error code
    // below. id is reassigned just before each lookup, so on leaving the block it always holds the
    // id that was not found.
    missingId: {
      id = R.id.janela;
      // A view carrying this id but of another class fails with ClassCastException at this
      // assignment instead of reaching the null check.
      LinearLayout janela = ViewBindings.findChildViewById(rootView, id);
      if (janela == null) {
        break missingId;
      }

      id = R.id.lblDesignacao;
      TextView lblDesignacao = ViewBindings.findChildViewById(rootView, id);
      if (lblDesignacao == null) {
        break missingId;
      }

      id = R.id.lblFalta;
      TextView lblFalta = ViewBindings.findChildViewById(rootView, id);
      if (lblFalta == null) {
        break missingId;
      }

      id = R.id.lblFamilia;
      TextView lblFamilia = ViewBindings.findChildViewById(rootView, id);
      if (lblFamilia == null) {
        break missingId;
      }

      id = R.id.lblMarca;
      TextView lblMarca = ViewBindings.findChildViewById(rootView, id);
      if (lblMarca == null) {
        break missingId;
      }

      id = R.id.lblMono;
      TextView lblMono = ViewBindings.findChildViewById(rootView, id);
      if (lblMono == null) {
        break missingId;
      }

      id = R.id.lblPCusto;
      TextView lblPCusto = ViewBindings.findChildViewById(rootView, id);
      if (lblPCusto == null) {
        break missingId;
      }

      id = R.id.lblPMedio;
      TextView lblPMedio = ViewBindings.findChildViewById(rootView, id);
      if (lblPMedio == null) {
        break missingId;
      }

      id = R.id.lblPUltimo;
      TextView lblPUltimo = ViewBindings.findChildViewById(rootView, id);
      if (lblPUltimo == null) {
        break missingId;
      }

      id = R.id.lblPVP1;
      TextView lblPVP1 = ViewBindings.findChildViewById(rootView, id);
      if (lblPVP1 == null) {
        break missingId;
      }

      id = R.id.lblPVP2;
      TextView lblPVP2 = ViewBindings.findChildViewById(rootView, id);
      if (lblPVP2 == null) {
        break missingId;
      }

      id = R.id.lblRef1;
      TextView lblRef1 = ViewBindings.findChildViewById(rootView, id);
      if (lblRef1 == null) {
        break missingId;
      }

      id = R.id.lblRef2;
      TextView lblRef2 = ViewBindings.findChildViewById(rootView, id);
      if (lblRef2 == null) {
        break missingId;
      }

      id = R.id.lblRef3;
      TextView lblRef3 = ViewBindings.findChildViewById(rootView, id);
      if (lblRef3 == null) {
        break missingId;
      }

      id = R.id.lblRef4;
      TextView lblRef4 = ViewBindings.findChildViewById(rootView, id);
      if (lblRef4 == null) {
        break missingId;
      }

      id = R.id.lblReferencia;
      TextView lblReferencia = ViewBindings.findChildViewById(rootView, id);
      if (lblReferencia == null) {
        break missingId;
      }

      id = R.id.lblRequisicoes;
      TextView lblRequisicoes = ViewBindings.findChildViewById(rootView, id);
      if (lblRequisicoes == null) {
        break missingId;
      }

      id = R.id.lblSubFamilia;
      TextView lblSubFamilia = ViewBindings.findChildViewById(rootView, id);
      if (lblSubFamilia == null) {
        break missingId;
      }

      // linha1 through linha8 are each required. Removing any single row from the layout makes
      // bind throw even if the other seven are present.
      id = R.id.linha1;
      LinearLayout linha1 = ViewBindings.findChildViewById(rootView, id);
      if (linha1 == null) {
        break missingId;
      }

      id = R.id.linha2;
      LinearLayout linha2 = ViewBindings.findChildViewById(rootView, id);
      if (linha2 == null) {
        break missingId;
      }

      id = R.id.linha3;
      LinearLayout linha3 = ViewBindings.findChildViewById(rootView, id);
      if (linha3 == null) {
        break missingId;
      }

      id = R.id.linha4;
      LinearLayout linha4 = ViewBindings.findChildViewById(rootView, id);
      if (linha4 == null) {
        break missingId;
      }

      id = R.id.linha5;
      LinearLayout linha5 = ViewBindings.findChildViewById(rootView, id);
      if (linha5 == null) {
        break missingId;
      }

      id = R.id.linha6;
      LinearLayout linha6 = ViewBindings.findChildViewById(rootView, id);
      if (linha6 == null) {
        break missingId;
      }

      id = R.id.linha7;
      LinearLayout linha7 = ViewBindings.findChildViewById(rootView, id);
      if (linha7 == null) {
        break missingId;
      }

      id = R.id.linha8;
      LinearLayout linha8 = ViewBindings.findChildViewById(rootView, id);
      if (linha8 == null) {
        break missingId;
      }

      // This is the last required lookup; getting past this check means all 27 lookups succeeded.
      id = R.id.qtArmazens;
      RecyclerView qtArmazens = ViewBindings.findChildViewById(rootView, id);
      if (qtArmazens == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Arguments must stay
      // in constructor parameter order, since many share the type TextView or LinearLayout and a
      // swap would still compile.
      return new PopupDetalhesEquivalenciaBinding((ConstraintLayout) rootView, janela,
          lblDesignacao, lblFalta, lblFamilia, lblMarca, lblMono, lblPCusto, lblPMedio, lblPUltimo,
          lblPVP1, lblPVP2, lblRef1, lblRef2, lblRef3, lblRef4, lblReferencia, lblRequisicoes,
          lblSubFamilia, linha1, linha2, linha3, linha4, linha5, linha6, linha7, linha8,
          qtArmazens);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name for the
    // message. The failure surfaces as NullPointerException, not as a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
