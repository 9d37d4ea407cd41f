/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.documents.DocumentResponseTemplateEngineImpl, an HTML document made from a template text whose "${name}" marks are replaced by the given values. */
package pt.bratevex.dif.presentation.documents;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.utils.templates.TemplateUtils;

public class DocumentResponseTemplateEngineImpl implements IDocumentResponse {

	private final String name;
	private final String template;
	private final Map<String, ?> values;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();

	public DocumentResponseTemplateEngineImpl(String name, String template, Map<String, ?> values) {
		this.name = name;
		this.template = template;
		this.values = values == null ? new HashMap<String, Object>() : values;
	}

	/** The template with its marks replaced. */
	public String getResultAsString() {
		return TemplateUtils.parseTemplateLine(template == null ? "" : template, values);
	}

	public String getFileName() {
		return name == null ? null : name + ".html";
	}

	public String getMimeType() {
		return "text/html";
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void writeData(OutputStream output) throws IOException {
		output.write(getResultAsString().getBytes("UTF-8"));
	}
}
