/*
 * Installs a global ViewPump with a Calligraphy interceptor, so inflated text views get Montserrat
 * Light by default while layouts can pick another font through the fontPath attribute.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.jalmevel.android.R
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject

class CalligraphyInitializer
@Inject constructor() : AppInitializer {
	override fun init(application: Application) {
		ViewPump.init(
			ViewPump.builder()
				.addInterceptor(
					CalligraphyInterceptor(
						CalligraphyConfig.Builder()
							.setDefaultFontPath("fonts/Montserrat-Light.otf")
							.setFontAttrId(R.attr.fontPath)
							.build()
					)
				)
				.build()
		)
	}
}
