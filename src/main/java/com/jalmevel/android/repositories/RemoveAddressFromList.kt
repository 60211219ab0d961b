/*
 * Reducer step that removes the first match of one UUID from the list in place and leaves the list
 * unchanged when it is absent.
 */
package com.jalmevel.android.repositories

object RemoveAddressFromList : (ArrayList<String>, String?) -> ArrayList<String> {
    override fun invoke(addressList: ArrayList<String>, addressUuid: String?): ArrayList<String> {
        addressList.remove(addressUuid)
        return addressList

    }

}
