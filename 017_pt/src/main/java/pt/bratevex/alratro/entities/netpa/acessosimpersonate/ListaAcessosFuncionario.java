/*
 * Lists students by enrollment so a staff member can pick one and open a student service in that
 * student's place. The inscricoes AJAX call fills the grid. It builds an Oracle query from the
 * session-scoped filters codeLectivo, curso and aluno and adds three calculated columns. When
 * codeLectivo is empty, init first fills it with the current academic year. The link from
 * AcederCalcField fills the dialog and the idAluno element. On execute, the stage publishes which
 * services the user may reach, impersonates the student and redirects when idAluno and
 * serviceToImpersonate are both set, and finally checks canceImpersonate.
 */
package pt.bratevex.alratro.entities.netpa.acessosimpersonate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.objects.LicenseEditionType;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.documentos.aluno.consultarequerimentos.ConsultaRequerimentosService;
import pt.bratevex.alratro.entities.documentos.aluno.pedidodocumentos.PedidoDocumentosService;
import pt.bratevex.alratro.entities.documentos.aluno.pedidorequerimentos.PedidoRequerimentosService;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.documentos.config.DocumentosConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.ALRATROImpersonate;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Listar Aluno.
 */
@AccessControl(groups = "funcionario_acesso_aluno")
@StageDefinition(name = "Lista de Acessos em Impersonate Aluno por parte de um funcionário", service = "acessofuncimpersonateservice")
@View(target = "netpa/impersonate/listaacessosfuncionario.jsp")
public class ListaAcessosFuncionario {

	/**
	 * Looked up from the IoC registry when the stage is built; only isDocumentosNetPremium reads
	 * it.
	 */
	private final IRegistrationManager           registrationManager = (IRegistrationManager) DIFIoCRegistry.getRegistry().getImplementation(
			                                                             IRegistrationManager.class);

	/**
	 * Holds either a student code or part of a student's name. getInscricoes decides which by
	 * whether the value parses as a Long.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String aluno;

	/**
	 * Required by the form; init defaults it to the current academic year when it arrives empty.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", constraints = "required", scope = ParameterScope.SESSION)
	public String codeLectivo;

	/**
	 * Holds either a course code or part of a course name, handled like aluno.
	 */
	@Parameter(linkToForm = "filtrarinscricoesform", scope = ParameterScope.SESSION)
	public String curso;

	/**
	 * ID_ALUNO of the picked row, parsed as a Long in performImpersonateAndRedirect.
	 */
	@Parameter
	public String idAluno;

	@Parameter
	protected Boolean canceImpersonate;

	@Context
	protected IDIFContext context;

	/**
	 * Target of redirectTo after impersonation; a null or empty value skips the impersonation
	 * step, as does an empty idAluno.
	 */
	@Parameter
	protected String serviceToImpersonate;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@InjectMessages
	Map<String, String> messages;
	/**
	 * Set by setListAccess and published under the same name as a stage result.
	 */
	private boolean hasAtLeastOneAccess;

	public ListaAcessosFuncionario() {
	}

	private void cancelImpersonate() {

		if (canceImpersonate) {
			ALRATROImpersonate.cancelImpersonation(context.getSession());
		}
	}

	/**
	 * 
	 * @throws NumberFormatException
	 * @throws ALRATROException
	 * @throws ConfigurationException 
	 * 
	 */
	@Execute
	public void execute() throws NumberFormatException, ALRATROException, ConfigurationException {
		// Access flags are published first, then the impersonation step may redirect, and the
		// cancel check runs last.
		setListAccess();
		performImpersonateAndRedirect();
		cancelImpersonate();	
	}

	/**
	 * 
	 * @return
	 * @throws DataSetException
	 */
	@OnAJAX("anosLectivos")
	public IJSONResponse getAnosLectivos() throws DataSetException {

		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<String, String>();
		// Sorted by code, highest first; the LinkedHashMap keeps that order, so the combo box
		// lists years in the same sequence. Each code maps to its description from the stored
		// procedure.
		List<TableLectivo> lista = alratro.getCSE().getTableLectivoDataSet().query()
				.sortBy("codeLectivo".toString(), SortMode.DESCENDING).asList();

		for (TableLectivo ano : lista) {
			map.put(ano.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(ano
					.getCodeLectivo()));

		}
		result.setRecords(map);
		return result;
	}
	/**
	 * 
	 * @param context
	 * @return
	 * @throws MissingContextException
	 * @throws RuleGroupException
	 * @throws DataSetException
	 * @throws HibernateException
	 * @throws IdentityManagerException
	 * @throws NetpaUserPreferencesException
	 * @throws InternalFrameworkException
	 * @throws ALRATROException
	 */
	@SuppressWarnings("static-access")
	@OnAJAX("inscricoes")
	public IJSONResponse getInscricoes(IDIFContext context) throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

		String[] fields;

		// ID joins four keys with colons, e.g. ID_ALUNO 5, course 12, student 340 and individual
		// 77 give "5:12:340:77". DISTINCT collapses a student's repeated enrollment rows in the
		// same course into one.
		String sql = "select DISTINCT a.ID_ALUNO || ':' ||   i.CD_CURSO || ':' || i.CD_ALUNO || ':' || ind.id_individuo as ID,\n"
				+ " a.ID_ALUNO AS ID_ALUNO,  a.ID_INDIVIDUO, i.cd_curso AS CURSO, i.cd_aluno AS ALUNO, ind.nome AS NOME_ALUNO, c.nm_curso AS NOME_CURSO\n"
				+ "from inscri i, cursos c, alunos a, individuo ind\n"
				+ "where i.cd_curso = a.cd_curso\n"
				+ "and   i.cd_aluno = a.cd_aluno\n"
				+ "and   a.cd_curso = c.cd_curso\n"
				+ "and   a.id_individuo = ind.id_individuo\n";

		// Single quotes are doubled so the filter values stay inside the SQL string literals
		if (codeLectivo != null) {

			sql += " AND   i.CD_LECTIVO =  '" + codeLectivo.replace("'", "''") + "'";
		}
		
		// No course filter is added when curso is null.
		if (curso != null) {

			try {

				// A numeric value is rewritten in normalised form and matched exactly, e.g. "0012"
				// becomes "12" and adds CD_CURSO = 12. Any other text makes the Long constructor
				// throw, and the catch matches the text as a case-insensitive fragment of the
				// course name.
				curso = new Long(curso).toString();
				sql += " AND   i.CD_CURSO =  " + curso;

			} catch (Exception e) {

				// CURSO É USADO PARA FILTRAR O NOME
				sql += " AND lower(c.nm_curso) like  lower('%" + curso.replace("'", "''") + "%')";
			}
		}

		if (aluno != null) {

			try {

				// Same rule as curso: "340" adds CD_ALUNO = 340, while "silva" matches student
				// names containing silva in any case.
				aluno = new Long(aluno).toString();
				sql += " AND   i.CD_ALUNO =  " + aluno;

			} catch (Exception e) {

				// ALUNO É USADO PARA FILTRAR O NOME
				sql += " AND lower(ind.nome) like  lower('%" + aluno.replace("'", "''") + "%')";
			}
		}

		this.context.getSession().getUser().canAccess(Entity.SERVICE, ConsultaRequerimentosService.class.getSimpleName());

		// The grid is backed by a dataset that runs the assembled SQL on the alratro session with
		// the Oracle dialect.
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				(IDataSet<?>) new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql,
						SQLDialect.ORACLE));

		// The calculated fields below also read ID_ALUNO and ID_INDIVIDUO, which the query selects
		// but this list leaves out.
		fields = new String[] { "ID", "CURSO", "ALUNO", "NOME_ALUNO", "NOME_CURSO" };
		response.setFields(fields);
		
		response.addCalculatedField("InfoAluno", new InfoAlunoCalcField(this.context.getSession()));
		response.addCalculatedField("CursoCalc", new CursoCalcField());
		response.addCalculatedField("AcederCalc", new AcederCalcField(this.messages));
		
		return response;
	}

	@Init
	public void init() throws MissingContextException, DataSetException, RuleGroupException {

		// Only fills the year when none was supplied. If the rule fails or returns no year,
		// codeLectivo stays null and getInscricoes adds no year filter.
		if (this.codeLectivo == null) {
			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			if (ruleLectivo.isSuccess() && ruleLectivo.getResult() != null) {
				this.codeLectivo = ruleLectivo.getResult().getCodeLectivo();
			}
		}
	}
	
	protected final boolean isDocumentosNetPremium() {
		
		// Premium only when the "documentosnet" edition equals PREMIUM; any other edition,
		// including null, gives false.
		return LicenseEditionType.PREMIUM.equals(registrationManager.getApplicationEdition("documentosnet"));
	}
	
	/**
	 * Chamado após fazer o click em aceder ao serviço específico por parte de um funcionario.
	 * @throws NumberFormatException
	 * @throws ALRATROException
	 */
	private void performImpersonateAndRedirect() throws NumberFormatException, ALRATROException {

		// Runs only when both idAluno and serviceToImpersonate are non-null and non-empty.
		if(idAluno != null && !"".equals(idAluno) && serviceToImpersonate != null && !"".equals(serviceToImpersonate)) {
			// Cancels any impersonation already on the session, then starts the one for the picked
			// student, then sends the request to the chosen service.
			ALRATROImpersonate.cancelImpersonation(context.getSession());
			ALRATROImpersonate.impersonateAluno(context.getSession(), new Long(idAluno));
			this.context.redirectTo(serviceToImpersonate); 
		} 
	}
	/**
	 * @throws ConfigurationException 
	 * 
	 */
	private void setListAccess() throws ConfigurationException{
		
		// True when the user can reach PedidoDocumentosService. It is also true when the user can
		// reach PedidoRequerimentosService, the edition is premium and requerimentos are active.
		// For example, with no documents access and requerimentos inactive, it is false.
		hasAtLeastOneAccess = context.getSession().getUser().canAccess(Entity.SERVICE, PedidoDocumentosService.class.getSimpleName()) ||
					(context.getSession().getUser().canAccess(Entity.SERVICE, PedidoRequerimentosService.class.getSimpleName()) && isDocumentosNetPremium() && DocumentosConfiguration.getInstance().getRequerimentosActivos());
		
		this.context.addStageResult("hasAtLeastOneAccess", hasAtLeastOneAccess);
		
		this.context.addStageResult(PedidoDocumentosService.class.getSimpleName(), 
						context.getSession().getUser().canAccess(Entity.SERVICE, PedidoDocumentosService.class.getSimpleName()));
		
		// The PedidoRequerimentosService flag is published only under premium with requerimentos
		// active; otherwise that key is not added to the stage results at all.
		if(isDocumentosNetPremium() && DocumentosConfiguration.getInstance().getRequerimentosActivos()){
			this.context.addStageResult(PedidoRequerimentosService.class.getSimpleName(),
						context.getSession().getUser().canAccess(Entity.SERVICE, PedidoRequerimentosService.class.getSimpleName()));
		}
	}
	
	/**
	 * Shows the course as its code in brackets followed by its name.
	 */
	public class CursoCalcField extends AbstractCalcField {

		@Override
		public String getOrderByField() {
			// Returns null, so this column gives no field to order by.
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			
			if (record == null) {
				return null;
			}
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String codeCurso = generic.getAttributeAsString("CURSO");
			String nomeCurso = generic.getAttributeAsString("NOME_CURSO");

			// E.g. CURSO 12 and NOME_CURSO Gestão give "[12] Gestão"; a missing name is appended
			// as "null" by string concatenation.
			return "[" + codeCurso + "] " + nomeCurso;

		}
	}
	
	/**
	 * Renders a link per row that opens the access dialog for that student. The link's text and
	 * title come from the stage's "aceder" message.
	 */
	public class AcederCalcField extends AbstractCalcField {
		
		Map<String, String> stageMessages;
		
		/**
		 * @param messages
		 */
		public AcederCalcField(Map<String, String> messages){
			
			// Keeps the stage's injected message map; getValue reads the "aceder" entry from it.
			this.stageMessages = messages;
		}

		@Override
		public String getOrderByField() {
			
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			
			if (record == null) {
				return null;
			}
			
			GenericBeanAttributes generic = (GenericBeanAttributes) record;
			String codeAluno = generic.getAttributeAsString("ALUNO");
			String codeCurso = generic.getAttributeAsString("CURSO");
			String idAluno = generic.getAttributeAsString("ID_ALUNO");
			String nomeAluno = generic.getAttributeAsString("nome_aluno");
			String nomeCurso = generic.getAttributeAsString("nome_curso");

			// Passes the ID_ALUNO, course code and student code unchanged into the call. Both
			// names pass through escapeJS before being placed inside the single-quoted arguments.
			return TagLibUtils.getLink("javascript:mostrarAcessosDialog('" + idAluno + "','" + codeCurso + "','" + codeAluno + "','" +  escapeJS(nomeAluno) + "','" + escapeJS(nomeCurso) + "')", null, stageMessages.get("aceder"), stageMessages.get("aceder"), null, null);
						
		}

		private String escapeJS(String value) {
			StringBuilder sb = new StringBuilder();
			for (char c : String.valueOf(value).toCharArray()) {
				if (Character.isLetterOrDigit(c) || c == ' ') {
					sb.append(c);
				} else {
					sb.append(String.format("\\u%04x", (int) c));
				}
			}
			return sb.toString();
		}
		
		@Override
		public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext execContext, String tagId) throws ConfigurationException {
			
			// Adds to the parent's contributions instead of replacing them.
			List<IDocumentContribution> contributions = super.getContributions(execContext, tagId);
			
			JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution(
					"mostraracessosdialog");

			StringBuffer snippet = new StringBuffer();
			// Defines the function called by each row's link; it fills the detail fields of the
			// dialog and copies idAluno into the element with that id.
			snippet.append("function mostrarAcessosDialog(idAluno,codeCurso,codeAluno,nomeAluno, nomeCurso){\n");
			snippet.append("  Ext.get('detailAluno').dom.innerHTML = '';\n");
			// Names are added through createTextNode, so they are shown as plain text rather than
			// parsed as HTML.
			snippet.append("  Ext.get('detailAluno').dom.appendChild(document.createTextNode('[' + codeAluno + '] ' + nomeAluno));\n");
			snippet.append("  Ext.get('detailCurso').dom.innerHTML = '';\n");
			snippet.append("  Ext.get('detailCurso').dom.appendChild(document.createTextNode('[' + codeCurso + '] ' + nomeCurso));\n");
			snippet.append("  Ext.get('idAluno').dom.value = idAluno ;\n");
			snippet.append("  funcacessos();\n");
			snippet.append("}\n");
		
			jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
			
			contributions.add(jsDocumentContribution);
			
			return contributions;
		}
	}
}
