/*
 * Lets a docente pick a curriculum template (modelo) and an output format, then builds a report
 * from that template and fills it from the database. getModelos, getModelosConfigs and
 * getOutputFormats supply the lists the form needs. init sets a default format and adds message
 * keys for each modelo. generateCurriculum reads the submitted modelo and format, forwards the
 * request parameters named in that modelo's areas config, and returns the filled report. It
 * returns null when no modelo is given or its template document is missing.
 */
package pt.bratevex.alratro.entities.csdnet.docente.curriculum;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

@StageDefinition(name="Curriculum do docente", service="CurriculumDocService")
@View(target="csdnet/docente/curriculum/curriculumDoc.jsp")
@Callback
public class CurriculumDoc {

	@Context
    protected IDIFContext context;

    @InjectDocente
    protected DocenteUser docenteUser;

    @Inject
    protected IDocumentRepositoryManager docucumentRepositoryManager;

    /**
     * Holds a format name that ReportExportFormat.getReportExportFormatFromString turns into an
     * export format; init sets it to PDF.name() when it is null.
     */
    @Parameter(constraints="required", defaultValue="pdf", linkToForm="configmodelo")
    protected String format;

    /**
     * Id of a CurriculumModelos record, looked up in the dataset by its string form.
     */
    @Parameter(constraints="required", linkToForm="configmodelo")
    protected Long modelo;

    @Parameter(linkToForm="configmodelo")
    protected String presentation;

    @InjectALRATRO
    protected ISIGESInstance alratro;

    @InjectMessages
    protected Map<String, String> stageMessages;

    @CustomParameters
    protected void customizeParameters(IParameters parameters) throws ParameterException {
    }

	@OnDocument("gerarcurriculum")
    protected IDocumentResponse generateCurriculum() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ReportingException, DataSetException, DocumentRepositoryException {

        // The same format string is parsed again when the export format is set before compiling,
        // so both settings always agree.
        DocumentResponseReportImpl document = new DocumentResponseReportImpl("curriculum", ReportExportFormat.getReportExportFormatFromString(format));

        Map<String, Object> params = new HashMap<String, Object>();

        context.getRequest().getParameters();

        // Without a modelo there is no template to load, so no document is produced.
        if (modelo == null) {
        	return null;
        }

        // Get modelo
        CurriculumModelos modeloRecord = (CurriculumModelos) alratro.getWEBCSD().getCurriculumModelosDataSet().get(modelo.toString());

        // The modelo record only stores a document id; the template bytes live in the document
        // repository.
        DocumentRepositoryEntry templateDocument = docucumentRepositoryManager.getDocument(modeloRecord.getDocumentId());

        if (templateDocument == null) {
            return null;
        }

        // compileReport further down reads this stream, so the template must be set before
        // compiling.
        document.getReport().setTemplateInputStream(new ByteArrayInputStream(templateDocument.getBytes()));

        // Every report receives the current docente's code as the cdDocente string parameter.
        params.put("cdDocente", docenteUser.getCodeFuncionario().toString());

        // Only the keys of the areas config are used here, as names of request parameters to pass
        // on. For example, with keys a and b and a request holding a=1 and an empty b, params end
        // up as cdDocente and a. Blank values are skipped, so the report gets no entry for them.
        Map<String, String> paramsDef = CollectionUtils.keyValueStringToMap(modeloRecord.getAreasConfig());
        for (String paramKey : paramsDef.keySet()) {

            if (StringUtils.isNotBlank(StringUtils.toStringOrNull(context.getRequest().getParameter(paramKey)))) {
                params.put(paramKey, context.getRequest().getParameter(paramKey));
            }
        }

        document.getReport().setParameters(params);
        document.getReport().setExportFormat(ReportExportFormat.getReportExportFormatFromString(format));
        // The report is filled through the session's JDBC connection inside a transaction, which
        // is committed only after filling succeeds.
        alratro.getSession().beginTransaction();
        document.getReport().compileReport();
        document.getReport().fillReportFromConnection(alratro.getSession().connection());
        alratro.getSession().getTransaction().commit();

        return document;
    }

	/**
	 * Obtem a lista de modelos disponiveis
	 */
	public List<CurriculumModelos> getModelos() throws DataSetException {
		// Sorting by id keeps the template list in a stable order.
		return alratro.getWEBCSD().getCurriculumModelosDataSet().query().sortBy("id").asList();
	}

	/**
	 * Maps each modelo id to its parsed areas config, using the same parsing that
	 * generateCurriculum uses to choose which request parameters to forward.
	 */
	public Map<Long, Map<String, String>> getModelosConfigs() throws DataSetException {

		Map<Long, Map<String, String>> result = new HashMap<Long, Map<String, String>>();
		for (CurriculumModelos modeloRecord : getModelos()) {
			
			result.put(modeloRecord.getId(), CollectionUtils.keyValueStringToMap(modeloRecord.getAreasConfig()));
		}

		return result;
	}

	public List<Option<String>> getOutputFormats() {

		List<Option<String>> formatos = new ArrayList<Option<String>>();

		// Option values are enum names, the form that getReportExportFormatFromString receives
		// back in format; the labels come from stage messages.
		formatos.add(new Option(ReportExportFormat.PDF.name(), stageMessages.get("format.pdf")));
		formatos.add(new Option(ReportExportFormat.HTML.name(), stageMessages.get("format.html")));

		return formatos;
	}

	@Init
	protected void init() throws DataSetException {

		if (format == null) {
			format = ReportExportFormat.PDF.name();
		}

		for (CurriculumModelos modelo : getModelos()) {

			// Copies the generic format and presentation labels under keys that carry the modelo
			// id as a suffix, so modelo 3 gets format3 and presentation3.
			stageMessages.put("format"+modelo.getId(), stageMessages.get("format"));
			stageMessages.put("presentation"+modelo.getId(), stageMessages.get("presentation"));
		}
	}
}
