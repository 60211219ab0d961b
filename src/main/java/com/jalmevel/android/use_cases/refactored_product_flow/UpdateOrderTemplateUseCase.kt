/*
 * Points the current order at a chosen template and downloads that template's assets, all on the
 * IO dispatcher. It reads the current order, looks the template up by uuid, and downloads the
 * assets if a template is found. It then writes the template uuid onto the order through the
 * postcard or greeting card repository, chosen by order type, and sends an order-updated
 * notification. It returns true whenever it completes, even if no order or template was found.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.repositories.TemplateRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

/**
 * Updates the order template for the current order, as well as downloading the template assets
 * onto this device.
 */
class UpdateOrderTemplateUseCase @Inject constructor(
        private val orderRepositoryRefactored: OrderRepositoryRefactored,
        private val postcardRepositoryRefactored: PostcardRepositoryRefactored,
        private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
        private val artworkRepository: ArtworkRepository,
        private val templateRepositoryRefactored: TemplateRepositoryRefactored
) : CoroutineUseCase.UseCase<UpdateOrderTemplateUseCase.Params, Boolean> {

  data class Params(val templateUuid: String)

  override suspend fun getAction(params: Params): Boolean {

    return withContext(Dispatchers.IO) {

      val orderEntity = orderRepositoryRefactored.getCurrentOrderTypeSuspend()

      val templateV2Entity: TemplateV2Entity? = artworkRepository
              .getTemplatesByIds(listOf(params.templateUuid))
              .firstOrNull()

      // If the lookup finds no template, the download is skipped but the order is still updated
      // with the given uuid.
      templateV2Entity?.let {
        templateRepositoryRefactored.downloadTemplateAssets(it)
      }

      // With no current order, nothing is written or notified.
      orderEntity?.apply {

        // An order that is neither a postcard nor a greeting card keeps its template but is still
        // notified below.
        when {
          isPostcardOrder() -> {

            // await suspends until the Rx call finishes; an error is thrown from here and skips
            // the notification.
            postcardRepositoryRefactored
                    .updateOrderTemplate(
                            templateUuid = params.templateUuid,
                            orderUuid = orderEntity.uuid
                    )
                    .await()

          }

          isGreetingCardOrder() -> {

            greetingCardRepositoryRefactored
                    .updateOrderTemplate(
                            templateUuid = params.templateUuid,
                            orderUuid = orderEntity.uuid
                    )
                    .await()

          }

        }

        orderRepositoryRefactored.notifyOrderUpdatedSuspend(orderEntity.uuid)
      }

      return@withContext true
    }

  }
}
