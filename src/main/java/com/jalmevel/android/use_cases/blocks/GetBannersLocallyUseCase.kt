/*
 * getAction builds the list inside rxSingle, asking each source in turn, and turns the Single into
 * a Flowable that emits it once. Banners appear in the order they are added: countdown sale,
 * automated sale, events, info, membership. flagBanner turns a feature flag's config map into a
 * banner.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.translate
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

/**
 * The home-screen banners that are made on the device: the sale and info banners that the feature
 * flags turn on (with their config as payload), the automated credit sale, the membership upsell and
 * the banner of recipients' events that are due soon. Emits the list once.
 */
class GetBannersLocallyUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val promotionsRepository: PromotionsRepository,
    private val membershipFormatter: MembershipFormatter,
    private val getSaleBannerUseCase: GetSaleBannerUseCase,
    private val getEventBannerUseCase: GetEventBannerUseCase,
    private val getInfoBannerUseCase: GetInfoBannerUseCase,
    private val accountRepository: AccountRepository
) : ReactiveUseCase.FlowableNoParamUseCase<List<BannerUi>> {

    /**
     * rxSingle runs the block as a coroutine and completes the Single with its result. An
     * exception from any source fails the whole list rather than dropping one banner.
     */
    override fun getAction(): Flowable<List<BannerUi>> = rxSingle {
        val banners = mutableListOf<BannerUi>()
        // Destructured into a variant and a config map. Any variant other than "off" shows the
        // banner.
        val (saleVariant, saleConfig) = getSaleBannerUseCase.getAction()
        if (saleVariant != OFF) {
            banners.add(flagBanner(BannerUi.Type.COUNTDOWN_SALE_BANNER, BannerUi.Style.Countdown, saleConfig))
        }
        // Shown only while an automated sale handle exists and the user has not yet bought credits
        // in that sale.
        if (subscriptionRepository.getAutomatedSaleHandle.isNotEmpty() && !subscriptionRepository.hasUserPurchasedCreditsInAutoSale()) {
            banners.add(BannerUi(type = BannerUi.Type.AUTOMATED_SALE_BANNER, designStyle = BannerUi.Style.Special,
                title = "AUTOMATED_SALE_BANNER_TITLE".translate(), description = "AUTOMATED_SALE_BANNER_DESCRIPTION".translate()))
        }
        val events = getEventBannerUseCase.getAction()
        if (events.isNotEmpty()) {
            // The title joins every recipient name with ", ", and the description is the first
            // event's title. Two events give "A, B" plus A's event title.
            banners.add(BannerUi(type = BannerUi.Type.EVENT_BANNER, designStyle = BannerUi.Style.Alert,
                title = events.joinToString { it.recipientName }, description = events.first().title,
                payload = BannerUi.Payload(events = events)))
        }
        val (infoVariant, infoConfig) = getInfoBannerUseCase.getAction()
        if (infoVariant != OFF) {
            banners.add(flagBanner(BannerUi.Type.INFO_BANNER, BannerUi.Style.DescriptionAndIcon, infoConfig))
        }
        // blockingFirst(false) waits for the first membership value and treats an empty stream as
        // not a member.
        if (accountRepository.isHomeTrialBannerEnabled() && !subscriptionRepository.isMember.blockingFirst(false)) {
            banners.add(BannerUi(type = BannerUi.Type.MEMBERSHIP_BANNER, designStyle = BannerUi.Style.Regular,
                title = "DEFAULT_HOME_SCREEN_MEMBERSHIP_UPSELL_TITLE".translate()))
        }
        banners.toList()
    }.toFlowable()

    /**
     * A null config, a missing key or a value that is not a String gives empty text. The payload
     * is built from the same map.
     */
    private fun flagBanner(type: BannerUi.Type, style: BannerUi.Style, config: Map<*, *>?) = BannerUi(
        type = type,
        designStyle = style,
        title = (config?.get("title") as? String).orEmpty(),
        description = (config?.get("description") as? String).orEmpty(),
        payload = BannerUi.Payload.fromMap(config)
    )

    private companion object {
        const val OFF = "off"
    }
}
