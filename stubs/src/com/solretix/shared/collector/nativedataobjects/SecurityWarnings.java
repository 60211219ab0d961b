// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The security findings the
// SDK collects; the tree sets only whether the SDK was called from a class other than its own.
package com.solretix.shared.collector.nativedataobjects;

public class SecurityWarnings {
    private boolean sdkTempered;

    public void setIsSDKTempered(boolean tempered) {
        sdkTempered = tempered;
    }
}
