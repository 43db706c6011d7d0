// Stand-in for the Moloco SDK's media downloader: it saves a response to a file, or streams a body into one.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamProgress;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamProgressEvent;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.FilesKt;

public class MediaDownloader {
    /** Told of each streamed chunk, if set. */
    public final StreamController controller;

    public MediaDownloader(StreamController controller) {
        this.controller = controller;
    }

    /** A suspending call that writes the response's body to the file and returns the file. */
    public static Object download(MediaDownloader downloader, File file, qm.c_2 response, Continuation completion) {
        MediaDownloadContinuation c;
        Object body;
        if (completion instanceof MediaDownloadContinuation && (((MediaDownloadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (MediaDownloadContinuation) completion;
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            body = c.result;
        } else {
            c = new MediaDownloadContinuation(downloader, completion);
            c.L$0 = downloader;
            c.L$1 = file;
            c.L$2 = response;
            c.label = 1;
            body = response.body(c);
            if (body == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return body;
            }
        }
        FilesKt.writeBytes(c.L$1, (byte[]) body);
        return c.L$1;
    }

    /**
     * A suspending call that appends each chunk of the channel to the file, reporting the progress
     * to the controller, and returns the file once the channel is closed.
     */
    public static Object stream(MediaDownloader downloader, File file, io.ktor.utils.io.m_2 channel, Continuation completion) {
        MediaStreamContinuation c;
        Object chunk;
        if (completion instanceof MediaStreamContinuation && (((MediaStreamContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (MediaStreamContinuation) completion;
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            chunk = c.result;
        } else {
            c = new MediaStreamContinuation(downloader, completion);
            c.L$0 = downloader;
            c.L$1 = file;
            c.L$2 = channel;
            c.label = 1;
            FilesKt.writeBytes(file, new byte[0]);
            chunk = channel.read(c);
        }
        while (chunk != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            if (chunk == null) {
                return c.L$1;
            }
            FilesKt.appendBytes(c.L$1, (byte[]) chunk);
            if (c.L$0.controller != null) {
                c.L$0.controller.updateProgress(new StreamProgressEvent(new StreamProgress(c.L$1.length(), c.L$2.getTotalBytes())));
            }
            chunk = c.L$2.read(c);
        }
        return chunk;
    }
}
