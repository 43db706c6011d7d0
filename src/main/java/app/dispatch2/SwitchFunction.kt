/*
 * Implements a single-argument function whose behaviour is fixed at construction by caseId, so one
 * class can stand in for many small lambdas. Each call casts the captured object and the input to
 * the types its case expects, then runs that case's body. A mismatched type throws
 * ClassCastException, so the caseId and captured value must be paired correctly. Cases 0 through
 * 18 are explicit, and every other caseId falls through to the exception-copying branch. Most
 * cases act for their side effect and return Unit, while cases 14 to 16 and 18 return the value
 * they build.
 */
package app.dispatch2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import async.ResumeCallback
import kotlin.collections.AbstractCollection as BaseCollection
import kotlin.collections.AbstractMap as BaseMap
import com.ironsource.x8_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r1_2
import dao.AcmDatabaseCalls
import disposal.DisposeAction
import drawing.DrawArea
import drawing.DrawStyles
import effects.EffectScope
import exceptions.ExceptionCtors
import geometry.Sizes
import graphics.BitmapPatternImage
import graphics.PatternImage
import http.RequestHeaders
import io.Offsets
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import retry.ExceptionRetryPolicy
import retry.ResponseRetryPolicy
import retry.RetryConfig
import retry.RetryDelays
import sdkheaders.SdkHeaders
import storage.Database

// Each case is the body of one captured lambda; caseId selects which one runs.
class SwitchFunction(
    val captured: Any?,
    val caseId: Int,
) : ((Any?) -> Any?) {

    /**
     * The result type is Any? because each branch returns something different: Unit, a view, a
     * string, or a Throwable or null.
     */
    override fun invoke(input: Any?): Any? = when (caseId) {
        0 -> {
            val holder = captured as DatabaseHolder
            val database = input as Database
            // Stores the delivered database in the holder and mutates it, so later readers of
            // holder.database see this instance.
            holder.database = database
            Unit
        }
        1 -> {
            val controller = captured as com.ironsource.sdk.controller.v_2
            val event = input as x8_2
            com.ironsource.sdk.controller.v_2.b(controller, event)
        }
        2 -> {
            val h = captured as com.moloco.sdk.acm.db.h_2
            val callback = input as ResumeCallback
            AcmDatabaseCalls.execute(h, callback)
        }
        3 -> {
            val q = captured as com.moloco.sdk.internal.publisher.q0_2
            val it = input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
            q.s.b(it)
            Unit
        }
        4 -> {
            val r = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2
            val it = input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
            r.b(it)
            Unit
        }
        5 -> {
            val g = captured as com.moloco.sdk.internal.services.bidtoken.g_2
            val headers = input as RequestHeaders
            // The holder's g.c.b value is appended to the outgoing request headers together with
            // the fixed "4.0.0" string, and the call passes null as its last argument.
            SdkHeaders.append(headers, "4.0.0", g.c.b, null)
            Unit
        }
        6 -> {
            val target = captured as PatternImage
            val drawArea = input as DrawArea
            val bitmapTarget = target as BitmapPatternImage
            val tileWidth: Float = bitmapTarget.bitmap.width.toFloat()
            val tileHeight: Float = bitmapTarget.bitmap.height.toFloat()
            val xLength: Float = Sizes.width(drawArea.size())
            val yLength: Float = Sizes.height(drawArea.size())
            // Tile the image over the whole drawing area.
            var x: Float = 0.0f
            // Steps by whole tile sizes starting at the origin, so the last row and column may
            // overhang the area. For example, a 100x50 bitmap on a 250x120 area draws at x = 0,
            // 100, 200 and y = 0, 50, 100, giving nine draws.
            while (x < xLength) {
                var y: Float = 0.0f
                while (y < yLength) {
                    drawArea.drawImage(target, Offsets.pack(x, y), 1.0f, DrawStyles.DEFAULT, null, 3)
                    y += tileHeight
                }
                x += tileWidth
            }
            Unit
        }
        7 -> {
            val g = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.g_2
            val config = input as RetryConfig
            val condition = com.moloco.sdk.publisher.c_2(3)
            config.responsePolicy = ResponseRetryPolicy(true, condition)
            config.exceptionPolicy = ExceptionRetryPolicy(true)
            // Cases 7 and 8 configure the retry identically: retry on both response and exception
            // policies, at most 10 retries, and default delays. They differ only in the condition
            // argument (3 or 4) and the request modifier built from the captured object.
            config.maxRetries = 10
            config.delay = RetryDelays.DEFAULT
            config.requestModifier = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c_2(g, 0)
            Unit
        }
        8 -> {
            val i = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2
            val config = input as RetryConfig
            val condition = com.moloco.sdk.publisher.c_2(4)
            config.responsePolicy = ResponseRetryPolicy(true, condition)
            config.exceptionPolicy = ExceptionRetryPolicy(true)
            config.maxRetries = 10
            config.delay = RetryDelays.DEFAULT
            config.requestModifier = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c_2(i, 1)
            Unit
        }
        9 -> {
            val rendererView: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2 = captured as r1_2
            val error = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
            r1_2.n
            val adShowListener: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.k_2? = rendererView.adShowListener
            // The safe call means that when no show listener is set, the error is dropped silently
            // and nothing is reported.
            adShowListener?.c(com.moloco.sdk.internal.publisher.g0_2.o(error))
            Unit
        }
        10 -> {
            val parser = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e0_2
            val vastResourceList = input as List<*>
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e0_2.b(vastResourceList)
        }
        11 -> {
            val companion = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2
            val it = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
            companion.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e_2(it))
            Unit
        }
        12 -> {
            val companion = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.m_2
            input as EffectScope
            // Returns a DisposeAction built from the captured object for the effect scope to run
            // on disposal. The input is only type-checked.
            DisposeAction(companion, 5)
        }
        13 -> {
            val action = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.p_2
            val focused = input as Boolean
            if (focused) {
                // Restart the timer with the remaining time, if any is left.
                val timer = (action as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j_2).x
                // The remaining time is treated as an unsigned 32-bit value, so a field holding -1
                // counts as 4294967295 and still restarts the timer. Masking with 0xffffffff keeps
                // that unsigned value when widening to Long.
                if (Integer.compareUnsigned(timer.f, 0) > 0) {
                    timer.a(timer.f.toLong() and 0xffffffffL)
                }
            } else {
                val timer = (action as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j_2).x
                MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                // Losing focus cancels the running job if one exists, and does nothing when e is
                // null.
                timer.e?.cancel(null)
            }
            Unit
        }
        14 -> {
            val view = captured as View
            val context = input as Context
            val group: ViewGroup = FrameLayout(context)
            // The view fills the new FrameLayout.
            group.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            group
        }
        15 -> {
            val collection = captured as BaseCollection<*>
            // Replaces self-references with a marker so that a collection containing itself does
            // not recurse forever when converted to a string.
            if (input === collection) "(this Collection)" else input.toString()
        }
        16 -> {
            val map = captured as BaseMap<*, *>
            val entry = input as Map.Entry<*, *>
            val builder = StringBuilder()
            val k: Any? = entry.key
            // The same self-reference guard is applied to the key and the value separately, so an
            // entry whose key and value are both the map renders as "(this Map)=(this Map)".
            val keyPart = builder.append(if (k === map) "(this Map)" else k.toString()).append('=')
            val v: Any? = entry.value
            keyPart.append(if (v !== map) v.toString() else "(this Map)").toString()
        }
        17 -> {
            @Suppress("UNCHECKED_CAST")
            val list = captured as ArrayList<String>
            val it = input as String
            // Appends each string it receives to the captured list, mutating it in place.
            list.add(it)
            Unit
        }
        18 -> {
            val typeReference = captured as kotlin.jvm.internal.o0_2
            val it = input as KTypeProjection
            // A null variance marks a star projection, which renders as "*".
            if (it.variance == null) {
                "*"
            } else {
                // Nested types of the same reference class are rendered through a(true); any other
                // type falls back to its toString.
                val kTypeString: String = (it.type as? kotlin.jvm.internal.o0_2)?.a(true) ?: it.type.toString()
                when (it.variance) {
                    KVariance.INVARIANT -> kTypeString
                    KVariance.IN -> "in $kTypeString"
                    KVariance.OUT -> "out $kTypeString"
                    null -> throw NoWhenBranchMatchedException()
                }
            }
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val factory = captured as (Throwable) -> Throwable
            val e = input as Throwable
            ExceptionCtors.fieldCount
            // Keep the copy only if it carries the original message.
            runCatching {
                val copy = factory.invoke(e)
                // A copy is kept when its message equals the original's message (including when
                // both are null) or equals the original's toString(). For an
                // IllegalStateException("boom"), a copy whose message is "boom" or
                // "java.lang.IllegalStateException: boom" is kept, and any other message yields
                // null. Exceptions thrown by the factory also yield null through runCatching.
                if (e.message != copy.message && copy.message != e.toString()) null else copy
            }.getOrNull()
        }
    }
}
