/*
 * Exposes read-only queries for projects, contracts and protocols, with their participants,
 * partners, budgets and tasks, plus the lookup tables used to classify them, as named rules of a
 * rule group. Most data is served by a pair of methods: a *Query method builds a filtered, joined
 * and sorted Query, and a *List method runs that same query through asList. The Opcoes methods
 * build the candidates a user may still attach, excluding items already linked by a comma-joined
 * NOT_IN filter. Every query starts from the ISIGESDirectory held in alratroDirectory, which comes
 * from the rule context or, through getALRATRODirectory, from the IoC registry. Three save
 * evaluations complete the group.
 */
package pt.bratevex.alratro.rules;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableAreas;
import pt.bratevex.alratro.model.data.cse.TableClassFos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableCcustos;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.web_projeto.Atividade;
import pt.bratevex.alratro.model.data.web_projeto.ContParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;
import pt.bratevex.alratro.model.data.web_projeto.ProjAreaFos;
import pt.bratevex.alratro.model.data.web_projeto.ProjAssociacao;
import pt.bratevex.alratro.model.data.web_projeto.ProjEntidFin;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPad;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamentoPrc;
import pt.bratevex.alratro.model.data.web_projeto.ProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.ProjProrrogacao;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefa;
import pt.bratevex.alratro.model.data.web_projeto.ProjTarefaParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.ProtAtividade;
import pt.bratevex.alratro.model.data.web_projeto.ProtParceiro;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito;
import pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade;
import pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza;
import pt.bratevex.alratro.model.data.web_projeto.TableProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.model.data.web_projeto.TableProtOrgaoEms;
import pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao;
import pt.bratevex.utils.inspection.Named;

/**
 * Registers the group as PROJETOSnet under the parent group NETPA; the class is abstract, so
 * callers get instances from the rules manager through getInstance rather than by construction.
 */
@RuleGroup(
		name = "PROJETOSnet",
		parentGroup = "NETPA"
)
public abstract class PROJETOSRules extends AbstractRuleGroup {
	
	/**
	 * Resolved once when the class is initialised and shared by every instance; getInstance
	 * depends on it, so the IoC registry must already provide an IRulesManager when this class is
	 * first loaded.
	 */
	private static IRulesManager ruleManager = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);
	
	/**
	 * Static, so messages can be read without a rule group instance; the application is looked up
	 * by the id projetosnet in the DEM manager and the message manager then returns that
	 * application's messages for the given language code.
	 */
	public static Map<String, String> getApplicationMessages(String language) {
		IApplication app =(((IDEMManager)DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class)).getApplication("projetosnet"));
		IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		
		return messageManager.getMessages(app, language);
	}
	
	/**
	 * Puts the directory into a one-entry context map under the key sigesdirectory and asks the
	 * shared rules manager for an instance of this group with that context; the result is cast
	 * back to PROJETOSRules, and context or group failures surface as the declared exceptions.
	 */
	public static PROJETOSRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("sigesdirectory", alratro);

		return (PROJETOSRules) ruleManager.getRuleGroupInstance(PROJETOSRules.class, parameters);
	}
	
	/**
	 * Directory of data sets behind every query here. Methods that read this field directly need
	 * it set before they run, by the rule context or by an earlier call to getALRATRODirectory;
	 * the others go through that getter and fall back to the registry.
	 */
	@ContextParameter
	protected ISIGESDirectory alratroDirectory;
	
	/**
	 * Returns true unconditionally, so every contract save passes this evaluation.
	 */
	@RuleEvaluation(
		name = "canGravarContrato",
		description = "Valida se os dados do contrato podem ser gravados"
	)
	public Boolean canGravarContrato() {
		return true;
	}
	
	/**
	 * Returns true unconditionally, so every project save passes this evaluation.
	 */
	@RuleEvaluation(
		name = "canGravarProjeto",
		description = "Valida se os dados do projeto podem ser gravados"
	)
	public Boolean canGravarProjeto() {
		return true;
	}
	
	/**
	 * Returns true unconditionally, so every protocol save passes this evaluation.
	 */
	@RuleEvaluation(
		name = "canGravarProtocolo",
		description = "Valida se os dados do protocolo podem ser gravados"
	)
	public Boolean canGravarProtocolo() {
		return true;
	}
	
	/**
	 * Loads one contract by id. The protocol is joined as a left outer join so a contract with no
	 * protocol is still found; contratoId must not be null because its toString is called, and the
	 * id is compared as text.
	 */
	@RuleExecution(
		name = "getContrato",
		description = "Obtém os dados do registo referente ao contrato"
	)
	public Contrato getContrato(@Named("contratoId") Long contratoId) throws DataSetException {
		Query<Contrato> query = alratroDirectory.getWEB_PROJETO().getContratoDataSet().query();
		query.addJoin(Contrato.FK().protocolo(), JoinType.LEFT_OUTER_JOIN);
		query.equals("id", contratoId.toString());
		return query.singleValue();
	}
	
	/**
	 * Runs the query from getContratoParticipantesQuery and returns its rows; the id arrives under
	 * the context name projetoId, the same name the query method uses.
	 */
	@RuleExecution(
		name = "getContratoParticipantesList",
		description = "Obtém a lista de participantes do contrato"
	)
	public List<ContParticipante> getContratoParticipantesList(@Named("projetoId") Long contratoId) throws DataSetException {
		return getContratoParticipantesQuery(contratoId).asList();
	}
	
	/**
	 * Builds the participant query for one contract, joining the contract, the employee and
	 * teacher records with their person data, and the participation type.
	 */
	@RuleExecution(
		name = "getContratoParticipantesQuery",
		description = "Obtém a query para a tabela de de participantes do contrato"
	)
	public Query<ContParticipante> getContratoParticipantesQuery(@Named("projetoId") Long contratoId) throws DataSetException {
		Query<ContParticipante> query = getALRATRODirectory().getWEB_PROJETO().getContParticipanteDataSet().query();
		// A null id is swapped for the literal -1 so the query stays restricted to a single
		// contract id instead of listing participants of every contract, and no
		// NullPointerException comes from toString.
		if (contratoId != null)
			query.addFilter(new Filter(ContParticipante.FK().contrato().ID(), FilterType.EQUALS, contratoId.toString()));
		else
			query.addFilter(new Filter(ContParticipante.FK().contrato().ID(), FilterType.EQUALS, "-1"));
		// The contract and participation type use normal joins, so a participant row lacking
		// either is left out; the employee and teacher joins are left outer because a participant
		// usually holds only one of them.
		query.addJoin(ContParticipante.FK().contrato(), JoinType.NORMAL);
		query.addJoin(ContParticipante.FK().funcionariosByCdFuncionario(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ContParticipante.FK().funcionariosByCdFuncionario().individuo(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ContParticipante.FK().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ContParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ContParticipante.FK().tableProjTipoPart(), JoinType.NORMAL);
		// Sorted by the ordem column so participants appear in their stored order.
		query.sortBy("ordem");
		return query;
	}
	
	@RuleExecution(
		name = "getContratosList",
		description = "Obtém a lista de contratos"
	)
	public List<Contrato> getContratosList() throws DataSetException {
		return getContratosQuery().asList();
	}
	
	@RuleExecution(
		name = "getContratosQuery",
		description = "Obtém a query para a tabela de contratos"
	)
	public Query<Contrato> getContratosQuery() throws DataSetException {
		Query<Contrato> query = getALRATRODirectory().getWEB_PROJETO().getContratoDataSet().query();
		query.sortBy("referencia");
		return query;
	}
	
	@RuleExecution(
		name = "getOpcoesContratoParticipantesDocentesQuery",
		description = "Obtém a query para a lista de participantes (docentes) para associação ao projeto"
	)
	public Query<Funcionarios> getOpcoesContratoParticipantesDocentesQuery(@Named("participantesContrato") List<ContParticipante> participantesContrato) throws DataSetException {
		Query<Funcionarios> query = alratroDirectory.getCSP().getFuncionariosDataSet().query()
								.equals("activo","S")
								.equals("docente","S");
		query.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		// Builds a comma-joined list of the teacher codes already attached. Example: participants
		// with teacher codes 12 and 40 plus one with no teacher give ids "12,40", and the NOT_IN
		// filter hides those two. Participants without a teacher record are skipped.
		if (participantesContrato.size()>0) {
			String ids = null;
			for (ContParticipante participanteProjeto : participantesContrato) {
				if (participanteProjeto.getFuncionariosByCdDocente()!=null) {
					if (ids!=null)
						ids += ","+participanteProjeto.getFuncionariosByCdDocente().getCodeFuncionario().toString();
					else
						ids = participanteProjeto.getFuncionariosByCdDocente().getCodeFuncionario().toString();
				}
			}
			// ids stays null when no participant has a teacher, and then no exclusion filter is
			// added, since an empty NOT_IN list would not be valid.
			if (ids!=null)
				query.addFilter(new Filter("codeFuncionario", FilterType.NOT_IN, ids));
		}
		// Sorted by the full name from the joined person record, which is why the individuo join
		// above is a normal join.
		query.sortBy(Funcionarios.FK().individuo().NAMECOMPLETO());
		return query;
	}
	
	@RuleExecution(
		name = "getOpcoesContratoParticipantesFuncionariosQuery",
		description = "Obtém a query para a lista de participantes (funcionários) para associação ao contrato"
	)
	public Query<Funcionarios> getOpcoesContratoParticipantesFuncionariosQuery(@Named("participantesContrato") List<ContParticipante> participantesContrato) throws DataSetException {
		Query<Funcionarios> query = alratroDirectory.getCSP().getFuncionariosDataSet().query()
								.equals("activo","S")
								.equals("docente","N");
		query.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		if (participantesContrato.size()>0) {
			String ids = null;
			// Only the employee side of each participant counts here; a participant linked only as
			// a teacher does not remove anyone from this list.
			for (ContParticipante participanteContrato : participantesContrato) {
				if (participanteContrato.getFuncionariosByCdFuncionario()!=null) {
					if (ids!=null)
						ids += ","+participanteContrato.getFuncionariosByCdFuncionario().getCodeFuncionario().toString();
					else
						ids = participanteContrato.getFuncionariosByCdFuncionario().getCodeFuncionario().toString();
				}
			}
			if (ids!=null)
				query.addFilter(new Filter("codeFuncionario", FilterType.NOT_IN, ids));
		}
		query.sortBy(Funcionarios.FK().individuo().NAMECOMPLETO());
		return query;
	}

	@RuleExecution(
			name = "getOpcoesProjetoAreasConhecimentoQuery",
			description = "Obtém a query para a lista de classificações de domínios científicos e tecnológicos (FOS) para associação ao projeto"
		)
		public Query<TableClassFos> getOpcoesProjetoAreasConhecimentoQuery(@Named("areasConhecimentoProjeto") List<ProjAreaFos> areasConhecimentoProjeto) throws DataSetException {
			Query<TableClassFos> query = alratroDirectory.getCSE().getTableClassFosDataSet().query();
			if (areasConhecimentoProjeto.size()>0) {
				String ids = null;
				// Example: areas with codes 3 and 7 give ids "3,7" and exclude both
				// classifications; with an empty list the loop never runs and no filter is added.
				for (ProjAreaFos areaConhecimentoProjeto : areasConhecimentoProjeto) {
					if (ids!=null)
						ids += ","+areaConhecimentoProjeto.getTableClassFos().getCodeClassFos().toString();
					else
						ids = areaConhecimentoProjeto.getTableClassFos().getCodeClassFos().toString();
				}
				if (ids!=null)
					query.addFilter(new Filter("codeClassFos", FilterType.NOT_IN, ids));
			}
			query.sortBy("descClassFos");
			return query;
		}
	
	@RuleExecution(
			name = "getOpcoesProjetoAssociacoesAreasQuery",
			description = "Obtém a query para a lista de áreas científicas para associação ao projeto"
		)
		public Query<TableAreas> getOpcoesProjetoAssociacoesAreasQuery(@Named("associacoesProjeto") List<ProjAssociacao> associacoesProjeto) throws DataSetException {
			Query<TableAreas> query = alratroDirectory.getCSE().getTableAreasDataSet().query();
			query.addFilter(new Filter("ativa", FilterType.EQUALS, "S"));
			if (associacoesProjeto.size()>0) {
				String ids = null;
				for (ProjAssociacao associacaoProjeto : associacoesProjeto) {
					// Associations that point to a course, UC or department have no area and are
					// skipped, so they never affect this exclusion.
					if (associacaoProjeto.getTableAreas()!=null) {
						if (ids!=null)
							ids += ","+associacaoProjeto.getTableAreas().getCodeArea().toString();
						else
							ids = associacaoProjeto.getTableAreas().getCodeArea().toString();
					}
				}
				if (ids!=null)
					query.addFilter(new Filter("codeArea", FilterType.NOT_IN, ids));
			}
			query.sortBy("descArea");
			return query;
		}
	
	@RuleExecution(
			name = "getOpcoesProjetoAssociacoesCursosQuery",
			description = "Obtém a query para a lista de cursos para associação ao projeto"
		)
		public Query<Cursos> getOpcoesProjetoAssociacoesCursosQuery(@Named("associacoesProjeto") List<ProjAssociacao> associacoesProjeto) throws DataSetException {
			Query<Cursos> query = alratroDirectory.getCSE().getCursosDataSet().query();
			query.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
			query.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
			if (associacoesProjeto.size()>0) {
				String ids = null;
				for (ProjAssociacao associacaoProjeto : associacoesProjeto) {
					if (associacaoProjeto.getCursos()!=null) {
						if (ids!=null)
							ids += ","+associacaoProjeto.getCursos().getCodeCurso().toString();
						else
							ids = associacaoProjeto.getCursos().getCodeCurso().toString();
					}
				}
				if (ids!=null)
					query.addFilter(new Filter("codeCurso", FilterType.NOT_IN, ids));
			}
			query.sortBy("nameCurso");
			return query;
		}
	
	@RuleExecution(
			name = "getOpcoesProjetoAssociacoesDepartamentosQuery",
			description = "Obtém a query para a lista de departamentos para associação ao projeto"
		)
		public Query<TableDepart> getOpcoesProjetoAssociacoesDepartamentosQuery(@Named("associacoesProjeto") List<ProjAssociacao> associacoesProjeto) throws DataSetException {
			Query<TableDepart> query = alratroDirectory.getALRATRO().getTableDepartDataSet().query();
			query.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
			if (associacoesProjeto.size()>0) {
				String ids = null;
				for (ProjAssociacao associacaoProjeto : associacoesProjeto) {
					if (associacaoProjeto.getTableDepart()!=null) {
						if (ids!=null)
							ids += ","+associacaoProjeto.getTableDepart().getCodeDepart().toString();
						else
							ids = associacaoProjeto.getTableDepart().getCodeDepart().toString();
					}
				}
				if (ids!=null)
					query.addFilter(new Filter("codeDepart", FilterType.NOT_IN, ids));
			}
			query.sortBy("descDepart");
			return query;
		}
	
	@RuleExecution(
			name = "getOpcoesProjetoAssociacoesUCQuery",
			description = "Obtém a query para a lista de unidades curriculares para associação ao projeto"
		)
		public Query<TableDiscip> getOpcoesProjetoAssociacoesUCQuery(@Named("associacoesProjeto") List<ProjAssociacao> associacoesProjeto) throws DataSetException {
			Query<TableDiscip> query = alratroDirectory.getCSE().getTableDiscipDataSet().query();
			query.addFilter(new Filter("activa", FilterType.EQUALS, "S"));
			query.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
			if (associacoesProjeto.size()>0) {
				String ids = null;
				for (ProjAssociacao associacaoProjeto : associacoesProjeto) {
					if (associacaoProjeto.getTableDiscip()!=null) {
						if (ids!=null)
							ids += ","+associacaoProjeto.getTableDiscip().getCodeDiscip().toString();
						else
							ids = associacaoProjeto.getTableDiscip().getCodeDiscip().toString();
					}
				}
				if (ids!=null)
					query.addFilter(new Filter("codeDiscip", FilterType.NOT_IN, ids));
			}
			query.sortBy("descDiscip");
			return query;
		}
	
	@RuleExecution(
		name = "getOpcoesProjetoEntidadesFinanciadorasQuery",
		description = "Obtém a query para a lista entidades financiadoras para associação ao projeto"
	)
	public Query<TableProjEntidade> getOpcoesProjetoEntidadesFinanciadorasQuery(@Named("entidadesFinanciadorasProjeto") List<ProjEntidFin> entidadesFinanciadorasProjeto, @Named("userGroups") Map<String, IDIFGroup> userGroups) throws DataSetException {
		Query<TableProjEntidade> query = alratroDirectory.getWEB_PROJETO().getTableProjEntidadeDataSet().query();
		query.equals("financiadora", "1");
		if (!userGroups.containsKey("funcionario_gestao_projetos"))
			query.equals("publica", "1");
		// Each ProjEntidFin must carry its TableProjEntidade, since the id is read without a null
		// check; the collected ids go through the Query notIn shorthand instead of a Filter
		// object.
		if (entidadesFinanciadorasProjeto.size()>0) {
			String ids = null;
			for (ProjEntidFin entidadeFinanciadoraProjeto : entidadesFinanciadorasProjeto) {
				if (ids!=null)
					ids += ","+entidadeFinanciadoraProjeto.getTableProjEntidade().getId().toString();
				else
					ids = entidadeFinanciadoraProjeto.getTableProjEntidade().getId().toString();
			}
			if (ids!=null)
				query.notIn("id", ids);
		}
		query.sortBy("nome");
		return query;
	}
	
	@RuleExecution(
		name = "getOpcoesProjetoOutputQuery",
		description = "Obtém a query para a lista de output para associação ao projeto"
	)
	public Query<TableProjOutput> getOpcoesProjetoOutputQuery(@Named("outputProjeto") List<ProjOutput> outputProjeto) throws DataSetException {
		Query<TableProjOutput> query = alratroDirectory.getWEB_PROJETO().getTableProjOutputDataSet().query();
		if (outputProjeto.size()>0) {
			String ids = null;
			for (ProjOutput output : outputProjeto) {
				if (ids!=null)
					ids += ","+output.getTableProjOutput().getId().toString();
				else
					ids = output.getTableProjOutput().getId().toString();
			}
			if (ids!=null)
				query.addFilter(new Filter("id", FilterType.NOT_IN, ids));
		}
		query.sortBy("descricao");
		return query;
	}

	@RuleExecution(
		name = "getOpcoesProjetoPalavrasChaveQuery",
		description = "Obtém a query para a lista palavras-chave para associação ao projeto"
	)
	public Query<TableProjPlvChave> getOpcoesProjetoPalavrasChaveQuery(
			@Named("palavrasChaveProjeto") List<ProjPlvChave> palavrasChaveProjeto) throws DataSetException {
		Query<TableProjPlvChave> query = alratroDirectory.getWEB_PROJETO().getTableProjPlvChaveDataSet().query();
		if (palavrasChaveProjeto.size()>0) {
			String ids = null;
			for (ProjPlvChave palavraChaveProjeto : palavrasChaveProjeto) {
				if (ids!=null)
					ids += ","+palavraChaveProjeto.getTableProjPlvChave().getId().toString();
				else
					ids = palavraChaveProjeto.getTableProjPlvChave().getId().toString();
			}
			if (ids!=null)
				query.addFilter(new Filter("id", FilterType.NOT_IN, ids));
		}
		query.sortBy("palavra");
		return query;
	}
	
	@RuleExecution(
		name = "getOpcoesProjetoParceirosQuery",
		description = "Obtém a query para a lista parceiros para associação ao projeto"
	)
	public Query<TableProjEntidade> getOpcoesProjetoParceirosQuery(@Named("parceirosProjeto") List<ProjParceiro> parceirosProjeto, @Named("userGroups") Map<String, IDIFGroup> userGroups) throws DataSetException {
		Query<TableProjEntidade> query = alratroDirectory.getWEB_PROJETO().getTableProjEntidadeDataSet().query();
		query.equals("parceiro", "1");
		if (!userGroups.containsKey("funcionario_gestao_projetos"))
			query.equals("publica", "1");
		if (parceirosProjeto.size()>0) {
			String ids = null;
			for (ProjParceiro parceiroProjeto : parceirosProjeto) {
				if (ids!=null)
					ids += ","+parceiroProjeto.getTableProjEntidade().getId().toString();
				else
					ids = parceiroProjeto.getTableProjEntidade().getId().toString();
			}
			if (ids!=null)
				query.notIn("id", ids);
		}
		query.sortBy("nome");
		return query;
	}
	
	@RuleExecution(
		name = "getOpcoesProjetoParticipantesAlunosQuery",
		description = "Obtém a query para a lista de participantes (alunos) para associação ao projeto"
	)
	public Query<Alunos> getOpcoesProjetoParticipantesAlunosQuery(@Named("cursoId") Long cursoId, @Named("participantesProjeto") List<ProjParticipante> participantesProjeto) throws DataSetException {
		Query<Alunos> query = alratroDirectory.getCSE().getAlunosDataSet().query();
		query.addJoin(Alunos.FK().individuo(), JoinType.NORMAL);
		query.addJoin(Alunos.FK().cursos(), JoinType.NORMAL);
		query.addFilter(new Filter(Alunos.FK().cursos().CODECURSO(), FilterType.EQUALS, cursoId.toString()));
		if (participantesProjeto.size()>0) {
			String ids = null;
			for (ProjParticipante participanteProjeto : participantesProjeto) {
				// Only participants linked to a student count; the student idAluno values are
				// joined with commas, for example "101,205", and excluded through NOT_IN.
				if (participanteProjeto.getAlunos()!=null) {
					if (ids!=null)
						ids += ","+participanteProjeto.getAlunos().getIdAluno().toString();
					else
						ids = participanteProjeto.getAlunos().getIdAluno().toString();
				}
			}
			if (ids!=null) 
				query.addFilter(new Filter("idAluno", FilterType.NOT_IN, ids));
		}
		query.sortBy(Alunos.FK().individuo().NAMECOMPLETO());
		return query;
	}
	
	@RuleExecution(
		name = "getOpcoesProjetoParticipantesCursosList",
		description = "Obtém a lista de cursos para associação ao projeto"
	)
	public List<Cursos> getOpcoesProjetoParticipantesCursosList() throws DataSetException {
		return getOpcoesProjetoParticipantesCursosQuery().asList();
	}
	
	@RuleExecution(
		name = "getOpcoesProjetoParticipantesCursosQuery",
		description = "Obtém a query para a lista de cursos para associação ao projeto"
	)
	public Query<Cursos> getOpcoesProjetoParticipantesCursosQuery() throws DataSetException {
		Query<Cursos> query = alratroDirectory.getCSE().getCursosDataSet().query();
		query.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		query.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
		query.sortBy("nameCurso");
		return query;
	}
		
	@RuleExecution(
		name = "getOpcoesParticipantesDocentesQuery",
		description = "Obtém a query para a lista de participantes (docentes) para associação ao projeto"
	)
	public Query<Funcionarios> getOpcoesProjetoParticipantesDocentesQuery(@Named("participantesProjeto") List<ProjParticipante> participantesProjeto) throws DataSetException {
		Query<Funcionarios> query = alratroDirectory.getCSP().getFuncionariosDataSet().query()
								.equals("activo","S")
								.equals("docente","S");
		query.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		if (participantesProjeto.size()>0) {
			String ids = null;
			for (ProjParticipante participanteProjeto : participantesProjeto) {
				if (participanteProjeto.getFuncionariosByCdDocente()!=null) {
					if (ids!=null)
						ids += ","+participanteProjeto.getFuncionariosByCdDocente().getCodeFuncionario().toString();
					else
						ids = participanteProjeto.getFuncionariosByCdDocente().getCodeFuncionario().toString();
				}
			}
			if (ids!=null)
				query.addFilter(new Filter("codeFuncionario", FilterType.NOT_IN, ids));
		}
		query.sortBy(Funcionarios.FK().individuo().NAMECOMPLETO());
		return query;
	}
	
	@RuleExecution(
		name = "getOpcoesProjetoParticipantesEntidadesCXAQuery",
		description = "Obtém a query para a lista de participantes (entidades CXA) para associação ao projeto"
	)
	public Query<TableEntidades> getOpcoesProjetoParticipantesEntidadesCXAQuery(@Named("participantesProjeto") List<ProjParticipante> participantesProjeto) throws DataSetException {
		Query<TableEntidades> query = alratroDirectory.getCXA().getTableEntidadesDataSet().query();
		if (participantesProjeto.size()>0) {
		}
		query.sortBy("nameEntidad");
		return query;
	}
	
	@RuleExecution(
		name = "getOpcoesProjetoParticipantesEntidadesQuery",
		description = "Obtém a query para a lista de participantes (entidades) para associação ao projeto"
	)
	public Query<TableProjEntidade> getOpcoesProjetoParticipantesEntidadesQuery(@Named("participantesProjeto") List<ProjParticipante> participantesProjeto) throws DataSetException {
		Query<TableProjEntidade> query = TableProjEntidade.getDataSetInstance().query();
		if (participantesProjeto.size()>0) {
			String ids = null;
		}
		query.sortBy("nome");
		return query;
	}
	
	@RuleExecution(
		name = "getOpcoesProjetoParticipantesFuncionariosQuery",
		description = "Obtém a query para a lista de participantes (funcionários) para associação ao projeto"
	)
	public Query<Funcionarios> getOpcoesProjetoParticipantesFuncionariosQuery(@Named("participantesProjeto") List<ProjParticipante> participantesProjeto) throws DataSetException {
		Query<Funcionarios> query = alratroDirectory.getCSP().getFuncionariosDataSet().query()
								.equals("activo","S")
								.equals("docente","N");
		query.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		if (participantesProjeto.size()>0) {
			String ids = null;
			for (ProjParticipante participanteProjeto : participantesProjeto) {
				if (participanteProjeto.getFuncionariosByCdFuncionario()!=null) {
					if (ids!=null)
						ids += ","+participanteProjeto.getFuncionariosByCdFuncionario().getCodeFuncionario().toString();
					else
						ids = participanteProjeto.getFuncionariosByCdFuncionario().getCodeFuncionario().toString();
				}
			}
			if (ids!=null)
				query.addFilter(new Filter("codeFuncionario", FilterType.NOT_IN, ids));
		}
		// Adds the phone number and institutional email of the joined person as extra fields, so
		// callers can show contact data without a second lookup.
		query.addField(Funcionarios.FK().individuo().NUMBERTELEFONE());
		query.addField(Funcionarios.FK().individuo().EMAILINST());
		query.sortBy(Funcionarios.FK().individuo().NAMECOMPLETO());
		return query;
	}

	@RuleExecution(
		name = "getOpcoesProtocoloParceirosQuery",
		description = "Obtém a query para a lista parceiros para associação ao protocolo"
	)
	public Query<TableProjEntidade> getOpcoesProtocoloParceirosQuery(@Named("parceirosProjeto") List<ProtParceiro> parceirosProtocolo, @Named("userGroups") Map<String, IDIFGroup> userGroups) throws DataSetException {
		Query<TableProjEntidade> query = alratroDirectory.getWEB_PROJETO().getTableProjEntidadeDataSet().query();
		query.equals("parceiro", "1");
		if (!userGroups.containsKey("funcionario_gestao_projetos"))
			query.equals("publica", "1");
		if (parceirosProtocolo.size()>0) {
			String ids = null;
			for (ProtParceiro parceiroProjeto : parceirosProtocolo) {
				if (ids!=null)
					ids += ","+parceiroProjeto.getTableProjEntidade().getId().toString();
				else
					ids = parceiroProjeto.getTableProjEntidade().getId().toString();
			}
			if (ids!=null)
				query.notIn("id", ids);
		}
		query.sortBy("nome");
		return query;
	}
	
	@RuleExecution(
		name = "getOrcamento",
		description = "Obtém os dados do registo referente ao orcamento"
	)
	public ProjOrcamento getOrcamento(@Named("orcamentoId") Long orcamentoId) throws DataSetException {
		Query<ProjOrcamento> query = alratroDirectory.getWEB_PROJETO().getProjOrcamentoDataSet().query();
		query.equals("id", orcamentoId.toString());
		return query.singleValue();
	}
	
	@RuleExecution(
		name = "getProjeto",
		description = "Obtém os dados do registo referente ao projeto"
	)
	public Projeto getProjeto(@Named("projetoId") Long projetoId) throws DataSetException {
		Query<Projeto> query = alratroDirectory.getWEB_PROJETO().getProjetoDataSet().query();
		query.addJoin(Projeto.FK().tableProjSituacao(), JoinType.NORMAL);
		query.addJoin(Projeto.FK().tableProjNatureza(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(Projeto.FK().tableProjProgFin(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(Projeto.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
		query.equals("id", projetoId.toString());
		return query.singleValue();
	}
	
	@RuleExecution(
		name = "getProjetoAreasConhecimentoList",
		description = "Obtém a lista de áreas de conhecimento do projeto"
	)
	public List<ProjAreaFos> getProjetoAreasConhecimentoList(@Named("projetoId") Long projetoId) throws DataSetException {
		return getProjetoAreasConhecimentoQuery(projetoId).asList();
	}
	
	@RuleExecution(
		name = "getProjetoAreasConhecimentoQuery",
		description = "Obtém a query para a tabela de áreas de conhecimento do projeto"
	)
	public Query<ProjAreaFos> getProjetoAreasConhecimentoQuery(@Named("projetoId") Long projetoId) throws DataSetException {
		Query<ProjAreaFos> query = getALRATRODirectory().getWEB_PROJETO().getProjAreaFosDataSet().query();
		if (projetoId != null)
			query.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
		else
			query.addFilter(new Filter(ProjAreaFos.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		query.addJoin(ProjAreaFos.FK().projeto(), JoinType.NORMAL);
		query.addJoin(ProjAreaFos.FK().tableClassFos(), JoinType.NORMAL);
		query.sortBy("ordem");
		return query;
	}
	
	@RuleExecution(
		name = "getProjetoAssociacoesList",
		description = "Obtém a lista de associações do projeto"
	)
	public List<ProjAssociacao> getProjetoAssociacoesList(@Named("projetoId") Long projetoId) throws DataSetException {
		return getProjetoAssociacoesQuery(projetoId).asList();
	}
	
	@RuleExecution(
		name = "getProjetoAssociacoesQuery",
		description = "Obtém a query para a tabela de associações do projeto"
	)
	public Query<ProjAssociacao> getProjetoAssociacoesQuery(@Named("projetoId") Long projetoId) throws DataSetException {
		Query<ProjAssociacao> query = getALRATRODirectory().getWEB_PROJETO().getProjAssociacaoDataSet().query();
		if (projetoId != null)
			query.addFilter(new Filter(ProjAssociacao.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
		else
			query.addFilter(new Filter(ProjAssociacao.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		query.addJoin(ProjAssociacao.FK().projeto(), JoinType.NORMAL);
		query.addJoin(ProjAssociacao.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjAssociacao.FK().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjAssociacao.FK().tableAreas(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjAssociacao.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);
		query.sortBy("id");
		return query;
	}
	
	@RuleExecution(
			name = "getProjetoEntidadesFinanciadorasList",
			description = "Obtém a lista de entidades financiadoras do projeto"
		)
		public List<ProjEntidFin> getProjetoEntidadesFinanciadorasList(@Named("projetoId") Long projetoId) throws DataSetException {
			return getProjetoEntidadesFinanciadorasQuery(projetoId).asList();
		}
		
		@RuleExecution(
			name = "getProjetosEntidadesFinanciadorasQuery",
			description = "Obtém a query para a tabela de entidades financiadoras do projeto"
		)
		public Query<ProjEntidFin> getProjetoEntidadesFinanciadorasQuery(@Named("projetoId") Long projetoId) throws DataSetException {
			Query<ProjEntidFin> query = getALRATRODirectory().getWEB_PROJETO().getProjEntidFinDataSet().query();
			if (projetoId != null)
				query.addFilter(new Filter(ProjEntidFin.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
			else
				query.addFilter(new Filter(ProjEntidFin.FK().projeto().ID(), FilterType.EQUALS, "-1"));
			query.addJoin(ProjEntidFin.FK().projeto(), JoinType.NORMAL);
			query.addJoin(ProjEntidFin.FK().tableProjEntidade(), JoinType.NORMAL);
			query.sortBy("ordem");
			return query;
		}
		
		@RuleExecution(
			name = "getProjetoOrcamentoList",
			description = "Obtém a lista de itens de orçamento do projeto"
		)
		public List<ProjOrcamento> getProjetoOrcamentoList(@Named("projetoId") Long projetoId) throws DataSetException {
			return getProjetoOrcamentoQuery(projetoId).asList();
		}

		@RuleExecution(
			name = "getProjetoOrcamentoPadList",
			description = "Obtém a lista de itens de orçamento executado do projeto"
		)
		public List<ProjOrcamentoPad> getProjetoOrcamentoPadList(@Named("projetoId") Long projetoId) throws DataSetException {
			return getProjetoOrcamentoPadQuery(projetoId).asList();
		}
		
		@RuleExecution(
			name = "getProjetoOrcamentoPadQuery",
			description = "Obtém a query para a tabela de itens de orçamento executado do projeto"
		)
		public Query<ProjOrcamentoPad> getProjetoOrcamentoPadQuery(@Named("projetoId") Long projetoId) throws DataSetException {
			Query<ProjOrcamentoPad> query = ProjOrcamentoPad.getDataSetInstance().query();
			// The filter walks two relations, item to budget line to project, so both joins below
			// are needed for the project id to be reachable.
			if (projetoId != null)
				query.addFilter(new Filter(ProjOrcamentoPad.FK().projOrcamento().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
			else
				query.addFilter(new Filter(ProjOrcamentoPad.FK().projOrcamento().projeto().ID(), FilterType.EQUALS, "-1"));
			// Sorting is set before the joins; the query builder keeps both, so the order of these
			// calls does not change the rows.
			query.sortBy("id");
			query.addJoin(ProjOrcamentoPad.FK().projOrcamento(), JoinType.NORMAL);
			query.addJoin(ProjOrcamentoPad.FK().projOrcamento().projeto(), JoinType.NORMAL);
			return query;
		}
		
		@RuleExecution(
			name = "getProjetoOrcamentoPrcList",
			description = "Obtém a lista de orçamentos do projeto"
		)
		public List<ProjOrcamentoPrc> getProjetoOrcamentoPrcList(@Named("projetoId") Long projetoId) throws DataSetException {
			return getProjetoOrcamentoPrcQuery(projetoId).asList();
		}
		
		@RuleExecution(
			name = "getProjetoOrcamentoPrcQuery",
			description = "Obtém a query para a tabela de orçamentos do projeto"
		)
		public Query<ProjOrcamentoPrc> getProjetoOrcamentoPrcQuery(@Named("projetoId") Long projetoId) throws DataSetException {
			Query<ProjOrcamentoPrc> query = ProjOrcamentoPrc.getDataSetInstance().query();
			if (projetoId != null)
				query.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
			else
				query.addFilter(new Filter(ProjOrcamentoPrc.FK().projeto().ID(), FilterType.EQUALS, "-1"));
			query.addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.NORMAL);
			// Adds the partner id and the partner entity name as extra fields so each row carries
			// its partner label directly.
			query.addField(ProjOrcamentoPrc.FK().projParceiro().ID());
			query.addField(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade().NOME());
			query.addJoin(ProjOrcamentoPrc.FK().projeto(), JoinType.LEFT_OUTER_JOIN);
			// Partner and its entity are left outer joins, so budget lines without a partner are
			// kept with empty partner fields.
			query.addJoin(ProjOrcamentoPrc.FK().projParceiro(), JoinType.LEFT_OUTER_JOIN);
			query.addJoin(ProjOrcamentoPrc.FK().projParceiro().tableProjEntidade(), JoinType.LEFT_OUTER_JOIN);
			query.sortBy("id");
			return query;
		}
		
		@RuleExecution(
			name = "getProjetoOrcamentoQuery",
			description = "Obtém a query para a tabela de itens de orçamento do projeto"
		)
		public Query<ProjOrcamento> getProjetoOrcamentoQuery(@Named("projetoId") Long projetoId) throws DataSetException {
			Query<ProjOrcamento> query = getALRATRODirectory().getWEB_PROJETO().getProjOrcamentoDataSet().query();
			if (projetoId != null)
				query.addFilter(new Filter(ProjOrcamento.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
			else
				query.addFilter(new Filter(ProjOrcamento.FK().projeto().ID(), FilterType.EQUALS, "-1"));
			query.addJoin(ProjOrcamento.FK().projeto(), JoinType.NORMAL);
			query.addJoin(ProjOrcamento.FK().tableProjRubDespesa(), JoinType.NORMAL);
			query.sortBy("numberDespesa");
			return query;
		}
		
	@RuleExecution(
		name = "getProjetoOutputList",
		description = "Obtém a lista de outputs do projeto"
	)
	public List<ProjOutput> getProjetoOutputList(@Named("projetoId") Long projetoId) throws DataSetException {
		return getProjetoOutputQuery(projetoId).asList();
	}
	
	@RuleExecution(
		name = "getProjetoOutputQuery",
		description = "Obtém a query para a tabela de outputs do projeto"
	)
	public Query<ProjOutput> getProjetoOutputQuery(@Named("projetoId") Long projetoId) throws DataSetException {
		Query<ProjOutput> query = getALRATRODirectory().getWEB_PROJETO().getProjOutputDataSet().query();
		if (projetoId != null)
			query.addFilter(new Filter(ProjOutput.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
		else
			query.addFilter(new Filter(ProjOutput.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		query.addJoin(ProjOutput.FK().projeto(), JoinType.NORMAL);
		query.addJoin(ProjOutput.FK().tableProjOutput(), JoinType.NORMAL);
		query.sortBy("id");
		return query;
	}
	
	@RuleExecution(
		name = "getProjetoPalavrasChaveList",
		description = "Obtém a lista de palavras-chave do projeto"
	)
	public List<ProjPlvChave> getProjetoPalavrasChaveList(@Named("projetoId") Long projetoId) throws DataSetException {
		return getProjetoPalavrasChaveQuery(projetoId).asList();
	}
	
	@RuleExecution(
		name = "getProjetoPalavrasChaveQuery",
		description = "Obtém a query para a tabela de de palavras-chave do projeto"
	)
	public Query<ProjPlvChave> getProjetoPalavrasChaveQuery(@Named("projetoId") Long projetoId) throws DataSetException {
		Query<ProjPlvChave> query = getALRATRODirectory().getWEB_PROJETO().getProjPlvChaveDataSet().query();
		if (projetoId != null)
			query.addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
		else
			query.addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		query.addJoin(ProjPlvChave.FK().projeto(), JoinType.NORMAL);
		query.addJoin(ProjPlvChave.FK().tableProjPlvChave(), JoinType.NORMAL);
		query.sortBy("ordem");
		return query;
	}

	@RuleExecution(
		name = "getProjetoParceirosList",
		description = "Obtém a lista de parceiros do projeto"
	)
	public List<ProjParceiro> getProjetoParceirosList(@Named("projetoId") Long projetoId) throws DataSetException {
		return getProjetoParceirosQuery(projetoId).asList();
	}
	
	@RuleExecution(
		name = "getProjetoParceirosQuery",
		description = "Obtém a query para a tabela de de parceiros do projeto"
	)
	public Query<ProjParceiro> getProjetoParceirosQuery(@Named("projetoId") Long projetoId) throws DataSetException {
		Query<ProjParceiro> query = getALRATRODirectory().getWEB_PROJETO().getProjParceiroDataSet().query();
		if (projetoId != null)
			query.addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
		else
			query.addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		query.addJoin(ProjParceiro.FK().projeto(), JoinType.NORMAL);
		query.addJoin(ProjParceiro.FK().tableProjEntidade(), JoinType.NORMAL);
		query.addJoin(ProjParceiro.FK().tableProjNatureza(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjParceiro.FK().tablePapelParceiro(), JoinType.LEFT_OUTER_JOIN);
		query.sortBy("ordem");
		return query;
	}
	
	@RuleExecution(
		name = "getProjetoParticipantesList",
		description = "Obtém a lista de participantes do projeto"
	)
	public List<ProjParticipante> getProjetoParticipantesList(@Named("projetoId") Long projetoId) throws DataSetException {
		return getProjetoParticipantesQuery(projetoId).asList();
	}
	
	@RuleExecution(
		name = "getProjetoParticipantesQuery",
		description = "Obtém a query para a tabela de de participantes do projeto"
	)
	public Query<ProjParticipante> getProjetoParticipantesQuery(@Named("projetoId") Long projetoId) throws DataSetException {
		Query<ProjParticipante> query = getALRATRODirectory().getWEB_PROJETO().getProjParticipanteDataSet().query();
		if (projetoId != null)
			query.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
		else
			query.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, "-1"));
		query.addJoin(ProjParticipante.FK().projeto(), JoinType.NORMAL);
		query.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjParticipante.FK().funcionariosByCdFuncionario().individuo(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjParticipante.FK().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjParticipante.FK().alunos(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjParticipante.FK().alunos().id(), JoinType.LEFT_OUTER_JOIN);
		// Student participants are joined through to their person data and course so names and
		// course appear with the row.
		query.addJoin(ProjParticipante.FK().alunos().individuo(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjParticipante.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjParticipante.FK().tableEntidades(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(ProjParticipante.FK().tableProjTipoPart(), JoinType.NORMAL);
		query.sortBy("ordem");
		return query;
	}
	
	@RuleExecution(
		name = "getProjetoParticipantesTarefasList",
		description = "Obtém a lista de itens de participantes das tarefas do projeto"
	)
	public List<ProjTarefaParticipante> getProjetoParticipantesTarefasList(@Named("projetoId") Long projetoId) throws DataSetException {
		return getProjetoParticipantesTarefasQuery(projetoId).asList();
	}
	
	@RuleExecution(
		name = "getProjetoParticipantesTarefasQuery",
		description = "Obtém a query para a tabela de itens de participantes de tarefas do projeto"
	)
	public Query<ProjTarefaParticipante> getProjetoParticipantesTarefasQuery(@Named("projetoId") Long projetoId) throws DataSetException {
		Query<ProjTarefaParticipante> query = ProjTarefaParticipante.getDataSetInstance().query();
		if (projetoId != null)
			query.addFilter(new Filter(ProjTarefaParticipante.FK().projTarefa().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
		else
			query.addFilter(new Filter(ProjTarefaParticipante.FK().projTarefa().projeto().ID(), FilterType.EQUALS, "-1"));
		query.addJoin(ProjTarefaParticipante.FK().projTarefa(), JoinType.NORMAL);
		query.addJoin(ProjTarefaParticipante.FK().projTarefa().projeto(), JoinType.NORMAL);
		query.sortBy("id");
		return query;
	}
	
	@RuleExecution(
			name = "getProjetoProrrogacoesList",
			description = "Obtém a lista de itens de prorrogacoes do projeto"
		)
		public List<ProjProrrogacao> getProjetoProrrogacoesList(@Named("projetoId") Long projetoId) throws DataSetException {
			return getProjetoProrrogacoesQuery(projetoId).asList();
		}
		
		@RuleExecution(
			name = "getProjetoProrrogacoesQuery",
			description = "Obtém a query para a tabela de itens de prorrogacoes do projeto"
		)
		public Query<ProjProrrogacao> getProjetoProrrogacoesQuery(@Named("projetoId") Long projetoId) throws DataSetException {
			Query<ProjProrrogacao> query = ProjProrrogacao.getDataSetInstance().query();
			if (projetoId != null)
				query.addFilter(new Filter(ProjProrrogacao.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
			else
				query.addFilter(new Filter(ProjProrrogacao.FK().projeto().ID(), FilterType.EQUALS, "-1"));
			query.addJoin(ProjProrrogacao.FK().projeto(), JoinType.NORMAL);
			query.sortBy("id");
			return query;
		}
	
	@RuleExecution(
			name = "getProjetoTarefasList",
			description = "Obtém a lista de itens de tarefas do projeto"
		)
		public List<ProjTarefa> getProjetoTarefasList(@Named("projetoId") Long projetoId) throws DataSetException {
			return getProjetoTarefasQuery(projetoId).asList();
		}
		
		@RuleExecution(
			name = "getProjetoTarefasQuery",
			description = "Obtém a query para a tabela de itens de tarefas do projeto"
		)
		public Query<ProjTarefa> getProjetoTarefasQuery(@Named("projetoId") Long projetoId) throws DataSetException {
			Query<ProjTarefa> query = ProjTarefa.getDataSetInstance().query();
			if (projetoId != null)
				query.addFilter(new Filter(ProjTarefa.FK().projeto().ID(), FilterType.EQUALS, projetoId.toString()));
			else
				query.addFilter(new Filter(ProjTarefa.FK().projeto().ID(), FilterType.EQUALS, "-1"));
			query.addJoin(ProjTarefa.FK().projeto(), JoinType.NORMAL);
			query.sortBy("id");
			return query;
		}

	@RuleExecution(
		name = "getProtocolo",
		description = "Obtém os dados do registo referente ao protocolo"
	)
	public Protocolo getProtocolo(@Named("protocoloId") Long protocoloId) throws DataSetException {
		Query<Protocolo> query = alratroDirectory.getWEB_PROJETO().getProtocoloDataSet().query();
		query.addJoin(Protocolo.FK().tableProtSituacao(), JoinType.NORMAL);
		query.addJoin(Protocolo.FK().tableProjNatureza(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(Protocolo.FK().tableProjAmbito(), JoinType.LEFT_OUTER_JOIN);
		query.equals("id", protocoloId.toString());
		return query.singleValue();
	}
	
	@RuleExecution(
		name = "getProtocoloAtividadesList",
		description = "Obtém a lista de atividades do protocolo"
	)
	public List<Atividade> getProtocoloAtividadesList(@Named("protocoloId") Long protocoloId) throws DataSetException {
		return getProtocoloAtividadesQuery(protocoloId).asList();
	}
	
	@RuleExecution(
		name = "getProtocoloAtividadesQuery",
		description = "Obtém a query para a tabela de atividades do protocolo"
	)
	public Query<Atividade> getProtocoloAtividadesQuery(@Named("projetoId") Long protocoloId) throws DataSetException {
		Query<Atividade> query = getALRATRODirectory().getWEB_PROJETO().getAtividadeDataSet().query();
		if (protocoloId != null)
			query.addFilter(new Filter(Atividade.FK().protocolo().ID(), FilterType.EQUALS, protocoloId.toString()));
		else
			query.addFilter(new Filter(Atividade.FK().protocolo().ID(), FilterType.EQUALS, "-1"));
		query.addJoin(ProtAtividade.FK().protocolo(), JoinType.NORMAL);
		query.sortBy("data");
		return query;
	}
	
	@RuleExecution(
		name = "getProtocoloParceirosList",
		description = "Obtém a lista de parceiros do projeto"
	)
	public List<ProtParceiro> getProtocoloParceirosList(@Named("protocoloId") Long protocoloId) throws DataSetException {
		return getProtocoloParceirosQuery(protocoloId).asList();
	}
	
	@RuleExecution(
		name = "getProtocoloParceirosQuery",
		description = "Obtém a query para a tabela de de parceiros do protocolo"
	)
	public Query<ProtParceiro> getProtocoloParceirosQuery(@Named("protocoloId") Long protocoloId) throws DataSetException {
		Query<ProtParceiro> query = getALRATRODirectory().getWEB_PROJETO().getProtParceiroDataSet().query();
		if (protocoloId != null)
			query.addFilter(new Filter(ProtParceiro.FK().protocolo().ID(), FilterType.EQUALS, protocoloId.toString()));
		else
			query.addFilter(new Filter(ProtParceiro.FK().protocolo().ID(), FilterType.EQUALS, "-1"));
		query.addJoin(ProtParceiro.FK().protocolo(), JoinType.NORMAL);
		query.addJoin(ProtParceiro.FK().tableProjEntidade(), JoinType.NORMAL);
		query.addJoin(ProtParceiro.FK().tableProjNatureza(), JoinType.LEFT_OUTER_JOIN);
		query.sortBy("ordem");
		return query;
	}
	
	@RuleExecution(
		name = "getProtocolosList",
		description = "Obtém a lista de protocolos"
	)
	public List<Protocolo> getProtocolosList() throws DataSetException {
		return getProtocolosQuery().asList();
	}
	
	@RuleExecution(
		name = "getProtocolosQuery",
		description = "Obtém a query para a tabela de protocolos"
	)
	public Query<Protocolo> getProtocolosQuery() throws DataSetException {
		Query<Protocolo> query = getALRATRODirectory().getWEB_PROJETO().getProtocoloDataSet().query();
		query.sortBy("referencia");
		return query;
	}
	
	/**
	 * Lazy accessor: when the context did not set the directory, it is taken from the IoC registry
	 * and stored in the field, so later direct reads of alratroDirectory in the same instance also
	 * see it.
	 */
	protected ISIGESDirectory getALRATRODirectory() {
		if (alratroDirectory == null)
			alratroDirectory = (ISIGESDirectory) DIFIoCRegistry.getRegistry().getImplementation(ISIGESDirectory.class);
		return alratroDirectory;
	}
	
	@RuleExecution(
		name = "getTabelaAmbitosList",
		description = "Obtém a lista de âmbitos"
	)
	public List<TableProjAmbito> getTabelaAmbitosList() throws DataSetException {
		return getTabelaAmbitosQuery().asList();
	}
	
	@RuleExecution(
		name = "getTabelaAmbitosQuery",
		description = "Obtém a query para a tabela de âmbitos"
	)
	public Query<TableProjAmbito> getTabelaAmbitosQuery() throws DataSetException {
		Query<TableProjAmbito> query = getALRATRODirectory().getWEB_PROJETO().getTableProjAmbitoDataSet().query();
		query.sortBy("descricao");
		return query;
	}
	
	@RuleExecution(
			name = "getTabelaCentroCustosList",
			description = "Obtém a lista de centro de custos"
		)
		public List<TableCcustos> getTabelaCentroCustosList() throws DataSetException{
			return getTabelaCentroCustosQuery().asList();
		}
		
		@RuleExecution(
			name = "getTabelaCentroCustosQuery",
			description = "Obtém a query para a tabela de Centros de custo"
		)
		public Query<TableCcustos> getTabelaCentroCustosQuery() throws DataSetException{
			Query<TableCcustos> query = getALRATRODirectory().getCSP().getTableCcustosDataSet().query();
			query.sortBy("descCcusto");
			return query;
		}
	
	@RuleExecution(
		name = "getTabelaNaturezasList",
		description = "Obtém a lista de naturezas"
	)
	public List<TableProjNatureza> getTabelaNaturezasList(@Named("aplicacao") String aplicacao) throws DataSetException {
		return getTabelaNaturezasQuery(aplicacao).asList();
	}
	
	@RuleExecution(
		name = "getTabelaNaturezasQuery",
		description = "Obtém a query para a tabela de naturezas"
	)
	public Query<TableProjNatureza> getTabelaNaturezasQuery(@Named("aplicacao") String aplicacao) throws DataSetException {
		Query<TableProjNatureza> query = getALRATRODirectory().getWEB_PROJETO().getTableProjNaturezaDataSet().query();
		if (aplicacao!=null)
			query.addFilter(new Filter("aplicacao", FilterType.EQUALS, aplicacao));
		query.sortBy("descricao");
		return query;
	}
	
	@RuleExecution(
		name = "getTabelaOrgaosEmissoresList",
		description = "Obtém a lista de orgãos emissores"
	)
	public List<TableProtOrgaoEms> getTabelaOrgaosEmissoresList() throws DataSetException {
		return getTabelaOrgaosEmissoresQuery().asList();
	}
	
	@RuleExecution(
		name = "getTabelaOrgaosEmissoresQuery",
		description = "Obtém a query para a tabela de orgãos emissores"
	)
	public Query<TableProtOrgaoEms> getTabelaOrgaosEmissoresQuery() throws DataSetException {
		Query<TableProtOrgaoEms> query = getALRATRODirectory().getWEB_PROJETO().getTableProtOrgaoEmsDataSet().query();
		query.sortBy("descricao");
		return query;
	}
	
	@RuleExecution(
		name = "getTabelaOutputList",
		description = "Obtém a lista de output"
	)
	public List<TableProjOutput> getTabelaOutputList() throws DataSetException {
		return getTabelaOutputQuery().asList();
	}
	
	@RuleExecution(
		name = "getTabelaOutputQuery",
		description = "Obtém a query para a tabela de output"
	)
	public Query<TableProjOutput> getTabelaOutputQuery() throws DataSetException {
		Query<TableProjOutput> query = getALRATRODirectory().getWEB_PROJETO().getTableProjOutputDataSet().query();
		query.sortBy("descricao");
		return query;
	}
	
	@RuleExecution(
		name = "getTabelaProgramasFinanciamentoList",
		description = "Obtém a lista de programas de financiamento"
	)
	public List<TableProjProgFin> getTabelaProgramasFinanciamentoList() throws DataSetException {
		return getTabelaProgramasFinanciamentoQuery().asList();
	}
	
	@RuleExecution(
		name = "getTabelaProgramasFinanciamentoQuery",
		description = "Obtém a query para a tabela de programas de financiamento"
	)
	public Query<TableProjProgFin> getTabelaProgramasFinanciamentoQuery() throws DataSetException {
		Query<TableProjProgFin> query = getALRATRODirectory().getWEB_PROJETO().getTableProjProgFinDataSet().query();
		query.sortBy("descricao");
		return query;
	}
	
	@RuleExecution(
			name = "getTabelaRubricaDespesaList",
			description = "Obtém a lista de rubricas de despesa"
		)
		public List<TableProjRubDespesa> getTabelaRubricaDespesaList() throws DataSetException {
			return getTabelaRubricaDespesaQuery().asList();
		}
		
		@RuleExecution(
			name = "getTabelaRubricaDespesaQuery",
			description = "Obtém a query para a tabela de rubricas de despesa"
		)
		public Query<TableProjRubDespesa> getTabelaRubricaDespesaQuery() throws DataSetException {
			Query<TableProjRubDespesa> query = getALRATRODirectory().getWEB_PROJETO().getTableProjRubDespesaDataSet().query();
			query.sortBy("descricao");
			return query;
		}
	
	@RuleExecution(
		name = "getTabelaSitCandList",
		description = "Obtém a lista de situações de candidatura"
	)
	public List<TableProjSitCand> getTabelaSitCandList() throws DataSetException {
		return getTabelaSitCandQuery().asList();
	}
	
	@RuleExecution(
		name = "getTabelaSitCandQuery",
		description = "Obtém a query para a tabela de situações projeto"
	)
	public Query<TableProjSitCand> getTabelaSitCandQuery() throws DataSetException {
		Query<TableProjSitCand> query = getALRATRODirectory().getWEB_PROJETO().getTableProjSitCandDataSet().query();
		query.sortBy("id");
		return query;
	}
		
	@RuleExecution(
		name = "getTabelaSituacoesProjetoList",
		description = "Obtém a lista de situações de projeto"
	)
	public List<TableProjSituacao> getTabelaSituacoesProjetoList() throws DataSetException {
		return getTabelaSituacoesProjetoQuery().asList();
	}
	
	@RuleExecution(
		name = "getTabelaSituacoesProjetoQuery",
		description = "Obtém a query para a tabela de situações projeto"
	)
	public Query<TableProjSituacao> getTabelaSituacoesProjetoQuery() throws DataSetException {
		Query<TableProjSituacao> query = getALRATRODirectory().getWEB_PROJETO().getTableProjSituacaoDataSet().query();
		query.sortBy("id");
		return query;
	}
	
	@RuleExecution(
		name = "getTabelaSituacoesProtocoloList",
		description = "Obtém a lista de situações de protocolo"
	)
	public List<TableProtSituacao> getTabelaSituacoesProtocoloList() throws DataSetException {
		return getTabelaSituacoesProtocoloQuery().asList();
	}
	
	@RuleExecution(
		name = "getTabelaSituacoesProtocoloQuery",
		description = "Obtém a query para a tabela de situações protocolo"
	)
	public Query<TableProtSituacao> getTabelaSituacoesProtocoloQuery() throws DataSetException {
		Query<TableProtSituacao> query = getALRATRODirectory().getWEB_PROJETO().getTableProtSituacaoDataSet().query();
		query.sortBy("id");
		return query;
	}
	
	@RuleExecution(
			name = "getTabelaTiposFinanciamentoList",
			description = "Obtém a lista de tipos de financiamento"
		)
		public List<TableProjTipoFin> getTabelaTiposFinanciamentoList() throws DataSetException {
			return getTabelaTiposFinanciamentoQuery().asList();
		}
		
		@RuleExecution(
			name = "getTabelaTiposFinanciamentoQuery",
			description = "Obtém a query para a tabela de tipos de financiamento"
		)
		public Query<TableProjTipoFin> getTabelaTiposFinanciamentoQuery() throws DataSetException {
			Query<TableProjTipoFin> query = getALRATRODirectory().getWEB_PROJETO().getTableProjTipoFinDataSet().query();
			query.sortBy("id");
			return query;
		}
	
	@RuleExecution(
		name = "getTabelaTiposParticipacaoList",
		description = "Obtém a lista de tipos de participação"
	)
	public List<TableProjTipoPart> getTabelaTiposParticipacaoList() throws DataSetException {
		return getTabelaTiposParticipacaoQuery().asList();
	}
	
	@RuleExecution(
		name = "getTabelaTiposParticipacaoQuery",
		description = "Obtém a query para a tabela de tipos de participação"
	)
	public Query<TableProjTipoPart> getTabelaTiposParticipacaoQuery() throws DataSetException {
		Query<TableProjTipoPart> query = getALRATRODirectory().getWEB_PROJETO().getTableProjTipoPartDataSet().query();
		query.sortBy("descricao");
		return query;
	}
	
}
