/*
 * Holds the chosen birthday and the current order's card, and saves the birthday onto that card's
 * address. init subscribes to the card stream, and each emission stores currentCard and fills in
 * the recipient name. setReminder then either marks the date field with an error or saves the
 * address with a birthday event. After the save it starts the address sync and shows the success
 * dialog. currentCard must have arrived from the stream before a save, because getAddress reads
 * it.
 */
package com.jalmevel.android.ui.bday_set_reminder

import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import java.util.ArrayList
import java.util.Calendar

class BdaySetReminderPresenter(
    private val greetingCardRepository: GreetingCardRepository,
    private val addressRepository: AddressRepository,
    private val analyticsRepository: AnalyticsRepository
) : Presenter<BdaySetReminderView>() {

    /**
     * Holds seconds since the epoch. It stays null until the picker first returns a date, and
     * setReminder and prepareDatePicker both test for that.
     */
    private var birthdayMillis: Long? = null
    /**
     * Only the card stream sets this, so reading it before the first emission throws.
     */
    private lateinit var currentCard: GreetingCard

    fun init() {
        subscribeToCurrentCard()
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("productSchedulingViewed"))
    }

    private fun subscribeToCurrentCard() {
        disposeOnUnbindView(
            greetingCardRepository.cardWithAddressForCurrentOrderStream
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        // Each emission replaces the card, so a later save uses the newest one.
                        currentCard = it
                        setData(it)
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    private fun setData(card: GreetingCard?) {
        // If the card, its address or the first name is null, the name falls back to an empty
        // string.
        val name = (if (card != null && card.address != null && card.address.firstName != null) card.address.firstName else "").orEmpty()
        view().setRecipientName(name)
    }

    fun openAddressesScreen() {
        view().openAddressScreen()
        view().cancel()
    }

    fun prepareDatePicker() {
        val cal = Calendar.getInstance()
        // This is the default starting date when nothing has been picked yet.
        cal.set(2000, Calendar.JANUARY, 1)
        if (birthdayMillis != null) {
            // The stored value is in seconds and is scaled back to milliseconds, for example
            // 946684800 becomes 946684800000.
            cal.setTimeInMillis(birthdayMillis!! * 1000)
        }
        view().showDatePicker(cal)
    }

    fun setBirthdayMillis(bday: Long) {
        birthdayMillis = bday
    }

    fun setReminder() {
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("productSchedulingNextTapped"))
        // The analytics event is reported whether or not a date was chosen. Without a date,
        // nothing is saved.
        if (birthdayMillis != null) {
            saveAddress()
        } else {
            view().setError()
        }
    }

    private fun saveAddress() {
        disposeOnUnbindView(
            addressRepository
                .saveAddressBirthday(getAddress())
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        // Both callbacks run on the main thread, after the save emits.
                        view().startSyncAddressJob()
                        view().showSuccessDialog(currentCard.address.firstName.orEmpty())
                    },
                    RxV2ErrorHandler()
                )
        )
    }

    private fun getAddress(): Address {
        // The card's address is mapped back to an entity and then adapted into an Address, which
        // is then copied.
        val address = ObjectTypeAdapters.AddressesAdapter.entityToAddress(AddressEntityToAddressUiMapper.mapReverse(currentCard.address))
        val recipientEvents : MutableList<Address.RecipientEvents> = ArrayList()
        if (birthdayMillis != null) {
            // All four date fields get the same chosen value.
            recipientEvents.add(
                Address.RecipientEvents(
                    startDate = birthdayMillis!!.toInt().toLong(),
                    nextReminderDate = birthdayMillis!!.toInt().toLong(),
                    prevReminderDate = birthdayMillis!!.toInt(),
                    estimatedAnnualDate = birthdayMillis!!.toInt(),
                    type = "birthday"
                )
            )
        }
        // Only recipientEvents is replaced in the copy, and an empty list is sent as null.
        val selectedAddress = address.copy(
            recipientEvents = when {
                recipientEvents.size <= 0 -> null
                else -> recipientEvents
            }
        )

        return selectedAddress
    }

}
