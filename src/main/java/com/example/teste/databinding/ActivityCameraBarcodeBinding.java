/*
 * Holds the activity_camera_barcode layout's ConstraintLayout root together with a Guideline, a
 * SurfaceView and a TextView. bind finds all three by id after inflate creates the tree. Every
 * holder comes out of bind's three checks.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

public final class ActivityCameraBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an ordinary View inside the ConstraintLayout, so it is looked up like the
   * others and must be present too.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SurfaceView surfaceView2;

  @NonNull
  public final TextView txtCB;

  private ActivityCameraBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull SurfaceView surfaceView2, @NonNull TextView txtCB) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.surfaceView2 = surfaceView2;
    this.txtCB = txtCB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the inflated root as the return value. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.surfaceView2;
      SurfaceView surfaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView2 == null) {
        break missingId;
      }

      // The view with this id must be a TextView or a subclass for the assignment's cast to pass.
      id = R.id.txtCB;
      TextView txtCB = ViewBindings.findChildViewById(rootView, id);
      if (txtCB == null) {
        break missingId;
      }

      return new ActivityCameraBarcodeBinding((ConstraintLayout) rootView, guideline, surfaceView2,
          txtCB);
    }
    // With three lookups, id is whichever of guideline, surfaceView2 or txtCB was first found
    // missing, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
