/*
 * Adds contract screens to the shared list filters. getContratos answers the "contratos" AJAX call
 * with a grid over contracts: it left-joins each contract's protocol, adds a calculated protocol
 * column and narrows rows by the session filter fields. getFicha answers the "ficha" document
 * request with the contract sheet as PDF. It compiles the configured template, passes the contract
 * id, then fills and generates the report over the session's connection inside a transaction.
 */
package pt.bratevex.alratro.entities.projetosnet.common;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.projetosnet.funcionario.calcfields.ContratoProtocoloCalc;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

public abstract class AbstractListaContratos extends AbstractLista {

	/**
	 * Description entered on "contratosForm". It is required, so an empty value raises a parameter
	 * error.
	 */
	@Parameter(linkToForm = "contratosForm", constraints = "required")
	protected String contratosFormDescricao;

	/**
	 * Contract id passed to the report by getFicha. If it is absent, no contratoID parameter is
	 * set.
	 */
	@Parameter
	protected Long id;

	@Execute
	public void execute() throws DataSetException {
		// Drops any parameter errors collected for this request, so they do not stop the execution
		// stage.
		parameterErrors.discardAllErrors();
	}

	@OnAJAX("contratos")
	public IJSONResponse getContratos() throws NetpaUserPreferencesException {
		JSONResponseDataSetGrid<Contrato> response = new JSONResponseDataSetGrid<Contrato>(Contrato.getDataSetInstance());
		// Pull fields from data set
		response.addFields(Contrato.Fields.values());
		// A left outer join keeps contracts that have no protocol in the grid.
		response.addJoin(Contrato.FK().protocolo(), JoinType.LEFT_OUTER_JOIN);
		// Computes the protocol column for each row using this entity's messages.
		response.addCalculatedField("protocoloDescCalc", new ContratoProtocoloCalc(this.messages));
		
		// The date range is applied only when both bounds are set; a single bound is ignored. Each
		// date is written into TO_DATE with a 'DD-MM-YYYY' mask, so simpleDateToString must
		// produce that layout. BETWEEN includes both ends.
		if ((this.filtroDataDe != null) && (this.filtroDataAte != null)) {
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(this.filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(this.filtroDataAte) + "', 'DD-MM-YYYY')";
			response.addFilter(new Filter(FilterType.SQL, "(this_.dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ")"));
		}

		// Matches the reference with a LIKE filter on the value exactly as the user entered it.
		if (this.filtroReferencia != null)
			response.addFilter(new Filter(Contrato.Fields.REFERENCIA, FilterType.LIKE, this.filtroReferencia));

		// "-1" stands for no protocol chosen. For example, "-1" adds no filter, while "7" keeps
		// only contracts whose protocol ID equals "7".
		if (this.filtroProtocolo != null && !("-1".equals(this.filtroProtocolo)))
			response.addFilter(new Filter(Contrato.FK().protocolo().ID(), FilterType.EQUALS, this.filtroProtocolo));

		// Enable REST actions
		response.setHandleRESTActions(true, true, true, true, null);

		// Set default sort criteria
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Contrato.Fields.DATEINICIO));

		// Set default values for new records
		if (RESTAction.POST.equals(context.getRequest().getRestAction()))
			response.addDefaultValueForNewRecords(Contrato.Fields.DATECRIACAO, new Date());

		return response;
	}
	
	@OnDocument("ficha")
	public IDocumentResponse getFicha() throws ConfigurationException, ReportingException {
		// Builds a PDF report named "FichaContrato". The template path must be set before
		// compileReport, and the parameters must be set before filling.
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("FichaContrato", ReportExportFormat.PDF);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Map<String, Object> props = new HashMap<String, Object>();
		
		if (this.id != null)
			props.put("contratoID", this.id.toString());
		
		documentResponse.getReport().setTemplatePath(PROJETOSConfiguration.getInstance().getFichaContratoTemplate());
		documentResponse.getReport().compileReport();
		documentResponse.getReport().setParameters(props);
		// Filling and generating use the session's raw JDBC connection, so the transaction is
		// opened first and committed only after both finish; if either throws, it is rolled back.
		this.alratro.getSession().beginTransaction();
		try {
			documentResponse.getReport().fillReportFromConnection(this.alratro.getSession().connection());
			documentResponse.getReport().generateReport(this.alratro.getSession().connection(), outputStream);
			this.alratro.getSession().getTransaction().commit();
		} finally {
			// After a successful commit the transaction is no longer active, so this rollback only
			// runs when filling, generating or committing has thrown.
			if (this.alratro.getSession().getTransaction().isActive()) {
				this.alratro.getSession().getTransaction().rollback();
			}
		}
		return documentResponse;
	}
}
