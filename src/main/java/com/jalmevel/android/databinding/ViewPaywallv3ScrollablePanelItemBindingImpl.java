/*
 * Implements the scrollable panel item binding by recording changes as bits in mDirtyFlags and
 * applying them in executeBindings. setItem and invalidateAll set bits and ask for a rebind.
 * executeBindings copies and clears the bits under the object's lock, then writes the item's title
 * into the TextView and its image resource into the ImageView. No observable fields are tracked,
 * so the views change only on a new item or a full invalidation.
 */
package com.jalmevel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.ScrollablePanelItem;

public class ViewPaywallv3ScrollablePanelItemBindingImpl extends ViewPaywallv3ScrollablePanelItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1L: item changed, 0x2L: full rebind requested
    private long mDirtyFlags = -1L;

    public ViewPaywallv3ScrollablePanelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the three views of the layout. With no includes and no id-only
        // views, they sit at indexes 0 to 2 as card, image and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPaywallv3ScrollablePanelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared once mapBindings has resolved the views. setRootTag then attaches this
        // binding to the root.
        this.blockView.setTag(null);
        this.ivImage.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the views get their first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, since bit 0x2 alone already makes
                // executeBindings refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means values are waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled. Any other id changes nothing and returns false,
        // so the caller can tell the variable was not taken.
        if (1 == variableId) {
            setItem((ScrollablePanelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ScrollablePanelItem Item) {
        // The field is written before the flag is set, so the requested rebind reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields there is no observable to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a flag set by setItem during binding stays
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        ScrollablePanelItem item = mItem;
        int itemImageDrawableResource = 0;

        // 0x3L covers both bits. After setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the views update. A null item leaves title null and resource 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageDrawableResource
                    itemImageDrawableResource = item.getImageDrawableResource();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even for a null item, passing resource 0 and a null title to the views.
            this.ivImage.setImageResource(itemImageDrawableResource);
            TextViewBindingAdapter.setText(this.subtitle, itemTitle);
        }
    }
}
