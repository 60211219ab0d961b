/*
 * Fills the control-button item layout from one ProductFlowControlUi value, writing its icon and
 * title into an image view and a text view. setControl or invalidateAll sets bits in mDirtyFlags
 * and requests a rebind, and executeBindings later reads and clears those bits under the object
 * lock before writing to the views. View references come from a seven-slot array that mapBindings
 * fills at construction. mControl is the only state shared between the setters and
 * executeBindings.
 */
package com.jalmevel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalmevel.android.R;

public class ItemControlButtonBindingImpl extends ItemControlButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 3 to 6 of the bindings array; the constructor reads slots 0, 1
     * and 2 as the root, imageviewControl and textviewTitle.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview_control, 3);
        sViewsWithIds.put(R.id.pickerItemCount, 4);
        sViewsWithIds.put(R.id.imageview_crown, 5);
        sViewsWithIds.put(R.id.count_badge, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemControlButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemControlButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the three views read from slots 0, 1 and 2 have their tags cleared before
        // setRootTag tags the root.
        this.imageviewControl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes the views even if setControl is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings treats bits 0x1 and 0x2 the
                // same, so 0x2 alone forces a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock that executeBindings uses to read and clear the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false so the caller knows this
        // binding has no such variable.
        if (1 == variableId) {
            setControl((com.jalmevel.android.ui.productflow.main.view.ProductFlowControlUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setControl(@Nullable com.jalmevel.android.ui.productflow.main.view.ProductFlowControlUi Control) {
        this.mControl = Control;
        synchronized(this) {
            // Bit 0x1 marks control as changed; notifyPropertyChanged tells listeners, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a setControl during this pass
            // sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String controlTitle = null;
        int controlIcon = 0;
        com.jalmevel.android.ui.productflow.main.view.ProductFlowControlUi control = mControl;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null control, icon stays 0 and title stays null, so the views are cleared
                // rather than keeping old values.
                if (control != null) {
                    // read control.icon
                    controlIcon = control.getIcon();
                    // read control.title
                    controlTitle = control.getTitle();
                }
        }
        // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so both views are
        // written even with no control.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageviewControl.setImageResource(controlIcon);
            TextViewBindingAdapter.setText(this.textviewTitle, controlTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): control
        flag 1 (0x2L): null
    flag mapping end*/
}
