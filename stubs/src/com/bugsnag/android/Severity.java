// Stand-in for Bugsnag's Severity (see com.bugsnag.android.Bugsnag).
package com.bugsnag.android;

public enum Severity {
    INFO, WARNING
}
