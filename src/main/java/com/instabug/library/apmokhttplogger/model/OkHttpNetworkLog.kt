/*
 * Joins the APM log wrapper and sink behaviour over one shared delegate,
 * DefaultOkHttpNetworkLogSink by default.
 */
package com.instabug.library.apmokhttplogger.model

import com.instabug.apm.networkinterception.APMNetworkLogWrapper

class OkHttpNetworkLog(
    private val delegate: OkHttpNetworkLogSink = DefaultOkHttpNetworkLogSink()
) : APMNetworkLogWrapper(delegate), OkHttpNetworkLogSink by delegate
