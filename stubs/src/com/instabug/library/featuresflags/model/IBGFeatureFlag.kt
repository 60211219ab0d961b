// Stands in for the Instabug SDK internal com.instabug.library.featuresflags.model.IBGFeatureFlag
// (com.instabug.library:instabug, not served): called members only. A feature flag's key and its
// optional value.
package com.instabug.library.featuresflags.model

data class IBGFeatureFlag(val key: String, val value: String?)
