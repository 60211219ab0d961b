/*
 * Gson holder for a properties payload whose "profile" key nests a profile object.
 */
package com.jalmevel.android.network.entities.server_objects.user

import com.google.gson.annotations.SerializedName

class UserPropertiesServerObject {

	@SerializedName("profile")
	var profile: UserProfileServerObject? = null
}
