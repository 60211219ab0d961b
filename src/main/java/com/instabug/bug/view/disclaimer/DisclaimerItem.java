/*
 * Value object for one disclaimer row, holding a title, a fixed description and a clickable flag
 * that defaults to false. Its setters return this so creation can be chained, and being
 * Serializable lets it be passed in a fragment Bundle.
 */
package com.instabug.bug.view.disclaimer;

import java.io.Serializable;

public class DisclaimerItem implements Serializable {
    public String title;
    public final String description;
    public boolean clickable = false;

    public DisclaimerItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public DisclaimerItem setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public boolean isClickable() {
        return clickable;
    }

    public DisclaimerItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
