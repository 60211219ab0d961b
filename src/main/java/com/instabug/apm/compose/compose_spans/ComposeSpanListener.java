/*
 * Callback through which a captured ComposeSpan is handed to a listener.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.compose_spans.model.ComposeSpan;

public interface ComposeSpanListener {
    void onSpanCaptured(ComposeSpan span);
}
