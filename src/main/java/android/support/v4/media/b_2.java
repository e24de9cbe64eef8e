package android.support.v4.media;

import strings.StringDecoder;

public class b_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(StringDecoder.decode(s));
    }
}
