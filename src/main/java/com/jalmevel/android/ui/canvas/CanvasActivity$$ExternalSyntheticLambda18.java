/*
 * Lets one object serve as both an HTTP error listener for event dispatching and a toolbar
 * back-click listener, with no selector field. Which interface method is called decides how f$0 is
 * cast: to OptistreamHandler on error, or to CanvasActivity on back click.
 */
package com.jalmevel.android.ui.canvas;

import com.dortatix.android.main.tools.networking.HttpClient;
import com.dortatix.android.main.tools.opti_logger.OptiLoggerStreamsContainer;
import com.dortatix.android.optistream.OptistreamHandler;
import com.jalmevel.android.views.Toolbar;

/**
 * Only the object type that matches the interface actually in use is valid as f$0; the other
 * method would throw ClassCastException.
 */
public final class CanvasActivity$$ExternalSyntheticLambda18 implements HttpClient.ErrorListener, Toolbar.OnBackClickListener {
    public final Object f$0;

    public CanvasActivity$$ExternalSyntheticLambda18(Object obj) {
        this.f$0 = obj;
    }

    @Override // com.dortatix.android.main.tools.networking.HttpClient.ErrorListener
    public final void sendError(Exception exc) {
        OptistreamHandler handler = (OptistreamHandler) this.f$0;
        // The exception message is logged; a null message is passed through to the format as is.
        OptiLoggerStreamsContainer.error("Events dispatching failed - %s", exc.getMessage());
        // The flag is cleared before the next dispatch is scheduled, so the handler no longer
        // treats the failed request as awaiting a response when it dispatches again.
        handler.dispatchRequestWaitsForResponse = false;
        handler.scheduleTheNextDispatch();
    }

    @Override // com.jalmevel.android.views.Toolbar.OnBackClickListener
    public final void onBackClick() {
        CanvasActivity.$r8$lambda$zaaT0Yq1iWSdIyo9gRNeqM0R9H4((CanvasActivity) this.f$0);
    }
}
