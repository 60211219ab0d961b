/*
 * Generic envelope holding a status string and a payload of type T in meta.
 */
package com.jalmevel.android.network.entities;

public class ApiResponse<T> {
    private String status;
    private T meta;

    public String getStatus() {
        return status;
    }

    public T getMeta() {
        return meta;
    }
}
