/*
 * Describes a banner to show: its kind, visual style, media, text and an optional payload of
 * colors, link, sale timing and events. A payload can be built from an untyped map, and each style
 * carries a design version number.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.address_book.event_reminders.Events

/**
 * With every default, the result is a NO_BANNER in TitleAndLink style with empty text and a zero
 * image, so a bare constructor call stands for no banner.
 */
data class BannerUi(
    val type: Type = Type.NO_BANNER,
    val designStyle: Style = Style.TitleAndLink,
    val animation: String = "",
    val image: Int = 0,
    val title: String = "",
    val description: String = "",
    val payload: Payload? = null
) {

    data class Payload(
        val iconName: String? = "",
        val deeplinkURL: String? = "",
        val titleTextColorHex: String? = "#ffffff",
        val subtitleTextColorHex: String? = "#ffffff",
        val backgroundColorHex: String? = "#333333",
        val countdownTimerNumbersTextColorHex: String? = "#333333",
        val countdownTimerTitleTextColorHex: String? = "#ffffff",
        val countdownTimerBackgroundColorHex: String? = "#ffffff",
        val isFirst: Boolean? = true,
        val startTime: Long? = 0L,
        val endTime: Long? = 0L,
        val events: List<Events.Event> = listOf()
    ) {
        companion object {
            /**
             * A null map gives null. A missing key gives null, not the constructor default,
             * because each get result is passed explicitly. A value of the wrong type throws
             * ClassCastException. Sale dates must be Doubles and are truncated, so 1.7E9 becomes
             * 1700000000L. Events are not read and stay empty.
             */
            fun fromMap(map: Map<*, *>?): Payload? = map?.run {
                Payload(
                    iconName = get("iconName") as String?,
                    deeplinkURL = get("deeplinkURL") as String?,
                    titleTextColorHex = get("titleTextColorHex") as String?,
                    subtitleTextColorHex = get("subtitleTextColorHex") as String?,
                    backgroundColorHex = get("backgroundColorHex") as String?,
                    countdownTimerNumbersTextColorHex = get("countdownTimerNumbersTextColorHex") as String?,
                    countdownTimerTitleTextColorHex = get("countdownTimerTitleTextColorHex") as String?,
                    countdownTimerBackgroundColorHex = get("countdownTimerBackgroundColorHex") as String?,
                    isFirst = get("isFirst") as Boolean?,
                    startTime = (get("saleStartDateInt") as Double?)?.toLong(),
                    endTime = (get("saleEndDateInt") as Double?)?.toLong()
                )
            }
        }
    }

    /**
     * Six fixed styles share design version 1. Custom carries any version number, and two Custom
     * values with the same version are equal.
     */
    sealed class Style(val designVersion: Int = 1) {
        object TitleAndLink: Style(designVersion = 1)
        object OnlyDescription: Style(designVersion = 1)
        object Regular: Style(designVersion = 1)
        object Special: Style(designVersion = 1)
        object Countdown: Style(designVersion = 1)
        object Alert: Style(designVersion = 1)
        object DescriptionAndIcon: Style(designVersion = 2)
        object AnimTextCtaClose: Style(designVersion = 3)

        // custom design styles
        data class Custom(val version: Int): Style(version)
    }

    enum class Type {
        NO_BANNER,
        FREE_TRIAL_BANNER,
        MEMBERSHIP_BANNER,
        FAMILY_PLAN,
        AUTOMATED_SALE_BANNER,
        COUNTDOWN_SALE_BANNER,
        EVENT_BANNER,
        INFO_BANNER
    }
}
