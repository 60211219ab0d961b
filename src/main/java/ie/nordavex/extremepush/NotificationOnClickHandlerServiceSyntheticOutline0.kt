/*
 * Static functions callable from Java. One sums three ints, passes the sum with a bound to the
 * given object, and adds an offset to the result. One stores a Dp into a Compose inspector value
 * sequence, one builds a KProperty1 through Kotlin reflection, and one logs a joined message under
 * a tag.
 */
package ie.nordavex.extremepush

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp

import com.solretix.dependencies.internal.bouncycastle.a.b.o

import ie.nordavex.extremepush.util.LogEventsUtils

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

object NotificationOnClickHandlerServiceSyntheticOutline0 {
    @JvmStatic
    fun getIndexOfInt(first: Int, second: Int, third: Int, field: o, bound: Int, offset: Int): Int {
        return field.a(first + second + third, bound) + offset
    }

    @JvmStatic
    fun setPropertyAndGet(
        value: Float,
        sequence: ValueElementSequence,
        name: String,
        inspectorInfo: InspectorInfo
    ): ValueElementSequence {
        // The Float is wrapped as Dp before being stored under name. The sequence returned is the
        // inspector's properties, which need not be the sequence just written.
        sequence[name] = Dp(value)
        return inspectorInfo.properties
    }

    @JvmStatic
    fun createProperty1(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> {
        return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
    }

    @JvmStatic
    fun logWithTag(message: String, value: String, tag: String) {
        // Message and value are joined with no separator, so "count=" and "3" log count=3.
        LogEventsUtils.sendLogTextMessage(tag, message + value)
    }
}
