/*
 * Binds the views of the item_address_book_raf layout, whose root is a MaterialCardView, to typed
 * final fields. Both inflate overloads build the view tree and pass it to bind. bind can also be
 * called on a tree that was inflated elsewhere. bind looks up seven child ids in a fixed order and
 * calls the private constructor only when every one is found. If any is absent, it throws an
 * exception naming the first missing id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemAddressBookRafBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It holds the same object as cardviewMain, because bind
     * passes the root for both.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * This field is not found by id. bind fills it by casting the root itself.
     */
    @NonNull
    public final MaterialCardView cardviewMain;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd1;

    @NonNull
    public final Guideline guidelineStart1;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView imageviewAvatar;

    @NonNull
    public final TextView textviewAddressBookName;

    @NonNull
    public final TextView tvRafText;

    /**
     * Private, so bind is the only way to get an instance, and every field it receives has already
     * passed a null check.
     */
    private ItemAddressBookRafBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardviewMain, @NonNull Guideline guidelineBottom,
            @NonNull Guideline guidelineEnd1, @NonNull Guideline guidelineStart1,
            @NonNull Guideline guidelineTop, @NonNull ImageView imageviewAvatar,
            @NonNull TextView textviewAddressBookName, @NonNull TextView tvRafText) {
        this.rootView = rootView;
        this.cardviewMain = cardviewMain;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd1 = guidelineEnd1;
        this.guidelineStart1 = guidelineStart1;
        this.guidelineTop = guidelineTop;
        this.imageviewAvatar = imageviewAvatar;
        this.textviewAddressBookName = textviewAddressBookName;
        this.tvRafText = tvRafText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressBookRafBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build the root's layout params from,
        // and the card is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressBookRafBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can create layout params that suit it.
        // Attaching is always done by hand on the next lines, so when attachToParent is true,
        // parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_address_book_raf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressBookRafBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id holding the first view
        // that was not found. The order of the checks decides which id is reported when several
        // are absent.
        missingId: {
            // Runs before any lookup and throws ClassCastException if the root is not a
            // MaterialCardView.
            MaterialCardView cardviewMain = (MaterialCardView) rootView;

            id = R.id.guideline_bottom;
            // Returns null when no view below the root has this id. A view with the id but of
            // another class fails the implicit cast at this assignment instead of reaching the
            // null check.
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_end1;
            Guideline guidelineEnd1 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd1 == null) {
                break missingId;
            }

            id = R.id.guideline_start1;
            Guideline guidelineStart1 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart1 == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.imageview_avatar;
            ImageView imageviewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageviewAvatar == null) {
                break missingId;
            }

            id = R.id.textview_address_book_name;
            TextView textviewAddressBookName = ViewBindings.findChildViewById(rootView, id);
            if (textviewAddressBookName == null) {
                break missingId;
            }

            id = R.id.tv_raf_text;
            TextView tvRafText = ViewBindings.findChildViewById(rootView, id);
            if (tvRafText == null) {
                break missingId;
            }

            return new ItemAddressBookRafBinding((MaterialCardView) rootView, cardviewMain,
                    guidelineBottom, guidelineEnd1, guidelineStart1, guidelineTop, imageviewAvatar,
                    textviewAddressBookName, tvRafText);
        }
        // getResourceName returns the package:type/entry form. For example, a missing tv_raf_text
        // gives a message ending in id/tv_raf_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
