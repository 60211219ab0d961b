/*
 * A ThreeDSEvent carrying an error message and, depending on the constructor used, an error code;
 * both fields are public and have setters, so they can change after construction.
 */
package com.solretix.emvco.models.events;

public class RuntimeErrorEvent extends  ThreeDSEvent {

    public String errorCode;
    public String errorMessage;

    /**
     * This form leaves errorCode null until setErrorCode fills it in.
     */
    public RuntimeErrorEvent(String errorMessage) {
       this.errorMessage = errorMessage;
    }

    public RuntimeErrorEvent(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
