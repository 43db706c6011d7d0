package offload;

import media.OffloadSupport;

/**
 * Holds three public, mutable offload flags. The rule that secondary and tertiary need primary is
 * checked only in build(), not when fields are set.
 */
public final class OffloadAttributes {

  /**
   * Stores the flags as given. An invalid mix such as (false, true, false) is accepted here and
   * fails later in build().
   */
  public OffloadAttributes(boolean primarySupported, boolean secondarySupported, boolean tertiarySupported) {
    assign(primarySupported, secondarySupported, tertiarySupported);
  }

  /** Media type 2 leaves every flag false; any other type enables all three. */
  public OffloadAttributes(int mediaType) {
    initForType(mediaType);
  }

  /** Primary offload support. The secondary and tertiary flags require it to be true. */
  public boolean primarySupported;

  public boolean secondarySupported;

  public boolean tertiarySupported;

  /**
   * Build method
   * @return A new OffloadSupport object
   * @throws IllegalStateException if the primary offload is not supported but either of
   * the other offloads are supported.
   */
  public final OffloadSupport build(){
    // For example (false, false, true) throws, while (true, false, false) and (false, false,
    // false) both build.
    if(!primarySupported && (secondarySupported || tertiarySupported)){
      throw new IllegalStateException("Secondary offload attribute fields are true but primary "
              + "isFormatSupported is false");
    }
    return new OffloadSupport(this);
  }

  private void assign(boolean primarySupported,
                      boolean secondarySupported,
                      boolean tertiarySupported){
    this.primarySupported = primarySupported;
    this.secondarySupported = secondarySupported;
    this.tertiarySupported = tertiarySupported;
  }

  private void initForType(int mediaType){
    if (mediaType != 2) {
      assign(true, true, true);
    }
  }
}
