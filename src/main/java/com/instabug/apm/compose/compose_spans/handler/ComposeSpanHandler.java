/*
 * Declares operations over cached spans: reset, limit, lookup by name, timestamp resolution,
 * integer reads with a fallback, and flush.
 */
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

public interface ComposeSpanHandler {
    void reset();

    void setLimit(int limit);

    List findSpans(String name);

    long resolveTimestamp(ComposeSpansCacheModel source, String key);

    int getCachedInt(String key, int fallback);

    void flush();
}
