/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.ZipPackagerUtil): builds a zip file entry by
 * entry (java.util.zip) in the temporary folder. */
package pt.bratevex.utils.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipPackagerUtil {

    private final File zipFile;
    private final ZipOutputStream zipOutputStream;

    /** Starts a zip file of the given name in the temporary folder. */
    public ZipPackagerUtil(String fileName) {
        try {
            File folder = java.nio.file.Files.createTempDirectory("zip").toFile();
            this.zipFile = new File(folder, new File(fileName).getName());
            this.zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Adds an entry of the given name with the given bytes. */
    public void addEntryFromBuffer(byte[] bytes, String entryName) throws IOException {
        zipOutputStream.putNextEntry(new ZipEntry(entryName));
        zipOutputStream.write(bytes);
        zipOutputStream.closeEntry();
    }

    public void closeZipFile() throws IOException {
        zipOutputStream.close();
    }

    public File getZipFile() {
        return zipFile;
    }

    /** A stream reading the (closed) zip file. */
    public InputStream getZipFileStream() throws IOException {
        return new FileInputStream(zipFile);
    }
}
