/*
 * Flattens a report's state items into a key-to-value map and reshapes the "ff" feature-flag item
 * by mode. Each mode works on a copied list, so removing or adding items leaves the caller's list
 * unchanged. It then drops items with null keys and builds the map, where a later duplicate key
 * overwrites an earlier one. A null list always gives an empty map.
 */
package com.instabug.library.featuresflags

import com.instabug.library.featuresflags.HelperMethods.formatFeaturesFlagList
import com.instabug.library.featuresflags.constants.FFMode
import com.instabug.library.featuresflags.mappers.featuresFlagsAsJson
import com.instabug.library.model.State.StateItem
import org.json.JSONArray
import org.json.JSONObject

class EnhancementRequestBodyParams {
    fun getModifiedStateItemsList(stateItems: List<StateItem<*>>?, @FFMode featureFlagConfigMode: Int): Map<String, Any> {
        val stateItemsList = stateItems?.toMutableList()

        return when (featureFlagConfigMode) {
            // drops the "ff" item
            0 -> stateItemsList?.filter { stateItem -> stateItem.key != "ff" }
                ?.filter { it.key != null }
                ?.associate { it.key!! to it.value }
                ?: emptyMap()
            // replaces the "ff" array with its JSON object form
            1 -> {
                if (stateItemsList != null) {
                    val ffStateItem = stateItemsList.firstOrNull { stateItem -> stateItem.key == "ff" }

                    ffStateItem?.let {
                        stateItemsList.remove(ffStateItem)
                        // The "ff" value must be a JSONArray, or this cast throws
                        // ClassCastException.
                        val flagsJsonArray = featuresFlagsAsJson(it.value as JSONArray)
                        stateItemsList.add(StateItem("ff", flagsJsonArray))
                    }
                }

                stateItemsList?.filter { it.key != null }
                    ?.associate { it.key!! to it.value }
                    ?: emptyMap()
            }
            // moves the "ff" entries into "experiments" as formatted strings
            2 -> {
                if (stateItemsList != null) {
                    val ffStateItem = stateItemsList.firstOrNull { stateItem -> stateItem.key == "ff" }

                    ffStateItem?.let {
                        stateItemsList.remove(ffStateItem)

                        val experiments = stateItemsList.firstOrNull { stateItem -> stateItem.key == "experiments" }
                        val ffValues = it.value as JSONArray

                        // The existing experiments array is appended to in place, and the
                        // StateItem objects are shared with the caller's list, so the caller's
                        // array gains these strings too.
                        if (experiments != null) {
                            for (i in 0 until ffValues.length()) {
                                val ibgFeatureFlag: JSONObject = ffValues.getJSONObject(i)
                                // For example, {"key":"dark","value":"on"} becomes "dark -> on"
                                // and {"key":"beta"} becomes "beta".
                                val featuresFlagsFormattedString: String = formatFeaturesFlagList(ibgFeatureFlag)
                                (experiments.value as JSONArray).put(featuresFlagsFormattedString)
                            }
                        } else {
                            val litsOfExperiments = JSONArray()
                            for (i in 0 until ffValues.length()) {
                                val ibgFeatureFlag: JSONObject = ffValues.getJSONObject(i)
                                val featuresFlagsFormattedString: String = formatFeaturesFlagList(ibgFeatureFlag)
                                litsOfExperiments.put(featuresFlagsFormattedString)
                            }
                            // This array is built only when no experiments item exists, so the
                            // flag strings end up under a single experiments key.
                            stateItemsList.add(StateItem("experiments", litsOfExperiments))
                        }
                    }
                }

                stateItemsList?.filter { it.key != null }
                    ?.associate { it.key!! to it.value }
                    ?: emptyMap()
            }
            else -> stateItemsList?.filter { it.key != null }
                ?.associate { it.key!! to it.value }
                ?: emptyMap()
        }
    }
}
