/*
 * Models each separate update the user profile screen can receive as one subtype of a sealed
 * hierarchy, each carrying only the data for its own section (picture, name, stats, events, gifts,
 * relationship, address, bar colour). Because the parent is sealed, a `when` over these states can
 * be checked for exhaustiveness.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.gifting.data.GiftListItemUi

/**
 * represents all possible view states for profile screen
 */
sealed class UserProfileViewState : ViewState {

    /**
     * With only a path given, this means no placeholder, no loading indicator, and changing the
     * picture allowed.
     */
    data class ProfilePicture(
        val picturePath: String?,
        val placeholder: String? = null,
        val showLoading: Boolean = false,
        val allowChanging: Boolean = true
    ) : UserProfileViewState()
    data class Name(val name: String) : UserProfileViewState()
    data class MemberSince(val memberSinceText: String) : UserProfileViewState()
    data class LastSent(val lastSentText: String) : UserProfileViewState()
    data class TotalOrders(val totalOrdersText: String) : UserProfileViewState()
    /**
     * A plain class rather than a data class, so equality is by identity and the events array is
     * never compared by content.
     */
    class EventsUpdated(
        val events: Array<Events.Event>,
        val indexOf: Int = -1,
        val isHomeAddress: Boolean
    ) : UserProfileViewState()
    data class GiftsListUpdated(val giftListItems: List<GiftListItemUi>) : UserProfileViewState()
    data class TopHeaderImage(val imageResourceId: Int) : UserProfileViewState()
    data class Relationship(
        val relationshipUiData: RelationshipUiData?,
        val isHomeAddress: Boolean,
        val showXmasAnimation: Boolean
    ) : UserProfileViewState()

    data class AddressBlock(val firstLine: String, val secondLine: String) : UserProfileViewState()

    /**
     * Open, so the nested singletons and ShowGifts are subtypes of GiftSectionState and also of
     * UserProfileViewState.
     */
    open class GiftSectionState : UserProfileViewState() {
        object Loading : GiftSectionState()
        object HideSection : GiftSectionState()
        data class ShowGifts(val title: String) : GiftSectionState()
        object NotAvailableForAddress : GiftSectionState()
    }

    data class NavigationBarButtonsColor(
        val white: Boolean = false
    ) : UserProfileViewState()
}
