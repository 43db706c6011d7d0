/*
 * Immutable value that holds media settings: chunk size, whether streaming is on, and a minimum
 * playable duration in seconds used on timeout. equals and hashCode depend only on these three
 * fields. toString also prints the fixed constant 209715200 under the label
 * mediaCacheDiskCleanUpLimit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import app.state.HashSteps;

public final class MediaConfig {
   public final int chunkSize;
   public final boolean isStreamingEnabled;
   public final double minStreamingPlayableDurationOnTimeoutSecs;

   /**
    * The parameter order differs from the field order: the double comes second and the boolean
    * last.
    */
   public MediaConfig(int chunkSize, double minStreamingPlayableDurationOnTimeoutSecs, boolean isStreamingEnabled) {
      this.chunkSize = chunkSize;
      this.isStreamingEnabled = isStreamingEnabled;
      this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaConfig)) {
         return false;
      } else {
         MediaConfig config = (MediaConfig)other;
         if (this.chunkSize != config.chunkSize) {
            return false;
         } else if (this.isStreamingEnabled != config.isStreamingEnabled) {
            return false;
         } else {
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This matches
            // Double.hashCode, so equal configs always hash alike.
            return Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, config.minStreamingPlayableDurationOnTimeoutSecs) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Integer.hashCode(this.chunkSize);
      int combined = HashSteps.hashBoolean(this.isStreamingEnabled, hash * 31, 31);
      hash = Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs);
      // The constant term is the same for every instance, so it shifts all hashes equally. For
      // example, a chunkSize of 4 passes 124 into HashSteps.hashBoolean, and a duration of 0.0 gives
      // Double.hashCode 0, so the result is 209715200 + combined * 31.
      return Integer.hashCode(209715200) + (combined + hash) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("MediaConfig(chunkSize=")).append(this.chunkSize).append(", isStreamingEnabled=").append(this.isStreamingEnabled).append(", minStreamingPlayableDurationOnTimeoutSecs=").append(this.minStreamingPlayableDurationOnTimeoutSecs).append(", mediaCacheDiskCleanUpLimit=");
      builder.append(209715200);
      builder.append(')');
      return builder.toString();
   }
}
