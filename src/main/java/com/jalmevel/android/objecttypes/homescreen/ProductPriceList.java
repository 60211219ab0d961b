/*
 * Serializable holder of five maps from String keys to Float values, read and replaced through
 * plain getters and setters. Java serialization of an instance succeeds only if each non-null map
 * it holds is itself serializable.
 */
package com.jalmevel.android.objecttypes.homescreen;

import java.io.Serializable;
import java.util.Map;

public class ProductPriceList implements Serializable {

    public Map<String, Float> cv;
    public Map<String, Float> gc;
    public Map<String, Float> pc;
    public Map<String, Float> pf;
    public Map<String, Float> pp;

    public Map<String, Float> getCv() {
        return cv;
    }

    public Map<String, Float> getGc() {
        return gc;
    }

    public Map<String, Float> getPc() {
        return pc;
    }

    public Map<String, Float> getPf() {
        return pf;
    }

    public Map<String, Float> getPp() {
        return pp;
    }

    /**
     * Each setter stores the caller's map reference itself, so later changes made through that map
     * show through the matching getter.
     */
    public void setCv(Map<String, Float> cv) {
        this.cv = cv;
    }

    public void setGc(Map<String, Float> gc) {
        this.gc = gc;
    }

    public void setPc(Map<String, Float> pc) {
        this.pc = pc;
    }

    public void setPf(Map<String, Float> pf) {
        this.pf = pf;
    }

    public void setPp(Map<String, Float> pp) {
        this.pp = pp;
    }
}
