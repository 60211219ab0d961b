/*
 * Builds the presenter for a confirmation screen by its type. Construction pulls the repositories
 * in through a Hilt entry point and fetches the buses, so one factory holds a set of shared
 * dependencies. Each getPresenter call then returns a fresh presenter wired with the subset its
 * type needs. Product types (PC, GC, CV, PF) share the account, subscription, promotion and credit
 * repositories plus their own bus and popBus. Proposition types take popBus and the whole controls
 * data.
 */
package com.jalmevel.android.ui.common.confirmation.presenters

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.canvas.CanvasBus
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.photoframe.PhotoFrameBus
import com.jalmevel.android.ui.postcard.PostcardBus

import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class FlowConfirmationControlsPresenterFactory {

    /** The application component's members injection for this factory and the screen. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(factory: FlowConfirmationControlsPresenterFactory)
        fun inject(screen: FlowConfirmationControlsScreen)
    }

    /**
     * These lateinit fields are filled by the entry point in init; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var subscriptionRepository: SubscriptionRepository
    @Inject
    lateinit var promotionRepository: PromotionsRepository
    @Inject
    lateinit var creditRepository: CreditsRepository
    @Inject
    lateinit var analyticsRepository: AnalyticsRepository
    @Inject
    lateinit var productRepository: ProductRepository

    /**
     * Buses are fetched once per factory and shared by every presenter it builds, while
     * GreetingCardBus is fetched again on each GC request.
     */
    private val postcardBus: PostcardBus
    private val canvasBus: CanvasBus
    private val photoFrameBus: PhotoFrameBus
    private val popBus: POPBus

    init {
        // Injection runs first because every branch of getPresenter reads the lateinit
        // repositories; it reads ApplicationController.instance, so the application object must
        // already exist.
        EntryPoints.get(ApplicationController.instance, Injector::class.java).inject(this)
        postcardBus = PostcardBus.get()
        canvasBus = CanvasBus.get()
        photoFrameBus = PhotoFrameBus.get()
        popBus = POPBus.get()
    }

    /**
     * Returns a new presenter on each call; since the when returns a value and has no else branch,
     * it must cover every FlowConfirmationControlsType, so a new type fails compilation until it
     * gets a branch here. For example, type PF yields a
     * PhotoFrameFlowConfirmationControlsPresenter holding photoFrameBus and popBus.
     */
    fun getPresenter(data: FlowConfirmationControlsData): FlowConfirmationControlsPresenter {
        return when (data.type) {
            FlowConfirmationControlsType.PC -> {
                PostcardFlowConfirmationControlsPresenter(
                    accountRepository, subscriptionRepository, promotionRepository, creditRepository,
                    postcardBus, popBus, analyticsRepository)
            }
            FlowConfirmationControlsType.GC -> {
                GreetingCardFlowConfirmationControlsPresenter(
                    accountRepository, subscriptionRepository, promotionRepository, creditRepository,
                    GreetingCardBus.get(), popBus, productRepository, analyticsRepository)
            }
            FlowConfirmationControlsType.CV -> {
                CanvasFlowConfirmationControlsPresenter(
                    accountRepository,
                    subscriptionRepository,
                    promotionRepository,
                    creditRepository,
                    canvasBus,popBus,analyticsRepository
                )
            }
            FlowConfirmationControlsType.PF -> {
                PhotoFrameFlowConfirmationControlsPresenter(
                    accountRepository, subscriptionRepository, promotionRepository, creditRepository, photoFrameBus,popBus,analyticsRepository)
            }
            FlowConfirmationControlsType.PARTNER_PROMO -> {
                // Partner promotions need only the promotions repository and postcardBus, not
                // popBus or analytics.
                PartnerPromoFlowConfirmationPresenter(promotionRepository, postcardBus)
            } FlowConfirmationControlsType.PROPOSITION_SINGLE -> {
                // Proposition presenters receive the full controls data, from which they read
                // their items and titles.
                SinglePropositionFlowConfirmationControlsPresenter(popBus,data,analyticsRepository,productRepository)
            }
            FlowConfirmationControlsType.PROPOSITION_SINGLE_STAGE_2 -> {
                SinglePropositionStageTwoFlowConfirmationControlsPresenter(popBus,data,analyticsRepository,productRepository)
            }
            FlowConfirmationControlsType.PROPOSITION_MULTI -> {
                MultiPropositionFlowConfirmationControlsPresenter(popBus,data,analyticsRepository)
            }FlowConfirmationControlsType.PROPOSITION_CHALLENGE -> {
                // PROPOSITION_CHALLENGE reuses the single-proposition presenter, so it behaves
                // exactly like PROPOSITION_SINGLE here.
                SinglePropositionFlowConfirmationControlsPresenter(popBus,data,analyticsRepository,productRepository)
            }
        }
    }
}
