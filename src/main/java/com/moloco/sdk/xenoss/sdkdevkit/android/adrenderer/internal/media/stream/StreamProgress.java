/*
 * Immutable value that pairs the bytes downloaded so far with the total byte count. equals and
 * hashCode use both fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class StreamProgress {
   public final long bytesDownloaded;
   public final long totalBytes;

   public StreamProgress(long bytesDownloaded, long totalBytes) {
      this.bytesDownloaded = bytesDownloaded;
      this.totalBytes = totalBytes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StreamProgress)) {
         return false;
      } else {
         StreamProgress progress = (StreamProgress)other;
         if (this.bytesDownloaded != progress.bytesDownloaded) {
            return false;
         } else {
            return this.totalBytes == progress.totalBytes;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = Long.hashCode(this.bytesDownloaded);
      // For example, bytesDownloaded 10 and totalBytes 100 give 10 * 31 + 100 = 410, and equal
      // progress values always hash alike.
      return Long.hashCode(this.totalBytes) + hash * 31;
   }

   @Override
   public final String toString() {
      // The text starts with Progress( rather than the class name.
      return (new StringBuilder("Progress(bytesDownloaded=")).append(this.bytesDownloaded).append(", totalBytes=").append(this.totalBytes).append(')').toString();
   }
}
