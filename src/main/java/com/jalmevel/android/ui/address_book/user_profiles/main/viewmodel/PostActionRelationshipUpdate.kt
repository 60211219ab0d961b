/*
 * Same update as the option-selected path: the model's current address gets this handle, and null
 * is sent as an empty string.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel

class PostActionRelationshipUpdate(
        private val model: UserProfileViewModel,
        private val relationshipHandle: String?
) {
    
    suspend fun run() {
        model.updateRelationshipForAddress(
                addressUuid = model.addressUi.addressUuid,
                relationshipHandle = relationshipHandle ?: ""
        )
    }
}
