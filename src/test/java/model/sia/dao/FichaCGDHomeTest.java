package model.sia.dao;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

/** The developers' programs comparing a new version of the bank's forms with the homes' field lists. */
class FichaCGDHomeTest {

    @TempDir
    Path dir;

    @Test
    @SuppressWarnings("unchecked")
    void reportNamesTheUnknownFieldAndTheKnownFieldAbsent() throws Exception {
        // Both homes get the same check, each on its own generated form.
        for (Class<?> home : new Class<?>[] {FichaCGDHome.class, FichaCGDModelo427Home.class}) {
            Field known = home.getDeclaredField("CAMPOS_PDF");
            known.setAccessible(true);
            // The LinkedHashSet keeps the list's order, so the field dropped below is always the
            // first known one. Duplicates in the list collapse to one.
            Set<String> fields = new LinkedHashSet<String>((List<String>) known.get(null));
            String absent = fields.iterator().next();
            fields.remove(absent);
            // The form then lacks exactly one known field and has exactly one unknown field, so
            // the report must say one new field.
            fields.add("CampoNovo");
            Path pdf = dir.resolve(home.getSimpleName() + ".pdf");
            Document document = new Document();
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdf.toFile()));
            document.open();
            document.add(new Paragraph("Ficha"));
            for (String name : fields)
                writer.addAnnotation(new TextField(writer, new Rectangle(10, 10, 60, 20), name).getTextField());
            document.close();

            // the program run as a developer runs it, with the form's file as its argument
            Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp",
                    System.getProperty("java.class.path"), home.getName(), pdf.toString()).redirectErrorStream(true).start();
            // All output is read before waitFor, so a child blocked on a full output pipe cannot
            // hang the test.
            String report = new String(program.getInputStream().readAllBytes(), "UTF-8");
            program.waitFor();
            // The report is also the failure message, so a mismatch shows what the program
            // printed.
            assertTrue(report.contains("Total de novos campos: 1\n[CampoNovo]") && report.contains("[" + absent + "]"), report);
        }
    }
}
