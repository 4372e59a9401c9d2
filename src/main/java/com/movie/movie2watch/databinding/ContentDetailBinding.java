/*
 * Maps the content_detail layout to typed fields for eight child views under a ConstraintLayout
 * root: an ad banner, two RelativeLayouts, two WebViews, a label TextView, a play Button and a
 * thumbnail ImageView. inflate creates the view tree from the layout resource, optionally attaches
 * it, and always returns through bind. bind looks the eight children up by ID in a fixed order,
 * stopping at the first absent one, and returns an object only when every lookup succeeds. The
 * fields are final, so the references never change after construction.
 */
package com.movie.movie2watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.movie.movie2watch.R;

public final class ContentDetailBinding implements ViewBinding {
    public final AdView adView;
    public final RelativeLayout containThumbnail;
    public final RelativeLayout container;
    public final WebView controlView;
    public final WebView infoView;
    public final TextView labelList;
    public final Button playButton;
    private final ConstraintLayout rootView;
    public final ImageView thumbnailView;

    /**
     * Private so instances come only from bind, after every reference has been checked non-null.
     */
    private ContentDetailBinding(ConstraintLayout rootView, AdView adView, RelativeLayout containThumbnail, RelativeLayout container, WebView controlView, WebView infoView, TextView labelList, Button playButton, ImageView thumbnailView) {
        this.rootView = rootView;
        this.adView = adView;
        this.containThumbnail = containThumbnail;
        this.container = container;
        this.controlView = controlView;
        this.infoView = infoView;
        this.labelList = labelList;
        this.playButton = playButton;
        this.thumbnailView = thumbnailView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ContentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ContentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own ConstraintLayout. The parent, if any,
        // only supplies layout params, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.content_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentDetailBinding bind(View rootView) {
        // id records which lookup is running. The nested checks run adView, contain_thumbnail,
        // container, control_view, info_view, label_list, play_button and thumbnail_view in that
        // order. So if play_button is absent, the first six succeed, the message names
        // play_button, and thumbnail_view is never searched.
        int id = R.id.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, R.id.adView);
        if (adView != null) {
            id = R.id.contain_thumbnail;
            RelativeLayout containThumbnail = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.contain_thumbnail);
            if (containThumbnail != null) {
                id = R.id.container;
                RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container);
                if (container != null) {
                    id = R.id.control_view;
                    WebView controlView = (WebView) ViewBindings.findChildViewById(rootView, R.id.control_view);
                    if (controlView != null) {
                        id = R.id.info_view;
                        WebView infoView = (WebView) ViewBindings.findChildViewById(rootView, R.id.info_view);
                        if (infoView != null) {
                            id = R.id.label_list;
                            TextView labelList = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_list);
                            if (labelList != null) {
                                id = R.id.play_button;
                                Button playButton = (Button) ViewBindings.findChildViewById(rootView, R.id.play_button);
                                if (playButton != null) {
                                    id = R.id.thumbnail_view;
                                    ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thumbnail_view);
                                    if (thumbnailView != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout, and any other root type throws
                                        // ClassCastException here.
                                        return new ContentDetailBinding((ConstraintLayout) rootView, adView, containThumbnail, container, controlView, infoView, labelList, playButton, thumbnailView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup; getResourceName turns the stored int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
