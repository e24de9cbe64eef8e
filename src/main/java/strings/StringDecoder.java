package strings;

public class StringDecoder {
    // Hidden strings stay as they are given: nothing is decoded.
    public static String decode(String s) {
        return s;
    }
}
