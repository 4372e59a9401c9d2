/*
 * Binds the fragment_item_ver layout, exposing a FrameLayout, a name TextView and a
 * SimpleDraweeView poster under a ConstraintLayout root. inflate turns the layout resource into
 * views, optionally adds them to a parent, and always finishes in bind. bind looks the three
 * children up by ID and builds the object only when none is missing.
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

public final class FragmentItemVerBinding implements ViewBinding {
    public final FrameLayout contain;
    public final TextView name;
    public final SimpleDraweeView poster;
    private final ConstraintLayout rootView;

    private FragmentItemVerBinding(ConstraintLayout rootView, FrameLayout contain, TextView name, SimpleDraweeView poster) {
        this.rootView = rootView;
        this.contain = contain;
        this.name = name;
        this.poster = poster;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemVerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentItemVerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned root is the layout's own. The parent only
        // supplies layout params, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_item_ver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentItemVerBinding bind(View rootView) {
        // Each reassignment of id precedes its lookup, so a missing name after a found contain
        // reports name.
        int id = R.id.contain;
        FrameLayout contain = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contain);
        if (contain != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
                id = R.id.poster;
                SimpleDraweeView poster = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.poster);
                if (poster != null) {
                    return new FragmentItemVerBinding((ConstraintLayout) rootView, contain, name, poster);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
