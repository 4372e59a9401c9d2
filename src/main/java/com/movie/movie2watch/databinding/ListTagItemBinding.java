/*
 * Inflates or wraps the tag list layout, whose root is a RecyclerView. Both inflate overloads pass
 * the root to bind, which only checks for null and casts it.
 */
package com.movie.movie2watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.movie.movie2watch.R;

import java.util.Objects;

/**
 * Binding for R.layout.list_tag_item, whose root is itself the RecyclerView.
 */
public final class ListTagItemBinding implements ViewBinding {
    private final RecyclerView rootView;

    private ListTagItemBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static ListTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ListTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so that the root, not the parent, comes back; it is
        // attached by hand only when asked.
        View root = inflater.inflate(R.layout.list_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListTagItemBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a RecyclerView throws ClassCastException.
        return new ListTagItemBinding((RecyclerView) rootView);
    }
}
