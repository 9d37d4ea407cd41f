/*
 * Serves the candidate list screen: an AJAX grid over the Candidatos dataset, a search over
 * individuals, and a call that yields a new candidate code. customizeParameters adjusts which form
 * parameters are required from the global configuration and publishes a default identification
 * type. getCandidatos builds the grid, limited to TIPO "C" rows. On a POST request it also
 * validates identification data, inserts a candidate through CSSRules and returns the re-read
 * record. The injected fields carry state between the form and these methods: candidato feeds the
 * insert, idCandidatura picks the grid filter, and the four *Individuo fields drive
 * getListaIndividuos.
 */
package pt.bratevex.alratro.entities.css.candidato;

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
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.css.CSSRules;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Candidatos", service = "CSSCandidatoService")
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Lista de candidatos")
@View(target = "css/candidato/GestaoFichaCandidato.jsp")
@Callback
@SuppressWarnings({ "serial", "unchecked" })
public class GestaoFichaCandidato extends AbstractALRATROStage {

	// Form-bound bean holding the candidate being inserted together with its related individuo;
	// the POST branch of getCandidatos reads every insert argument from it.
	@ParameterBean(linkToForm="inserirCandidatoForm",manageRelations="individuo",usePrefixedParameters=false)
	protected pt.bratevex.alratro.model.data.css.Candidatos candidato;

	@Parameter
	protected String 			   codeLetivo;

	// When present, the candidate grid is narrowed to this candidatura and the academic-year
	// filter is not applied.
	@Parameter
	protected Long 				idCandidatura;
	
	@Parameter
	protected Long 				idIndividuo;

	// Declared required, but customizeParameters rewrites the required flag of identificacaoFiscal
	// from configuration; both values are rebuilt from candidato during a POST that has no
	// existing individual.
	@Parameter(constraints="required",linkToForm="inserirCandidatoForm")
	protected IdentificationALRATRO identificacao;
	
	@Parameter(constraints="required",linkToForm="inserirCandidatoForm")
	protected IdentificationFiscalALRATRO identificacaoFiscal;
	
	// This field and the next three are the search criteria of getListaIndividuos; when all four
	// are blank or null, that method returns no grid.
	@Parameter(linkToForm="dadosIndividuoForm")
	protected String           identificacaoIndividuo;
	
	@Parameter(linkToForm="dadosIndividuoForm")	
	protected String           nifIndividuo;
	
	@Parameter(linkToForm="dadosIndividuoForm")
	protected String		   nomeIndividuo;
	
	@InjectParameterErrors
	protected ParameterErrors  parameterErrors;
	
	@Parameter(linkToForm="dadosIndividuoForm")
	protected Long			   tipoIdIndividuo;
	
	
	// NIF becomes required only when the configured flag equals "S" ignoring case, so "s" makes it
	// required while "N" or a null value does not. The birth-date parameter is always required.
	// The stage result tipoIdDefault takes the configured type id, or "1" when that is null.
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws Exception {
		
		IStageInstance stage = this;
		
		ConfigAlratro configAlratro = ALRATROConfigs.getConfigALRATRO();
		
		IParameter<?> nifParam = stage.getParameters().getStageParameters().getParameter("identificacaoFiscal");
		
		((IEditableParameter)nifParam).setRequired( "S".equalsIgnoreCase(configAlratro.getNifObrigatorio()) );
		
		// Looked up by this literal generated name; if the form or field is renamed and the lookup
		// returns null, the setRequired call below throws NullPointerException.
		IParameter<?> dtNascimentoParam = stage.getParameters().getStageParameters().getParameter("inserircandidatoformindividuo_datenascimento");
		
		((IEditableParameter)dtNascimentoParam).setRequired( true );
		
		stage.getContext().addStageResult("tipoIdDefault", StringUtils.nvl(configAlratro.getTableTiposIdId(),"1"));
	}
	
	/**
	 * Obter a lista de candidatos
	 */
	@SuppressWarnings("rawtypes")
	@OnAJAX("gestaofichacandidato")
	public IJSONResponse getCandidatos() throws Exception {
		// One grid object carries fields, filters, sorts and the POST result; every path of this
		// method returns it.
		JSONResponseDataSetGrid<pt.bratevex.alratro.model.data.css.Candidatos> response = new JSONResponseDataSetGrid<pt.bratevex.alratro.model.data.css.Candidatos>((IDataSet)pt.bratevex.alratro.model.data.css.Candidatos.getDataSetInstance());

		// All own fields of Candidatos are set first; the addField calls below add columns reached
		// through relations.
		response.setFields(Candidatos.Fields.values());
		
		//campos usados na coluna do ano letivo
		response.addField(Candidatos.FK().id().CODELECTIVO());

		//ID
		response.addField(Candidatos.FK().id().CODECANDIDATO());
		
		
		//Dados do individuo
		response.addField(Candidatos.FK().individuo().NOME(), JoinType.NORMAL);		
		response.addField(Candidatos.FK().individuo().IDINDIVIDUO());		
		response.addField(Candidatos.FK().individuo().EMAILINST());		
		response.addField(Candidatos.FK().individuo().IDINSTITUICAO());		
		response.addField(Candidatos.FK().individuo().DATENASCIMENTO());		
		response.addField(Candidatos.FK().individuo().SEXO());		
		response.addField(Candidatos.FK().individuo().tableTiposIdByCdTipoId().CODETIPOID());		
		response.addField(Candidatos.FK().individuo().IDENTIFICACAO());		
		response.addField(Candidatos.FK().individuo().DATEEMISID());		
		response.addField(Candidatos.FK().individuo().DATEVALDID());		
		// LEFT_OUTER_JOIN here and on the fiscal-country and candidatura columns keeps a candidate
		// in the grid when that relation is absent.
		response.addField(Candidatos.FK().individuo().tableArqbi().CODEARQBI(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatos.FK().individuo().NUMBERCONTRIBUINTE());		
		response.addField(Candidatos.FK().individuo().NIFVALIDO());		
		response.addField(Candidatos.FK().individuo().tableNacionaByCdPaisFiscal().CODENACIONA(),JoinType.LEFT_OUTER_JOIN);
		response.addField(Candidatos.FK().individuo().tableNacionaByCdNaciona().CODENACIONA());		

		response.addField(Candidatos.FK().tableRegCand().CODEREGCAND(), JoinType.NORMAL);
		response.addField(Candidatos.FK().tableRegCand().DESCREGCAND(), JoinType.NORMAL);
		response.addField(Candidatos.FK().tableSituacao().DESCSITUACAO(), JoinType.NORMAL);

		
		// Supplies the candidatura id that the actions column tests; with an outer join,
		// candidates without a candidatura still show.
		response.addField(Candidatos.FK().candidatura().ID(), JoinType.LEFT_OUTER_JOIN);


		// The year column is computed from CODELECTIVO, which is why that field was added
		// explicitly above.
		response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Candidatos.FK().id().CODELECTIVO()));
		
		
		
		// A candidate with a candidatura gets exactly one link, which opens the workflow dialog
		// for that candidatura's workflow instance id; one without a candidatura gets null,
		// meaning no actions. getTotalVisibleActions returns 2 for every record, regardless of the
		// list size.
		response.addCalculatedField("actions", new AbstractActionCalcField() {
		

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				pt.bratevex.alratro.model.data.css.Candidatos candidato = (pt.bratevex.alratro.model.data.css.Candidatos) record;
				List<String> actions = new ArrayList<String>();
				
				if(candidato.getCandidaturaId()!=null){
					
					pt.bratevex.alratro.model.data.css.Candidatura candidatura=((pt.bratevex.alratro.model.data.css.Candidatos) record).getCandidatura();	
					
					actions.add(TagLibUtils.getLink("javascript:openWorkflowInstanceDialog('"+candidatura.getWorkflowInstanceId()+"')", null, messages.get("candidatura"), messages.get("candidatura"), null, null));
					
					return actions;
				}else
					return null;
			}
			
			public int getTotalVisibleActions(Object record) {
				return 2; 
			}
		});
		
		response.setHandleRESTActions(true,true,true,true,null);
		
		// Only TIPO "C" rows are listed; GestaoFichaPreCandidato reads the same dataset with TIPO
		// "P".
		response.addFilter(new Filter(Candidatos.FK().TIPO(), FilterType.EQUALS, "C"));

		// The two filters are exclusive: with idCandidatura 42 the grid gets candidatura.ID EQUALS
		// "42" and no year filter; with no id, the inherited academic-year filter is applied
		// instead.
		if ( idCandidatura == null ) {
		
			applyAnoLetivoFilter(context, response, Candidatos.FK().id().CODELECTIVO());
	
		} else {
			
			response.addFilter(new Filter(Candidatos.FK().candidatura().ID(), FilterType.EQUALS, idCandidatura.toString()));
			
		}
		
		// Default order is academic year first, then individual name within each year.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Candidatos.FK().id().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Candidatos.FK().individuo().NOME()));

		// POST
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			try {

				// With no existing individual, the identification and fiscal values are assembled
				// from the form's individuo and passed through their parameters' setValue, which
				// returns the validation errors. Only the first error is raised, and the catch
				// below turns it into a failed response before any insert runs.
				if ( candidato.getIndividuoId() == null ) {
					
					ParameterErrorList errorList = null;
					
					IParameter<IdentificationALRATRO> identificationALRATRO = (IParameter<IdentificationALRATRO>) context.getStageInstance().getParameters().getStageParameters().getParameter("identificacao");
					
					this.identificacao = new IdentificationALRATRO();
					
					this.identificacao.setArquivoId(candidato.getIndividuo().getTableArqbiId());
					this.identificacao.setDataEmissao(candidato.getIndividuo().getDateEmisId());
					this.identificacao.setDataValidade(candidato.getIndividuo().getDateValdId());
					this.identificacao.setDigito(candidato.getIndividuo().getDigConfCc());
					this.identificacao.setNumeroIdentificacao(candidato.getIndividuo().getIdentificacao());
					this.identificacao.setTipoIdentificacao(candidato.getIndividuo().getTableTiposIdByCdTipoIdId());
					
					// setValue also stores the value on the stage parameter, so a later read of
					// "identificacao" sees what was built here.
					errorList = identificationALRATRO.setValue(this.identificacao, context.getStageInstance());
					
					if ( !errorList.getErrorList().isEmpty() ) {
						throw new Exception(((ParameterError) errorList.getErrorList().get(0)).getMessage());
					}
					
					IParameter<IdentificationFiscalALRATRO> fiscalSIGESIParameter = (IParameter<IdentificationFiscalALRATRO>) context.getStageInstance().getParameters().getStageParameters().getParameter("identificacaoFiscal");
					
					this.identificacaoFiscal = new IdentificationFiscalALRATRO();
					
					this.identificacaoFiscal.setNumeroIdentificacaoFiscal(candidato.getIndividuo().getNumberContribuinte());
					this.identificacaoFiscal.setPaisFiscalId(candidato.getIndividuo().getTableNacionaByCdPaisFiscalId());
					
					errorList = fiscalSIGESIParameter.setValue(this.identificacaoFiscal, context.getStageInstance());
					
					if ( !errorList.getErrorList().isEmpty() ) {
						throw new Exception(((ParameterError) errorList.getErrorList().get(0)).getMessage());
					}					
					
				}
				
				//INSERIR O CANDIDATO
				RuleResult<Long> result = CSSRules.getInstance(alratro).inserirCandidato(
						 candidato.getIndividuoId(), 
						 candidato.getId().getCodeLectivo() , 						
						 candidato.getId().getCodeCandidato() ,
						 candidato.getIndividuo().getNome(),
						 candidato.getIndividuo().getDateNascimento(), 
						 candidato.getIndividuo().getSexo(), 
						 candidato.getIndividuo().getTableTiposIdByCdTipoIdId(),
						 candidato.getIndividuo().getIdentificacao(), 
						 candidato.getIndividuo().getDateEmisId(), 
						 candidato.getIndividuo().getDateValdId(),
						 candidato.getIndividuo().getTableNacionaByCdNacionaId(),
						 "N",
						 candidato.getIndividuo().getNumberContribuinte(),
						 candidato.getIndividuo().getTableNacionaByCdPaisFiscalId(),
						 candidato.getIndividuo().getTableArqbiId(),
						 candidato.getIndividuo().getDigConfCc(),
						 candidato.getTableRegCand().getCodeRegCand(), 
						 "N");
				
				// On success the inserted row is re-read by its composite key
				// "codeLectivo:codeCandidato", for example "X:15". A failure that carries an
				// exception gets a message localized by HibernateUtil; a failure without one is
				// reported with a null message.
				pt.bratevex.alratro.model.data.css.Candidatos data = null;
				String message = null;
				if (result.isSuccess()) {
					data = (pt.bratevex.alratro.model.data.css.Candidatos) response.getRESTfulExecutor().getRecordFromQuery(candidato.getId().getCodeLectivo()+":"+candidato.getId().getCodeCandidato());
				} else if (result.getException() != null) {
					message = HibernateUtil.getMessage(result.getException(), context.getLanguage()).getMessage();
				}
				response.setActionResponse(new RESTfullResponse(message, result.isSuccess(), data));

			} catch (Exception e) {
				
				// Validation errors raised above and any failure in the rule call end here as a
				// failed response carrying the exception message, so the grid is still returned.
				e.printStackTrace();
				response.setActionResponse(new RESTfullResponse(e.getMessage(), false, null));
				
			}
		}

		return response;
	}

	/**
	 * obter lista de Individuos
	 */
	@OnAJAX("listaindividuos")
	public IJSONResponse getListaIndividuos() {

		// The search grid runs over the individuals dataset reached through the alratro model, not
		// over Candidatos.
		JSONResponseDataSetGrid<Individuo> response = new JSONResponseDataSetGrid<Individuo>((IDataSet)this.alratro.getALRATRO().getIndividuoDataSet());
		
		response.setFields(new String[] {"idIndividuo","nome","email"});

		// Only the first REST flag is enabled here, unlike the candidate grid, which enables all
		// four.
		response.setHandleRESTActions(true,false,false,false,null);
		
		response.addField("nome");
		response.addField("identificacao");
		response.addField("numberContribuinte");
		response.addField("dateNascimento");
		response.addField("sexo");
		response.addField(Individuo.FK().tableNacionaByCdNaciona().CODENACIONA(),JoinType.LEFT_OUTER_JOIN);
		response.addField(Individuo.FK().tableTiposIdByCdTipoId().CODETIPOID(),JoinType.LEFT_OUTER_JOIN);
		response.addField(Individuo.FK().tableTiposIdByCdTipoId().DESCTIPOID(),JoinType.LEFT_OUTER_JOIN);
		
		// Joining three profile collections can repeat an individual once per related row;
		// distinct entities keep one row each, and the outer joins keep individuals with no
		// profile.
		response.setDistinctEntities(true,true);
		response.addJoin(Individuo.FK().alunoses(),JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Individuo.FK().candidatoses(),JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Individuo.FK().funcionarioses(),JoinType.LEFT_OUTER_JOIN);
		
		
		
		// Lists the localized label of each profile collection that is not empty, comma separated.
		// For example, an individual with student and employee records gets the aluno and
		// funcionario labels, and one with none gets an empty list string. A null order-by field
		// leaves this column without a sort.
		response.addCalculatedField("perfis", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return null;
			}
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Individuo individuo = (Individuo) record;
				List<String> perfis = new ArrayList<String>();
				
				if ( !individuo.getAlunoses().isEmpty() )
					perfis.add(messages.get("aluno"));
				if ( !individuo.getCandidatoses().isEmpty() )
					perfis.add(messages.get("candidato"));
				if ( !individuo.getFuncionarioses().isEmpty() )
					perfis.add(messages.get("funcionario"));
				
				return CollectionUtils.listToCommaSeparatedString(perfis);
			}
		});
		
		
		
		// With no criterion at all the method returns null instead of a grid. Otherwise each
		// filled criterion adds its own filter: a LIKE on the name, an exact match on the
		// identification type code, and case-insensitive equality on the identification and NIF.
		if ( StringUtils.isBlank(nomeIndividuo) && tipoIdIndividuo == null && StringUtils.isBlank(identificacaoIndividuo) &&  StringUtils.isBlank(nifIndividuo)) {
			response = null;
		} else {
			if ( StringUtils.isNotBlank(nomeIndividuo))
				response.addFilter(new Filter("nome", FilterType.LIKE, nomeIndividuo));
			if ( tipoIdIndividuo != null )
				response.addFilter(new Filter(Individuo.FK().tableTiposIdByCdTipoId().CODETIPOID(), FilterType.EQUALS, tipoIdIndividuo.toString()));
			if ( StringUtils.isNotBlank(identificacaoIndividuo))
				response.addFilter(new Filter("identificacao", FilterType.EQUALS_INSENSITIVE, identificacaoIndividuo));
			if ( StringUtils.isNotBlank(nifIndividuo))
				response.addFilter(new Filter("numberContribuinte", FilterType.EQUALS_INSENSITIVE, nifIndividuo));
		}
		
		return response;
	}
	
	@OnAJAX("obterNovoCodigoCandidato")
	public Long obterNovoCodigoCandidato() throws Exception {
		// The new code is computed by CSSRules for the academic year in codeLetivo; a failed
		// result is rethrown as its own exception rather than returned.
		RuleResult<Long> result = CSSRules.getInstance(alratro).obterNovoCodigoCandidato(codeLetivo);
		
		if ( result.isSuccess() ) {
			return result.getResult();
		} else {
			throw result.getException();
		}
	}
}
