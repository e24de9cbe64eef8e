package android.support.v4.media;

import strings.StringConcat;

public class a_2 {
    public static String e(String s, StringBuilder sb, int v) {
        return StringConcat.concat(s, sb, v);
    }
}
