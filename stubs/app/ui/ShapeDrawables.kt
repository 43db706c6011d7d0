// Stand-in for the ad SDK's drawables: a gradient/solid rounded shape with a stroke, and a rounded bitmap.
package app.ui

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min

/** Orientation 1..8 runs top-bottom, tr-bl, right-left, br-tl, bottom-top, bl-tr, left-right, tl-br. */
class GradientState(@JvmField var orientation: Int, @JvmField var gradientColors: IntArray?) {
    @JvmField var solidColors: ColorStateList? = null
    @JvmField var gradientType = 0 // 0 linear, 1 radial
    @JvmField var gradientRadius = 0.5f
    @JvmField var gradientRadiusType = 0 // 0 pixels, 1 or 2 a fraction of the smaller side
    @JvmField var radius = 0f
    @JvmField var strokeWidth = 0
    @JvmField var strokeColor = 0
    @JvmField var opaque = false

    fun computeOpacity() {
        val colors = gradientColors ?: intArrayOf(solidColors?.defaultColor ?: 0)
        opaque = radius == 0f && (strokeWidth == 0 || Color.alpha(strokeColor) == 255) &&
            colors.all { Color.alpha(it) == 255 }
    }
}

class GradientShapeDrawable(@JvmField val shapeState: GradientState) : Drawable() {
    @JvmField val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    @JvmField var rectDirty = true
    private var drawAlpha = 255

    constructor() : this(GradientState(1, null))

    fun setCornerRadius(radius: Int) {
        shapeState.radius = radius.toFloat()
        shapeState.computeOpacity()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val s = shapeState
        val rect = RectF(bounds)
        if (rectDirty) {
            fillPaint.shader = s.gradientColors?.let { shader(rect, it) }
            rectDirty = false
        }
        val fillAlpha = fillPaint.alpha
        fillPaint.alpha = fillAlpha * drawAlpha / 255
        canvas.drawRoundRect(rect, s.radius, s.radius, fillPaint)
        fillPaint.alpha = fillAlpha
        if (s.strokeWidth > 0) {
            strokePaint.strokeWidth = s.strokeWidth.toFloat()
            strokePaint.color = s.strokeColor
            strokePaint.alpha = Color.alpha(s.strokeColor) * drawAlpha / 255
            rect.inset(s.strokeWidth / 2f, s.strokeWidth / 2f)
            canvas.drawRoundRect(rect, s.radius, s.radius, strokePaint)
        }
    }

    private fun shader(r: RectF, colors: IntArray): Shader {
        val s = shapeState
        if (s.gradientType == 1) {
            val radius = if (s.gradientRadiusType == 0) s.gradientRadius else s.gradientRadius * min(r.width(), r.height())
            return RadialGradient(r.centerX(), r.centerY(), max(radius, 0.001f), colors, null, Shader.TileMode.CLAMP)
        }
        val i = (s.orientation - 1).coerceIn(0, 7)
        val dx = intArrayOf(0, -1, -1, -1, 0, 1, 1, 1)[i] * r.width() / 2
        val dy = intArrayOf(1, 1, 0, -1, -1, -1, 0, 1)[i] * r.height() / 2
        return LinearGradient(r.centerX() - dx, r.centerY() - dy, r.centerX() + dx, r.centerY() + dy, colors, null, Shader.TileMode.CLAMP)
    }

    override fun onBoundsChange(bounds: Rect) {
        rectDirty = true
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = drawAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = if (shapeState.opaque && drawAlpha == 255) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT

    companion object {
        @JvmStatic
        fun setStroke(d: GradientShapeDrawable, width: Int, color: Int) {
            d.shapeState.strokeWidth = width
            d.shapeState.strokeColor = color
            d.shapeState.computeOpacity()
            d.invalidateSelf()
        }
    }
}

/** A bitmap scaled into the bounds by its scale type, with rounded corners and a border. */
class BitmapDrawer(private val bitmap: Bitmap) : Drawable() {
    @JvmField var imageScaleType: ImageView.ScaleType = DEFAULT_SCALE_TYPE
    @JvmField var cornerRadius = 0f
    @JvmField val cornersRounded = booleanArrayOf(true, true, true, true)
    @JvmField var borderWidth = 0f
    @JvmField val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    @JvmField var borderColor: ColorStateList = ColorStateList.valueOf(Color.BLACK)
    private val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = this@BitmapDrawer.shader }
    private val drawRect = RectF()

    fun updateShaderMatrix() {
        val src = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val dst = RectF(bounds)
        val matrix = Matrix()
        when (imageScaleType) {
            ImageView.ScaleType.FIT_XY -> matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
            ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE -> {
                val fill = max(dst.width() / src.width(), dst.height() / src.height())
                val fit = min(1f, min(dst.width() / src.width(), dst.height() / src.height()))
                val scale = if (imageScaleType == ImageView.ScaleType.CENTER_CROP) fill else fit
                matrix.setScale(scale, scale)
                matrix.postTranslate(dst.centerX() - src.width() * scale / 2, dst.centerY() - src.height() * scale / 2)
            }
            else -> matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
        }
        shader.setLocalMatrix(matrix)
        matrix.mapRect(drawRect, src)
        drawRect.intersect(dst)
    }

    override fun draw(canvas: Canvas) {
        val radii = FloatArray(8) { if (cornersRounded[it / 2]) cornerRadius else 0f }
        val path = Path()
        path.addRoundRect(drawRect, radii, Path.Direction.CW)
        canvas.drawPath(path, bitmapPaint)
        if (borderWidth > 0f) {
            val rect = RectF(drawRect)
            rect.inset(borderWidth / 2, borderWidth / 2)
            path.reset()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.drawPath(path, borderPaint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        updateShaderMatrix()
    }

    override fun getIntrinsicWidth(): Int = bitmap.width

    override fun getIntrinsicHeight(): Int = bitmap.height

    override fun setAlpha(alpha: Int) {
        bitmapPaint.alpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = bitmapPaint.alpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bitmapPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        @JvmField
        val DEFAULT_SCALE_TYPE = ImageView.ScaleType.FIT_CENTER
    }
}
