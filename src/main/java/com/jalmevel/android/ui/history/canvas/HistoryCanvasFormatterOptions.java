/*
 * Immutable inputs for HistoryCanvasFormatter.getLine2, built only through Builder. builder()
 * returns a new Builder, each setter stores one value and returns the same Builder for chaining,
 * and build() copies every field into a new options object. Values never set keep Java defaults:
 * status null, flags false, ids and timestamps 0.
 */
package com.jalmevel.android.ui.history.canvas;

public class HistoryCanvasFormatterOptions {
    private String status;
    private boolean isCollapsed;
    private boolean isDraft;
    /**
     * The formatter reads 0 as no job id.
     */
    private long jobId;
    /**
     * Timestamps are seconds since the epoch, since getDate multiplies them by 1000.
     */
    private long created;
    private long updated;
    private long postageDate;

    /**
     * Copies the builder's fields, so later setter calls on the same builder don't change options
     * already built.
     */
    private HistoryCanvasFormatterOptions(Builder builder) {
        status = builder.status;
        isCollapsed = builder.isCollapsed;
        isDraft = builder.isDraft;
        jobId = builder.jobId;
        created = builder.created;
        updated = builder.updated;
        postageDate = builder.postageDate;
    }

    public static Builder builder() {
        return new Builder();
    }


    public String getStatus() {
        return status;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public long getJobId() {
        return jobId;
    }

    public long getCreated() {
        return created;
    }

    public long getUpdated() {
        return updated;
    }

    public long getPostageDate() {
        return postageDate;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public static final class Builder {
        private String status;
        private boolean isCollapsed;
        private boolean isDraft;
        private long jobId;
        private long created;
        private long updated;
        private long postageDate;

        private Builder() {
        }

        public Builder status(String val) {
            status = val;
            return this;
        }

        public Builder isCollapsed(boolean val) {
            isCollapsed = val;
            return this;
        }

        public Builder isDraft(boolean val) {
            isDraft = val;
            return this;
        }

        public Builder jobId(long val) {
            jobId = val;
            return this;
        }

        public Builder created(long val) {
            created = val;
            return this;
        }

        public Builder updated(long val) {
            updated = val;
            return this;
        }

        public Builder postageDate(long val) {
            postageDate = val;
            return this;
        }

        /**
         * May be called repeatedly; each call returns a separate options object from the builder's
         * current values.
         */
        public HistoryCanvasFormatterOptions build() {
            return new HistoryCanvasFormatterOptions(this);
        }
    }
}
