/*
 * Models an ANR incident (thread and log JSON, an error message, a device State and file
 * attachments) and builds one from three kinds of input. The nested factory first turns a thread
 * dump into JSON, using JsonPayload or ThreadTraceParser. It then creates the incident, fills in
 * its State, writes that State to a file in the incident's saving directory and copies the extra
 * attachment files into it. The incident id is the creation time in milliseconds and also names
 * the saving directory, so State persistence and screenshot zipping both rely on the id being set
 * first. Attachment reads and writes are delegated to a BasicAttachmentsHolder.
 */
package com.instabug.anr.model;

import android.content.Context;
import android.net.Uri;

import com.instabug.anr.di.AnrDependencies;
import com.instabug.bganr.ThreadTraceParser;
import com.instabug.commons.AttachmentsHolder;
import com.instabug.commons.BasicAttachmentsHolder;
import com.instabug.commons.caching.DiskHelper;
import com.instabug.commons.models.Incident;
import com.instabug.commons.models.IncidentMetadata;
import com.instabug.commons.threading.JsonPayload;
import com.instabug.commons.utils.StateExtKt;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.storage.AttachmentsUtility;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributesDbHelper;
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.ReportHelper;
import com.instabug.library.util.memory.MemoryUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data model of an Incident object
 */
public class AnrIncident implements Incident, AttachmentsHolder {

    /**
     * Defaults to "v1"; createFromStream changes it to "v2" and also marks the incident legacy
     * with sequence number 1.
     */
    public String schemaVersion = "v1";
    public boolean legacy = false;
    /**
     * Stays 0 unless set; within this class only createFromStream sets it, to 1.
     */
    public int sequenceNumber;

    public String getLogsJson() {
        return logsJson;
    }

    public String getThreadName() {
        return threadName;
    }

    public String getProcessName() {
        return processName;
    }

    public boolean isLegacy() {
        return legacy;
    }

    /**
     * Defaults to ANR; createFromAnrDetails overwrites it with BG_ANR when the metadata reports a
     * background ANR.
     */
    public Type type = Type.ANR;

    @Instrumented
    public static class AnrIncidentFactory {

        /**
         * Writes the State's JSON to an "anr_state" file inside the given incident directory and
         * stores the returned Uri back on the State. Changes made to the State after this call are
         * not in the file, so each factory calls it after its last State change.
         */
        public static void persistState(Context context, State state, File incidentsDirectory) throws IOException, JSONException {
            File stateFile = DiskHelper.getIncidentStateFile(incidentsDirectory, "anr_state");
            Uri stateUri = DiskUtils.with(context).writeOperation(new WriteStateToFileDiskOperation(stateFile, state.toJson())).execute();
            state.setUri(stateUri);
        }

        /**
         * Builds an incident from an in-process threads JSON string. Returns null when no
         * application context is available, so callers must handle a null result as well as the IO
         * and JSON exceptions.
         */
        public AnrIncident createAnr(String threadsJson, String errorMessage, IncidentMetadata metadata) throws IOException, JSONException {
            Context context = Instabug.getApplicationContext();

            if (context == null) {
                InstabugSDKLogger.e("IBG-CR", "Couldn't create a new instance of ANR due to a null context.");
                return null;
            }

            // The custom error strategy is given the fixed ANR message and the raw threads JSON,
            // and the payload splits them into the thread and log parts used below.
            JsonPayload payload = new JsonPayload(
                    JsonPayload.ThreadParsingStrategy.Default.INSTANCE,
                    new JsonPayload.ErrorParsingStrategy.Custom("ANRError: Application Not Responding for at least 5000 ms.", threadsJson)
            );

            // The five-argument constructor captures a fresh State from the context and uses the
            // current time in milliseconds as the id.
            AnrIncident anrIncident = new AnrIncident(context, payload.getThreads().toString(), payload.getLogs().toString(), errorMessage, metadata);

            if (anrIncident.getState() != null) {

                anrIncident.getState().setAppStatusToForeground();

                Context appContext = Instabug.getApplicationContext();
                // User events are collected only when a context exists, the device is not low on
                // memory and USER_EVENTS is enabled. A JSONException here is only logged, and the
                // incident is still built.
                if (appContext != null &&
                        !MemoryUtils.isLowMemory(appContext) &&
                        InstabugCore.getFeatureState("USER_EVENTS") == Feature.State.ENABLED) {
                    try {
                        anrIncident.getState().updateUserEvents();
                    } catch (JSONException jsonException) {
                        InstabugSDKLogger.e("IBG-CR", "Got error while parsing user events logs", jsonException);
                    }
                }

                // Tags, user data and Instabug logs are copied into the State only when no
                // report-created listener is registered. ReportHelper.update below is handed the
                // report built from the listener.
                if (SettingsManager.getInstance().getOnReportCreatedListener() == null) {
                    // Update State
                    anrIncident.getState().setTags(InstabugCore.getTagsAsString());
                    if (InstabugCore.getFeatureState("USER_DATA") == Feature.State.ENABLED) {
                        anrIncident.getState().setUserData(InstabugCore.getUserData());
                    }

                    if (InstabugCore.getFeatureState("INSTABUG_LOGS") == Feature.State.ENABLED) {
                        anrIncident.getState().setInstabugLog(InstabugLog.getLogs());
                    }
                }

                // Unlike the block above, user attributes are set whether or not a listener is
                // registered.
                anrIncident.getState().setUserAttributes(UserAttributesDbHelper.getSDKUserAttributes());

                if (AnrDependencies.getConfigurationsProvider().isReproStepsEnabled()) {
                    anrIncident.getState().updateVisualUserSteps();
                }

                StateExtKt.updateScreenShotAnalytics(anrIncident.getState());

                if (AnrDependencies.getConfigurationsProvider().isReproScreenshotsEnabled()) {
                    // Screenshots come from the current span directory of the repro screenshots
                    // cache; attachReproScreenshots returns early if that directory is null.
                    attachReproScreenshots(anrIncident, context, (File) AnrDependencies.getReproScreenshotsCacheDirectory().getCurrentSpanDirectory());
                }

                ReportHelper.update(anrIncident.getState(), ReportHelper.getReport(
                                InstabugCore.getOnReportCreatedListener()
                        ));

                // Persisting runs after every State change above, so the written file includes
                // them all.
                persistState(context, anrIncident.getState(), anrIncident.getSavingDirOnDisk(context));

            }
            // Extra files are attached even when the State is null and nothing was persisted.
            attachExtraFiles(context, anrIncident);
            return anrIncident;
        }

        /**
         * Builds an incident from a stored trace stream and its AnrMetadata. The description is
         * the fixed background text for background ANRs; otherwise it is the metadata description,
         * falling back to the default ANR message when that is null or blank. For example, "   "
         * trims to empty, so the default is used.
         */
        public AnrIncident createFromAnrDetails(Context context, InputStream anrDetails, State state, IncidentMetadata metadata, AnrMetadata ams) throws IOException, JSONException {
            final String desc;
            if (ams.background()) {
                desc = "An ANR is detected while the app is in the background.";
            } else {
                String description = ams.getDescription();
                desc = (description == null || description.trim().isEmpty()) ?
                        "ANRError: Application Not Responding for at least 5000 ms." :
                        description;
            }

            final Type type = ams.background() ? Type.BG_ANR : Type.ANR;

            // The first value of the pair becomes the threads JSON and the second becomes the logs
            // JSON.
            Pair<JSONObject, JSONArray> parsedAnr = new ThreadTraceParser().parseThreads(
                    anrDetails,
                    "ANRError: Application Not Responding for at least 5000 ms.",
                    desc
            );

            AnrIncident anrIncident = new AnrIncident(
                    String.valueOf(System.currentTimeMillis()),
                    parsedAnr.getFirst().toString(),
                    parsedAnr.getSecond().toString(),
                    desc,
                    state,
                    metadata
            );

            // The session id from the metadata is stored in threadName.
            anrIncident.threadName = ams.getSessionId();
            anrIncident.type = type;

            if (anrIncident.getState() != null) {
                // The app status written into the State follows the type chosen above.
                if (type == Type.BG_ANR) {
                    anrIncident.getState().setAppStatusToBackground();
                } else {
                    anrIncident.getState().setAppStatusToForeground();
                }

                // Screenshots are taken from the directory the metadata names, before the State is
                // persisted.
                attachReproScreenshots(anrIncident, context, ams.getReproScreenshotsDirectory());
                persistState(context, anrIncident.getState(), anrIncident.getSavingDirOnDisk(context));
            }
            attachExtraFiles(context, anrIncident);

            return anrIncident;
        }

        /**
         * Builds an incident from a trace stream and a State supplied by the caller, which is used
         * as given rather than captured. A null desc falls back to the default ANR message, and
         * the State is always marked foreground.
         */
        public AnrIncident createFromStream(Context context, InputStream is, State ioState, IncidentMetadata metadata, String desc) throws IOException, JSONException {
            Pair<JSONObject, JSONArray> parsedAnr = new ThreadTraceParser().parseThreads(
                    is,
                    "ANRError: Application Not Responding for at least 5000 ms.",
                    "ANRError: Application Not Responding for at least 5000 ms."
            );

            AnrIncident anrIncident = new AnrIncident(
                    String.valueOf(System.currentTimeMillis()),
                    parsedAnr.getFirst().toString(),
                    parsedAnr.getSecond().toString(),
                    desc != null ? desc : "ANRError: Application Not Responding for at least 5000 ms.",
                    ioState,
                    metadata
            );

            if (anrIncident.getState() != null) {
                anrIncident.getState().setAppStatusToForeground();
                persistState(context, anrIncident.getState(), anrIncident.getSavingDirOnDisk(context));
            }
            attachExtraFiles(context, anrIncident);

            // These values are set after persistState has run.
            anrIncident.setSchemaVersion("v2");
            anrIncident.setLegacy(true);
            anrIncident.setSequenceNumber(1);

            return anrIncident;
        }


        /**
         * For each registered extra attachment, creates a new file Uri from the source Uri and
         * file name, then attaches it as an uncompressed ATTACHMENT_FILE. Entries that produce no
         * Uri are skipped; a null or empty map adds nothing.
         */
        public static void attachExtraFiles(Context context, AnrIncident anrIncident) {
            if (InstabugCore.getExtraAttachmentFiles() != null && InstabugCore.getExtraAttachmentFiles().size() >= 1) {
                for (Map.Entry<Uri, String> attachment : InstabugCore.getExtraAttachmentFiles().entrySet()) {
                    Uri newFileAttachmentUri = AttachmentsUtility.getNewFileAttachmentUri(
                            context,
                            attachment.getKey(),
                            attachment.getValue() // file name
                    );

                    if (newFileAttachmentUri != null) {
                        anrIncident.withAttachment(newFileAttachmentUri);
                    }
                }
            }
        }

        /**
         * Zips the span folder's screenshots for this incident's directory and attaches the zip as
         * VISUAL_USER_STEPS, with the compression flag the helper returns. Does nothing when the
         * folder is null or no zip path is produced.
         */
        public static void attachReproScreenshots(AnrIncident incident, Context context, File span_folder) {
            if (span_folder == null) {
                    // no span directory to take screenshots from
                    return;
                }

            Pair<String, Boolean> reproScreenshots = DiskHelper.getReproScreenshotsZipPath(context, incident.getIncidentId(), incident.getSavingDirOnDisk(context), span_folder);

            // skip when no zip path was produced
            if (reproScreenshots.getFirst() == null) {
                return;
            }

            incident.addAttachment(Uri.parse(reproScreenshots.getFirst()), Attachment.Type.VISUAL_USER_STEPS, reproScreenshots.getSecond());
        }
    }

    /**
     * The factories set this to the creation time in milliseconds; getSavingDirOnDisk also uses it
     * as the directory name.
     */
    public final String incidentId;
    public final IncidentMetadata metadata;
    public String threadsJson;
    public String logsJson;
    public String errorMessage;
    public String threadName;
    public String processName;
    /**
     * May be null; each factory then skips State enrichment, screenshots and persistence, but
     * still attaches extra files.
     */
    public State state;
    public final BasicAttachmentsHolder attachmentsHolder;

    /**
     * Leaves the threads, logs, error message and State null; only the id, metadata and an empty
     * attachments holder are set.
     */
    public AnrIncident(
            String incidentId,
            IncidentMetadata incidentMetadata
    ) {
        this.attachmentsHolder = new BasicAttachmentsHolder();
        this.incidentId = incidentId;
        this.metadata = incidentMetadata;
    }

    public AnrIncident(Context context, String threadsJson, String logsJson, String errorMessage, IncidentMetadata metadata) {
        this(String.valueOf(System.currentTimeMillis()), threadsJson, logsJson, errorMessage, State.getState(context), metadata);
    }

    public AnrIncident(String incidentId, String threadsJson, String logsJson, String errorMessage, State state, IncidentMetadata metadata) {
        this(incidentId, metadata);
        this.state = state;
        this.threadsJson = threadsJson;
        this.logsJson = logsJson;
        this.errorMessage = errorMessage;
    }

    /**
     * Adds the Uri as an uncompressed ATTACHMENT_FILE and returns this incident so calls can be
     * chained.
     */
    public AnrIncident withAttachment(Uri uri) {
        addAttachment(uri, Attachment.Type.ATTACHMENT_FILE, false);
        return this;
    }

    @Override
    public void addAttachment(Uri uri, Attachment.Type type, boolean shouldCompress) {
        this.attachmentsHolder.addAttachment(uri, type, shouldCompress);
    }

    @Override
    public File getSavingDirOnDisk(Context context) {
        // The directory is keyed by Type.ANR's name plus the id, even when the type is BG_ANR, so
        // both kinds share one parent directory.
        return DiskHelper.getIncidentSavingDirectory(context, Type.ANR.name(), incidentId);
    }

    @Override
    public IncidentMetadata getMetadata() {
        return metadata;
    }

    @Override
    public Type getType() {
        return type;
    }

    public State getState() {
        return state;
    }

    public String getSchemaVersion() {
        return this.schemaVersion;
    }


    @Override
    public List<Attachment> getAttachments() {
        return this.attachmentsHolder.getAttachments();
    }

    @Override
    public void setAttachments(List<Attachment> attachments) {
        this.attachmentsHolder.setAttachments(attachments);
    }

    public String getIncidentId() {
        return this.incidentId;
    }
    public String getErrorMessage() {
        return errorMessage;
    }

    public String getThreadsJson() {
        return threadsJson;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLogsJson(String logsJson) {
        this.logsJson = logsJson;
    }

    public void setThreadsJson(String threadsJson) {
        this.threadsJson = threadsJson;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setSchemaVersion(String schemaVersion){
        this.schemaVersion = schemaVersion;
    }

    public void setLegacy(boolean legacy){
        this.legacy = legacy;
    }

    public void setSequenceNumber(int sequenceNumber){
        this.sequenceNumber = sequenceNumber;
    }

    public int getSequenceNumber(){
        return this.sequenceNumber;
    }

}
