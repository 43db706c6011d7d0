/*
 * Exercises two cue timelines and a text subtitle decoder. The list timeline keeps overlapping
 * events and merges the cues of all events active at a time. The sorted timeline shows only the
 * latest started event. Both answer next and previous event times and discard past events. The
 * decoder passes an input sample's bytes to a parser and stores the parsed subtitle in the output
 * buffer, or returns the parser's failure.
 */
package app.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.bidmachine.media3.extractor.text.SubtitleDecoderException;
import subtitlebase.CueEvent;
import subtitlebase.ParsedSubtitle;
import subtitlebase.SubtitleInputBuffer;
import subtitlebase.SubtitleOutputBuffer;
import subtitlebase.SubtitleParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class SubtitleTest {
    /**
     * Marks an unset time: as a start it makes the list timeline throw, and as a duration it
     * leaves a cue open-ended, so cue b still shows at 1000.
     */
    private static final long UNSET = -9223372036854775807L;

    /**
     * Builds one event holding the given cues, shown from its start for its duration.
     */
    private static CueEvent cue(long startTimeUs, long durationUs, String... cues) {
        return new CueEvent(Arrays.asList(cues), startTimeUs, durationUs);
    }

    @Test
    public void listMergesOverlappingCues() {
        CueTimelineList list = new CueTimelineList();
        // The second argument is the current playback time; add returns true here, where the new
        // event covers time 60.
        assertTrue(list.add(cue(0, 100, "a"), 60));
        list.add(cue(200, 100, "d"), 60);
        list.add(cue(50, 100, "b", "c"), 60);
        list.add(cue(50, 200, "e"), 60);
        // By start, then the longer cue first; each event's cues are flattened into one list.
        assertEquals(Arrays.asList("a", "e", "b", "c"), list.getCues(60));
        // After 60 the next boundary is a's end at 100, after 160 it is d's start at 200, and past
        // every event the answer is Long.MIN_VALUE.
        assertEquals(100, list.getNextEventTime(60));
        assertEquals(200, list.getNextEventTime(160));
        assertEquals(Long.MIN_VALUE, list.getNextEventTime(400));
        // The last boundary before 160 is the end of b and c at 150.
        assertEquals(150, list.getPreviousEventTime(160));
        // Discarding to 160 drops a and b/c, which have ended, leaving e and d; only e is active
        // at 160.
        list.discardTo(160);
        assertEquals(2, list.events.size());
        assertEquals(Arrays.asList("e"), list.getCues(160));
        assertThrows(IllegalArgumentException.class, () -> list.add(cue(UNSET, 10, "x"), 0));
    }

    @Test
    public void sortedShowsTheLatestStartedCue() {
        // Holds b from 100 with no end and a from 0 to 50.
        CueTimelineSorted sorted = new CueTimelineSorted();
        sorted.add(cue(100, UNSET, "b"), 0);
        sorted.add(cue(0, 50, "a"), 0);
        assertEquals(Arrays.asList("a"), sorted.getCues(20));
        // At 70 a has ended and b has not started, so nothing shows.
        assertTrue(sorted.getCues(70).isEmpty());
        assertEquals(Arrays.asList("b"), sorted.getCues(1000));
        assertEquals(50, sorted.getNextEventTime(20));
        assertEquals(100, sorted.getNextEventTime(60));
        // Because b never ends, no boundary follows 150.
        assertEquals(Long.MIN_VALUE, sorted.getNextEventTime(150));
        assertEquals(50, sorted.getPreviousEventTime(70));
        // An event from 30 to 40 has ended by time 120, so add returns false.
        assertFalse(sorted.add(cue(30, 10, "c"), 120));
        // Discarding to 150 leaves only the open-ended b.
        sorted.discardTo(150);
        assertEquals(1, sorted.events.size());
    }

    @Test
    public void decoderFillsTheOutputOrReturnsTheFailure() {
        int[] resets = new int[1];
        String[] parsedText = new String[1];
        ParsedSubtitle parsed = new ParsedSubtitle() {
        };
        SubtitleParser parser = new SubtitleParser() {
            @Override
            public void reset() {
                resets[0]++;
            }

            @Override
            public ParsedSubtitle a(int offset, int length, byte[] data) throws SubtitleDecoderException {
                if (length == 0) {
                    throw new SubtitleDecoderException("empty sample", null);
                }
                parsedText[0] = new String(data, offset, length, StandardCharsets.UTF_8);
                return parsed;
            }
        };
        TextSubtitleDecoder decoder = new TextSubtitleDecoder(parser);
        // The test works on the decoder's first pooled input and output buffers directly.
        SubtitleInputBuffer input = (SubtitleInputBuffer) decoder.availableInputBuffers[0];
        SubtitleOutputBuffer output = (SubtitleOutputBuffer) decoder.availableOutputBuffers[0];
        // Flipping makes the five written bytes readable from position 0.
        input.data.put("Hello".getBytes(StandardCharsets.UTF_8)).flip();
        input.timeUs = 2000000;
        input.subsampleOffsetUs = Long.MAX_VALUE;
        // A successful decode returns null; with the flag true the parser is reset once first.
        assertNull(decoder.decode(input, output, true));
        assertSame(parsed, output.subtitle);
        assertEquals("Hello", parsedText[0]);
        // The output offset ends up as the input time, 2000000, not the Long.MAX_VALUE set on the
        // input.
        assertEquals(2000000, output.subsampleOffsetUs);
        assertEquals(1, resets[0]);

        // Clear then flip leaves zero readable bytes, so the parser throws.
        input.data.clear().flip();
        // The failure is returned rather than thrown, and with the flag false the parser is not
        // reset.
        assertEquals("empty sample", decoder.decode(input, output, false).getMessage());
        assertEquals(1, resets[0]);
    }
}
