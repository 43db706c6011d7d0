/*
 * Tests several unrelated ServiceHelper constructors, each chosen by its argument types. They
 * cover a preference store over WorkDatabase, a backend factory lookup, periodic work scheduling,
 * a chained coroutine queue, a PAT section reader inside TsParser, a fallback tracking ping, error
 * delivery to a waiting set, video size posting, a state flow selector, a frozen metadata map and
 * a two-part toString. Each test builds its own helper and checks it through return values,
 * exposed state fields or the Robolectric main looper.
 */
package app.pay.dispatch

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.work.impl.WorkDatabase
import callbacks.ResultCallback
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.exoplayer2.drm.a
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.g_2
import com.sun.net.httpserver.HttpServer
import io.bidmachine.UserAgentManager
import java.net.InetSocketAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import listeners.VideoListener
import mediabase.ParsableBytes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdkstate.SdkContext
import ts.PmtHandler
import ts.SectionParser
import ts.TsParser
import video.VideoSizeSpec
import workimpl.WorkScheduler

@RunWith(RobolectricTestRunner::class)
class ServiceHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds bytes from int literals so values above 0x7F need no casts; each value keeps only its
     * low eight bits.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun preferencesAreStoredAndReadOffTheMainThread() {
        val database = WorkDatabase()
        database.init(app, "androidx.work.workdb")
        val dao = ServiceHelper(database)
        // Reading on the main thread is refused with IllegalStateException, which is why the rest
        // of the test runs on a worker thread.
        assertThrows(IllegalStateException::class.java) { dao.getLongPreference("last_cancel_all_time_ms") }
        val worker = Executors.newSingleThreadExecutor()
        // get() blocks until the worker finishes and rethrows any failure raised on it.
        val read = worker.submit(Callable {
            dao.insertPreference(Preference("last_cancel_all_time_ms", 5L))
            // A second insert under the same key replaces the first, so the read gives 7.
            dao.insertPreference(Preference("last_cancel_all_time_ms", 7L))
            // A null value and a key that was never inserted both read back as null.
            dao.insertPreference(Preference("reschedule_needed", null))
            listOf("last_cancel_all_time_ms", "reschedule_needed", "absent").map { dao.getLongPreference(it) }
        }).get()
        worker.shutdown()
        assertEquals(listOf(7L, null, null), read)
    }

    @Test
    fun backendFactoryIsFoundByNameInTheServiceMetaData() {
        // findBackendFactory resolves a name to a factory and returns null for a name it cannot
        // resolve.
        val registry = ServiceHelper(app, 5)
        assertTrue(registry.findBackendFactory("cct") is CctBackendFactory)
        assertNull(registry.findBackendFactory("flg"))
    }

    @Test
    fun periodicRequestIsEnqueuedWithItsDataAndNetworkConstraint() {
        val details = mapOf("AppKey" to "key1", "AppBundle" to "com.test", "AppVersion" to "2.3.0", "OS" to "android",
            "osv" to "15", "SdkVersion" to "3.1", "Mediator" to "max")
        ServiceHelper(com.moloco.sdk.acm.n("https://acm.test/events", details), app).schedulePeriodicRequest()

        // Scheduling adds an entry to the app's WorkScheduler, and the most recent pending entry
        // is the one checked.
        val spec = WorkScheduler.getInstance(app).pending.last().spec
        assertEquals(DBRequestWorker::class.java.name, spec.workerClassName)
        // The worker input must be the details map plus a url entry, compared as one map.
        assertEquals(details + ("url" to "https://acm.test/events"), spec.input.values)
        assertEquals(2, spec.j_3.requiredNetworkType)
        assertEquals(1L, spec.initialDelayMs)
    }

    @Test
    fun submittedBlocksRunInTurnAndHandBackTheirHandle() = runBlocking {
        val order = mutableListOf<String>()
        // The queue has no parent job and runs on the Default dispatcher. submit returns a handle
        // that can itself be submitted to, and its state is a Job.
        val queue = ServiceHelper(null as Job?, CoroutineScope(Dispatchers.Default))
        // The 100 ms delay gives the second block a chance to finish first if the blocks did not
        // run in turn.
        val first = queue.submit { delay(100); order.add("first") }
        val second = first.submit { order.add("second") }
        (second.state as Job).join()
        assertEquals(listOf("first", "second"), order)
    }

    @Test
    fun patSectionAddsOnePmtReaderPerNewProgram() {
        // Program 0 (network PID 0x10), then program 1 on PID 0x100.
        val section = bytes(0x00, 0xB0, 0x11, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x00, 0xE0, 0x10, 0x00, 0x01, 0xE1, 0x00)
        val parser = TsParser(1)
        val pat = (parser.payloadReaders.get(0) as SectionParser).reader as ServiceHelper
        // This short section adds no reader, so payloadReaders still holds only the one it started
        // with.
        pat.consume(ParsableBytes(bytes(0x02, 0xB0, 0, 0, 0, 0, 0, 0, 0x00, 0x01, 0xE2, 0x00)))
        assertEquals(1, parser.payloadReaders.size())
        pat.consume(ParsableBytes(section))
        // Feeding the same section twice checks that a program already seen gets no second reader.
        pat.consume(ParsableBytes(section))

        // The single program gets one PMT reader on PID 256, while the entry at 0x10 gets no
        // reader.
        assertEquals(256, ((parser.payloadReaders.get(256) as SectionParser).reader as PmtHandler).pid)
        assertEquals(1, parser.remainingPmtCount)
        assertNull(parser.payloadReaders.get(0x10))
        // With TsParser(1), the PAT reader at PID 0 is gone after a section is handled. With
        // TsParser(2), checked next, the same section leaves it in place.
        assertNull(parser.payloadReaders.get(0))
        val hls = TsParser(2)
        ((hls.payloadReaders.get(0) as SectionParser).reader as ServiceHelper).consume(ParsableBytes(section))
        assertNotNull(hls.payloadReaders.get(0))
    }

    @Test
    fun fallbackTrackingUrlIsPingedWithTheUserAgent() {
        // The server puts each request's User-Agent here, so the test thread can wait for a ping
        // made on another thread.
        val agents = LinkedBlockingQueue<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ping") { exchange ->
            agents.add(exchange.requestHeaders.getFirst("User-Agent"))
            // Code 204 with length -1 sends headers and no body.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            // The static is set only for this test and cleared in finally, so no later test sees
            // it.
            SdkContext.application = SdkContext(app)
            val results = mutableListOf<Any?>()
            // The ping target travels URL-encoded in the fallbackTrackingUrl query parameter.
            val link = Uri.parse("app://open?fallbackTrackingUrl=" + Uri.encode("http://127.0.0.1:${server.address.port}/ping"))
            // execute(true) must ping the target. The poll below waits up to ten seconds for the
            // request to arrive.
            ServiceHelper(link, ResultCallback { results.add(it) }).execute(true)
            // The elvis fallback turns a timeout into a readable mismatch instead of a null
            // comparison.
            assertEquals(UserAgentManager.getUserAgent(app), agents.poll(10, TimeUnit.SECONDS) ?: "no ping")
            ServiceHelper(link, ResultCallback { results.add(it) }).execute(false)
            // Idling the main looper delivers both callbacks, whose results are the flags passed
            // to execute: true, then false.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(true, false), results)
            // After execute(false), no second ping may arrive within 300 ms.
            assertNull(agents.poll(300, TimeUnit.MILLISECONDS))
        } finally {
            SdkContext.application = null
            server.stop(0)
        }
    }

    @Test
    fun provisioningErrorReachesEachWaitingSessionOnce() {
        val manager = ServiceHelper()
        @Suppress("UNCHECKED_CAST")
        val waiting = manager.state as MutableSet<Any>
        val sessions = listOf(a(), a())
        waiting.addAll(sessions)
        val error = IllegalStateException("provisioning failed")
        // Each notifyError call empties the set. That is why the first two objects keep
        // errorSource 3 from this call, and only the late one, added afterwards, gets 1 from the
        // second call.
        manager.notifyError(error, false)
        val late = a()
        waiting.add(late)
        manager.notifyError(error, true)

        // The same error instance is handed over rather than a wrapped copy, as the assertSame
        // below checks.
        assertEquals(listOf(3, 3, 1), (sessions + late).map { it.errorSource })
        assertSame(error, sessions[1].error)
        assertTrue(waiting.isEmpty())
    }

    @Test
    fun videoSizeIsPostedToTheListener() {
        val sizes = mutableListOf<VideoSizeSpec?>()
        val size = VideoSizeSpec(1920, 1080, 0, 1f)
        // The size is posted through the handler, so nothing reaches the listener until the main
        // looper runs.
        ServiceHelper(Handler(Looper.getMainLooper()), VideoListener { sizes.add(it) }).postCallback(size)
        // A helper with no handler and no listener accepts the call and delivers nothing.
        ServiceHelper(null as Handler?, null).postCallback(size)
        assertTrue(sizes.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(size), sizes)
    }

    @Test
    fun vastStateIsThatOfTheCurrentAd() {
        val currentAd = MutableStateFlow<e0_2?>(null)
        // The Unconfined dispatcher starts work in the calling thread without posting, so updates
        // to currentAd need no waiting; the scope is cancelled in finally.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            val state = ServiceHelper(currentAd, scope)
            val initial = state.m()
            val playing = MutableStateFlow("playing")
            currentAd.value = c0_2(object : g_2 {
                override fun m() = playing
            })
            assertSame(e_2.a, initial.value)
            assertSame(playing, state.m())
            currentAd.value = null
            // assertSame shows that clearing currentAd brings back the very instance returned
            // before any value was set.
            assertSame(initial, state.m())
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun metadataMapIsAFrozenCopy() {
        val metadata = ServiceHelper(12)
        @Suppress("UNCHECKED_CAST")
        val source = metadata.state as MutableMap<Any?, Any?>
        source["duration"] = 30
        val frozen = metadata.cachedMetadataMap
        source["duration"] = 45
        assertEquals(mapOf("duration" to 30), frozen)
        // Repeated reads return the same cached instance rather than a fresh copy.
        assertSame(frozen, metadata.cachedMetadataMap)
        // The cached map is unmodifiable, so clear() throws.
        @Suppress("UNCHECKED_CAST")
        assertThrows(UnsupportedOperationException::class.java) { (frozen as MutableMap<Any?, Any?>).clear() }
    }

    @Test
    fun pairPrintsBothParts() {
        // A null second part prints as null, joined to the first by a comma and a space.
        assertEquals("x, null", ServiceHelper("x", null).toString())
    }
}
