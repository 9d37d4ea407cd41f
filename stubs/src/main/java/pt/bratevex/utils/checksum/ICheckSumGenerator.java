/* Stand-in for the maker's utilities library (pt.bratevex.utils.checksum): computes a content checksum. */
package pt.bratevex.utils.checksum;

import java.io.InputStream;

public interface ICheckSumGenerator {

    /** The checksum of the whole stream (read to the end), as lower-case hexadecimal. */
    public String getCheckSumHash(InputStream inputStream) throws CheckSumException;
}
