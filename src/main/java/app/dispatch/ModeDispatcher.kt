/*
 * Routes many unrelated library callbacks through one class whose integer mode, fixed at
 * construction, picks the behaviour of every override. Each method is a `when` on `mode`, and its
 * `else` branch catches every mode not listed, so an unlisted mode quietly gets the default
 * behaviour rather than failing. The class holds no state besides `mode`. The one shared state it
 * touches is the lazily created `VersionRegistry` singleton. Most work is delegated straight to
 * the library classes, so callers need to build the dispatcher with the mode that matches the
 * interface they hand it to.
 */
package app.dispatch

import consumers.ValueConsumer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup

import platform.DeviceInfo
import platform.ValueHandler

import bridge.NativeBridge

import registrars.RegistrarProcessor

import invokers.ValueInvoker

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.explorestack.protobuf.d8_2
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.inmobi.media.ub_2
import com.cydarex.util.debug.TMDMahjongDebug
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.FileUtility
import com.yandex.div.core.DivPreloader
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.histogram.util.Cancelable
import com.yandex.div.internal.AssertionErrorHandler
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.JsonTopologicalSorting
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ParsingValidatorsKt
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.div.json.TemplateParsingEnvironment
import com.yandex.div.storage.database.DatabaseOpenHelperProvider

import codecs.CodecScorer
import codecs.Format

import sessions.SessionEvent

import io.appmetrica.analytics.impl.to_2
import io.appmetrica.analytics.impl.uo_2
import io.appmetrica.analytics.impl.wo_2
import io.bidmachine.AdCridThreadHandler
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdRequest
import io.bidmachine.Executable
import io.bidmachine.SessionManager

import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset

import container.DependencyContainer

import tracks.FormatGroup
import tracks.FormatGroupArray
import tracks.PendingRelease

import media.BundleState
import media.BundleStateCreator
import media.MediaFormat
import mediabase.TimestampOffsetTracker
import app.player.PlayerUtils

import com.google.common.collect.ImmutableList

import org.json.JSONObject

import transforms.PayloadTransformer

import messages.ProtoMessage

import extensions.ExtensionConstructorSupplier
import extractors.MediaExtractor

import versions.VersionEntry
import versions.VersionHandler
import versions.VersionPublisher
import versions.VersionRegistry

import core.InstanceFactory
import core.InstanceSupplier
import core.QualifiedType

import configupdates.ConfigUpdate
import configupdates.UpdateListener

import hooks.Hook
import hooks.HookOptions

import results.ResultCallback

import functions.Supplier

import jsonencoding.JsonEncoders

import executors.InlineExecutor

import ads.AdGroup

import captions.CaptionBuilder

import selection.GroupOverride
import selection.IndexOverride

import video.ColorSpec
import video.VideoSizeSpec

import permission.PermissionRequest

import share.ShareAction
import share.ShareHost
import share.ShareParams

import sharetypes.TypeCodes

import reviews.ReviewEvent

import remoteconfig.ActivatedConfig
import remoteconfig.FetchedConfig

/** Implements many callback interfaces at once; [mode] selects the behaviour of each call. */
class ModeDispatcher(@JvmField val mode: Int) : AssertionErrorHandler, ValueValidator<Any?>, ListValidator<Any?>, DatabaseOpenHelperProvider, RegistrarProcessor, wo_2, ValueInvoker, Executable, ValueConsumer, SuccessContinuation<Any?, Any?>, PurchasesUpdatedListener, ResultCallback, INativeTokenGeneratorListener, IInvocationCallbackInvoker, FileUtility.ObjectInputStreamProvider, DivPreloader.Callback, HeightCalculatorFactory, TemplateParsingEnvironment.TemplateFactory, Cancelable, HistogramFilter, BundleStateCreator, ValueHandler, PayloadTransformer, ExtensionConstructorSupplier, Supplier, CodecScorer, VersionHandler, InstanceFactory, UpdateListener, InstanceSupplier, OnCompleteListener<Any?> {

    constructor(marker: Int, mode: Int, options: HookOptions?, flag: Boolean) : this(mode)

    constructor(marker: Int, options: HookOptions?, flag: Boolean) : this(2)

    override fun a(startupResponse: JSONObject, diskResponse: JSONObject): JSONObject {
        return when (mode) {
            0 -> to_2.a(startupResponse, diskResponse)
            else -> uo_2.a(startupResponse, diskResponse)
        }
    }

    /**
     * Checks one parsed value against the rule for this mode, casting the input to the type that
     * rule expects. A value of the wrong runtime type throws ClassCastException instead of
     * returning false. The many Long branches, including `else`, accept zero and up, so 0 passes
     * and -1 fails. Mode 17 accepts only doubles above zero, so 0.0 fails. Mode 27 accepts the
     * closed range 0.0 to 1.0, so 0.5 and 1.0 pass and 1.2 fails.
     */
    override fun isValid(o: Any?): Boolean {
        return when (mode) {
            1 -> JsonFieldParser.a(o as String)
            2 -> JsonParsers.d(o)
            3 -> JsonParsers.c(o as String)
            5 -> JsonTopologicalSorting.a(o as String)
            7, 8, 9, 10 -> o as Long >= 0L
            11, 12 -> o as Long >= 0L
            // The pattern needs at least one character and forbids a slash at either end, so "a/b"
            // passes while "/a", "a/" and "" fail.
            13 -> ParsingValidatorsKt.doesMatch((o as String), "^(?!/)(.+)(?<!/)$")
            14, 15 -> o as Long >= 0L
            17 -> o as Double > 0.0
            18 -> o as Long >= 0L
            19 -> o as Long >= 0L
            20, 21 -> o as Long >= 0L
            23 -> o as Long >= 0L
            25, 26 -> o as Long >= 0L
            // After the cast on the left of `&&`, `o` is smart-cast to Double, so the right-hand
            // comparison needs no second cast.
            27 -> o as Double >= 0.0 && o <= 1.0
            28 -> o as Long >= 0L
            else -> o as Long >= 0L;
        }
    }

    /**
     * Returns the registrar's component list as is, whatever the mode.
     */
    override fun process(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    /**
     * Mode 4 hands the list to the JSON parser's check. Every other mode only requires a non-empty
     * list, so an empty list fails and a one-element list passes.
     */
    override fun isValid(list: List<Any?>): Boolean {
        return when (mode) {
            4 -> JsonParsers.a(list)
            else -> list.size >= 1;
        }
    }

    /**
     * Releases the target held by a PendingRelease. Any other input type throws ClassCastException
     * before anything is released.
     */
    override fun accept(value: Any?) {
        (value as PendingRelease).target.release()
    }

    /**
     * Turns an event into bytes. Mode 11 JSON-encodes a SessionEvent and takes its UTF-8 bytes.
     * Every other mode treats the value as a ProtoMessage and uses its own binary serialisation.
     */
    override fun apply(value: Any?): Any? {
        return when (mode) {
            11 -> {
                val event = value as SessionEvent
                JsonEncoders.ENCODER.encode(event).toByteArray(Charset.forName("UTF-8"))
            }
            else -> (value as ProtoMessage).toByteArray()
        }
    }

    /**
     * Builds the component instance for this mode from the dependency container. Modes 1 to 3
     * return executors held by ExecutorsRegistrar fields, and mode 4 returns the shared inline
     * executor. Mode 10 assembles a VersionPublisher. Most other modes delegate to a registrar
     * factory method.
     */
    override fun create(container: DependencyContainer): Any? {
        return when (mode) {
            0 -> AbtRegistrar.a(container)
            1 -> ExecutorsRegistrar.a.get()
            2 -> ExecutorsRegistrar.c.get()
            3 -> ExecutorsRegistrar.b.get()
            4 -> InlineExecutor.INSTANCE
            5 -> TransportRegistrar.b(container)
            6 -> TransportRegistrar.c(container)
            7 -> TransportRegistrar.a(container)
            8 -> FirebaseInstallationsRegistrar.a(container)
            9 -> FirebasePerfRegistrar.a(container)
            10 -> {
                // Collects every registered VersionEntry from the container before the shared
                // registry is looked up.
                val versions = container.getAll(QualifiedType.of(VersionEntry::class.java))
                // The first, lock-free read skips the synchronized block whenever another call has
                // already created the registry.
                var registry = VersionRegistry.instance
                if (registry == null) {
                    // Lazily creates the shared registry, checked again under the lock.
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                // Every publisher built here receives the same process-wide registry, whichever
                // thread created it first.
                VersionPublisher(versions, registry)
            }
            11 -> FirebaseSessionsRegistrar.d(container)
            12 -> FirebaseSessionsRegistrar.a(container)
            13 -> FirebaseSessionsRegistrar.e(container)
            14 -> FirebaseSessionsRegistrar.b(container)
            15 -> FirebaseSessionsRegistrar.c(container)
            else -> FirebaseSessionsRegistrar.f(container)
        }
    }

    /**
     * Ranks an audio decoder by its name. Mode 8 scores 1 for names starting "OMX.google" or
     * "c2.android". It scores -1 for the MTK raw decoder on SDK levels below O, and 0 otherwise.
     * For example "OMX.MTK.AUDIO.DECODER.RAW" on SDK 25 gives -1, and the same name on SDK 26
     * gives 0. Other modes score 1 only for "OMX.google" names.
     */
    override fun score(format: Any?): Int {
        return when (mode) {
            8 -> {
                val decoderName: String = (format as Format).decoderName
                if (!decoderName.startsWith("OMX.google") && !decoderName.startsWith("c2.android")) {
                    if (DeviceInfo.SDK_INT < Build.VERSION_CODES.O && decoderName == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
                } else {
                    1
                }
            }
            else -> if ((format as Format).decoderName.startsWith("OMX.google")) 1 else 0
        }
    }

    override fun onUpdate(remoteConfigUpdate: ConfigUpdate) {}

    /**
     * Picks how the tab pager sizes itself. Mode 24 builds a DynamicCardHeightCalculator and every
     * other mode builds a MaxCardHeightCalculator. Both receive the same view, height-measuring
     * function and tab-count function.
     */
    override fun e(
        divView: ViewGroup,
        measureTabHeight: HeightCalculatorFactory.MeasureTabHeightFn,
        getTabCount: HeightCalculatorFactory.GetTabCountFn,
    ): ViewPagerFixedSizeLayout.HeightCalculator {
        return when (mode) {
            24 -> DynamicCardHeightCalculator(
                    divView,
                    measureTabHeight,
                    getTabCount
                )
            else -> MaxCardHeightCalculator(
                    divView,
                    measureTabHeight,
                    getTabCount
                )
        }
    }

    /**
     * Forwards one ad lifecycle event to the target. Modes 6 to 14 each call a different
     * AdProcessCallback method. Modes 15 to 17 destroy an AdCridThreadHandler. Any other mode
     * treats the target as a Context and hands it to the shared SessionManager. A target of the
     * wrong type throws ClassCastException.
     */
    override fun execute(target: Any?) {
        when (mode) {
            6 -> (target as AdProcessCallback).processShown()
            7 -> (target as AdProcessCallback).processFinished()
            8 -> (target as AdProcessCallback).processClosed()
            9 -> (target as AdProcessCallback).processDestroy()
            10 -> (target as AdProcessCallback).processExpired()
            11 -> (target as AdProcessCallback).processLoadSuccess()
            12 -> (target as AdProcessCallback).processFillAd()
            13 -> (target as AdProcessCallback).processClicked()
            14 -> (target as AdProcessCallback).processVisibilityTrackerImpression()
            15 -> (target as AdCridThreadHandler).destroy()
            16 -> (target as AdCridThreadHandler).destroy()
            17 -> (target as AdCridThreadHandler).destroy()
            else -> SessionManager.onContextReceived(SessionManager.get(), target as Context)
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Finds an extractor constructor by reflection so the extension classes are loaded only when
     * present. Mode 5 returns the FLAC extractor's Int constructor, but only when the static
     * `FlacLibrary.isAvailable()` returns true; otherwise it returns null. Other modes return the
     * MIDI extractor's no-argument constructor. If a class is absent, ClassNotFoundException
     * propagates to the caller.
     */
    override fun getConstructor(): Constructor<*>? {
        return when (mode) {
            5 -> {
                // Passing null to `invoke` is how reflection calls a static method. Comparing with
                // `== true` treats any non-Boolean result as unavailable.
                if (Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null as Any?) == true
                ) {
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(MediaExtractor::class.java).getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }
            else -> {
                Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                    .asSubclass(MediaExtractor::class.java).getConstructor()
            }
        }
    }

    override fun finish(success: Boolean) {
        DivPreloader.a(success)
    }

    /**
     * Rebuilds a media object from a Bundle whose keys are field indices written in base 36. For
     * example index 0 gives the key "0" and index 10 gives "a". Each mode reads its own set of
     * keys, and most missing keys fall back to a default. `FormatGroup.CREATOR` is read once up
     * front because modes 13 and 20 both decode nested groups with it.
     */
    override fun fromBundle(bundle: Bundle): BundleState {
        val formatGroupCreator = FormatGroup.CREATOR
        when (mode) {
            12 -> {
                // A missing format list gives an empty group, not an error. The group's label
                // defaults to "" when key 1 is absent.
                val formatBundles = bundle.getParcelableArrayList<Bundle>(
                    Integer.toString(
                        0,
                        36
                    )
                )
                val formats = if (formatBundles == null) {
                    ImmutableList.of<MediaFormat>()
                } else {
                    NativeBridge.fromBundleList(MediaFormat.CREATOR, formatBundles)
                }
                return FormatGroup(
                    bundle.getString(Integer.toString(1, 36), ""),
                    (formats as Collection<MediaFormat>).toTypedArray()
                )
            }
            13 -> {
                // No key 0 yields an empty FormatGroupArray. Otherwise each nested bundle is
                // decoded into a FormatGroup through the shared creator.
                val groupBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                return if (groupBundles == null)
                    FormatGroupArray()
                else
                    FormatGroupArray((NativeBridge.fromBundleList(formatGroupCreator, groupBundles) as Collection<FormatGroup>).toTypedArray())
            }
            14 -> {
                val groupBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(1, 36))
                // Decodes the ad groups in bundle order, so index i of the result matches index i
                // of the stored list. An absent list gives a zero-length array.
                val adGroups: Array<AdGroup?> = if (groupBundles == null) {
                    arrayOfNulls(0)
                } else {
                    val loadedGroups: Array<AdGroup?> = arrayOfNulls(groupBundles.size)
                    var i = 0
                    while (i < groupBundles.size) {
                        loadedGroups[i] =
                            AdGroup.CREATOR.fromBundle(groupBundles[i] as Bundle) as AdGroup
                        i++
                    }
                    loadedGroups
                }
                // The resume offset defaults to 0 and the duration to TIME_UNSET. The
                // removed-group count defaults to 0 because `getInt` without a default returns 0.
                val contentResumeOffset = bundle.getLong(Integer.toString(2, 36), 0L)
                val contentDuration = bundle.getLong(
                    Integer.toString(3, 36),
                    TimestampOffsetTracker.TIME_UNSET
                )
                val removedGroupCount = bundle.getInt(Integer.toString(4, 36))
                return AdPlaybackState(
                    null,
                    adGroups,
                    contentResumeOffset,
                    contentDuration,
                    removedGroupCount
                )
            }
            15 -> {
                // Both counts default to -1 when their key is missing. The original count is read
                // from key 7, which is written after the array keys 2 to 6.
                val timeUs = bundle.getLong(Integer.toString(0, 36))
                val count = bundle.getInt(
                    Integer.toString(1, 36),
                    -1
                )
                val originalCount = bundle.getInt(
                    Integer.toString(7, 36),
                    -1
                )
                val uriList =
                    bundle.getParcelableArrayList<Uri>(Integer.toString(2, 36))
                val states = bundle.getIntArray(Integer.toString(3, 36))
                val durations = bundle.getLongArray(Integer.toString(4, 36))
                val resumeOffset = bundle.getLong(Integer.toString(5, 36))
                val serverSideInserted = bundle.getBoolean(Integer.toString(6, 36))
                // Missing arrays become empty arrays, so AdGroup never receives null for the
                // states, URIs or durations.
                return AdGroup(
                    timeUs,
                    count,
                    originalCount,
                    states ?: IntArray(0),
                    uriList?.toTypedArray() ?: arrayOf(),
                    durations ?: LongArray(0),
                    resumeOffset,
                    serverSideInserted
                )
            }
            16 -> {
                // Copies each caption field into the builder only when its key is present, so
                // absent fields keep the builder's defaults.
                val builder = CaptionBuilder()
                val charSequence = bundle.getCharSequence(
                    Integer.toString(
                        0,
                        36
                    )
                )
                if (charSequence != null) {
                    builder.text = charSequence
                }
                val alignment = bundle.getSerializable(Integer.toString(1, 36)) as Layout.Alignment?
                if (alignment != null) {
                    builder.textAlignment = alignment
                }
                val alignment2 = bundle.getSerializable(Integer.toString(2, 36)) as Layout.Alignment?
                if (alignment2 != null) {
                    builder.multiRowAlignment = alignment2
                }
                val bitmap = bundle.getParcelable<Bitmap>(Integer.toString(3, 36))
                if (bitmap != null) {
                    builder.bitmap = bitmap
                }
                // Line position and line type are applied together only when both keys 4 and 5
                // exist. A bundle with just one of them leaves both at their defaults.
                if (bundle.containsKey(Integer.toString(4, 36)) && bundle.containsKey(
                        Integer.toString(
                            5,
                            36
                        )
                    )
                ) {
                    builder.line = bundle.getFloat(Integer.toString(4, 36))
                    builder.lineType = bundle.getInt(Integer.toString(5, 36))
                }
                if (bundle.containsKey(Integer.toString(6, 36))) {
                    builder.lineAnchor = bundle.getInt(Integer.toString(6, 36))
                }
                if (bundle.containsKey(Integer.toString(7, 36))) {
                    builder.position = bundle.getFloat(Integer.toString(7, 36))
                }
                if (bundle.containsKey(Integer.toString(8, 36))) {
                    builder.positionAnchor = bundle.getInt(Integer.toString(8, 36))
                }
                // Text size needs both key 10 (the size) and key 9 (its type). Otherwise neither
                // is set.
                if (bundle.containsKey(Integer.toString(10, 36)) && bundle.containsKey(Integer.toString(9, 36))) {
                    val textSize = bundle.getFloat(Integer.toString(10, 36))
                    val textSizeType = bundle.getInt(Integer.toString(9, 36))
                    builder.textSize = textSize
                    builder.textSizeType = textSizeType
                }
                if (bundle.containsKey(Integer.toString(11, 36))) {
                    builder.size = bundle.getFloat(Integer.toString(11, 36))
                }
                if (bundle.containsKey(Integer.toString(12, 36))) {
                    builder.bitmapHeight = bundle.getFloat(Integer.toString(12, 36))
                }
                // Key 13 stores the colour and marks it set, but the next check clears the mark
                // unless key 14 holds true. For example, a bundle with key 13 and no key 14 keeps
                // the colour value while reporting it as not set.
                if (bundle.containsKey(Integer.toString(13, 36))) {
                    builder.windowColor = bundle.getInt(Integer.toString(13, 36))
                    builder.windowColorSet = true
                }
                if (!bundle.getBoolean(Integer.toString(14, 36), false)) {
                    builder.windowColorSet = false
                }
                if (bundle.containsKey(Integer.toString(15, 36))) {
                    builder.verticalType = bundle.getInt(Integer.toString(15, 36))
                }
                if (bundle.containsKey(Integer.toString(16, 36))) {
                    builder.shearDegrees = bundle.getFloat(Integer.toString(16, 36))
                }
                return builder.build();
            }
            19 -> {
                // Both indices default to -1 when missing. The condition passed to `d8_2.g` is
                // false if either one is missing or negative.
                val firstIndex = bundle.getInt(
                    Integer.toString(
                        0,
                        36
                    ), -1
                )
                val indices = bundle.getIntArray(Integer.toString(1, 36))
                val secondIndex = bundle.getInt(
                    Integer.toString(
                        2,
                        36
                    ), -1
                )
                d8_2.g(!(firstIndex < 0 || secondIndex < 0))
                // `indices!!` throws NullPointerException when key 1 is absent.
                return IndexOverride(firstIndex, secondIndex, indices!!);
            }
            20 -> {
                val groupBundle = bundle.getBundle(
                    Integer.toString(
                        0,
                        36
                    )
                )
                // The nested group bundle is required. A missing key 0 or key 1 throws
                // NullPointerException at `!!`.
                val group = formatGroupCreator.fromBundle(groupBundle!!) as FormatGroup
                val indices = bundle.getIntArray(Integer.toString(1, 36))
                // Guava's `Ints.asList` wraps the int array as a fixed-size List<Int> backed by
                // that array, without copying it element by element.
                return GroupOverride(group, com.google.common.primitives.Ints.asList(*indices!!))
            }
            22 -> {
                // The three ints default to -1 when absent, and the payload stays null when key 3
                // is missing.
                val first = bundle.getInt(
                    Integer.toString(
                        0,
                        36
                    ), -1
                )
                val second = bundle.getInt(
                    Integer.toString(
                        1,
                        36
                    ), -1
                )
                val third = bundle.getInt(
                    Integer.toString(
                        2,
                        36
                    ), -1
                )
                val payload = bundle.getByteArray(Integer.toString(3, 36))
                return ColorSpec(
                    first, second,
                    third, payload
                )
            }
            else -> {
                // Width, height and rotation default to 0 and the ratio defaults to 1.0. So an
                // empty bundle yields a 0x0 spec with no rotation and a 1.0 ratio.
                val width = bundle.getInt(
                    Integer.toString(0, 36),
                    0
                )
                val height = bundle.getInt(
                    Integer.toString(1, 36),
                    0
                )
                val rotation = bundle.getInt(
                    Integer.toString(
                        2,
                        36
                    ),
                    0
                )
                val ratio = bundle.getFloat(
                    Integer.toString(3, 36),
                    1.0f
                )
                return VideoSizeSpec(width, height, rotation, ratio)
            }
        }
    }

    /**
     * Mode 28 filters the histogram name through `HistogramFilter.Companion.b`. Every other mode
     * uses `HistogramFilter.Companion.a`.
     */
    override fun g(histogramName: String): Boolean {
        return when (mode) {
            28 -> HistogramFilter.Companion.b(histogramName)
            else -> HistogramFilter.Companion.a(histogramName);
        }
    }

    /**
     * Supplies a value for this mode. Modes 2 to 4 return results of AdRequest factory calls.
     * Modes 5 and 19 to 28 return fixed message strings, and any other mode returns the last
     * colour-source message.
     */
    override fun get(): Any? {
        return when (mode) {
            2 -> AdRequest.a()
            3 -> AdRequest.d()
            4 -> AdRequest.e()
            5 -> "Request start"
            19 -> "BrokenCreativeDetector algorithms is empty"
            20 -> "Not all BrokenCreativeDetector algorithms were applied, check if the algorithms are specified correctly"
            21 -> "ResourceSource don't found. Set one of: html, xml"
            22 -> "ResourceSource don't found. Set one of: base64, url, payload"
            23 -> "BackgroundSource don't found. Can't create Color"
            24 -> "BackgroundSource don't found. Can't create Image"
            25 -> "BackgroundSource don't found. Set one of: color, gradient"
            26 -> "PlaceholderSource don't found. Set one of: name, color, gradient"
            27 -> "ColorSource don't found. Can't parse color"
            28 -> "ColorSource don't found. Can't create Gradient"
            else -> "ColorSource don't found. Set one of: color, gradient";
        }
    }

    override fun invoke(hook: Any?) {
        when (mode) {
            0 -> hook as Hook
            1 -> hook as Hook
            else -> hook as Hook
        }
    }

    /**
     * Hands the invocation to the shared instances' handler regardless of mode.
     */
    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    /**
     * Receives the result of an activity launched for a result. Mode 18 treats it as a map of
     * permission results, and every other mode treats it as an image URI to share.
     */
    override fun onActivityResult(result: Any?) {
        when (mode) {
            18 -> {
                val map = result as Map<Any?, Any?>
                val queue = com.alibaba.fastjson2.ServiceLocator.permissionQueue()
                // Delivers the result to the oldest pending request and then removes it, so
                // requests are answered first in, first out. If no request is pending, the result
                // is dropped.
                if ((queue.requests as List<*>).isNotEmpty()) {
                    val request = (queue.requests as List<*>)[0] as PermissionRequest
                    request.callback?.onMessage(map)
                    (queue.requests as MutableList<*>).remove(request)
                }
            }
            else -> {
                val uri = result as Uri?
                if (com.alibaba.fastjson2.ServiceLocator.shareManager().picker != null) {
                    val controller = com.alibaba.fastjson2.ServiceLocator.shareManager().picker
                    com.alibaba.fastjson2.ServiceLocator.activityHost().outsidePageOpen = false
                    if (uri != null) {
                        // Builds share parameters for the picked image with type code 7 and a
                        // fixed title, then wraps them in a ShareAction that supplies the context,
                        // type and URI used below.
                        val shareParams = ShareParams((controller.host as ShareHost).getActivity())
                        shareParams.type = 7
                        shareParams.uri = uri
                        shareParams.title = "Share Image"
                        val action = ShareAction(shareParams)
                        val context = action.context
                        if (context == null) {
                            TMDMahjongDebug.LogE("activity is null.")
                        } else {
                            val type = action.type
                            // An empty MIME type for the type code stops the share with a logged
                            // error.
                            if (TextUtils.isEmpty(PlayerUtils.mimeType(type))) {
                                TMDMahjongDebug.LogE("Share content type is empty.")
                            } else {
                                val isText = TypeCodes.matches(6, type)
                                var intent: Intent? = null
                                val fileUri = action.uri
                                if (isText) {
                                    if (TextUtils.isEmpty(null)) {
                                        TMDMahjongDebug.LogE("Share text context is empty.")
                                        return
                                    }
                                } else if (fileUri == null) {
                                    TMDMahjongDebug.LogE("Share file path is null.")
                                    return
                                }
                                val sendIntent = Intent()
                                sendIntent.setAction("android.intent.action.SEND")
                                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                sendIntent.addCategory("android.intent.category.DEFAULT")
                                if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
                                    sendIntent.setComponent(ComponentName((null as String?)!!, (null as String?)!!))
                                }
                                // Chooses the intent by the type's ordinal. Ordinal 5 shares plain
                                // text. Ordinals 6 to 9 share the file URI as a stream and grant
                                // the receiver read access to it. Any other ordinal leaves
                                // `intent` null and logs that the type is unsupported.
                                when (TypeCodes.ordinalOf(type)) {
                                    5 -> {
                                        sendIntent.putExtra("android.intent.extra.TEXT", null as String?)
                                        sendIntent.setType("text/plain")
                                        intent = sendIntent
                                    }
                                    6, 7, 8, 9 -> {
                                        sendIntent.setAction("android.intent.action.SEND")
                                        sendIntent.addCategory("android.intent.category.DEFAULT")
                                        sendIntent.setType(PlayerUtils.mimeType(type))
                                        sendIntent.putExtra("android.intent.extra.STREAM", fileUri)
                                        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        TMDMahjongDebug.LogD("Share uri: " + fileUri.toString())
                                        intent = sendIntent
                                    }
                                    else -> TMDMahjongDebug.LogE(PlayerUtils.mediaTypeName(type) + " is not support share type.")
                                }
                                // A null intent means no supported type matched, so the share is
                                // cancelled with a log line.
                                if (intent == null) {
                                    TMDMahjongDebug.LogE("shareBySystem cancel.")
                                } else {
                                    // A missing title is replaced with "" before it is given to
                                    // the chooser.
                                    if (action.title == null) {
                                        action.title = ""
                                    }
                                    val chooser = Intent.createChooser(intent, action.title)
                                    // The chooser is started only if some activity can handle it.
                                    // Any exception from starting it is logged with its stack
                                    // trace and is not rethrown.
                                    if (chooser.resolveActivity(context.packageManager) != null) {
                                        try {
                                            context.startActivity(chooser)
                                        } catch (error: Exception) {
                                            TMDMahjongDebug.LogE(
                                                "shareBySystem erroe " + Log.getStackTraceString(error)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 0 logs whether the auth-token task finished successfully with a non-null result. Every
     * other mode reports a completed review event and logs success, whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            0 -> {
                if (task.isSuccessful && task.result != null) {
                    TMDMahjongDebug.LogD(
                            "demo_firebase",
                        "FirebaseRemoteConfig Installation auth token received"
                    )
                } else {
                    TMDMahjongDebug.LogD(
                            "demo_firebase",
                        "FirebaseRemoteConfig Unable to get Installation auth token"
                    )
                }
            }
            else -> {
                io.bidmachine.PlayCoreEvents.report(ReviewEvent.COMPLETED)
                TMDMahjongDebug.LogD("demo_google_play_core", "ReviewManager Successful")
            }
        }
    }

    /**
     * Mode 16 passes the billing result and the purchase list, which may be null, to `ub_2.b`.
     * Every other mode passes them to `ub_2.a`.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        when (mode) {
            16 -> ub_2.b(billingResult, purchases)
            else -> ub_2.a(billingResult, purchases)
        }
    }

    /**
     * Stores the generated token, which may be null, in the in-memory token storage.
     */
    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    @Throws(IOException::class)
    override fun provideObjectInputStream(inputStream: InputStream): ObjectInputStream {
        return FileUtility.a(inputStream)
    }

    override fun release() {}

    /**
     * Both modes only check the input's type and then return an already completed task with a null
     * result. The nullable casts let a null result through, while an object of another type throws
     * ClassCastException.
     */
    override fun then(result: Any?): Task<Any?> {
        return when (mode) {
            13 -> {
                result as FetchedConfig?
                Tasks.forResult(null)
            }
            else -> {
                result as ActivatedConfig?
                Tasks.forResult(null)
            }
        }
    }
}
