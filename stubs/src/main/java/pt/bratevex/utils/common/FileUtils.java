/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.FileUtils): file helpers and the table of
 * known file types (extension to MIME type). */
package pt.bratevex.utils.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileUtils {

    /** Known file types: extension to MIME type. */
    public static final Map<String, String> mimeType;

    static {
        Map<String, String> types = new LinkedHashMap<String, String>();
        types.put("pdf", "application/pdf");
        types.put("doc", "application/msword");
        types.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        types.put("xls", "application/vnd.ms-excel");
        types.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        types.put("ppt", "application/vnd.ms-powerpoint");
        types.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        types.put("odt", "application/vnd.oasis.opendocument.text");
        types.put("ods", "application/vnd.oasis.opendocument.spreadsheet");
        types.put("rtf", "application/rtf");
        types.put("txt", "text/plain");
        types.put("csv", "text/csv");
        types.put("html", "text/html");
        types.put("zip", "application/zip");
        types.put("rar", "application/x-rar-compressed");
        types.put("jpg", "image/jpeg");
        types.put("jpeg", "image/jpeg");
        types.put("png", "image/png");
        types.put("gif", "image/gif");
        types.put("bmp", "image/bmp");
        types.put("tif", "image/tiff");
        mimeType = Collections.unmodifiableMap(types);
    }

    /** The MIME type of a file extension ("pdf", ".pdf" or "file.pdf"), or null when unknown. */
    public static String getMimeType(String extension) {
        if (extension == null)
            return null;
        String key = extension.trim().toLowerCase();
        if (key.contains("."))
            key = key.substring(key.lastIndexOf('.') + 1);
        return mimeType.get(key);
    }

    /** Writes the stream's content to the file (creating its folders). */
    public static void copyFile(InputStream inputStream, File file) throws IOException {
        org.apache.commons.io.FileUtils.copyInputStreamToFile(inputStream, file);
    }
}
