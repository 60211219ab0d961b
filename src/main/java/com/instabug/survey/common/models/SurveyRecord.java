/*
 * Tracks the mutable per-survey state for one survey id: how often and when it was shown, its
 * pause, completion and eligibility flags, its availability and targeting, and the current
 * question and page positions. Only id is final, and everything else is read and changed through
 * the getters and setters. The constructor fixes the starting state, and the increment methods
 * move the counters and positions forward.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;

public class SurveyRecord implements Serializable {

    /**
     * The id is fixed at construction, so a record can never be moved to a different survey.
     */
    public final int id;
    public String name;
    public int showCount = 0;
    public long lastSeen;
    public boolean paused;
    public boolean completed;
    public long timestamp;
    public boolean eligible;
    public SurveyAvailability availability;
    public SurveyTargeting targeting;
    public int questionIndex;
    public boolean shown;
    public long showDuration;
    public int pageIndex;

    /**
     * Flags start as not shown, not paused and eligible, and availability starts as NOT_AVAILABLE;
     * completed, lastSeen, timestamp and showDuration keep Java's zero or false defaults.
     */
    public SurveyRecord(int id) {
        this.id = id;
        shown = false;
        paused = false;
        availability = SurveyAvailability.NOT_AVAILABLE;
        eligible = true;
        // A fresh SurveyTargeting gives getTargeting a non-null value from the start.
        targeting = new SurveyTargeting();
        // Both positions start at -1, so the first incrementQuestionIndex returns 0, and the first
        // incrementPageIndex sets pageIndex to 0.
        questionIndex = -1;
        pageIndex = -1;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getShowCount() {
        return showCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public SurveyAvailability getAvailability() {
        return availability;
    }

    public SurveyTargeting getTargeting() {
        return targeting;
    }

    public String getName() {
        return name;
    }

    public void incrementPageIndex() {
        pageIndex++;
    }

    /**
     * Returns the value after the increment, so the caller receives the new position directly.
     */
    public int incrementQuestionIndex() {
        questionIndex++;
        return questionIndex;
    }

    /**
     * The pre-increment already updates showCount, and setShowCount then writes back the same
     * value, so the net effect is +1; for example, 2 becomes 3.
     */
    public void incrementShowCount() {
        setShowCount(++showCount);
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isEligible() {
        return eligible;
    }

    public int getId() {
        return id;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public long getShowDuration() {
        return showDuration;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public void setTargeting(SurveyTargeting targeting) {
        this.targeting = targeting;
    }

    public void setShowDuration(long showDuration) {
        this.showDuration = showDuration;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setAvailability(SurveyAvailability availability) {
        this.availability = availability;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
