/*
 * Gives typed access to the activity_main layout: an ad banner, a RelativeLayout container, a
 * bottom navigation bar and a WebView under a ConstraintLayout root. inflate creates the tree from
 * the layout resource and routes the root through bind. bind looks the four children up by ID in a
 * fixed order and builds the object only when all are present.
 */
package com.movie.movie2watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.movie.movie2watch.R;

public final class ActivityMainBinding implements ViewBinding {
    public final AdView adView;
    public final RelativeLayout container;
    private final ConstraintLayout rootView;
    public final BottomNavigationView navView;
    public final WebView webView;

    private ActivityMainBinding(ConstraintLayout rootView, AdView adView, RelativeLayout container, BottomNavigationView navView, WebView webView) {
        this.rootView = rootView;
        this.adView = adView;
        this.container = container;
        this.navView = navView;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the inflated root, not the parent, as the value bound below,
        // and the parent only supplies layout params. With attachToParent true the parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is reassigned before each lookup so the exception names the first missing view. For
        // example, with adView and container found but nav_view absent, the message carries the
        // nav_view resource name.
        int id = R.id.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, R.id.adView);
        if (adView != null) {
            id = R.id.container;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container != null) {
                id = R.id.nav_view;
                BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
                if (navView != null) {
                    id = R.id.web_view;
                    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
                    if (webView != null) {
                        // The cast assumes the layout's root is a ConstraintLayout.
                        return new ActivityMainBinding((ConstraintLayout) rootView, adView, container, navView, webView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
