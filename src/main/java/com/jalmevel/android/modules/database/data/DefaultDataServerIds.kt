/*
 * Holds fixed UUID strings as compile-time constants for records of the default data; const values
 * are inlined at each use site, so a changed value only reaches callers once they are recompiled.
 */
package com.jalmevel.android.modules.database.data

object DefaultDataServerIds {

    const val FOUR_PIC = "9bb75415-11d0-4e7a-9dc4-18db51feb709"
    const val SIX_PIC = "e0f826d0-6273-47ad-bd19-6ddd6144a3da"
    const val ONE_PIC = "d835ab7a-e829-431f-b856-f4e40e8cdb47"
    const val TWO_PIC = "b014b1fb-e04b-49fd-8f9f-09d231e7546b"
    const val THREE_PIC = "bd3fbe1a-ac43-4b92-8ccf-cbc10ae8b515"
    const val NO_BORDER = "f842e708-17ff-4b81-a5c6-184f65254170"
    /**
     * The PC_ constants form a second set with their own UUIDs, including two three-pic ids.
     */
    const val PC_FOUR_PIC = "1b9bddf2-5ebc-4968-b65e-e2314428effc"
    const val PC_ONE_PIC = "d289355a-bf65-474a-9cc2-8965ab399d51"
    const val PC_TWO_PIC = "5262c0a2-0e9d-4c01-87d9-45b6a2d46d47"
    const val PC_THREE_PIC = "fb3ce654-ace0-4113-aa64-4c9c596cb7c5"
    const val PC_THREE_PIC_2 = "ec486f4c-551c-4152-bf90-63431c0e46b4"
    const val PC_NO_BORDER = "5e901d98-568a-4464-8aab-ba611e15570b"
    /**
     * Colour and text layout ids follow.
     */
    const val RED_INSIDE_COLOUR_UUID = "67ef6d4b-f799-44ff-9b32-116ec43e6053"
    const val INSIDE_COLOUR_UUID = "d3afe7b5-920d-437d-9ed9-bc39a9483800"
    const val GC_TEXT_LAYOUT_UUID = "3b318c00-44cb-4763-8dda-c045073c4366"
    const val GC_TEXT_LAYOUT_SINGLE_FIELD_UUID = "dbf61cb4-6453-4ab7-b5b3-85d9624e6441"

}
