/*
 * One object serves several unrelated interfaces, and the constructor decides which of them work.
 * digest may hold a MessageDigest, an object array grown by the append helpers, a cached codec
 * array, a scratch byte buffer, a handler for execute, or an int array for run. version is reused
 * as an element count, a codec list kind or a running byte total. A method called on an object
 * built for another role fails at its cast.
 */
package com.benasher44.uuid

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.zxing.aztec.detector.Detector
import com.instabug.apm.a
import com.instabug.apm.handler.session.d
import com.instabug.library.apichecker.VoidRunnable
import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.utils.stability.execution.Executable
import com.nimbusds.jose.shaded.ow2asm.Attribute
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

// Every role of this class keeps its state in the shared [version] counter and [digest] object.
internal class JvmHasher : UuidHasher, MediaCodecUtil.MediaCodecListCompat, Executable, VoidRunnable {
    override var version: Int = 0
    var digest: Any? = null

    /**
     * Stores both arguments as given, so the caller picks the role.
     */
    constructor(value: Any?, count: Int) {
        digest = value
        version = count
    }

    /**
     * getInstance throws NoSuchAlgorithmException for an algorithm the runtime lacks.
     */
    @Throws(NoSuchAlgorithmException::class)
    constructor (algorithmName: String, version: Int) {
            this.version = version
            this.digest = MessageDigest.getInstance(algorithmName)
        }

    constructor(version: Int, point: Detector.Point) {
        this.version = version
        digest = arrayOf(point)
    }

    /**
     * Leaves digest null; add and the codec methods fill it on first use.
     */
    constructor()

    /**
     * version is the element count, and digest must be null or an object array.
     */
    fun add(item: Any?) {
        var count = this.version
        var items = this.digest as Array<Any?>?
        if (items == null) {
            items = arrayOfNulls<Any>(16)
            this.digest = items
        } else if (count == items.size) {
            // Grows by a quarter: a full 16-slot array becomes 20, then 25.
            val grown = arrayOfNulls<Any>((count shr 2) + count)
            System.arraycopy(items, 0, grown, 0, count)
            this.digest = grown
            items = grown
        }
        items[count] = item
        count++
        this.version = count
    }

    /**
     * Appends each attribute along the nextAttribute chain whose type isn't already among the
     * first version entries, so the earliest attribute of a type wins. digest must already hold an
     * array.
     */
    fun addAttributes(attributeList: Attribute?) {
        var attribute = attributeList
        while (attribute != null) {
            val current: Attribute = attribute
            var i = 0
            while (true) {
                val count = this.version
                if (i < count) {
                    // Skip attributes whose type is already present
                    if ((this.digest as Array<Attribute>)[i].type != current.type) {
                        i++
                        continue
                    }
                } else {
                    val attributes = this.digest as Array<Attribute?>
                    if (count >= attributes.size) {
                        val grown = arrayOfNulls<Attribute>(attributes.size + 6)
                        System.arraycopy(attributes, 0, grown, 0, count)
                        this.digest = grown
                    }
                    (this.digest as Array<Attribute?>)[this.version++] = current
                }
                attribute = current.nextAttribute
                break
            }
        }
    }

    override fun update(input: ByteArray) {
    (digest as MessageDigest).update(input)
  }

    /**
     * MessageDigest.digest also resets, so later updates start a new hash.
     */
    override fun digest(): ByteArray = (digest as MessageDigest).digest()

    /**
     * Requires digest to hold the handler type cast below; whether or not a session exists, the
     * last step passes the current V3 session flag to handler.a.b.
     */
    override fun execute() {
        val handler = digest as d
        handler.f = null
        val session = handler.c()
        val logger = handler.e
        if (session != null) {
            val startNanoTime = session.startNanoTime
            // Elapsed nanoseconds truncate to microseconds: a start 2,500,900 ns ago gives 2500.
            // The record built next pairs the session's fields with this object's version.
            val durationMicros = TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanoTime)
            val endedSession = com.instabug.apm.cache.model.d(
                session.id,
                session.d(),
                session.os,
                session.appVersion,
                session.uuid,
                durationMicros,
                session.startTimestampMicros,
                session.startNanoTime,
                session.version,
                version,
                -1
            )
            d.a(handler, null)
            val task = a.f(7, this, endedSession)
            // The task is handed to handler.h.execute rather than run here.
            handler.h.execute(task)
            logger.d("Ending session #" + endedSession.id)
        } else {
            logger.g("Attempted to end session without calling start")
        }
        val v3SessionEnabled = InstabugCore.isV3SessionEnabled()
        handler.a.b(v3SessionEnabled)
    }

    /**
     * Codecs are fetched once, with version as the MediaCodecList kind, and cached in digest;
     * getCodecInfoAt shares the same cache.
     */
    override fun getCodecCount(): Int {
        if ((digest as Array<MediaCodecInfo>?) == null) {
            digest = MediaCodecList(version).codecInfos
        }
        return (digest as Array<MediaCodecInfo>).size
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        if ((digest as Array<MediaCodecInfo>?) == null) {
            digest = MediaCodecList(version).codecInfos
        }
        return (digest as Array<MediaCodecInfo>)[index]
    }

    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun isFeatureSupported(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    // Reads a variable-length unsigned integer and adds its length to [version].
    @Throws(IOException::class)
    fun readUint(input: ExtractorInput): Long {
        // data must have room for the longest value the marker allows, eight bytes.
        val scratch = digest as ParsableByteArray
        val data = scratch.data
        var i = 0
        // Bytes are only peeked, so the input position stays put; version accumulates the bytes
        // read.
        input.peekFully(data, 0, 1)
        val firstByte = scratch.data[0].toInt() and 0xff
        // A zero first byte has no marker bit, and version is left unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        // Leading zero bits count the extra bytes, and the marker bit is then cleared. Example:
        // 0x41 0x02 gives mask 0x40, one extra byte, value 0x01, then (1 shl 8) + 2 = 258, and
        // version grows by 2.
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        var value = firstByte and mask.inv()
        input.peekFully(scratch.data, 1, extraBytes)
        while (i < extraBytes) {
            val bytes = scratch.data
            i++
            value = (bytes[i].toInt() and 0xff) + (value shl 8)
        }
        version = extraBytes + 1 + version
        return value.toLong()
    }

    /**
     * Needs digest to be an IntArray.
     */
    override fun run() {
        com.instabug.bug.a_2.b(version, digest as IntArray)
    }

    override fun secureDecodersExplicit(): Boolean = true
}
