/*
 * Treats a batch save as successful when its returned id list is non-empty.
 */
package com.jalmevel.android.repositories

 object SavedIdsNotEmpty : (List<Long>) -> Boolean {
    override fun invoke(savedIDs: List<Long>): Boolean = !savedIDs.isEmpty()
}
