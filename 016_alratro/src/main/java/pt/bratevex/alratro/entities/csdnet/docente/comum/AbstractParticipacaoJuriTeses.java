/*
 * Backs a screen listing and editing thesis-jury participations (JuriTese records) for teachers.
 * The "participacaoJuriTeses" AJAX handler builds a grid over the JuriTese data set with joins,
 * calculated fields, filters and sorts. When the request is a PUT or POST with a non-empty JSON
 * body, it loads or creates a record, sets the fields that match the chosen participation type,
 * saves it and returns the stored row. The handlers read shared state inherited from
 * AbstractOrientaTesePartJuri, such as codeDocente, the filtro* filters, alratro, context,
 * messages and parameterErrors. The pjCampo* fields belong to the "participacaoJuriTesesDet" form,
 * and its submit validation checks the two dates.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas.calcfields.AlunoParticipacaoJuriTeseCalcField;
import pt.bratevex.alratro.model.data.csd.JuriTese;
import pt.bratevex.alratro.model.data.csd.TableClassAct;
import pt.bratevex.alratro.model.data.csd.TableProva;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AbstractParticipacaoJuriTeses extends AbstractOrientaTesePartJuri {
	
	/**
	 * The pjCampo* fields are bound to the "participacaoJuriTesesDet" detail form; those marked
	 * "required" get the framework's required constraint, and the rest may be left empty.
	 */
	@Parameter(linkToForm = "participacaoJuriTesesDet", constraints = "required")
	protected Long		pjCampoAlunoExterno;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet", constraints = "required")
	protected Long		pjCampoAlunoInterno;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet")
	protected Long		pjCampoClassificacao;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet", constraints = "required")
	protected Long		pjCampoCursoExterno;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet", constraints = "required")
	protected Long		pjCampoCursoInterno;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet")
	protected Date		pjCampoDataFim;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet")
	protected Date		pjCampoDataInicio;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet", constraints = "required")
	protected String	pjCampoDescTese;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet", constraints = "required")
	protected Long		pjCampoDocente;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet", constraints = "required")
	protected Long		pjCampoDocenteExterno;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet", constraints = "required")
	protected Long		pjCampoDocenteInterno;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet")
	protected String	pjCampoLinkInfo;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet")
	protected Long		pjCampoLocal;
	
	@Parameter(linkToForm = "participacaoJuriTesesDet")
	protected Long		pjCampoProva;
	
	/**
	 * Each dependent rule ties one value of this type field to the fields it governs, with the
	 * HIDE action: "IA" to internal course and student, "EA" to external course and student, "ID"
	 * to the internal teacher and "ED" to the external teacher. "O" has no rule of its own, and
	 * these values match the keys returned by getTipos.
	 */
	@Parameter(constraints = "required", linkToForm = "participacaoJuriTesesDet")
	@Rules({ @Rule(ruleId = "dependent", parameters = "pjCampoCursoInterno,pjCampoAlunoInterno", action = ParameterRuleAction.HIDE, value = "IA"),
			@Rule(ruleId = "dependent", parameters = "pjCampoCursoExterno,pjCampoAlunoExterno", action = ParameterRuleAction.HIDE, value = "EA"),
			@Rule(ruleId = "dependent", parameters = "pjCampoDocenteInterno", action = ParameterRuleAction.HIDE, value = "ID"),
			@Rule(ruleId = "dependent", parameters = "pjCampoDocenteExterno", action = ParameterRuleAction.HIDE, value = "ED") })
	protected String	pjCampoTipo;
	
	@Parameter(constraints = "required", linkToForm = "participacaoJuriTesesDet")
	protected String	pjCampoTipoFuncaoJuri;
	
	@OnAJAX("alunosInternos")
	public IJSONResponse getAlunosInternos() 
	{
		// The combo lists students by full name and uses the student code as the option key, so
		// the selected value is a student code within the chosen course.
		JSONResponseDataSetComboBox<Alunos> response = new JSONResponseDataSetComboBox<Alunos>(alratro.getCSE().getAlunosDataSet(), Alunos.FK().individuo().NAMECOMPLETO(), true);
		response.setKeyField(Alunos.FK().id().CODEALUNO());
		// Students are filtered by the internal course chosen on the form. With no course, the
		// filter value "-1" is used, so the list is never left unfiltered across every course.
		if(pjCampoCursoInterno!=null)
			response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, pjCampoCursoInterno.toString()));
		else
			response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, "-1"));
		return response;
	}
	
	
	public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {
		// Grouping is by teacher name only when no teacher code is filled and the user is not a
		// teacher, which is when rows from several teachers can appear; otherwise rows are grouped
		// by jury function description.
		return !getCodeDocenteFilled() && !getIsDocente() ? JuriTese.FK().funcionariosByCdDocente()
			.individuo().NAMECOMPLETO() : JuriTese.FK().tableFuncJuri().DESCFUNCJURI();
	}
	
	@OnAJAX("participacaoJuriTeses")
	public IJSONResponse getParticipacaoJuriTeses() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, DataSetException, ParseException, ConfigurationException 
	{
		
		// The grid columns mix foreign-key paths and plain attribute names. "id" must stay in the
		// list because the saved record is fetched back by it at the end of the write path, and
		// "codeTipo" and "descTese" are also used by the filters below.
		String[] fields = { "id",
							JuriTese.FK().funcionariosByCdDocente().CODEFUNCIONARIO(),
							JuriTese.FK().funcionariosByCdDocente().individuo().NAMECOMPLETO(),
							"codeTipo",
							JuriTese.FK().alunos().id().CODECURSO(),
							JuriTese.FK().alunos().id().CODEALUNO(),
							"cursoExterno",
							"alunoExterno",
							JuriTese.FK().funcionariosByCdDocenteAval().CODEFUNCIONARIO(),
							"docenteExterno",
							"dateInicio",
							"dateFim",
							"descTese",
							JuriTese.FK().tableLocalTrab().CODELOCALTRAB(),
							JuriTese.FK().tableLocalTrab().DESCLOCALTRAB(),
							JuriTese.FK().tableFuncJuri().CODEFUNCJURI(),
							JuriTese.FK().tableFuncJuri().DESCFUNCJURI(),
							JuriTese.FK().tableProva().CODEPROVA(),
							JuriTese.FK().tableProva().DESCPROVA(),
							JuriTese.FK().tableClassAct().CODECLASSACT(),
							JuriTese.FK().tableClassAct().DESCCLASSACT(),
							"linkInfo"								
					};		

		JSONResponseDataSetGrid<JuriTese> response = new JSONResponseDataSetGrid<JuriTese>(alratro.getCSD().getJuriTeseDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		// The owning teacher and their person record use normal joins, so every row must have
		// both. The student, evaluating teacher, location, jury function, exam and classification
		// use left outer joins, because the write path clears some of these links depending on the
		// type (an "ED" record, for example, has no student).
		response.addJoin(JuriTese.FK().funcionariosByCdDocente(), JoinType.NORMAL);
		response.addJoin(JuriTese.FK().funcionariosByCdDocente().individuo(), JoinType.NORMAL);
		response.addJoin(JuriTese.FK().alunos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(JuriTese.FK().alunos().id(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(JuriTese.FK().funcionariosByCdDocenteAval(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(JuriTese.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(JuriTese.FK().tableFuncJuri(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(JuriTese.FK().tableProva(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(JuriTese.FK().tableClassAct(), JoinType.LEFT_OUTER_JOIN);
		
		// Calculated fields
		AlunoParticipacaoJuriTeseCalcField alunoParticipacaoJuriTeseCalcField = new AlunoParticipacaoJuriTeseCalcField(
				alratro);
		// One calculated-field instance supplies both "avaliado" and "tipoCalc". The client sends
		// "tipoCalc" back in the request body, and the write path uses it to choose which
		// type-specific fields to keep.
		response.addCalculatedField("avaliado", alunoParticipacaoJuriTeseCalcField);
		response.addCalculatedField("tipoCalc", alunoParticipacaoJuriTeseCalcField);
		
		// Restrict to the selected teacher, or to the current user if a teacher
		if(codeDocente!=null)
		{
			// An explicit codeDocente takes precedence. Only when it is null does a teacher user
			// see just their own records.
			response.addFilter(new Filter(JuriTese.FK().funcionariosByCdDocente().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));
		}else if(getIsDocente()){
			response.addFilter(new Filter(JuriTese.FK().funcionariosByCdDocente().CODEFUNCIONARIO(), FilterType.EQUALS, getCodigoDocente().toString()));
		}
		
		// Filters
		if (filtroDocente!= null)
		{					
			try
			{
				// Parsing with Long decides how the free-text teacher filter is applied. "0123"
				// becomes "123" and matches the teacher code exactly, while text such as "Silva"
				// throws, so the catch block filters by name with LIKE "%Silva%". This filter is
				// added on top of the teacher restriction above.
				filtroDocente=new Long(filtroDocente).toString();
				response.addFilter(new Filter(JuriTese.FK().funcionariosByCdDocente().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));
			}
			catch (Exception e)
			{
				response.addFilter(new Filter(JuriTese.FK().funcionariosByCdDocente().individuo().NOME(), FilterType.LIKE, "%"+filtroDocente+"%"));
			}
		}
		
		if(filtroDataDe != null && filtroDataAte != null)
		{
			// Both limits are turned into TO_DATE expressions with a DD-MM-YYYY format mask, and
			// the filter is applied only when both limits are set.
			String fltDataDe  = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')"; 
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";
			// A row matches when its period overlaps the filter range: either of its dates falls
			// inside the range, or either range limit falls inside its period. For example, a
			// filter of 01-03 to 31-03 matches a record from 15-02 to 10-03 through dt_fim, and a
			// record from 01-02 to 30-04 through the fourth clause.
			response.addFilter(new Filter(FilterType.SQL,"((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
		}
		if(filtroDescricao!=null)
		{
			response.addFilter(new Filter("descTese", FilterType.LIKE, filtroDescricao));
		}
		// The value "T" turns off the type filter. Any other value must equal the stored codeTipo,
		// which is a single character.
		if(filtroTipo != null && !"T".equals(filtroTipo))
		{
			response.addFilter(new Filter("codeTipo", FilterType.EQUALS, filtroTipo));
		}
		
		// Mandatory Sort
		response.addMandatorySort(new Sort(SortMode.ASCENDING, getColunaAgrupadora()));

		// Jury function description is the second mandatory sort key. The first key comes from
		// getColunaAgrupadora, so rows within each group are ordered by function. Start date
		// descending is only the default sort.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, JuriTese.FK().tableFuncJuri().DESCFUNCJURI()));
		
		// Default Sort
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
	
		 // params holds the bean attributes sent in the JSON request body, keyed by the same paths
		 // and names as the grid fields.
		 Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

		 // Only a PUT or POST that carries a non-empty body reaches the else branch, which saves
		 // the record by hand. Every other request is served by the grid response configured
		 // above.
		 if ((!RESTAction.PUT.equals(context.getRequest().getRestAction()) && !RESTAction.POST.equals(context.getRequest().getRestAction())) || !(params.size() > 0)) {
			if (RESTAction.PUT.equals(context.getRequest().getRestAction()) && params.size() > 0) {
				String tipo = (String) params.get("tipoCalc");
				if (!StringUtils.isEmpty(tipo)) {
					response.getBeanAttributesFromJSONRequestBody(context).put("codeTipo", tipo.substring(0, 1));
					
					if ("IA".equals(tipo)) {

						response.getBeanAttributesFromJSONRequestBody(context).put("cursoExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put("alunoExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put("docenteExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().funcionariosByCdDocenteAval().CODEFUNCIONARIO(), null);
					} else if ("EA".equals(tipo)) {
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().alunos().id().CODECURSO(), null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().alunos().id().CODEALUNO(), null);
						response.getBeanAttributesFromJSONRequestBody(context).put("docenteExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().funcionariosByCdDocenteAval().CODEFUNCIONARIO(), null);
					} else if ("ID".equals(tipo)) {
						response.getBeanAttributesFromJSONRequestBody(context).put("cursoExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put("alunoExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().alunos().id().CODECURSO(), null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().alunos().id().CODEALUNO(), null);
						response.getBeanAttributesFromJSONRequestBody(context).put("docenteExterno", null);
					} else if ("ED".equals(tipo)) {
						response.getBeanAttributesFromJSONRequestBody(context).put("cursoExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put("alunoExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().alunos().id().CODECURSO(), null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().alunos().id().CODEALUNO(), null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().funcionariosByCdDocenteAval().CODEFUNCIONARIO(), null);
					} else if ("O".equals(tipo)) {
						response.getBeanAttributesFromJSONRequestBody(context).put("cursoExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put("alunoExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().alunos().id().CODECURSO(), null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().alunos().id().CODEALUNO(), null);
						response.getBeanAttributesFromJSONRequestBody(context).put("docenteExterno", null);
						response.getBeanAttributesFromJSONRequestBody(context).put(JuriTese.FK().funcionariosByCdDocenteAval().CODEFUNCIONARIO(), null);
					}
				}
			}

		} else {

			// The teacher is resolved in this order: the current user if they are a teacher, then
			// codeDocente, then the code sent in the body. This order differs from the read filter
			// above, where codeDocente comes first.
			String codDocente = null;
			if (getIsDocente()) {
				codDocente = getCodigoDocente();
			} else if (codeDocente != null) {
				codDocente = codeDocente.toString();
			} else {
				codDocente = params.get(JuriTese.FK().funcionariosByCdDocente().CODEFUNCIONARIO());
			}
			Funcionarios docente = null;
			if (codDocente != null) {
				docente = (Funcionarios) alratro.getCSP().getFuncionariosDataSet().get(codDocente);
			}

			JuriTese newRecord = null;
			// A PUT edits the existing record found by the "id" in the body, while a POST starts a
			// new JuriTese. All the setters below work on this one object.
			if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				newRecord = (JuriTese) alratro.getCSD().getJuriTeseDataSet().get(params.get("id"));
			} else {
				newRecord = new JuriTese();
			}

			// Set "Docente"
			if (docente != null) {
				newRecord.setFuncionariosByCdDocente(docente);
			}
			
			String value;
			String tipo = (String) params.get("tipoCalc");
			value = tipo;
			if (!StringUtils.isEmpty(value)) {
				// Only the first character of tipoCalc is stored, so "IA" is stored as 'I', "ED"
				// as 'E' and "O" as 'O'.
				newRecord.setCodeTipo(value.charAt(0));
			}
			 //"IA"
			if ("IA".equals(tipo) || (StringUtils.isEmpty(tipo) && (params.get("alunos.id.codeCurso") != null || params.get("alunos.id.codeAluno") != null))) {
				
				// For an internal student, every external link and the evaluating teacher are
				// cleared first. A missing course or student code is then taken from the record's
				// current student, which only a PUT on an existing record can supply.
				newRecord.setDocenteExterno(null);
				newRecord.setAlunoExterno(null);
				newRecord.setCursoExterno(null);
				newRecord.setFuncionariosByCdDocenteAval(null);
				String codCurso = params.get("alunos.id.codeCurso");
				String codAluno = params.get("alunos.id.codeAluno");
				if (codCurso == null) {
					codCurso = newRecord.getAlunos().getId().getCodeCurso().toString();
				}
				if (codAluno == null) {
					codAluno = newRecord.getAlunos().getId().getCodeAluno()
							.toString();
				}

				Query<Alunos> queryAlunos = alratro.getCSE().getAlunosDataSet().query();
				queryAlunos.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, codCurso));
				queryAlunos.addFilter(new Filter(Alunos.FK().id().CODEALUNO(), FilterType.EQUALS, codAluno));
				// The student is looked up by course plus student code together, because the
				// student key is made of both values.
				Alunos aluno = queryAlunos.singleValue();
				newRecord.setAlunos(aluno);

			} // "EA"
			else if("EA".equals(tipo) || (StringUtils.isEmpty(tipo) && (params.get("cursoExterno") != null || params.get("alunoExterno") != null))){
				
				// Clears the internal student, external teacher and evaluating teacher, but keeps
				// the stored external course and student when the body omits them. A PUT that
				// changes only one of the two therefore keeps the other.
				newRecord.setDocenteExterno(null);
				newRecord.setAlunos(null);
				newRecord.setFuncionariosByCdDocenteAval(null);
				
				String cursoExterno = params.get("cursoExterno");
				String alunoExterno = params.get("alunoExterno");
				if (cursoExterno == null) {
					cursoExterno = newRecord.getCursoExterno();
				}
				if (alunoExterno == null) 	{
					alunoExterno = newRecord.getAlunoExterno();
				}
				newRecord.setCursoExterno(cursoExterno);
				newRecord.setAlunoExterno(alunoExterno);
			}
			else if ("ID".equals(tipo) || (StringUtils.isEmpty(tipo) && params.get("funcionariosByCdDocenteAval.codeFuncionario") != null))
			{

				newRecord.setDocenteExterno(null);
				newRecord.setAlunoExterno(null);
				newRecord.setCursoExterno(null);
				newRecord.setAlunos(null);
				// The internal evaluating teacher is looked up by code in the staff data set and
				// linked as funcionariosByCdDocenteAval, after every student and external link is
				// cleared.
				String codDocInterno = params.get("funcionariosByCdDocenteAval.codeFuncionario");
				Funcionarios docenteInterno = null;
				docenteInterno = (Funcionarios) alratro.getCSP().getFuncionariosDataSet().get(codDocInterno);
				newRecord.setFuncionariosByCdDocenteAval(docenteInterno);
			}
			
			else if ("ED".equals(tipo) || (StringUtils.isEmpty(tipo) && params.get("docenteExterno") != null))
			{
				// For an external teacher only the free-text name is kept, and every student link
				// and the internal evaluating teacher are cleared.
				newRecord.setDocenteExterno((String) params.get("docenteExterno"));
				newRecord.setAlunoExterno(null);
				newRecord.setCursoExterno(null);
				newRecord.setAlunos(null);
				newRecord.setFuncionariosByCdDocenteAval(null);
			}
			
			else if ("O".equals(tipo)) {
				// Type "O" keeps none of the participant fields, so only the common fields set
				// below describe the record.
				newRecord.setDocenteExterno(null);
				newRecord.setAlunoExterno(null);
				newRecord.setCursoExterno(null);
				newRecord.setAlunos(null);
				newRecord.setFuncionariosByCdDocenteAval(null);
			}
				
			
			// Set "Data Início"
			value = params.get("dateInicio");
			// A missing or empty date leaves the stored value unchanged. This lets a PUT omit
			// fields, but it also means a date can't be cleared this way.
			if (!StringUtils.isEmpty(value)) {
				Date dataInicio = DateUtils.stringToSimpleDate(value);
				newRecord.setDateInicio(dataInicio);
			}

			// Set "Data Fim"
			value = params.get("dateFim");
			if (!StringUtils.isEmpty(value)) {
				Date dataFim = DateUtils.stringToSimpleDate(value);
				newRecord.setDateFim(dataFim);
			}

			// Set "Descrição"
			value = params.get("descTese");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setDescTese(value);

			}
			// Set "Local"
			value = params.get(JuriTese.FK().tableLocalTrab().CODELOCALTRAB());
			// Each lookup table is set only when its code is present in the body. A present code
			// is resolved through its own data set (local, jury function, exam, classification).
			if(value != null){
				TableLocalTrab local = (TableLocalTrab) alratro.getCSP()
						.getTableLocalTrabDataSet().get(value);
				newRecord.setTableLocalTrab(local);
			}
			
			value = params.get(JuriTese.FK().tableFuncJuri().CODEFUNCJURI());
			if(value != null){
				TableFuncJuri funcJuri = (TableFuncJuri)alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet().get(value);
				newRecord.setTableFuncJuri(funcJuri);
			}
			
			value = params.get(JuriTese.FK().tableProva().CODEPROVA());
			if(value != null){
				TableProva prova = (TableProva)alratro.getCSD().getTableProvaDataSet().get(value);
				newRecord.setTableProva(prova);
			}
			
			value = params.get(JuriTese.FK().tableClassAct().CODECLASSACT());
			if(value != null){
				TableClassAct classificacao = (TableClassAct)alratro.getCSD().getTableClassActDataSet().get(value);
				newRecord.setTableClassAct(classificacao);
			}
			
			value = params.get("linkInfo");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setLinkInfo(value);
			}

			if (RESTAction.PUT
					.equals(context.getRequest().getRestAction())) {
				// A PUT goes through update and anything else through insert, and both return the
				// persisted record that is used next.
				newRecord = response.getDataSet().update(newRecord);
			} else {
				newRecord = (JuriTese) response.getDataSet().insert(newRecord);
			}
			
			// The action response is the saved row read back by id through the grid's executor, so
			// it includes joined and calculated columns such as tipoCalc.
			response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
		}

		return response;
	}
	
	/**
	 * Builds the type options in the order IA, EA, ID, ED, O, with labels taken from the message
	 * bundle. These keys are the values the pjCampoTipo rules and the write path expect.
	 */
	public List<Option<String>> getTipos(){
		List<Option<String>> values = new ArrayList<>();
		values.add(new Option<String>("IA", messages.get("alunoInternoValue")));
		values.add(new Option<String>("EA", messages.get("alunoExternoValue")));
		values.add(new Option<String>("ID", messages.get("docenteInternoValue")));
		values.add(new Option<String>("ED", messages.get("docenteExternoValue")));
		values.add(new Option<String>("O", messages.get("otherValue")));
		return values;
	}
	
	@OnSubmitValidationLogic("participacaoJuriTesesDet")
	public void validadeMessageDefinition() throws DataSetException, ParameterException, ParseException
	{
		// The check runs only when both dates are filled. Equal dates pass, because compareTo
		// returns 0. An end date of 10-03 with a start of 15-03 gives a negative result, and the
		// same error is attached to both date fields so both are flagged on the form.
		if(pjCampoDataInicio != null && pjCampoDataFim != null)
		{
			Calendar dataInicio = Calendar.getInstance();
			dataInicio.setTime(pjCampoDataInicio);
			
			Calendar dataFim = Calendar.getInstance();
			dataFim.setTime(pjCampoDataFim);
			
			if(dataFim.compareTo(dataInicio) < 0)
			{
				parameterErrors.addParameterError("pjCampoDataInicio", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
				parameterErrors.addParameterError("pjCampoDataFim", new ParameterError(messages.get("dataFimInferiorDataInicio"), ParameterErrorType.CONSTRAINT));
			}
		}
	}
}
