package com.jalmevel.android.network.thin;

/**
 * An interface for the listener used to stream the status of a download.
 */
@Deprecated
public interface DownloadStatusListener {

    /**
     * An update of the status of a download.
     */
    void onProgress(int downloadId, long totalBytes, long downloadedBytes, int progress);

    /**
     * The downloaded completed successfully
     */
    void onDownloadComplete(int id);

    /**
     * Downloaded failed to complete
     */
    void onDownloadFailed(int downloadId, int errorCode, String errorMessage);

}
