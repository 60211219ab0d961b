/*
 * Gson target for stamp content: "groups" fills the stamp groups and "items" the stamps, and the
 * getters hand back those lists directly.
 */
package com.jalmevel.android.network.entities.server_objects.content;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StampContentSO {

    @SerializedName("groups")
    ArrayList<StampGroupSO> stampGroups;

    @SerializedName("items")
    ArrayList<StampSO> stamps;

    public ArrayList<StampGroupSO> getStampGroups() {
        return stampGroups;
    }

    public ArrayList<StampSO> getStamps() {
        return stamps;
    }
}
