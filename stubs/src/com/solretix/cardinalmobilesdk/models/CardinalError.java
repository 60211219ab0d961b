// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. An SDK error: a code and its
// description, logged through CardinalEvent.logError(String, Error).
package com.solretix.cardinalmobilesdk.models;

import com.solretix.shared.utils.Error;

public class CardinalError extends Error {
    public CardinalError(int errorCode, String errorDescription) {
        super(errorCode, errorDescription);
    }
}
