/*
 * Pushes an Events.Event into the reminder row's views. setItem stores the item, sets dirty flag
 * 0x1 and requests a rebind. executeBindings later takes and clears the flags under the instance
 * lock, then writes the background, both icons, the title and the subtitle. The customEvent value
 * decides whether the subtitle comes from nextEventDateText or dateText, and the subtitle is
 * visible only when selectedDate is non-null. The constructor maps the layout into seven slots,
 * clears the view tags and calls invalidateAll, so the first pass writes every view.
 */
package com.jalmevel.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.event_reminders.Events;

import kotlin.Triple;

public class ItemEventRemindersBindingImpl extends ItemEventRemindersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression go to array slots 5 and 6; mapBindings fills
     * slots 0 to 4 from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_cta, 5);
        sViewsWithIds.put(R.id.lav_cta, 6);
    }

    public ItemEventRemindersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEventRemindersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. Slot order is 0 addEvents (the root), 1 ivStartIcon, 2
        // tvTitle, 3 tvSubtitle, 4 ivCta, 5 rlCta and 6 lavCta.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags on the five views that have expressions, now that mapping is done.
        this.addEvents.setTag(null);
        this.ivCta.setTag(null);
        this.ivStartIcon.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings writes every view even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing can drop a pending 0x1, but 0x2 lies inside the
                // same 0x3 mask and triggers the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((Events.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Events.Event Item) {
        // Null is accepted; the next pass then writes null texts, no background, image resource 0
        // and a GONE subtitle.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setItem during this pass sets fresh
        // flags and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        Events.Event item = mItem;
        // variables for item
        String itemEventTitleText = null;
        String itemNextEventDateText = null;
        String itemDateText = null;
        String itemCustomEventItemNextEventDateTextItemDateText = null;
        Drawable itemBackgroundColor = null;
        Triple<Integer, Integer, Integer> itemSelectedDate = null;
        int itemCtaIcon = 0;
        int itemStartIcon = 0;
        boolean itemCustomEvent = false;
        int itemSelectedDateVISIBLEViewGONE = 0;

        // Mask 0x3 covers the item flag and the invalidate flag, so either one rereads every item
        // property.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.startIcon
                    itemStartIcon = item.getStartIcon();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.eventTitleText
                    itemEventTitleText = item.getEventTitleText();
                    // read item.customEvent
                    itemCustomEvent = item.isCustomEvent();
                    // read item.selectedDate
                    itemSelectedDate = item.getSelectedDate();
                    // read item.ctaIcon
                    itemCtaIcon = item.getCtaIcon();
                }
                // This repeats the enclosing condition and so holds here. It records which
                // subtitle source is needed: 0x8 for a custom event and 0x4 otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemCustomEvent) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // 0x20 marks a non-null selectedDate and 0x10 a null one.
                    if(itemSelectedDate != null) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read item.selectedDate != null ? View.VISIBLE : View.GONE
                itemSelectedDateVISIBLEViewGONE = ((itemSelectedDate) != (null)) ? (View.VISIBLE) : (View.GONE);
        }
        // Only the chosen date text is fetched: nextEventDateText for a custom event, dateText
        // otherwise; the other one stays null.
        if ((dirtyFlags & 0x8L) != 0) {
                if (item != null) {
                    // read item.nextEventDateText
                    itemNextEventDateText = item.getNextEventDateText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                if (item != null) {
                    // read item.dateText
                    itemDateText = item.getDateText();
                }
        }

        // Example: customEvent true with nextEventDateText "A" gives subtitle "A", while
        // customEvent false with dateText "B" gives "B".
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.customEvent ? item.nextEventDateText : item.dateText
                itemCustomEventItemNextEventDateTextItemDateText = ((itemCustomEvent) ? (itemNextEventDateText) : (itemDateText));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null Drawable removes the row's background.
            ViewBindingAdapter.setBackground(this.addEvents, itemBackgroundColor);
            this.ivCta.setImageResource(itemCtaIcon);
            this.ivStartIcon.setImageResource(itemStartIcon);
            TextViewBindingAdapter.setText(this.tvSubtitle, itemCustomEventItemNextEventDateTextItemDateText);
            // The subtitle text is set even when selectedDate is null; the view is then hidden
            // with GONE and takes no space.
            this.tvSubtitle.setVisibility(itemSelectedDateVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvTitle, itemEventTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.customEvent ? item.nextEventDateText : item.dateText
        flag 3 (0x8L): item.customEvent ? item.nextEventDateText : item.dateText
        flag 4 (0x10L): item.selectedDate != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.selectedDate != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
