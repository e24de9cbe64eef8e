/*
 * Writes an object to an output stream and gives a boolean result.
 */
package encoding;

import java.io.OutputStream;

public interface Encoder {
    boolean encode(Object data, OutputStream outputStream);
}
