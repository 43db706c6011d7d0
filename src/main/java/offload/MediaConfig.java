/*
 * Holds a parsed media config in final fields: a timestamp, a request style, offload attributes,
 * width and height ratios and a retry limit.
 */
package offload;

import m3.BorderStyle;

public final class MediaConfig {
  public final long timestamp;
  public final BorderStyle request;
  public final OffloadAttributes attributes;
  public final double widthRatio;
  public final double heightRatio;
  public final int maxRetries;

  public MediaConfig(long timestamp, BorderStyle request, OffloadAttributes attributes,
                     double widthRatio, double heightRatio, int maxRetries){
    this.timestamp = timestamp;
    this.request = request;
    // Only the reference is final, because the attributes' public flags can still be changed after
    // construction.
    this.attributes = attributes;
    this.widthRatio = widthRatio;
    this.heightRatio = heightRatio;
    this.maxRetries = maxRetries;
  }
}
