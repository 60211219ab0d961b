/*
 * Binds the item_address_book_settings layout, whose root is a ConstraintLayout, to typed final
 * fields. Both inflate overloads pass the tree to bind, and bind can also be given a tree that was
 * inflated elsewhere. bind casts the root first, then looks up ten child ids in a fixed order. It
 * calls the private constructor only after every lookup returns a view. When a lookup fails, the
 * labelled block exits and an exception reports the resource name of that id. Callers must
 * therefore use a layout that contains all ten ids.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;

public final class ItemAddressBookSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot with its ConstraintLayout type. It is the same object as
     * addressBookRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is not found by id. bind fills it by casting the root, so it always equals
     * rootView.
     */
    @NonNull
    public final ConstraintLayout addressBookRootView;

    /**
     * Found by id below the root, like every field after addressBookRootView.
     */
    @NonNull
    public final ConstraintLayout backgroundView;

    @NonNull
    public final CardView cardviewAddressBookCell;

    @NonNull
    public final FloatingActionButton floatingActionButtonAddressBookCheck;

    @NonNull
    public final ConstraintLayout foregroundView;

    @NonNull
    public final FrameLayout framelayoutAddressBookSelection;

    @NonNull
    public final Guideline guidelineMainEnd;

    @NonNull
    public final Guideline guidelineMainStart;

    @NonNull
    public final Guideline guidelineSecondaryEnd;

    @NonNull
    public final ImageView imageviewAddressBookBin;

    @NonNull
    public final TextView textviewAddressBookDelete;

    /**
     * Private, so bind is the only constructor caller. Every field it receives has already passed
     * a null check.
     */
    private ItemAddressBookSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addressBookRootView, @NonNull ConstraintLayout backgroundView,
            @NonNull CardView cardviewAddressBookCell,
            @NonNull FloatingActionButton floatingActionButtonAddressBookCheck,
            @NonNull ConstraintLayout foregroundView,
            @NonNull FrameLayout framelayoutAddressBookSelection,
            @NonNull Guideline guidelineMainEnd, @NonNull Guideline guidelineMainStart,
            @NonNull Guideline guidelineSecondaryEnd, @NonNull ImageView imageviewAddressBookBin,
            @NonNull TextView textviewAddressBookDelete) {
        this.rootView = rootView;
        this.addressBookRootView = addressBookRootView;
        this.backgroundView = backgroundView;
        this.cardviewAddressBookCell = cardviewAddressBookCell;
        this.floatingActionButtonAddressBookCheck = floatingActionButtonAddressBookCheck;
        this.foregroundView = foregroundView;
        this.framelayoutAddressBookSelection = framelayoutAddressBookSelection;
        this.guidelineMainEnd = guidelineMainEnd;
        this.guidelineMainStart = guidelineMainStart;
        this.guidelineSecondaryEnd = guidelineSecondaryEnd;
        this.imageviewAddressBookBin = imageviewAddressBookBin;
        this.textviewAddressBookDelete = textviewAddressBookDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressBookSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is returned detached and the inflater cannot build
        // layout params for it from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressBookSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater make matching layout params while attachToRoot
        // stays false. Attaching is done on the next lines, so when attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_address_book_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressBookSettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, and is still set after a break so the error can
        // name that view.
        int id;
        // A break from any check skips the return and falls through to the throw below. Because
        // the lookups run in this order, a tree missing both background_view and foreground_view
        // reports background_view.
        missingId: {
            // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
            ConstraintLayout addressBookRootView = (ConstraintLayout) rootView;

            id = R.id.background_view;
            // Returns null when no view below the root carries this id. A view with the id but of
            // another class fails the implicit cast at this assignment instead.
            ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.cardview_address_book_cell;
            CardView cardviewAddressBookCell = ViewBindings.findChildViewById(rootView, id);
            if (cardviewAddressBookCell == null) {
                break missingId;
            }

            id = R.id.floating_action_button_address_book_check;
            FloatingActionButton floatingActionButtonAddressBookCheck = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButtonAddressBookCheck == null) {
                break missingId;
            }

            id = R.id.foreground_view;
            ConstraintLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
            if (foregroundView == null) {
                break missingId;
            }

            id = R.id.framelayout_address_book_selection;
            FrameLayout framelayoutAddressBookSelection = ViewBindings.findChildViewById(rootView, id);
            if (framelayoutAddressBookSelection == null) {
                break missingId;
            }

            id = R.id.guideline_main_end;
            Guideline guidelineMainEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMainEnd == null) {
                break missingId;
            }

            id = R.id.guideline_main_start;
            Guideline guidelineMainStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMainStart == null) {
                break missingId;
            }

            id = R.id.guideline_secondary_end;
            Guideline guidelineSecondaryEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineSecondaryEnd == null) {
                break missingId;
            }

            id = R.id.imageview_address_book_bin;
            ImageView imageviewAddressBookBin = ViewBindings.findChildViewById(rootView, id);
            if (imageviewAddressBookBin == null) {
                break missingId;
            }

            id = R.id.textview_address_book_delete;
            TextView textviewAddressBookDelete = ViewBindings.findChildViewById(rootView, id);
            if (textviewAddressBookDelete == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as addressBookRootView.
            return new ItemAddressBookSettingsBinding((ConstraintLayout) rootView,
                    addressBookRootView, backgroundView, cardviewAddressBookCell,
                    floatingActionButtonAddressBookCheck, foregroundView,
                    framelayoutAddressBookSelection, guidelineMainEnd, guidelineMainStart,
                    guidelineSecondaryEnd, imageviewAddressBookBin, textviewAddressBookDelete);
        }
        // getResourceName turns the stored id into package:type/entry form. For example, a missing
        // imageview_address_book_bin gives a message ending in id/imageview_address_book_bin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
