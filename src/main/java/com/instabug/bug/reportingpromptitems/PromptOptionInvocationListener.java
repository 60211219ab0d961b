/*
 * Adapts a prompt option's invocation callback to a ReportingPromptHandler. The constructor stores
 * the handler and a Context, and each onInvoke forwards the URI and parameters together with that
 * stored Context.
 */
package com.instabug.bug.reportingpromptitems;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.core.plugin.PluginPromptOption;

public final class PromptOptionInvocationListener implements PluginPromptOption.OnInvocationListener {
    public final ReportingPromptHandler handler;
    public final Context context;

    public PromptOptionInvocationListener(ReportingPromptHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final void onInvoke(Uri uri, String... parameters) {
        handler.handleInvocation(this.context, uri, parameters);
    }
}
