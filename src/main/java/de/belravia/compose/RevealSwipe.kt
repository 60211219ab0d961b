package de.belravia.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Swipe-content composable function which offers to swipe away the element that is displayed within [content],
 * so actions inside [RevealBackground] are shown.
 *
 * @param modifier Modifier for the swipeable content
 * @param backgroundStartAction Action which shall be displayed beneath [content], when swiped to the end
 * @param backgroundEndAction Action which shall be displayed beneath [content], when swiped to the start
 * @param dismissContentWhenDisabled Hide the background action content while [state] has no dismiss direction
 * @param shape Shape of the content; its corners are drawn square while the content is swiped
 * @param state State of the [RevealSwipe], which defines the current offset (see [RevealState])
 * @param backgroundStartActionLabel Action label of the [backgroundStartAction], used for accessibility
 * @param backgroundEndActionLabel Action label of the [backgroundEndAction], used for accessibility
 * @param enableSwipe Whether to enable swiping
 * @param onBackgroundStartClick Handler of the start action, performed by its accessibility action
 * @param onBackgroundEndClick Handler of the end action, performed by its accessibility action
 * @param closeOnContentClick If the content should scroll back when it is clicked
 * @param onContentClick Nullable click handler for the main content (to detect clicks on the swipeable element)
 * @param content Composable content to be swiped to the side, receiving the current shape
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RevealSwipe(
    modifier: Modifier = Modifier,
    backgroundStartAction: RevealBackground? = null,
    backgroundEndAction: RevealBackground? = null,
    directions: Set<RevealDirection> = RevealDirection.All,
    dismissContentWhenDisabled: Boolean = RevealDefaults.DismissContentWhenDisabled,
    shape: Shape = RevealDefaults.shape,
    state: RevealState = rememberRevealState(),
    backgroundStartActionLabel: String? = null,
    backgroundEndActionLabel: String? = null,
    enableSwipe: Boolean = true,
    onBackgroundStartClick: () -> Boolean,
    onBackgroundEndClick: () -> Boolean,
    closeOnContentClick: Boolean = false,
    onContentClick: (() -> Unit)? = null,
    content: @Composable (Shape) -> Unit
) {
    // Shapes that are not CornerBasedShape cannot be copied with new corners, so they fall back to
    // a zero-radius rectangle. Content and backgrounds are then clipped square even at rest.
    val cornerBasedShape = shape as? CornerBasedShape ?: RoundedCornerShape(0.dp)
    var shapeSize by remember {
        mutableStateOf(Size(0f, 0f))
    }
    // Every corner keeps its radius only while the offset is exactly 0f. Any non-zero offset, even
    // partway through a settle animation, squares all four corners. The background clips and the
    // content then meet flush along the revealed edge.
    val animatedShape = cornerBasedShape.copy(
        topEnd = if (state.offset.value == 0f) cornerBasedShape.topEnd else CornerSize(0.dp),
        topStart = if (state.offset.value == 0f) cornerBasedShape.topStart else CornerSize(0.dp),
        bottomStart = if (state.offset.value == 0f) cornerBasedShape.bottomStart else CornerSize(0.dp),
        bottomEnd = if (state.offset.value == 0f) cornerBasedShape.bottomEnd else CornerSize(0.dp),
    )

    // The scope is tied to this composition, so a close animation is cancelled if RevealSwipe
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Swipes the content back to its resting position
    val closeOnContentClickHandler: () -> Unit = {
        coroutineScope.launch {
            state.anchoredDraggableState.animateTo(RevealValue.Default)
        }
    }

    // Box stacks children in call order: both backgrounds first, then the content above them, then
    // a full-size measuring box on top.
    Box {
        //Background Elements
        backgroundStartAction?.also { bg ->
            BoxWithConstraints(
                modifier = Modifier
                    .matchParentSize()
                    .clip(animatedShape)
                    .drawBehind {
                        drawRect(bg.color)
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                val dismissDirection = state.dismissDirection
                // The background colour is drawn before this check, so with no dismiss direction
                // only the action content disappears and the coloured strip stays.
                if (dismissDirection == null && dismissContentWhenDisabled) {
                    return@BoxWithConstraints
                }

                // The start action is revealed by swiping toward the end, hence StartToEnd.
                bg.actionContent(this, RevealValue.StartToEnd)
            }
        }

        backgroundEndAction?.takeIf { state.offset.value <= 0f }?.also { bg ->
            BoxWithConstraints(
                modifier = Modifier
                    .matchParentSize()
                    .clip(animatedShape)
                    .drawBehind {
                        drawRect(bg.color)
                    },
                contentAlignment = Alignment.CenterEnd
            ) {
                val dismissDirection = state.dismissDirection
                if (dismissDirection == null && dismissContentWhenDisabled) {
                    return@BoxWithConstraints
                }

                // The end action is revealed by swiping toward the start, hence EndToStart.
                bg.actionContent(this, RevealValue.EndToStart)
            }
        }

        //Content
        Box(
            modifier = modifier
                .then(
                    if (enableSwipe) {
                        // The drag and the accessibility actions are attached only when swiping is
                        // enabled. With enableSwipe false, screen readers get neither custom
                        // action.
                        Modifier
                            .offset {
                                // The offset is read inside the placement lambda, so dragging
                                // moves the content without recomposing RevealSwipe.
                                val swipeOffset = state.offsetForSwipe()
                                swipeOffset
                            }
                            .anchoredDraggable(
                                state = state.anchoredDraggableState,
                                orientation = Orientation.Horizontal,
                                enabled = true,
                                reverseDirection = LocalLayoutDirection.current == LayoutDirection.Rtl
                            )
                            .semantics {
                                // An action is offered only when its label is non-null. The
                                // handler's Boolean result is passed through as the action's
                                // result.
                                customActions = buildList {
                                    if (backgroundStartActionLabel != null) {
                                        add(
                                            CustomAccessibilityAction(
                                                label = backgroundStartActionLabel,
                                                action = onBackgroundStartClick
                                            )
                                        )
                                    }
                                    if (backgroundEndActionLabel != null) {
                                        add(
                                            CustomAccessibilityAction(
                                                label = backgroundEndActionLabel,
                                                action = onBackgroundEndClick
                                            )
                                        )
                                    }
                                }
                            }
                    } else Modifier
                )
                .then(
                    if (onContentClick != null && !closeOnContentClick) {
                        // With no close-on-click, a click just forwards to onContentClick with the
                        // default indication.
                        Modifier.clickable(onClick = onContentClick)
                    } else if (onContentClick == null && closeOnContentClick) {
                        // Close-only clicks show no ripple. The click only animates back to
                        // Default, even when the content is already there.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = closeOnContentClickHandler
                        )
                    } else if (onContentClick != null && closeOnContentClick) {
                        // Both handlers are set. The decision reads targetValue rather than
                        // currentValue, so a click while the content is already settling back to
                        // Default counts as a click on resting content.
                        Modifier.clickable(
                            // Only show the click indication while the content is not revealed
                            indication = if (state.anchoredDraggableState.targetValue == RevealValue.Default) {
                                LocalIndication.current
                            } else null,
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = {
                                if (state.anchoredDraggableState.targetValue == RevealValue.Default) {
                                    onContentClick()
                                } else {
                                    closeOnContentClickHandler()
                                }
                            }
                        )
                    } else Modifier
                )
        ) {
            content(animatedShape)
        }

        // Uses the parent's maximum constraints in pixels, which match the Box's size because
        // matchParentSize fixes them.
        BoxWithConstraints(modifier = Modifier.matchParentSize()) {
            shapeSize = Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
        }
    }
}

/**
 * [RevealSwipe] with plain coloured backgrounds: [hiddenContentStart] shows on the start side in
 * [backgroundCardStartColor], [hiddenContentEnd] on the end side in [backgroundCardEndColor].
 */
@Composable
fun RevealSwipe(
    modifier: Modifier = Modifier,
    backgroundCardStartColor: Color,
    backgroundCardEndColor: Color,
    state: RevealState = rememberRevealState(),
    backgroundStartActionLabel: String? = null,
    backgroundEndActionLabel: String? = null,
    onBackgroundStartClick: () -> Boolean = { true },
    onBackgroundEndClick: () -> Boolean = { true },
    hiddenContentStart: @Composable BoxScope.() -> Unit = {},
    hiddenContentEnd: @Composable BoxScope.() -> Unit = {},
    content: @Composable (Shape) -> Unit
) {
    RevealSwipe(
        modifier = modifier,
        backgroundStartAction = RevealBackground(backgroundCardStartColor) { hiddenContentStart() },
        backgroundEndAction = RevealBackground(backgroundCardEndColor) { hiddenContentEnd() },
        directions = state.directions,
        state = state,
        backgroundStartActionLabel = backgroundStartActionLabel,
        backgroundEndActionLabel = backgroundEndActionLabel,
        onBackgroundStartClick = onBackgroundStartClick,
        onBackgroundEndClick = onBackgroundEndClick,
        content = content
    )
}
