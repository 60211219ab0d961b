// Stands in for the Instabug SDK internal com.instabug.bug.proactivereporting.configs.ProactiveReportingSettings
// (com.instabug.library:instabug-bug, not served): called members only (the tree's
// ProactiveReportingConfig implements it). Proactive reporting's server values and local overrides.
package com.instabug.bug.proactivereporting.configs;

public interface ProactiveReportingSettings {
    void setProactiveReportingBEAvailability(boolean isEnabled);

    boolean isProactiveReportingBEAvailability();

    boolean isShouldDropLogs();

    void setShouldDropLogs(boolean shouldDrop);

    void setModalsGapBEValue(long modalsGap);

    void setDetectionGapBEValue(long detectionGap);

    long getLastModalTime2();

    void setLastModalTime(long modalTime);

    void setLocalEnabled(boolean enabled);

    void setLocalDetectionGap(long detectionGap);

    void setLocalModalsGap(long modalsGap);

    boolean isEnabled();

    long getEffectiveModalsGap();

    long getEffectiveDetectionGap();
}
