/*
 * Inflates or wraps the tag layout that is a single TextView. Both inflate overloads inflate
 * without attaching, add the view to the parent only when asked, and pass the root to bind, which
 * casts it once and stores it in both fields.
 */
package com.movie.movie2watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.movie.movie2watch.R;

import java.util.Objects;

/**
 * Binding for R.layout.fragment_tag_item, whose root is itself the tag_view TextView. tagView and
 * getRoot return the same object.
 */
public final class FragmentTagItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tagView;

    private FragmentTagItemBinding(TextView rootView, TextView tagView) {
        this.rootView = rootView;
        this.tagView = tagView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static FragmentTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than the parent, so bind
        // receives the TextView.
        View root = inflater.inflate(R.layout.fragment_tag_item, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTagItemBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other view type throws ClassCastException here.
        TextView tagView = (TextView) rootView;
        return new FragmentTagItemBinding(tagView, tagView);
    }
}
