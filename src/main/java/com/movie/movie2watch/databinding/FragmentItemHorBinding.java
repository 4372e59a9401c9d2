/*
 * Binds the fragment_item_hor layout: a ConstraintLayout root holding a FrameLayout, a TextView
 * and a SimpleDraweeView, reached through fields prefixed hor. inflate creates the views from the
 * layout resource, attaches them to a parent only when asked, and passes the root to bind. bind
 * looks the three children up by ID and returns a binding only if every one is found.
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

public final class FragmentItemHorBinding implements ViewBinding {
    public final FrameLayout horContain;
    public final TextView horName;
    public final SimpleDraweeView horPoster;
    private final ConstraintLayout rootView;

    private FragmentItemHorBinding(ConstraintLayout rootView, FrameLayout horContain, TextView horName, SimpleDraweeView horPoster) {
        this.rootView = rootView;
        this.horContain = horContain;
        this.horName = horName;
        this.horPoster = horPoster;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemHorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentItemHorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation leaves the root unattached so bind receives the layout's own root; a true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_item_hor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentItemHorBinding bind(View rootView) {
        // id tracks the current lookup. A missing hor_contain stops at once and names hor_contain,
        // and a missing hor_name after a found hor_contain names hor_name.
        int id = R.id.hor_contain;
        FrameLayout horContain = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.hor_contain);
        if (horContain != null) {
            id = R.id.hor_name;
            TextView horName = (TextView) ViewBindings.findChildViewById(rootView, R.id.hor_name);
            if (horName != null) {
                id = R.id.hor_poster;
                SimpleDraweeView horPoster = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, R.id.hor_poster);
                if (horPoster != null) {
                    // The cast needs a ConstraintLayout root.
                    return new FragmentItemHorBinding((ConstraintLayout) rootView, horContain, horName, horPoster);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
