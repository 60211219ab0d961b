/*
 * Switches every greeting card in the current order to a chosen message layout and rewrites each
 * card's texts to fit it. getAction loads the order, the chosen layout option and the current
 * product, then maps each card to a pair of its uuid and a new text list. A card that still holds
 * the old template's default texts gets the new layout's defaults; otherwise its earlier texts are
 * resized to the new layout. Each pair is written back through two repository updates, and the
 * order is announced as updated after every card write finishes. Fields keep the last seen
 * template and messages between steps and calls, so results can depend on earlier runs of the same
 * instance.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.modules.database.entities.GreetingCardEntity.GCText
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.views.message.MessageLayoutTextsConverter
import com.jalmevel.android.views.message.MessageUtils
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject
import timber.log.Timber

/**
 * Applies a new message layout to every greeting card in the current order,
 * carrying the existing messages over to the new layout where possible.
 */
class UpdateOrderMessageLayoutUseCase @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored
) : ReactiveUseCase.SingleUseCase<UpdateOrderMessageLayoutUseCase.Params, Boolean> {

    /**
     * Template of the order's first card, captured while card results are written. While it is
     * null, the size fallbacks below apply (1 for the combined check, 0 for conversion).
     */
    private var previousMessageTemplate: ProductOptionEntity? = null
    /**
     * Messages of the order's first card, captured while card results are written. They are the
     * first source for the recipient text, and they are the texts kept when their trimmed wording
     * matches the card's.
     */
    private var previousMessages: List<GCText> = mutableListOf()
    /**
     * Holds each written card's messages, keyed by card uuid.
     */
    private var previousMessagesMap = mutableMapOf<String, List<GCText>>()

    data class Params(val messageLayoutUuid: String)

    /**
     * Reports whether two text lists match slot by slot, skipping any slot where either side's
     * index equals recipientIndex; lists of different length never match. For example, with
     * recipientIndex 1, [(0,"Hi"),(1,"Ann")] and [(0,"Hi"),(1,"Bob")] match because slot 1 is
     * skipped.
     */
    private fun compareMessages(
        list1: List<GCText>,
        list2: List<GCText>,
        recipientIndex: Int
    ): Boolean {

        if (list1.size != list2.size) {
            return false
        }

        // Once acc turns false, it stays false for the remaining slots.
        return list1.foldIndexed(true) { index, acc, message ->
            acc &&
                    (recipientIndex == message.index ||
                            recipientIndex == list2[index].index ||
                            (message.index == list2[index].index &&
                                    message.level == list2[index].level &&
                                    message.text == list2[index].text))
        }
    }

    /**
     * Joins all texts and strips the recipient name, spaces and line breaks, so two lists compare
     * on wording alone. For example, ["Dear Ann\n","Love"] with "Ann" becomes "DearLove".
     */
    private fun trimMessages(messages: List<GCText>, recipientName: String) = messages
        .map { it.text }
        .joinToString(separator = "") { it }
        .replace(recipientName, "")
        .replace(" ", "")
        .replace("\n", "")
        .replace(System.getProperty("line.separator") ?: "", "")

    /**
     * Emits true only after every card write and the order notification succeed; an error from any
     * of them ends the chain.
     */
    override fun getAction(params: Params): Single<Boolean> =
        orderRepositoryRefactored
            .currentOrder.toSingle()
            .flatMap { order ->
                val getProductOption = productRepositoryRefactored.getProductOptionByUuid(params.messageLayoutUuid).blockingGet()
                val productTypeForGreetingCardPurchase = productRepositoryRefactored.currentProduct.blockingGet()

                // A null card list gives no cards, so only the order notification runs.
                Flowable
                    .fromIterable(order.greetingCards ?: listOf())
                    .map { card ->

                        val messageTemplate = card.messageTemplate!!

                        // recipient index in the previous message template
                        val index = messageTemplate
                            .payload
                            ?.fields
                            ?.firstOrNull { value -> value.name == "recipient" }
                            ?.index ?: -1

                        // recipient index in the new message template
                        val index2 = getProductOption.orNull()
                            ?.payload
                            ?.fields
                            ?.firstOrNull { value -> value.name == "recipient" }
                            ?.index ?: -1

                        val recipientIndex =
                            messageTemplate.payload?.fields?.firstOrNull { value ->
                                value.name == "recipient"
                            }?.index

                        // This is the recipient name that the old template's default texts were
                        // built with.
                        val recipientName = MessageUtils.recipientNameForDefaultMessages(card, messageTemplate)

                        // These are the texts the old template would have produced by default;
                        // matching them means the card's messages were never edited.
                        val defaultMessages = MessageUtils.getDefaultMessages(
                            productTypeForGreetingCardPurchase.get().displayInfo,
                            messageTemplate,
                            recipientName
                        )

                        val messageTemplateEntity = getProductOption.get()

                        // A Wordsmith target layout takes the recipient name produced for
                        // switching to it; any other layout reuses the old name.
                        val recipientNameForWordSmith =
                            if (MessageUtils.isWordsmithTemplate(messageTemplateEntity)) {
                                MessageUtils.recipientNameWhenSwitchingToWordsmith(card, messageTemplate)
                            } else {
                                recipientName
                            }

                        // These defaults of the new layout become the card's texts when the old
                        // defaults were left unedited.
                        val sameTemplateButWordsmithMessages = MessageUtils.getDefaultMessages(
                            productTypeForGreetingCardPurchase.get().displayInfo,
                            messageTemplateEntity,
                            recipientNameForWordSmith
                        )

                        // Recipient text found at the old recipient index, taken first from the
                        // captured previous messages and then from the card itself.
                        val recipient =
                            previousMessages.firstOrNull { it.index == index }?.text
                                ?: card.messages.firstOrNull { it.index == index }?.text

                        // The recipient slot is ignored, so a different recipient name alone does
                        // not count as an edit.
                        if (compareMessages(card.messages, defaultMessages.toMutableList(), index)) {
                            // messages were the defaults - use the new template's default messages
                            val newMessages = sameTemplateButWordsmithMessages.map { message ->
                                GCText(
                                    message.index,
                                    if (index2 >= 0 && index2 == message.index) {
                                        if (MessageUtils.isWordsmithTemplate(messageTemplate)) {
                                            // use the same WS recipient name that was used to generate default messages
                                            recipientName.orEmpty()
                                        } else {
                                            // use the recipient text found at the old recipient
                                            // index. If none was found, the slot is empty.
                                            recipient.orEmpty()
                                        }
                                    } else {
                                        // Slots other than the new recipient slot keep the new
                                        // layout's default text.
                                        message.text
                                    },
                                    message.level
                                )
                            }
                            card.uuid to newMessages
                        } else {
                            // if there was any change in messages - trim and compare them
                            val oldMessagesTrimmed = trimMessages(previousMessages, recipient ?: "")
                            val greetingCardMessagesTrimmed =
                                trimMessages(card.messages, recipient ?: "")

                            // A template without payload fields counts as size 1 in this
                            // comparison.
                            val oldTemplateSize = previousMessageTemplate?.payload?.fields?.size ?: 1
                            val newTemplateSize = getProductOption.get().payload?.fields?.size ?: 1

                            val combinedNewTemplateSize =
                                getProductOption.get().payload?.fields?.size ?: 0

                            // True only when the old template has more fields than the new one;
                            // for example, old 3 and new 2 gives true, which blocks reuse of the
                            // previous messages below.
                            val isCombinedProduct = if (oldTemplateSize <= newTemplateSize) {
                                false
                            } else {
                                true
                            }

                            Timber.d("Trimmed messages: \n$oldMessagesTrimmed\n$greetingCardMessagesTrimmed")

                            // Previous messages are reused only when their wording matches the
                            // card's and the new layout is not smaller than the previous template.
                            val newMessages: List<GCText> = if (oldMessagesTrimmed == greetingCardMessagesTrimmed && isCombinedProduct == false) {
                                // if they're the same use previous messages
                                val size = previousMessageTemplate?.payload?.fields?.size ?: 0
                                // Resizes the previous messages from the previous template's field
                                // count to the new layout's field count.
                                MessageLayoutTextsConverter.convert(size, combinedNewTemplateSize, previousMessages)
                            } else {
                                // if they're different trim it to the new template size
                                // and save as current messages
                                val size = card.messageTemplate?.payload?.fields?.size ?: 0
                                // Resizes the card's own messages from its current template's
                                // field count to the new layout's field count.
                                MessageLayoutTextsConverter.convert(size, combinedNewTemplateSize, card.messages)
                            }

                            card.uuid to newMessages
                        }
                    }
                    .flatMapSingle { pair ->
                        val cardUuid = pair.first
                        val newMessages = pair.second

                        // The first card's template and messages are captured here, before the
                        // repository writes, and the mapping step reads them on its later runs.
                        previousMessageTemplate = order.greetingCards?.firstOrNull()?.messageTemplate
                        previousMessages = order.greetingCards?.firstOrNull()?.messages ?: mutableListOf()
                        previousMessagesMap.put(cardUuid, order.greetingCards?.firstOrNull { it.uuid == cardUuid }?.messages ?: mutableListOf())

                        // Both updates for the card must succeed; their zipped result is
                        // discarded.
                        Singles.zip(
                            greetingCardRepositoryRefactored.updateMessageLayoutForCardInOrder(
                                cardUuid,
                                params.messageLayoutUuid
                            ),
                            greetingCardRepositoryRefactored.updateMessagesForCardInOrder(
                                cardUuid,
                                newMessages.toMutableList()
                            )
                        )
                    }
                    .toList()
            }
            .flatMap {
                // The order uuid is read only after all card writes have completed.
                val orderUuid = orderRepositoryRefactored.currentOrderUuid
                // The notification result is replaced by true.
                orderRepositoryRefactored
                    .notifyOrderUpdated(orderUuid)
                    .map { true }
            }
            .map { true }
}
