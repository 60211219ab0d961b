// Stand-in for the Places SDK's TypeFilter (places, not served; see Places).
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    GEOCODE
}
