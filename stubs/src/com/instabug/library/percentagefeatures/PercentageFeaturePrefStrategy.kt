// Stands in for the Instabug SDK internal com.instabug.library.percentagefeatures.PercentageFeaturePrefStrategy
// (com.instabug.library:instabug, not served): keeps a percentage feature as its JSON text in a preference.
package com.instabug.library.percentagefeatures

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.ReadWriteStrategyPreferenceProperty

internal class PercentageFeaturePrefStrategy : ReadWriteStrategyPreferenceProperty.ReadWriteStrategy<PercentageFeature?> {
    override fun SharedPreferences.get(key: String, defaultValue: PercentageFeature?): PercentageFeature? =
        getString(key, null)?.let { json -> PercentageFeature().apply { fromJson(json) } } ?: defaultValue

    override fun SharedPreferences.Editor.put(key: String, value: PercentageFeature?): SharedPreferences.Editor =
        if (value == null) remove(key) else putString(key, value.toJson())
}
