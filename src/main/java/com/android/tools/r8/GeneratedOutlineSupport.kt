// Some helpers call internal Kotlin and coroutines functions directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.tools.r8

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.StringUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solretix.emvco.utils.EMVCoError
import com.solretix.shared.utils.CardinalEvent
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.play.core.internal.ag
import com.google.android.play.core.tasks.i
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Vertex
import com.instabug.library.analytics.model.Api
import com.instabug.library.network.RequestResponse
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.postcard.PostcardBus
import com.jalmevel.android.ui.postcard.PostcardEvent
import com.jalmevel.android.ui.sale.sale_screens.TripleCreditPackSaleView
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.card.payment.i18n.StringKey
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.IntBuffer
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID

import kotlin.KotlinNothingValueException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.noImpl

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.digests.MD4Digest
import org.bouncycastle.crypto.digests.MD5Digest
import org.bouncycastle.crypto.digests.RIPEMD160Digest
import org.bouncycastle.crypto.digests.RIPEMD320Digest
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.math.ec.ECFieldElement
import org.objectweb.asm.AnnotationWriter
import org.threeten.bp.temporal.TemporalField

object GeneratedOutlineSupport {
    /**
     * Computes (value - a) * b + c. For example, value 5, a 2, b 3 and c 1 give (5 - 2) * 3 + 1 =
     * 10. Float rounding happens after each step, so reordering the formula can change the last
     * bits.
     */
    @JvmStatic
    fun scaleDiffAdd(value: Float, a: Float, b: Float, c: Float): Float {
        return (value - a) * b + c
    }

    /**
     * Evaluated left to right as ((value * b) + c) + d. For example, 2, 3, 4 and 5 give 6 + 4 + 5
     * = 15.
     */
    @JvmStatic
    fun mulAddAdd(value: Float, b: Float, c: Float, d: Float): Float {
        return value * b + c + d
    }

    /**
     * Subtracts the product from c before adding d. For example, value 2, b 3, c 10 and d 1 give
     * 10 - 6 + 1 = 5.
     */
    @JvmStatic
    fun mulSubAdd(value: Float, b: Float, c: Float, d: Float): Float {
        return c - value * b + d
    }

    /**
     * For example, value 2, b 3, c 4 and d 1 give 2 * 3 * 4 + 1 = 25.
     */
    @JvmStatic
    fun mulMulAdd(value: Float, b: Float, c: Float, d: Float): Float {
        return value * b * c + d
    }

    /**
     * RectF.height() is bottom - top, so it is negative for an unsorted rect. A height of 10 with
     * b 0.5 and c 2 gives 7.
     */
    @JvmStatic
    fun rectHeightScaleAdd(rect: RectF, b: Float, c: Float): Float {
        return rect.height() * b + c
    }

    /**
     * Mixes in the raw IEEE 754 bit pattern of value, not its numeric value, so 0.0f and -0.0f
     * differ. The bits of 0.0f are 0, which yields base * multiplier, while the bits of -0.0f are
     * Int.MIN_VALUE. The sum and the product both wrap on Int overflow without error.
     */
    @JvmStatic
    fun floatHashCombine(value: Float, base: Int, multiplier: Int): Int {
        return (value.toBits() + base) * multiplier
    }

    /**
     * Int addition wraps silently, so Int.MAX_VALUE + 1 + 0 + 0 gives Int.MIN_VALUE.
     */
    @JvmStatic
    fun sumFour(a: Int, b: Int, c: Int, d: Int): Int {
        return a + b + c + d
    }

    /**
     * Computes (a * b) + c + d with wrapping Int arithmetic. For example, 2, 3, 4 and 5 give 15.
     */
    @JvmStatic
    fun mulAddTwo(a: Int, b: Int, c: Int, d: Int): Int {
        return a * b + c + d
    }

    /**
     * Multiplies before dividing, and Int division truncates toward zero. For example, 3, 5, 4 and
     * 1 give 15 / 4 = 3, plus 1 is 4. A c of zero throws ArithmeticException.
     */
    @JvmStatic
    fun mulDivAdd(a: Int, b: Int, c: Int, d: Int): Int {
        return a * b / c + d
    }

    /**
     * Adds a, b and c with Int wrap-around, then returns digest.rotateLeft applied to that sum and
     * shift. The visibility suppression at the top of the file lets this call reach the digest's
     * helper.
     */
    @JvmStatic
    fun md4RotateSum(a: Int, b: Int, c: Int, digest: MD4Digest, shift: Int): Int {
        return digest.rotateLeft(a + b + c, shift)
    }

    /**
     * Rotates the wrapped sum a + b + c as md4RotateSum does, but on an MD5Digest, then adds d to
     * the rotated value, again wrapping on overflow.
     */
    @JvmStatic
    fun md5RotateSum(a: Int, b: Int, c: Int, digest: MD5Digest, shift: Int, d: Int): Int {
        return digest.rotateLeft(a + b + c, shift) + d
    }

    /**
     * Passes the wrapped sum a + b + c and shift to digest.RL and adds d to the result.
     * ripemd320RotateSum repeats this for a RIPEMD320Digest.
     */
    @JvmStatic
    fun ripemd160RotateSum(a: Int, b: Int, c: Int, digest: RIPEMD160Digest, shift: Int, d: Int): Int {
        return digest.RL(a + b + c, shift) + d
    }

    @JvmStatic
    fun ripemd320RotateSum(a: Int, b: Int, c: Int, digest: RIPEMD320Digest, shift: Int, d: Int): Int {
        return digest.RL(a + b + c, shift) + d
    }

    /**
     * In this two-term variant, only a + b goes to digest.RL before d is added. The next helper
     * does the same on a RIPEMD320Digest.
     */
    @JvmStatic
    fun ripemd160RotateSumTwo(a: Int, b: Int, digest: RIPEMD160Digest, shift: Int, d: Int): Int {
        return digest.RL(a + b, shift) + d
    }

    @JvmStatic
    fun ripemd320RotateSumTwo(a: Int, b: Int, digest: RIPEMD320Digest, shift: Int, d: Int): Int {
        return digest.RL(a + b, shift) + d
    }

    /**
     * The result follows Int.compareTo: negative when integer is smaller, zero when the two are
     * equal, and positive when integer is larger. For example, 3 against 7 gives a negative
     * result.
     */
    @JvmStatic
    fun compareIntegerTo(integer: Int, key: String, other: Int): Int {
        return integer.compareTo(other)
    }

    /**
     * Kotlin's nullable toString turns a null s into the text "null", so stringLengthPlus(null, 2)
     * returns 4 + 2 = 6 instead of throwing.
     */
    @JvmStatic
    fun stringLengthPlus(s: String?, plus: Int): Int {
        return s.toString().length + plus
    }

    /**
     * String.hashCode is fixed by the Java spec, so the result is stable across runs. "a" hashes
     * to 97, so base 1 and multiplier 31 give (97 + 1) * 31 = 3038. Overflow wraps.
     */
    @JvmStatic
    fun stringHashScaled(s: String, base: Int, multiplier: Int): Int {
        return (s.hashCode() + base) * multiplier
    }

    /**
     * Reads four bytes at the current position with an absolute get, so the position does not
     * move. Fewer than four remaining bytes throw IndexOutOfBoundsException.
     */
    @JvmStatic
    fun readIntInOrder(buffer: ByteBuffer, order: ByteOrder): Int {
        // The order stays set on the caller's buffer after return and affects its later multi-byte
        // reads.
        buffer.order(order)
        // For bytes 00 00 00 01 at the position, BIG_ENDIAN gives 1 and LITTLE_ENDIAN gives
        // 16777216.
        return buffer.getInt(buffer.position())
    }

    /**
     * Writes one bind placeholder per list element through Room's StringUtil, giving "?,?,?" for
     * three elements, then appends the suffix. It returns the element count so the caller knows
     * how many arguments to bind. An empty list appends no placeholders.
     */
    @JvmStatic
    fun appendPlaceholdersCount(list: List<*>, builder: StringBuilder, suffix: String?): Int {
        val count = list.size
        StringUtil.appendPlaceholders(builder, count)
        // StringBuilder.append writes a null suffix as the four characters "null".
        builder.append(suffix)
        return count
    }

    /**
     * Adds base and plus to the Int returned by writer.a(). The sum wraps on overflow.
     */
    @JvmStatic
    fun writerAPlus(writer: AnnotationWriter, base: Int, plus: Int): Int {
        return writer.a() + base + plus
    }

    /**
     * This is the Long form of mulAddTwo and wraps at 64 bits.
     */
    @JvmStatic
    fun longMulAdd(a: Long, b: Long, c: Long, d: Long): Long {
        return a * b + c + d
    }

    /**
     * Ends one row and starts the next. values is added to list, and the returned ContentValues is
     * a new instance holding only key mapped to value. Later puts must go to the returned object,
     * not to values.
     */
    @JvmStatic
    fun contentValuesAddAndNew(list: MutableList<ContentValues>, values: ContentValues, key: String?, value: String?): ContentValues {
        list.add(values)
        val newValues = ContentValues()
        newValues.put(key, value)
        return newValues
    }

    /**
     * Returns a new Bundle whose only entry maps key to value. Either argument may be null.
     */
    @JvmStatic
    fun bundleWithString(key: String?, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    /**
     * Inflates layoutId with a LayoutInflater taken from group's context, and that context decides
     * the theme used. When attachToRoot is true and container is non-null, LayoutInflater returns
     * container itself rather than the root of the inflated layout.
     */
    @JvmStatic
    fun inflateView(group: ViewGroup, key: String, layoutId: Int, container: ViewGroup?, attachToRoot: Boolean): View {
        return LayoutInflater.from(group.context).inflate(layoutId, container, attachToRoot)
    }

    /**
     * Looks up id1 under view, then searches only that subtree for id2. A view with id2 elsewhere
     * in the hierarchy is not returned.
     */
    @JvmStatic
    fun findNestedView(view: TripleCreditPackSaleView, id1: Int, key: String, id2: Int): View? {
        val parent = view.findViewById<View>(id1)
        return parent.findViewById(id2)
    }

    /**
     * Reads a strong binder from the parcel and wraps it as an IObjectWrapper through the Stub's
     * asInterface.
     */
    @JvmStatic
    fun wrapperFromParcel(parcel: Parcel): IObjectWrapper? {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        // Recycling must come after the read, because it returns the parcel to the pool. The
        // caller must not touch the parcel after this call.
        parcel.recycle()
        return wrapper
    }

    /**
     * Calls service.d with key followed by the spread args, then returns a newly constructed i.
     */
    @JvmStatic
    fun playTaskOf(service: ag, key: String, args: Array<out Any?>): i<*> {
        service.d(key, *args)
        return i<Any>()
    }

    /**
     * Builds a Vertex from its position, normal and UV coordinate in one chain through Sceneform's
     * builder.
     */
    @JvmStatic
    fun vertexBuild(position: Vector3, normal: Vector3, coordinate: Vertex.UvCoordinate): Vertex {
        return Vertex.builder()
            .setPosition(position)
            .setNormal(normal)
            .setUvCoordinate(coordinate)
            .build()
    }

    /**
     * The Api.Parameter setters return the parameter, so the name, and in the next helper also the
     * type, are set in one expression.
     */
    @JvmStatic
    fun apiParameterNamed(name: String?): Api.Parameter {
        return Api.Parameter().setName(name)
    }

    @JvmStatic
    fun apiParameterNamedTyped(name: String?, type: Class<*>?): Api.Parameter {
        return Api.Parameter().setName(name).setType(type)
    }

    /**
     * subscribeOn only chooses where subscription work runs. Nothing starts until the returned
     * Completable is subscribed, and the given completable is left unchanged.
     */
    @JvmStatic
    fun completableOnIo(schedulers: BaseRxSchedulers, completable: Completable, key: String): Completable {
        return completable.subscribeOn(schedulers.schedulerIoV2)
    }

    /**
     * Works like completableOnIo, but for a Single, using the schedulerIoV2 of the passed
     * BaseRxSchedulers.
     */
    @JvmStatic
    fun singleOnIo(schedulers: BaseRxSchedulers, single: Single<*>, key: String): Single<*> {
        return single.subscribeOn(schedulers.schedulerIoV2)
    }

    /**
     * Unlike singleOnIo, this helper takes its scheduler from Schedulers.io() rather than from a
     * BaseRxSchedulers instance.
     */
    @JvmStatic
    fun singleOnIoScheduler(single: Single<*>, key: String): Single<*> {
        return single.subscribeOn(Schedulers.io())
    }

    /**
     * Reads the stored boolean once through RxSharedPreferences. When key has no stored value,
     * defaultValue is returned. The result is the boxed Boolean, typed as Any?.
     */
    @JvmStatic
    fun prefsBooleanValue(preferences: RxSharedPreferences, key: String, defaultValue: Boolean, label: String): Any? {
        return preferences.getBoolean(key, defaultValue).get()
    }

    /**
     * Indexing throws IndexOutOfBoundsException when index is outside 0 until sequence.length. The
     * char is boxed before function receives it.
     */
    @JvmStatic
    fun invokeAtChar(sequence: CharSequence, index: Int, function: Function1<Char, Any?>): Any? {
        return function.invoke(sequence[index])
    }

    /**
     * Indexes backwards from the end: offset 1 is the last element, and for a list of five, offset
     * 2 gives index 3. An offset of 0 or one greater than the size throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun listFromEnd(list: List<*>, offset: Int): Any? {
        return list[list.size - offset]
    }

    /**
     * StringBuilder(Int) treats left as the initial capacity, not as content, so left never
     * appears in the text. For example, concatIntoString(16, "x", 7) returns "x7". The same holds
     * for the leading Int in the helpers below that start with StringBuilder(left).
     */
    @JvmStatic
    fun concatIntoString(left: Int, mid: String?, right: Int): String {
        return StringBuilder(left).append(mid).append(right).toString()
    }

    /**
     * With left 32, "a", 1 and "b", the result is "a1b". Only right is written as digits.
     */
    @JvmStatic
    fun concatIntStrIntStr(left: Int, midLeft: String?, right: Int, midRight: String?): String {
        return StringBuilder(left).append(midLeft).append(right).append(midRight).toString()
    }

    /**
     * The capacity left is again not printed, so 16, "a", 1, "b" and 2 give "a1b2".
     */
    @JvmStatic
    fun concatIntStrIntStrInt(left: Int, midLeft: String?, right: Int, midRight: String?, tail: Int): String {
        return StringBuilder(left).append(midLeft).append(right).append(midRight).append(tail).toString()
    }

    /**
     * Only the two strings reach the output. A null string is appended as "null".
     */
    @JvmStatic
    fun concatIntStrStr(left: Int, midLeft: String?, midRight: String?): String {
        return StringBuilder(left).append(midLeft).append(midRight).toString()
    }

    @JvmStatic
    fun concatIntStrStrStr(left: Int, midLeft: String?, midMid: String?, midRight: String?): String {
        return StringBuilder(left).append(midLeft).append(midMid).append(midRight).toString()
    }

    @JvmStatic
    fun concatIntStrStrStrStr(left: Int, a: String?, b: String?, c: String?, d: String?): String {
        return StringBuilder(left).append(a).append(b).append(c).append(d).toString()
    }

    /**
     * Appends the RecyclerView's exceptionLabel() to the caller's builder and returns a snapshot.
     * The builder keeps the appended text, so each repeat call makes it longer.
     */
    @JvmStatic
    fun recyclerLabelAppend(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    /**
     * Appends the numeric response code as decimal digits.
     */
    @JvmStatic
    fun responseCodeAppend(response: RequestResponse, builder: StringBuilder): String {
        builder.append(response.getResponseCode())
        return builder.toString()
    }

    /**
     * Resolves resId through the companion's appContext.
     */
    @JvmStatic
    fun appContextString(controller: ApplicationController.Companion, resId: Int, key: String): String {
        return controller.appContext.getString(resId)
    }

    /**
     * Appends the toString of key, then start, then end. A null start or end is written as "null".
     */
    @JvmStatic
    fun keyAppend(key: StringKey, builder: StringBuilder, start: String?, end: String?): String {
        builder.append(key.toString())
        builder.append(start)
        builder.append(end)
        return builder.toString()
    }

    /**
     * The exception's message may be null, in which case the text "null" is appended.
     */
    @JvmStatic
    fun ioExceptionMessageAppend(exception: IOException, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    /**
     * Class.getName gives the binary name, so a nested class appears with a '$', as in
     * "java.util.Map$Entry".
     */
    @JvmStatic
    fun classNameAppend(clazz: Class<*>, builder: StringBuilder, suffix: String?): String {
        builder.append(clazz.name)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun classCastMessageAppend(exception: ClassCastException, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    /**
     * Appends only the message, so the exception's class name is absent. exceptionToStringAppend
     * below appends toString() instead, which for a Throwable is the class name, followed by ": "
     * and the message when there is one.
     */
    @JvmStatic
    fun exceptionMessageAppend(exception: Exception, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    @JvmStatic
    fun exceptionToStringAppend(exception: Exception, builder: StringBuilder): String {
        builder.append(exception.toString())
        return builder.toString()
    }

    @JvmStatic
    fun illegalArgMessageAppend(exception: IllegalArgumentException, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    /**
     * Appends the runtime class name of value, not the name of its declared type.
     */
    @JvmStatic
    fun objectClassNameAppend(value: Any, builder: StringBuilder): String {
        builder.append(value.javaClass.name)
        return builder.toString()
    }

    @JvmStatic
    fun objectClassNameAppendSuffix(value: Any, builder: StringBuilder, suffix: String?): String {
        builder.append(value.javaClass.name)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Each call returns a fresh random version 4 UUID in its 36-character hyphenated form.
     */
    @JvmStatic
    fun randomUuidString(key: String): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Kotlin's String?.plus turns a null value into "null", so null and 'x' give "nullx".
     */
    @JvmStatic
    fun concatStringChar(value: String?, suffix: Char): String {
        return value + suffix
    }

    @JvmStatic
    fun concatStringCharString(prefix: String?, middle: Char, suffix: String?): String {
        return prefix + middle + suffix
    }

    /**
     * Unlike the StringBuilder(Int) helpers above, base here is the starting content, so "id" and
     * 5 give "id5".
     */
    @JvmStatic
    fun stringBuilderAppendInt(base: String, value: Int): String {
        return StringBuilder(base).append(value).toString()
    }

    @JvmStatic
    fun concatStringInt(value: String?, suffix: Int): String {
        return value + suffix
    }

    /**
     * indexOf(Int) searches for the character with that code, not for digits. For "key=value", sub
     * '='.code and offset 1, it finds index 3 and returns "value". When the character is absent,
     * indexOf returns -1. Offset 1 then returns the whole string, and offset 0 throws
     * StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun substringAfterIndex(s: String, sub: Int, offset: Int): String {
        return s.substring((s as java.lang.String).indexOf(sub) + offset)
    }

    /**
     * The Int is written in decimal between the strings, so "a", 5 and "b" give "a5b".
     */
    @JvmStatic
    fun concatStrIntStr(left: String?, mid: Int, right: String?): String {
        return left + mid + right
    }

    @JvmStatic
    fun concatStrIntStrInt(a: String?, b: Int, c: String?, d: Int): String {
        return a + b + c + d
    }

    @JvmStatic
    fun concatStrLong(value: String?, suffix: Long): String {
        return value + suffix
    }

    /**
     * The Uri contributes its toString form, or "null" when it is null.
     */
    @JvmStatic
    fun concatStrUri(value: String?, uri: Uri?): String {
        return value + uri
    }

    /**
     * The Fragment here, and the TableInfo values in the next helper, contribute whatever their
     * toString returns.
     */
    @JvmStatic
    fun concatStrFragmentStr(left: String?, fragment: Fragment?, right: String?): String {
        return left + fragment + right
    }

    @JvmStatic
    fun concatStrTableInfo(a: String?, infoA: TableInfo?, b: String?, infoB: TableInfo?): String {
        return a + infoA + b + infoB
    }

    @JvmStatic
    fun concatStrIOException(left: String?, right: IOException?): String {
        return left + right
    }

    @JvmStatic
    fun concatStrException(left: String?, right: Exception?): String {
        return left + right
    }

    @JvmStatic
    fun concatStrObject(left: String?, right: Any?): String {
        return left + right
    }

    @JvmStatic
    fun concatStrStr(left: String?, right: String?): String {
        return left + right
    }

    /**
     * base is content here and is followed by left and right.
     */
    @JvmStatic
    fun stringBuilderConcat3(base: String, left: String?, right: String?): String {
        return StringBuilder(base).append(left).append(right).toString()
    }

    @JvmStatic
    fun concat3Str(a: String?, b: String?, c: String?): String {
        return a + b + c
    }

    @JvmStatic
    fun concat4Str(a: String?, b: String?, c: String?, d: String?): String {
        return a + b + c + d
    }

    @JvmStatic
    fun appendStringAndSuffix(value: String, builder: StringBuilder, suffix: String?): String {
        builder.append(value.toString())
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun concatStrThrowable(left: String?, right: Throwable?): String {
        return left + right
    }

    @JvmStatic
    fun concatStrTemporalField(left: String?, right: TemporalField?): String {
        return left + right
    }

    /**
     * Mutates the caller's builder and returns its full contents, including anything appended
     * before the call.
     */
    @JvmStatic
    fun builderAppendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun builderAppendIntStr(builder: StringBuilder, value: Int, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun builderAppendLongStr(builder: StringBuilder, value: Long, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * A null value goes through append(Any?) and is written as "null". Otherwise the value is
     * written as "true" or "false".
     */
    @JvmStatic
    fun builderAppendBoolStr(builder: StringBuilder, value: Boolean?, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun builderAppend2Str(builder: StringBuilder, a: String?, b: String?): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    @JvmStatic
    fun builderAppend3Str(builder: StringBuilder, a: String?, b: String?, c: String?): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun builderAppend4Str(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    /**
     * Standard lists print in the form "[a, b]", and a null list prints as "null".
     */
    @JvmStatic
    fun builderAppendListStr(builder: StringBuilder, value: List<*>?, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun builderAppendBooleanStr(builder: StringBuilder, value: Boolean, suffix: String?): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun throwableMessageAppend(throwable: Throwable, builder: StringBuilder): String {
        builder.append(throwable.message)
        return builder.toString()
    }

    @JvmStatic
    fun generalSecurityMessageAppend(exception: GeneralSecurityException, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    @JvmStatic
    fun noSuchAlgMessageAppend(exception: NoSuchAlgorithmException, builder: StringBuilder): String {
        builder.append(exception.message)
        return builder.toString()
    }

    /**
     * Appends the number of elements in the sequence.
     */
    @JvmStatic
    fun asn1SequenceSizeAppend(sequence: ASN1Sequence, builder: StringBuilder): String {
        builder.append(sequence.size())
        return builder.toString()
    }

    /**
     * Appends the tag number of the tagged object in decimal.
     */
    @JvmStatic
    fun asn1TaggedTagNoAppend(tagged: ASN1TaggedObject, builder: StringBuilder): String {
        builder.append(tagged.getTagNo())
        return builder.toString()
    }

    /**
     * Appends the fully qualified runtime class of params, such as
     * "org.bouncycastle.crypto.params.KeyParameter" for a KeyParameter.
     */
    @JvmStatic
    fun cipherParamClassAppend(params: CipherParameters, builder: StringBuilder): String {
        builder.append(params.javaClass.name)
        return builder.toString()
    }

    /**
     * First registers name with the value oid on provider, then returns a + b, which does not
     * depend on the registration.
     */
    @JvmStatic
    fun addAlgorithmThenConcat(provider: ConfigurableProvider, name: String, oid: String, a: String?, b: String?): String {
        provider.addAlgorithm(name, oid)
        return a + b
    }

    /**
     * This helper and the ones after it return the builder itself, still open for further appends,
     * unlike the helpers above that return a String.
     */
    @JvmStatic
    fun stringBuilderOfChar(value: Char): StringBuilder {
        return StringBuilder().append(value)
    }

    /**
     * capacity only sizes the new builder, so the content is just v1 through v4, with nulls
     * written as "null".
     */
    @JvmStatic
    fun stringBuilderWithCapacity(capacity: Int, v1: String?, v2: String?, v3: String?, v4: String?): StringBuilder {
        return StringBuilder(capacity).append(v1).append(v2).append(v3).append(v4)
    }

    @JvmStatic
    fun stringBuilderOf(value: String?): StringBuilder {
        return StringBuilder().append(value)
    }

    @JvmStatic
    fun stringBuilderOfStrIntStr(a: String?, b: Int, c: String?): StringBuilder {
        return StringBuilder().append(a).append(b).append(c)
    }

    @JvmStatic
    fun stringBuilderOfStrIntStrIntStr(a: String?, b: Int, c: String?, d: Int, e: String?): StringBuilder {
        return StringBuilder().append(a).append(b).append(c).append(d).append(e)
    }

    @JvmStatic
    fun stringBuilderOfStrStr(a: String?, b: String?): StringBuilder {
        return StringBuilder().append(a).append(b)
    }

    /**
     * Starts from StringUtil.newStringBuilder() instead of calling a StringBuilder constructor.
     */
    @JvmStatic
    fun stringUtilBuilderOfThree(a: String?, b: String?, c: String?): StringBuilder {
        return StringUtil.newStringBuilder().append(a).append(b).append(c)
    }

    @JvmStatic
    fun stringBuilderOfThree(a: String?, b: String?, c: String?): StringBuilder {
        return StringBuilder().append(a).append(b).append(c)
    }

    @JvmStatic
    fun stringBuilderOfFive(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder {
        return StringBuilder().append(a).append(b).append(c).append(d).append(e)
    }

    /**
     * The value registered for name is the builder's entire content, including any text present
     * before a and b were appended. The returned builder is new and empty, while the passed
     * builder keeps its text.
     */
    @JvmStatic
    fun appendTwoAddAlgorithmNew(builder: StringBuilder, a: String?, b: String?, provider: ConfigurableProvider, name: String): StringBuilder {
        builder.append(a)
        builder.append(b)
        provider.addAlgorithm(name, builder.toString())
        return StringBuilder()
    }

    /**
     * After registering name, returns a new builder that already holds b, ready for the next
     * value.
     */
    @JvmStatic
    fun appendOneAddAlgorithm(builder: StringBuilder, a: String?, provider: ConfigurableProvider, name: String, b: String?): StringBuilder {
        builder.append(a)
        provider.addAlgorithm(name, builder.toString())
        return StringBuilder().append(b)
    }

    /**
     * Here the builder text is the registration key and key is the value. For example, a builder
     * holding "X." plus identifier 1.2.3 registers "X.1.2.3" to key. The returned builder is
     * seeded with a.
     */
    @JvmStatic
    fun appendIdentifierAddAlgorithm(builder: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, key: String, a: String?): StringBuilder {
        builder.append(oid)
        provider.addAlgorithm(builder.toString(), key)
        return StringBuilder().append(a)
    }

    /**
     * The two registrations run in argument order, and the returned builder is empty.
     */
    @JvmStatic
    fun addAlgorithmTwice(provider: ConfigurableProvider, key1: String, value1: String, key2: String, value2: String): StringBuilder {
        provider.addAlgorithm(key1, value1)
        provider.addAlgorithm(key2, value2)
        return StringBuilder()
    }

    /**
     * Uses the three-argument addAlgorithm that takes an ASN1ObjectIdentifier, then returns a
     * builder seeded with middle.
     */
    @JvmStatic
    fun addAlgorithmIdentifier(provider: ConfigurableProvider, key: String, oid: ASN1ObjectIdentifier, prefix: String, middle: String?): StringBuilder {
        provider.addAlgorithm(key, oid, prefix)
        return StringBuilder().append(middle)
    }

    /**
     * Sets native byte order on buffer itself, then returns an IntBuffer view over buffer's
     * remaining bytes. The view holds remaining / 4 ints, and writes through either buffer are
     * seen by the other.
     */
    @JvmStatic
    fun intBufferOf(buffer: ByteBuffer): IntBuffer {
        return buffer.order(ByteOrder.nativeOrder()).asIntBuffer()
    }

    /**
     * Replaces any list already stored under key. In a LinkedHashMap, a replaced key keeps its
     * original iteration position, while a new key goes last. The caller fills the returned list,
     * which is the same object stored in the map.
     */
    @JvmStatic
    fun linkedMapAddList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<*> {
        val list = ArrayList<Any?>()
        map.put(key, list)
        return list
    }

    /**
     * Works like linkedMapAddList for any MutableMap, so iteration order depends on the map
     * implementation.
     */
    @JvmStatic
    fun mapAddList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<*> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    /**
     * size is only the initial capacity of the returned empty set, and a negative size throws
     * IllegalArgumentException. The put replaces any column already mapped to key.
     */
    @JvmStatic
    fun hashSetOfColumns(map: HashMap<String?, TableInfo.Column?>, key: String, column: TableInfo.Column, size: Int): HashSet<*> {
        map[key] = column
        return HashSet<Any?>(size)
    }

    /**
     * Calls the coroutines-internal noImpl, which the visibility suppression at the top of the
     * file makes reachable.
     */
    @JvmStatic
    fun noImplException(): KotlinNothingValueException {
        noImpl()
        return KotlinNothingValueException()
    }

    /**
     * Result's constructor stores value directly, so throwOnFailure rethrows the held exception
     * when value is a failed Result's internal failure holder. Otherwise the helper returns a new
     * IntRef whose element is 0.
     */
    @JvmStatic
    fun intRefOf(value: Any?): Ref.IntRef {
        Result<Any?>(value).throwOnFailure()
        return Ref.IntRef()
    }

    /**
     * Runs the same check as intRefOf, then returns a new ObjectRef whose element starts as null.
     */
    @JvmStatic
    fun objectRefOf(value: Any?): Ref.ObjectRef<*> {
        Result<Any?>(value).throwOnFailure()
        return Ref.ObjectRef<Any>()
    }

    /**
     * Wraps a's elements in a DER SEQUENCE and adds that sequence to b. It then returns a new
     * empty vector for the next group.
     */
    @JvmStatic
    fun asn1VectorAddSequence(a: ASN1EncodableVector, b: ASN1EncodableVector): ASN1EncodableVector {
        b.add(DERSequence(a))
        return ASN1EncodableVector()
    }

    /**
     * intern returns a pooled instance for equal identifiers, so repeat calls with the same dotted
     * string yield that shared object.
     */
    @JvmStatic
    fun oidIntern(s: String): ASN1ObjectIdentifier {
        return ASN1ObjectIdentifier(s).intern()
    }

    /**
     * Squares base, then adds c and then d, using the arithmetic of base's field.
     */
    @JvmStatic
    fun ecSquareAddTwo(base: ECFieldElement, c: ECFieldElement, d: ECFieldElement): ECFieldElement {
        return base.square().add(c).add(d)
    }

    /**
     * Adds value and field, multiplies that sum by mul, then adds c and d, giving mul * (value +
     * field) + c + d.
     */
    @JvmStatic
    fun ecMulAddTwo(value: ECFieldElement, field: ECFieldElement, mul: ECFieldElement, c: ECFieldElement, d: ECFieldElement): ECFieldElement {
        return mul.multiply(value.add(field)).add(c).add(d)
    }

    /**
     * Pops every save made after the canvas reached savedCount. savedCount is normally the value
     * returned by an earlier save(), and Android rejects counts below 1.
     */
    @JvmStatic
    fun restoreCanvasFinally(value: Int, canvas: Canvas, savedCount: Int, offset: Int) {
        canvas.restoreToCount(savedCount)
    }

    /**
     * color is an ARGB int, so 0xFF000000 gives opaque black. Each call creates a new
     * ColorDrawable.
     */
    @JvmStatic
    fun setWindowColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * Each call posts a new ControlsEvent carrying type. postPostcardEvent does the same for
     * PostcardBus.
     */
    @JvmStatic
    fun postControlsEvent(type: Int, bus: ControlsBus) {
        bus.post(ControlsEvent(type))
    }

    @JvmStatic
    fun postPostcardEvent(type: Int, bus: PostcardBus) {
        bus.post(PostcardEvent(type))
    }

    /**
     * Pairs code and tag into a new EMVCoError and passes it, with message, to event.logError.
     */
    @JvmStatic
    fun logEmvcoError(code: Int, tag: String, event: CardinalEvent, message: String) {
        event.logError(message, EMVCoError(code, tag))
    }

    /**
     * StringBuilder(a) makes a only a capacity, so the warning text is b followed by c. For
     * example, 16, "x" and "y" log "xy" under tag.
     */
    @JvmStatic
    fun logWarn(a: Int, b: String?, c: String?, tag: String) {
        Log.w(tag, StringBuilder(a).append(b).append(c).toString())
    }

    /**
     * Works like logWarn, with a third string d appended.
     */
    @JvmStatic
    fun logWarn2(a: Int, b: String?, c: String?, d: String?, tag: String) {
        Log.w(tag, StringBuilder(a).append(b).append(c).append(d).toString())
    }

    /**
     * Each value comes before its key in the argument list. The puts run in order, so when two
     * keys are equal the later value wins: k1 equal to k3 leaves v3.
     */
    @JvmStatic
    fun mapPutFour(v1: Int, map: HashMap<String, Int>, k1: String, v2: Int, k2: String, v3: Int, k3: String, v4: Int, k4: String) {
        map.put(k1, v1)
        map.put(k2, v2)
        map.put(k3, v3)
        map.put(k4, v4)
    }

    /**
     * Forwards cause to the channel's cancelConsumed. The signature allows a null cause.
     */
    @JvmStatic
    fun cancelConsumedFinally(token: Int, channel: ReceiveChannel<*>, cause: Throwable?, offset: Int) {
        channel.cancelConsumed(cause)
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background,
     * without returning a success flag.
     */
    @JvmStatic
    fun putBooleanApply(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Runs the four statements in order, one per execSQL call. If one throws, the later statements
     * are skipped and the earlier ones stay applied, unless the caller holds an open transaction.
     */
    @JvmStatic
    fun execSql4(db: SQLiteDatabase, a: String, b: String, c: String, d: String) {
        db.execSQL(a)
        db.execSQL(b)
        db.execSQL(c)
        db.execSQL(d)
    }

    /**
     * The color resource is resolved with view's context, not textView's. An unknown colorRes
     * throws Resources.NotFoundException.
     */
    @JvmStatic
    fun setTextColorFromRes(view: View, colorRes: Int, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    /**
     * Runs the same four-statement sequence on Room's SupportSQLiteDatabase.
     */
    @JvmStatic
    fun execSql4Supported(db: SupportSQLiteDatabase, a: String, b: String, c: String, d: String) {
        db.execSQL(a)
        db.execSQL(b)
        db.execSQL(c)
        db.execSQL(d)
    }

    /**
     * String?.plus joins prefix and value, so "count=" and 3 log "count=3", and a null prefix logs
     * "null3".
     */
    @JvmStatic
    fun logDebugConcat(prefix: String?, value: Int, tag: String) {
        Log.d(tag, prefix + value)
    }

    /**
     * Wraps the event name in a new SimpleAnalyticsReport and passes it to the repository.
     */
    @JvmStatic
    fun reportAnalytics(event: String, repository: AnalyticsRepository) {
        repository.reportAnalyticsEvent(SimpleAnalyticsReport(event))
    }

    @JvmStatic
    fun checkNullPairs3(a: String, aName: String, b: String, bName: String, c: String, cName: String) {
        // Non-null parameters are checked by the compiler on entry.
    }

    @JvmStatic
    fun checkNullPairs4(a: String, aName: String, b: String, bName: String, c: String, cName: String, d: String, dName: String) {
        // Non-null parameters are checked by the compiler on entry.
    }

    /**
     * The third addAlgorithm argument is prefix + value, with any null part written as "null".
     */
    @JvmStatic
    fun addAlgorithmConcat(prefix: String?, value: String?, provider: ConfigurableProvider, name: String, oid: ASN1ObjectIdentifier) {
        provider.addAlgorithm(name, oid, prefix + value)
    }

    /**
     * Returns nothing, so the caller reads the result from builder. b is written as a single
     * character.
     */
    @JvmStatic
    fun builderAppendCharThree(builder: StringBuilder, a: String?, b: Char, c: String?) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
    }

    @JvmStatic
    fun builderAppendThree(builder: StringBuilder, a: String?, b: String?, c: String?) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
    }

    @JvmStatic
    fun builderAppendFour(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    /**
     * Registers the builder's whole content, including earlier text, as the value for name, and
     * leaves that content in the builder. Unlike appendTwoAddAlgorithmNew, it returns no new
     * builder.
     */
    @JvmStatic
    fun builderAppendThreeAddAlgorithm(builder: StringBuilder, a: String?, b: String?, provider: ConfigurableProvider, name: String) {
        builder.append(a)
        builder.append(b)
        provider.addAlgorithm(name, builder.toString())
    }

    /**
     * Returns the result of field.get for the Int value.
     */
    @JvmStatic
    fun booleanFlagValue(field: Flags.BooleanFlagField, value: Int, label: String): Boolean {
        return field.get(value)
    }
}
