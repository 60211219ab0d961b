package com.jalmevel.android.ui.greetingcard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.Consumable
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.repositories.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.GreetingCardRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.OrderRepository
import com.jalmevel.android.repositories.ProductRepository
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.ui.base.ProductFlowPresenter
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.greetingcard.inside.MessageTemplateUtil
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.use_cases.greeting_card.GreetingCardSetTemplateUseCase
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.isSameDayAs
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.HashSet
import java.util.TimeZone
import javax.inject.Inject

class GreetingCardPresenter
@Inject constructor(
    val bus: GreetingCardBus,
    val popBus: POPBus,
    val orderRepository: OrderRepository,
    val greetingCardRepository: GreetingCardRepository,
    val productRepository: ProductRepository,
    val imageRepository: ImageRepository,
    val addressRepository: AddressRepository,
    val themesRepository: ThemesRepository,
    val experimentsRepository: ExperimentsRepository
) : ProductFlowPresenter<GreetingCardView>() {

    // Holds the address uuids of the latest greeting card order.
    private val currentAddresses = HashSet<String>()

    var gcOrder: GreetingCardOrder? = null
    private var currentProduct: Product? = null

    lateinit var state: GreetingCardState

    private var hasUpdatedHomeAddress = false
    private var homeAddress: Address? = null
    private var firstValidPostageDate: Long = 0  //in millis, GMT timezone
    private var usingTheme = false

    // Starts true so the first premium template can trigger the dialog.
    private val shouldShowTemplatesDialog: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    private val freeTrialExitCtaExperiment: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val prePaywallExperiment: BehaviorRelay<Boolean> = BehaviorRelay.create()

    // Saves each template chosen from the controls on the IO scheduler.
    // BackpressureStrategy.LATEST keeps only the newest template when saves fall behind.
    private fun subscribeToChooseTemplate() {

        val gcSetTemplateUseCase = GreetingCardSetTemplateUseCase(orderRepository, greetingCardRepository)

        controlsBus.events
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { it.template != null }
            .map<Pair<Boolean, ControlsEvent>>(object : Function<ControlsEvent, Pair<Boolean, ControlsEvent>> {
                @Throws(Exception::class)
                override fun apply(controlsEvent: ControlsEvent): Pair<Boolean, ControlsEvent> {
                    // The premium dialog is shown at most once per presenter: the first premium
                    // template flips this flag to false for good, while non-premium templates
                    // leave it set.
                    if (shouldShowTemplatesDialog.value!!) {
                        val template = controlsEvent.template
                        if (template != null && template.isPremium) {
                            shouldShowTemplatesDialog.onNext(false)
                            view.showTemplatePremiumDialog()
                        }
                    }
                    return Pair(true, controlsEvent)
                }
            })
            .map { it.second }
            .map(object : Function<ControlsEvent, GreetingCardSetTemplateUseCase.Params> {
                @Throws(Exception::class)
                override fun apply(controlsEvent: ControlsEvent): GreetingCardSetTemplateUseCase.Params {
                    // gcOrder must already be set by subscribeToCurrentGCOrder before any template
                    // event arrives, because the order's uuid is what the template is saved
                    // against.
                    return GreetingCardSetTemplateUseCase.Params(gcOrder!!.uuid, controlsEvent.template!!)
                }
            })
            .observeOn(BaseRxSchedulers.getSchedulerIoV2())
            .flatMap { gcSetTemplateUseCase.getAction(it).toFlowable() }
            .subscribe({ }, RxV2ErrorHandler())
            .disposeOnUnbindView()
    }

    // Decides where Next on the address step goes, based on the addressed cards, sign-in state and
    // postage date.
    private fun subscribeToControlsAddressNext() {
        getControlsBus().events
                .filter { it.action == ControlsEvent.ACTION_ADDRESS_NEXT }
                .subscribe(object : Consumer<com.jalmevel.android.ui.controls.ControlsEvent> {
                    @Throws(Exception::class)
                    override fun accept(controlsEvent: com.jalmevel.android.ui.controls.ControlsEvent) {
                        reportProductEvent("productBackNextTapped")
                        when {
                            // The branches are checked in this order, so a missing card always
                            // wins over the sign-in and postage-date checks.
                            gcOrder!!.addressedCards.size < 1 -> getControlsBus().post(ControlsEvent(618))
                            gcOrder!!.addressedCards.size == 1 && !accountRepository.isUserSignedIn -> bus.post(GreetingCardEvent(12))
                            // A postage date of 0, or one on the same calendar day as
                            // firstValidPostageDate, moves the flow on; the event type depends on
                            // whether the screen is in PREVIEW.
                            gcOrder!!.baseCard.postageDate == 0L || firstValidPostageDate.isSameDayAs(gcOrder!!.baseCard.postageDate) ->
                                bus.post(GreetingCardEvent(if (state === GreetingCardState.PREVIEW) 11 else 7))
                            else -> getControlsBus().post(ControlsEvent(850))
                        }
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // Keeps gcOrder, currentAddresses and firstValidPostageDate in step with the current order.
    // Orders of other types are ignored.
    private fun subscribeToCurrentGCOrder() {
        orderRepository
                .currentOrderStreamRefactored
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .filter { it is GreetingCardOrder }
                .cast(GreetingCardOrder::class.java)
                .doOnNext(object : Consumer<GreetingCardOrder> {
                    @Throws(Exception::class)
                    override fun accept(order: GreetingCardOrder) {
                        gcOrder = order
                    }
                })
                .filter { it.addresses != null }
                .flatMapSingle { Single.just(it.addresses) }
                .flatMap { addresses -> Flowable.fromIterable(addresses).map { it.uuid }.toList().toFlowable() }
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .subscribe(object : Consumer<List<String>> {
                    @Throws(Exception::class)
                    override fun accept(addressUuids: List<String>) {
                        // Replaces the set with the latest order's address uuids rather than
                        // merging them in; duplicate uuids collapse.
                        currentAddresses.clear()
                        currentAddresses.addAll(addressUuids)

                        // Only recomputed when the order has addresses, so an empty list keeps the
                        // previous value, and the value stays 0 until the first such order
                        // arrives.
                        if (gcOrder?.addresses?.isEmpty() == false) {
                            firstValidPostageDate = PostageDateValidator.findNextValidPostageDate(
                                    Calendar.getInstance(TimeZone.getTimeZone("GMT")), 0, addresses = gcOrder?.addresses
                                    ?: emptyList()).timeInMillis
                        }
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    private lateinit var gcOrderMessages: List<GreetingCard.GCText>

    private fun subscribeToCurrentOrderInsideMessages() {
        orderRepository
                .currentOrderStreamRefactored
                .filter { it is GreetingCardOrder }
                .cast(GreetingCardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<GreetingCardOrder?> {
                    @Throws(Exception::class)
                    override fun accept(order: GreetingCardOrder?) {
                        // Falls back to empty template messages when the order has no base card or
                        // no messages.
                        gcOrderMessages = order?.baseCard?.messages ?: MessageTemplateUtil().getEmptyMessages()
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    // The info button, title and viewed event need the product, so they run only once it has
    // loaded.
    private fun subscribeToCurrentProduct() {
        productRepository.currentProductOnce
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<Product?> {
                    @Throws(Exception::class)
                    override fun accept(product: Product?) {
                        currentProduct = product
                        initInfoButton()
                        initTitleText()
                        reportProductEvent("productFrontViewed")
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()

    }

    private fun subscribeToCurrentTheme() {
        themesRepository.getCurrentTheme()
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<Optional<Theme>> {
                    @Throws(Exception::class)
                    override fun accept(theme: Optional<Theme>) {
                        usingTheme = theme.isPresent
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    private fun subscribeToDismissPOP() {
        popBus.events
                .filter { it.type == POPEvent.TYPE_DISMISS }
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<POPEvent> {
                    @Throws(Exception::class)
                    override fun accept(popEvent: POPEvent) {
                        // currentProduct must be loaded before a dismiss arrives, and the handle
                        // is compared case-insensitively.
                        if (currentProduct!!.handle.equals("GC-BIRTHDAY", ignoreCase = true)) {
                            if (gcOrder != null && gcOrder!!.addressedCards != null && gcOrder!!.addressedCards.size > 0) {
                                // Only the first addressed card is checked: with a birthday of 0
                                // and no recipient events (null or empty list), the reminder
                                // screen opens and the cancel below is skipped.
                                if ((gcOrder!!.addressedCards[0] as GreetingCard).address.birthday == 0.toLong() && ((gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents == null ||
                                        (gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents != null && (gcOrder!!.addressedCards[0] as GreetingCard).address.recipientEvents!!.isEmpty())) {
                                    view.startSetBirthdayReminderScreen()
                                    return
                                }
                            }
                        }
                        view.cancelActivity("tn://orders")
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    private fun subscribeToDoneVisibility() {
        imageRepository.doneVisibilityStream
                .distinctUntilChanged()
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<Boolean> {
                    @Throws(Exception::class)
                    override fun accept(visible: Boolean) {
                        view.setDoneVisible(visible)
                        // Hiding Done also hides the picker. distinctUntilChanged means this only
                        // runs when visibility actually changes.
                        if (!visible) {
                            imageRepository.pickerVisibility = false
                        }
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    private fun subscribeToFlowId() {
        orderRepository.currentOrderStreamRefactored
                .flatMapSingle(object : Function<com.jalmevel.android.objecttypes.products.Order2, SingleSource<out Any>> {
                    @Throws(Exception::class)
                    override fun apply(gcOrder: com.jalmevel.android.objecttypes.products.Order2): SingleSource<out Any> {
                        // An order with no flow id takes the current analytics flow id; otherwise
                        // the analytics side takes the order's flow id. take(1) means only the
                        // first order emission is handled.
                        return if (StringUtils.isEmpty(gcOrder.flowId)) {
                            orderRepository.saveFlowIdToOrder(gcOrder.uuid, analyticsRepository.getFlowIdValue())
                        } else {
                            AnalyticsRepository.setFlowId(gcOrder.flowId)
                            Single.just("")
                        }
                    }
                })
                .take(1)
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ }, RxV2ErrorHandler<Any>())
                .disposeOnUnbindView()
    }

    private fun subscribeToFocusOutRequest() {
        bus.events
                .filter { it.type == GreetingCardEvent.TYPE_FOCUS_OUT }
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<GreetingCardEvent> {
                    @Throws(Exception::class)
                    override fun accept(greetingCardEvent: GreetingCardEvent) {
                        view.unfocusFromFields()
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    private fun subscribeToFreeTrialExperiments() {
        // The two experiments are fetched one after the other, so if the first one fails the
        // pre-paywall value is never fetched or published.
        disposeOnUnbindView(experimentsRepository.freeTrialExitButtonExperiment
                .doOnSuccess { freeTrialExitCtaExperiment.accept(it) }
                .flatMap { experimentsRepository.gePrePaywallExperiment() }
                .doOnSuccess { prePaywallExperiment.accept(it) }
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe({ }, RxV2ErrorHandler()))
    }

    private fun subscribeToHomeAddress() {
        addressRepository.homeAddressesStream
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .subscribe(object : Consumer<List<Address>?> {
                    @Throws(Exception::class)
                    override fun accept(homeAddresses: List<Address>?) {
                        if (homeAddresses != null && !homeAddresses.isEmpty()) {
                            homeAddress = homeAddresses[0]
                            // The String? equals extension is used here, so a null currentProduct
                            // compares as false instead of throwing.
                            if (currentProduct?.handle.equals(Consumable.CardPack.toHandle())) {
                                if (state == GreetingCardState.FRONT || state == (GreetingCardState.ENVELOPE)) {
                                    // Only the first home address is used, and only for the card
                                    // pack product on FRONT or ENVELOPE. A missing uuid becomes an
                                    // empty string.
                                    addressesSelected(setOf(homeAddress?.uuid ?: ""))
                                    reportProductEvent("STSAddressAddedGC")
                                }

                                // hasUpdatedHomeAddress is still false on the first emission, so
                                // this post only happens on later home-address updates while on
                                // FRONT.
                                if (state == GreetingCardState.FRONT && hasUpdatedHomeAddress) {
                                    getControlsBus().post(ControlsEvent(512))
                                }
                            }
                        }
                        // Set even when the list is null or empty, so any first emission counts
                        // toward the check above.
                        hasUpdatedHomeAddress = true
                    }
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }
}
