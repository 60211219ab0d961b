/*
 * Lets one RxJava Function class serve as any of several mapping steps. The steps belong to
 * MainViewModel and to helper classes for its main-screen-type and membership-payment-failure
 * subscriptions. Each instance pairs a Kotlin Function1 with an integer selector. apply passes the
 * emitted value and that function to the helper the selector names, and returns whatever the
 * helper returns, unchanged.
 */
package com.jalmevel.android.ui.main

import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

/**
 * function is passed through uncast to every branch, so the helper decides how to apply it to
 * value.
 */
class MainViewModelExternalSyntheticLambda8(val function: Function1<*, *>, val classId: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // Selectors 0 to 13 map to distinct helpers; any other number, including a negative one,
        // uses the final branch.
        return when (classId) {
            0 -> MainViewModel.`$r8$lambda$DyTik7aZWiWEO5PmyfpgK33gPPs`(value, function)
            1 -> `MainViewModel$subscribeToMainScreenType$s$2`.`$r8$lambda$2B62hnK2meNM7_6Kz29YU22pAqM`(value, function)
            2 -> `MainViewModel$subscribeToMainScreenType$s$3`.`$r8$lambda$wwumGGDhGq9Bd1BXWePY0w02WRE`(value, function)
            3 -> `MainViewModel$subscribeToMainScreenType$s$4`.`$r8$lambda$ywrzD8Ya8arV_Keg52vk5fCUqNU`(value, function)
            4 -> `MainViewModel$subscribeToMainScreenType$s$5`.`$r8$lambda$CbpxW9GhcndpuLUqhMFVFHgqQjA`(value, function)
            5 -> `MainViewModel$subscribeToMembershipPaymentFailure$s$3`.`$r8$lambda$UQmdeuoN6YcTFjLox6v40_MdPOg`(value, function)
            6 -> MainViewModel.`$r8$lambda$ZXCPEaQeVn8eli5zNY4EG2Qmq74`(value, function)
            7 -> MainViewModel.`$r8$lambda$Ybrfh1PVFs9jTBzDCyMggs7DE4A`(value, function)
            8 -> MainViewModel.`$r8$lambda$QtxKH_rEiMVx99b85oaGg4mMU7M`(value, function)
            9 -> MainViewModel.`$r8$lambda$UtBYHdHNslYiV2sU40JQcyFpQrs`(value, function)
            10 -> MainViewModel.`$r8$lambda$YLpr553y35i6ORS9uF0z1_yVG30`(value, function)
            11 -> MainViewModel.`$r8$lambda$m7NgUrNsyam4vGML8FU5fKvcGDc`(value, function)
            12 -> MainViewModel.`$r8$lambda$qWpD3KR0s_2at3e1C9b9tfF5BQw`(value, function)
            13 -> MainViewModel.`$r8$lambda$JwJCs7svuOOPa_8UO4tpPN1LhwU`(value, function)
            else -> MainViewModel.`$r8$lambda$gNneYfUw0ErW7CrxI8EaK62C05Q`(value, function)
        }
    }
}
