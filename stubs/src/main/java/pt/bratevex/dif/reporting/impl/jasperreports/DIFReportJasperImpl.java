/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl, a report from a JasperReports template (.jrxml). It hands on to JasperReports: compiles the template (from its path, a file or else a class-path resource, or the stored bytes), fills it from a JDBC connection (the template's query) or from a bean data source, and exports the filled report as PDF or HTML with JasperReports' exporters, and as XLS with a POI sheet of the filled report's texts (JasperReports' XLS exporter needs POI 4+, the build has POI 3.17). */
package pt.bratevex.dif.reporting.impl.jasperreports;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.WorkbookUtil;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JRReport;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.HtmlExporter;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleHtmlExporterOutput;
import net.sf.jasperreports.export.SimpleHtmlReportConfiguration;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;
import pt.bratevex.utils.reporting.impl.jasperreports.bean.BeanCollectionDataSourceJasperImpl;

public class DIFReportJasperImpl {

    private String name;
    private ReportExportFormat exportFormat = ReportExportFormat.PDF;
    private String templatePath;
    private byte[] template;
    private Map<String, Object> parameters = new HashMap<String, Object>();
    private JasperReport report;
    private JasperPrint print;

    public DIFReportJasperImpl() {
    }

    public DIFReportJasperImpl(String name, ReportExportFormat exportFormat) {
        this.name = name;
        if (exportFormat != null)
            this.exportFormat = exportFormat;
    }

    public String getName() {
        return name;
    }

    public ReportExportFormat getExportFormat() {
        return exportFormat;
    }

    public void setExportFormat(ReportExportFormat exportFormat) {
        this.exportFormat = exportFormat;
    }

    public String getTemplatePath() {
        return templatePath;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
        this.template = null;
        this.report = null;
    }

    /** The template (.jrxml), read whole from the stream. */
    public void setTemplateInputStream(InputStream input) throws ReportingException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1;)
                bytes.write(buffer, 0, read);
            this.template = bytes.toByteArray();
            this.templatePath = null;
            this.report = null;
        } catch (Exception e) {
            throw new ReportingException("Cannot read the report template", e);
        }
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters == null ? new HashMap<String, Object>() : parameters;
    }

    /** The template at the path: a file, else a resource on the class path. */
    private InputStream openTemplatePath() throws java.io.IOException {
        if (templatePath != null && !new java.io.File(templatePath).isFile()) {
            InputStream resource = DIFReportJasperImpl.class.getClassLoader().getResourceAsStream(templatePath.replaceFirst("^/", ""));
            if (resource != null)
                return resource;
        }
        return new FileInputStream(templatePath);
    }

    /** Compiles the template with JasperReports. */
    public void compileReport() throws ReportingException {
        try (InputStream input = template != null ? new ByteArrayInputStream(template) : openTemplatePath()) {
            report = JasperCompileManager.compileReport(JRXmlLoader.load(input));
            print = null;
        } catch (Exception e) {
            throw new ReportingException("Cannot compile the report template " + (templatePath == null ? "" : templatePath), e);
        }
    }

    /** The compiled template (compiled now if it was not yet): its name, query, parameters, fields... */
    public JRReport getJasperReport() throws ReportingException {
        if (report == null)
            compileReport();
        return report;
    }

    /** Fills the report with the rows of the template's query run on the connection. */
    public void fillReportFromConnection(Connection connection) throws ReportingException {
        try {
            print = JasperFillManager.fillReport((JasperReport) getJasperReport(), new HashMap<String, Object>(parameters), connection);
        } catch (ReportingException e) {
            throw e;
        } catch (Exception e) {
            throw new ReportingException("Cannot fill the report " + getTitle(), e);
        }
    }

    /** Fills the report from the data source's beans. */
    public void fillReportFromDataSource(BeanCollectionDataSourceJasperImpl dataSource) throws ReportingException {
        try {
            dataSource.moveFirst();
            print = JasperFillManager.fillReport((JasperReport) getJasperReport(), new HashMap<String, Object>(parameters), dataSource);
        } catch (ReportingException e) {
            throw e;
        } catch (Exception e) {
            throw new ReportingException("Cannot fill the report " + getTitle(), e);
        }
    }

    /** Fills the report from the connection and writes it, in its export format, to the stream. */
    public void generateReport(Connection connection, OutputStream output) throws ReportingException {
        fillReportFromConnection(connection);
        exportToStream(output);
    }

    /** Writes the filled report to the file of the name and its format's extension (".pdf"...). */
    public void exportToFile(String fileName) throws ReportingException {
        try (OutputStream output = new FileOutputStream(fileName + "." + exportFormat.name().toLowerCase())) {
            exportToStream(output);
        } catch (ReportingException e) {
            throw e;
        } catch (Exception e) {
            throw new ReportingException("Cannot write the report to " + fileName, e);
        }
    }

    /** Writes the filled report, in its export format, to the stream (with JasperReports' exporters). */
    public void exportToStream(OutputStream output) throws ReportingException {
        if (print == null)
            throw new ReportingException("The report " + getTitle() + " was not filled");
        try {
            if (exportFormat == ReportExportFormat.XLS) {
                // JRXlsExporter needs POI 4+ (the build has POI 3.17): the filled report's texts, a sheet row per line.
                HSSFWorkbook workbook = new HSSFWorkbook();
                Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(getTitle()));
                for (JRPrintPage page : print.getPages()) {
                    TreeMap<Integer, TreeMap<Integer, String>> lines = new TreeMap<Integer, TreeMap<Integer, String>>();
                    addTexts(page.getElements(), 0, 0, lines);
                    for (TreeMap<Integer, String> line : lines.values()) {
                        Row row = sheet.createRow(sheet.getPhysicalNumberOfRows());
                        for (String text : line.values())
                            row.createCell(Math.max(0, row.getLastCellNum())).setCellValue(text);
                    }
                }
                workbook.write(output);
                workbook.close();
            } else if (exportFormat == ReportExportFormat.HTML) {
                HtmlExporter exporter = new HtmlExporter();
                SimpleHtmlReportConfiguration configuration = new SimpleHtmlReportConfiguration();
                configuration.setEmbedImage(true);
                exporter.setConfiguration(configuration);
                exporter.setExporterInput(new SimpleExporterInput(print));
                exporter.setExporterOutput(new SimpleHtmlExporterOutput(output, "UTF-8"));
                exporter.exportReport();
            } else
                JasperExportManager.exportReportToPdfStream(print, output);
            output.flush();
        } catch (Exception e) {
            throw new ReportingException("Cannot export the report " + getTitle(), e);
        }
    }

    /** The report written whole in its export format. */
    public byte[] getBytes() throws ReportingException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        exportToStream(output);
        return output.toByteArray();
    }

    /** The texts of the elements (frames walked into), by line (y) and column (x) on the page. */
    private static void addTexts(List<JRPrintElement> elements, int x, int y, TreeMap<Integer, TreeMap<Integer, String>> lines) {
        for (JRPrintElement element : elements)
            if (element instanceof JRPrintFrame)
                addTexts(((JRPrintFrame) element).getElements(), x + element.getX(), y + element.getY(), lines);
            else if (element instanceof JRPrintText && ((JRPrintText) element).getFullText() != null) {
                TreeMap<Integer, String> line = lines.computeIfAbsent(y + element.getY(), k -> new TreeMap<Integer, String>());
                line.merge(x + element.getX(), ((JRPrintText) element).getFullText(), (a, b) -> a + " " + b);
            }
    }

    private String getTitle() {
        return report != null ? report.getName() : name == null ? "report" : name;
    }
}
