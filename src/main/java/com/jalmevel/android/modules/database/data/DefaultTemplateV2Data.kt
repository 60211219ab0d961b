/*
 * Holds six default TemplateV2Entity records built directly in code, with nothing read from disk
 * or network. Each record pairs an identifier string and a name from 2018-GC-0 to 2018-GC-5 with
 * two parallel lists of four-number rows passed to TemplateViewports. Every record also gets an
 * empty list as its third argument, a default TemplateImageUrls, the same Bleeds pair 0.0100719
 * and 0.0134185, and false as its last argument. The records therefore differ only in identifier,
 * name and those rows. Callers reach the list through the object and can read or change it in
 * place.
 */
package com.jalmevel.android.modules.database.data

import com.jalmevel.android.modules.database.entities.Bleeds
import com.jalmevel.android.modules.database.entities.TemplateImageUrls
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.database.entities.TemplateViewports

/**
 * As a Kotlin object this is a single instance, created on first access. The list below is handed
 * out as is, with no copy, so every caller shares it, and any change one caller makes is seen by
 * all later readers.
 */
object DefaultTemplateV2Data {
    /**
     * A mutable list, so entries can be added, removed or replaced at run time. In each entry both
     * TemplateViewports lists have the same number of rows, running 1, 1, 2, 3, 4, 6 from
     * 2018-GC-0 to 2018-GC-5. Every row has four values from 0 to 1, and both its first plus third
     * and its second plus fourth stay at or under 1, as in 0.5120 + 0.4510 = 0.9630 for the second
     * row of 2018-GC-2. Within that entry the first-list rows differ only in their first value and
     * the second-list rows only in their second.
     */
    val defaultTemplateData = mutableListOf(
            TemplateV2Entity(
                    "f842e708-17ff-4b81-a5c6-184f65254170",
                    "2018-GC-0",
                    emptyList(),
                    TemplateViewports(
                            listOf(
                                    listOf(0.0, 0.0, 1.0, 1.0)
                            ),
                            listOf(
                                    listOf(0.0, 0.0, 1.0, 1.0)
                            )
                    ),
                    TemplateImageUrls(),
                    Bleeds(0.0100719, 0.0134185),
                    false
            ),
            TemplateV2Entity(
                    "d835ab7a-e829-431f-b856-f4e40e8cdb47",
                    "2018-GC-1",
                    emptyList(),
                    TemplateViewports(
                            listOf(
                                    listOf(0.0380, 0.0502, 0.9250, 0.9020)
                            ),
                            listOf(
                                    listOf(0.0490, 0.0380, 0.9020, 0.9250)
                            )
                    ),
                    TemplateImageUrls(),
                    Bleeds(0.0100719, 0.0134185),
                    false
            ),
            TemplateV2Entity(
                    "b014b1fb-e04b-49fd-8f9f-09d231e7546b",
                    "2018-GC-2",
                    emptyList(),
                    TemplateViewports(
                            listOf(
                                    listOf(0.0380, 0.0502, 0.4510, 0.9020),
                                    listOf(0.5120, 0.0502, 0.4510, 0.9020)
                            ),
                            listOf(
                                    listOf(0.0490, 0.0380, 0.9020, 0.4520),
                                    listOf(0.0490, 0.5130, 0.9020, 0.4520)
                            )
                    ),
                    TemplateImageUrls(),
                    Bleeds(0.0100719, 0.0134185),
                    false
            ),
            TemplateV2Entity(
                    "bd3fbe1a-ac43-4b92-8ccf-cbc10ae8b515",
                    "2018-GC-3",
                    emptyList(),
                    TemplateViewports(
                            listOf(
                                    listOf(0.0370, 0.0490, 0.4520, 0.9030),
                                    listOf(0.5110, 0.0490, 0.4520, 0.4360),
                                    listOf(0.5110, 0.5150, 0.4520, 0.4360)
                            ),
                            listOf(
                                    listOf(0.0490, 0.0380, 0.9020, 0.4520),
                                    listOf(0.0490, 0.5130, 0.4350, 0.4520),
                                    listOf(0.5150, 0.5130, 0.4350, 0.4520)
                            )
                    ),
                    TemplateImageUrls(),
                    Bleeds(0.0100719, 0.0134185),
                    false
            ),
            TemplateV2Entity(
                    "9bb75415-11d0-4e7a-9dc4-18db51feb709",
                    "2018-GC-4",
                    emptyList(),
                    TemplateViewports(
                            listOf(
                                    listOf(0.0370, 0.0490, 0.4520, 0.4360),
                                    listOf(0.5110, 0.0490, 0.4520, 0.4360),
                                    listOf(0.0370, 0.5150, 0.4520, 0.4360),
                                    listOf(0.5110, 0.5150, 0.4520, 0.4360)
                            ),
                            listOf(
                                    listOf(0.0490, 0.0380, 0.4350, 0.4520),
                                    listOf(0.5150, 0.0380, 0.4350, 0.4520),
                                    listOf(0.0490, 0.5130, 0.4350, 0.4520),
                                    listOf(0.5150, 0.5130, 0.4350, 0.4520)
                            )
                    ),
                    TemplateImageUrls(),
                    Bleeds(0.0100719, 0.0134185),
                    false
            ),
            TemplateV2Entity(
                    "e0f826d0-6273-47ad-bd19-6ddd6144a3da",
                    "2018-GC-5",
                    emptyList(),
                    TemplateViewports(
                            listOf(
                                    listOf(0.0370, 0.0490, 0.2930, 0.4360),
                                    listOf(0.3530, 0.0490, 0.2930, 0.4360),
                                    listOf(0.6710, 0.0490, 0.2930, 0.4360),
                                    listOf(0.0370, 0.5150, 0.2930, 0.4360),
                                    listOf(0.3530, 0.5150, 0.2930, 0.4360),
                                    listOf(0.6710, 0.5150, 0.2930, 0.4360)
                            ),
                            listOf(
                                    listOf(0.0490, 0.0380, 0.4350, 0.2930),
                                    listOf(0.5150, 0.0380, 0.4350, 0.2930),
                                    listOf(0.0490, 0.3530, 0.4350, 0.2930),
                                    listOf(0.5150, 0.3530, 0.4350, 0.2930),
                                    listOf(0.0490, 0.6700, 0.4350, 0.2930),
                                    listOf(0.5150, 0.6700, 0.4350, 0.2930)
                            )
                    ),
                    TemplateImageUrls(),
                    Bleeds(0.0100719, 0.0134185),
                    false
            )
    )
}
