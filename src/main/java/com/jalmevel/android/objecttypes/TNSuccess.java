package com.jalmevel.android.objecttypes;

public class TNSuccess extends TNObject {

    public String status;

    public String uuid;

    public String successMessage;

    /**
     * Determines if the success object is empty
     *
     * @return boolean indicating if the object only contains default values
     */
    public boolean isEmpty() {
        // status is not checked, so a success holding only a status counts as empty.
        return  (uuid == null || uuid.length() == 0) &&
                (successMessage == null || successMessage.length() == 0);
    }
}
