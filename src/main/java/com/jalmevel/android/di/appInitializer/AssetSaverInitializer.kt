/*
 * Registers eight asset sets with a single AssetSaver, each parameter object built from the
 * application, and calls commit once after the last one is added.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.jalmevel.android.database.assets.AssetSaver
import com.jalmevel.android.database.assets.FontsAssetSaverParams
import com.jalmevel.android.database.assets.HandwritingAssetSaverParams
import com.jalmevel.android.database.assets.PCTemplatesAssetSaverParams
import com.jalmevel.android.database.assets.PanelsAssetSaverParams
import com.jalmevel.android.database.assets.StampsAssetSaverParams
import com.jalmevel.android.database.assets.TemplatesAssetSaverParams
import com.jalmevel.android.database.assets.ThemeItemsAssetSaverParams
import com.jalmevel.android.database.assets.XmasTemplatesAssetSaverParams
import javax.inject.Inject

class AssetSaverInitializer
@Inject constructor() : AppInitializer {
	override fun init(application: Application) {
		val assetSaver = AssetSaver(application)

		// Sets are added in this order. A new set needs its own addAssetCompletable call placed
		// before commit, because commit is the last call made on this local saver.
		assetSaver.addAssetCompletable(PanelsAssetSaverParams(application))
		assetSaver.addAssetCompletable(FontsAssetSaverParams(application))
		assetSaver.addAssetCompletable(TemplatesAssetSaverParams(application))
		assetSaver.addAssetCompletable(PCTemplatesAssetSaverParams(application))
		assetSaver.addAssetCompletable(XmasTemplatesAssetSaverParams(application))
		assetSaver.addAssetCompletable(StampsAssetSaverParams(application))
		assetSaver.addAssetCompletable(HandwritingAssetSaverParams(application))
		assetSaver.addAssetCompletable(ThemeItemsAssetSaverParams(application))

		assetSaver.commit()
	}
}
