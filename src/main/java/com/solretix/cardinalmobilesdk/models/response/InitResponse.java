/*
 * Holds the fields of an initialisation response. Each field can be read through a getter and
 * written through a setter or directly, and the class does no parsing or checking of its own.
 */
package com.solretix.cardinalmobilesdk.models.response;

/**
 * com.solretix.cardinalmobilesdk.models.response
 * <p>
 * InitResponse is a response storage and methods to access that data based on the request.
 */
public class InitResponse {
    public String aud;
    public String exp;
    public String iat;
    public String iss;
    public String jti;
    /**
     * The field is capitalised, unlike its accessors getConsumerSessionId and
     * setConsumerSessionId, so code that names the field directly must write ConsumerSessionId.
     */
    public String ConsumerSessionId;
    /**
     * errorNumber is a primitive int, so it reads 0 until set and cannot show that no number was
     * given. The string fields read null instead.
     */
    public int errorNumber;
    public String referenceId;
    public String message;
    public Payload payload;

    /**
     * Creates an empty instance. payload stays null until setPayload runs, so callers must check
     * it before use.
     */
    public InitResponse() {

    }

    public String getAud() {
        return aud;
    }

    public String getConsumerSessionId() {
        return ConsumerSessionId;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public String getExp() {
        return exp;
    }

    public String getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public String getJti() {
        return jti;
    }

    public String getMessage() {
        return message;
    }

    public Payload getPayload() {
        return payload;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setAud(String aud) {
        this.aud = aud;
    }

    public void setConsumerSessionId(String consumerSessionId) {
        this.ConsumerSessionId = consumerSessionId;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
