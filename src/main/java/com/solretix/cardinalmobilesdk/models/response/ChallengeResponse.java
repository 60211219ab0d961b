/*
 * Parses a challenge-result JSON string into public string fields, and picks between a JWT and a
 * raw payload by the completion indicator.
 */
package com.solretix.cardinalmobilesdk.models.response;

import com.solretix.shared.utils.CardinalEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChallengeResponse
 * <p>
 * The ChallengeResponse containing the result of a challenge.
 */
public class ChallengeResponse {
    public String cardinalJWT;
    public String challengeCompletionIndicator;
    public String errorDesc;
    public String errorNumber;
    public String acsUrl;
    public String orderId;
    public String cResPayload;
    public String statusCode;
    public String transactionId;

    /**
     * optString returns "" for a missing key, so after a successful parse every field is non-null
     * except one of cardinalJWT and cResPayload. An indicator of "Y" or "y" fills cardinalJWT and
     * leaves cResPayload null. Any other value, including a missing one, fills cResPayload
     * instead. Malformed data is caught and logged, and every field is left null, so a caller must
     * check for null fields to spot a failed parse.
     */
    public ChallengeResponse(String data)
    {
        try {
            JSONObject obj = new JSONObject(data);

            this.setErrorDesc(obj.optString("errorDesc"));
            this.setErrorNumber(obj.optString("errorNumber"));
            this.setChallengeCompletionIndicator(obj.optString("challengeCompletionIndicator"));
            if (this.challengeCompletionIndicator.equalsIgnoreCase("Y")) {
                this.setCardinalJWT(obj.optString("cardinalJwt"));
            }

            else {
                this.setcResPayload(obj.optString("cResPayload"));
            }
            this.setOrderId(obj.optString("orderId"));
            this.setStatusCode(obj.optString("statusCode"));
            this.setTransactionId(obj.optString("transactionId"));

        } catch (JSONException e) {
            CardinalEvent.getInstance().logError("ChallengeResponse",
                    "JSON Exception \n" + e.getLocalizedMessage());

        }
    }

    public void setCardinalJWT(String cardinalJWT) {
        this.cardinalJWT = cardinalJWT;
    }

    public void setChallengeCompletionIndicator(String challengeCompletionIndicator) {
        this.challengeCompletionIndicator = challengeCompletionIndicator;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setErrorNumber(String errorNumber) {
        this.errorNumber = errorNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setcResPayload(String cResPayload) {
        this.cResPayload = cResPayload;
    }
}
