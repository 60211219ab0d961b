/*
 * Card holds one row of the cards table, mapped through StorIO annotations with uuid as the key
 * column. The resolvers read and write its package-private fields directly, and the public getters
 * only expose them.
 */
package com.jalmevel.android.objecttypes;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

/**
 * A Card.
 */
@StorIOSQLiteType(table = "cards")
@SuppressWarnings("unused")
public class Card {

    /**
     * This is the key column: the update and delete resolvers match rows on it.
     */
    @StorIOSQLiteColumn(key = true, name = "uuid")
    String uuid;

    @StorIOSQLiteColumn(name = "MapUri")
    String mapUri;

    @StorIOSQLiteColumn(name = "MapUrl")
    String mapUrl;

    @StorIOSQLiteColumn(name = "address")
    String addressString;

    @StorIOSQLiteColumn(name = "MapInfoText")
    String mapInfoText;

    @StorIOSQLiteColumn(name = "MapDateTime")
    String mapDateTime;

    @StorIOSQLiteColumn(name = "MapLongitude")
    float mapLongitude;

    @StorIOSQLiteColumn(name = "MapLatitude")
    float mapLatitude;

    /**
     * Stored as an integer column, written as 1 or 0 and read back as true only for 1.
     */
    @StorIOSQLiteColumn(name = "MapShow")
    boolean mapShow;

    public String getUuid() {
        return uuid;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String getMapUri() {
        return mapUri;
    }

    public String getMapInfoText() {
        return mapInfoText;
    }

    public String getAddressString() {
        return addressString;
    }

    public float getMapLatitude() {
        return mapLatitude;
    }

    public float getMapLongitude() {
        return mapLongitude;
    }

    public String getMapDateTime() {
        return mapDateTime;
    }

    public boolean isMapShow() {
        return mapShow;
    }

    /**
     * address has no column annotation, and the shown resolvers neither read nor write it, so a
     * Card loaded from the database has null here until setAddress is called.
     */
    TNAddress address;

    public TNAddress getAddress() {
        return address;
    }

    public void setAddress(TNAddress address) {
        this.address = address;
    }
}
