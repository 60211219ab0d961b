/*
 * Converts cached sessions into JSON in two forms: an array holding identity and timing fields for
 * each session, or a map keyed by session ID whose data objects hold only the nested sections.
 * Both paths add the same sections in the same order: launch logs, then network transactions, then
 * fragment spans, then whatever the extension enrichers add. The launch, network and fragment
 * mappers are fetched from the service locator once per instance, while the enricher array is
 * requested again for each session.
 */
package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.Session2;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.networking.mapping.applaunch.AppLaunchMapper;
import com.instabug.apm.networking.mapping.fragment_span.FragmentSpanMapper;
import com.instabug.apm.networking.mapping.networklog.NetworkLogSerializer;
import com.instabug.library.model.v3Session.IBGSessionData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionJsonMapper implements SessionBatchMapper {

    /**
     * Supplies the session enrichers; its invoke result must be a SessionEnricher array, or the
     * cast in each mapping loop fails.
     */
    public final DependencyProvider extensionsProvider;
    public final AppLaunchMapper appLaunchMapper = ServiceLocator.getAppLaunchMapper();
    public final NetworkLogSerializer networkLogMapper = ServiceLocator.getNetworkLogMapper();
    /**
     * This mapper may be null and is checked before each use.
     */
    public final FragmentSpanMapper fragmentSpanMapper = ServiceLocator.getFragmentSpanMapper();

    public SessionJsonMapper(DependencyProvider extensionsProvider) {
        this.extensionsProvider = extensionsProvider;
    }

    @Override
    public JSONArray toJsonArray(List sessions) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Object obj : sessions) {
            Session2 session = (Session2) obj;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sid", session.getId());
            jsonObject.put("os", session.getOs());
            jsonObject.put("uid", session.getUuid());
            jsonObject.put("av", session.getAppVersion());
            jsonObject.put("st", session.getStartTimestampMicros());
            jsonObject.put("sec", session.getSec());
            // Duration is written only when positive, so a zero duration leaves no sd key.
            if (session.getDuration() > 0) {
                jsonObject.put("sd", session.getDuration());
            }

            // Section helpers only add keys and never read them back, so each one can be reused
            // unchanged by toIbgSessionMap.
            putLaunchLogs(session, jsonObject);
            putNetworkTransactions(session, jsonObject);

            // frs is added only when a fragment span mapper exists and it returns a non-null
            // object.
            if (fragmentSpanMapper != null) {
                JSONObject frsObject = fragmentSpanMapper.mapSpans(session.getFragmentSpans(), session.getLayoutBounds());
                if (frsObject != null) {
                    jsonObject.put("frs", (Object) frsObject);
                }
            }

            // Enrichers run last and in array order, so they see every section above and can
            // overwrite any key already set.
            SessionEnricher[] enrichers = (SessionEnricher[]) extensionsProvider.invoke();
            for (SessionEnricher enricher : enrichers) {
                enricher.enrich(session, jsonObject);
            }

            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    @Override
    public Map toIbgSessionMap(List sessions) throws JSONException {
        Map sessionDataMap = new HashMap();
        for (Object obj : sessions) {
            Session2 session = (Session2) obj;
            // Unlike toJsonArray, no sid, os, uid, av, st, sec or sd fields are written; the
            // object carries only the optional sections.
            JSONObject jsonObject = new JSONObject();
            putLaunchLogs(session, jsonObject);
            putNetworkTransactions(session, jsonObject);

            if (fragmentSpanMapper != null) {
                JSONObject frsObject = fragmentSpanMapper.mapSpans(session.getFragmentSpans(), session.getLayoutBounds());
                if (frsObject != null) {
                    jsonObject.put("frs", (Object) frsObject);
                }
            }

            SessionEnricher[] enrichers = (SessionEnricher[]) extensionsProvider.invoke();
            for (SessionEnricher enricher : enrichers) {
                enricher.enrich(session, jsonObject);
            }

            // A session with no sections adds no entry, so the map can be smaller than the input
            // list, and a repeated session ID keeps the last session's data.
            if (jsonObject.keys().hasNext()) {
                IBGSessionData sessionData = new IBGSessionData("ad", jsonObject);
                sessionDataMap.put(session.getId(), sessionData);
            }
        }
        return sessionDataMap;
    }

    public final void putNetworkTransactions(Session2 session, JSONObject jsonObject) throws JSONException {
        JSONArray networkLogsArray = null;
        // Null and empty log lists are treated alike and produce no nl array.
        if (session.getNetworkLogs() != null && !session.getNetworkLogs().isEmpty()) {
            networkLogsArray = networkLogMapper.toJsonArray(session.getNetworkLogs());
        }
        // nts is written when logs were serialized or the recorded total is positive, so counts
        // are still reported without logs, e.g. total 4, dropped 1 and an empty list give
        // {"dcrl":1,"dcsl":3}.
        if (networkLogsArray != null || (session.getLayoutBounds() != null && session.getLayoutBounds().getTotalNetworkLogsCount() > 0)) {
            JSONObject nts = new JSONObject();
            if (networkLogsArray != null) {
                nts.put("nl", (Object) networkLogsArray);
            }
            if (session.getLayoutBounds() != null) {
                // dcrl is written for any non-zero dropped count, including a negative one.
                int dropped = session.getLayoutBounds().getDroppedNetworkLogsCount();
                if (dropped != 0) {
                    nts.put("dcrl", dropped);
                }
                if (session.getNetworkLogs() != null) {
                    // total count minus dropped and serialized logs
                    int dcsl = session.getLayoutBounds().getTotalNetworkLogsCount() - session.getLayoutBounds().getDroppedNetworkLogsCount() - session.getNetworkLogs().size();
                    // E.g. total 10, dropped 2 and 5 serialized logs give dcsl = 3; a zero or
                    // negative result writes nothing, and a null log list skips the calculation.
                    if (dcsl > 0) {
                        nts.put("dcsl", dcsl);
                    }
                }
            }
            jsonObject.put("nts", (Object) nts);
        }
    }

    public final void putLaunchLogs(Session2 session, JSONObject jsonObject) throws JSONException {
        JSONArray launchLogsArray = null;
        // Follows the same rules as putNetworkTransactions, writing ll, dcrl and dcsl into ls.
        if (session.getAppLaunches() != null && !session.getAppLaunches().isEmpty()) {
            launchLogsArray = appLaunchMapper.toJsonArray(session.getAppLaunches());
        }
        if (launchLogsArray != null || (session.getLayoutBounds() != null && session.getLayoutBounds().getTotalAppLaunchesCount() > 0)) {
            JSONObject ls = new JSONObject();
            if (launchLogsArray != null) {
                ls.put("ll", (Object) launchLogsArray);
            }
            if (session.getLayoutBounds() != null) {
                int dropped = session.getLayoutBounds().getDroppedAppLaunchesCount();
                if (dropped != 0) {
                    ls.put("dcrl", dropped);
                }
            }
            if (session.getLayoutBounds() != null && session.getAppLaunches() != null) {
                // total count minus dropped and serialized launches
                int dcsl = session.getLayoutBounds().getTotalAppLaunchesCount() - session.getLayoutBounds().getDroppedAppLaunchesCount() - session.getAppLaunches().size();
                // E.g. total 3, dropped 0 and 3 serialized launches give 0, so no dcsl is written;
                // null bounds or null launches skip the calculation.
                if (dcsl > 0) {
                    ls.put("dcsl", dcsl);
                }
            }
            jsonObject.put("ls", (Object) ls);
        }
    }
}
