// Stands in for the Instabug SDK internal com.instabug.apm.cache.model.SessionCacheModel
// (com.instabug.library:instabug-apm, not served): the APM session model, the same one the tree's session
// consumers and enrichers take as Session2.
package com.instabug.apm.cache.model

typealias SessionCacheModel = Session2
