// Stand-in for the Optimobile core class of the customer-engagement SDK renamed to com.dortatix (the tree
// holds only its HttpUtils helper). Called members only: the Authorization header value that the SDK's
// requests carry; the SDK's set-up (not in the tree) fills it in.
package com.dortatix.android.optimobile;

public final class Optimobile {
    static String authHeader;

    private Optimobile() {
    }
}
