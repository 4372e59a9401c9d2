/*
 * Binds the fragment_item_list layout, whose root is itself a RecyclerView with no required
 * children. inflate creates it from the layout resource and bind wraps the root, so getRoot and
 * list return the same object.
 */
package com.movie.movie2watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.movie.movie2watch.R;

import java.util.Objects;

public final class FragmentItemListBinding implements ViewBinding {
    public final RecyclerView list;
    private final RecyclerView rootView;

    private FragmentItemListBinding(RecyclerView rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static FragmentItemListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentItemListBinding bind(View rootView) {
        // The root is the only view, so a null root is rejected here instead of by a child lookup.
        // A root that is not a RecyclerView throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");
        RecyclerView list = (RecyclerView) rootView;
        return new FragmentItemListBinding(list, list);
    }
}
