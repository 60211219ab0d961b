/*
 * Lets a single RxJava Consumer class stand in for many subscriber callbacks, each of which runs a
 * static helper on MainViewModel. Each instance holds a target and an integer selector, both fixed
 * at construction. accept casts the target and the emitted value to the types the chosen helper
 * expects, then passes both to it.
 */
package com.jalmevel.android.ui.main

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Promotion
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

/**
 * classId picks the branch in accept. Any number outside 0 to 9 falls to the last branch, which
 * treats target as a Function1 rather than a MainViewModel.
 */
class MainViewModelExternalSyntheticLambda1(val target: Any, val classId: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (classId) {
            // Each cast must match what the upstream stream emits; a mismatch throws
            // ClassCastException inside accept.
            0 -> MainViewModel.`$r8$lambda$EuFSR8CxhlSPI11Ida_PAuabzvc`(target as MainViewModel, value as Boolean)
            1 -> MainViewModel.`$r8$lambda$4jRAXflaQ8TnLwjBacBce1EFtjo`(target as MainViewModel, value as Unit)
            2 -> MainViewModel.`$r8$lambda$Gl2U4X3o_q2j2c181c8ryYCOiWI`(target as MainViewModel, value as Product)
            3 -> MainViewModel.`$r8$lambda$y5kDltytq9UvAgFGEonBSBXtWAo`(target as MainViewModel, value as Promotion)
            4 -> MainViewModel.`$r8$lambda$hFiTPsEjsAFa5Xhji4AzVfY1ouw`(target as MainViewModel, value as Int)
            5 -> MainViewModel.`$r8$lambda$c554ey1IaZ4hdVfL0JHDQxR9FmI`(target as MainViewModel, value as List<*>)
            6 -> MainViewModel.`$r8$lambda$6qCbc7mw4_kbeaCHd9gsuXVMFHU`(target as MainViewModel, value as Boolean)
            7 -> MainViewModel.`$r8$lambda$vQzrQFlzLFPuMiPiHzkwugbz4nY`(target as MainViewModel, value as Boolean)
            8 -> MainViewModel.`$r8$lambda$yIavJnBIxYcsOkWtuH63l44JfVU`(target as MainViewModel, value as List<*>)
            9 -> MainViewModel.`$r8$lambda$sG6XWfVPjtqy2vJ7ZDqm3hqO_Gw`(target as MainViewModel, value as Optional<*>)
            else -> MainViewModel.`$r8$lambda$VXlpe1L5TYzmOC_balSQRDvt7LM`(value, target as Function1<*, *>)
        }
    }
}
