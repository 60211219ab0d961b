/*
 * Each screen of the product flow is a singleton that names its navigation destination id and an
 * optional tooltip. Editor steps also carry a page position, a list of controls and a fragment
 * factory keyed on the destination id. Editor steps are grouped by product family in sealed
 * subclasses. Several steps share one destination, so they open the same page type.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.annotation.IdRes
import com.jalmevel.android.R
import com.jalmevel.android.ui.productflow.main.view.FlowControlsProvider
import com.jalmevel.android.ui.productflow.main.view.ProductFlowControlUi
import com.jalmevel.android.ui.productflow.navigation.Tooltip.EmptyTooltip
import com.jalmevel.android.ui.productflow.navigation.Tooltip.GcFrontOfCard
import com.jalmevel.android.ui.productflow.navigation.Tooltip.GcInsideOfCard
import com.jalmevel.android.ui.productflow.navigation.Tooltip.PcBackOfCard
import com.jalmevel.android.ui.productflow.navigation.Tooltip.PcCheckoutOfCard
import com.jalmevel.android.ui.productflow.navigation.Tooltip.PcFrontOfCard

/**
 * Of the four plain screens, only OrderReviewStep passes a tooltip; the other three pass null.
 */
sealed class ProductFlowStep(@IdRes open val destinationId: Int, open val tooltip: Tooltip?) {

    object OrderLoadingScreen : ProductFlowStep(R.id.productFlowLoadingFragment, null)

    object OrderEditorScreen : ProductFlowStep(R.id.productFlowMainFragment, null)

    object OrderConfirmationStepV2 : ProductFlowStep(R.id.productFlowConfirmationV2Fragment, null)

    object OrderReviewStep : ProductFlowStep(R.id.productFlowReviewFragment, PcCheckoutOfCard)

    /**
     * Overrides destinationId and tooltip with its own constructor properties and passes the same
     * values up. Position is 0 for front pages, 1 for inside or back pages, and -1 only for
     * EmptyEditorStep.
     */
    sealed class FlowEditorStep(@IdRes override val destinationId: Int, open val position: Int, override val tooltip: Tooltip?) :
        ProductFlowStep(destinationId, tooltip) {

        /**
         * Most steps define this as a getter that reads a FlowControlsProvider list on each access
         * rather than storing a copy.
         */
        abstract val controls: List<ProductFlowControlUi>

        /**
         * A new editor page for this step's destination (EditorFlowNavigation keeps one per step).
         */
        val fragment: androidx.fragment.app.Fragment
            get() = when (destinationId) {
                // Every front step in every family maps here, so all of them open the same
                // add-image page type.
                R.id.productFlowAddImageFragment -> com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment()
                R.id.greetingCardAddMessageFragment -> com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment()
                R.id.postcardAddMessageFragment -> com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment()
                else -> throw IllegalStateException("No editor page for $this")
            }

        /**
         * Placeholder with -1 for destination and position and no tooltip. Its destination matches
         * no branch of fragment, so asking it for a page throws IllegalStateException. Its
         * controls list is created once and stays empty.
         */
        object EmptyEditorStep : FlowEditorStep(-1, -1, null) {
            override val controls: List<ProductFlowControlUi> = ArrayList()
        }

        /**
         * Greeting-card steps; unlike the Pc, Pf and Cv groups, this constructor accepts a null
         * tooltip.
         */
        sealed class GcFlowEditorStep(destinationId: Int, position: Int, tooltip: Tooltip?) :
            FlowEditorStep(destinationId, position, tooltip) {
            data object CardFrontStep : GcFlowEditorStep(
                R.id.productFlowAddImageFragment,
                0,
                GcFrontOfCard
            ) {
                override val controls: List<ProductFlowControlUi>
                    get() = FlowControlsProvider.gcFrontStep
            }

            object CardInsideStep : GcFlowEditorStep(
                R.id.greetingCardAddMessageFragment,
                1,
                GcInsideOfCard
            ) {
                override val controls: List<ProductFlowControlUi>
                    get() = FlowControlsProvider.gcInsideStep
            }

            /**
             * Shares its destination and position 1 with CardInsideStep, but passes no tooltip and
             * uses the pack controls.
             */
            object CardPackInsideStep : GcFlowEditorStep(
                R.id.greetingCardAddMessageFragment,
                1,
                null
            ) {
                override val controls: List<ProductFlowControlUi>
                    get() = FlowControlsProvider.gcPackInsideStep
            }

            /**
             * Same destination, position and tooltip as CardFrontStep; only its controls differ,
             * and they are the same cutouts list the postcard cutouts step reads.
             */
            object CutoutsCardFrontStep : GcFlowEditorStep(
                R.id.productFlowAddImageFragment,
                0,
                GcFrontOfCard
            ) {
                override val controls: List<ProductFlowControlUi>
                    get() = FlowControlsProvider.cutoutsFrontStep
            }
        }

        sealed class PcFlowEditorStep(destinationId: Int, position: Int, tooltip: Tooltip) :
            FlowEditorStep(destinationId, position, tooltip) {
            object CardFrontStep :
                PcFlowEditorStep(
                    R.id.productFlowAddImageFragment,
                    0,
                    PcFrontOfCard
                ) {
                override val controls: List<ProductFlowControlUi>
                    get() = FlowControlsProvider.pcFrontStep
            }

            /**
             * Position 1 fits the Step 2/3 wording of PcBackOfCard, as position 0 fits Step 1/3 on
             * the front.
             */
            object CardBackStep :
                PcFlowEditorStep(
                    R.id.postcardAddMessageFragment,
                    1,
                    PcBackOfCard
                ) {
                override val controls: List<ProductFlowControlUi>
                    get() = FlowControlsProvider.pcBackStep
            }

            object CutoutsCardFrontStep : PcFlowEditorStep(R.id.productFlowAddImageFragment, 0, PcFrontOfCard) {
                override val controls: List<ProductFlowControlUi>
                    get() = FlowControlsProvider.cutoutsFrontStep
            }

        }

        /**
         * This constructor takes a non-null Tooltip, so the front step uses EmptyTooltip in place
         * of null.
         */
        sealed class PfFlowEditorStep(destinationId: Int, position: Int, tooltip: Tooltip) :
            FlowEditorStep(destinationId, position, tooltip) {
            object CardFrontStep :
                PfFlowEditorStep(
                    R.id.productFlowAddImageFragment,
                    0,
                    EmptyTooltip
                ) {
                /**
                 * Returns a new empty list on each read, so this step has no controls.
                 */
                override val controls: List<ProductFlowControlUi>
                    get() = ArrayList()
            }
        }

        /**
         * Built like PfFlowEditorStep: one front step with EmptyTooltip and no controls.
         */
        sealed class CvFlowEditorStep(destinationId: Int, position: Int, tooltip: Tooltip) :
            FlowEditorStep(destinationId, position, tooltip) {
            object CardFrontStep :
                CvFlowEditorStep(
                    R.id.productFlowAddImageFragment,
                    0,
                    EmptyTooltip
                ) {
                override val controls: List<ProductFlowControlUi>
                    get() = ArrayList()
            }
        }
    }
}
