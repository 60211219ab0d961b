/*
 * Bundles the panels, the Translator and the active promotions into one value that callers pass
 * around together.
 */
package com.jalmevel.android.objecttypes.panels

import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.objecttypes.promotions.Promotion

data class PanelsData(val panels: List<Panel>, val translationManager: Translator, val activePromotions:List<Promotion>)
