/*
 * Builds the second text line of a canvas order card from a HistoryCanvasFormatterOptions value.
 * getLine2 chooses a string resource by the draft flag, then by status and whether a job id is
 * set. It fills in a date that getDate turns from epoch seconds into the locale's medium date
 * format. For non-drafts it builds a long and a short text and returns the short one when the card
 * is collapsed.
 */
package com.jalmevel.android.ui.history.canvas;

import android.content.Context;
import android.text.format.DateFormat;

import com.jalmevel.android.R;

import java.util.Date;

public class HistoryCanvasFormatter {

    /**
     * Drafts skip the status switch, so their status may be null; for any other order a null
     * status makes the String switch throw NullPointerException.
     */
    public String getLine2(Context context, HistoryCanvasFormatterOptions options) {
        String line2 = "";
        String line2short = "";

        if (options.isDraft()) {
            if (options.isCollapsed()) {
                line2 = context.getString(R.string.history_canvas_draft);
            } else {
                line2 = context.getString(R.string.draft_line_two_back);
            }
        } else {
            // Default sits first but still only catches statuses not named below; a job id of 0
            // counts as no id and picks the text variant without the number.
            switch (options.getStatus()) {
                default:
                    line2short = context.getString(R.string.order_line_two_front, getDate(context, options.getCreated()));
                    if (options.getJobId() == 0) {
                        line2 = context.getString(R.string.history_canvas_ordered_no_id, getDate(context, options.getCreated()));
                    } else {
                        line2 = context.getString(R.string.history_canvas_ordered, options.getJobId(), getDate(context, options.getCreated()));
                    }
                    break;
                case "Scheduled":
                    line2short = context.getString(R.string.order_line_two_scheduled, getDate(context, options.getPostageDate()));
                    if (options.getJobId() == 0) {
                        line2 = context.getString(R.string.order_line_two_scheduled, getDate(context, options.getPostageDate()));
                    } else {
                        line2 = context.getString(R.string.history_canvas_scheduled, options.getJobId(), getDate(context, options.getPostageDate()));
                    }
                    break;
                case "Posted":
                    if ("Posted".equals(options.getStatus())) {
                        line2short = context.getString(R.string.order_line_two_front_posted, getDate(context, options.getUpdated()));
                    } else {
                        line2short = context.getString(R.string.order_line_two_front, getDate(context, options.getCreated()));
                    }
                    if (options.getJobId() == 0) {
                        line2 = context.getString(R.string.history_canvas_posted_no_id, getDate(context, options.getCreated()));
                    } else {
                        line2 = context.getString(R.string.history_canvas_posted, options.getJobId(), getDate(context, options.getCreated()));
                    }
                    break;
                // Both statuses fall through to the same on-hold texts, which use neither a date
                // nor the job id.
                case "IncorrectAddress":
                case "OnHold":
                    line2short = context.getString(R.string.history_canvas_on_hold);
                    line2 = context.getString(R.string.order_on_hold);
                    break;
                case "Rejected":
                    line2short = context.getString(R.string.order_cancelled);
                    if (options.getJobId() == 0) {
                        line2 = context.getString(R.string.order_cancelled);
                    } else {
                        line2 = context.getString(R.string.history_canvas_cancelled, options.getJobId());
                    }
                    break;
            }

            // Every status branch sets a short text, so collapsing just swaps it in; e.g.
            // "Rejected" with job id 42, collapsed, gives plain order_cancelled instead of the
            // text showing 42.
            if (options.isCollapsed()) {
                line2 = line2short;
            }
        }

        return line2;
    }

    /**
     * The stamp is in seconds and is multiplied by 1000 into milliseconds, so 86400 becomes
     * 86400000 ms, one day after the epoch, shown in the context's medium date style; a stamp of 0
     * yields the epoch date, not an empty string.
     */
    protected String getDate(Context context, long stamp) {
        Date date = new Date(stamp * 1000);
        java.text.DateFormat format = DateFormat.getMediumDateFormat(context);
        return format.format(date);
    }
}
