/*
 * Gson holder for a profile whose nested "value" object carries a name.
 */
package com.jalmevel.android.network.entities.server_objects.user

import com.google.gson.annotations.SerializedName

class UserProfileServerObject {

	@SerializedName("value")
	var value: ValueServerObject? = null
}
