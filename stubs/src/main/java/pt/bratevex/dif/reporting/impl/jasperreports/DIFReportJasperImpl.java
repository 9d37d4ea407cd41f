/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl, a report from a JasperReports template (.jrxml). This stand-in reads the template's name, fields and query; it fills the rows from a JDBC connection (the template's query, $P{x} bound as parameters, $P!{x} pasted as text) or from a bean data source; and exports them as a table: PDF (iText), XLS (POI) or HTML. */
package pt.bratevex.dif.reporting.impl.jasperreports;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;
import pt.bratevex.utils.reporting.impl.jasperreports.bean.BeanCollectionDataSourceJasperImpl;

public class DIFReportJasperImpl {

    private static final Pattern PARAMETER = Pattern.compile("\\$P(!?)\\{([^}]+)\\}");

    private String name;
    private ReportExportFormat exportFormat = ReportExportFormat.PDF;
    private String templatePath;
    private byte[] template;
    private Map<String, Object> parameters = new HashMap<String, Object>();
    private String reportName;
    private String query;
    private final List<String> fields = new ArrayList<String>();
    private List<Map<String, Object>> rows;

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
    }

    /** The template (.jrxml), read whole from the stream. */
    public void setTemplateInputStream(InputStream input) throws ReportingException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1)
                bytes.write(buffer, 0, read);
            this.template = bytes.toByteArray();
            this.templatePath = null;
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

    /** The report's name, query and fields, read from the template. */
    public void compileReport() throws ReportingException {
        try (InputStream input = template != null ? new ByteArrayInputStream(template) : new FileInputStream(templatePath)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document document = factory.newDocumentBuilder().parse(input);
            Element root = document.getDocumentElement();
            reportName = root.getAttribute("name");
            NodeList queries = root.getElementsByTagName("queryString");
            query = queries.getLength() > 0 ? queries.item(0).getTextContent().trim() : null;
            fields.clear();
            NodeList fieldNodes = root.getElementsByTagName("field");
            for (int i = 0; i < fieldNodes.getLength(); i++)
                if (fieldNodes.item(i).getParentNode() == root)
                    fields.add(((Element) fieldNodes.item(i)).getAttribute("name"));
            rows = null;
        } catch (Exception e) {
            throw new ReportingException("Cannot read the report template " + (templatePath == null ? "" : templatePath), e);
        }
    }

    /** The template as JasperReports reads it (JRXmlLoader): its name, query, fields... */
    public net.sf.jasperreports.engine.JRReport getJasperReport() throws ReportingException {
        try (InputStream input = template != null ? new ByteArrayInputStream(template) : new FileInputStream(templatePath)) {
            return net.sf.jasperreports.engine.xml.JRXmlLoader.load(input);
        } catch (Exception e) {
            throw new ReportingException("Cannot read the report template " + (templatePath == null ? "" : templatePath), e);
        }
    }

    /** The template's query, as it is run (parameters as "?"), with the values to bind added to values. */
    private String prepareQuery(List<Object> values) {
        StringBuffer result = new StringBuffer();
        Matcher matcher = PARAMETER.matcher(query);
        while (matcher.find()) {
            Object value = parameters.get(matcher.group(2));
            if ("!".equals(matcher.group(1)))
                matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : value.toString()));
            else {
                values.add(value);
                matcher.appendReplacement(result, "?");
            }
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /** Fills the rows from the template's query run on the connection (no query: no rows). */
    public void fillReportFromConnection(Connection connection) throws ReportingException {
        if (query == null && reportName == null && (template != null || templatePath != null))
            compileReport();
        rows = new ArrayList<Map<String, Object>>();
        if (query == null || query.isEmpty())
            return;
        List<Object> values = new ArrayList<Object>();
        String sql = prepareQuery(values);
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++)
                statement.setObject(i + 1, values.get(i));
            try (ResultSet resultSet = statement.executeQuery()) {
                ResultSetMetaData metaData = resultSet.getMetaData();
                while (resultSet.next()) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    for (int column = 1; column <= metaData.getColumnCount(); column++)
                        row.put(metaData.getColumnLabel(column), resultSet.getObject(column));
                    rows.add(row);
                }
            }
        } catch (Exception e) {
            throw new ReportingException("Cannot fill the report " + getTitle(), e);
        }
    }

    /** Fills the rows from the data source's beans (the template's fields read from each). */
    public void fillReportFromDataSource(BeanCollectionDataSourceJasperImpl dataSource) throws ReportingException {
        if (query == null && reportName == null && (template != null || templatePath != null))
            compileReport();
        rows = new ArrayList<Map<String, Object>>();
        dataSource.moveFirst();
        while (dataSource.next()) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (String field : fields)
                row.put(field, dataSource.getFieldValue(field));
            rows.add(row);
        }
        dataSource.moveFirst();
    }

    /** The rows the report was filled with (null before filling). */
    public List<Map<String, Object>> getRows() {
        return rows;
    }

    /** Fills the report from the connection and writes it, in its export format, to the stream. */
    public void generateReport(Connection connection, OutputStream output) throws ReportingException {
        fillReportFromConnection(connection);
        exportToStream(output);
    }

    public void exportToFile(String fileName) throws ReportingException {
        try (OutputStream output = new FileOutputStream(new File(fileName))) {
            exportToStream(output);
        } catch (ReportingException e) {
            throw e;
        } catch (Exception e) {
            throw new ReportingException("Cannot write the report to " + fileName, e);
        }
    }

    /** Writes the filled report, in its export format, to the stream. */
    public void exportToStream(OutputStream output) throws ReportingException {
        List<String> columns = getColumns();
        List<Map<String, Object>> data = rows == null ? new ArrayList<Map<String, Object>>() : rows;
        try {
            if (exportFormat == ReportExportFormat.XLS) {
                HSSFWorkbook workbook = new HSSFWorkbook();
                Sheet sheet = workbook.createSheet(getTitle().length() > 31 ? getTitle().substring(0, 31) : getTitle());
                Row header = sheet.createRow(0);
                for (int c = 0; c < columns.size(); c++)
                    header.createCell(c).setCellValue(columns.get(c));
                for (int r = 0; r < data.size(); r++) {
                    Row row = sheet.createRow(r + 1);
                    for (int c = 0; c < columns.size(); c++)
                        row.createCell(c).setCellValue(text(data.get(r).get(columns.get(c))));
                }
                workbook.write(output);
                workbook.close();
            } else if (exportFormat == ReportExportFormat.HTML) {
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>");
                html.append(StringEscapeUtils.escapeHtml(getTitle())).append("</title></head><body><h1>");
                html.append(StringEscapeUtils.escapeHtml(getTitle())).append("</h1><table><tr>");
                for (String column : columns)
                    html.append("<th>").append(StringEscapeUtils.escapeHtml(column)).append("</th>");
                html.append("</tr>");
                for (Map<String, Object> row : data) {
                    html.append("<tr>");
                    for (String column : columns)
                        html.append("<td>").append(StringEscapeUtils.escapeHtml(text(row.get(column)))).append("</td>");
                    html.append("</tr>");
                }
                html.append("</table></body></html>");
                output.write(html.toString().getBytes("UTF-8"));
            } else {
                com.lowagie.text.Document pdf = new com.lowagie.text.Document(columns.size() > 5 ? PageSize.A4.rotate() : PageSize.A4);
                PdfWriter.getInstance(pdf, output);
                pdf.open();
                pdf.addTitle(getTitle());
                pdf.add(new Paragraph(getTitle()));
                if (!columns.isEmpty()) {
                    PdfPTable table = new PdfPTable(columns.size());
                    table.setWidthPercentage(100);
                    table.setHeaderRows(1);
                    for (String column : columns)
                        table.addCell(column);
                    for (Map<String, Object> row : data)
                        for (String column : columns)
                            table.addCell(text(row.get(column)));
                    pdf.add(table);
                } else
                    pdf.add(new Paragraph(" "));
                pdf.close();
            }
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

    private String getTitle() {
        if (reportName != null && !reportName.isEmpty())
            return reportName;
        return name == null ? "report" : name;
    }

    /** The template's fields, else the columns of the rows. */
    private List<String> getColumns() {
        if (!fields.isEmpty())
            return fields;
        if (rows != null && !rows.isEmpty())
            return new ArrayList<String>(rows.get(0).keySet());
        return new ArrayList<String>();
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
