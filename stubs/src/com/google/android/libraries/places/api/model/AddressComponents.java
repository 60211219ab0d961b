// Stand-in for the Places SDK's AddressComponents (places, not served; see Places).
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

public class AddressComponents {
    public List<Object> asList() {
        return Collections.emptyList();
    }
}
