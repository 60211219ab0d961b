// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. Whether a directory server's
// public key is given as a bare key or as a certificate.
package com.solretix.emvco.models;

public enum PublicKeyType {
    KEY, CERTIFICATE
}
