// Stand-in for the Places SDK's AutocompleteActivity (places, not served; see Places): only the result
// codes its callers compare with. No search screen is ever started (see Autocomplete).
package com.google.android.libraries.places.widget;

public final class AutocompleteActivity {
    public static final int RESULT_ERROR = 2;

    private AutocompleteActivity() {
    }
}
