package android.support.v4.media;

import strings.StringDecoder;

public class a_2 {
    public static String e(String s, StringBuilder sb, int v) {
        return sb.append(StringDecoder.decode(s)).append(v).toString();
    }
}
