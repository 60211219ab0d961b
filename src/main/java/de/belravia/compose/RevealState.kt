package de.belravia.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The settled positions of a [RevealSwipe]: at rest, or revealing the start or the end action.
 */
enum class RevealValue {
    Default,
    StartToEnd,
    EndToStart,
}

/**
 * A background action of a [RevealSwipe]: its [color], and the content shown on it for the value
 * that reveals it.
 */
class RevealBackground(
    val color: Color,
    val actionContent: @Composable BoxWithConstraintsScope.(RevealValue) -> Unit
)

object RevealDefaults {
    const val DismissContentWhenDisabled = false
    val shape: Shape = RoundedCornerShape(0.dp)
    val maxRevealDp = 75.dp
}

/**
 * State of a [RevealSwipe]: the content settles at 0, or at [maxRevealPx] to reveal the start
 * action, or at -[maxRevealPx] to reveal the end action, for the allowed [directions].
 */
@OptIn(ExperimentalFoundationApi::class)
class RevealState(
    val maxRevealPx: Float,
    val directions: Set<RevealDirection>,
    initialValue: RevealValue = RevealValue.Default
) {
    val anchoredDraggableState = AnchoredDraggableState(
        initialValue = initialValue,
        anchors = DraggableAnchors {
            RevealValue.Default at 0f
            if (RevealDirection.StartToEnd in directions) RevealValue.StartToEnd at maxRevealPx
            if (RevealDirection.EndToStart in directions) RevealValue.EndToStart at -maxRevealPx
        },
        positionalThreshold = { distance -> distance * 0.5f },
        velocityThreshold = { maxRevealPx },
        animationSpec = tween()
    )

    /** The current horizontal offset of the content in pixels. */
    val offset: State<Float> = derivedStateOf {
        anchoredDraggableState.offset.takeIf { !it.isNaN() } ?: 0f
    }

    /** The direction the content is swiped to, or null while it is at rest. */
    val dismissDirection: RevealDirection?
        get() = when {
            offset.value > 0f -> RevealDirection.StartToEnd
            offset.value < 0f -> RevealDirection.EndToStart
            else -> null
        }

    fun offsetForSwipe(): IntOffset = IntOffset(offset.value.roundToInt(), 0)
}

@Composable
fun rememberRevealState(
    maxRevealDp: Dp = RevealDefaults.maxRevealDp,
    directions: Set<RevealDirection> = RevealDirection.All,
    initialValue: RevealValue = RevealValue.Default
): RevealState {
    val maxRevealPx = with(LocalDensity.current) { maxRevealDp.toPx() }
    return remember(maxRevealPx, directions) { RevealState(maxRevealPx, directions, initialValue) }
}
