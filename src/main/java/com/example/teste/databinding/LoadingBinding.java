/*
 * Wraps the root of the loading layout, which has no child views to look up. bind checks only that
 * the view is non-null and casts it to LinearLayout.
 */
package com.example.teste.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.teste.R;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false leaves attaching to the next line, so a true attachToParent with a null parent
        // fails in addView.
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root and a non-LinearLayout root, which fails in the
        // cast below, are the only failures.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingBinding((LinearLayout) rootView);
    }
}
