/*
 * Tests two things. First, the standalone program of each form class, run in its own JVM on a PDF
 * the test generates, must report both a form field the class does not list and a listed field the
 * form lacks. Second, reading a filled form must put the secondary-address country and the tax
 * country into two separate properties. The first test builds its PDF files in the JUnit temporary
 * directory. The second builds its PDF in memory.
 */
package model.sia.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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

/** The developers' programs comparing a new version of the bank's forms with the homes' field lists; the reading of a filled form. */
class FichaCGDHomeTest {

    @TempDir
    Path dir;

    @Test
    @SuppressWarnings("unchecked")
    void reportNamesTheUnknownFieldAndTheKnownFieldAbsent() throws Exception {
        // Both classes keep their expected field names in a private static CAMPOS_PDF list, so the
        // same steps check each of them.
        for (Class<?> home : new Class<?>[] {FichaCGDHome.class, FichaCGDModelo427Home.class}) {
            // The list is private, so reflection opens it. Passing null to get works because the
            // field is static.
            Field known = home.getDeclaredField("CAMPOS_PDF");
            known.setAccessible(true);
            // Copying the list into a LinkedHashSet keeps its order. That makes the first name a
            // fixed choice and lets the set be changed without touching the class's own list.
            Set<String> fields = new LinkedHashSet<String>((List<String>) known.get(null));
            // Removing the first known name and adding CampoNovo makes the form differ from the
            // list by exactly one field each way.
            String absent = fields.iterator().next();
            fields.remove(absent);
            fields.add("CampoNovo");
            Path pdf = dir.resolve(home.getSimpleName() + ".pdf");
            Document document = new Document();
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdf.toFile()));
            document.open();
            document.add(new Paragraph("Ficha"));
            // Each name becomes an AcroForm text field with the same small rectangle. Only the
            // field names matter to the report.
            for (String name : fields)
                writer.addAnnotation(new TextField(writer, new Rectangle(10, 10, 60, 20), name).getTextField());
            document.close();

            // the program run as a developer runs it, with the form's file as its argument
            Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp",
                    System.getProperty("java.class.path"), home.getName(), pdf.toString()).redirectErrorStream(true).start();
            // All of the child's output is read before waitFor. Stderr is merged into it, so the
            // assertion message shows any stack trace the program printed.
            String report = new String(program.getInputStream().readAllBytes(), "UTF-8");
            program.waitFor();
            // The report must show a count of one new field followed by its name, and the removed
            // name in brackets.
            assertTrue(report.contains("Total de novos campos: 1\n[CampoNovo]") && report.contains("[" + absent + "]"), report);
        }
    }

    @Test
    void filledFormGivesTheSecondAddressCountryAndTheFiscalCountryEachItsOwn() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, pdf);
        document.open();
        document.add(new Paragraph("Ficha"));
        int y = 10;
        // Each pair is a field name taken from the home's constant and the text to fill in.
        // Different values show that neither field is read for the other.
        for (String[] field : new String[][] {{FichaCGDHome.FIELD_PAIS_MORADA_SECUNDARIA, "Espanha"}, {FichaCGDHome.FIELD_PAIS_FISCAL, "Portugal"}}) {
            TextField text = new TextField(writer, new Rectangle(10, y, 60, y + 10), field[0]);
            text.setText(field[1]);
            writer.addAnnotation(text.getTextField());
            // The next field's box moves up 20 points, so the 10-point-high boxes do not overlap.
            y += 20;
        }
        document.close();

        // The PDF bytes are read back from memory through the PDF home. The numeric and string
        // arguments are passed as given.
        FichaCGDData ficha = FichaCGDPDFHome.getHome().getDadosFromPDF(new ByteArrayInputStream(pdf.toByteArray()), 9701L, "202425");
        assertEquals("Espanha", ficha.getPaisMoradaSecundaria());
        assertEquals("Portugal", ficha.getDsPaisFiscal());
    }
}
