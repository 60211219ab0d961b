/*
 * Gson target for illustration content: the "groups" key fills the group list and "items" the
 * illustration list. The getters return those stored lists themselves, or null when a key is
 * absent.
 */
package com.jalmevel.android.network.entities.server_objects.content;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IllustrationContentSO {

    @SerializedName("groups")
    ArrayList<IllustrationGroupSO> illustrationGroups;

    @SerializedName("items")
    ArrayList<IllustrationSO> illustrations;

    public ArrayList<IllustrationGroupSO> getIllustrationGroups() {
        return illustrationGroups;
    }

    public ArrayList<IllustrationSO> getIllustrations() {
        return illustrations;
    }
}
