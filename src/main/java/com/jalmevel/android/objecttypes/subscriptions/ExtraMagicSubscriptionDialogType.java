/*
 * Enum of four dialog variants, each tying a drawable resource to the SubscriptionComponent it
 * stands for.
 */
package com.jalmevel.android.objecttypes.subscriptions;

import com.jalmevel.android.R;

public enum ExtraMagicSubscriptionDialogType {

    MagicArtwork(R.drawable.exta_magic_artwork, SubscriptionComponent.Illustrations),
    MagicWriting(R.drawable.exta_magic_hw, SubscriptionComponent.Handwriting),
    MagicStamp(R.drawable.exta_magic_stamps, SubscriptionComponent.Stamps),
    FreePostage(R.drawable.exta_magic_postage, SubscriptionComponent.FreePostage);

    private final int imageRes;
    private final SubscriptionComponent component;

    /**
     * Each constant passes its image resource id and component here; both are final and read back
     * only through the getters.
     */
    ExtraMagicSubscriptionDialogType(int imageRes, SubscriptionComponent component) {
        this.imageRes = imageRes;
        this.component = component;
    }

    public int getImageRes() {
        return imageRes;
    }

    public SubscriptionComponent getComponent() {
        return component;
    }
}
