// Stand-in for Instabug's Surveys (instabug-survey, not served; see com.instabug.library.Instabug): no
// survey can be fetched from Instabug's service, so none is shown.
package com.instabug.survey;

import java.util.ArrayList;
import java.util.List;

public final class Surveys {
    private static final List<String> requested = new ArrayList<>();

    private Surveys() {
    }

    /** Returns whether a survey was shown: never, since none can be fetched. */
    public static synchronized boolean showSurvey(String token) {
        requested.add(token);
        return false;
    }
}
