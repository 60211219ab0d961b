// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The algorithm of a directory
// server's public key (EncryptionUtils tells RSA from EC).
package com.solretix.emvco.models;

public enum PublicKeyAlgorithm {
    RSA, EC
}
