package pt.bratevex.alratro.entities.cxa.clientes;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * @stage.d Tratamento dos clientes sem conta-corrente
 */
@StageDefinition(name="Criar Conta corrente", service="CXAClientesService")
@BusinessNode(name="AlraTro BO/CXA/Clientes/Criar Conta Corrente")
@View(target="cxa/clientes/CriarContaCorrente.jsp")
@Callback 
public class CriarContaCorrente extends AbstractALRATROStage {

	/**
	 * Required on the form; hidden unless the radio is "A".
	 */
	@Parameter(linkToForm="criarCCForm", constraints="required")
	protected String 		     aluno;
	
	@Parameter(linkToForm="criarCCForm", constraints="required")
	protected String			 candidato;
	
	@Parameter
	protected String 		     codeAluno;
	
	@Parameter
	protected String 		     codeCandidato;
	
	@Parameter
	protected String 		     codeCurso;
	
	@Parameter
	protected String 		     codeEntidade;
	
	@Parameter
	protected String 		     codeFuncionario;
	
	@Parameter
	protected String		     codeLetivo;
	
	/**
	 * Filled lazily by getCxaRules.
	 */
	protected CXARules 			 cxaRules = null;
	
	@Parameter(linkToForm="criarCCForm", constraints="required")
	protected String 		     entidade;
	
	/**
	 * Stored in session scope with "A" as default, so the chosen account type persists between
	 * requests; each value hides one of the dependent fields.
	 */
	@Parameter(linkToForm="criarCCForm", defaultValue = "A", preventSQLInjection=true, scope = ParameterScope.SESSION)
	@Rules({@Rule(ruleId="dependent", action=ParameterRuleAction.HIDE, parameters="aluno", value="A"),
		    @Rule(ruleId="dependent", action=ParameterRuleAction.HIDE, parameters="candidato", value="C"),
		    @Rule(ruleId="dependent", action=ParameterRuleAction.HIDE, parameters="entidade", value="E"),
		    @Rule(ruleId="dependent", action=ParameterRuleAction.HIDE, parameters="funcionario", value="F")
		   })
	protected String 		     escolherTipoCCRadio;
	
	@Parameter(linkToForm="criarCCForm", constraints="required")
	protected String 		     funcionario;
	
	@Inject
	protected IRulesManager	 	 rulesManager;
	
	/**
	 * Instância ALRATRO injetada
	 */
	@InjectALRATRO
	protected ISIGESInstance	 alratro;
	
	
	/**
	 * @stage.m Criar nova Conta corrente para o Aluno em causa
	 * 
	 * @return O Id da nova conta corrente criada
	 * 
	 * @throws MissingContextException
	 * @throws TooManyContextParamsException
	 * @throws RuleGroupException 
	 */
	@OnAJAX("criarContaCorrenteAluno")
	public Long criarNovaContaCorrenteAluno() throws MissingContextException, TooManyContextParamsException, RuleGroupException {
		
		try {
			// Open DB Transaction
			boolean wasActive = ALRATROFactory.openTransaction(null);
			// A transaction is begun on the injected session even when the type check below
			// returns early, so leaving early does not undo this call.
			alratro.getSession().beginTransaction();
			
			Long resultCode = null;
			// Only the "A" option of the radio may create a student account; any other or missing
			// choice returns null without calling the rules.
			if (escolherTipoCCRadio == null || !escolherTipoCCRadio.equals("A")) {
				return resultCode;
			}
	
			// Both codes are optional here; a non-numeric string makes Long.valueOf throw
			// NumberFormatException, which reaches the caller.
			Long codeCurso = (this.codeCurso != null ? Long.valueOf(this.codeCurso) : null);
			Long codeAluno = (this.codeAluno != null ? Long.valueOf(this.codeAluno) : null);
			RuleResult<Long> result = getCxaRules().criaContaCorrenteAluno(codeCurso, codeAluno);
			if (result.isSuccess()) {
				Long contaCorrenteID = result.getResult();
				Contascorrentes contaCorrente = alratro.getCXA().getContascorrentesDataSet().get(contaCorrenteID.toString());
				
				// Commit only when this call opened the transaction; if one was already active,
				// the outer owner commits it.
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
				
				resultCode = result.getResult();
			}
			else 
				throw new RuleGroupException(messages.get("mensagemErro") + " <br/><br/> " + result.getException());
			// Null is returned only for a wrong radio choice; a failed rule always throws instead.
			return resultCode;
		} catch (Exception e) {
			// Every exception is rethrown unchanged, so the AJAX caller sees rule and parsing
			// failures.
			throw e;
		}
	}
	
	/**
	 * Cria uma nova conta corrente para o Candidato em causa
	 * 
	 * @return O Id da nova conta corrente criada
	 */
	@OnAJAX("criarContaCorrenteCandidato")
	public Long criarNovaContaCorrenteCandidato() throws MissingContextException, TooManyContextParamsException, RuleGroupException {
		
		try {
			// Open DB Transaction
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			
			Long resultCode = null;
			// Only the "C" option proceeds; otherwise null is returned.
			if (escolherTipoCCRadio == null || !escolherTipoCCRadio.equals("C")) {
				return resultCode;
			}
	
			codeLetivo = (codeLetivo != null ? codeLetivo : null);
			codeCandidato = (codeCandidato != null ? codeCandidato : null);
			// The school year is passed as a string, while the candidate code must parse as a
			// number; a null or non-numeric code throws here and ends in the catch below.
			RuleResult<Long> result = getCxaRules().criaContaCorrenteCandidato(codeLetivo, Long.valueOf(codeCandidato));
			if (result.isSuccess()) {
				Long contaCorrenteID = result.getResult();
				Contascorrentes contaCorrente = alratro.getCXA().getContascorrentesDataSet().get(contaCorrenteID.toString());
				
				// Same rule as for students: commit only a transaction this method opened.
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
				
				resultCode = result.getResult();
			}
			else
				throw new RuleGroupException(messages.get("mensagemErro") + " <br/><br/> " + result.getException());
			return resultCode;
		} catch (Exception e) {
			// As in the student method, every exception is rethrown unchanged, so the caller sees
			// rule and parsing failures; null is left for a wrong radio choice.
			throw e;
		}
	}
	
	/**
	 * Cria uma nova conta corrente para a Entidade em causa
	 * 
	 * @return O Id da nova conta corrente criada
	 */
	@OnAJAX("criarContaCorrenteEntidade")
	public Long criarNovaContaCorrenteEntidade() {
		
		try {
			// Open DB Transaction
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			
			Long resultCode = null;
			// Only the "E" option proceeds.
			if (escolherTipoCCRadio == null || !escolherTipoCCRadio.equals("E")) {
				return resultCode;
			}
	
			Long codeEntidade = (this.codeEntidade != null ? Long.valueOf(this.codeEntidade) : null);
			RuleResult<Long> result = getCxaRules().criaContaCorrenteEntidade(codeEntidade);
			if (result.isSuccess()) {
				Long contaCorrenteID = result.getResult();
				Contascorrentes contaCorrente = alratro.getCXA().getContascorrentesDataSet().get(contaCorrenteID.toString());
				
				// Commit only when the transaction was not already active on entry.
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
				
				resultCode = result.getResult();
			}
			else
				context.addResultMessage("warn", messages.get("erroContaCorrenteTitulo"), messages.get("erroContaCorrenteMensagem"), true);
			return resultCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Cria uma nova conta corrente para o Funcionário em causa
	 * 
	 * @return O Id da nova conta corrente criada
	 */
	@OnAJAX("criarContaCorrenteFuncionario")
	public Long criarNovaContaCorrenteFuncionario() {
		
		try {
			// Open DB Transaction
			boolean wasActive = ALRATROFactory.openTransaction(null);
			alratro.getSession().beginTransaction();
			
			Long resultCode = null;
			// Only the "F" option proceeds.
			if (escolherTipoCCRadio == null || !escolherTipoCCRadio.equals("F")) {
				return resultCode;
			}
	
			Long codeAluno = (codeFuncionario != null ? Long.valueOf(codeFuncionario) : null);
			// The staff code is parsed again here; a null code makes Long.valueOf throw, which is
			// caught below and yields null.
			RuleResult<Long> result = getCxaRules().criaContaCorrenteFuncionario(Long.valueOf(codeFuncionario));
			if (result.isSuccess()) {
				Long contaCorrenteID = result.getResult();
				Contascorrentes contaCorrente = alratro.getCXA().getContascorrentesDataSet().get(contaCorrenteID.toString());
				
				// Commit only when this method opened the transaction.
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
				
				resultCode = result.getResult();
			}
			else
				context.addResultMessage("warn", messages.get("erroContaCorrenteTitulo"), messages.get("erroContaCorrenteMensagem"), true);
			return resultCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Obtem a grid de alunos sem conta-corrente
	 * 
	 * @return Retorna os alunos para seleção
	 * @throws DataSetException 
	 */
	@OnAJAX("alunos")
	public IJSONResponse getAlunosSemContaCorrente() throws DataSetException{
		
		// Grid of students listed for account creation, built from the Alunos dataset with the
		// joins and filters below.
		JSONResponseDataSetGrid<Alunos> response = new JSONResponseDataSetGrid<Alunos>(Alunos.getDataSetInstance());
		
		// Id Aluno
		response.addField(Alunos.FK().id().CODEALUNO());
		
		// Nome Aluno
		response.addField(Alunos.FK().individuo().NOME());
		
		// Documento de identificação do Aluno
		response.addField(Alunos.FK().individuo().IDINDIVIDUO());
		// Both the identification type and the document number are sent so the grid can show the
		// full document.
		response.addField(Alunos.FK().individuo().IDENTIFICACAO());
		
		// Suspenso
		response.addField("suspenso");
		
		// Protegido
		response.addField("protegido");
		
		// Situação financeira
		response.addField(Alunos.FK().tableSitaluByCdSituaFin().DESCSITALU(), JoinType.LEFT_OUTER_JOIN);
		
		// Código do Curso
		response.addField(Alunos.FK().id().CODECURSO());
		
		// Nome do Curso
		response.addField(Alunos.FK().cursos().NAMECURSO());
		
		// Curso
		response.addCalculatedField("curso", new TemplateFieldsCalc("[${" + Alunos.FK().id().CODECURSO() + "}] ${" + Alunos.FK().cursos().NAMECURSO() + "}"));
		
		// Individuo
		response.addJoin(Alunos.FK().individuo(), JoinType.NORMAL);
		
		// Contas correntes do Aluno
		response.addJoin(Alunos.FK().contascorrenteses(), JoinType.LEFT_OUTER_JOIN);
		
		//Matriculas
		response.addJoin(Alunos.FK().histaluns(), JoinType.LEFT_OUTER_JOIN);
		
		// Filtro das flags CSE e CXA das matrículas
		response.addFilter(new Filter(Alunos.FK().histaluns().CODEACTCSE(),FilterType.EQUALS ,"S"));
		// Both the CSE and the CXA flag of an enrolment must be "S" for the student to appear.
		response.addFilter(new Filter(Alunos.FK().histaluns().CODEACTCXA(),FilterType.EQUALS ,"S"));
		
		// Filtro para verificar se o aluno tem conta corrente
		StringBuffer filtro = new StringBuffer();	
		filtro.append("(SELECT COUNT(*)\n");
		filtro.append("       FROM CXA.T_CONTASCORRENTES ca\n");
		filtro.append("       WHERE ca.CD_CURSO = {curso}\n");
		filtro.append("         AND ca.CD_ALUNO = {aluno}\n");
		// The row passes this filter only when the count is below 1, so a student is listed only
		// if no account exists for the same course and student that MANU_CXA.CC_ALUNO also
		// resolves.
		filtro.append("         AND MANU_CXA.CC_ALUNO(ca.CD_CURSO, ca.CD_ALUNO) IS NOT NULL)<1\n");
		// The placeholders {curso} and {aluno} are bound in name/field pairs; the array must
		// alternate placeholder name, then grid field, in the same order.
		response.addFilter(new FilterExtendedSQL(filtro.toString(),new String[]{"curso", Alunos.FK().id().CODECURSO(),"aluno", Alunos.FK().id().CODEALUNO()}));
		
		// Ordenação
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Alunos.FK().id().CODECURSO()));
		// The default sort by name is applied between the two mandatory sorts, course and student
		// code, which keep a stable order.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Alunos.FK().individuo().NOME()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Alunos.FK().id().CODEALUNO()));
		
		// Distinct
		response.setDistinct(true);
		
		return response;
	}
	
	/**
	 * Obtem a grid de Candidatos
	 * 
	 * @return Retorna os Candidatos para seleção
	 * @throws DataSetException 
	 */
	@OnAJAX("candidatos")
	public IJSONResponse getCandidatosSemContaCorrente() throws DataSetException{
		
		JSONResponseDataSetGrid<Candidatos> response = new JSONResponseDataSetGrid<Candidatos>(Candidatos.getDataSetInstance());
		
		// Código do Candidato
		response.setFields(Candidatos.FK().id().CODELECTIVO());
		// setFields is used for the key fields, unlike the addField calls that follow.
		response.setFields(Candidatos.FK().id().CODECANDIDATO());
		
		// Nome do Candidato
		response.addField(Candidatos.FK().individuo().NAMECOMPLETO());
		
		// Documento de identificação do Candidato
		response.addField(Candidatos.FK().individuo().IDINDIVIDUO());
		response.addField(Candidatos.FK().individuo().IDENTIFICACAO());
		
		// A normal join on situation and regime drops candidates that have neither set.
		response.addField(Candidatos.FK().tableSituacao().DESCSITUACAO(), JoinType.NORMAL);
		response.addField(Candidatos.FK().tableRegCand().DESCREGCAND(), JoinType.NORMAL);
		
		
		// Ano letivo
		response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Candidatos.FK().id().CODELECTIVO()));
		
		// Individuo
		response.addJoin(Candidatos.FK().individuo(), JoinType.NORMAL);

		
		// Filtro para verificar se o candidato tem conta corrente
		StringBuffer filtro = new StringBuffer();	
		filtro.append("(SELECT COUNT(*)\n");
		filtro.append("       FROM CXA.T_CONTASCORRENTES ca\n");
		filtro.append("       WHERE ca.CD_LECT_CAND = {anoLetivo}\n");
		filtro.append("         AND ca.CD_CANDIDATO = {candidato}\n");
		// As with students, a candidate is kept only while the count stays at zero for that school
		// year and candidate code.
		filtro.append("         AND MANU_CXA.CC_CANDIDATO(ca.CD_LECT_CAND, ca.CD_CANDIDATO) IS NOT NULL)<1\n");
		// Each placeholder name here must match a {name} token in the SQL text above, or that
		// token is not replaced.
		response.addFilter(new FilterExtendedSQL(filtro.toString(),new String[]{"anoLetivo",Candidatos.FK().id().CODELECTIVO(), "candidato", Candidatos.FK().id().CODECANDIDATO()}));
		
		// Ordenação
		response.addMandatorySort(new Sort(SortMode.DESCENDING, Candidatos.FK().id().CODELECTIVO()));
		// Several default sorts are applied in sequence, first by code, then by full name, after
		// the mandatory descending sort by school year.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Candidatos.FK().id().CODECANDIDATO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Candidatos.FK().individuo().NAMECOMPLETO()));
		
		return response;
	}
	
	/**
	 * Obtem as regras CXA para validação dentro deste capítulo
	 * 
	 * @throws MissingContextException
	 * @throws TooManyContextParamsException
	 * @throws RuleGroupException 
	 */
	@SuppressWarnings({ "cast", "unchecked" })
	public CXARules getCxaRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		
		// The rule group is created on first use and cached per stage instance, bound to the ALRATRO
		// instance present at that time.
		if (cxaRules == null)
			cxaRules = (CXARules) rulesManager.getRuleGroupInstance(CXARules.class, new Object[] { getAlratro() });
			
		return cxaRules;
	}
	
	/**
	 * Obtem a grid de Entidades sem conta-corrente
	 * 
	 * @return Retorna as grid para seleção
	 * 
	 * @throws DataSetException 
	 */
	@OnAJAX("entidades")
	public IJSONResponse getEntidadesSemContaCorrente () throws DataSetException {
		
		JSONResponseDataSetGrid<TableEntidades> response = new JSONResponseDataSetGrid<TableEntidades>(TableEntidades.getDataSetInstance());
		
		// Campos a serem mostrados
			response.addFields(TableEntidades.Fields.values());
		
		// Código da Entidade
		response.addField("codeEntidad");
		
		// Nome da Entidade
		response.addField("nameEntidad");

		// Tipo de entidade
		response.addField("tipo");
		
		response.addField("nifValido");
		
		response.addField("protegido");
		
		// Computed column showing the entity type as text.
		response.addCalculatedField("tipoEntidadeDescricao", new AbstractCalcField() {

			/* (non-Javadoc)
			 * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.CalcField#getOrderByField()
			 */
			@Override
			public String getOrderByField() {
				// An empty order-by field means this computed column has no database column to
				// sort on.
				return "";
			}

			/* (non-Javadoc)
			 * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.CalcField#getValue(java.lang.Object, java.lang.String)
			 */
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				
				TableEntidades entidades = (TableEntidades) record;
				String tipoEntidadeDescricao = "";
				
				// "C" maps to Coletiva and "I" to Individuo; a blank or any other type yields an
				// empty string.
				if(StringUtils.isNotBlank(entidades.getTipo()) && entidades.getTipo().equals("C"))
					tipoEntidadeDescricao = "Coletiva";
                else if(StringUtils.isNotBlank(entidades.getTipo()) && entidades.getTipo().equals("I"))
					tipoEntidadeDescricao = "Individuo";
				
				return tipoEntidadeDescricao;
			}
		});
		
		//Filtro para verificar se o Entidade tem conta corrente
		StringBuffer filtro = new StringBuffer();	
		filtro.append("(SELECT COUNT(*)\n");
		filtro.append("       FROM CXA.T_CONTASCORRENTES ca\n");
		filtro.append("       WHERE ca.CD_ENTIDAD = {entidade}\n");
		// Entities have a single key, so only CD_ENTIDAD is matched before applying the
		// count-below-one rule.
		filtro.append("         AND MANU_CXA.CC_ENTIDADE(ca.CD_ENTIDAD) IS NOT NULL)<1\n");
		response.addFilter(new FilterExtendedSQL(filtro.toString(),new String[]{"entidade",TableEntidades.FK().CODEENTIDAD()}));
		
		// Enables all four REST actions on this grid.
		response.setHandleRESTActions(true, true, true, true);
		
		return response;
	}
	
	/**
	 * Define as opções possíveis para a escolha do tipo de conta corrente
	 * 
	 * @return Contém as opções possiveis
	 */
	public List<Option<String>> getEscolherTipoCCOptions() {
		
		List<Option<String>> list = new ArrayList<Option<String>>();
		
		// The option values come from CXARules constants; the radio's @Rules and each creation
		// method compare against "A", "C", "E" and "F", so these constants must keep those values.
		list.add(new Option<String>(CXARules.CONTA_CORRENTE_ALUNO, messages.get("aluno")));
		list.add(new Option<String>(CXARules.CONTA_CORRENTE_CANDIDATO, messages.get("candidato")));
		list.add(new Option<String>(CXARules.CONTA_CORRENTE_ENTIDADE, messages.get("entidade")));
		list.add(new Option<String>(CXARules.CONTA_CORRENTE_FUNCIONARIO, messages.get("funcionario")));
		
		return list;
	}
	
	/**
	 * Obtem a grid de Funcionário
	 * 
	 * @return Retorna os Funcionário para seleção
	 * 
	 * @throws DataSetException 
	 */
	@OnAJAX("funcionarios")
	public IJSONResponse getFuncionariosSemContaCorrente () throws DataSetException {
		
		// Grid of staff members listed for account creation.
		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>(Funcionarios.getDataSetInstance());
		
		// Campos a serem mostrados
		response.addFields(Funcionarios.Fields.values());
		
		// Código do Funcionário
		response.addField(Funcionarios.FK().CODEFUNCIONARIO());
		
		// Nome do Funcionário
		response.addField(Funcionarios.FK().individuo().NAMECOMPLETO());
		
		// Activo
		response.addField("activo");
		
		//Filtro para verificar se o Funcionário tem conta corrente
		StringBuffer filtro = new StringBuffer();	
		filtro.append("(SELECT COUNT(*)\n");
		filtro.append("       FROM CXA.T_CONTASCORRENTES ca\n");
		filtro.append("       WHERE ca.CD_FUNC = {funcionario}\n");
		// Staff are matched on CD_FUNC alone, and are listed only while no resolvable account
		// exists for them.
		filtro.append("         AND MANU_CXA.CC_FUNCIONARIO(ca.CD_FUNC) IS NOT NULL)<1\n");
		response.addFilter(new FilterExtendedSQL(filtro.toString(),new String[]{"funcionario",Funcionarios.FK().CODEFUNCIONARIO()}));
				
		// Enables all four REST actions on this grid, as for entities.
		response.setHandleRESTActions(true, true, true, true);
		
		return response;
	}

	public ISIGESInstance getAlratro() {
		return this.alratro;
	}
}
