/*
 * Provides a fixed, ordered list of US states, the District of Columbia and armed-forces codes,
 * led by a placeholder entry, together with lookups over that list. Each lookup scans the list
 * from the start and returns the first entry that matches, or null when none does. Callers
 * therefore must handle a miss, and list order decides which entry wins if a match is ever
 * duplicated.
 */
package com.jalmevel.android.objecttypes.account

object States {

    /**
     * Indices are not list positions. District of Columbia has index 50 but sits at position 9,
     * just after Delaware at position 8, and the armed-forces entries run 53, 51, 52. Only Armed
     * Forces Americas sets line2.
     */
    val states = listOf(
        State(-1, "", "Select State"),
        State(0, "AL", "Alabama"),
        State(1, "AK", "Alaska"),
        State(2, "AZ", "Arizona"),
        State(3, "AR", "Arkansas"),
        State(4, "CA", "California"),
        State(5, "CO", "Colorado"),
        State(6, "CT", "Connecticut"),
        State(7, "DE", "Delaware"),
        State(50, "DC", "District of Columbia"),
        State(8, "FL", "Florida"),
        State(9, "GA", "Georgia"),
        State(10, "HI", "Hawaii"),
        State(11, "ID", "Idaho"),
        State(12, "IL", "Illinois"),
        State(13, "IN", "Indiana"),
        State(14, "IA", "Iowa"),
        State(15, "KS", "Kansas"),
        State(16, "KY", "Kentucky"),
        State(17, "LA", "Louisiana"),
        State(18, "ME", "Maine"),
        State(19, "MD", "Maryland"),
        State(20, "MA", "Massachusetts"),
        State(21, "MI", "Michigan"),
        State(22, "MN", "Minnesota"),
        State(23, "MS", "Mississippi"),
        State(24, "MO", "Missouri"),
        State(25, "MT", "Montana"),
        State(26, "NE", "Nebraska"),
        State(27, "NV", "Nevada"),
        State(28, "NH", "New Hampshire"),
        State(29, "NJ", "New Jersey"),
        State(30, "NM", "New Mexico"),
        State(31, "NY", "New York"),
        State(32, "NC", "North Carolina"),
        State(33, "ND", "North Dakota"),
        State(34, "OH", "Ohio"),
        State(35, "OK", "Oklahoma"),
        State(36, "OR", "Oregon"),
        State(37, "PA", "Pennsylvania"),
        State(38, "RI", "Rhode Island"),
        State(39, "SC", "South Carolina"),
        State(40, "SD", "South Dakota"),
        State(41, "TN", "Tennessee"),
        State(42, "TX", "Texas"),
        State(43, "UT", "Utah"),
        State(44, "VT", "Vermont"),
        State(45, "VA", "Virginia"),
        State(46, "WA", "Washington"),
        State(47, "WV", "West Virginia"),
        State(48, "WI", "Wisconsin"),
        State(49, "WY", "Wyoming"),
        State(53, "AA", "Armed Forces Americas", "(except Canada)"),
        State(51, "AE", "Armed Forces (other)"),
        State(52, "AP", "Armed Forces Pacific")
    )

    /**
     * The code must match exactly, including case, so "AL" returns Alabama while "al" returns
     * null.
     */
    fun getStateByCode(code: String): State? = states.firstOrNull { it.code == code }
    /**
     * The name must be the full display name, such as "New York". An abbreviation or different
     * casing returns null.
     */
    fun getStateByName(name: String): State? = states.firstOrNull { it.name == name }
    /**
     * This matches the index field rather than the list position. For example, getStateById(8)
     * returns Florida at position 10, and -1 returns the placeholder.
     */
    fun getStateById(id: Int): State? = states.firstOrNull { it.index == id }
}
