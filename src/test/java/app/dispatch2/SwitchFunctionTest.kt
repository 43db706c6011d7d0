/*
 * Tests SwitchFunction, a one-argument function built from a captured object and a case id; invoke
 * dispatches on the id and applies that case to the captured object and its input. The call helper
 * builds a fresh instance for every invocation, so each case is seen only through its return value
 * or through changes to the captured object or the argument. Cases 0 to 12 other than 6 act on SDK
 * objects, 13 toggles a timer, 6 tiles a bitmap, 14 wraps a view, 15 to 18 render text and 99
 * copies an exception.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import async.ResumeCallback
import com.ironsource.sdk.controller.v_2
import com.ironsource.x8_2
import com.moloco.sdk.internal.publisher.q0_2
import com.moloco.sdk.publisher.c_2 as ResponseCondition
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.k_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c_2 as RequestModifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j_2
import disposal.DisposeAction
import drawing.DrawArea
import drawing.DrawStyles
import graphics.BitmapPatternImage
import graphics.PatternImage
import http.RequestHeaders
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.o0_2
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retry.RetryConfig

@RunWith(RobolectricTestRunner::class)
class SwitchFunctionTest {
    private fun call(captured: Any?, caseId: Int, input: Any?) = SwitchFunction(captured, caseId).invoke(input)

    @Test
    fun sdkCasesActOnWhatTheyCaptured() {
        val holder = DatabaseHolder()
        val database = object : storage.Database {}
        // Case 0 returns Unit and stores the database in the holder.
        assertSame(Unit, call(holder, 0, database))
        assertSame(database, holder.database)

        val controller = v_2()
        val event = x8_2()
        call(controller, 1, event)
        assertEquals(listOf(event), controller.events)

        val acm = com.moloco.sdk.acm.db.h_2().apply { events.add("metric") }
        val callback = object : ResumeCallback {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) {}
        }
        // The events list comes back as the direct return value, so the case finished without
        // suspending the callback.
        assertEquals(listOf("metric"), call(acm, 2, callback))

        val service = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2()
        val ad = q0_2().also { call(it, 3, service) }
        val view = r_2().also { call(it, 4, service) }
        assertEquals(listOf(service, service), listOf(ad.s.service, view.service))

        val headers = RequestHeaders()
        call(com.moloco.sdk.internal.services.bidtoken.g_2("max"), 5, headers)
        // Case 5 adds two headers: the SDK version and the mediator name given to the constructor.
        assertEquals(mapOf("sdk-version" to listOf("4.0.0"), "mediator" to listOf("max")), headers.values)

        // Cases 7 and 8 both set 10 retries, retry on exceptions and use the default delay. They
        // differ only in the response-condition and request-modifier kinds: 3 and 0 for case 7, 4
        // and 1 for case 8.
        val retries = listOf(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.g_2() to 7,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2() to 8).map { (request, case) ->
            val config = RetryConfig().also { call(request, case, it) }
            assertTrue(config.exceptionPolicy.retry && config.delay === retry.RetryDelays.DEFAULT)
            listOf(config.maxRetries, (config.responsePolicy.condition as ResponseCondition).kind, (config.requestModifier as RequestModifier).kind)
        }
        assertEquals(listOf(listOf(10, 3, 0), listOf(10, 4, 1)), retries)

        val renderer = r1_2()
        // No listener is set yet, so this first error is not recorded.
        call(renderer, 9, d_2())
        val shown = mutableListOf<c_2>()
        renderer.adShowListener = k_2 { shown.add(it) }
        val rendererError = d_2()
        call(renderer, 9, rendererError)
        // Once a listener is set, the next error reaches it wrapped, with the original error as
        // its cause.
        assertSame(rendererError, shown.single().cause)

        // Case 10 picks "static" from the list given.
        assertEquals("static", call(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e0_2(), 10, listOf("static", "html")))

        val companion = i_2()
        val internalError = c_2(null)
        call(companion, 11, internalError)
        assertSame(internalError, companion.error.error)

        val state = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.m_2()
        // Case 12 returns a dispose action tied to the captured state, with kind 5.
        val dispose = call(state, 12, effects.EffectScope()) as DisposeAction
        assertEquals(listOf(state, 5), listOf(dispose.target, dispose.kind))
    }

    @Test
    fun focusRestartsOrCancelsTheTimer() {
        val restarts = mutableListOf<Long>()
        val action = j_2()
        action.x = object : j_2.Timer() {
            override fun a(remaining: Long) { restarts.add(remaining) }
        }
        call(action, 13, true)
        action.x.f = -1
        call(action, 13, true)
        // Across the two focus gains only one restart is recorded.
        assertEquals(listOf(4294967295L), restarts)

        val job = Job()
        // Giving the timer a fresh Job lets the test see the false case cancel it.
        action.x.e = job
        call(action, 13, false)
        assertTrue(job.isCancelled)
    }

    @Test
    fun tilesTheBitmapOverTheArea() {
        // A 30x20 tile on a 100x50 area needs ceil(100/30) = 4 columns at x 0, 30, 60 and 90 and
        // ceil(50/20) = 3 rows at y 0, 20 and 40, which makes 12 draws.
        val image = BitmapPatternImage(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888))
        val drawn = mutableListOf<Pair<Float, Float>>()
        val area = object : DrawArea(Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)), 100f, 50f) {
            override fun drawImage(image: PatternImage, topLeft: Long, alpha: Float, style: DrawStyles, colorFilter: Any?, blendMode: Int) {
                // topLeft holds x's float bits in the high 32 bits and y's in the low 32, so each
                // half is unpacked with fromBits.
                drawn.add(Float.fromBits((topLeft ushr 32).toInt()) to Float.fromBits(topLeft.toInt()))
                super.drawImage(image, topLeft, alpha, style, colorFilter, blendMode)
            }
        }
        call(image, 6, area)
        assertEquals(12, drawn.size)
        assertEquals(listOf(0f, 30f, 60f, 90f), drawn.map { it.first }.distinct())
        assertEquals(listOf(0f, 20f, 40f), drawn.map { it.second }.distinct())
    }

    @Test
    fun wrapsTheViewInAFrameLayout() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        // Case 14 puts the view in a new FrameLayout as its first child, set to MATCH_PARENT (-1)
        // in both directions.
        val frame = call(view, 14, context) as FrameLayout
        assertSame(view, frame.getChildAt(0))
        assertEquals(listOf(-1, -1), listOf(view.layoutParams.width, view.layoutParams.height))
    }

    @Test
    fun textCases() {
        val list = mutableListOf<Any?>()
        val collection = object : AbstractCollection<Any?>() {
            override val size get() = list.size
            override fun iterator() = list.iterator()
        }
        // The collection contains itself. Case 15 renders that element as "(this Collection)"
        // instead of recursing, and renders other elements as their string.
        list.addAll(listOf(collection, 1))
        assertEquals(listOf("(this Collection)", "1"), list.map { call(collection, 15, it) })

        val map = object : AbstractMap<Any?, Any?>() {
            override val entries get() = emptySet<Map.Entry<Any?, Any?>>()
        }
        // Case 16 formats an entry as key=value, and the map itself shows as "(this Map)" on
        // either side.
        assertEquals("(this Map)=v", call(map, 16, java.util.AbstractMap.SimpleEntry<Any?, Any?>(map, "v")))
        assertEquals("k=(this Map)", call(map, 16, java.util.AbstractMap.SimpleEntry<Any?, Any?>("k", map)))

        // Case 17 appends the input to the captured list.
        val names = arrayListOf("a").also { call(it, 17, "a") }
        assertEquals(listOf("a", "a"), names)

        val intType = o0_2(Int::class, emptyList(), false)
        val listType = o0_2(List::class, listOf(KTypeProjection.STAR, KTypeProjection.contravariant(intType), KTypeProjection.covariant(intType)), true)
        assertEquals("java.util.List<*, in java.lang.Integer, out java.lang.Integer>?", listType.a(true))
        // Case 18 renders an invariant projection as the bare Java type name, with no variance
        // prefix.
        assertEquals("java.lang.Integer", call(listType, 18, KTypeProjection.invariant(intType)))

        val original = IllegalStateException("x")
        // Case 99 returns the copy when its message is built from the original. A copy with no
        // message gives null, and so does a lambda that throws, without the exception propagating.
        val copy = call({ e: Throwable -> IllegalStateException(e.toString()) }, 99, original) as Throwable
        assertEquals("java.lang.IllegalStateException: x", copy.message)
        assertNull(call({ _: Throwable -> IllegalStateException() }, 99, original))
        assertNull(call({ _: Throwable -> throw IllegalArgumentException() }, 99, original))
    }
}
