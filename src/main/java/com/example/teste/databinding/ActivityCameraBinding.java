/*
 * Holds the camera screen's inflated layout together with the three views it needs, each found by
 * id once. Both inflate overloads build the view tree from R.layout.activity_camera and pass it to
 * bind. bind looks up each child in a fixed order and either returns a binding or throws, naming
 * the first id it could not find. Callers use getRoot for the tree to show and the public fields
 * for the widgets.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

/**
 * Typed references to the camera screen's photo preview and its repeat and save buttons; all are
 * required and set once by bind.
 */
public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGuardar;

    @NonNull
    public final Button btnRepetir;

    @NonNull
    public final ImageView image;

    private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGuardar,
            @NonNull Button btnRepetir, @NonNull ImageView image) {
        this.rootView = rootView;
        this.btnGuardar = btnGuardar;
        this.btnRepetir = btnRepetir;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived LayoutParams, and it is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind casts; parent still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its id still in "id".
        int id;
        missingId: {
            id = R.id.btnGuardar;
            Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
            if (btnGuardar == null) {
                break missingId;
            }

            id = R.id.btnRepetir;
            Button btnRepetir = ViewBindings.findChildViewById(rootView, id);
            if (btnRepetir == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityCameraBinding((ConstraintLayout) rootView, btnGuardar, btnRepetir, image);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message, for example one ending in id/btnRepetir.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
