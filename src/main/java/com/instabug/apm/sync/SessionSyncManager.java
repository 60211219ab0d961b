/*
 * Uploads stored sessions in chunks. A sync starts from syncIfNeeded or syncSessions, and
 * syncPendingSessions then sends the ready sessions or builds a counted chunk with
 * syncNextSessionsChunk. enrichSession fills each session with its records before counting or
 * sending. sendSessions marks the batch with status 0 and posts it through SessionSyncCallbacks,
 * whose success and rate-limit paths delete those sessions and call syncNextSessionsChunk again.
 * An empty chunk ends the cycle and records the last sync time.
 */
package com.instabug.apm.sync;

import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.di.AppFlowServiceLocator;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler;
import com.instabug.apm.cache.model.SessionModel;
import com.instabug.apm.cache.model.SpanRecord;
import com.instabug.apm.compose.compose_spans.ComposeSpansProvider;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfig;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.applaunch.AppLaunchHandler;
import com.instabug.apm.handler.fragment.FragmentHandler;
import com.instabug.apm.handler.networklog.NetworkLogHandler;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.networking.handler.NetworkingHandler;
import com.instabug.apm.networking.mapping.sessions.SessionConsumer;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings;
import com.instabug.library.networkv2.request.Request;

import java.util.ArrayList;
import java.util.List;

public class SessionSyncManager implements SessionSyncer {
    /**
     * All collaborators are looked up from ServiceLocator once, when the manager is built;
     * sessionCacheHandler and fragmentHandler are null-checked in enrichSession.
     */
    public final InternalLogger logger = ServiceLocator.getApmLogger();
    public final ApmConfiguration configuration = ServiceLocator.getApmConfiguration();
    public final SessionHandler sessionHandler = ServiceLocator.getSessionHandler();
    /**
     * Set by the first non-empty batch and never cleared here; it decides whether an empty chunk
     * stamps the last sync time.
     */
    public boolean hasSentSessions = false;
    public Request.Callbacks callbacks = new SessionSyncCallbacks(this);
    public final SessionMetaDataCacheHandler sessionCacheHandler = ServiceLocator.getSessionMetaDataCacheHandler();
    public final AppLaunchHandler appLaunchHandler = ServiceLocator.getAppLaunchHandler();
    public final NetworkLogHandler networkLogHandler = ServiceLocator.getNetworkLogHandler();
    public final UiTraceCacheHandler uiTraceCacheHandler = ServiceLocator.getUiTraceCacheHandler();
    public final NetworkingHandler networkingHandler = ServiceLocator.getNetworkingHandler();
    public final FragmentHandler fragmentHandler = ServiceLocator.getFragmentHandler();

    @Override
    public void syncIfNeeded() {
        if (shouldSync()) {
            syncPendingSessions();
        }
    }

    /**
     * Nothing syncs while isHotLaunchEnabled is false. Otherwise a pending sync is due once the
     * interval, given in seconds, has passed since the last sync time in milliseconds: a last sync
     * at 100,000 ms with interval 60 needs now >= 160,000. Debug mode with the SDK in use skips
     * the timing.
     */
    @Override
    public boolean shouldSync() {
        if (!configuration.isHotLaunchEnabled()) {
            return false;
        }
        return (configuration.hasPendingSync()
                && System.currentTimeMillis() - configuration.getLastSyncTime() >= configuration.getSyncInterval() * 1000L)
                || (configuration.isDebugModeEnabled() && ServiceLocator.getSdkUsageChecker().isSdkInUse());
    }

    /**
     * These may return null; callers then fall back to a compose limit of 200 or skip compose
     * spans.
     */
    public static ComposeSpanConfig getComposeSpansConfiguration() {
        return ComposeSpansProvider.INSTANCE.getComposeConfiguration();
    }

    public static ComposeSpansHandler getComposeSpansHandler() {
        return ComposeSpansProvider.INSTANCE.getSpansHandler();
    }

    /**
     * Walks stored sessions through getNextSession, starting from "-1" and then from each
     * session's id. Running totals across the chunk are checked after every session. Example: with
     * a hot-launch limit of 2, sessions holding 1 and 2 hot launches give totals 1 and then 3, so
     * the chunk holds only the first; once the success callback deletes it, the second leads the
     * next chunk.
     */
    public final void syncNextSessionsChunk() {
        String previousId = "-1"; // initial
        SessionModel nextSession;
        List<SessionModel> sessions = new ArrayList<>();
        int warmLaunchesCount = 0;
        int coldLaunchesCount = 0;
        int hotLaunchesCount = 0;
        int uiTracesCount = 0;
        int webViewTracesCount = 0;
        int networkLogs = 0;
        int fragmentSpansCount = 0;
        int composeSpansCount = 0;
        int appFlowsCount = 0;
        boolean withinRateLimit;

        do {
            nextSession = sessionHandler.getNextSession(previousId);
            // enrichSession returns at once on null, so the end of the walk reaches the loop
            // condition. Enriching must come first because the counts below read the lists it
            // sets.
            enrichSession(nextSession);
            if (nextSession != null) {
                previousId = nextSession.getId();
                List<SpanRecord> appLaunches = nextSession.getAppLaunches();
                if (appLaunches != null) {
                    for (SpanRecord spanRecord : appLaunches) {
                        // Any launch name other than warm or cold counts as hot.
                        if ("warm".equals(spanRecord.getName())) {
                            warmLaunchesCount++;
                        } else if ("cold".equals(spanRecord.getName())) {
                            coldLaunchesCount++;
                        } else {
                            hotLaunchesCount++;
                        }
                    }
                }

                List networkLogList = nextSession.getNetworkLogs();
                int logsCount = networkLogList != null ? networkLogList.size() : 0;
                networkLogs += logsCount;

                List uiTraces = nextSession.getUiTraces();
                int traceSize = uiTraces != null ? uiTraces.size() : 0;
                uiTracesCount += traceSize;

                webViewTracesCount += nextSession.getWebViewTracesCount();

                List fragmentSpans = nextSession.getFragmentSpans();
                int fragmentSpanCount = fragmentSpans != null ? fragmentSpans.size() : 0;
                fragmentSpansCount += fragmentSpanCount;

                List composeSpans = nextSession.getComposeSpans();
                int composeSpanCount = composeSpans != null ? composeSpans.size() : 0;
                composeSpansCount += composeSpanCount;

                List appFlowRecord = nextSession.getAppFlows();
                int appFlowsRecordCount = appFlowRecord != null ? appFlowRecord.size() : 0;
                appFlowsCount += appFlowsRecordCount;

                // the chunk ends before the first session that would exceed any limit; 200 when a limit is not configured
                withinRateLimit = false;
                // Each total is compared with its own configured value: hot, cold and warm with
                // getDurationFlag, network logs with getSyncTimestamp, UI traces with
                // getLastUploadTime, and fragment spans with getRetryCount.
                if (hotLaunchesCount <= configuration.getDurationFlag("hot")
                        && coldLaunchesCount <= configuration.getDurationFlag("cold")
                        && warmLaunchesCount <= configuration.getDurationFlag("warm")
                        && networkLogs <= configuration.getSyncTimestamp()
                        && uiTracesCount <= configuration.getLastUploadTime()
                        && fragmentSpansCount <= configuration.getRetryCount()) {
                    ComposeSpanConfig composeSpanConfig = getComposeSpansConfiguration();
                    if (composeSpansCount <= (composeSpanConfig != null ? composeSpanConfig.getRequestLimit() : 200)) {
                        WebViewTraceSettings webViewTraceSettings = ServiceLocator.getWebViewTraceSettings();
                        if (webViewTracesCount <= (webViewTraceSettings != null ? webViewTraceSettings.getMaxTraces() : 200)) {
                            AppFlowConfiguration appFlowConfiguration = AppFlowServiceLocator.INSTANCE.getAppFlowConfiguration();
                            withinRateLimit = appFlowsCount <= (appFlowConfiguration != null ? appFlowConfiguration.getRequestLimit() : 200);
                        }
                    }
                }
                // Breaking drops the crossing session's counts with the loop; that session stays
                // stored. If the first session already crosses a limit, the chunk is empty.
                if (!withinRateLimit) {
                    break;
                }

                sessions.add(nextSession);
            }
        } while (nextSession != null);

        sendSessions(sessions);
        String s = "syncNextSessionsChunk: " + sessions.size();
        logger.logDebug(s);
    }

    /**
     * Ready-to-sync sessions are enriched and sent as one batch with no limit check; only when
     * there are none is a counted chunk built.
     */
    public void syncPendingSessions() {
        List<SessionModel> sessions = sessionHandler.getReadyToSyncSessions();

        if (!sessions.isEmpty()) {
            for (SessionModel session : sessions) {
                enrichSession(session);
            }

            sendSessions(sessions);
        } else {
            syncNextSessionsChunk();
        }
    }

    /**
     * isOOM true skips shouldSync and syncs at once.
     */
    @Override
    public void syncSessions(boolean isOOM) {
        if (isOOM || shouldSync()) {
            syncPendingSessions();
        }
    }

    /**
     * Fills the session in place, looking up every record by its id. Launches, network logs and UI
     * traces are always loaded; metadata, compose spans, fragment spans and app flows are loaded
     * only when their handler or mapper exists.
     */
    public final void enrichSession(SessionModel session) {
        if (session == null) return;

        String sessionId = session.getId();

        if (sessionCacheHandler != null) {
            session.setSessionMetaData(sessionCacheHandler.getSessionMetaData(sessionId));
        }

        session.setAppLaunches(appLaunchHandler.getAppLaunches(sessionId));
        session.setNetworkLogs(networkLogHandler.getNetworkLogs(sessionId));
        session.setUiTraces(uiTraceCacheHandler.getUiTraces(sessionId));

        ComposeSpansHandler composeSpansHandler = getComposeSpansHandler();
        if (composeSpansHandler != null) {
            session.setComposeSpans(composeSpansHandler.getComposeSpans(sessionId));
        }
        if (fragmentHandler != null){
            session.setFragmentSpans(fragmentHandler.getFragmentSpans(sessionId));
        }
        // A new mapper is created on each call, and when one exists it attaches app-flow data to
        // the session.
        SessionConsumer consumer = AppFlowServiceLocator.INSTANCE.createSessionMapper();
        if (consumer != null) {
            consumer.accept(sessionId, session);
        }
    }

    /**
     * The batch is marked with status 0 before anything else, which is the status the callbacks
     * delete by. An empty list sends nothing and, once any batch has gone out, stamps the last
     * sync time, which ends the chunk loop.
     */
    public final void sendSessions(List<SessionModel> sessions) {
        if (!sessions.isEmpty()) {

            hasSentSessions = true;
            List<String> sessionIds = new ArrayList<>();
            for (SessionModel session : sessions) {
                sessionIds.add(session.getId());
            }

            sessionHandler.updateSessionsSyncStatus(sessionIds, 0);
            if (configuration.isHotLaunchEnabled()) {
                logger.logDebug("SDK will send APM sessions on legacy APM sessions URL");
            }
            // With auto tracing enabled the batch is not posted: it is deleted at once and the
            // next chunk is built, repeating until a chunk comes back empty.
            if (configuration.isAutoTracingEnabled()) {
                logger.logWarning("You've reached the maximum number of requests in APM. You can read more about our rate limiting policy at this link: https://docs.sdk-vendor.example/docs/rate-limits");
                sessionHandler.deleteSessionsBySyncStatus(0);
                syncNextSessionsChunk();
            } else {
                // Stores the send time through setAnrTimeout; the success callback resets it to 0.
                configuration.setAnrTimeout(System.currentTimeMillis());
                networkingHandler.sendSessions(sessions, callbacks);
            }

        } else if (hasSentSessions) configuration.setLastSyncTime(System.currentTimeMillis());
    }
}
