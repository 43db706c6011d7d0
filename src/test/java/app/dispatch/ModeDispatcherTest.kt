/*
 * Exercises ModeDispatcher, whose constructor takes an integer mode and whose interface methods
 * each choose their behaviour by that mode. Each test builds throwaway dispatchers with chosen
 * modes and checks one family of methods: ad callbacks, text lookups, validators, layout
 * calculators, JSON merging, dependency factories, continuations, billing and token handling,
 * decoder scoring, Bundle restoration, image sharing and release. Many results are observed
 * through static or singleton state of collaborators such as SessionManager, DivPreloader, ub_2,
 * InMemoryTokenStorage, SharedInstances, ServiceLocator and ShadowLog, not through return values.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import app.bridge.AdEventRelay
import com.alibaba.fastjson2.ServiceLocator
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.inmobi.media.ub_2
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.yandex.div.core.DivPreloader
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import captions.Caption
import codecs.Format
import com.alibaba.fastjson2.JSON
import com.google.android.gms.tasks.Tasks
import container.DependencyContainer
import executors.InlineExecutor
import io.bidmachine.AdProcessCallback
import io.bidmachine.SessionManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Proxy
import java.util.concurrent.ScheduledExecutorService
import media.MediaFormat
import messages.ProtoMessage
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import selection.GroupOverride
import share.ShareParams
import selection.IndexOverride
import sessions.SessionEvent
import tracks.FormatGroup
import tracks.FormatGroupArray
import tracks.PendingRelease
import versions.VersionEntry
import versions.VersionPublisher
import video.ColorSpec
import video.VideoSizeSpec

@RunWith(RobolectricTestRunner::class)
class ModeDispatcherTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds a Bundle from key/value pairs and picks the typed put from each value's runtime type.
     * Lists are stored as parcelable array lists, so every element must be Parcelable. A value of
     * any other type, null included, matches no branch and is skipped.
     */
    private fun bundle(vararg pairs: Pair<String, Any?>) = Bundle().apply {
        for ((key, value) in pairs) when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is IntArray -> putIntArray(key, value)
            is Bundle -> putBundle(key, value)
            is List<*> -> putParcelableArrayList(key, ArrayList(value.map { it as android.os.Parcelable }))
        }
    }

    @Test
    fun adEventsGoToTheCallbackInModeOrderAndOtherModesHandOnTheContext() {
        val calls = mutableListOf<String>()
        // A dynamic proxy stands in for AdProcessCallback and records the name of each method
        // called on it.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdProcessCallback::class.java)) { _, method, _ ->
            calls.add(method.name)
            null
        }
        // The nine modes 6 through 14 are expected to call one callback method each, in exactly
        // the order asserted below.
        for (mode in 6..14) ModeDispatcher(mode).execute(callback)
        assertEquals(listOf("processShown", "processFinished", "processClosed", "processDestroy", "processExpired",
            "processLoadSuccess", "processFillAd", "processClicked", "processVisibilityTrackerImpression"), calls)
        // Mode 0 lies outside that range and hands its argument to SessionManager as the context.
        ModeDispatcher(0).execute(app)
        assertSame(app, SessionManager.get().context)
    }

    @Test
    fun getGivesTheRequestLogAndSourceErrorTexts() {
        // Modes 2 and 5 give the two request log lines and 21 gives the resource-source error.
        // Mode 99 gives the colour-source error.
        assertEquals(listOf("Request success", "Request start", "ResourceSource don't found. Set one of: html, xml",
            "ColorSource don't found. Set one of: color, gradient"), listOf(2, 5, 21, 99).map { ModeDispatcher(it).get() })
    }

    @Test
    fun validatorsCheckPathsRangesCountsAndLists() {
        // Mode 13 accepts "a/b" and rejects a path with a leading or trailing slash.
        assertEquals(listOf(true, false, false), listOf("a/b", "/a", "a/").map { ModeDispatcher(13).isValid(it) })
        // Mode 17 rejects 0.0 but accepts 0.5, mode 27 accepts 1.0 but rejects 1.5, and mode 99
        // accepts 5 but rejects -1.
        assertEquals(listOf(false, true), listOf(0.0, 0.5).map { ModeDispatcher(17).isValid(it) })
        assertEquals(listOf(true, false), listOf(1.0, 1.5).map { ModeDispatcher(27).isValid(it) })
        assertEquals(listOf(true, false), listOf(5L, -1L).map { ModeDispatcher(99).isValid(it) })
        // Mode 99 casts its argument, so a String throws ClassCastException instead of returning
        // false.
        assertThrows(ClassCastException::class.java) { ModeDispatcher(99).isValid("5") }
        // Mode 0 rejects an empty list but accepts one holding a single null, while mode 4 accepts
        // the empty list.
        assertFalse(ModeDispatcher(0).isValid(emptyList<Any?>()))
        assertTrue(ModeDispatcher(0).isValid(listOf<Any?>(null)))
        assertTrue(ModeDispatcher(4).isValid(emptyList<Any?>()))
    }

    @Test
    fun tabHeightsPreloadAndHistogramFilter() {
        // Both interfaces compile with empty bodies, so no measuring is supplied and only the type
        // of the returned calculator is checked.
        val measure = object : HeightCalculatorFactory.MeasureTabHeightFn {}
        val count = object : HeightCalculatorFactory.GetTabCountFn {}
        // Mode 24 is expected to give the dynamic calculator and mode 0 the max-height one.
        assertTrue(ModeDispatcher(24).e(FrameLayout(app), measure, count) is DynamicCardHeightCalculator)
        assertTrue(ModeDispatcher(0).e(FrameLayout(app), measure, count) is MaxCardHeightCalculator)
        // The argument passed to finish is seen through the flag that DivPreloader records.
        ModeDispatcher(0).finish(true)
        assertEquals(true, DivPreloader.lastFinish)
        // The "Div.Render" name is expected to be filtered out under mode 28 and let through under
        // mode 0.
        assertFalse(ModeDispatcher(28).g("Div.Render"))
        assertTrue(ModeDispatcher(0).g("Div.Render"))
    }

    @Test
    fun startupResponseIsMergedOverTheDiskOneOrFallsBackToIt() {
        val disk = JSONObject("{\"a\":0,\"b\":2}")
        // Keys from the fresh response override the disk copy, and keys it lacks are kept: {a:1}
        // over {a:0,b:2} gives {a:1,b:2}.
        assertEquals("{\"a\":1,\"b\":2}", ModeDispatcher(0).a(JSONObject("{\"a\":1}"), disk).toString())
        // Mode 1 ignores the empty response and returns the disk object itself, not a copy.
        assertSame(disk, ModeDispatcher(1).a(JSONObject(), disk))
    }

    @Test
    fun firebaseFactoriesRegistrarsAndPayloads() {
        val versions = setOf(VersionEntry())
        // The container returns the versions set only when asked for VersionEntry, and an empty
        // set for any other type.
        val container = DependencyContainer { if (it.type == VersionEntry::class.java) versions else emptySet<Any>() }
        val first = ModeDispatcher(10).create(container) as VersionPublisher
        assertSame(versions, first.versions)
        // Two publishers built in mode 10 share one registry instance.
        assertSame(first.registry, (ModeDispatcher(10).create(container) as VersionPublisher).registry)
        // Mode 1 returns the same object on every call.
        assertSame(ModeDispatcher(1).create(container), ModeDispatcher(1).create(container))
        assertTrue(ModeDispatcher(2).create(container) is ScheduledExecutorService)
        assertSame(InlineExecutor.INSTANCE, ModeDispatcher(4).create(container))
        assertEquals("abt", (ModeDispatcher(0).create(container) as Component).name)
        val components = listOf("c")
        // The registrar's component list passes through as the same instance.
        assertSame(components, ModeDispatcher(0).process(ComponentRegistrar { components }))

        // Mode 11 serialises the session event as UTF-8 JSON that carries its session id. Mode 0
        // returns a message's own toByteArray bytes.
        val json = String(ModeDispatcher(11).apply(SessionEvent("SESSION_START", "s1")) as ByteArray, Charsets.UTF_8)
        assertEquals("s1", JSON.parseObject(json).getString("sessionId"))
        val metric = ProtoMessage.newBuilder().setName("trace").build()
        assertArrayEquals(metric.toByteArray(), ModeDispatcher(0).apply(metric) as ByteArray)
    }

    @Test
    fun remoteConfigContinuationAndTokenLog() {
        // In mode 13 a null input gives a task whose result is null. Mode 0 casts its input, so a
        // String throws ClassCastException.
        assertNull(ModeDispatcher(13).then(null).result)
        assertThrows(ClassCastException::class.java) { ModeDispatcher(0).then("x") }
        // A token result and a null result log the two messages under the tag demo_firebase, in
        // that order.
        ModeDispatcher(0).onComplete(Tasks.forResult("token"))
        ModeDispatcher(0).onComplete(Tasks.forResult(null))
        assertEquals(listOf("FirebaseRemoteConfig Installation auth token received", "FirebaseRemoteConfig Unable to get Installation auth token"),
            ShadowLog.getLogsForTag("demo_firebase").map { it.msg })
    }

    @Test
    fun purchasesTokensInvocationsAndObjectStreamsAreHandedOn() {
        val ok = BillingResult.newBuilder().setResponseCode(0).build()
        val purchase = Purchase(listOf("gems"), "t1", 1, false)
        // One update has code 0 under mode 16 and one has code 1 under mode 0. The tracked list
        // must hold the purchase exactly once.
        ModeDispatcher(16).onPurchasesUpdated(ok, mutableListOf(purchase))
        ModeDispatcher(0).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(1).build(), mutableListOf(purchase))
        assertEquals(listOf(purchase), ub_2.tracked)
        // The token given to onReady ends up in InMemoryTokenStorage.
        ModeDispatcher(0).onReady("tok")
        assertEquals("tok", InMemoryTokenStorage.token)
        val invocation = Invocation()
        ModeDispatcher(0).invokeCallback(invocation)
        assertTrue(SharedInstances.sent.contains(invocation))
        // Writes a String with Java serialization, which shows that the returned ObjectInputStream
        // reads from the stream supplied.
        val saved = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject("ad") } }
        assertEquals("ad", ModeDispatcher(0).provideObjectInputStream(ByteArrayInputStream(saved.toByteArray())).readObject())
    }

    @Test
    fun decodersAreRankedAndAbsentExtensionsGiveNoExtractor() {
        val names = listOf("OMX.google.aac", "c2.android.aac", "OMX.MTK.AUDIO.DECODER.RAW", "OMX.qcom")
        // Mode 8 scores both generic AAC decoder names 1. Mode 0 scores only the first name 1, and
        // the vendor names get 0 in both modes.
        assertEquals(listOf(1, 1, 0, 0), names.map { ModeDispatcher(8).score(Format(it)) })
        assertEquals(listOf(1, 0, 0, 0), names.map { ModeDispatcher(0).score(Format(it)) })
        // Wrapped in AdEventRelay, mode 5 gives no extractor for index 0.
        assertNull(AdEventRelay(ModeDispatcher(5)).createExtractor(0))
        // Mode 6 loads a class by name that the test classpath lacks, which is why
        // ClassNotFoundException is expected.
        assertThrows(ClassNotFoundException::class.java) { ModeDispatcher(6).getConstructor() }
    }

    @Test
    fun bundlesAreRestoredByMode() {
        // Bundle keys are field indices as strings. Rotation and aspect ratio are not given, so
        // they come back as 0 and 1.0.
        val size = ModeDispatcher(0).fromBundle(bundle("0" to 1920, "1" to 1080)) as VideoSizeSpec
        assertEquals(listOf(1920, 1080, 0, 1.0f), listOf(size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio))
        val groupBundle = bundle("0" to listOf(bundle("0" to "f1")), "1" to "g")
        // A group keeps its format bundles under "0" and its id under "1". An empty bundle gives a
        // group with no formats.
        val group = ModeDispatcher(12).fromBundle(groupBundle) as FormatGroup
        assertEquals(listOf("g", "f1"), listOf(group.id, group.formats.single().id))
        assertEquals(0, (ModeDispatcher(12).fromBundle(Bundle()) as FormatGroup).formats.size)
        assertEquals("g", (ModeDispatcher(13).fromBundle(bundle("0" to listOf(groupBundle))) as FormatGroupArray).groups.single().id)
        // The ad group sets time "0", URIs "2" and states "3" but no count or durations. The
        // restored group therefore reports count -1 and an empty durations array, and the content
        // duration keeps its default.
        val adGroup = bundle("0" to 5L, "2" to listOf(Uri.parse("https://ad.test/1")), "3" to intArrayOf(1))
        val state = ModeDispatcher(14).fromBundle(bundle("1" to listOf(adGroup), "4" to 2)) as AdPlaybackState
        val restored = state.adGroups.single()!!
        assertEquals(listOf(5L, -1, "https://ad.test/1", 0, 2, -9223372036854775807L),
            listOf(restored.timeUs, restored.count, restored.uris.single().toString(), restored.durationsUs.size, state.removedAdGroupCount, state.contentDurationUs))
        // Caption keys: "d" is the window colour, "a" the text size and "9" the size type.
        // windowColorSet stays false unless "e" is true.
        val cue = ModeDispatcher(16).fromBundle(bundle("d" to Color.RED, "a" to 12f, "9" to 1)) as Caption
        assertEquals(listOf(Color.RED, false, 12f, 1), listOf(cue.windowColor, cue.windowColorSet, cue.textSize, cue.textSizeType))
        assertTrue((ModeDispatcher(16).fromBundle(bundle("d" to Color.RED, "e" to true)) as Caption).windowColorSet)
        // Group index, tracks and type come from keys "0", "1" and "2". A bundle holding only
        // tracks throws IllegalArgumentException.
        val selection = ModeDispatcher(19).fromBundle(bundle("0" to 1, "1" to intArrayOf(2, 3), "2" to 4)) as IndexOverride
        assertEquals(listOf(1, 4, listOf(2, 3)), listOf(selection.groupIndex, selection.type, selection.tracks.toList()))
        assertThrows(IllegalArgumentException::class.java) { ModeDispatcher(19).fromBundle(bundle("1" to intArrayOf(2))) }
        val override = ModeDispatcher(20).fromBundle(bundle("0" to groupBundle, "1" to intArrayOf(0))) as GroupOverride
        assertEquals(listOf("g", listOf(0)), listOf(override.group.id, override.trackIndices))
        // Only the colour space is given, so range and transfer read -1 and the HDR info is null.
        val color = ModeDispatcher(22).fromBundle(bundle("0" to 6)) as ColorSpec
        assertEquals(listOf(6, -1, -1, null), listOf(color.colorSpace, color.colorRange, color.colorTransfer, color.hdrStaticInfo))
    }

    @Test
    fun aPickedImageIsSharedOverThePickersActivityWhenTheChooserResolves() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Clearing the host's activity leaves the activity passed in through ShareParams as the
        // only one the share path can use.
        ServiceLocator.activityHost().activity = null
        ServiceLocator.shareManager().pickImage(ShareParams(activity))
        val image = Uri.parse("content://media/external/images/media/7")
        ModeDispatcher(0).onActivityResult(image)
        assertFalse(ServiceLocator.activityHost().outsidePageOpen)
        // Neither image result has started anything yet, so the first queued activity is the
        // GET_CONTENT picker that pickImage started.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
        val sheet = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } }
        // Once a chooser can be resolved, the same result starts a chooser titled "Share Image"
        // whose inner intent carries the image as EXTRA_STREAM.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), sheet)
        ModeDispatcher(0).onActivityResult(image)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals("Share Image", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        assertEquals(image, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun consumingAPendingReleaseReleasesItsTarget() {
        var released = 0
        // Consuming the release in mode 0 is expected to invoke it exactly once.
        ModeDispatcher(0).accept(PendingRelease { released++ })
        assertEquals(1, released)
    }
}
