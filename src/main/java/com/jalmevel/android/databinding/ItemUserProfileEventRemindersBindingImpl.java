/*
 * Concrete binding for an event-reminder card. The constructor maps the inflated views into an
 * eight-slot array, stores them, and calls invalidateAll so that the first pass binds everything.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, reads the item's values, and writes the background, the icon, the
 * texts and the visibilities. After construction, every access to mDirtyFlags happens inside
 * synchronized(this).
 */
package com.jalmevel.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.event_reminders.Events;

import kotlin.Triple;

public class ItemUserProfileEventRemindersBindingImpl extends ItemUserProfileEventRemindersBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // event_card is located by its ID and stored in slot 7 of the array that mapBindings
        // fills.
        sViewsWithIds.put(R.id.event_card, 7);
    }
    /**
     * Bit 0x1 means item changed and 0x2 means full invalidation. Higher bits are only ever set on
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemUserProfileEventRemindersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering indices 0 to 7, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemUserProfileEventRemindersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 is the root, 1 addEvents, 2 ivStartIcon, 3 tvTitle, 4 tvSubtitle, 5 and
        // 6 the two status TextViews, and 7 eventCard.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags left on the views after mapping. From here on they are reached through
        // fields.
        this.addEvents.setTag(null);
        this.ivStartIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings call writes every view, even if item is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 is dropped, but 0x2 alone already passes
                // every 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a 0x1 left by setItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 1 is the only one handled. Any other ID leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setItem((com.jalmevel.android.ui.address_book.event_reminders.Events.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.jalmevel.android.ui.address_book.event_reminders.Events.Event Item) {
        // The field is written outside the lock, and only the flag update is synchronized.
        // notifyPropertyChanged(1) signals observers of variable ID 1.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observable fields to track; the local field count is
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setItem call during this
        // pass then sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when item is null: icon 0, null texts and false flags, so every
        // status view turns INVISIBLE.
        int itemStartIcon = 0;
        String itemEventTitleTextLong = null;
        Drawable itemBackgroundWithoutBorder = null;
        boolean itemIsCustomEvent = false;
        Triple<Integer, Integer, Integer> itemSelectedDate = null;
        boolean itemIsCardDueSoon = false;
        boolean itemIsCardSentInThisCycle = false;
        boolean itemSelectedDateNotNull = false;
        int itemIsCardDueSoonViewVISIBLEViewINVISIBLE = 0;
        int itemIsCardSentInThisCycleViewVISIBLEViewINVISIBLE = 0;
        int itemSelectedDateNotNullViewVISIBLEViewINVISIBLE = 0;
        String itemDateTextShort = null;
        String itemNextEventDateTextShort = null;
        String subtitleText = null;
        Events.Event item = mItem;

        // True when either 0x1 (item changed) or 0x2 (invalidateAll) is set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.startIcon
                    itemStartIcon = item.getStartIcon();
                    // read item.eventTitleTextLong
                    itemEventTitleTextLong = item.getEventTitleTextLong();
                    // read item.backgroundWithoutBorder
                    itemBackgroundWithoutBorder = item.getBackgroundWithoutBorder();
                    // read item.isCustomEvent
                    itemIsCustomEvent = item.isCustomEvent();
                    // read item.selectedDate
                    itemSelectedDate = item.getSelectedDate();
                    // read item.isCardDueSoon
                    itemIsCardDueSoon = item.isCardDueSoon();
                    // read item.isCardSentInThisCycle
                    itemIsCardSentInThisCycle = item.isCardSentInThisCycle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Sets 0x8 for a custom event and 0x4 otherwise, so only one date getter runs
                // below. For example, when isCustomEvent is true the code reads
                // getNextEventDateTextShort and skips getDateTextShort.
                if(itemIsCustomEvent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsCardDueSoon) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsCardSentInThisCycle) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

                // read item.selectedDate != null
                itemSelectedDateNotNull = itemSelectedDate != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelectedDateNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // INVISIBLE rather than GONE, so hidden badges keep their space and the layout
                // does not shift.
                itemIsCardDueSoonViewVISIBLEViewINVISIBLE = itemIsCardDueSoon ? View.VISIBLE : View.INVISIBLE;
                itemIsCardSentInThisCycleViewVISIBLEViewINVISIBLE = itemIsCardSentInThisCycle ? View.VISIBLE : View.INVISIBLE;
                itemSelectedDateNotNullViewVISIBLEViewINVISIBLE = itemSelectedDateNotNull ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                if (item != null) {
                    // read item.dateTextShort
                    itemDateTextShort = item.getDateTextShort();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (item != null) {
                    // read item.nextEventDateTextShort
                    itemNextEventDateTextShort = item.getNextEventDateTextShort();
                }
        }
        // Picks the date string chosen above. With a null item both candidates are null, so the
        // subtitle text is null.
        if ((dirtyFlags & 0x3L) != 0) {
                // custom events show the next occurrence, others their own date
                subtitleText = itemIsCustomEvent ? itemNextEventDateTextShort : itemDateTextShort;
        }
        // All view writes happen in one block, guarded by the same 0x3 test as the reads.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.addEvents, itemBackgroundWithoutBorder);
            this.ivStartIcon.setImageResource(itemStartIcon);
            // mboundView5 follows isCardDueSoon and mboundView6 follows isCardSentInThisCycle.
            this.mboundView5.setVisibility(itemIsCardDueSoonViewVISIBLEViewINVISIBLE);
            this.mboundView6.setVisibility(itemIsCardSentInThisCycleViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
            this.tvSubtitle.setVisibility(itemSelectedDateNotNullViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.tvTitle, itemEventTitleTextLong);
        }
    }
}
