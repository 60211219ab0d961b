/*
 * Holds a code and detail string pair set by the constructor and read back through the getters.
 */
package com.solretix.emvco.models;

public class IReqMessage
{
    public String code;
    public String detail;
    public IReqMessage(String code, String detail) {
        this.code = code;
        this.detail = detail;
    }
    public String getCode() {
        return code;
    }
    public String getDetail() {
        return detail;
    }
}
