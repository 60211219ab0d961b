// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. One challenge step: the
// fields of an EMVCo CRes message (JSON), as read from the text the challenge server sent.
package com.solretix.shared.models.challenge;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StepUpData implements Serializable {
    private final String threeDSServerTransID;
    private final String acsTransID;
    private final String acsCounterAtoS;
    private final String uiType;
    private final String messageExtension;
    private final String messageType;
    private final String messageVersion;
    private final String sdkTransID;
    private final String transStatus;
    private final String challengeCompletionInd;

    public StepUpData(String cRes) throws JSONException {
        JSONObject json = new JSONObject(cRes);
        threeDSServerTransID = json.optString("threeDSServerTransID", "");
        acsTransID = json.optString("acsTransID", "");
        acsCounterAtoS = json.optString("acsCounterAtoS", "");
        uiType = json.optString("acsUiType", "");
        messageExtension = json.optString("messageExtension", "");
        messageType = json.optString("messageType", "");
        messageVersion = json.optString("messageVersion", "");
        sdkTransID = json.optString("sdkTransID", "");
        transStatus = json.optString("transStatus", "");
        challengeCompletionInd = json.optString("challengeCompletionInd", "");
    }

    public String getThreeDSServerTransID() {
        return threeDSServerTransID;
    }

    public String getAcsTransID() {
        return acsTransID;
    }

    public String getAcsCounterAtoS() {
        return acsCounterAtoS;
    }

    public String getUiType() {
        return uiType;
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

    public String getSdkTransID() {
        return sdkTransID;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public String getChallengeCompletionInd() {
        return challengeCompletionInd;
    }
}
