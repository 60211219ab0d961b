/*
 * Gson TypeToken that carries HashMap<String, String> for parsing event payloads.
 */
package com.jalmevel.android.modules.analytics.base

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class AnalyticsWorkerEventPayloadType : TypeToken<HashMap<String, String>>()
