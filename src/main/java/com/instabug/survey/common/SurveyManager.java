/*
 * Keeps one lazily created instance that turns a survey or an announcement into a task and hands
 * it to PresentationManager for display. The most recent task of each kind is kept in a public
 * field until clearTasks drops it. A survey task, when run, posts an ApmDelayedTask that wraps it
 * to the IO pool.
 */
package com.instabug.survey.common;

import com.instabug.apm.ApmSurveyTask;
import com.instabug.library.PresentationManager;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.models.Survey;

/**
 * Singleton that queues survey and announcement tasks in PresentationManager.
 */
public class SurveyManager {

    public ApmSurveyTask announcementTask;

    public ShowSurveyTask surveyTask;

    public static SurveyManager instance;

    /**
     * The method is synchronized on the class, so concurrent first calls cannot create two
     * instances.
     */
    public static synchronized SurveyManager getInstance() {
        if (instance == null) {
            instance = new SurveyManager();
        }
        return instance;
    }

    public void setPaused(boolean isPaused) {

    }

    public void setEnabled(boolean isEnabled) {

    }

    public void clearTasks() {
        surveyTask = null;
        announcementTask = null;
    }

    /**
     * A second call replaces the stored surveyTask reference, so the field only ever points at the
     * latest task that was queued.
     */
    public void showSurvey(Survey survey) {
        surveyTask = new ShowSurveyTask(this, survey);
        PresentationManager.getInstance().show(surveyTask);
    }

    public void showAnnouncement(Announcement surveyData) {
        announcementTask = new ApmSurveyTask(27, this, surveyData);
        PresentationManager.getInstance().show(announcementTask);
    }

}
