/*
 * Draws a BackgroundSpec onto a View, picks a weighted candidate among those not blocked by
 * expiring entries, and packs four optional colors into a Bundle of Custom Tabs extras. All three
 * jobs share the same four untyped fields, and what each field holds depends on which job the
 * instance serves. For drawing, applyBackground turns the main layer and then the blur layer into
 * a drawable through applyImage, applyColor or applyBitmap, and every path ends in applyDrawable,
 * which sets the view background. Image URLs are loaded in a coroutine on the CacheStore scope,
 * and the loaded result comes back through ImageLoadCallback. Candidate selection first runs
 * availableCandidates, and the pick for a given top-priority group is stored in third and returned
 * again on later calls.
 */
package ui.background

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.util.Pair
import android.view.View
import android.widget.ImageView
import com.google.common.collect.Iterables
import gl.ImageLoadBlock
import java.util.Collections
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import app.state.CommonHelpers
import ke.CacheStore
import ki.Candidate
import m3.BorderStyle
import ml.BackgroundFill
import ml.BackgroundKind
import ml.BackgroundSpec
import ml.BitmapSource
import ml.ColorBackground
import ml.ColorFill
import ml.ColorLayer
import ml.EmptyFill
import ml.GradientFill
import ml.GradientShape
import ml.GradientStyle
import ml.ImageBackground
import ml.ImageLayer
import ml.ImageSource
import ml.ImageUrlFill
import ml.NoFill
import ml.PresetBackground
import ml.ScaleMode
import ml.SolidColorFill
import na.CandidateList
import app.ui.BitmapDrawer
import app.ui.GradientShapeDrawable
import app.ui.GradientState
import app.ui.Icons
import si.ImageLoadCallback
import tl.DpConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.pay.dispatch.ImageConfig
import yb.ResourceResolver

class BackgroundRenderer {

    /**
     * For drawing this is the Context used for dp conversion; for selection it is a map from
     * candidate name to expiry time; for toColorBundle it is the toolbar color.
     */
    @JvmField
    var first: Any? = null

    /**
     * The CacheStore for image loads when drawing, a map from priority to expiry time for
     * selection, or the secondary toolbar color.
     */
    @JvmField
    var second: Any? = null

    /**
     * The BackgroundSpec when drawing, the group-to-choice cache for selection, or the navigation
     * bar color.
     */
    @JvmField
    var third: Any? = null

    /**
     * The AtomicBoolean layer gate when drawing, the Random for selection, or the navigation bar
     * divider color.
     */
    @JvmField
    var fourth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // Variant 7 sets up the state used for weighted candidate selection
    constructor(variant: Int) {
        // Any other variant leaves second as an empty list and fourth as an empty string, so the
        // selection methods cannot use such an instance, because they cast these fields to maps
        // and a Random.
        if (variant != 7) {
            first = null
            second = ArrayList<Any?>()
            third = null
            fourth = ""
            return
        }
        val random = Random()
        third = HashMap<Any?, Any?>()
        fourth = random
        first = HashMap<Any?, Any?>()
        second = HashMap<Any?, Any?>()
    }

    /**
     * Leaves every field null, so each method's casts fail until the fields are assigned.
     */
    constructor()

    fun applyBackground(
        view: View,
        cornerRadiusDp: Int?,
        badgeStyle: BorderStyle?
    ) {
        (third as BackgroundSpec).mainBackground?.let { bg ->
            try {
                // Each layer runs in its own try block, so a failure in the main layer still lets
                // the blur layer be tried, and any Throwable is swallowed without applying
                // anything.
                when (val source = bg.value as BackgroundKind) {
                    is PresetBackground -> {
                        val name = source.name
                        // A null or empty preset name passes null to Icons.decode instead of
                        // looking it up in Icons.presets.
                        val bitmap = Icons.decode(
                            if (name != null && name.length > 0) Icons.presets[name] as String? else null
                        )
                        applyBitmap(view, isBlurLayer = false, bitmap, null, cornerRadiusDp, badgeStyle)
                    }
                    is ColorBackground -> {
                        applyColor(view, isBlurLayer = false, source.color, cornerRadiusDp, badgeStyle)
                    }
                    is ImageBackground -> {
                        applyImage(view, isBlurLayer = false, source.image, cornerRadiusDp, badgeStyle)
                    }
                    else -> {}
                }
            } catch (e: Throwable) {}
        }

        (third as BackgroundSpec).blurBackground?.let { bg ->
            try {
                // The blur layer is resolved after the main layer, so applyDrawable sees the main
                // layer's call first.
                when (bg) {
                    is ColorLayer -> {
                        applyColor(view, isBlurLayer = true, bg.color, cornerRadiusDp, badgeStyle)
                    }
                    is ImageLayer -> {
                        applyImage(view, isBlurLayer = true, bg.image, cornerRadiusDp, badgeStyle)
                    }
                    else -> {}
                }
            } catch (e: Throwable) {}
        }
    }

    fun applyImage(
        view: View,
        isBlurLayer: Boolean,
        image: ImageConfig,
        cornerRadiusDp: Int?,
        badgeStyle: BorderStyle?
    ) {
        // Only bitmap and URL sources produce a drawable; empty, none and any other source leave
        // the view unchanged.
        when (val source = (image.fill as BackgroundFill).value as ImageSource) {
            is BitmapSource -> {
                val bmp = Icons.decode(source.encodedImage)
                applyBitmap(view, isBlurLayer, bmp, image.scaleMode as ScaleMode?, cornerRadiusDp, badgeStyle)
            }
            is ImageUrlFill -> {
                // An unparseable URL returns early, and nothing is applied for this layer.
                val url = ResourceResolver.parseImageUrl(source.url) ?: return
                val loader = second as CacheStore
                // The callback captures the view and every layer setting, so the bitmap can be
                // applied after the coroutine finishes instead of here.
                val callback = ImageLoadCallback(this, view, isBlurLayer, image.scaleMode as ScaleMode?, cornerRadiusDp, badgeStyle)
                (loader.scope as CoroutineScope).launch(block = ImageLoadBlock(loader, callback, url, null))
            }
            is EmptyFill -> {}
            is NoFill -> {}
            else -> {}
        }
    }

    fun applyColor(
        view: View,
        isBlurLayer: Boolean,
        color: BackgroundFill,
        cornerRadiusDp: Int?,
        badgeStyle: BorderStyle?
    ) {
        when (val up = color.value as ColorFill) {
            is SolidColorFill -> {
                val value = up.value
                val gradientDrawable = GradientShapeDrawable()
                val state = gradientDrawable.shapeState
                val colorStateList = ColorStateList.valueOf(value)
                // Clearing gradientColors before setting solidColors makes the shape fill with the
                // single color; the fill paint is also set directly so the next draw uses it.
                state.gradientColors = null
                state.solidColors = colorStateList
                state.computeOpacity()
                gradientDrawable.fillPaint.color = value
                gradientDrawable.invalidateSelf()
                cornerRadiusDp?.let { gradientDrawable.setCornerRadius(it) }
                badgeStyle?.let {
                    GradientShapeDrawable.setStroke(gradientDrawable, it.strokeWidth, it.strokeColor)
                    val paddingH = it.strokeWidth
                    // Top padding is the stroke minus 2dp and bottom is the stroke plus 2dp. For
                    // example, with a 6px stroke and 2dp = 4px, padding is left 6, top 2, right 6,
                    // bottom 10. A stroke thinner than 2dp gives negative top padding.
                    val paddingV = it.strokeWidth - DpConverter.dpToPx(first as Context, 2.0f)
                    view.setPadding(paddingH, paddingV, paddingH, DpConverter.dpToPx(first as Context, 2.0f) + it.strokeWidth)
                }
                applyDrawable(view, isBlurLayer, gradientDrawable)
            }
            is GradientFill -> {
                val b = up.gradient
                // These are the numeric codes that shapeState and GradientState take for the style
                // and direction.
                val gradientType = when (b.style as GradientStyle) {
                    GradientStyle.Linear -> 0
                    GradientStyle.Radial -> 1
                }
                val orientation = when (b.shape as GradientShape) {
                    GradientShape.ToTop -> 5
                    GradientShape.ToBottom -> 1
                    GradientShape.ToLeft -> 3
                    GradientShape.ToRight -> 7
                }
                @Suppress("UNCHECKED_CAST")
                val colors = (b.colorStops as List<Int>).toIntArray()
                val gd = GradientShapeDrawable(GradientState(orientation, colors))
                gd.shapeState.gradientType = gradientType
                gd.rectDirty = true
                gd.invalidateSelf()
                // A radial gradient also gets a radius of 0.5 and a radius type, then marks
                // rectDirty again, as after the type change.
                if ((b.style as GradientStyle) == GradientStyle.Radial) {
                    val state = gd.shapeState
                    state.gradientRadius = 0.5f
                    state.gradientRadiusType = 2
                    gd.rectDirty = true
                    gd.invalidateSelf()
                }
                cornerRadiusDp?.let { gd.setCornerRadius(it) }
                badgeStyle?.let {
                    GradientShapeDrawable.setStroke(gd, it.strokeWidth, it.strokeColor)
                    val paddingH = it.strokeWidth
                    val paddingV = it.strokeWidth - DpConverter.dpToPx(first as Context, 2.0f)
                    view.setPadding(paddingH, paddingV, paddingH, DpConverter.dpToPx(first as Context, 2.0f) + it.strokeWidth)
                }
                applyDrawable(view, isBlurLayer, gd)
            }
            else -> {}
        }
    }

    fun applyBitmap(
        view: View,
        isBlurLayer: Boolean,
        bitmap: Bitmap?,
        scaleMode: ScaleMode?,
        cornerRadiusDp: Int?,
        badgeStyle: BorderStyle?
    ) {
        // A null bitmap, for example from a failed decode, leaves the view unchanged.
        bitmap ?: return
        val scaleType = when (scaleMode) {
            ScaleMode.ScaleToFill -> ImageView.ScaleType.FIT_XY
            ScaleMode.AspectFill -> ImageView.ScaleType.CENTER_CROP
            ScaleMode.AspectFit -> ImageView.ScaleType.CENTER_INSIDE
            else -> null
        }
        val d = BitmapDrawer(bitmap)
        // A null or unrecognized scale mode falls back to BitmapDrawer.DEFAULT_SCALE_TYPE, and the
        // shader matrix is rebuilt only when the type actually changes.
        val type = scaleType ?: BitmapDrawer.DEFAULT_SCALE_TYPE
        if (d.imageScaleType != type) {
            d.imageScaleType = type
            d.updateShaderMatrix()
        }
        run corners@{
            // Null, zero or negative radii skip corner setup entirely. A positive Int is never
            // infinite or NaN, so this block always sets cornerRadius to the radius and marks all
            // four corners rounded; for example, 12 gives cornerRadius 12.0.
            if (cornerRadiusDp != null && cornerRadiusDp > 0) {
                val radius = cornerRadiusDp.toFloat()
                // All four corners get the same radius; zero radii are ignored
                val radii = HashSet<Float>(4)
                radii.add(radius)
                radii.add(radius)
                radii.add(radius)
                radii.add(radius)
                radii.remove(0.0f)
                if (radii.size <= 1) {
                    if (!radii.isEmpty()) {
                        val value = radii.iterator().next()
                        if (value.isInfinite() || value.isNaN() || value < 0.0f) {
                            return@corners
                        }
                        d.cornerRadius = value
                    } else {
                        d.cornerRadius = 0.0f
                    }
                    val rounded = d.cornersRounded
                    rounded[0] = radius > 0.0f
                    rounded[1] = radius > 0.0f
                    rounded[2] = radius > 0.0f
                    rounded[3] = radius > 0.0f
                }
            }
        }
        badgeStyle?.let {
            val width = it.strokeWidth.toFloat()
            d.borderWidth = width
            val paint = d.borderPaint
            paint.strokeWidth = width
            // The paint color is the border color resolved for the drawable's current state, with
            // 0 as the fallback.
            val colors = ColorStateList.valueOf(it.strokeColor) ?: ColorStateList.valueOf(0)
            d.borderColor = colors
            paint.color = colors.getColorForState(d.state, 0)
            val paddingH = it.strokeWidth
            val paddingV = it.strokeWidth - DpConverter.dpToPx(first as Context, 2.0f)
            view.setPadding(paddingH, paddingV, paddingH, DpConverter.dpToPx(first as Context, 2.0f) + it.strokeWidth)
        }
        applyDrawable(view, isBlurLayer, d)
    }

    fun applyDrawable(
        view: View,
        isBlurLayer: Boolean,
        drawable: Drawable
    ) {
        // Once a blur layer has been applied, later layers are skipped
        if (!(fourth as AtomicBoolean).compareAndSet(false, isBlurLayer)) return
        // The same opacity applies to main and blur layers. For example, a blurFilterOpacity of
        // 0.5 gives 127.5, which truncates to alpha 127.
        val alphaValue = (third as BackgroundSpec).blurFilterOpacity.toFloat()
        drawable.alpha = (alphaValue * 255.0f / 1.0f).toInt()
        // Bounds come from the view's current size, which is 0 by 0 if the view has not been laid
        // out yet.
        drawable.setBounds(0, 0, view.width, view.height)
        view.background = drawable
    }

    @Suppress("UNCHECKED_CAST")
    fun availableCandidates(candidates: CandidateList): ArrayList<Candidate> {
        val now = SystemClock.elapsedRealtime()
        // Expired blocks are purged first, so a name or priority whose expiry time has passed
        // makes its candidate available again.
        removeExpired(now, first as MutableMap<Any?, Any?>)
        removeExpired(now, second as MutableMap<Any?, Any?>)
        val available = ArrayList<Candidate>()
        // A candidate is kept only if neither its name nor its priority is blocked, and the input
        // order is preserved.
        for (i in 0 until candidates.size) {
            val candidate = candidates.get(i) as Candidate
            if (!(first as Map<Any?, Any?>).containsKey(candidate.name) &&
                !(second as Map<Any?, Any?>).containsKey(candidate.priority)
            ) {
                available.add(candidate)
            }
        }
        return available
    }

    @Suppress("UNCHECKED_CAST")
    fun selectCandidate(candidates: CandidateList): Candidate? {
        val available = availableCandidates(candidates)
        // With zero or one available candidate no sort or random pick is needed, and the result is
        // null or that single candidate.
        if (available.size < 2) {
            return Iterables.getFirst(available, null)
        }
        // After sorting, the group is the leading run of candidates whose priority equals the
        // first candidate's. The loop stops at the first mismatch, or takes the whole list if all
        // candidates match.
        Collections.sort(available, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f0_2(8))
        // Candidates sharing the top priority form the group to pick from
        val group = ArrayList<Pair<String, Int>>()
        var pick = 0
        val topPriority = available[0].priority
        var index = 0
        while (index < available.size) {
            val candidate = available[index]
            if (topPriority == candidate.priority) {
                group.add(Pair(candidate.name, candidate.weight))
                index++
                continue
            }
            // If only the first candidate has the top priority, it is returned directly without
            // touching the cache.
            if (group.size == 1) {
                return available[0]
            }
            break
        }
        // The key is the list of name and weight pairs, compared element by element, so a later
        // call with an equal group returns the same stored choice.
        var selected = (third as MutableMap<Any?, Any?>)[group] as Candidate?
        if (selected == null) {
            // Only the first group.size sorted candidates take part in the draw.
            val top = available.subList(0, group.size)
            var total = 0
            for (j in 0 until top.size) {
                total += top[j].weight
            }
            // Weighted random pick, remembered per group
            val roll = (fourth as Random).nextInt(total)
            var cumulative = 0
            while (true) {
                if (pick >= top.size) {
                    // Running past the end can happen only if the cumulative weight never exceeds
                    // the roll, and then the last group member is used.
                    selected = Iterables.getLast(top)
                    break
                }
                selected = top[pick]
                cumulative += selected.weight
                if (roll < cumulative) {
                    break
                }
                pick++
            }
            (third as MutableMap<Any?, Any?>)[group] = selected
            return selected
        }
        return selected
    }

    fun toColorBundle(): Bundle {
        val bundle = Bundle()
        // Each color is added under its extra key only when the field is non-null, so unset colors
        // are left out of the bundle rather than stored as 0.
        val toolbarColor = first as Int?
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        }
        val secondaryToolbarColor = second as Int?
        if (secondaryToolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", secondaryToolbarColor)
        }
        val navigationBarColor = third as Int?
        if (navigationBarColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navigationBarColor)
        }
        val navigationBarDividerColor = fourth as Int?
        if (navigationBarDividerColor != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", navigationBarDividerColor)
        }
        return bundle
    }

    companion object {

        // Type values start at 1; 0 stands for no value
        @JvmStatic
        fun typeName(renderer: BackgroundRenderer, type: Int): String {
            // For example, type 3 becomes index 2 and maps to "STRING", while type 5 or higher
            // throws IllegalArgumentException.
            if (type == 0) {
                throw NullPointerException()
            }
            return when (type - 1) {
                0 -> "BOOLEAN"
                1 -> "INTEGER"
                2 -> "STRING"
                3 -> "DOUBLE"
                else -> throw IllegalArgumentException(
                    "Can't convert enum to string, unknown enum value: " + CommonHelpers.describe(type)
                )
            }
        }

        // Drops entries whose expiry time is not after the given time
        @JvmStatic
        fun removeExpired(now: Long, map: MutableMap<Any?, Any?>) {
            // Keys are collected first and removed afterwards, because removing from the map while
            // iterating its entries would throw ConcurrentModificationException. For example, an
            // entry with expiry 1000 is dropped when now is 1000.
            val expired = ArrayList<Any?>()
            for (entry in map.entries) {
                if (entry.value as Long <= now) {
                    expired.add(entry.key)
                }
            }
            for (i in 0 until expired.size) {
                map.remove(expired[i])
            }
        }
    }
}
