/*
 * Declares invalidation, refresh and an integer version that can be read and set.
 */
package com.instabug.apm.configuration;

public interface ConfigurationStore {
    void invalidate();

    void refresh();

    int getVersion();

    void setVersion(int version);
}
