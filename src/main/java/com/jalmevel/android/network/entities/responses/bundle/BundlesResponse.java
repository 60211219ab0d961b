/*
 * Gson fills this from a reply whose "bundles" array becomes the list of Bundle items returned by
 * the getter.
 */
package com.jalmevel.android.network.entities.responses.bundle;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;

import java.util.List;

public class BundlesResponse {

    @SerializedName("bundles")
    List<Bundle> bundles;

    public List<Bundle> getBundles() {
        return bundles;
    }
}
