/*
 * Binds the user-profile fragment layout's views and one relationship variable for Android data
 * binding. The static table gives 44 view ids the slot numbers 1 to 44. The public constructor has
 * mapBindings fill a 45-slot array from the root, with slot 0 holding the root ConstraintLayout,
 * and the private constructor casts each slot into the superclass's view fields. One long of dirty
 * flags, accessed only under the instance lock, records pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.jalmevel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmevel.android.R;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here and only the id table
     * below decides slot assignment.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the bindings array, and the private constructor
        // reads those same indices. Slots must be unique and below the 45 passed to mapBindings.
        // For example, R.id.b_send_a_card goes to slot 41, which is then cast to MaterialButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relationship_background, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_relationship, 3);
        sViewsWithIds.put(R.id.tv_cards_sent, 4);
        sViewsWithIds.put(R.id.tv_last_sent, 5);
        sViewsWithIds.put(R.id.tv_relationship_button, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.ic_relationship, 8);
        sViewsWithIds.put(R.id.ic_cards_sent, 9);
        sViewsWithIds.put(R.id.ic_last_sent, 10);
        sViewsWithIds.put(R.id.group_ic_relationship, 11);
        sViewsWithIds.put(R.id.group_ic_cards_sent, 12);
        sViewsWithIds.put(R.id.group_ic_last_sent, 13);
        sViewsWithIds.put(R.id.group_events, 14);
        sViewsWithIds.put(R.id.relationship_background_snow_animation, 15);
        sViewsWithIds.put(R.id.cardview_avatar, 16);
        sViewsWithIds.put(R.id.imageview_avatar_relationship, 17);
        sViewsWithIds.put(R.id.imageview_avatar_profile_picture, 18);
        sViewsWithIds.put(R.id.iv_camera_avatar, 19);
        sViewsWithIds.put(R.id.tv_special_dates, 20);
        sViewsWithIds.put(R.id.tv_event_add_new_button, 21);
        sViewsWithIds.put(R.id.list, 22);
        sViewsWithIds.put(R.id.tv_address, 23);
        sViewsWithIds.put(R.id.cardview_main, 24);
        sViewsWithIds.put(R.id.view_address, 25);
        sViewsWithIds.put(R.id.iv_address_icon, 26);
        sViewsWithIds.put(R.id.tv_address_line1, 27);
        sViewsWithIds.put(R.id.tv_address_line2, 28);
        sViewsWithIds.put(R.id.gifts_title, 29);
        sViewsWithIds.put(R.id.gifts_show_more, 30);
        sViewsWithIds.put(R.id.gifts_subtitle, 31);
        sViewsWithIds.put(R.id.gifts, 32);
        sViewsWithIds.put(R.id.gifts_views, 33);
        sViewsWithIds.put(R.id.gifts_progress_bar, 34);
        sViewsWithIds.put(R.id.gifts_progress_text, 35);
        sViewsWithIds.put(R.id.gifts_progress, 36);
        sViewsWithIds.put(R.id.gifts_error, 37);
        sViewsWithIds.put(R.id.toolbar, 38);
        sViewsWithIds.put(R.id.ib_close_button, 39);
        sViewsWithIds.put(R.id.tv_edit_button, 40);
        sViewsWithIds.put(R.id.b_send_a_card, 41);
        sViewsWithIds.put(R.id.group_progress, 42);
        sViewsWithIds.put(R.id.v_progress, 43);
        sViewsWithIds.put(R.id.progress, 44);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Takes a root that is already inflated. mapBindings walks it, puts the root in slot 0 and
     * fills slots 1 to 44 from the id table, then passes the array to the private constructor.
     */
    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange returning false. Every cast must match the view's type in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[41]
                , (com.google.android.material.card.MaterialCardView) bindings[16]
                , (com.google.android.material.card.MaterialCardView) bindings[24]
                , (android.view.View) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (android.widget.TextView) bindings[37]
                , (androidx.constraintlayout.widget.Group) bindings[36]
                , (com.airbnb.lottie.LottieAnimationView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[29]
                , (androidx.constraintlayout.widget.Group) bindings[33]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[42]
                , (android.widget.ImageButton) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.ProgressBar) bindings[44]
                , (android.widget.ImageView) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[15]
                , (android.view.View) bindings[38]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting flags are replaced by
        // 0x2 and a rebind is requested before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags shown holds this lock, so this write and the clear in
        // executeBindings cannot interleave.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending. After executeBindings clears the flags, this
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setRelationship. Any other id changes
        // nothing and returns false, so the caller learns it was not handled.
        if (2 == variableId) {
            setRelationship((com.jalmevel.android.objecttypes.relationships.RelationshipUiData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRelationship(@Nullable com.jalmevel.android.objecttypes.relationships.RelationshipUiData Relationship) {
        // Stores the reference without touching mDirtyFlags, so this call alone leaves
        // hasPendingBindings unchanged.
        this.mRelationship = Relationship;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero fields are watched, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 marks all pending work as done; no view is written from mRelationship
            // in this method.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
