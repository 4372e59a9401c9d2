/*
 * Binds the fragment_multi_view layout, which exposes only its ConstraintLayout root and no child
 * views. inflate creates the views from the layout resource, adds them to a parent only when
 * asked, and bind wraps the root without any ID lookups.
 */
package com.movie.movie2watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.movie.movie2watch.R;

import java.util.Objects;

public final class FragmentMultiViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FragmentMultiViewBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMultiViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentMultiViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_multi_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMultiViewBinding bind(View rootView) {
        // With no children to find, the only check is a non-null root; a root of another type
        // fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new FragmentMultiViewBinding((ConstraintLayout) rootView);
    }
}
