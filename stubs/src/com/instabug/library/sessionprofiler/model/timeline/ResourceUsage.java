// Stands in for the Instabug SDK internal com.instabug.library.sessionprofiler.model.timeline.ResourceUsage
// (com.instabug.library:instabug, not served): called members only. One memory or storage sample in
// megabytes: amount used and, when known, the total (-1 when unknown).
package com.instabug.library.sessionprofiler.model.timeline;

public class ResourceUsage {
    private final long used;
    private final long total;

    public ResourceUsage(long used) {
        this(used, -1);
    }

    public ResourceUsage(long used, long total) {
        this.used = used;
        this.total = total;
    }

    public long getUsed() {
        return used;
    }

    public long getTotal() {
        return total;
    }
}
