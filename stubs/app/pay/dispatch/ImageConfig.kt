// Stand-in for the ad SDK's image layer settings: the fill (an ImageSource) and how it scales.
package app.pay.dispatch

import ml.BackgroundFill
import ml.ScaleMode

class ImageConfig(val fill: BackgroundFill, val scaleMode: ScaleMode?)
