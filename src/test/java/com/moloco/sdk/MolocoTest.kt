/*
 * Kotlin Robolectric tests for ad SDK code bundled in the app: sample callbacks, the media config
 * and progress value classes, service locators, the media downloader with its stream controller, a
 * user tracker and the disk cache cleanup job. Several methods take a Continuation as their last
 * argument, so the tests pass one by hand through suspendCoroutineUninterceptedOrReturn or
 * startCoroutine and check the value each returns or resumes with. Files are written into a
 * temporary directory made per test instance.
 */
package com.moloco.sdk

import android.widget.FrameLayout
import com.moloco.sdk.internal.DefaultDiskCleaner
import com.moloco.sdk.internal.services.usertracker.UserTracker
import com.moloco.sdk.internal.services.usertracker.UserTrackerService
import com.moloco.sdk.publisher.*
import com.moloco.sdk.service_locator.*
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheCleanupJob
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.*
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MolocoTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so every test writes into its own directory.
     */
    private val folder: File = Files.createTempDirectory("media").toFile()

    @Test
    fun sampleCallbacksRouteByKind() {
        val density = context.resources.displayMetrics.density
        // Kinds 0, 1 and 2 give widths of 320, 728 and 300 dp, converted to pixels with the
        // display density; at density 1 the pixel widths equal those numbers.
        val widths = (0..2).map { kind ->
            val container = FrameLayout(context)
            val banner = Banner(context)
            BannerCreateHandler(container, kind).invoke(banner, null)
            assertSame(banner, container.getChildAt(0))
            banner.layoutParams.width
        }
        assertEquals(listOf(320, 728, 300).map { (it * density).roundToInt() }, widths)

        val ads = listOf(Banner(context), InterstitialAd(), null)
        val samples = listOf(BannerActivitySample(), InterstitialAdActivitySample(), RewardedInterstitialAdSample())
        val error = MolocoAdError.AdCreateError("no fill")
        // Each sample gets the ad of its own kind, and only kind 2 also gets an error, which its
        // sample keeps instead of the null ad.
        samples.forEachIndexed { kind, sample -> SampleAdErrorHandler(sample, kind).invoke(ads[kind], if (kind == 2) error else null) }
        assertEquals(listOf(ads[0], ads[1], error),
            listOf((samples[0] as BannerActivitySample).banner, (samples[1] as InterstitialAdActivitySample).interstitialAd, (samples[2] as RewardedInterstitialAdSample).error))
    }

    @Test
    fun mediaConfigAndProgressValues() {
        val config = MediaConfig(4, 0.0, true)
        // The printed field order differs from the constructor's: the arguments are chunk size,
        // the timeout duration and the streaming flag, and the clean-up limit takes its default.
        assertEquals("MediaConfig(chunkSize=4, isStreamingEnabled=true, minStreamingPlayableDurationOnTimeoutSecs=0.0, mediaCacheDiskCleanUpLimit=209715200)", config.toString())
        // The hash folds fields with 31: (4 * 31 + 1231 for true) * 31, then * 31 again with 0.0
        // hashing to 0, plus the limit.
        assertEquals((4 * 31 + 1231) * 31 * 31 + 209715200, config.hashCode())
        // false hashes to 1237 rather than 1231, so flipping the flag changes the hash.
        assertNotEquals(config.hashCode(), MediaConfig(4, 0.0, false).hashCode())
        assertEquals("Progress(bytesDownloaded=10, totalBytes=100)", StreamProgress(10, 100).toString())
        // 410 is 10 * 31 + 100; the printed name is Progress, not the class name.
        assertEquals(410, StreamProgress(10, 100).hashCode())
    }

    @Test
    fun locatorsHandOutOneServiceEachAndTrackersShareThem() {
        // Repeated calls hand out the same instance; createPlayerConfig is the one call checked to
        // build a new object each time.
        assertSame(CoreServiceLocator.getErrorReporter(), CoreServiceLocator.getErrorReporter())
        assertTrue(MediaRendererLocator.getMediaProcessor().isStreamingEnabled)
        assertFalse(listOf(CoreServiceLocator.getSessionService(), PersistenceServiceLocator.getPersistentTransport(),
            PersistenceServiceLocator.getPersistenceHelper(), PublisherServiceLocator.getPublisherService()).contains(null))
        assertNotSame(PublisherServiceLocator.createPlayerConfig(), PublisherServiceLocator.createPlayerConfig())
        assertSame(SharedServiceLocator.lazySharedService.value, ServiceLocatorSingleton.sharedInstance)

        // Two trackers are distinct objects, yet every dependency they hold compares equal, and
        // their event and user stores equal those the event locator hands out.
        val (tracker, other) = List(2) { EventTrackerFactory.createEventTracker() }
        assertNotSame(tracker, other)
        val services = listOf(tracker, other).map {
            listOf(it.eventStore, it.appInfoService, it.userStore, it.deviceInfoService, it.userTrackerService, it.networkInfoService, it.protoMapper, it.eventContextService)
        }
        assertEquals(services[0], services[1])
        assertEquals(listOf(EventServiceLocator.getEventStore(), EventServiceLocator.getUserStore()), listOf(services[0][0], services[0][2]))
        assertFalse(services[0].contains(null))
    }

    @Test
    fun downloadResumesThroughItsContinuation() = runBlocking {
        val source = File(folder, "source.mp4").apply { writeText("video") }
        val target = File(folder, "cached.mp4")
        // The current continuation is handed to download, which either returns the saved file at
        // once or suspends and later resumes with it.
        val saved = suspendCoroutineUninterceptedOrReturn<Any?> {
            MediaDownloader.download(MediaDownloader(null), target, qm.c_2(source.toURI().toURL()), it)
        }
        assertSame(target, saved)
        assertEquals("video", target.readText())
    }

    @Test
    fun streamedChunksAndFailureReachTheFlow() = runBlocking {
        // Each state change records the old state and then the new one, so the first two entries
        // are the first transition.
        val controller = StreamController(InitialStreamState())
        val changes = mutableListOf<Any?>()
        controller.onStateChange = { old: Any?, new: Any? -> changes.add(old); changes.add(new) }
        val events = mutableListOf<Any?>()
        // UNDISPATCHED runs the collector in this thread up to its first suspension, and yield
        // lets it settle before any chunk is sent.
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { controller.scope.collect { events.add(it) } }
        yield()

        val chunks = Channel<ByteArray>()
        val target = File(folder, "streamed.mp4")
        val streaming = async {
            // The 5 passed with the channel shows up as totalBytes in every progress event.
            suspendCoroutineUninterceptedOrReturn<Any?> { MediaDownloader.stream(MediaDownloader(controller), target, io.ktor.utils.io.m_2(chunks, 5), it) }
        }
        // Two chunks give two progress events, 2 of 5 after "ab" and 5 of 5 after "cde"; closing
        // the channel ends the stream so await returns the file.
        chunks.send("ab".toByteArray())
        chunks.send("cde".toByteArray())
        chunks.close()
        assertSame(target, streaming.await())
        assertEquals("abcde", target.readText())

        val failed = FailedStreamState(IllegalStateException("lost"))
        // A failure set directly on the controller is emitted after the progress events and stays
        // as its current state.
        controller.updateState(failed)
        yield()
        collecting.cancel()
        assertEquals(listOf("2/5", "5/5", failed), events.map { if (it is StreamProgressEvent) "${it.progress.bytesDownloaded}/${it.progress.totalBytes}" else it })
        assertEquals(listOf(InitialStreamState::class, StreamProgressEvent::class), changes.take(2).map { it!!::class })
        assertSame(failed, controller.state)
    }

    @Test
    fun userTrackerResumesThroughItsContinuation() {
        var resume: Continuation<Unit>? = null
        // The service keeps the continuation instead of resuming it, so track stays suspended
        // until the test resumes it by hand.
        val service = object : UserTrackerService() {
            override suspend fun send() = suspendCoroutine<Unit> { resume = it }
        }
        var result: Any? = null
        // EmptyCoroutineContext has no dispatcher, so the coroutine runs in this thread up to
        // send's suspension and result is still null afterwards.
        suspend { UserTracker(service).track() }.startCoroutine(Continuation(EmptyCoroutineContext) { result = it.getOrThrow() })
        assertNull(result)
        resume!!.resume(Unit)
        // Once send resumes, track completes with Unit in the same thread.
        assertSame(Unit, result)
    }

    @Test
    fun cleanupDeletesTheOldestFilesOverTheLimit() = runBlocking {
        // Three 100-byte files, m1 the oldest; with a 150-byte limit m1 goes (300 to 200) and then
        // m2 (200 to 100), leaving only m3.
        val files = (1..3).map { i -> File(folder, "m$i").apply { writeBytes(ByteArray(100)); setLastModified(i * 100_000L) } }
        @Suppress("UNCHECKED_CAST")
        launch(block = MediaCacheCleanupJob(DefaultDiskCleaner(folder, 150), null) as suspend CoroutineScope.() -> Unit).join()
        assertEquals(listOf(false, false, true), files.map { it.exists() })
    }
}
