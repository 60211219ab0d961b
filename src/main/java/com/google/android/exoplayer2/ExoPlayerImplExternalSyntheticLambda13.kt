/*
 * Implements five unrelated callback interfaces and groups small static helpers in the companion
 * object. The listener event reports a processed seek, the bundle creator rebuilds a
 * Timeline.Period from a Bundle, and the parsing function turns a Tink proto key template into
 * AesCmacParameters. The interpolator and the predicate hand their argument to helpers on
 * Transition and CanvasPresenter.
 */
package com.google.android.exoplayer2

import android.os.Bundle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.util.ListenerSet
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.mac.AesCmacParameters
import com.google.crypto.tink.mac.AesCmacProtoSerialization
import com.google.crypto.tink.proto.AesCmacKeyFormat
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.stripe.android.uicore.elements.PhoneNumberFormatter
import com.jalmevel.android.ui.canvas.CanvasPresenter
import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Predicate

import java.security.GeneralSecurityException
import java.util.UUID

import kotlin.Pair
import kotlin.jvm.functions.Function3

// Stateless callbacks for several unrelated interfaces, plus shared static helpers.
class ExoPlayerImplExternalSyntheticLambda13 : Interpolator, ListenerSet.Event<Any>, Bundleable.Creator<Bundleable>,
    ParametersParser.ParametersParsingFunction<Serialization>, Predicate<Any> {

    override fun invoke(obj:Any)
    {
        (obj as Player.Listener).onSeekProcessed();
    }

    override fun getInterpolation(obj:Float):Float
    {
        return Transition.`$r8$lambda$Fe0xKkwgE1Zm2sr90qjBYb6gqK0`(obj)
    }

    override fun test(obj:Any):Boolean
    {
        return CanvasPresenter.`$r8$lambda$mF6vqrsR1PkJu4NfAixSF0m7tTo`(obj as ControlsEvent)
    }

    /**
     * Reads five keys, from Timeline.Period.keyForField(0) to (4). Each missing key falls back to
     * a default, so an empty Bundle gives 0, the fixed negative long, 0, false and no ad state.
     */
    override fun fromBundle(obj:Bundle):Bundleable
    {
        val bundle = obj;

        val i = bundle.getInt(Timeline.Period.keyForField(0), 0)
        val l = bundle.getLong(Timeline.Period.keyForField(1), -9223372036854775807L)
        val l2 = bundle.getLong(Timeline.Period.keyForField(2), 0L)
        val z = bundle.getBoolean(Timeline.Period.keyForField(3))
        val bundle2 = bundle.getBundle(Timeline.Period.keyForField(4))

        // Without a nested bundle the period gets AdPlaybackState.NONE instead of a parsed ad
        // state.
        val create = if(bundle2 != null) AdPlaybackState.CREATOR.fromBundle((bundle2)) else AdPlaybackState.NONE
        val period = Timeline.Period()
        // The first two arguments stay null because none of the five keys carries them.
        period.set(null, null, i, l, l2, create, z)
        return period
    }

    /**
     * Only a ProtoParametersSerialization is accepted; any other Serialization type fails the cast
     * with ClassCastException.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseParameters(obj:Serialization):Parameters
    {
        val protoParametersSerialization = obj as ProtoParametersSerialization
        val TYPE_URL: String = "type.googleapis.com/google.crypto.tink.AesCmacKey"
        val PARAMETERS_SERIALIZER : ParametersSerializer<AesCmacParameters, ProtoParametersSerialization> = AesCmacProtoSerialization.PARAMETERS_SERIALIZER
        // A different type URL skips parsing and ends in IllegalArgumentException, not
        // GeneralSecurityException.
        if (protoParametersSerialization.getKeyTemplate().getTypeUrl()
                .equals(TYPE_URL)
        ) {
            return try {
                // The template value bytes are parsed as AesCmacKeyFormat, and its params are
                // combined with the template's output prefix type.
                AesCmacProtoSerialization.parseParams(
                    AesCmacKeyFormat.parseFrom(
                        protoParametersSerialization.getKeyTemplate().getValue(),
                        ExtensionRegistryLite.getEmptyRegistry()
                    ).getParams(),
                    protoParametersSerialization.getKeyTemplate().getOutputPrefixType()
                )
            } catch (e: InvalidProtocolBufferException) {
                // Malformed bytes are rethrown as GeneralSecurityException, with the protobuf
                // error kept as the cause.
                throw java.security.GeneralSecurityException(
                    "Parsing AesCmacParameters failed: ",
                    e
                )
            }
        }
        throw IllegalArgumentException(
            "Wrong type URL in call to AesCmacParameters.parseParameters: " + protoParametersSerialization.getKeyTemplate()
                .getTypeUrl()
        )
    }

    companion object {
        /**
         * Each call returns a new random UUID in its 36-character hyphenated form.
         */
        @JvmStatic
        fun generateUuid(obj:String):String
        {
            return UUID.randomUUID().toString()
        }

        /**
         * Returns the builder rather than a String so callers can keep appending; for example, a,
         * b, c, d and e give a builder holding abcde.
         */
        @JvmStatic
        fun concatenateFive(part1: String, part2: String, part3: String, part4: String, part5: String):StringBuilder
        {
            return StringBuilder(part1).append(part2).append(part3).append(part4).append(part5)
        }

        /**
         * Draws lines from the builder's current point to (x1, y1) and then to (x2, y2), closes
         * the contour, and returns all nodes the builder holds, including earlier ones.
         */
        @JvmStatic
        fun buildClosedPath(pathBuilder:PathBuilder, x1:Float, y1:Float, x2:Float, y2:Float):List<PathNode>
        {
            pathBuilder.lineTo(x1, y1)
            pathBuilder.lineTo(x2, y2)
            pathBuilder.close()
            return pathBuilder.getNodes()
        }

        @JvmStatic
        fun createPhoneMetadataPair(first:String, second:String, third:String, key:String):Pair<String, PhoneNumberFormatter.Metadata>
        {
            return key to PhoneNumberFormatter.Metadata(
                first,
                second,
                third
            )
        }

        /**
         * Calls content with the updater, the composer and the boxed changed flags, then opens a
         * replaceable group that the caller has to end later.
         */
        @JvmStatic
        fun invokeComposable(changed:Int, content:Function3<Any,Any,Any,Any>, updater:SkippableUpdater<*>, composer:Composer, groupKey:Int)
        {
            content.invoke(updater, composer, Integer.valueOf(changed))
            composer.startReplaceableGroup(groupKey)
        }

        /**
         * Appends the characters from start up to but not including end, then suffix; bad bounds
         * throw before anything is appended.
         */
        @JvmStatic
        fun appendSubstring(text:String, start:Int, end:Int, builder:StringBuilder, suffix:String):Unit
        {
            builder.append(text.substring(start, end))
            builder.append(suffix)
        }
    }
}
