/*
 * Backs the student list stage and the insertion of a new student, working through annotated
 * parameter fields that the handlers read instead of taking arguments. customizeParameters adjusts
 * which insert-form parameters are required and publishes a default identification type for the
 * view. getListaIndividuos answers an AJAX search for existing individuals, using the
 * dadosIndividuoForm fields as filters and adding a calculated column listing each person's
 * profiles. handleRestAction widens the student grid with the linked individual's data. On a POST
 * it validates identification data for a new individual, calls CSERules.inserirAluno and returns
 * the stored record. obterNovoCodigoAluno asks the same rules class for the next student code.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.objects.RESTAction;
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
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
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

@StageDefinition(name = "Lista de Alunos", service = "CSEAlunoService")
@BusinessNode(name = "AlraTro BO/CSE/Alunos/Lista de alunos")
@View(target = "cse/aluno/GestaoFichaAluno.jsp")
@Callback
public class GestaoFichaAluno extends AbstractListaAlunos {

	/**
	 * Bound to the insert form together with its individuo relation; handleRestAction reads every
	 * value sent to inserirAluno from this bean and its individual.
	 */
	@ParameterBean(linkToForm = "inserirAlunoForm", manageRelations = "individuo", usePrefixedParameters = false )
	protected Alunos								aluno;
	@Parameter
	protected Long									codeCurso;
	
	@Parameter
	protected Long									idIndividuo;
	
	/**
	 * Marked required here, but handleRestAction overwrites it from the aluno bean's individual
	 * when no existing individual is chosen, so validation runs on those values.
	 */
	@Parameter(constraints = "required", linkToForm = "inserirAlunoForm")
	protected IdentificationALRATRO identificacao;
	
	/**
	 * Its required flag is changed at runtime by customizeParameters, depending on the ALRATRO
	 * config.
	 */
	@Parameter(constraints = "required", linkToForm = "inserirAlunoForm")
	protected IdentificationFiscalALRATRO identificacaoFiscal;
	
	/**
	 * This field and the other dadosIndividuoForm fields are the search criteria read by
	 * getListaIndividuos; leaving all four blank or null yields no list.
	 */
	@Parameter(linkToForm = "dadosIndividuoForm")
	protected String identificacaoIndividuo;
	
	@Parameter(linkToForm = "dadosIndividuoForm")
	protected String nifIndividuo;
	
	@Parameter(linkToForm = "dadosIndividuoForm")
	protected String nomeIndividuo;
	
	@InjectParameterErrors
	protected ParameterErrors						parameterErrors;
	
	@Parameter(linkToForm = "dadosIndividuoForm")
	protected Long tipoIdIndividuo;
	

	/**
	 * Runs when the stage builds its parameters. The fiscal number is required only when the ALRATRO
	 * config flag reads "S" (any case). The birth date on the insert form is always required. The
	 * identification type preselected in the form falls back to "1" when the config holds none.
	 */
	@CustomParameters
	protected void customizeParameters( IParameters parameters ) throws ParameterException, DataSetException {
		
		// The stage object itself is cast, so this class must be running as an IStageInstance when
		// the callback fires.
		IStageInstance stage = ( IStageInstance ) this;
		ConfigAlratro configAlratro = ALRATROConfigs.getConfigALRATRO();
		
		// The cast to IEditableParameter is what allows the required flag to be changed after the
		// parameter has been defined.
		IParameter<?> nifParam = stage.getParameters().getStageParameters().getParameter("identificacaoFiscal");
		( ( IEditableParameter ) nifParam ).setRequired("S".equalsIgnoreCase(configAlratro.getNifObrigatorio()));
		
		// The name is the lowercase form-prefixed key of the individuo birth-date field of the
		// insert form, not a field of this class.
		IParameter<?> dtNascimentoParam = stage.getParameters().getStageParameters().getParameter("inseriralunoformindividuo_datenascimento");
		( ( IEditableParameter ) dtNascimentoParam ).setRequired(true);		

		// Stored as a stage result so the view can preselect it; nvl returns "1" when the config
		// value is null.
		stage.getContext().addStageResult("tipoIdDefault", StringUtils.nvl(configAlratro.getTableTiposIdId(),"1"));
	}


	/**
	 * Returns null, so this stage supplies no action calculated field for the student grid.
	 */
	@Override
	public AbstractActionCalcField getActionsCalcField() {

		return null;
	}

	@OnAJAX( "listaindividuos" )
	public IJSONResponse getListaIndividuos() {
		 	 
		// Queries individuals rather than students, so people with no student record can also be
		// found and reused.
		JSONResponseDataSetGrid< Individuo > response = new JSONResponseDataSetGrid< Individuo >( alratro.getALRATRO().getIndividuoDataSet() );
		response.setFields(new String[]{"idIndividuo", "nome", "email"});
		response.setHandleRESTActions( true, false, false, false, null );
		
		
		response.addField("nome");
		response.addField("identificacao");
		response.addField("numberContribuinte");
		response.addField("dateNascimento");
		response.addField("sexo");
		// Left outer joins keep individuals who have no nationality or identification type instead
		// of dropping them.
		response.addField( Individuo.FK().tableNacionaByCdNaciona().CODENACIONA(), JoinType.LEFT_OUTER_JOIN );
		response.addField( Individuo.FK().tableTiposIdByCdTipoId().CODETIPOID(), JoinType.LEFT_OUTER_JOIN );
		response.addField( Individuo.FK().tableTiposIdByCdTipoId().DESCTIPOID(), JoinType.LEFT_OUTER_JOIN );
		
		
		// The one-to-many joins added below can repeat an individual once per related row, so
		// distinct entities are requested.
		response.setDistinctEntities( true, true );
		
		// Left outer joins keep individuals with no student, candidate or employee record; the
		// "perfis" column reads these collections.
		response.addJoin( Individuo.FK().alunoses(), JoinType.LEFT_OUTER_JOIN );
		response.addJoin( Individuo.FK().candidatoses(), JoinType.LEFT_OUTER_JOIN );
		response.addJoin( Individuo.FK().funcionarioses(), JoinType.LEFT_OUTER_JOIN );
		
		// Builds one label per non-empty collection. An individual with student and employee
		// records gets the "aluno" and "funcionario" messages as a comma-separated string, and one
		// with none gets the result for an empty list.
		response.addCalculatedField( "perfis", new AbstractCalcField() {
			
			@Override
			public String getOrderByField() {
				
				return null;
			}
		
			@SuppressWarnings( "unchecked" )
			@Override
			public String getValue( Object record, String calcFieldID ) throws ConfigurationException {
		
				Individuo individuo = (Individuo) record;
				List<String> perfis = new ArrayList<String>();
				
				if(!individuo.getAlunoses().isEmpty())
					perfis.add( messages.get("aluno") );
				
				if(!individuo.getCandidatoses().isEmpty())
					perfis.add( messages.get("candidato") );
				
				if(!individuo.getFuncionarioses().isEmpty())
					perfis.add( messages.get("funcionario") );
				
				
				return CollectionUtils.listToCommaSeparatedString( perfis );
			}
		} );
		
		
		// Without any search criteria no list is returned
		if(StringUtils.isBlank(nomeIndividuo) && tipoIdIndividuo == null 
				&& StringUtils.isBlank(identificacaoIndividuo) && StringUtils.isBlank(nifIndividuo))
	    {
	    	// A null response is returned to the AJAX caller instead of an unfiltered grid of
	    	// every individual.
	    	response = null;
	    }
		else
		{		
			// Each non-blank criterion adds its own filter, so the criteria that are given all
			// apply together.
			if (StringUtils.isNotBlank(nomeIndividuo)) {
				
				response.addFilter(new Filter("nome", FilterType.LIKE, nomeIndividuo));				
			}
			
			if (tipoIdIndividuo != null) {
				
				// The type code is compared as a string because Filter is given the Long's text
				// form.
				response.addFilter(new Filter(Individuo.FK().tableTiposIdByCdTipoId().CODETIPOID(), FilterType.EQUALS, tipoIdIndividuo.toString()));
			}
			
			if (StringUtils.isNotBlank(identificacaoIndividuo))	{
				
				// Identification and fiscal number use a case-insensitive exact match, while the
				// name uses LIKE.
				response.addFilter(new Filter("identificacao", FilterType.EQUALS_INSENSITIVE, identificacaoIndividuo));
		    }
	
			if (StringUtils.isNotBlank(nifIndividuo))	{
				
				response.addFilter(new Filter("numberContribuinte", FilterType.EQUALS_INSENSITIVE, nifIndividuo));
			}
		}
		
		return response;
	}

	/**
	 * Adds the linked individual's columns to the student grid so its identification, nationality
	 * and fiscal data travel with each record. Insertion happens only on POST.
	 */
	@Override
	protected void handleRestAction( JSONResponseDataSetGrid< Alunos > response ) {

		response.addField( Alunos.FK().individuo().IDINDIVIDUO() );
		response.addField( Alunos.FK().individuo().DATENASCIMENTO() );
		response.addField( Alunos.FK().individuo().SEXO() );
		response.addField( Alunos.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID() );
		response.addField( Alunos.FK().individuo().IDENTIFICACAO() );
		response.addField( Alunos.FK().individuo().DATEEMISID() );
		response.addField( Alunos.FK().individuo().DATEVALDID() );
		response.addField( Alunos.FK().individuo().tableNacionaByCdNaciona().CODENACIONA() );
		response.addField( Alunos.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID() );
		// The archive and fiscal country are joined left outer so students without them are still
		// returned.
		response.addField( Alunos.FK().individuo().tableArqbi().CODEARQBI(), JoinType.LEFT_OUTER_JOIN );
		response.addField( Alunos.FK().individuo().NUMBERCONTRIBUINTE() );
		response.addField( Alunos.FK().individuo().tableNacionaByCdPaisFiscal().CODENACIONA(), JoinType.LEFT_OUTER_JOIN );
		
		if( RESTAction.POST.equals( context.getRequest().getRestAction() ) ){
			
			try{

				// A null individuo id means a new individual is being created. Its identification
				// and fiscal data are first pushed through the stage parameters so their
				// validation runs.
				if( aluno.getIndividuoId() == null ){
	
					ParameterErrorList errorList = null;
					IParameter<IdentificationALRATRO> identificationALRATRO = context.getStageInstance().getParameters().getStageParameters().getParameter("identificacao");
					identificacao = new IdentificationALRATRO();
					identificacao.setArquivoId(aluno.getIndividuo().getTableArqbiId());
					identificacao.setDataEmissao(aluno.getIndividuo().getDateEmisId());
					identificacao.setDataValidade(aluno.getIndividuo().getDateValdId());
					identificacao.setDigito(aluno.getIndividuo().getDigConfCc());
					identificacao.setNumeroIdentificacao(aluno.getIndividuo().getIdentificacao());
					identificacao.setTipoIdentificacao(aluno.getIndividuo().getTableTiposIdByCdTipoIdId());
	
					// setValue returns the validation errors. Only the first error's message is
					// kept, and it is thrown so the catch below turns it into a failed response.
					errorList = identificationALRATRO.setValue( identificacao, context.getStageInstance() );
					if(!errorList.getErrorList().isEmpty())
						throw new Exception(( (ParameterError) errorList.getErrorList().get(0) ).getMessage());
	
					IParameter<IdentificationFiscalALRATRO> fiscalSIGESIParameter = context.getStageInstance().getParameters().getStageParameters().getParameter("identificacaoFiscal");
					identificacaoFiscal = new IdentificationFiscalALRATRO();
					identificacaoFiscal.setNumeroIdentificacaoFiscal(aluno.getIndividuo().getNumberContribuinte());
					identificacaoFiscal.setPaisFiscalId(aluno.getIndividuo().getTableNacionaByCdPaisFiscalId());
	
					errorList = fiscalSIGESIParameter.setValue( identificacaoFiscal, context.getStageInstance());
					if(!errorList.getErrorList().isEmpty())
						throw new Exception(( (ParameterError) errorList.getErrorList().get(0) ).getMessage());
				}
				
				// The individuo id may be null here, which is the case where the individual's data
				// below is used to create one.
				RuleResult<Boolean> result = CSERules
						.getInstance(alratro)
						.inserirAluno( aluno.getIndividuoId(),
									   aluno.getId().getCodeCurso(),
									   aluno.getId().getCodeAluno(),
									   aluno.getIndividuo().getNome(),
									   aluno.getIndividuo().getDateNascimento(),
									   aluno.getIndividuo().getSexo(),
									   aluno.getIndividuo().getTableTiposIdByCdTipoIdId(),
									   aluno.getIndividuo().getIdentificacao(),
									   aluno.getIndividuo().getDateEmisId(),
									   aluno.getIndividuo().getDateValdId(),
									   aluno.getIndividuo().getTableNacionaByCdNacionaId(),
									   aluno.getIndividuo().getNumberContribuinte(),
									   aluno.getIndividuo().getTableNacionaByCdPaisFiscalId(),
									   aluno.getIndividuo().getTableArqbiId(),
									   aluno.getIndividuo().getDigConfCc() );
				
				String message = null;
				Alunos data = null;
				// On success the stored record is reloaded by a key of course and student code,
				// for example course 12 and student 345 give "12:345". On failure with an
				// exception the message is localized. A failure without an exception leaves the
				// message null.
				if( result.isSuccess() )
					data = response.getRESTfulExecutor().getRecordFromQuery(aluno.getId().getCodeCurso() + ":" + aluno.getId().getCodeAluno());
				else if(result.getException() != null)
					message = HibernateUtil.getMessage( result.getException(), context.getLanguage() ).getMessage();
				
				response.setActionResponse( new RESTfullResponse( message, result.isSuccess(), data ) );
				
				
			}catch( Exception e ){
				
				// Any exception, including the validation failures thrown above, is answered with
				// success false and its message.
				e.printStackTrace();
				response.setActionResponse( new RESTfullResponse( e.getMessage(), false, null ) );
			}
		}
	}

	@Override
	public boolean isHasAddOption() {

		return true;
	}

	@Override
	public boolean isHasEditLink() {

		return true;
	}
	
	/**
	 * Uses the codeCurso and idIndividuo fields sent with the AJAX call. A failed rule rethrows
	 * its own exception to the caller.
	 */
	@OnAJAX( "obterNovoCodigoAluno" )
	public Long obterNovoCodigoAluno() throws Exception{
		
		RuleResult<Long> result = CSERules.getInstance(alratro).obterNovoCodigoAluno(codeCurso, idIndividuo);
		if (result.isSuccess())
			return result.getResult();
		else
			throw result.getException();
	}
}
