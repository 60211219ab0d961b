package com.instabug.apm.webview.webview_trace.util

/**
 * A URL normalizer that ensures the returned URL has a scheme.
 *
 * This implementation checks if the input URL has a valid scheme;
 * if not, it prepends "https://" to the URL.
 */
class UrlNormalizer : UrlTransformer {

    /**
     * Invoke the normalization process for the given URL.
     *
     * @param url The original URL to normalize
     * @return The normalized URL with a scheme, or null when [url] is null
     */
    override fun invoke(url: String?): String? {
        if (url == null) return null

        return if (url.matches(Regex("^[a-z][a-z0-9+.-]*://.*", RegexOption.IGNORE_CASE))) {
            url
        } else "https://$url"
    }
}
