/*
 * Drives a UI trace through its lifecycle, using the parts held in a UiTraceComponents wrapper.
 * initUiTrace registers the wrapper's power callback with the battery-level listener and, from
 * Lollipop on, the power-save listener, starts UI hang tracking and copies start data and the
 * current session id into the cache model. updateUiTrace copies end data into the model and then
 * calls endUiTrace, which undoes those registrations, stops and resets hang tracking and
 * unregisters any web view handler. Listeners and the web view manager are fetched from providers
 * on each call and skipped when a provider yields null.
 */
package com.instabug.apm.uitrace.handler

import android.os.Build
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.handler.session.SessionHandler
import com.instabug.apm.uitrace.UiTraceComponents
import com.instabug.apm.uitrace.model.UiTraceEndParams
import com.instabug.apm.uitrace.model.UiTraceInitParams
import com.instabug.apm.util.powermanagement.BatteryLevelChangeListener
import com.instabug.apm.util.powermanagement.PowerSaveModeListener
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceManager
import com.instabug.library.BuildFieldsProvider

internal class UiTraceLifecycleHandler(
    private val batteryLevelChangeBroadcastProvider: DependencyProvider,
    private val powerSaveModeBroadcastProvider: DependencyProvider,
    private val webViewTraceManagerProvider: DependencyProvider,
    private val sessionHandler: SessionHandler
) : UiTraceModelHandler {
    override fun updateUiTrace(wrapper: UiTraceComponents, params: UiTraceEndParams) {
        val model = wrapper.cacheModel
        model.refreshRate = params.refreshRate
        // The model keeps the end value minus its own start time, e.g. 5,000,000 at end and
        // 2,000,000 at start store 3,000,000.
        model.elapsedTimeMicro = params.elapsedTimeMicro - model.startTimeMicro
        // A null stored name is compared as an empty string, so an empty incoming name leaves the
        // field null, while any other difference replaces it.
        val currentActivityClassName = if (model.activityClassName == null) "" else model.activityClassName
        if (currentActivityClassName != params.activityClassName) model.activityClassName = params.activityClassName
        model.moduleName = params.moduleName

        val hangsHandler = wrapper.uiHangsHandler
        // Frame drops are read here, before endUiTrace stops and resets the hangs handler.
        model.frameDrops = hangsHandler.getFrameDrops()

        // notify webview trace handler
        wrapper.webViewHandler?.onUiTraceUpdated()

        endUiTrace(wrapper)
    }

    override fun initUiTrace(wrapper: UiTraceComponents, initModel: UiTraceInitParams) {
        // register power handlers
        val powerHandler = wrapper.powerManagementCallback
        val batteryLevelChangeBroadcast = batteryLevelChangeBroadcastProvider.invoke() as BatteryLevelChangeListener?
        batteryLevelChangeBroadcast?.register(powerHandler)
        // The same version check guards removal in endUiTrace, so registration and removal of the
        // power-save listener stay paired.
        if (BuildFieldsProvider.provideBuildVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            val powerSaveModeChangeBroadcast = powerSaveModeBroadcastProvider.invoke() as PowerSaveModeListener?
            powerSaveModeChangeBroadcast?.register(powerHandler)
        }

        // register ui hangs listener
        wrapper.uiHangsHandler.start()

        // start trace
        val model = wrapper.cacheModel
        model.name = initModel.name
        model.screenTitle = initModel.screenTitle
        // Null when no session is active; attachSession in the cache sync handler then leaves the
        // model uninserted.
        model.sessionId = sessionHandler.currentSession?.id
        model.batteryLevel = initModel.batteryLevel
        model.isPowerSaveModeEnabled = initModel.isPowerSaveModeEnabled
        model.screenOrientation = initModel.screenOrientation
        model.timeStampMicros = initModel.timeStampMicros
        model.startTimeMicro = initModel.startTimeMicro
        model.isUserDefined = initModel.isUserDefined
    }

    override fun endUiTrace(wrapper: UiTraceComponents) {
        // de-register power handlers
        val powerHandler = wrapper.powerManagementCallback
        val batteryLevelChangeBroadcast = batteryLevelChangeBroadcastProvider.invoke() as BatteryLevelChangeListener?
        batteryLevelChangeBroadcast?.unregister(powerHandler)
        if (BuildFieldsProvider.provideBuildVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            val powerSaveModeChangeBroadcast = powerSaveModeBroadcastProvider.invoke() as PowerSaveModeListener?
            powerSaveModeChangeBroadcast?.unregister(powerHandler)
        }

        // de-register + reset ui hangs
        val hangsHandler = wrapper.uiHangsHandler
        hangsHandler.stop()
        hangsHandler.reset()

        // release webview handler
        wrapper.webViewHandler?.let { hybridUiTraceHandler ->
            val webViewTraceManager =
                webViewTraceManagerProvider.invoke() as WebViewTraceManager?
            webViewTraceManager?.unregister(hybridUiTraceHandler)
        }
    }
}
