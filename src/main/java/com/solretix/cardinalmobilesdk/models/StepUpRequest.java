/*
 * Builds the body of a step-up request from the challenge data in a StepUpData, the user's reply
 * in a StepUpResponse, and a server JWT and session id that the caller supplies. The constructor
 * copies identifiers and message details. It then copies each reply string only when it is
 * non-null and non-empty, so an absent reply stays null. getJson nests the reply fields under
 * BrowserPayload.StepUp beside a fixed Client block, and adds the session id and JWT at the top
 * level only when they are non-empty. Setters let a caller change most fields after construction
 * and before getJson runs.
 */
package com.solretix.cardinalmobilesdk.models;

import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.solretix.shared.models.challenge.StepUpData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and mutable except serverJwt and consumerSessionId, which only the constructor
 * sets. getJson reads six of the mutable fields plus those two; the rest reach only getters and
 * toString.
 */
public class StepUpRequest {
    public String acsTransID;
    public final String serverJwt;
    public final String consumerSessionId;
    public String challengeCancel;
    public String challengeDataEntry;
    public String challengeHTMLDataEntry;
    public String challengeWindowSize;
    public String messageExtension;
    public String messageType;
    public String messageVersion;
    public String notificationURL;
    public boolean oobContinue;
    public String resendChallenge;
    public String sdkCounterStoA;
    public String sdkTransID;
    public String threeDSServerTransID;
    public String currentUIType;

    /**
     * The transaction id stored here comes from the transactionID argument, not from
     * requestParams. Both requestParams and response must be non-null, because each is
     * dereferenced without a check.
     */
    public StepUpRequest(StepUpData requestParams, StepUpResponse response, String serverJwt, String consumerId, String transactionID){
        this.threeDSServerTransID = transactionID;
        requestParams.getThreeDSServerTransID();
        this.acsTransID = requestParams.getAcsTransID();
        this.serverJwt = serverJwt;
        this.currentUIType = requestParams.getUiType();
        this.consumerSessionId = consumerId;
        setChallengeWindowSize();
        setMessageExtension(requestParams.getMessageExtension());
        setMessageVersion(requestParams.getMessageVersion());
        setMessageType(requestParams.getMessageType());
        // An empty string counts as absent: a cancelIndicator of "" leaves challengeCancel null,
        // and getJson then leaves ChallengeCancel out of StepUp.
        if (response.cancelIndicator != null && !response.cancelIndicator.equals("")) {
            this.setChallengeCancel(response.cancelIndicator);
        }
        if (response.data != null && !response.data.equals("")) {
            this.setChallengeDataEntry(response.data);
        }
        if (response.htmlDataEntry != null && !response.htmlDataEntry.equals("")) {
            this.setChallengeHTMLDataEntry(response.htmlDataEntry);
        }
        // oobContinue starts false and is copied from the response when it is true. Only setOobContinue
        // can make it true.
        if (response.oobContinue) {
            this.setOobContinue(true);
        }
        if (response.resendChallenge != null && !response.resendChallenge.equals("")) {
            this.setResendChallenge(response.resendChallenge);
        }
    }

    public String getAcsTransID() {
        return acsTransID;
    }

    public String getChallengeCancel() {
        return challengeCancel;
    }

    public String getChallengeDataEntry() {
        return challengeDataEntry;
    }

    public String getChallengeHTMLDataEntry() {
        return challengeHTMLDataEntry;
    }

    public String getChallengeWindowSize() {
        return challengeWindowSize;
    }


    /**
     * The result has the shape
     * {"BrowserPayload":{"PaymentType":"cca","StepUp":{...}},"Client":{"Agent":"SDK","Version":"1.0"}},
     * plus ConsumerSessionId and ServerJWT when present. org.json's put removes a key whose value
     * is null, so StepUp holds only the reply strings that were set. OobContinue is always written
     * because it is a primitive boolean.
     */
    public JSONObject getJson() throws JSONException {

        JSONObject returnData = new JSONObject();

        JSONObject challengeData = new JSONObject();
        challengeData.put("ChallengeCancel", challengeCancel);
        challengeData.put("ChallengeDataEntry", challengeDataEntry);
        challengeData.put("ChallengeHTMLDataEntry", challengeHTMLDataEntry);
        challengeData.put("OobContinue", oobContinue);
        challengeData.put("ResendChallenge", resendChallenge);
        challengeData.put("TransactionId", threeDSServerTransID);

        JSONObject browserPayload = new JSONObject();
        browserPayload.put("PaymentType", "cca");
        browserPayload.put("StepUp", challengeData);

        JSONObject client = new JSONObject();
        client.put("Agent", "SDK");
        client.put("Version", "1.0");

        returnData.put("BrowserPayload", browserPayload);
        returnData.put("Client", client);

            // consumerSessionId and serverJwt must be non-null here, since isEmpty is called on
            // them. An empty value leaves the key out rather than sending an empty string.
            if (!consumerSessionId.isEmpty())
                returnData.put("ConsumerSessionId", consumerSessionId);

        if (!serverJwt.isEmpty()){
            returnData.put("ServerJWT", serverJwt);
        }

        return returnData;
    }

    public String getMessageExtension() {
        return messageExtension;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageVersion() {
        return messageVersion;
    }

    public String getNotificationURL() {
        return notificationURL;
    }

    public boolean getOobContinue() {
        return oobContinue;
    }

    public String getResendChallenge() {
        return resendChallenge;
    }

    public String getSdkCounterStoA() {
        return sdkCounterStoA;
    }

    public String getSdkTransID() {
        return sdkTransID;
    }

    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    public void setAcsTransID(String acsTransID) {
        this.acsTransID = acsTransID;
    }

    public void setChallengeCancel(String challengeCancel) {
        this.challengeCancel = challengeCancel;
    }

    public void setChallengeDataEntry(String challengeDataEntry) {
        this.challengeDataEntry = challengeDataEntry;
    }

    public void setChallengeHTMLDataEntry(String challengeHTMLDataEntry) {
        this.challengeHTMLDataEntry = challengeHTMLDataEntry;
    }

    /**
     * Takes no argument and fills challengeWindowSize from the widthPixels and heightPixels fields
     * of a newly constructed DisplayMetrics, joined as width*height.
     */
    public void setChallengeWindowSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.challengeWindowSize = metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public void setMessageExtension(String messageExtension) {
        this.messageExtension = messageExtension;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageVersion(String messageVersion) {
        this.messageVersion = messageVersion;
    }

    public void setNotificationURL(String notificationURL) {
        this.notificationURL = notificationURL;
    }

    public void setOobContinue(boolean oobContinue) {
        this.oobContinue = oobContinue;
    }

    public void setResendChallenge(String resendChallenge) {
        this.resendChallenge = resendChallenge;
    }

    public void setSdkCounterStoA(String sdkCounterStoA) {
        this.sdkCounterStoA = sdkCounterStoA;
    }

    public void setSdkTransID(String sdkTransID) {
        this.sdkTransID = sdkTransID;
    }

    public void setThreeDSServerTransID(String threeDSServerTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
    }

    /**
     * Leaves out serverJwt, consumerSessionId and currentUIType, so the JWT value never appears in
     * this string.
     */
    @NonNull
    @Override
    public String toString() {
        return "StepUpRequest{" +
                "threeDSServerTransID='" + threeDSServerTransID + '\'' +
                ", acsTransID='" + acsTransID + '\'' +
                ", challengeCancel='" + challengeCancel + '\'' +
                ", challengeDataEntry='" + challengeDataEntry + '\'' +
                ", challengeHTMLDataEntry='" + challengeHTMLDataEntry + '\'' +
                ", challengeWindowSize='" + challengeWindowSize + '\'' +
                ", messageExtension=" + messageExtension +
                ", messageType='" + messageType + '\'' +
                ", messageVersion='" + messageVersion + '\'' +
                ", notificationURL='" + notificationURL + '\'' +
                ", oobContinue='" + oobContinue + '\'' +
                ", resendChallenge='" + resendChallenge + '\'' +
                ", sdkTransID='" + sdkTransID + '\'' +
                ", sdkCounterStoA'" + sdkCounterStoA + '\'' +
                '}';
    }
}
