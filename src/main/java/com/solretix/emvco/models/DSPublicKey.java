package com.solretix.emvco.models;

/**
 * Public fields and setters let every value change after construction, and nothing is checked, so
 * any of them may be null.
 */
public class DSPublicKey {

    /// <summary>
    /// Gets the algorithm.
    /// </summary>
    public PublicKeyAlgorithm algorithm;
    /// <summary>
    /// Gets the key.
    /// </summary>
    public String key;
    /// <summary>
    /// Gets the type of the key.
    /// </summary>
    public PublicKeyType keyType;

    /// <summary>
    /// Initializes a new instance of the <see cref="DSPublicKey"/> class.
    /// </summary>
    /// <param name="key">The key.</param>
    /// <param name="algorithm">The algorithm.</param>
    /// <param name="keyType">The type of the key.</param>
    public DSPublicKey(String key, PublicKeyAlgorithm algorithm, PublicKeyType keyType)

    {
        // Arguments arrive as key, algorithm, keyType, not in field order.
        this.algorithm = algorithm;
        this.key = key;
        this.keyType = keyType;
    }

    public PublicKeyAlgorithm getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(PublicKeyAlgorithm algorithm) {
        this.algorithm = algorithm;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public PublicKeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(PublicKeyType keyType) {
        this.keyType = keyType;
    }
}
