/*
 * POPEvent carries one screen event: an int code plus whichever payload its constructor was given.
 * Each constructor sets the code and one payload group: the items with a title, a challenge id, a
 * product, or share data. Every field the chosen constructor does not set stays null. The class
 * offers only getters, so nothing changes after construction, and a reader must know from the code
 * which getter holds data.
 */
package com.jalmevel.android.ui.order_proposition;

import com.jalmevel.android.objecttypes.orders.OrderPropositionItem;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.utils.share.RAFShare;

import java.util.List;

public class POPEvent {
    /**
     * Only the shown constructors and getter read or write this code; no value is checked or
     * limited here, so any int is accepted.
     */
    private int event;
    private String title;
    private List<OrderPropositionItem> propositionItems;
    private Product productToLaunch;
    private String challengeId;
    private RAFShare rafShare;

    public POPEvent(int event) {
        this.event = event;
    }

    /**
     * Items and title always arrive together; either may be null if the caller passes null.
     */
    public POPEvent(int event, List<OrderPropositionItem> propositionItems, String title) {
        this.event = event;
        this.propositionItems = propositionItems;
        this.title = title;
    }

    public POPEvent(int event, String challengeId) {
        this.event = event;
        this.challengeId = challengeId;
    }

    public POPEvent(int event, Product productToLaunch) {
        this.event = event;
        this.productToLaunch = productToLaunch;
    }

    public POPEvent(int event, RAFShare rafShare) {
        this.event = event;
        this.rafShare = rafShare;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public int getEvent() {
        return event;
    }

    public Product getProductToLaunch() {
        return productToLaunch;
    }

    public List<OrderPropositionItem> getPropositionItems() {
        return propositionItems;
    }

    public RAFShare getRAFShareData() {
        return rafShare;
    }

    public String getTitle() {
        return title;
    }
}
