// Stand-in for a media player library's parsed subtitle (the result a subtitle parser gives).
package subtitlebase;

public interface ParsedSubtitle {
}
