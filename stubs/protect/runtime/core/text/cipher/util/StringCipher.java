// Stand-in for the string-protection runtime's StringCipher: hidden strings are not decoded, so data comes back unchanged.
package protect.runtime.core.text.cipher.util;

public class StringCipher {
    public static String decrypt(String data, String key) {
        return data;
    }
}
