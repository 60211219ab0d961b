package de.belravia.compose

/**
 * The discrete direction of the swipe.
 */
enum class RevealDirection {
    /**
     * Reordering these entries changes their ordinal() values.
     */
    StartToEnd,
    EndToStart;

    companion object {
        /** Both directions. */
        val All = setOf(StartToEnd, EndToStart)
    }
}
