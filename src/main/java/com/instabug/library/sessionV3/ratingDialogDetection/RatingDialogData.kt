package com.instabug.library.sessionV3.ratingDialogDetection

/**
 * Rating Dialog Data
 * @param endTimeStampMicros dialog end time
 * @param dialogDurationMicros dialog duration
 * @param keyboardDurationMicros keyboard duration (null when no positive keyboard duration was detected)
 */
internal data class RatingDialogData(
    val endTimeStampMicros: Long,
    val dialogDurationMicros: Long,
    val keyboardDurationMicros: Long?
)
