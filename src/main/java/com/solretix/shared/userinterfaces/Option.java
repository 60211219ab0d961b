/*
 * Mutable pair of a key string and a value string; the fields are public and also reachable
 * through getters and setters, and the class is Serializable.
 */
package com.solretix.shared.userinterfaces;

import java.io.Serializable;

public class Option implements Serializable {
    public String key;
    public String value;

    public Option(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setValue(String str) {
        this.value = str;
    }
}
