/*
 * Plain holder for device-fingerprint settings, with public fields and matching getters and
 * setters; nothing here checks or derives a value.
 */
package com.solretix.cardinalmobilesdk.models.response;

public class DeviceFingerPrint {

    public String referenceId;
    public String orgUnitId;
    public String baseUrl;
    public String tmEventType;
    /**
     * threatmetrix and geolocation are Boolean objects, not primitives, so they stay null until
     * set. Unboxing either one in a condition before a setter runs throws NullPointerException.
     */
    public Boolean threatmetrix;
    public Boolean geolocation;


    /**
     * The empty constructor leaves every field null, so each value must come from a setter or from
     * direct assignment.
     */
    public DeviceFingerPrint() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Boolean getGeolocation() {
        return geolocation;
    }

    public String getOrgUnitId() {
        return orgUnitId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Boolean getThreatmetrix() {
        return threatmetrix;
    }

    public String getTmEventType() {
        return tmEventType;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setGeolocation(Boolean geolocation) {
        this.geolocation = geolocation;
    }

    public void setOrgUnitId(String orgUnitId) {
        this.orgUnitId = orgUnitId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setThreatmetrix(Boolean threatmetrix) {
        this.threatmetrix = threatmetrix;
    }

    public void setTmEventType(String tmEventType) {
        this.tmEventType = tmEventType;
    }
}
