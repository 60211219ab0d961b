// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The base of the device data
// objects the SDK collects: each gives its data as JSON.
package com.solretix.shared.collector.nativedataobjects;

import org.json.JSONObject;

public abstract class LassoObject {
    public abstract JSONObject getJSON();
}
