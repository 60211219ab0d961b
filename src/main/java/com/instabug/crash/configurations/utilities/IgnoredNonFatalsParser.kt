/*
 * Parses the crashes.ignored_non_fatals array of a JSON configuration string into CrashModel
 * objects, each filled from its entry's JSON text via fromJson; entries that are not objects are
 * skipped.
 */
package com.instabug.crash.configurations.utilities

import com.instabug.crash.models.CrashModel
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONObject

internal abstract class IgnoredNonFatalsParser {

    companion object{

        @JvmStatic
        fun parseIgnoredNonFatals(configuration: String): List<CrashModel>? {
            var nonFatals: List<CrashModel>? = null
            try {
                val ignoredNonFatals = JSONObject(configuration).optJSONObject("crashes")?.optJSONArray("ignored_non_fatals")
                val parsedNonFatals = ArrayList<CrashModel>()

                ignoredNonFatals?.let {
                    (0 until it.length()).forEach { i ->
                        it.optJSONObject(i)?.let { jsonObject ->
                            val crashModel = CrashModel()
                            crashModel.fromJson(jsonObject.toString())
                            parsedNonFatals.add(crashModel)
                        }
                    }
                }

                // Reached only if nothing threw, so a missing crashes key or array yields an empty
                // list, while any exception, such as malformed JSON, leaves the result null after
                // logging.
                nonFatals = parsedNonFatals
            } catch (e: Exception) {
                InstabugSDKLogger.e("IBG-CR", "something went wrong while parsing ignore non fatals response${e.message}")
            }

            return nonFatals
        }
    }

}
