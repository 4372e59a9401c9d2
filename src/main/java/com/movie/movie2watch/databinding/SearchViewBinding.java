/*
 * Inflates or wraps the search layout and finds its SearchView by id. Both inflate overloads pass
 * the inflated root to bind, which holds the root and the search bar together.
 */
package com.movie.movie2watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.movie2watch.R;

/**
 * Binding for R.layout.search_view. searchBar is required, and the root must be a
 * ConstraintLayout.
 */
public final class SearchViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SearchView searchBar;

    private SearchViewBinding(ConstraintLayout rootView, SearchView searchBar) {
        this.rootView = rootView;
        this.searchBar = searchBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SearchViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static SearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so that bind gets the layout's own root; the parent gets
        // it afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchViewBinding bind(View rootView) {
        // The lookup searches below the root, so a layout without search_bar reaches the throw
        // below rather than yielding a binding with a null field.
        SearchView searchBar = (SearchView) ViewBindings.findChildViewById(rootView, R.id.search_bar);
        if (searchBar != null) {
            // The root is cast only after the child is found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new SearchViewBinding((ConstraintLayout) rootView, searchBar);
        }
        // The message names the missing id by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_bar)));
    }
}
