// Stand-in for the Places SDK's Place (places, not served; see Places). No place is ever found, so one
// built here carries no details.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    public enum Field {
        ADDRESS, ADDRESS_COMPONENTS, ID, LAT_LNG, NAME, OPENING_HOURS, PHONE_NUMBER, PHOTO_METADATAS,
        PLUS_CODE, PRICE_LEVEL, RATING, TYPES, USER_RATINGS_TOTAL, VIEWPORT, WEBSITE_URI
    }

    public String getName() {
        return null;
    }

    public String getAddress() {
        return null;
    }

    public LatLng getLatLng() {
        return null;
    }

    public AddressComponents getAddressComponents() {
        return null;
    }
}
