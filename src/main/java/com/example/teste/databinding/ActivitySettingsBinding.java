/*
 * Gives the settings screen's code direct handles to its save button and both spinners. Building
 * goes from inflate to bind: inflate produces the detached view tree of R.layout.activity_settings
 * and optionally adds it to a parent. bind then resolves btnGuardar, positionSpinner and
 * spinnerImpressora one by one. If any of them is missing, bind throws NullPointerException with
 * that view's resource name, so any binding that exists has all three.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

/**
 * Typed references to the settings screen's warehouse and printer spinners and its save button; all
 * are required and set once by bind.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGuardar;

    @NonNull
    public final Spinner positionSpinner;

    @NonNull
    public final Spinner spinnerImpressora;

    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGuardar,
            @NonNull Spinner positionSpinner, @NonNull Spinner spinnerImpressora) {
        this.rootView = rootView;
        this.btnGuardar = btnGuardar;
        this.positionSpinner = positionSpinner;
        this.spinnerImpressora = spinnerImpressora;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root itself; parent, when given,
        // only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this line throws, so the flag needs a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its id still in "id".
        int id;
        missingId: {
            id = R.id.btnGuardar;
            Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
            if (btnGuardar == null) {
                break missingId;
            }

            id = R.id.positionSpinner;
            Spinner positionSpinner = ViewBindings.findChildViewById(rootView, id);
            if (positionSpinner == null) {
                break missingId;
            }

            id = R.id.spinnerImpressora;
            Spinner spinnerImpressora = ViewBindings.findChildViewById(rootView, id);
            if (spinnerImpressora == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivitySettingsBinding((ConstraintLayout) rootView,
                    btnGuardar, positionSpinner, spinnerImpressora);
        }
        // id still holds whichever lookup failed: for example R.id.positionSpinner if the button
        // was found but that spinner was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
