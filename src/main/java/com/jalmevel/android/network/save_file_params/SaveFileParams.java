package com.jalmevel.android.network.save_file_params;

import java.util.Map;

/**
 * Describes one file download: the source URL, the local folder and name, an id, and how it is
 * queued. Priorities run from 0 (super high) to 3 (low).
 */
public interface SaveFileParams<T> {
    int PRIORITY_SUPER_HIGH = 0;
    int PRIORITY_HIGH = 1;
    int PRIORITY_MEDIUM = 2;
    int PRIORITY_LOW = 3;
    String getFilePath();

    String getFilename();

    String getUrl();

    String getUuid();

    T getItem();

    Map<String, String> getHeaders();

    boolean shouldUnzip();

    int getPriority();
}
