/* Stand-in for the maker's web framework (pt.bratevex.dif): TemplateUtils. */
package pt.bratevex.dif.utils.templates;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Templates: read from the class path, or from the folder named by the system property "dif.templates.path". A
 * language variant "name_lang.ext" is preferred when present. Placeholders are written "${name}".
 */
public class TemplateUtils {

    /** The template as a stream, or null when there is none. */
    public static InputStream getTemplateStream(String template) throws IOException {
        if (template == null)
            return null;
        String folder = System.getProperty("dif.templates.path");
        if (folder != null) {
            File file = new File(folder, template);
            if (file.isFile())
                return new FileInputStream(file);
        }
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(template);
        if (in == null)
            in = TemplateUtils.class.getClassLoader().getResourceAsStream(template.startsWith("/") ? template.substring(1) : template);
        return in;
    }

    /** The template's text in the language (falling back to the plain template), placeholders replaced; empty when there is none. */
    public static StringBuffer getTemplateContent(String template, String language, Map<String, String> parameters) throws IOException {
        InputStream in = null;
        if (template != null && language != null) {
            int dot = template.lastIndexOf('.');
            String localized = dot > 0 ? template.substring(0, dot) + "_" + language + template.substring(dot) : template + "_" + language;
            in = getTemplateStream(localized);
        }
        if (in == null)
            in = getTemplateStream(template);
        if (in == null)
            return new StringBuffer();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
        } finally {
            in.close();
        }
        return new StringBuffer(parseTemplateLine(out.toString("UTF-8"), parameters));
    }

    /** The text with each "${name}" replaced by the parameter's value. */
    public static String parseTemplateLine(String line, Map<String, ?> parameters) {
        if (line == null || parameters == null)
            return line;
        String result = line;
        for (Map.Entry<String, ?> entry : parameters.entrySet())
            result = result.replace("${" + entry.getKey() + "}", entry.getValue() == null ? "" : entry.getValue().toString());
        return result;
    }
}
