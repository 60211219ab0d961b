/*
 * A ThreeDSEvent carrying an SDK transaction ID and a transaction status string, both set by the
 * constructor and exposed through getters.
 */
package com.solretix.emvco.models.events;

public class CompletionEvent extends  ThreeDSEvent {

    public String sdkTransactionID;
    public String transactionStatus;

    public CompletionEvent(String sdkTransactionID, String transactionStatus) {
        this.sdkTransactionID = sdkTransactionID;
        this.transactionStatus = transactionStatus;
    }

    public String getSDKTransactionID() {
        return sdkTransactionID;
    }

    public String getTransactionStatus(){
        return transactionStatus;
    }
}
