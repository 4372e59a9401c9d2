/*
 * Wraps the content_video_player layout, a ConstraintLayout root with one WebView child. inflate
 * builds the views from the layout resource, attaches them to a parent only on request, and passes
 * the root to bind. bind finds the WebView by ID and throws when it is absent.
 */
package com.movie.movie2watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.movie.movie2watch.R;

public final class ContentVideoPlayerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final WebView ytView;

    private ContentVideoPlayerBinding(ConstraintLayout rootView, WebView ytView) {
        this.rootView = rootView;
        this.ytView = ytView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ContentVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ContentVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentVideoPlayerBinding bind(View rootView) {
        // With a single required view there is no id tracker, and the error message below uses
        // yt_view directly.
        WebView ytView = (WebView) ViewBindings.findChildViewById(rootView, R.id.yt_view);
        if (ytView != null) {
            // Casting assumes the root is a ConstraintLayout.
            return new ContentVideoPlayerBinding((ConstraintLayout) rootView, ytView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.yt_view)));
    }
}
