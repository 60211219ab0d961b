/*
 * Innermost node of the properties, profile and value chain, holding the optional name.
 */
package com.jalmevel.android.network.entities.server_objects.user

import com.google.gson.annotations.SerializedName

class ValueServerObject {

	@SerializedName("name")
	var name: String? = null
}
