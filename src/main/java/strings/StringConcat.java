/*
 * Appends the decoded string and then the number to the builder, and returns the builder's whole
 * text.
 */
package strings;

public class StringConcat {
    public static String concat(String s, StringBuilder sb, long v) {
        return sb.append(StringDecoder.decode(s)).append(v).toString();
    }
}
