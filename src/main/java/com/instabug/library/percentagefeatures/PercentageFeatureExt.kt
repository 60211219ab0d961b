package com.instabug.library.percentagefeatures

import com.instabug.library.util.RandomUtils

/**
 * Determines whether both the sdk side percentage and the be side percentage are resolved or not.
 * a percentage is considered resolved if it has a non-zero value.
 */
fun PercentageFeature.isResolved() = (sdkValue != 0.0 && beValue != 0.0)

/**
 * sdkValue is redrawn only while either side is still zero. beValue is always overwritten, and by
 * default keeps its current value.
 */
fun PercentageFeature.resolvePercentages(newBeValue: Double = this.beValue) {
    if (!this.isResolved()) {
        this.sdkValue = RandomUtils.nextDouble(1.0)
    }
    this.beValue = newBeValue
}
