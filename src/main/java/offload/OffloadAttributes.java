package offload;

import media.OffloadSupport;

/**
 * Holds three public, mutable offload flags. The rule that gapless and speed change support need
 * format support is checked only in build(), not when fields are set.
 */
public final class OffloadAttributes {

  /**
   * Stores the flags as given. An invalid mix such as (false, true, false) is accepted here and
   * fails later in build().
   */
  public OffloadAttributes(boolean formatSupported, boolean gaplessSupported, boolean speedChangeSupported) {
    assign(formatSupported, gaplessSupported, speedChangeSupported);
  }

  /** Media type 2 leaves every flag false; any other type enables all three. */
  public OffloadAttributes(int mediaType) {
    initForType(mediaType);
  }

  /** Offload support for the format. The gapless and speed change flags require it to be true. */
  public boolean formatSupported;

  public boolean gaplessSupported;

  public boolean speedChangeSupported;

  /**
   * Build method
   * @return A new OffloadSupport object
   * @throws IllegalStateException if the primary offload is not supported but either of
   * the other offloads are supported.
   */
  public final OffloadSupport build(){
    // For example (false, false, true) throws, while (true, false, false) and (false, false,
    // false) both build.
    if(!formatSupported && (gaplessSupported || speedChangeSupported)){
      throw new IllegalStateException("Secondary offload attribute fields are true but primary "
              + "isFormatSupported is false");
    }
    return new OffloadSupport(this);
  }

  private void assign(boolean formatSupported,
                      boolean gaplessSupported,
                      boolean speedChangeSupported){
    this.formatSupported = formatSupported;
    this.gaplessSupported = gaplessSupported;
    this.speedChangeSupported = speedChangeSupported;
  }

  private void initForType(int mediaType){
    if (mediaType != 2) {
      assign(true, true, true);
    }
  }
}
