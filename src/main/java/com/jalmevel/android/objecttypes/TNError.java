package com.jalmevel.android.objecttypes;

public class TNError extends TNObject {

    public String errorStatus;

    /**
     * -1 means no id was set, and isEmpty depends on that value.
     */
    public int errorId = -1;

    public String errorMessage;

    public String errorCode;

    /**
     * Determines if the error object is empty
     *
     * @return boolean indicating if the object only contains default values
     */
    public boolean isEmpty() {
        // errorCode is not checked, so an error holding only a code still counts as empty.
        return (errorStatus == null || errorStatus.length() == 0) &&
                errorId == -1 &&
                (errorMessage == null || errorMessage.length() == 0);
    }
}
