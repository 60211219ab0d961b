/*
 * Keeps the current checkout and membership payment data in memory, backs each with a JSON
 * snapshot in shared preferences, and pushes every change to subscribers. Construction reads each
 * snapshot once and falls back to default-constructed data when the stored string is blank or
 * cannot be parsed. Each assignment to checkoutData or membershipCheckoutData then stores the
 * value, rewrites its snapshot and emits it on a stream that replays the latest value. Delivery
 * estimates keyed by address id live only in memory and start empty for each instance.
 */
package com.jalmevel.android.prefs

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.ui.productflow.checkout.DeliveryEstimate
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

@Instrumented
class CheckoutPrefs @Inject constructor(
    private val rxPrefsV2: Rx2SharedPreferences
) {

    companion object {
        const val CHECKOUT_DATA = "pref.checkout.data"
        const val MEMBERSHIP_CHECKOUT_DATA = "pref.membership_checkout.data"
    }

    /**
     * Tags each serialized UpSellData.UiData subtype with the label given here so gson can pick
     * the subtype when reading; renaming a label makes JSON written under the old label
     * unreadable.
     */
    private val upSellDataRuntimeTypeAdapters =
        RuntimeTypeAdapterFactory.of(UpSellData.UiData::class.java)
            .registerSubtype(UpSellData.UiData.PostageInfo::class.java, "PostageInfo")
            .registerSubtype(UpSellData.UiData.PostageUpSell::class.java, "PostageUpSell")
            .registerSubtype(UpSellData.UiData.Recipients::class.java, "Recipients")
            .registerSubtype(UpSellData.UiData.AboutYourOrder::class.java, "AboutYourOrder")
            .registerSubtype(UpSellData.UiData.OrderSummary::class.java, "OrderSummary")

    private val upSellTypeRuntimeTypeAdapters =
        RuntimeTypeAdapterFactory.of(UpSellType::class.java)
            .registerSubtype(UpSellType.DefaultUpSell::class.java, "DefaultUpSell")
            .registerSubtype(UpSellType.Credits::class.java, "Credits")
            .registerSubtype(UpSellType.ShipmentMethod::class.java, "ShipmentMethod")
            .registerSubtype(UpSellType.Gift::class.java, "Gift")

    private val checkoutV2DataAdapters =
        RuntimeTypeAdapterFactory.of(CheckoutV2Data.CartItemType::class.java)
            .registerSubtype(CheckoutV2Data.CartItemType.Delivery::class.java, "Delivery")
            .registerSubtype(CheckoutV2Data.CartItemType.Product::class.java, "Product")
            .registerSubtype(CheckoutV2Data.CartItemType.ProductOption::class.java, "ProductOption")
            .registerSubtype(CheckoutV2Data.CartItemType.CreditUpsell::class.java, "CreditUpsell")
            .registerSubtype(CheckoutV2Data.CartItemType.GiftUpsell::class.java, "GiftUpsell")
            .registerSubtype(CheckoutV2Data.CartItemType.GenericUpsell::class.java, "GenericUpsell")

    /**
     * Combines the three subtype factories; snapshot persistence below uses snapshotGson instead,
     * so these labels play no part in the stored snapshots.
     */
    val gson = GsonBuilder()
        .registerTypeAdapterFactory(upSellDataRuntimeTypeAdapters)
        .registerTypeAdapterFactory(upSellTypeRuntimeTypeAdapters)
        .registerTypeAdapterFactory(checkoutV2DataAdapters)
        .create()

    /**
     * Snapshot objects are read and written only through this plain instance.
     */
    private val snapshotGson: Gson = GsonBuilder().create()

    /**
     * Property initializers run top to bottom, so rxPrefsV2 and snapshotGson are already set here;
     * moving this line above snapshotGson would run the loader while snapshotGson is still null.
     */
    private val checkoutDataRef = AtomicReference(loadCheckoutDataFromSnapshot())
    private val membershipDataRef = AtomicReference(loadMembershipDataFromSnapshot())
    /**
     * Never persisted, so estimates are lost whenever this object is recreated.
     */
    private val deliveryEstimatesByAddressIdRef =
        AtomicReference<Map<String, DeliveryEstimate>>(emptyMap())

    /**
     * Seeded with the loaded value so a new subscriber receives the current data at once; it must
     * stay below the refs it reads.
     */
    private val checkoutSubject: BehaviorSubject<CheckoutPaymentData> =
        BehaviorSubject.createDefault(checkoutDataRef.get())
    private val membershipSubject: BehaviorSubject<MembershipPaymentData> =
        BehaviorSubject.createDefault(membershipDataRef.get())

    private fun loadCheckoutDataFromSnapshot(): CheckoutPaymentData {
        val serialized = rxPrefsV2
            .getString(CHECKOUT_DATA, "")
            .value

        // A blank string and malformed JSON both yield a null snapshot, so a corrupt stored value
        // resets to defaults instead of failing construction.
        val snapshot = try {
            if (serialized.isNullOrBlank()) {
                null
            } else {
                snapshotGson.fromJson(serialized, CheckoutPaymentSnapshot::class.java)
            }
        } catch (_: Exception) {
            null
        }

        // With a null snapshot, applySnapshot returns the defaults unchanged.
        return CheckoutPaymentData().applySnapshot(snapshot)
    }

    private fun loadMembershipDataFromSnapshot(): MembershipPaymentData {
        val serialized = rxPrefsV2
            .getString(MEMBERSHIP_CHECKOUT_DATA, "")
            .value

        val snapshot = try {
            if (serialized.isNullOrBlank()) {
                null
            } else {
                snapshotGson.fromJson(serialized, MembershipPaymentSnapshot::class.java)
            }
        } catch (_: Exception) {
            null
        }

        return MembershipPaymentData().applySnapshot(snapshot)
    }

    private fun persistCheckoutSnapshot(value: CheckoutPaymentData) {
        // Rewrites the whole snapshot on every assignment, with no merge with what was stored
        // before.
        rxPrefsV2.getString(CHECKOUT_DATA).value = snapshotGson.toJson(value.toSnapshot())
    }

    private fun persistMembershipSnapshot(value: MembershipPaymentData) {
        rxPrefsV2.getString(MEMBERSHIP_CHECKOUT_DATA).value = snapshotGson.toJson(value.toSnapshot())
    }

    /**
     * Shares the lock with saveDeliveryEstimatesOnce, so a clear cannot land between a merge's
     * read and its write.
     */
    @Synchronized
    fun clearDeliveryEstimates() {
        deliveryEstimatesByAddressId = emptyMap()
    }

    var checkoutData: CheckoutPaymentData
        get() = checkoutDataRef.get()
        set(value) {
            // The ref is updated first so a subscriber that reads checkoutData inside onNext sees
            // the new value, and the snapshot is written on the calling thread before anyone is
            // notified.
            checkoutDataRef.set(value)
            persistCheckoutSnapshot(value)
            checkoutSubject.onNext(value)
        }

    fun getCheckoutDataStream(): Flowable<CheckoutPaymentData> {
        // The BehaviorSubject hands each new subscriber the current value first; LATEST drops
        // intermediate values when downstream is slow and keeps only the newest.
        return checkoutSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Delivery estimates keyed by address id.
     */
    var deliveryEstimatesByAddressId: Map<String, DeliveryEstimate>
        get() = deliveryEstimatesByAddressIdRef.get()
        /**
         * Only clearDeliveryEstimates and saveDeliveryEstimatesOnce can replace the map, and both
         * do so while holding the lock.
         */
        private set(value) {
            deliveryEstimatesByAddressIdRef.set(value)
        }

    var membershipCheckoutData: MembershipPaymentData
        get() = membershipDataRef.get()
        set(value) {
            // Same order as checkoutData: memory first, then the snapshot, then subscribers.
            membershipDataRef.set(value)
            persistMembershipSnapshot(value)
            membershipSubject.onNext(value)
        }

    fun getMembershipCheckoutDataStream(): Flowable<MembershipPaymentData> {
        return membershipSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Merges delivery estimates, only adding addresses that [deliveryEstimatesByAddressId]
     * doesn't already store.
     */
    @Synchronized
    fun saveDeliveryEstimatesOnce(estimates: Map<String, DeliveryEstimate>) {
        // Existing entries always win. For example, with {a: E1} stored, passing {a: E2, b: E3}
        // leaves {b: E3} after filtering, so the result is {a: E1, b: E3}. Passing only {a: E2}
        // returns at the second check without any write.
        if (estimates.isEmpty()) return
        val existingById = deliveryEstimatesByAddressIdRef.get()
        val newEstimates = estimates.filterKeys { it !in existingById }
        if (newEstimates.isEmpty()) return
        deliveryEstimatesByAddressId = existingById + newEstimates
    }
}
