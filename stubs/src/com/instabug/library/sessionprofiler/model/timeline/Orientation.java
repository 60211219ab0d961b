// Stands in for the Instabug SDK internal com.instabug.library.sessionprofiler.model.timeline.Orientation
// (com.instabug.library:instabug, not served): called members only. One screen-orientation sample.
package com.instabug.library.sessionprofiler.model.timeline;

public class Orientation {
    private final String orientation;

    private Orientation(String orientation) {
        this.orientation = orientation;
    }

    public static Orientation forLandscape() {
        return new Orientation("landscape");
    }

    public static Orientation forPortrait() {
        return new Orientation("portrait");
    }

    public String getOrientation() {
        return orientation;
    }
}
