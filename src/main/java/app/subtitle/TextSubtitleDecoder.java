/*
 * Decodes subtitle samples by passing each input buffer's bytes to a SubtitleParser and storing
 * the result, with the sample's timing, in the paired output buffer. The buffers come from the
 * factory methods here, two in each pool. decode reports a parse failure by returning the
 * exception rather than throwing it.
 */
package app.subtitle;

import io.bidmachine.media3.decoder.DecoderException;
import io.bidmachine.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

import decoder.DecoderInputBuffer;
import decoder.DecoderOutputBuffer;
import decoder.SimpleDecoder;

import subtitlebase.ParsedSubtitle;
import subtitlebase.SubtitleDecoder;
import subtitlebase.SubtitleInputBuffer;
import subtitlebase.SubtitleOutputBuffer;
import subtitlebase.SubtitleOutputBufferOwner;
import subtitlebase.SubtitleParser;

import java.util.Objects;

public final class TextSubtitleDecoder extends SimpleDecoder implements SubtitleDecoder {
    public final SubtitleParser parser;

    @Override
    public void setPositionUs(long timeUs) {
    }

    public TextSubtitleDecoder(SubtitleParser parser) {
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        this.parser = parser;
        // Compares the available input-buffer count with the pool length and passes the result to
        // Preconditions.checkState, then reserves 1024 bytes in each pooled input buffer.
        DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
        com.google.common.base.Preconditions.checkState(this.availableInputBufferCount == decoderInputBufferArr.length);
        for (DecoderInputBuffer decoderInputBuffer : decoderInputBufferArr) {
            decoderInputBuffer.ensureSpaceForWrite(1024);
        }
    }

    @Override
    public DecoderInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer(1);
    }

    @Override
    public DecoderOutputBuffer createOutputBuffer() {
        return new SubtitleOutputBufferOwner(this);
    }

    @Override
    public DecoderException createUnexpectedDecodeException(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    @Override
    public DecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset) {
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
        try {
            ByteBuffer byteBuffer = subtitleInputBuffer.data;
            // requireNonNull throws NullPointerException on a missing data buffer before the parser is
            // touched.
            Objects.requireNonNull(byteBuffer);
            // Parsing reads the backing array from index 0 up to limit, so the sample must start
            // at the array's beginning.
            byte[] array = byteBuffer.array();
            int limit = byteBuffer.limit();
            SubtitleParser subtitleParser = this.parser;
            // The parser is reset before parsing only when the caller sets reset, so state from
            // earlier samples is otherwise kept.
            if (reset) {
                subtitleParser.reset();
            }
            ParsedSubtitle subtitle = subtitleParser.a(0, limit, array);
            long j = subtitleInputBuffer.timeUs;
            long j2 = subtitleInputBuffer.subsampleOffsetUs;
            subtitleOutputBuffer.timeUs = j;
            subtitleOutputBuffer.subtitle = subtitle;
            // A subsample offset of Long.MAX_VALUE falls back to the sample time: timeUs 2000000
            // with that offset stores 2000000.
            subtitleOutputBuffer.subsampleOffsetUs = j2 != Long.MAX_VALUE ? j2 : j;
            subtitleOutputBuffer.shouldBeSkipped = false;
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }
}
