/*
 * Contract for objects that can hand out the TNCard they currently hold.
 */
package com.jalmevel.android.ui.interfaces;

import com.jalmevel.android.objecttypes.TNCard;

public interface PostcardProvider {
    TNCard getPostcard();
}
