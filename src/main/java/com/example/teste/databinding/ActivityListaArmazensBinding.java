/*
 * Binds the activity_lista_armazens layout to its root ConstraintLayout and seven child views, one
 * of them a Spinner. Both inflate methods inflate the layout and pass the root to bind. bind
 * resolves the ids in a fixed order and either returns an instance with every field set or throws.
 * Only bind constructs instances, through the private constructor, so a returned binding holds no
 * null view.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class ActivityListaArmazensBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; all the fields below refer to views found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnEscolher;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView operador;

  /**
   * The only selection widget in this binding; the rest are an image button, an image and text
   * views.
   */
  @NonNull
  public final Spinner positionSpinner;

  @NonNull
  public final TextView txtArmazem;

  /**
   * txtArmazem, txtArmazem2 and txtArmazemOrigem are three separate TextViews, each bound from an
   * id of its own name.
   */
  @NonNull
  public final TextView txtArmazem2;

  @NonNull
  public final TextView txtArmazemOrigem;

  private ActivityListaArmazensBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnEscolher, @NonNull ImageView logo, @NonNull TextView operador,
      @NonNull Spinner positionSpinner, @NonNull TextView txtArmazem,
      @NonNull TextView txtArmazem2, @NonNull TextView txtArmazemOrigem) {
    this.rootView = rootView;
    this.btnEscolher = btnEscolher;
    this.logo = logo;
    this.operador = operador;
    this.positionSpinner = positionSpinner;
    this.txtArmazem = txtArmazem;
    this.txtArmazem2 = txtArmazem2;
    this.txtArmazemOrigem = txtArmazemOrigem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ActivityListaArmazensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static ActivityListaArmazensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of parent;
    // attaching is done by addView.
    View root = inflater.inflate(R.layout.activity_lista_armazens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnEscolher, logo, operador, positionSpinner, txtArmazem, txtArmazem2 and
   * txtArmazemOrigem in that order. The first id with no matching view ends the search and is the
   * only one named in the error.
   */
  @NonNull
  public static ActivityListaArmazensBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.btnEscolher;
      ImageButton btnEscolher = ViewBindings.findChildViewById(rootView, id);
      if (btnEscolher == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.operador;
      TextView operador = ViewBindings.findChildViewById(rootView, id);
      if (operador == null) {
        break missingId;
      }

      id = R.id.positionSpinner;
      Spinner positionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (positionSpinner == null) {
        break missingId;
      }

      id = R.id.txtArmazem;
      TextView txtArmazem = ViewBindings.findChildViewById(rootView, id);
      if (txtArmazem == null) {
        break missingId;
      }

      id = R.id.txtArmazem2;
      TextView txtArmazem2 = ViewBindings.findChildViewById(rootView, id);
      if (txtArmazem2 == null) {
        break missingId;
      }

      id = R.id.txtArmazemOrigem;
      TextView txtArmazemOrigem = ViewBindings.findChildViewById(rootView, id);
      if (txtArmazemOrigem == null) {
        break missingId;
      }

      // Reached only if all seven lookups found a view; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new ActivityListaArmazensBinding((ConstraintLayout) rootView, btnEscolher, logo,
          operador, positionSpinner, txtArmazem, txtArmazem2, txtArmazemOrigem);
    }
    // Turns the failing id into a resource name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
