// Stands in for the Instabug SDK internal com.instabug.apm.cache.model.CacheModel (com.instabug.library:instabug-apm,
// not served): the UI-trace record the tree's UI-trace code fills in and maps; called members only, plain fields.
package com.instabug.apm.cache.model;

import java.util.List;

public class CacheModel {
    private long id;
    private String sessionId;
    private int flags;
    private String name;
    private long duration;
    private long largeDropsDuration = -1;
    private long smallDropsDuration = -1;
    private boolean userDefined;
    private long startTime;
    private int refreshRate;
    private int batteryLevel = -1;
    private String containerName;
    private String screenTitle;
    private String orientation;
    private String moduleName;
    private Boolean powerSaveMode;
    private int limit = -1;
    private LaunchData launchData;
    private List webViewTraces;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public boolean hasFlag(int flag) { return (flags & flag) == flag; }
    public void setFlag(int flag) { flags |= flag; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getDurationMicros() { return duration; }
    public long getLargeDropsDuration() { return largeDropsDuration; }
    public long getSmallDropsDuration() { return smallDropsDuration; }
    public long getLargeDropsDurationMicros() { return Math.max(largeDropsDuration, 0); }
    public long getSmallDropsDurationMicros() { return Math.max(smallDropsDuration, 0); }
    public boolean isUserDefined() { return userDefined; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public int getRefreshRate() { return refreshRate; }
    public void setRefreshRate(int refreshRate) { this.refreshRate = refreshRate; }
    public int getBatteryLevel() { return batteryLevel; }
    public void setBatteryLevel(int batteryLevel) { this.batteryLevel = batteryLevel; }
    public String getContainerName() { return containerName; }
    public String getScreenTitle() { return screenTitle; }
    public void setScreenTitle(String screenTitle) { this.screenTitle = screenTitle; }
    public String getOrientation() { return orientation; }
    public void setOrientation(String orientation) { this.orientation = orientation; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public Boolean getPowerSaveMode() { return powerSaveMode; }
    public boolean isPowerSaveMode() { return Boolean.TRUE.equals(powerSaveMode); }
    public void setPowerSaveMode(boolean powerSaveMode) { this.powerSaveMode = powerSaveMode; }
    public int getLimit() { return limit; }
    public void setLimit(int limit) { this.limit = limit; }
    public LaunchData getLaunchData() { return launchData; }
    public void setLaunchData(LaunchData launchData) { this.launchData = launchData; }
    public List getWebViewTraces() { return webViewTraces; }
    public void setWebViewTraces(List webViewTraces) { this.webViewTraces = webViewTraces; }
}
