/*
 * Lists alumni students and creates new student records, picking an existing person or entering a
 * new one. The list comes from the parent class, narrowed here to alumni and given extra person
 * columns. A person lookup grid searches people by name, ID type, ID number or tax number and
 * shows which profiles each person has. On a REST POST, a new person's identity and tax data are
 * first run through the stage's own parameters for checks. The student is then created through the
 * CSE rules. A separate call asks the rules for the next free student code.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Alumni", service = "CSEAlunoService")
@BusinessNode(name = "AlraTro BO/CSE/Alunos/Lista de alumni")
@View(target = "cse/aluno/GestaoFichaAluno.jsp")
@IncludeMessagesFromStages(value = "GestaoFichaAluno")
@Callback
public class GestaoFichaAlumni extends AbstractListaAlunos {

	/**
	 * Bound to the insert form and carries the nested person record; its fields feed both the
	 * identity checks and the insert call in handleRestAction.
	 */
	@ParameterBean(linkToForm = "inserirAlunoForm", manageRelations = "individuo", usePrefixedParameters = false)
	protected Alunos aluno;

	/**
	 * Inputs for obterNovoCodigoAluno, which passes both to the rules unchanged.
	 */
	@Parameter
	protected Long codeCurso;
	
	@Parameter
	protected Long idIndividuo;
	
	/**
	 * Marked required here, but the tax parameter's required flag is reset at run time in
	 * customizeParameters.
	 */
	@Parameter (constraints = "required", linkToForm = "inserirAlunoForm")
	protected IdentificationALRATRO identificacao;
	
	@Parameter (constraints = "required", linkToForm = "inserirAlunoForm")
	protected IdentificationFiscalALRATRO identificacaoFiscal;
	
	/**
	 * The four dadosIndividuoForm values are the search criteria of getListaIndividuos; when all
	 * are empty, no person search runs.
	 */
	@Parameter (linkToForm = "dadosIndividuoForm")
	protected String identificacaoIndividuo;
	
	@Parameter (linkToForm = "dadosIndividuoForm")
	protected String nifIndividuo;
	
	@Parameter (linkToForm = "dadosIndividuoForm")
	protected String nomeIndividuo;
	
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	@Parameter (linkToForm = "dadosIndividuoForm")
	protected Long tipoIdIndividuo;
	
	
	@Override
	protected void applyAlumniFilter(
			JSONResponseDataSetGrid<Alunos> response) {
		
		// Narrows the inherited student list to records whose alumni flag is 'S'.
		response.addFilter(new Filter("alumni", FilterType.EQUALS, "S"));
		
	}


	/**
	 * Sets requirements at run time: the fiscal id is required only when the AlraTro config has the
	 * NIF flag as 'S', and the birth date is always required.
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters)
			throws ParameterException, DataSetException {
		
		ConfigAlratro configAlratro;
		IParameter<?> 	nifParam,
						dtNascimentoParam;
		// Reads the stage's own parameters through the stage instance interface; the casts to
		// IEditableParameter below assume those parameters can be changed.
		IStageInstance stage = (IStageInstance) this;
		
		configAlratro = ALRATROConfigs.getConfigALRATRO();
		
		nifParam = stage.getParameters()
						.getStageParameters()
						.getParameter("identificacaoFiscal");
		
		((IEditableParameter) nifParam).setRequired("S".equalsIgnoreCase(configAlratro.getNifObrigatorio()));
		
		// The birth date parameter is looked up by its prefixed form field name, not by a field of
		// this class.
		dtNascimentoParam = stage.getParameters()
			.getStageParameters()
			.getParameter("inseriralunoformindividuo_datenascimento");
		
		((IEditableParameter) dtNascimentoParam).setRequired(true);
		
		// Publishes the configured default ID type to the view. When the config has none, nvl
		// falls back to "1".
		stage.getContext().addStageResult("tipoIdDefault", StringUtils.nvl(configAlratro.getTableTiposIdId(), "1"));
		
	}


	/**
	 * Supplies no action column object for the inherited student list.
	 */
	@Override
	public AbstractActionCalcField getActionsCalcField() {
		return null;
	}


	/**
	 * Person search for the "listaindividuos" AJAX call. When no criterion is set it returns null
	 * instead of a grid, so a search with no criteria never lists every person.
	 */
	@SuppressWarnings("unchecked")
	@OnAJAX("listaindividuos")
	public IJSONResponse getListaIndividuos() {

		JSONResponseDataSetGrid<Individuo> response;

		response = new JSONResponseDataSetGrid<Individuo>(alratro.getALRATRO().getIndividuoDataSet());

		response.setFields(new String[] {"idIndividuo", "nome", "email"});
		response.setHandleRESTActions(true,false,false,false,null);
		response.addField("nome");
		response.addField("identificacao");
		response.addField("numberContribuinte");
		response.addField("dateNascimento");
		response.addField("sexo");
		// Left outer joins keep people who have no nationality or ID type in the results.
		response.addField(Individuo.FK().tableNacionaByCdNaciona().CODENACIONA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Individuo.FK().tableTiposIdByCdTipoId().CODETIPOID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Individuo.FK().tableTiposIdByCdTipoId().DESCTIPOID(), JoinType.LEFT_OUTER_JOIN);

		response.setDistinctEntities(true,true);

		// The student, candidate and employee collections are joined so the "perfis" column can
		// test them. These are one-to-many joins, which is why distinct entities are requested
		// above.
		response.addJoin(Individuo.FK().alunoses(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Individuo.FK().candidatoses(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Individuo.FK().funcionarioses(), JoinType.LEFT_OUTER_JOIN);
		
		// Builds a link per row that calls seleccionarIndividuo with the person's id. The label
		// and title both come from the "seleccionarIndividuo" message.
		response.addCalculatedField("accoes", new AbstractCalcField() {
			
			public String getOrderByField() {
				return null;
			}
			
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Individuo individuo = (Individuo) record;		
				return TagLibUtils.getLink("javascript:seleccionarIndividuo(" + individuo.getIdIndividuo() + ")", 
						null, 
						messages.get("seleccionarIndividuo"),
						messages.get("seleccionarIndividuo"), 
						null, 
						null);
			}
			
		});
		
		// Lists each role the person holds, in the order student, candidate, employee. A person
		// with student and employee records gets those two localized labels, comma-separated. A
		// person with none gets an empty list.
		response.addCalculatedField("perfis", new AbstractCalcField() {
			
			public String getOrderByField() {
				return null;
			}
			
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				
				Individuo individuo = (Individuo) record;		
				List<String> perfis = new ArrayList<String>();
				if (!individuo.getAlunoses().isEmpty()) perfis.add(messages.get("aluno"));
				if (!individuo.getCandidatoses().isEmpty()) perfis.add(messages.get("candidato"));
				if (!individuo.getFuncionarioses().isEmpty()) perfis.add(messages.get("funcionario"));
				return CollectionUtils.listToCommaSeparatedString(perfis);

			}
		});
		
		if (StringUtils.isBlank(nomeIndividuo) && tipoIdIndividuo == null && 
			StringUtils.isBlank(identificacaoIndividuo) && StringUtils.isBlank(nifIndividuo)) {
			
			// Can't allow filters that will return ALL individuo records!!!!
			response = null;
		} else {
		
			// Each filled criterion adds its own filter. The name uses LIKE, while the ID and tax
			// numbers match exactly, ignoring case.
			if (StringUtils.isNotBlank(nomeIndividuo)) {
				response.addFilter(new Filter("nome", FilterType.LIKE, nomeIndividuo));
			}
			
			if (tipoIdIndividuo != null) {
				response.addFilter(new Filter(Individuo.FK().tableTiposIdByCdTipoId().CODETIPOID(), FilterType.EQUALS, tipoIdIndividuo.toString()));
			}
			
			if (StringUtils.isNotBlank(identificacaoIndividuo)) {
				response.addFilter(new Filter("identificacao", FilterType.EQUALS_INSENSITIVE, identificacaoIndividuo));
			}
			
			if (StringUtils.isNotBlank(nifIndividuo)) {
				response.addFilter(new Filter("numberContribuinte", FilterType.EQUALS_INSENSITIVE, nifIndividuo));
			}
			
		}

		return response;
	}


	/**
	 * Adds the person columns the edit form needs to every REST response, then handles POST, the
	 * insert of a new student.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void handleRestAction(JSONResponseDataSetGrid<Alunos> response) {
		
		response.addField(Alunos.FK().individuo().IDINDIVIDUO());
		response.addField(Alunos.FK().individuo().DATENASCIMENTO());
		response.addField(Alunos.FK().individuo().SEXO());
		response.addField(Alunos.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID());
		response.addField(Alunos.FK().individuo().IDENTIFICACAO());
		response.addField(Alunos.FK().individuo().DATEEMISID());
		response.addField(Alunos.FK().individuo().DATEVALDID());
		response.addField(Alunos.FK().individuo().tableNacionaByCdNaciona().CODENACIONA());
		response.addField(Alunos.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID());
		response.addField(Alunos.FK().individuo().tableArqbi().CODEARQBI(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Alunos.FK().individuo().NUMBERCONTRIBUINTE());
		response.addField(Alunos.FK().individuo().tableNacionaByCdPaisFiscal().CODENACIONA(), JoinType.LEFT_OUTER_JOIN);
		
		if(RESTAction.POST.equals(context.getRequest().getRestAction())) {
		
			try {
				
				// With no person id the person is new, so the submitted ID and tax data are
				// checked first. Setting them on the stage parameters returns the errors, and the
				// first error is thrown to abort the insert.
				if(aluno.getIndividuoId() == null) {
					// Novo indivíduo: valida a identificação e a identificação fiscal através dos parâmetros da stage
					ParameterErrorList errorList = null;
					
					IParameter<IdentificationALRATRO> identificationALRATRO = context.getStageInstance()
	    					.getParameters().getStageParameters().getParameter("identificacao");
	    			
					identificacao = new IdentificationALRATRO();
					identificacao.setArquivoId(aluno.getIndividuo().getTableArqbiId());
					identificacao.setDataEmissao(aluno.getIndividuo().getDateEmisId());
					identificacao.setDataValidade(aluno.getIndividuo().getDateValdId());
					identificacao.setDigito(aluno.getIndividuo().getDigConfCc());
					identificacao.setNumeroIdentificacao(aluno.getIndividuo().getIdentificacao());
					identificacao.setTipoIdentificacao(aluno.getIndividuo().getTableTiposIdByCdTipoIdId());
					// The parameter's setValue runs its checks on the built object and returns any
					// errors found.
					errorList = identificationALRATRO.setValue(identificacao, context.getStageInstance());
					
					if(!errorList.getErrorList().isEmpty())
						throw new Exception(errorList.getErrorList().get(0).getMessage());
					
					IParameter<IdentificationFiscalALRATRO> fiscalSIGESIParameter = context.getStageInstance()
	    					.getParameters().getStageParameters().getParameter("identificacaoFiscal");
	    			
					identificacaoFiscal = new IdentificationFiscalALRATRO();
					identificacaoFiscal.setNumeroIdentificacaoFiscal(aluno.getIndividuo().getNumberContribuinte());
					identificacaoFiscal.setPaisFiscalId(aluno.getIndividuo().getTableNacionaByCdPaisFiscalId());
					errorList = fiscalSIGESIParameter.setValue(identificacaoFiscal, context.getStageInstance());	
					
					if(!errorList.getErrorList().isEmpty())
						throw new Exception(errorList.getErrorList().get(0).getMessage());
				}
				
				// An existing person passes their id; a new person passes null plus all the
				// entered personal data.
				RuleResult<Boolean> result = CSERules.getInstance(alratro).inserirAluno(aluno.getIndividuoId(), aluno.getId().getCodeCurso(), aluno.getId().getCodeAluno(), 
						aluno.getIndividuo().getNome(), aluno.getIndividuo().getDateNascimento(), aluno.getIndividuo().getSexo(), 
						aluno.getIndividuo().getTableTiposIdByCdTipoIdId(), aluno.getIndividuo().getIdentificacao(), aluno.getIndividuo().getDateEmisId(), 
						aluno.getIndividuo().getDateValdId(), aluno.getIndividuo().getTableNacionaByCdNacionaId(), aluno.getIndividuo().getNumberContribuinte(), 
						aluno.getIndividuo().getTableNacionaByCdPaisFiscalId(), aluno.getIndividuo().getTableArqbiId(),  
						aluno.getIndividuo().getDigConfCc());
				
				Alunos data = null;
				String message = null;
				
		        // On success the new record is read back by its composite key, course then student
		        // code: course 12, student 345 gives "12:345". On failure with an exception, its
		        // message is translated to the request language. A failure with no exception
		        // leaves the message null.
		        if(result.isSuccess()) {
		        	data = (Alunos) response.getRESTfulExecutor().getRecordFromQuery(aluno.getId().getCodeCurso() + ":" + aluno.getId().getCodeAluno());
		        } else if(result.getException() != null) {	
		        	message = HibernateUtil.getMessage(result.getException(), context.getLanguage()).getMessage();
		        }
				
				response.setActionResponse(new RESTfullResponse(message, result.isSuccess(), data));
				
			} catch (Exception e) {
				e.printStackTrace();
				response.setActionResponse(new RESTfullResponse(e.getMessage(), false, null));	
			}	
			
		}
		
	}


	/**
	 * The inherited list shows no add option but does show edit links.
	 */
	@Override
	public boolean isHasAddOption() {
		return false;
	}


	@Override
	public boolean isHasEditLink() {
		return true;
	}
	

	/**
	 * Asks the rules for the next student code for codeCurso and idIndividuo, returning it on
	 * success. On failure it rethrows the rule's own exception.
	 */
	@OnAJAX("obterNovoCodigoAluno")
    public Long obterNovoCodigoAluno() throws Exception {
        
        RuleResult<Long> result = CSERules.getInstance(alratro).obterNovoCodigoAluno(codeCurso, idIndividuo);
        
        if (result.isSuccess()) {
            return result.getResult();
        } else {
            throw result.getException();
        }
        
    }
	
}
