/*
 * Removes the configured query parameters from URLs whose host matches an Instabug domain,
 * ignoring case. Other URLs pass through untouched. The item is changed in place and returned. A
 * parse exception is reported as a non-fatal, and the item is returned as it was.
 */
package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.diagnostics.IBGDiagnostics

internal class UrlQuerySanitizer(
    private val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>
) : Sanitizer<APMNetworkLog> {

    override fun sanitize(item: APMNetworkLog): APMNetworkLog {
        try {
            val uri: Uri? = item.url?.let { Uri.parse(it) }
            // A null host or a null url matches no domain, so the log is left unchanged.
            if (uri != null && instabugDomains.any { uri.host.equals(it, true) }) {
                item.url = uri.sanitize().toString()
            }
        } catch (e: Exception) {
            IBGDiagnostics.reportNonFatal(e, "failed to parse string to uri: ${item.url}")
        }
        return item
    }

    private fun Uri.sanitize(): Uri {
        // Rebuilds the query by clearing it and re-appending only the kept names. For example,
        // with token configured, ?a=1&token=x becomes ?a=1. getQueryParameter returns only the
        // first value, so ?a=1&a=2 becomes ?a=1.
        val uri = this.buildUpon().clearQuery()
        // Configured names and parameter names are both lowercased, so the match ignores case.
        val queries = sanitizationQueries.map { it.lowercase() }

        this.queryParameterNames.asSequence()
            .filterNot { queries.contains(it.lowercase()) }
            .forEach {
                uri.appendQueryParameter(it, this.getQueryParameter(it))
            }
        return uri.build()
    }
}
