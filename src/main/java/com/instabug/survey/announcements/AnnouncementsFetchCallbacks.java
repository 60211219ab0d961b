/*
 * Routes the outcome of an announcements fetch to AnnouncementsPresenter. Failures go to
 * onFetchError. A successful JSON body is parsed into an Announcement and passed to
 * onAnnouncementReceived.
 */
package com.instabug.survey.announcements;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.settings.AnnouncementsSettings;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnnouncementsFetchCallbacks implements Request.Callbacks {
    public final AnnouncementsPresenter presenter;

    public AnnouncementsFetchCallbacks(AnnouncementsPresenter announcementsPresenter) {
        this.presenter = announcementsPresenter;
    }

    @Override // com.instabug.library.networkv2.request.Request.Callbacks
    public final void onFailed(Object obj) {
        // Casts the failure payload to Throwable, so a payload of any other type throws
        // ClassCastException here.
        this.presenter.onFetchError((Throwable) obj);
    }

    @Override // com.instabug.library.networkv2.request.Request.Callbacks
    public final void onSucceeded(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        AnnouncementsPresenter announcementsPresenter = this.presenter;
        try {
            // The sync time is recorded before the body is checked, so a null or unparseable
            // response still updates the last sync time.
            AnnouncementsSettings.getInstance().setLastSyncTime(TimeUtils.currentTimeMillis());
            if (jSONObject != null) {
                announcementsPresenter.onAnnouncementReceived(Announcement.fromJson(jSONObject));
            } else {
                // A null body is reported to the presenter as an error instead of being delivered
                // as an announcement.
                announcementsPresenter.onFetchError(new NullPointerException("json response is null"));
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. Other runtime exceptions thrown while parsing
            // propagate to the caller.
            announcementsPresenter.onFetchError(e);
        }
    }
}
