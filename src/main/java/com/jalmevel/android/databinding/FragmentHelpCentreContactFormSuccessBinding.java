/*
 * Holds typed references to the views of the contact-form success screen, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required child by id and builds the object only when all of them are
 * found; otherwise it throws with the resource name of the first missing id. The root also serves
 * as contactFormMotionLayout, and every field is final, so one binding reflects one view tree for
 * its whole life.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentHelpCentreContactFormSuccessBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout
     * so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View contactFormCloseButtonGraphics;

    /**
     * Refers to the same object as the root, because bind casts the root view instead of searching
     * for a child.
     */
    @NonNull
    public final ConstraintLayout contactFormMotionLayout;

    @NonNull
    public final View contactFormSuccessCloseButton;

    @NonNull
    public final AppCompatImageView contactFormSuccessImage;

    @NonNull
    public final AppCompatTextView contactFormSuccessMessage;

    @NonNull
    public final AppCompatTextView contactFormSuccessTitle;

    @NonNull
    public final TextView contactFormTitle;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every argument is non-null.
     */
    private FragmentHelpCentreContactFormSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull View contactFormCloseButtonGraphics,
            @NonNull ConstraintLayout contactFormMotionLayout,
            @NonNull View contactFormSuccessCloseButton,
            @NonNull AppCompatImageView contactFormSuccessImage,
            @NonNull AppCompatTextView contactFormSuccessMessage,
            @NonNull AppCompatTextView contactFormSuccessTitle, @NonNull TextView contactFormTitle,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop) {
        this.rootView = rootView;
        this.contactFormCloseButtonGraphics = contactFormCloseButtonGraphics;
        this.contactFormMotionLayout = contactFormMotionLayout;
        this.contactFormSuccessCloseButton = contactFormSuccessCloseButton;
        this.contactFormSuccessImage = contactFormSuccessImage;
        this.contactFormSuccessMessage = contactFormSuccessMessage;
        this.contactFormSuccessTitle = contactFormSuccessTitle;
        this.contactFormTitle = contactFormTitle;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpCentreContactFormSuccessBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpCentreContactFormSuccessBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false and attaching is done by hand below; the parent is still
        // passed so the inflater can build layout params that suit it.
        View root = inflater.inflate(R.layout.fragment_help_centre_contact_form_success, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpCentreContactFormSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is overwritten before each search, so after a break it holds the id that failed; for
        // example, if contact_form_success_image is absent, the first two lookups succeed and id
        // still equals R.id.contact_form_success_image when the block is left.
        missingId: {
            id = R.id.contact_form_close_button_graphics;
            // findChildViewById searches the root's children, not the root itself, so each
            // required view must sit below the root.
            View contactFormCloseButtonGraphics = ViewBindings.findChildViewById(rootView, id);
            if (contactFormCloseButtonGraphics == null) {
                break missingId;
            }

            // Needs no null check because it is the argument itself; throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            ConstraintLayout contactFormMotionLayout = (ConstraintLayout) rootView;

            id = R.id.contact_form_success_close_button;
            View contactFormSuccessCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (contactFormSuccessCloseButton == null) {
                break missingId;
            }

            id = R.id.contact_form_success_image;
            AppCompatImageView contactFormSuccessImage = ViewBindings.findChildViewById(rootView, id);
            if (contactFormSuccessImage == null) {
                break missingId;
            }

            id = R.id.contact_form_success_message;
            AppCompatTextView contactFormSuccessMessage = ViewBindings.findChildViewById(rootView, id);
            if (contactFormSuccessMessage == null) {
                break missingId;
            }

            id = R.id.contact_form_success_title;
            AppCompatTextView contactFormSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactFormSuccessTitle == null) {
                break missingId;
            }

            id = R.id.contact_form_title;
            TextView contactFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactFormTitle == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new FragmentHelpCentreContactFormSuccessBinding((ConstraintLayout) rootView,
                  contactFormCloseButtonGraphics, contactFormMotionLayout,
                  contactFormSuccessCloseButton, contactFormSuccessImage, contactFormSuccessMessage,
                  contactFormSuccessTitle, contactFormTitle, guidelineEnd, guidelineStart,
                  guidelineTop);
        }
        // Reached only through a break, since the block ends in a return; getResourceName turns
        // the numeric id into a package:type/name string so the message points at the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
