/*
 * Wraps the login screen's layout so code reaches its four widgets through fields instead of
 * repeated lookups. Both inflate overloads end in bind, which checks btnURL, logo, txtChaveUnica
 * and txtPassword in that order. The first view that is absent stops the search and raises an
 * error carrying its resource name. A binding is returned only once every view is present, so its
 * fields are never null, and getRoot is the tree a caller shows.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.teste.R;

/**
 * Typed references to the login screen's logo, password field, device key and URL button; all are
 * required and set once by bind.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnURL;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView txtChaveUnica;

    @NonNull
    public final EditText txtPassword;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnURL,
            @NonNull ImageView logo, @NonNull TextView txtChaveUnica, @NonNull EditText txtPassword) {
        this.rootView = rootView;
        this.btnURL = btnURL;
        this.logo = logo;
        this.txtChaveUnica = txtChaveUnica;
        this.txtPassword = txtPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unattached inflate: with no parent, the root keeps no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached even when attachToParent is true, because inflating with
        // attachment would return parent instead of the layout root that bind casts.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent is nullable in the signature but is dereferenced here, so passing attachToParent
        // as true requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its id still in "id".
        int id;
        missingId: {
            id = R.id.btnURL;
            Button btnURL = ViewBindings.findChildViewById(rootView, id);
            if (btnURL == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.txtChaveUnica;
            TextView txtChaveUnica = ViewBindings.findChildViewById(rootView, id);
            if (txtChaveUnica == null) {
                break missingId;
            }

            id = R.id.txtPassword;
            EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtPassword == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView,
                    btnURL, logo, txtChaveUnica, txtPassword);
        }
        // This is reached only through a break, with id still holding the failed lookup; a layout
        // without txtPassword, for example, reports a name ending in id/txtPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
