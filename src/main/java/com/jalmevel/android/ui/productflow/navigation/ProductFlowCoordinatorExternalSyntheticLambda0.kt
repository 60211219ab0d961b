package com.jalmevel.android.ui.productflow.navigation

import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.use_cases.refactored_product_flow.OrderBackNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderEmptyMessageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcPackAddressBeforeNextUseCase
import io.reactivex.functions.Consumer

/**
 * classId defaults to 6, which falls to the else branch, so building this with two arguments
 * routes to the empty-message handler.
 */
class ProductFlowCoordinatorExternalSyntheticLambda0(
    val coordinator: ProductFlowCoordinator,
    val toDoNext: () -> Unit,
    val classId: Int = 6
) : Consumer<Any?> {
    override fun accept(obj: Any?) {
        when (classId) {
            0 -> ProductFlowCoordinator.checkOrderFrontBeforeNextLambda7(coordinator, toDoNext, obj as OrderFrontNextUseCase.Result)
            1 -> ProductFlowCoordinator.checkMissingTextLambda18(coordinator, toDoNext, obj as Boolean)
            2 -> ProductFlowCoordinator.checkOrderCanProceedBeforeNextLambda3(coordinator, toDoNext, obj as GcPackAddressBeforeNextUseCase.Result)
            3 -> ProductFlowCoordinator.checkOrderBackBeforeNextLambda14(coordinator, toDoNext, obj as OrderBackNextUseCase.Result)
            4 -> ProductFlowCoordinator.checkOrderRequiresEmailBeforeNextLambda12(coordinator, toDoNext, obj as OrderEntity)
            5 -> ProductFlowCoordinator.checkOrderRequiresBirthdayBeforeNextLambda11(coordinator, toDoNext, obj as Boolean)
            else -> ProductFlowCoordinator.checkOrderEmptyMessageBeforeNextLambda9(toDoNext, coordinator, obj as OrderEmptyMessageUseCase.Result)
        }
    }
}
