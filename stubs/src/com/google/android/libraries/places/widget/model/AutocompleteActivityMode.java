// Stand-in for the Places SDK's AutocompleteActivityMode (places, not served; see Places).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY,
    FULLSCREEN
}
