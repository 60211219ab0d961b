// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. An EMVCo-layer error: a code
// and its description, logged through CardinalEvent.logError(String, Error).
package com.solretix.emvco.utils;

import com.solretix.shared.utils.Error;

public class EMVCoError extends Error {
    public EMVCoError(int errorCode, String errorDescription) {
        super(errorCode, errorDescription);
    }
}
