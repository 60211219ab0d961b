/*
 * Declares the callbacks a view implements to show each map state for a postcard message (off,
 * disabled, unavailable, loaded from URL or URI), plus a no-connection dialog and the matching map
 * info screens.
 */
package com.jalmevel.android.ui.views.postcard;

import com.jalmevel.android.repositories.data.MapData;

public interface PCAddMessageView {
    void setMapOff(MapData event);
    void setMapDisabled(boolean disabled);
    void setMapNotAvailable(MapData event);
    void setMapFromUrl(MapData payload);
    void setMapFromUri(MapData event);
    void startNoConnectionDialog();
    void startMapInfoActivityForNotAvailable();
    void startMapInfoActivityForMapDisabled();
    void startMapInfoActivity();
}
