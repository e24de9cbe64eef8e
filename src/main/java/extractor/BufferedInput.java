/*
 * Keeps the state a reader uses to serve bytes from a peek buffer before reading more from the
 * wrapped stream, and turns the stream's end into either -1 or EOFException.
 */
package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

// An input read through a peek buffer that is refilled from its source.
public class BufferedInput {
    public byte[] peekBuffer = new byte[0];
    public int peekLength;
    public int peekPosition;
    private final InputStream source;

    public BufferedInput(InputStream source) {
        this.source = source;
    }

    /**
     * Grows the buffer, keeping its contents, so peekPosition plus length bytes fit; it never
     * shrinks.
     */
    public void ensurePeekCapacity(int length) {
        if (peekPosition + length > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, peekPosition + length);
        }
    }

    /**
     * Returns -1 only when end of input is allowed and nothing was read yet; an end reached
     * mid-read throws.
     */
    public int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws IOException {
        int read = source.read(target, offset, length);
        if (read == -1) {
            if (allowEndOfInput && bytesAlreadyRead == 0) {
                return -1;
            }
            throw new EOFException();
        }
        return read;
    }
}
