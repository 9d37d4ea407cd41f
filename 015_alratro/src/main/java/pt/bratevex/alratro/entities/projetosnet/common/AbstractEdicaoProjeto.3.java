package pt.bratevex.alratro.entities.projetosnet.common;
import java.util.ArrayList;
import java.util.List;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.web_projeto.ProjEntidFin;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.ProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro;
import pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade;
import pt.bratevex.alratro.model.data.web_projeto.TableProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.model.data.web_projeto.TableRespInstitucional;

public abstract class AbstractEdicaoProjeto extends AbstractEdicao {

	/**
	 * This is the budget id used by getOrcamento. It is read only when no budget has been cached
	 * yet.
	 */
	@Parameter
	protected Long		idOrcamento;

	/**
	 * The project id is kept in session scope, so it survives across the AJAX calls of the editing
	 * page.
	 */
	@Parameter(linkToForm = "projetoCaracterizacaoForm", scope = ParameterScope.SESSION)
	protected Long		projetoId;

	/**
	 * Students can be listed only after a course is chosen. See getOpcoesParticipanteAluno.
	 */
	@Parameter(linkToForm = "projetoParticipanteAlunoForm", constraints = "required")
	protected Long		projetoParticipanteCursoId;

	/**
	 * This optional organic unit narrows the course list in getOpcoesParticipanteCurso.
	 */
	@Parameter(linkToForm = "projetoParticipanteAlunoForm")
	protected Long		projetoParticipanteUOAlunosId;

	/**
	 * This optional organic unit narrows the teaching staff list.
	 */
	@Parameter(linkToForm = "projetoParticipanteDocenteForm")
	protected Long		projetoParticipanteUODocentesId;

	/**
	 * This optional organic unit narrows the non-teaching staff list.
	 */
	@Parameter(linkToForm = "projetoParticipanteFuncionarioForm")
	protected Long		projetoParticipanteUOId;

	/**
	 * This is the cache filled by getOrcamento. It stays null until a budget id is available.
	 */
	private ProjOrcamento	orcamento	= null;

	private Projeto	projeto	= null;



	@OnAJAX("opcoesEntidadeFinanciamento")
	public IJSONResponse getOpcoesEntidadeFinanciamento() throws MissingContextException, DataSetException, RuleGroupException, IdentityManagerException {

		// The dataset query runs only when the request carries "loaddata" equal to "1". Any other
		// value, or no value, returns an empty combo box, so the client gets no options until it
		// asks for them explicitly.
		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			// This loads every financing entity already attached to the current project, filtered
			// by the project id as a string. The rules query below takes this list as input.
			List<ProjEntidFin> entidadesProjeto = ProjEntidFin.getDataSetInstance().query().addFilter(
					new Filter(ProjEntidFin.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<TableProjEntidade> response = new JSONResponseDataSetComboBox<TableProjEntidade>(alratro.getWEB_PROJETO().getTableProjEntidadeDataSet(),
					"nome", true);
			// The rules query receives the entities already linked to this project and the user's
			// groups, so the options depend on both the project's current financing entities and
			// the caller's group membership.
			response.setQuery(getPROJETOSRules().getOpcoesProjetoEntidadesFinanciadorasQuery(entidadesProjeto, context.getSession().getUser().getGroups()));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	@OnAJAX("opcoesInvestigadorPrincipal")
	public IJSONResponse getOpcoesInvestigadorPrincipal() {

		// With no project id in the session there is nothing to filter by, so the handler returns
		// null instead of a grid.
		if (projetoId != null) {
			JSONResponseDataSetGrid<ProjParticipante> response = new JSONResponseDataSetGrid<ProjParticipante>(ProjParticipante.getDataSetInstance());

			response.setFields(ProjParticipante.Fields.values());
			
			// Both joins use NORMAL, so participants without a linked staff member, or whose staff
			// member has no individual, are left out of the grid.
			response.addJoin(ProjParticipante.FK().funcionariosByCdDocente(), JoinType.NORMAL);
			response.addJoin(ProjParticipante.FK().funcionariosByCdDocente().individuo(), JoinType.NORMAL);
			
			response.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS,
						projetoId.toString()));
			// Grid REST actions are enabled on the participant dataset, so the client can act on
			// these rows through the same endpoint, not only read them.
			response.setHandleRESTActions(true, true, true, true, null);

			// A mandatory ascending sort on "id" keeps the row order stable across pages, whatever
			// sort the client asks for.
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "id"));
			return response;
		} else
			return null;
	}

	@OnAJAX("opcoesOutput")
	public IJSONResponse getOpcoesOutput() throws MissingContextException, DataSetException, RuleGroupException, IdentityManagerException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			// The outputs already recorded for the project are handed to the rules query that
			// builds the selectable output types.
			List<ProjOutput> outputsProjeto = ProjOutput.getDataSetInstance().query().addFilter(new Filter(ProjOutput.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString()))
					.asList();
			JSONResponseDataSetComboBox<TableProjOutput> response = new JSONResponseDataSetComboBox<TableProjOutput>(alratro.getWEB_PROJETO().getTableProjOutputDataSet(), "descricao",
					true);
			response.setQuery(getPROJETOSRules().getOpcoesProjetoOutputQuery(outputsProjeto));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	@OnAJAX("opcoesPalavraChave")
	public IJSONResponse getOpcoesPalavraChave() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			// The keywords already attached to the project are handed to the rules query that
			// builds the selectable keyword list.
			List<ProjPlvChave> palavrasChaveProjeto = ProjPlvChave.getDataSetInstance().query()
					.addFilter(new Filter(ProjPlvChave.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<TableProjPlvChave> response = new JSONResponseDataSetComboBox<TableProjPlvChave>(alratro.getWEB_PROJETO().getTableProjPlvChaveDataSet(),
					"palavra");
			response.setQuery(getPROJETOSRules().getOpcoesProjetoPalavrasChaveQuery(palavrasChaveProjeto));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	/**
	 * Every partner role is offered on each call, regardless of loaddata.
	 */
	@OnAJAX("opcoesPapelParceiro")
	public IJSONResponse getOpcoesPapelParceiro() throws MissingContextException, DataSetException, RuleGroupException {

		JSONResponseDataSetComboBox<TablePapelParceiro> response = new JSONResponseDataSetComboBox<TablePapelParceiro>(TablePapelParceiro.getDataSetInstance(), "descricao", true);
		return response;
	}

	@OnAJAX("opcoesParceiro")
	public IJSONResponse getOpcoesParceiro() throws MissingContextException, DataSetException, RuleGroupException, IdentityManagerException {

		// Partners already on the project are passed to the rules together with the user's groups,
		// which together decide which entities remain selectable.
		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjParceiro> parceirosProjeto = ProjParceiro.getDataSetInstance().query()
					.addFilter(new Filter(ProjParceiro.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<TableProjEntidade> response = new JSONResponseDataSetComboBox<TableProjEntidade>(alratro.getWEB_PROJETO().getTableProjEntidadeDataSet(),
					"nome");
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParceirosQuery(parceirosProjeto, context.getSession().getUser().getGroups()));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	@OnAJAX("opcoesParticipanteAluno")
	public IJSONResponse getOpcoesParticipanteAluno() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			// Left outer joins keep participants that are not students, so the list passed to the
			// rules holds every participant of the project, not only students.
			List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query().addJoin(ProjParticipante.FK().alunos(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(ProjParticipante.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN)
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<Alunos> response = new JSONResponseDataSetComboBox<Alunos>(alratro.getCSE().getAlunosDataSet(), Alunos.FK().individuo().NAMECOMPLETO(), true);
			// A course must be chosen before students are listed. With loaddata=1 and no course,
			// the handler returns null rather than an empty combo box. The form parameter is also
			// declared "required".
			if (projetoParticipanteCursoId != null) {
				response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesAlunosQuery(projetoParticipanteCursoId, participantes));
				// The NVL turns a missing institutional email or phone into an empty string, so
				// the client always gets both calculated fields.
				response.addCalculatedField("emailCalc", new NVL(Alunos.FK().individuo().EMAILINST(), ""));
				response.addCalculatedField("telefoneCalc", new NVL(Alunos.FK().individuo().NUMBERTELEFONE(), ""));
			} else
				return null;
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	@OnAJAX("opcoesParticipanteCurso")
	public IJSONResponse getOpcoesParticipanteCurso() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(alratro.getCSE().getCursosDataSet(), "nameCurso", true);
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesCursosQuery());
			// When no organic unit is chosen, courses from every institution are offered.
			if (projetoParticipanteUOAlunosId != null) {
				response.addFilter(new Filter(Cursos.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, projetoParticipanteUOAlunosId.toString()));
			}
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	@OnAJAX("opcoesParticipanteDocente")
	public IJSONResponse getOpcoesParticipanteDocente() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query()
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(alratro.getCSP().getFuncionariosDataSet(),
					Funcionarios.FK().individuo().NAMECOMPLETO(), true);
			// Only active staff flagged as teaching ("docente" = "S") are listed. The funcionario
			// handler uses "N", so the two lists never overlap.
			response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
			response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
			// The organic-unit filter is optional. When it is absent, matching staff from every
			// institution are included.
			if (projetoParticipanteUODocentesId != null) {
				response.addFilter(new Filter(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, projetoParticipanteUODocentesId.toString()));
			}
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesDocentesQuery(participantes));
			response.addCalculatedField("emailCalc", new NVL(Funcionarios.FK().individuo().EMAILINST(), ""));
			response.addCalculatedField("telefoneCalc", new NVL(Funcionarios.FK().individuo().NUMBERTELEFONE(), ""));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	@OnAJAX("opcoesParticipanteEntidade")
	public IJSONResponse getOpcoesParticipanteEntidade() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query()
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			// The final false argument differs from the sibling handlers that pass true. The
			// combo-box constructor's flag is set off for external entities only.
			JSONResponseDataSetComboBox<TableProjEntidade> response = new JSONResponseDataSetComboBox<TableProjEntidade>(TableProjEntidade.getDataSetInstance(), "nome", false);
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesEntidadesQuery(participantes));
			// These calculated fields name the entity columns by string, unlike the staff
			// handlers, which use the individual's FK paths.
			response.addCalculatedField("emailCalc", new NVL("descEmail", ""));
			response.addCalculatedField("telefoneCalc", new NVL("numberTelef", ""));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}
	
	@OnAJAX("opcoesParticipanteEntidadeCXA")
	public IJSONResponse getOpcoesParticipanteEntidadeCXA() throws MissingContextException, DataSetException, RuleGroupException {

		// Unlike the other handlers, this one has no loaddata check, so it always queries the
		// project's participants and returns the full dataset combo box.
		List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query()
				.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
		// The options come from the CXA entities table, labelled by "nameEntidad", not from the
		// project entities table used by opcoesParticipanteEntidade.
		JSONResponseDataSetComboBox<TableEntidades> response = new JSONResponseDataSetComboBox<>(alratro.getCXA().getTableEntidadesDataSet(), "nameEntidad", true);
		response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesEntidadesCXAQuery(participantes));
		response.addCalculatedField("emailCalc", new NVL("descEmail", ""));
		response.addCalculatedField("telefoneCalc", new NVL("numberTelef", ""));
		return response;
	}

	@OnAJAX("opcoesParticipanteFuncionario")
	public IJSONResponse getOpcoesParticipanteFuncionario() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			List<ProjParticipante> participantes = ProjParticipante.getDataSetInstance().query()
					.addFilter(new Filter(ProjParticipante.FK().projeto().ID(), FilterType.EQUALS, projeto.getId().toString())).asList();
			JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(alratro.getCSP().getFuncionariosDataSet(),
					Funcionarios.FK().individuo().NAMECOMPLETO(), true);
			response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
			if (projetoParticipanteUOId != null) {
				response.addFilter(new Filter(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, projetoParticipanteUOId.toString()));
			}
			// Non-teaching staff only ("docente" = "N"). Together with the docente handler, this
			// splits active staff into two disjoint lists.
			response.addFilter(new Filter("docente", FilterType.EQUALS, "N"));
			response.setQuery(getPROJETOSRules().getOpcoesProjetoParticipantesFuncionariosQuery(participantes));
			response.addCalculatedField("emailCalc", new NVL(Funcionarios.FK().individuo().EMAILINST(), ""));
			response.addCalculatedField("telefoneCalc", new NVL(Funcionarios.FK().individuo().NUMBERTELEFONE(), ""));
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	public List<Option<String>> getOpcoesProgFinanciamento() throws MissingContextException, DataSetException, RuleGroupException {

		List<Option<String>> result = new ArrayList<Option<String>>();
		for (TableProjProgFin record : getPROJETOSRules().getTabelaProgramasFinanciamentoList())
			result.add(new Option<String>(record.getId().toString(), record.getNome()));
		return result;
	}

	public List<Option<String>> getOpcoesProtocolo() throws MissingContextException, DataSetException, RuleGroupException {

		List<Option<String>> result = new ArrayList<Option<String>>();
		for (Protocolo record : getPROJETOSRules().getProtocolosList()) {
			String desc = record.getDescricao();
			// A reference, when present, is prefixed to the description. For example, reference
			// "P1" and description "Acordo" give "P1 - Acordo". Without a reference, only the
			// description is shown.
			if (record.getReferencia() != null)
				desc = record.getReferencia() + " - " + desc;
			result.add(new Option<String>(record.getId().toString(), desc));
		}
		return result;
	}

	public List<Option<String>> getOpcoesResponsabilidade() throws MissingContextException, DataSetException, RuleGroupException {

		// This reads the whole responsibility table straight from the dataset, with no rules-layer
		// filtering, and uses "id" and "descricao" as value and label.
		return Option.listToOptions(TableRespInstitucional.getDataSetInstance().query().asList(), "id", "descricao");
	}

	@OnAJAX("opcoesRubricasDespesa")
	public IJSONResponse getOpcoesRubricasDespesa() throws MissingContextException, DataSetException, RuleGroupException, IdentityManagerException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			// No rules query is set here, so when loaddata=1 every expense heading in the dataset
			// is offered.
			JSONResponseDataSetComboBox<TableProjRubDespesa> response = new JSONResponseDataSetComboBox<TableProjRubDespesa>(alratro.getWEB_PROJETO().getTableProjRubDespesaDataSet(),
					"descricao", true);
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	public List<Option<String>> getOpcoesSitCand() throws MissingContextException, DataSetException, RuleGroupException {

		return Option.listToOptions(getPROJETOSRules().getTabelaSitCandList(), "id".toString(), "descricao".toString());
	}

	public List<Option<String>> getOpcoesSituacao() throws MissingContextException, DataSetException, RuleGroupException {

		return Option.listToOptions(getPROJETOSRules().getTabelaSituacoesProjetoList(), "id".toString(), "descricao".toString());
	}

	public List<Option<String>> getOpcoesTipoFinanciamento() throws MissingContextException, DataSetException, RuleGroupException {

		return Option.listToOptions(getPROJETOSRules().getTabelaTiposFinanciamentoList(), "id".toString(), "descricao".toString());
	}

	@OnAJAX("opcoesTipoParticipacao")
	public IJSONResponse getOpcoesTipoParticipacao() throws MissingContextException, DataSetException, RuleGroupException {

		if (context.getRequest().getParameters().get("loaddata") != null && (context.getRequest().getParameters().get("loaddata").toString()).equals("1")) {
			// The labels use "descricao". The rules supply the query that selects which
			// participation types appear.
			JSONResponseDataSetComboBox<TableProjTipoPart> response = new JSONResponseDataSetComboBox<TableProjTipoPart>(alratro.getWEB_PROJETO().getTableProjTipoPartDataSet(),
					"descricao");
			response.setQuery(getPROJETOSRules().getTabelaTiposParticipacaoQuery());
			return response;
		} else {
			JSONResponseComboBox result = new JSONResponseComboBox();
			return result;
		}
	}

	@OnAJAX("opcoesUO")
	public IJSONResponse getOpcoesUnidadesOrganicas() throws DataSetException {
		JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox<TableInstituic>(TableInstituic.getDataSetInstance(), "descInstituic");
		// The dataset is passed both to the constructor and as an unfiltered query, so every
		// institution row is offered, sorted by nothing beyond what the combo box applies itself.
		response.setQuery(TableInstituic.getDataSetInstance().query());
		return response;
	}

	/**
	 * The budget is loaded lazily from idOrcamento on the first call and cached in this instance.
	 * Later calls return the cached object even if idOrcamento changes. With no id, the method
	 * returns null.
	 */
	public ProjOrcamento getOrcamento() throws RuleGroupException, MissingContextException, DataSetException {

		if(orcamento == null && idOrcamento != null)
			orcamento = getPROJETOSRules().getOrcamento(idOrcamento);
		return orcamento;
	}


}
