// Stand-in for Instabug APM's URL transformer type (com.instabug.library:instabug-apm, not served): the one
// member the tree's UrlNormalizer implements.
package com.instabug.apm.webview.webview_trace.util

interface UrlTransformer {
    operator fun invoke(url: String?): String?
}
