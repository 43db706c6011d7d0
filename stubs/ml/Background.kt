// Stand-in for the ad SDK's native-template background model, as BackgroundRenderer reads it.
package ml

import app.pay.dispatch.ImageConfig

class BackgroundSpec(val mainBackground: BackgroundFill?, val blurBackground: Any?, val blurFilterOpacity: Float)

class BackgroundFill(val value: Any)

sealed class BackgroundKind

class PresetBackground(val name: String?) : BackgroundKind()

class ColorBackground(val color: BackgroundFill) : BackgroundKind()

class ImageBackground(val image: ImageConfig) : BackgroundKind()

class ColorLayer(val color: BackgroundFill)

class ImageLayer(val image: ImageConfig)

sealed class ColorFill

class SolidColorFill(val value: Int) : ColorFill()

class GradientFill(val gradient: Gradient) : ColorFill()

class Gradient(val style: GradientStyle, val shape: GradientShape, val colorStops: List<Int>)

enum class GradientStyle { Linear, Radial }

enum class GradientShape { ToTop, ToBottom, ToLeft, ToRight }

sealed class ImageSource

class BitmapSource(val encodedImage: String?) : ImageSource()

class ImageUrlFill(val url: String) : ImageSource()

object EmptyFill : ImageSource()

object NoFill : ImageSource()

enum class ScaleMode { ScaleToFill, AspectFill, AspectFit }
