/*
 * Binds the fragment_item layout: a ConstraintLayout root with a FrameLayout, a name TextView and
 * a SimpleDraweeView poster. inflate turns the layout into views and hands the root to bind. bind
 * finds the three children by ID in order and returns a binding only when all exist, otherwise
 * throwing a NullPointerException that names the first missing one.
 */
package com.movie.movie2watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.movie.movie2watch.R;

public final class FragmentItemBinding implements ViewBinding {
    public final FrameLayout contain;
    public final TextView name;
    public final SimpleDraweeView poster;
    private final ConstraintLayout rootView;

    private FragmentItemBinding(ConstraintLayout rootView, FrameLayout contain, TextView name, SimpleDraweeView poster) {
        this.rootView = rootView;
        this.contain = contain;
        this.name = name;
        this.poster = poster;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentItemBinding bind(View rootView) {
        // id follows each lookup, so if contain and name are found but poster is missing, the
        // message names poster.
        int id = R.id.contain;
        FrameLayout contain = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contain);
        if (contain != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
                id = R.id.poster;
                SimpleDraweeView poster = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.poster);
                if (poster != null) {
                    // Requires the inflated root to be a ConstraintLayout.
                    return new FragmentItemBinding((ConstraintLayout) rootView, contain, name, poster);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
