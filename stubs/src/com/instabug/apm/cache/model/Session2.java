// Stands in for the Instabug SDK internal com.instabug.apm.cache.model.Session2 (com.instabug.library:instabug-apm,
// not served): an APM session with what the tree's session mappers read; called members only, plain fields.
package com.instabug.apm.cache.model;

import java.util.List;

public class Session2 {
    private final String id;
    private List<CacheModel> uiTraces;
    private LayoutBounds layoutBounds;
    private int webViewCount;
    private List<com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel> composeSpans;

    public Session2(String id) {
        this.id = id;
    }

    public String getId() { return id; }
    public List<CacheModel> getUiTraces() { return uiTraces; }
    public void setUiTraces(List<CacheModel> uiTraces) { this.uiTraces = uiTraces; }
    public LayoutBounds getLayoutBounds() { return layoutBounds; }
    public void setLayoutBounds(LayoutBounds layoutBounds) { this.layoutBounds = layoutBounds; }
    public int getWebViewCount() { return webViewCount; }
    public void setWebViewCount(int webViewCount) { this.webViewCount = webViewCount; }
    public List<com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel> getComposeSpans() { return composeSpans; }
    public void setComposeSpans(List<com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel> spans) { composeSpans = spans; }
}
