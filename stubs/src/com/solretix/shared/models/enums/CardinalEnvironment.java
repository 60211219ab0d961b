// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The SDK environment a
// configuration names (Constants.getConnectUrl picks its URL by it).
package com.solretix.shared.models.enums;

public enum CardinalEnvironment {
    STAGING, SANDBOX, QA, PRODUCTION
}
