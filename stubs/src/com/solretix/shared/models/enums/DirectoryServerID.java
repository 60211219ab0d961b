// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The directory servers the
// SDK knows (ProgressScreen takes one by name, ThreeDSStrings picks its logo).
package com.solretix.shared.models.enums;

public enum DirectoryServerID {
    EMVCO1, EMVCO2, AMEX_STAGING, MASTER_CARD, DEFAULT, VISA01, VISA02, VISA03, VISA04
}
