/*
 * Maps action-code strings to a fixed set of outcomes, and each constant carries its own name as
 * its string value.
 */
package com.solretix.cardinalmobilesdk.models.response;

/**
 * CardinalActionCode
 * <p>
 * CardinalActionCode define the various action code.
 */
public enum CardinalActionCode {
    ERROR("ERROR"), SUCCESS("SUCCESS"), NOACTION("NOACTION"), FAILURE("FAILURE"), CANCEL("CANCEL");
    private final String value;

    CardinalActionCode(String value) {
        this.value = value;
    }

    /**
     * Matching ignores case. "no_action" and "NOACTION" both give NOACTION, and an empty or
     * unknown string gives ERROR. A null value throws, because equals is called on it.
     */
    public static CardinalActionCode getActionCode(String value) {
        if (value.equals(""))
            return ERROR;

        String val = value.toUpperCase();

        switch (val) {
            case "SUCCESS":
                return SUCCESS;
            case "NO_ACTION":
            case "NOACTION":
                return NOACTION;
            case "FAILURE":
                return FAILURE;
            case "CANCEL":
                return CANCEL;
            default:
            case "ERROR":
                return ERROR;

        }
    }

    public String getString() {
        return value;
    }
}
