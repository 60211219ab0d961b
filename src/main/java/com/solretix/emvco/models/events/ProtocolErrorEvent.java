/*
 * A ThreeDSEvent pairing an SDK transaction ID with an ErrorMessage; the constructor takes the
 * message second, after the ID, and the getters return both as stored.
 */
package com.solretix.emvco.models.events;

import com.solretix.shared.models.ErrorMessage;

public class ProtocolErrorEvent extends  ThreeDSEvent {
   public ErrorMessage errorMessage;
   public String sdkTransactionID;

    public ProtocolErrorEvent(String sdkTransactionID, ErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
        this.sdkTransactionID = sdkTransactionID;
    }

    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }

    public String getSDKTransactionID() {
        return sdkTransactionID;
    }
}
