/* Stand-in for the Oracle JDBC driver (oracle.sql): a BLOB value held in memory; reads give its bytes, writes from a
   position replace and extend them. */
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Arrays;

public class BLOB {

    /** Chunk size suggested for copying data into or out of the BLOB. */
    private static final int BUFFER_SIZE = 32768;

    private byte[] bytes;

    public BLOB(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public InputStream getBinaryStream() throws SQLException {
        return new ByteArrayInputStream(bytes);
    }

    /** Writes from the 1-based position pos on; the data written is stored when the stream is flushed or closed. */
    public OutputStream setBinaryStream(final long pos) throws SQLException {
        if (pos < 1 || pos > bytes.length + 1) {
            throw new SQLException("Invalid position: " + pos);
        }
        return new ByteArrayOutputStream() {
            @Override
            public void flush() {
                store();
            }

            @Override
            public void close() {
                store();
            }

            private void store() {
                byte[] written = toByteArray();
                int start = (int) pos - 1;
                byte[] result = Arrays.copyOf(bytes, Math.max(bytes.length, start + written.length));
                System.arraycopy(written, 0, result, start, written.length);
                bytes = result;
            }
        };
    }

    /**
     * Fixed in this stub; the Oracle driver computes it from the BLOB's chunk size.
     */
    public int getBufferSize() throws SQLException {
        return BUFFER_SIZE;
    }
}
