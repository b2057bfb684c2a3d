/*
 * Wraps the activity_classificacoes layout so callers get each of its views as a typed, non-null
 * field instead of looking them up by id. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already-inflated root to bind. Both routes end in bind, which looks
 * up every required child and only then calls the private constructor. If any child is absent,
 * bind throws before an instance exists, so a binding object always holds all 32 of its views plus
 * the root. The root is kept private and reached through getRoot.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

/**
 * The class is final and its constructor private, so an instance can only come from bind, directly
 * or through inflate, and that is what guarantees every public field was found.
 */
public final class ActivityClassificacoesBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView armazem;

  @NonNull
  public final ImageButton btnEquivalencias;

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
  public final TextView lblPvpComIva;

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

  @NonNull
  public final ImageView logo;

  /**
   * The binding only finds this RecyclerView, so the caller must attach an adapter and a layout
   * manager before it can show any rows.
   */
  @NonNull
  public final RecyclerView qtArmazens;

  @NonNull
  public final EditText txtCB;

  /**
   * Stores references only and checks nothing itself; it relies on bind having already proved each
   * argument non-null. Argument order must match the call at the end of bind, because most
   * parameters share the TextView type and a swapped pair would still compile.
   */
  private ActivityClassificacoesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView armazem, @NonNull ImageButton btnEquivalencias,
      @NonNull LinearLayout janela, @NonNull TextView lblDesignacao, @NonNull TextView lblFalta,
      @NonNull TextView lblFamilia, @NonNull TextView lblMarca, @NonNull TextView lblMono,
      @NonNull TextView lblPCusto, @NonNull TextView lblPMedio, @NonNull TextView lblPUltimo,
      @NonNull TextView lblPVP1, @NonNull TextView lblPVP2, @NonNull TextView lblPvpComIva,
      @NonNull TextView lblRef1, @NonNull TextView lblRef2, @NonNull TextView lblRef3,
      @NonNull TextView lblRef4, @NonNull TextView lblReferencia, @NonNull TextView lblRequisicoes,
      @NonNull TextView lblSubFamilia, @NonNull LinearLayout linha1, @NonNull LinearLayout linha2,
      @NonNull LinearLayout linha3, @NonNull LinearLayout linha4, @NonNull LinearLayout linha5,
      @NonNull LinearLayout linha6, @NonNull LinearLayout linha7, @NonNull LinearLayout linha8,
      @NonNull ImageView logo, @NonNull RecyclerView qtArmazens, @NonNull EditText txtCB) {
    this.rootView = rootView;
    this.armazem = armazem;
    this.btnEquivalencias = btnEquivalencias;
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
    this.lblPvpComIva = lblPvpComIva;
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
    this.logo = logo;
    this.qtArmazens = qtArmazens;
    this.txtCB = txtCB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not turned into LayoutParams, and the
   * returned view is attached to nothing.
   */
  @NonNull
  public static ActivityClassificacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassificacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater with attach set to false so the root gets LayoutParams
    // suited to parent while attaching stays a separate step below. With the flag true the
    // inflater would return parent instead of the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_classificacoes, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from the same layout. Each id is searched among the
   * descendants of rootView, not rootView itself, in the same order as the fields.
   */
  @NonNull
  public static ActivityClassificacoesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block holds every lookup, and a break leaves id set to the first id that was
    // not found, which the code after the block turns into the error. Because the order is fixed,
    // if both lblMono and txtCB are absent the error names lblMono, the earlier check.
    missingId: {
      id = R.id.armazem;
      // findChildViewById returns null when rootView is not a ViewGroup or no descendant has the
      // id; a view that has the id but is not a TextView fails at this assignment with
      // ClassCastException.
      TextView armazem = ViewBindings.findChildViewById(rootView, id);
      if (armazem == null) {
        break missingId;
      }

      id = R.id.btnEquivalencias;
      ImageButton btnEquivalencias = ViewBindings.findChildViewById(rootView, id);
      if (btnEquivalencias == null) {
        break missingId;
      }

      id = R.id.janela;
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

      id = R.id.lblPvpComIva;
      TextView lblPvpComIva = ViewBindings.findChildViewById(rootView, id);
      if (lblPvpComIva == null) {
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.qtArmazens;
      RecyclerView qtArmazens = ViewBindings.findChildViewById(rootView, id);
      if (qtArmazens == null) {
        break missingId;
      }

      id = R.id.txtCB;
      EditText txtCB = ViewBindings.findChildViewById(rootView, id);
      if (txtCB == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise, even though every child was
      // found.
      return new ActivityClassificacoesBinding((ConstraintLayout) rootView, armazem,
          btnEquivalencias, janela, lblDesignacao, lblFalta, lblFamilia, lblMarca, lblMono,
          lblPCusto, lblPMedio, lblPUltimo, lblPVP1, lblPVP2, lblPvpComIva, lblRef1, lblRef2,
          lblRef3, lblRef4, lblReferencia, lblRequisicoes, lblSubFamilia, linha1, linha2, linha3,
          linha4, linha5, linha6, linha7, linha8, logo, qtArmazens, txtCB);
    }
    // Reusing the name missingId for a local String is legal because statement labels and
    // variables live in separate namespaces. getResourceName gives the full package:type/entry
    // form, so a missing txtCB is reported with a name ending in id/txtCB.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
