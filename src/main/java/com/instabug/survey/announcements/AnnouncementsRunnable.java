/*
 * Runs one of two announcement tasks, chosen by kind. Kind 0 clears the presenter's pending
 * request and notifies it. Any other value attaches stored user interaction records to cached
 * announcements and saves the ones that received a record.
 */
package com.instabug.survey.announcements;

import com.instabug.library.user.UserManagerWrapper;
import com.instabug.survey.announcements.cache.AnnouncementsCache;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.common.models.SurveyRecord;
import com.instabug.survey.common.userInteractions.UserInteractionsManager;

import java.util.ArrayList;
import java.util.List;

public final class AnnouncementsRunnable implements Runnable {
    // Selects which task this runnable performs.
    public final int kind;
    public final AnnouncementsPresenter presenter;

    public AnnouncementsRunnable(AnnouncementsPresenter announcementsPresenter, int i) {
        this.kind = i;
        this.presenter = announcementsPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AnnouncementsPresenter announcementsPresenter = this.presenter;
                // The field is cleared before the notification, so onPendingRequestCleared already
                // sees no pending request.
                announcementsPresenter.pendingRequest = null;
                announcementsPresenter.onPendingRequestCleared();
                return;
            default:
                // Attach stored user interaction records to cached announcements and save those that have one.
                List<Announcement> announcements = AnnouncementsCache.getAnnouncements();
                // An empty cache skips the user lookup and leaves the cache untouched.
                if (!announcements.isEmpty()) {
                    // The user UUID is fetched once and reused for every announcement's lookup.
                    String userUUID = UserManagerWrapper.getUserUUID();
                    ArrayList arrayList = new ArrayList();
                    for (Announcement announcement : announcements) {
                        // Looks up the record by announcement id and the current user's UUID,
                        // passing 1 as the third argument.
                        SurveyRecord surveyRecord = UserInteractionsManager.getSurveyRecord(announcement.getId(), userUUID, 1);
                        if (surveyRecord != null) {
                            announcement.setSurveyRecord(surveyRecord);
                            // Only announcements that have a record are collected. The rest are
                            // left out of the list that is saved.
                            arrayList.add(announcement);
                        }
                    }
                    if (!announcements.isEmpty()) {
                        AnnouncementsCache.saveAnnouncements(arrayList);
                    }
                }
                return;
        }
    }
}
