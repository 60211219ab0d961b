/*
 * Wraps a layout that is a single ImageView, so the root and collageImage are the same view and
 * bind performs no child lookups.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class FragmentIntroCollageImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView collageImage;

    private FragmentIntroCollageImageBinding(@NonNull ImageView rootView,
            @NonNull ImageView collageImage) {
        this.rootView = rootView;
        this.collageImage = collageImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroCollageImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroCollageImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_intro_collage_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroCollageImageBinding bind(@NonNull View rootView) {
        // An explicit check, because no child lookup runs here that could fail first; a null root
        // is rejected by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search: the root is the image, and the cast throws ClassCastException if the
        // layout's root is another view type.
        ImageView collageImage = (ImageView) rootView;

        return new FragmentIntroCollageImageBinding((ImageView) rootView, collageImage);
    }
}
