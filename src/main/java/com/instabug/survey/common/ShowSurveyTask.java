package com.instabug.survey.common;

import com.instabug.apm.ApmDelayedTask;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.survey.models.Survey;

/**
 * Task queued in PresentationManager that posts the survey's display work to the IO pool.
 */
public final class ShowSurveyTask implements Runnable {
    public final SurveyManager surveyManager;
    public final Survey survey;

    public ShowSurveyTask(SurveyManager surveyManager, Survey survey) {
        this.surveyManager = surveyManager;
        this.survey = survey;
    }

    @Override
    public synchronized void run() {
        // Hands this task, wrapped with the value 25, to the IO pool instead of doing the work on
        // the calling thread.
        PoolProvider.postIOTaskWithCheck(new ApmDelayedTask(this, 25));
    }
}
