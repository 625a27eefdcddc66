// Stand-in for the app's string decoder runtime, which can't be had. It decodes nothing: every hidden
// string of the app (keys, paths, messages, colours, font names) comes back as one neutral placeholder,
// the colour code #9E9E9E, since hidden strings flow into Color.parseColor, which throws on an empty one.
package unnamed;

public class StringDecoder {
    public static String decode(String hidden) {
        return "#9E9E9E";
    }
}
