/*
 * Binds the item_address_book_sts_flow layout, whose root is a ConstraintLayout, to typed final
 * fields. Both inflate overloads route the new tree into bind. bind casts the root, then checks
 * twelve child ids one after another. It reaches the private constructor only if none of the
 * lookups returns null. On the first null it leaves the labelled block and throws with that id's
 * resource name. The lookup order decides which id is reported when several views are missing.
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

public final class ItemAddressBookStsFlowBinding implements ViewBinding {
    /**
     * Returned by getRoot. It refers to the same view as addressBookRootView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is filled by casting the root in bind rather than by an id lookup, so it always
     * equals rootView.
     */
    @NonNull
    public final ConstraintLayout addressBookRootView;

    @NonNull
    public final ConstraintLayout backgroundView;

    @NonNull
    public final CardView cardviewAddressBookCell;

    @NonNull
    public final FloatingActionButton floatingActionButtonAddressBookCheck;

    /**
     * Declared as a TextView and found by id like the other children. bind assigns the lookup
     * result to this type, so the view with this id must be a TextView or the assignment throws
     * ClassCastException.
     */
    @NonNull
    public final TextView floatingActionButtonAddressBookText;

    @NonNull
    public final ConstraintLayout foregroundView;

    @NonNull
    public final FrameLayout framelayoutAddressBookSelection;

    @NonNull
    public final Guideline guidelineBodyStart;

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
     * Private, so bind is the only source of instances, and every argument has already been
     * checked as non-null.
     */
    private ItemAddressBookStsFlowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addressBookRootView, @NonNull ConstraintLayout backgroundView,
            @NonNull CardView cardviewAddressBookCell,
            @NonNull FloatingActionButton floatingActionButtonAddressBookCheck,
            @NonNull TextView floatingActionButtonAddressBookText,
            @NonNull ConstraintLayout foregroundView,
            @NonNull FrameLayout framelayoutAddressBookSelection,
            @NonNull Guideline guidelineBodyStart, @NonNull Guideline guidelineMainEnd,
            @NonNull Guideline guidelineMainStart, @NonNull Guideline guidelineSecondaryEnd,
            @NonNull ImageView imageviewAddressBookBin,
            @NonNull TextView textviewAddressBookDelete) {
        this.rootView = rootView;
        this.addressBookRootView = addressBookRootView;
        this.backgroundView = backgroundView;
        this.cardviewAddressBookCell = cardviewAddressBookCell;
        this.floatingActionButtonAddressBookCheck = floatingActionButtonAddressBookCheck;
        this.floatingActionButtonAddressBookText = floatingActionButtonAddressBookText;
        this.foregroundView = foregroundView;
        this.framelayoutAddressBookSelection = framelayoutAddressBookSelection;
        this.guidelineBodyStart = guidelineBodyStart;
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
    public static ItemAddressBookStsFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the returned root has no parent and no layout
        // params taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressBookStsFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching happens on the next lines only when
        // attachToParent is true, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_address_book_sts_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressBookStsFlowBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It keeps its value after a break, so the message
        // names the view that failed.
        int id;
        // Any break jumps past the return to the throw below, so a binding is built only when all
        // twelve lookups succeed.
        missingId: {
            // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
            ConstraintLayout addressBookRootView = (ConstraintLayout) rootView;

            id = R.id.background_view;
            // Returns null when no view below the root has this id. That null is the one case the
            // check below turns into the id-naming exception.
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

            id = R.id.floating_action_button_address_book_text;
            // A missing id here, after the three lookups above it succeed, leaves id set to
            // floating_action_button_address_book_text and produces a message ending in that entry
            // name.
            TextView floatingActionButtonAddressBookText = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButtonAddressBookText == null) {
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

            id = R.id.guideline_body_start;
            Guideline guidelineBodyStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBodyStart == null) {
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

            // The root appears twice, as the private root and as addressBookRootView.
            return new ItemAddressBookStsFlowBinding((ConstraintLayout) rootView, addressBookRootView,
                    backgroundView, cardviewAddressBookCell, floatingActionButtonAddressBookCheck,
                    floatingActionButtonAddressBookText, foregroundView, framelayoutAddressBookSelection,
                    guidelineBodyStart, guidelineMainEnd, guidelineMainStart, guidelineSecondaryEnd,
                    imageviewAddressBookBin, textviewAddressBookDelete);
        }
        // getResourceName gives the package:type/entry form, so the exception message ends with
        // id/ and the missing view's entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
