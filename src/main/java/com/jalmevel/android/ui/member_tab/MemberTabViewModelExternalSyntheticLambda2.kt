package com.jalmevel.android.ui.member_tab

import io.reactivex.functions.Consumer

// Adapts a Kotlin function, or the view model for pair results, to an Rx consumer.
class `MemberTabViewModel$$ExternalSyntheticLambda2`(
    val target: Any,
    val classId: Int
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        // Ids 0 to 10 call target as a function. Any other id needs a MemberTabViewModel and a
        // Pair, or the cast fails.
        when (classId) {
            in 0..10 -> (target as (Any) -> Any?).invoke(o)
            else -> MemberTabViewModel.`$r8$lambda$3Qz7vPvVhJbrgRsEp_b2SUwsRoI`(target as MemberTabViewModel, o as Pair<*, *>)
        }
    }
}
