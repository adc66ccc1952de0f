/*
 * Inflates activity_practise with no parent and finds its six child views once, keeping them in
 * final fields. The private constructor means inflate is the way to build one. getRoot returns the
 * LinearLayout that becomes the screen's content view.
 */
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.midaza.shortvideo.greathit.R;

/**
 * The view binding of activity_practise, as the view binding generator writes it.
 */
public final class ActivityPractiseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCd;
    @NonNull
    public final TextView tvLearned;
    @NonNull
    public final TextView tvLyrics;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each field depends on activity_practise containing that id, because findViewById returns
     * null for an id the layout lacks.
     */
    private ActivityPractiseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.ivCd = rootView.findViewById(R.id.iv_cd);
        this.tvLearned = rootView.findViewById(R.id.tv_learned);
        this.tvLyrics = rootView.findViewById(R.id.tv_lyrics);
        this.tvNext = rootView.findViewById(R.id.tv_next);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached. The
        // cast needs the layout's root element to be a LinearLayout.
        View root = inflater.inflate(R.layout.activity_practise, null, false);
        return new ActivityPractiseBinding((LinearLayout) root);
    }
}
