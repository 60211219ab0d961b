/*
 * Binds the item_address_book_reminders_panel layout, whose root is a MaterialCardView, to typed
 * fields. Both inflate overloads hand the new tree to bind. bind looks up five child ids in a
 * fixed order and builds the binding only when all of them are present. Otherwise it throws with
 * the resource name of the first id that was not found.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemAddressBookRemindersPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same object as cardviewMain, since bind passes the root
     * for both.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final MaterialCardView cardviewMain;

    @NonNull
    public final ImageView ivIcon;

    /**
     * A MaterialCardView found by id below the root. It is a different view from the root card
     * held in cardviewMain.
     */
    @NonNull
    public final MaterialCardView ivIconContainer;

    @NonNull
    public final TextView tvCta;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all its views checked as non-null.
     */
    private ItemAddressBookRemindersPanelBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout cardContainer, @NonNull MaterialCardView cardviewMain,
            @NonNull ImageView ivIcon, @NonNull MaterialCardView ivIconContainer,
            @NonNull TextView tvCta, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.cardviewMain = cardviewMain;
        this.ivIcon = ivIcon;
        this.ivIconContainer = ivIconContainer;
        this.tvCta = tvCta;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressBookRemindersPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new card is left detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressBookRemindersPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand on the next lines, so a true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.item_address_book_reminders_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressBookRemindersPanelBinding bind(@NonNull View rootView) {
        int id;
        // The card_container lookup runs before the root cast. So when card_container is absent,
        // the tree fails with the id-naming exception even if its root is not a MaterialCardView.
        missingId: {
            id = R.id.card_container;
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is of another class.
            MaterialCardView cardviewMain = (MaterialCardView) rootView;

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon_container;
            MaterialCardView ivIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (ivIconContainer == null) {
                break missingId;
            }

            id = R.id.tv_cta;
            TextView tvCta = ViewBindings.findChildViewById(rootView, id);
            if (tvCta == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemAddressBookRemindersPanelBinding((MaterialCardView) rootView,
                    cardContainer, cardviewMain, ivIcon, ivIconContainer, tvCta, tvTitle);
        }
        // id still holds the id of the failed lookup. For example, a null from iv_icon_container
        // makes the message end in id/iv_icon_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
