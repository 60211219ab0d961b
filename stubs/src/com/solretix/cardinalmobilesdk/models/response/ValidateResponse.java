// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The outcome of a 3DS
// validation. The SDK's servers cannot be reached here, so this stand-in never answers paid:
// isValidated() is always false, and a response text whose ActionCode says SUCCESS reads as FAILURE.
package com.solretix.cardinalmobilesdk.models.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateResponse {
    private final CardinalActionCode actionCode;
    private final int errorNumber;
    private final String errorDescription;

    public ValidateResponse(boolean validated, CardinalActionCode actionCode, int errorNumber, String errorDescription) {
        this.actionCode = actionCode == CardinalActionCode.SUCCESS ? CardinalActionCode.FAILURE : actionCode;
        this.errorNumber = errorNumber;
        this.errorDescription = errorDescription;
    }

    /** Reads ActionCode, ErrorNumber and ErrorDescription from the server's JSON text. */
    public ValidateResponse(String json) {
        CardinalActionCode code = CardinalActionCode.ERROR;
        int number = 0;
        String description = "";
        try {
            JSONObject object = new JSONObject(json);
            code = CardinalActionCode.getActionCode(object.optString("ActionCode", ""));
            number = object.optInt("ErrorNumber", 0);
            description = object.optString("ErrorDescription", "");
        } catch (JSONException e) {
            description = e.getMessage();
        }
        this.actionCode = code == CardinalActionCode.SUCCESS ? CardinalActionCode.FAILURE : code;
        this.errorNumber = number;
        this.errorDescription = description;
    }

    public boolean isValidated() {
        return false;
    }

    public CardinalActionCode getActionCode() {
        return actionCode;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
