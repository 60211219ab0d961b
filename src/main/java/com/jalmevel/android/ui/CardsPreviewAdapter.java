/*
 * Pages through one preview fragment per address on a card. It builds each page's inner texts from
 * the card's shared texts, with overrides for that address applied. Fragments made by getItem are
 * remembered by position through weak references, so getFragmentAt can return a live page without
 * keeping destroyed ones in memory. Because getItemPosition always returns POSITION_NONE, any
 * notifyDataSetChanged, such as one from a template change, rebuilds every page.
 */
package com.jalmevel.android.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.fragments.FragmentStatePagerAdapter;
import com.jalmevel.android.ui.fragments.cards.gc.CardInnerFragment;
import com.jalmevel.android.ui.fragments.cards.gc.FoldingCardFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CardsPreviewAdapter extends FragmentStatePagerAdapter {
    private SparseArray<WeakReference<FoldingCardFragment>> mFragmentsArray = new SparseArray<WeakReference<FoldingCardFragment>>();
    private TNCard mCard;
    private int mTemplateId;

    public CardsPreviewAdapter(FragmentManager fm, TNCard card) {
        super(fm);

        mCard = card;
    }

    public void setTemplate(int templateId) {
        // Notifies only when the id actually changes. mTemplateId starts at 0, so calling
        // setTemplate(0) on a fresh adapter triggers no rebuild.
        boolean diff = mTemplateId != templateId;
        mTemplateId = templateId;
        if (diff) {
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int idx) {
        // Position idx indexes the card's address list, which must line up with getAddressesCount
        // used by getCount. Each entry is cast to TNAddress.
        TNAddress address = (TNAddress) mCard.getAddresses().get(idx);

        List<TemplateTextHolder> cardTexts = mCard.getCardInnerTexts();
        ArrayList<TemplateTextHolder> texts = new ArrayList<TemplateTextHolder>(cardTexts.size());
        for (int i = 0; i < cardTexts.size(); i++) {
            // A new holder is built from each shared text and edited in its place.
            TemplateTextHolder holder = new TemplateTextHolder(cardTexts.get(i));
            // An override for this address and text type takes priority. Otherwise a text whose
            // type is "custom_1", in any letter case, gets a greeting line generated for this
            // address, and other texts keep the shared value.
            TemplateTextHolder textOverride = mCard.getCardInnerTextOverride(address.getClientId(), holder.getTypeDef());
            if (textOverride != null) {
                holder.setText(textOverride.getText());
                holder.setId(textOverride.getId());
                holder.setTypeDef(textOverride.getTypeDef());
            } else if (holder.getTypeDef().equalsIgnoreCase("custom_1")) {
                holder.setText(CardInnerFragment.getGreetingLine(holder, address));
            }

            // Each text is tagged with the address's client id, which ties the page's texts to
            // that recipient.
            holder.setParentId(address.getClientId());
            texts.add(holder);
        }

        final FoldingCardFragment foldingCardFragment = FoldingCardFragment.newInstance(idx, mTemplateId, texts);

        // Only a weak reference is kept, so a page the pager drops can still be garbage collected.
        mFragmentsArray.put(idx, new WeakReference<FoldingCardFragment>(foldingCardFragment));

        return foldingCardFragment;
    }

    @Override
    public int getCount() {
        return mCard.getAddressesCount();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every item is reported as gone, so each notifyDataSetChanged destroys and recreates all
        // pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the base class removes the page, the fragment is also removed through its own
        // manager with state loss allowed. A NullPointerException raised during this is swallowed.
        super.destroyItem(container, position, object);

        if (object != null) {
            Fragment fragment;
            try {
                fragment = (Fragment) object;

                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    if (ft != null) {
                        ft.remove(fragment);
                        ft.commitAllowingStateLoss();
                    }
                }
            } catch (NullPointerException e) {
            }
        }
    }

    public FoldingCardFragment getFragmentAt(int idx) {
        // Returns null when nothing was recorded at idx or the reference has been cleared, and a
        // cleared entry is also removed from the array.
        WeakReference<FoldingCardFragment> foldingCardFragmentWeakReference = mFragmentsArray.get(idx);
        if (foldingCardFragmentWeakReference != null) {
            final FoldingCardFragment foldingCardFragment = foldingCardFragmentWeakReference.get();
            if (foldingCardFragment != null) {
                return foldingCardFragment;
            } else {
                mFragmentsArray.remove(idx);
            }
        }
        return null;
    }
}
