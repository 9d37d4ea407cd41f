/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.ZipFileUtils): unpacks zip streams (java.util.zip). */
package pt.bratevex.utils.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipFileUtils {

    /** Unpacks the zip stream into the folder (created if missing). */
    public static void unZip(InputStream inputStream, String folder) throws IOException {
        File target = new File(folder);
        target.mkdirs();
        String targetPath = target.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(inputStream);
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File file = new File(target, entry.getName());
            if (!file.getCanonicalPath().startsWith(targetPath))
                throw new IOException("Zip entry outside the target folder: " + entry.getName());
            if (entry.isDirectory())
                file.mkdirs();
            else
                org.apache.commons.io.FileUtils.copyToFile(zip, file);
            zip.closeEntry();
        }
    }
}
