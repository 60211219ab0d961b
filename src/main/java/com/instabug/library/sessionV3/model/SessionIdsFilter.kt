package com.instabug.library.sessionV3.model

/**
 * Sealed class that holds filtered session ids
 */
internal sealed class SessionIdsFilter(val sessionIds: List<String>) {

    /**
     * Holds filtered session ids which needs to be included from total session ids
     * @param sessionIds List\<String>
     */
    class IncludeSessionsFilter(sessionIds: List<String>) : SessionIdsFilter(sessionIds)

    /**
     * Holds filtered session ids which needs to be excluded from total session ids
     * @param sessionIds List\<String>
     */
    class ExcludeSessionsFilter(sessionIds: List<String>) : SessionIdsFilter(sessionIds)

}
