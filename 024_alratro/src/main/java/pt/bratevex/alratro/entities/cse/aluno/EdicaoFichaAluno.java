/*
 * Backs the student record page. `execute` settles which student the page is for, as a course code
 * plus a student code, and the view then calls AJAX handlers. Each handler builds a grid or
 * combo-box response over one part of that student's data: history, inscriptions, study plan,
 * admission, totals, qualifications and related lookups. Most handlers read the student through
 * `getAluno`, which goes through a per-context cache, and two of them share the history row loaded
 * lazily by `getHistoricoAtual`. Several grids run hand-written Oracle SQL; request strings go
 * into that text only after `isInteger` accepts them. Inscribing a unit and recounting totals run
 * through a background worker and set a per-student session flag.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.encryption.DIFEncryptator;
import pt.bratevex.alratro.entities.cse.aluno.calcFields.HistoricoLetivoCalc;
import pt.bratevex.alratro.entities.cse.aluno.calcFields.TotaisAreasCalc;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.HistIngresso;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.MediaAlunoAno;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.alratro.Credenciacao;
import pt.bratevex.alratro.model.data.alratro.Fotografias;
import pt.bratevex.alratro.model.data.alratro.OutraInformacao;
import pt.bratevex.alratro.model.data.alratro.TableCursosProv;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.storedprocs.cse.CSEStoredProcedures;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.alratro.presentation.calcfields.AnoLetivoFormatadoCalcField;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.crypto.exeption.CryptoException;

/**
 * The stage is rendered by the EdicaoFichaAluno JSP and is open to the two listed cxa groups. The
 * feature fields below narrow editing, inscribing and the military tab to the cse_users group.
 */
@StageDefinition(name = "Edição de Ficha Aluno", service = "CSEAlunoService")
@BusinessNode(name = "AlraTro BO/CSE/Alunos/Ficha de aluno")
@View(target = "cse/aluno/EdicaoFichaAluno.jsp")
@AccessControl(groups = "cxa_users, cxa_users_readonly")
public class EdicaoFichaAluno extends AbstractALRATROStage {

	/**
	 * Prefix of a session attribute whose key ends with the student's idAluno, e.g. idAluno 987
	 * gives "refreshStudentDataDone987". `inscreverUC` sets it to "false" after a successful
	 * inscription and `refreshStudentData` sets it to "true" after the totals are recounted.
	 */
	private static final String REFRESH_STUDENT_DATA_DONE = "refreshStudentDataDone";

	/**
	 * Static, so a single value is shared by every instance of this stage in the class loader
	 * rather than held per request. `inicializacoes` sets it to true on every execute, and
	 * `getInscricoes` reads it to decide whether the evaluation-method column and its join are
	 * added.
	 */
	private static boolean	mostraColunaMetodo = false;

	/**
	 * Together with `codeCurso`, identifies the student. `execute` may overwrite both from the
	 * current account when either is missing.
	 */
	@Parameter
	protected Long												codeAluno;

	/**
	 * Student's course code. It is used both as part of the student key and as the course filter
	 * in `getTurmasUC` and `inscreverUC`.
	 */
	@Parameter
	protected Long												codeCurso;

	/**
	 * Unit code used by `getTurmasUC` to list classes and by `inscreverUC` as the unit to
	 * inscribe.
	 */
	@Parameter
	protected Long												codeDiscip;

	@Parameter
	protected Long												codeGrupo;

	/**
	 * Academic-year and period codes as strings. `getTurmasUC` returns nothing unless both are
	 * non-blank, and `inscreverUC` passes them straight to the inscription rule.
	 */
	@Parameter
	protected String											codeLetivo;

	@Parameter
	protected Long												codeOpcao;

	@Parameter
	protected String											codePeriodo;

	@Parameter
	protected Long												codePlano;
	
	/**
	 * Bound from the `dadosPessoaisForm` submission, like the other `linkToForm` parameters of the
	 * personal-data form.
	 */
	@Parameter(linkToForm="dadosPessoaisForm")
	protected Long												codePostalPrincipal;
	
	@Parameter(linkToForm="dadosPessoaisForm")
	protected Long												codePostalSecundaria;

	@Parameter
	protected Long												codeRamo;

	@Parameter
	protected String											codeTurma;

	/**
	 * Cleared at the start of `execute`, so errors collected before the stage runs are not carried
	 * into the page.
	 */
	@InjectParameterErrors
	protected ParameterErrors									errors;

	/**
	 * Checked by `getPodeEditarDados`; the check is skipped entirely when the stage is opened
	 * read-only.
	 */
	@Feature(name = "AlraTro BO/CSE/Alunos/Ficha de aluno/Editar Ficha de Aluno", id = "cse_alunos_ficha_editarFichaAluno", activeByDefault = true, accessGroup = "cse_users")
	protected IFeature											featureEditarFichaAluno;

	/**
	 * Checked inside the study-plan calculated fields to decide whether an inscribe link or an
	 * inscribe-enabled dialog is rendered for a row.
	 */
	@Feature(name = "AlraTro BO/CSE/Alunos/Ficha de aluno/Inscrever Unidades Curriculares", id = "cse_alunos_ficha_inscreverUC", activeByDefault = true, accessGroup = "cse_users")
	protected IFeature											featureInscreverUC;
	
	/**
	 * When the session lacks this feature, `getAlunoOptionsTreeItems` leaves the military-data
	 * node out of the tree.
	 */
	@Feature(name = "AlraTro BO/CSE/Alunos/Ficha de aluno/Dados militares", id = "cse_alunos_ficha_dadosMilitaresAlunos", activeByDefault=true, accessGroup="cse_users")
	protected IFeature											featureTabuladorDadosMilitares;
	
	/**
	 * Required on the personal-data form. `getIdentificacao` rebuilds it from the individual's
	 * stored document data.
	 */
	@Parameter(constraints="required", linkToForm="dadosPessoaisForm")
	protected IdentificationALRATRO								identificacao;
	
	@Parameter(constraints="required", linkToForm="dadosPessoaisForm")
	protected IdentificationFiscalALRATRO							identificacaoFiscal;

	/**
	 * Read by the actions column of `getListaUCOpcaoModular`; that column renders an inscribe link
	 * per row only when this is true.
	 */
	@Parameter
	protected Boolean											inscrever;
	
	/**
	 * Localized texts looked up by key for tree labels, grid titles, link captions and worker
	 * descriptions.
	 */
	@InjectMessages
	protected Map<String, String>								messages;

	/**
	 * Consulted before the photo deletion and the protection change write anything; either write
	 * is skipped when errors exist.
	 */
	@InjectParameterErrors
	protected ParameterErrors									parameterErrors;

	@Parameter
	protected Long												ramoMilitarFilter;

	/**
	 * Data-access instance that supplies the database session for the raw SQL grids and the typed
	 * datasets for history and individuals.
	 */
	@InjectALRATRO
	protected ISIGESInstance									alratro;
	
	@Parameter(linkToForm="dadosPessoaisForm")
	protected Long												subCodePostalPrincipal;
	
	@Parameter(linkToForm="dadosPessoaisForm")
	protected Long												subCodePostalSecundaria;

	/**
	 * Per-instance cache filled on first use by `getHistoricoAtual`. A null result is not cached,
	 * so the lookup repeats on each call until a row exists.
	 */
	private Histalun											historicoAtual	= null;

    private boolean eliminarFotoAluno() throws DataSetException {
    	boolean result = false;
    	
        // Returns false only when parameter errors exist. Otherwise it returns true even when no
        // student row or individual id was found, in which case nothing is deleted.
        if (!this.parameterErrors.hasErrors()){
        	Alunos alunoInDB=getAlunoInDB();
			if (alunoInDB!=null && alunoInDB.getIndividuoId()!=null) {
				// Commits only when `openTransaction` returned false. When it returned true, the
				// commit is left to whoever opened the transaction already in progress.
				boolean wasActive = ALRATROFactory.openTransaction(null);
				// Photos are keyed by the individual id, so this removes the photo of the person,
				// not of one enrolment.
				Fotografias.getDataSetInstance().delete(alunoInDB.getIndividuoId().toString());
				
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
			}
        	result=true;
        }
        
        return result;
    }
	
	/**
	 * Refuses with false before touching the database when the user cannot edit or the personal
	 * data are protected. A `DataSetException` from those checks is rethrown, while any other
	 * exception also yields false.
	 */
	@OnAJAX("eliminarFotoAlunoAjax")
    protected boolean eliminarFotoAlunoAjax() throws DataSetException {
		try {
			if (!getPodeEditarDados() || getDadosPessoaisProtegidos())
				return false;
		} catch (DataSetException e) {
			throw e;
		} catch (Exception e) {
			return false;
		}
		return eliminarFotoAluno();
    }

	/**
	 * Runs on each stage request. It resets errors, publishes the method-column flag and sets the
	 * global course and student keys. When the student is not known from parameters, it falls back
	 * to the student owning the current account.
	 */
	@Execute
	public void execute() throws Exception {

		this.errors.discardAllErrors();
		
		// Must run before the grids are requested, since it sets the static flag that
		// `getInscricoes` reads.
		this.inicializacoes();

		this.globalCurso = codeCurso;
		// String concatenation turns a null into the text "null", so course 12 and student 345
		// give "12:345" but missing values give "null:null" until the fallback below replaces it.
		this.globalAluno = codeCurso + ":" + codeAluno;

		// The fallback is tried only when the student code or the course is missing and an account
		// number is present; otherwise the parameters stand as given.
		if ((this.codeAluno == null	|| this.globalCurso == null)	&&
			 this.globalNumberConta != null) {

			Contascorrentes contaCorrente = Contascorrentes.getInstance(this.globalNumberConta);

			if (contaCorrente != null) {
				// Only student-type accounts carry a student key. For those, the course and
				// student codes are copied from the account's student so later handlers see a
				// complete key.
				if (CXARules.CONTA_CORRENTE_ALUNO.equals(CXARules.getInstance(null).getTipoContaCorrente(contaCorrente).getResult())) {
					this.globalAluno = contaCorrente.getAlunosId().getCodeCurso() + ":" + contaCorrente.getAlunosId().getCodeAluno();
					this.globalCurso = this.codeCurso = contaCorrente.getAlunosId().getCodeCurso();
					this.codeAluno = contaCorrente.getAlunosId().getCodeAluno();
				}
				else {
					// Non-student accounts get a warning, and the request is redirected to the
					// account details stage instead of showing an unrelated record.
					context.addResultMessage("warn",
											 this.messages.get("erroContaCorrenteTitulo"),
											 this.messages.get("erroContaCorrenteMensagem"),
											 true);
					context.redirectTo("DetalhesContaCorrente");
				}
			}
		}
	}
	
	/**
	 * Before returning the cached student for the current course and student codes, marks the
	 * original HTTP session as allowed to view the photo. The photo request can then be served for
	 * this page.
	 */
	public Alunos getAluno() throws Exception {

		// The original request is stored as a request attribute and may be absent, so the session
		// flag is set only when both the request and its session exist.
		HttpServletRequest originalRequest = (HttpServletRequest) context.getRequest().getAttribute("originalRequest");
		
		if (originalRequest != null && originalRequest.getSession() != null) {
			originalRequest.getSession().setAttribute("podeVisualizarPhoto", Boolean.TRUE);
		}
	
		return AlunoUser.getAlunoCacheContext(context, alratro, codeCurso, codeAluno);
		
	}
	
	/**
	 * Queries the database directly, bypassing the cache used by `getAluno`, and joins the
	 * individual so its data come in the same query. Returns null when either code is missing.
	 */
	private Alunos getAlunoInDB() throws DataSetException {
		
		if (codeCurso!=null && codeAluno!=null) {
			
			return Alunos.getDataSetInstance()
					.query()
					.addJoin(Alunos.FK().individuo(), JoinType.NORMAL)
					.equals(Alunos.FK().id().CODECURSO(), StringUtils.toStringOrNull(codeCurso))
					.equals(Alunos.FK().id().CODEALUNO(), StringUtils.toStringOrNull(codeAluno))
					.singleValue();
		}
		
		return null;
		
	}

	/**
	 * Builds the three top-level navigation nodes: academic management, course and individual.
	 * Their children are the tabs whose ids match the AJAX handlers and panels of the page.
	 */
	public List<TreeItemDefinition> getAlunoOptionsTreeItems() throws DataSetException, AuthorizationManagerException{

        List<TreeItemDefinition>    items            = new ArrayList<TreeItemDefinition>();
        TreeItemDefinition          item             = null;
        TreeItemDefinition          subItem          = null;

        // GESTAO LETIVA -> Historicos, Inscricoes, Totais, Mobilidade
        
        item = new TreeItemDefinition("gestaoLetiva", this.messages.get("gestaoLetiva"));
        subItem = new TreeItemDefinition("historicos", this.messages.get("historicoLetivo"));
        item.getItems().add(subItem);
        
        //inscricoes
        subItem = new TreeItemDefinition("gestaoInscricoes", this.messages.get("inscricoes"));
        subItem.getItems().add(new TreeItemDefinition("planoEstudos", this.messages.get("planoDeEstudos")));
        subItem.getItems().add(new TreeItemDefinition("inscricoes", this.messages.get("inscricoes")));
        item.getItems().add(subItem);

        subItem = new TreeItemDefinition("gestaoTotais", this.messages.get("totais"));
        subItem.getItems().add(new TreeItemDefinition("totais", this.messages.get("totais")));
        subItem.getItems().add(new TreeItemDefinition("mediaPorAnoCurricular", this.messages.get("mediaPorAno")));
        subItem.getItems().add(new TreeItemDefinition("areasCientificas", this.messages.get("areasCientificas")));
        item.getItems().add(subItem);
		
		item.getItems().add(new TreeItemDefinition("mobilidade", this.messages.get("mobilidade")));
        items.add(item);

        // GESTAO CURSO -> Ingresso, Dados Curriculares, Bolsas DGES, Observacoes
		
        item = new TreeItemDefinition("gestaoCurso", this.messages.get("curso"));
		item.getItems().add(new TreeItemDefinition("ingresso", this.messages.get("ingresso")));
		item.getItems().add(new TreeItemDefinition("dadosCurriculares", this.messages.get("dadosCurriculares")));
		item.getItems().add(new TreeItemDefinition("bolsasDges", this.messages.get("bolsasDges")));
		item.getItems().add(new TreeItemDefinition("observacoes", this.messages.get("observacoes")));

		items.add(item);
		// DADOS INDIVIDUO
				
		item = new TreeItemDefinition("individuo", this.messages.get("individuo"));

		item.getItems().add(new TreeItemDefinition("dadosPessoais", this.messages.get("dadosPessoais")));
		item.getItems().add(new TreeItemDefinition("contatos", this.messages.get("contatos")));
		// The military-data tab is added only when the session has access to that feature, so
		// users without it see the individual node without that entry.
		if (this.featureTabuladorDadosMilitares.hasAccess(context.getSession())) 
			item.getItems().add(new TreeItemDefinition("dadosMilitares", this.messages.get("dadosMilitares")));
		item.getItems().add(new TreeItemDefinition("informacoes", this.messages.get("informacoes")));
		item.getItems().add(new TreeItemDefinition("percurso", this.messages.get("percurso")));
		item.getItems().add(new TreeItemDefinition("consentimentos", this.messages.get("consentimentos")));
		
		items.add(item);

        return items;
    }

	/**
	 * Returns per-scientific-area credit totals for the student's current history, or null when no
	 * history exists. The grid runs over raw Oracle SQL and fills its display columns through one
	 * shared calculated-field object.
	 */
	@OnAJAX("areasCientificas")
	public IJSONResponse getAreasCientificas() throws Exception {

		if (this.getHistoricoAtual() != null) {

			// These values come from the loaded history row, not from the request, and are written
			// into the SQL text as plain numbers.
			String codeCurso = StringUtils.toStringOrNull(this.getHistoricoAtual().getId().getCodeCurso());
			String codeAluno = StringUtils.toStringOrNull(this.getHistoricoAtual().getId().getCodeAluno());
			String codePlano = StringUtils.toStringOrNull(this.getHistoricoAtual().getRamos().getId().getCodePlano());
			String codeRamo  = StringUtils.toStringOrNull(this.getHistoricoAtual().getRamos().getId().getCodeRamo());


			// Completion percentage: when `perc_completo` is null and the minimum ECTS is null, it
			// is 0; when the minimum is 0, it is 100; otherwise it is earned ECTS times 100
			// divided by the minimum. For example, 45 earned against a minimum of 60 gives 75.
			StringBuffer sql = new StringBuffer();

			sql.append("select a.area, a.ciclo,\n");
			sql.append("       a.total_ects, a.total_uc, a.total_uc_area,\n");
			sql.append("       a.ects_min, a.ects_max,\n");
			sql.append("       nvl(a.perc_completo,\n");
			sql.append("           decode(ects_min, null, 0,\n");
			sql.append("                               0, 100,\n");
			sql.append("                                  (select nvl(sum(t.total) * 100 / a.ects_min, 0)\n");
			sql.append("                                   from   tot_ects_areas t\n");
			sql.append("                                   where  t.cd_curso = " + codeCurso + "\n");
			sql.append("                                   and    t.cd_aluno = " + codeAluno + "\n");
			sql.append("                                   and    t.cd_area  = a.cd_area\n");
			sql.append("                                   and    t.ciclo    = a.cd_ciclo))) perc_completo\n");
			sql.append("from ( select a.cd_area, '['|| a.cd_area ||'] '|| a.ds_area area,\n");
			sql.append("              t.ciclo cd_ciclo, calc.ciclo(t.ciclo) ciclo,\n");
			sql.append("              t.total total_ects, t.num_uc total_uc,\n");
			// Counts the units of the area in the student's plan and branch by calling a database
			// package function per row.
			sql.append("              fim_curso.total_discip_area(" + codeCurso + ",\n");
			sql.append("                                          " + codePlano + ",\n");
			sql.append("                                          " + codeRamo + ",\n");
			sql.append("                                          a.cd_area, 'S',\n");
			sql.append("                                          t.cd_curso, t.cd_aluno) total_uc_area,\n");
			// Minimum and maximum ECTS fall back to the plan's area limits, matching rows for the
			// branch or for branch 0, when the totals view has none. A missing limit becomes 0.
			sql.append("              nvl(t.ects_min, (select nvl(pa.nr_min_cre_eur, 0)\n");
			sql.append("                               from   planarea pa\n");
			sql.append("                               where  pa.cd_curso = " + codeCurso + "\n");
			sql.append("                               and    pa.cd_plano = " + codePlano + "\n");
			sql.append("                               and    pa.cd_ramo in (0, " + codeRamo + ")\n");
			sql.append("                               and    pa.cd_area  = a.cd_area)) ects_min,\n");
			sql.append("              nvl(t.ects_max, (select nvl(pa.nr_max_cre_eur, 0)\n");
			sql.append("                               from   planarea pa\n");
			sql.append("                               where  pa.cd_curso = " + codeCurso + "\n");
			sql.append("                               and    pa.cd_plano = " + codePlano + "\n");
			sql.append("                               and    pa.cd_ramo in (0, " + codeRamo + ")\n");
			sql.append("                               and    pa.cd_area  = a.cd_area)) ects_max,\n");
			sql.append("              t.perc_completo\n");
			sql.append("       from   vwareas_ord a, vwtot_ects_areas t\n");
			sql.append("       where  t.cd_area  = a.cd_area\n");
			sql.append("       and    t.cd_curso = " + codeCurso + "\n");
			sql.append("       and    t.cd_aluno = " + codeAluno + " ) a\n");

			// Runs as Oracle SQL on the instance's session, so the outer `nvl` and `decode`
			// functions are evaluated by the database.
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);

			// One calculator instance serves all four columns; the calculated-field id passed to
			// it selects which value is produced.
			TotaisAreasCalc calc = new TotaisAreasCalc(this.messages);

			response.addCalculatedField("ucs", calc);
			response.addCalculatedField("ects", calc);
			response.addCalculatedField("limiteEcts", calc);
			response.addCalculatedField("percentagem", calc);

			return response;

		} else
			return null;

	}

	/**
	 * Grid over the individual's accreditations, with the grade, grade id and accreditation-type
	 * descriptions joined in. New rows are tied to the same individual.
	 */
	@OnAJAX("credenciacoes")
	public IJSONResponse getCredenciacoes() throws Exception {

	    JSONResponseDataSetGrid<Credenciacao> response = new JSONResponseDataSetGrid<Credenciacao>(Credenciacao.getDataSetInstance());
	    response.setFields(Credenciacao.Fields.values());
	    response.addField(Credenciacao.FK().tableGrauCredenciacao().ID(), JoinType.NORMAL);
	    response.addField(Credenciacao.FK().tableGrauCredenciacao().DESCRICAO(), JoinType.NORMAL);
	    response.addField(Credenciacao.FK().tableGrauCredenciacao().tableTipoCredenciacao().DESCRICAO(), JoinType.NORMAL);
	    // `getAluno` is called again here and below; each call goes back through the context
	    // cache.
	    response.addFilter(new Filter(Credenciacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, getAluno().getIndividuoId().toString()));
	    // The three boolean permissions after the first are the negation of
	    // `getDadosAlunoProtegidos`, so a protected student record turns all three off together.
	    response.setHandleRESTActions(true, !getDadosAlunoProtegidos(), !getDadosAlunoProtegidos(), !getDadosAlunoProtegidos(), null);
	    response.addDefaultValueForNewRecords(Credenciacao.FK().individuo().IDINDIVIDUO(), getAluno().getIndividuoId());
	    return response;
	
	}

	/**
	 * True only when the student's protection flag renders as "S"; any other value counts as
	 * unprotected.
	 */
	public boolean getDadosAlunoProtegidos() throws Exception {
	
		return "S".equals(getAluno().getProtegido().toString());
	
	}

	/**
	 * Same test on the individual's flag. This is the flag that `mudarDadosProtegidos` writes, and
	 * it gates personal data such as the photo and other information.
	 */
	public boolean getDadosPessoaisProtegidos() throws Exception {
	
		return "S".equals(getAluno().getIndividuo().getProtegido().toString());
	
	}

	/**
	 * Loads the student's history through the CSE rules on first call and reuses it afterwards.
	 * The areas and yearly-averages grids both depend on it.
	 */
	public Histalun getHistoricoAtual() throws Exception {

		if (this.historicoAtual == null) {
			this.historicoAtual = (Histalun) CSERules.getInstance(this.alratro)
													 .getHistorico(this.getAluno().getId().getCodeCurso(), this.getAluno().getId().getCodeAluno())
													 .getResult();
		}

		return this.historicoAtual;
	}

	/**
	 * History grid for the student, newest year first, with plan, branch, regime and edition
	 * descriptions joined in. Period data are outer-joined so years without periods still show. A
	 * POST creates the year through a stored procedure instead of a plain insert.
	 */
	@OnAJAX("historicos")
	public IJSONResponse getHistoricos() throws Exception {

	    JSONResponseDataSetGrid<Histalun> response = new JSONResponseDataSetGrid<Histalun>(alratro.getCSE().getHistalunDataSet());

	    response.setFields(Histalun.Fields.values());
	    response.addField(Histalun.FK().id().CODELECTIVO());
	    response.addField(Histalun.FK().id().CODECURSO());
	    response.addField(Histalun.FK().id().CODEALUNO());
	    response.addField(Histalun.FK().ramos().id().CODEPLANO());
	    response.addField(Histalun.FK().ramos().id().CODERAMO());
	    response.addField(Histalun.FK().planoEspecial().id().CODEPESPECIAL(), JoinType.NORMAL);
	    response.addField(Histalun.FK().ramos().planos().NAMEPLANO());
	    response.addField(Histalun.FK().ramos().NAMERAMO());
	    response.addField(Histalun.FK().tableRegimeFreq().DESCREGIME());
	    response.addField(Histalun.FK().tableRegimesEstudo().DESCREGIMEESTUDO());
	    response.addField(Histalun.FK().regimesAluno().DESCREGIMEALUNO());
	    response.addField(Histalun.FK().planoEdicao().ID());
	    response.addField(Histalun.FK().planoEdicao().NUMERO());
	    response.addField(Histalun.FK().planoEdicao().NOME());

	    // Branch, plan and student regime use inner joins, so a history row missing any of them is
	    // dropped from the grid. The remaining relations are outer joins.
	    response.addJoin(Histalun.FK().ramos(), JoinType.NORMAL);
	    response.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL);
	    response.addJoin(Histalun.FK().planoEdicao(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Histalun.FK().tableRegimeFreq(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Histalun.FK().tableRegimesEstudo(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Histalun.FK().regimesAluno(), JoinType.NORMAL);

	    // The period, student-type, situation and single-class relations are outer-joined only so
	    // the history calculator can read them to build its composite columns.
	    response.addJoin(Histalun.FK().histPeriodoses(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Histalun.FK().histPeriodoses().tipalunos(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Histalun.FK().histPeriodoses().tipalunos().tableTipalu(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Histalun.FK().histPeriodoses().sitalunos(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Histalun.FK().histPeriodoses().sitalunos().tableSitalu(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Histalun.FK().histPeriodoses().histTurUnicas(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Histalun.FK().histPeriodoses().histTurUnicas().turmasCurso(), JoinType.LEFT_OUTER_JOIN);

	    // The four flags are passed without the protection check used by other grids, so this
	    // grid's REST permissions do not depend on the protected flag.
	    response.setHandleRESTActions(true, false, true, true);
	    response.addCalculatedField("anoLetivoFormatado", new AnoLetivoFormatadoCalcField(Histalun.FK().id().CODELECTIVO()));

	    // One calculator fills the plan and branch, single classes, student types and situations
	    // columns, choosing by the calculated-field id.
	    HistoricoLetivoCalc calcField = new HistoricoLetivoCalc(this.messages);

	    response.addCalculatedField("planoRamo", calcField);
	    response.addCalculatedField("turmasUnicas", calcField);
	    response.addCalculatedField("tiposAluno", calcField);
	    response.addCalculatedField("situacoesAluno", calcField);

	    // The filters and the default values for new rows use the cached student's codes, not the
	    // raw parameters, so they agree with the student the page resolved.
	    response.addFilter(new Filter(Histalun.FK().id().CODECURSO(), FilterType.EQUALS, getAluno().getId().getCodeCurso().toString()));
	    response.addFilter(new Filter(Histalun.FK().id().CODEALUNO(), FilterType.EQUALS, getAluno().getId().getCodeAluno().toString()));
	    response.addDefaultValueForNewRecords(Histalun.FK().id().CODECURSO(), getAluno().getId().getCodeCurso().toString());
	    response.addDefaultValueForNewRecords(Histalun.FK().id().CODEALUNO(), getAluno().getId().getCodeAluno().toString());
	    response.addDefaultSort(new Sort(SortMode.DESCENDING, Histalun.FK().id().CODELECTIVO()));

	    // For a POST only the year is read from the JSON body; the course and student come from
	    // the current student.
	    if (context.getRequest().getRestAction() == RESTAction.POST ) {
	    	Map<String, String> results = response.getBeanAttributesFromJSONRequestBody(context);
	    	String codeLectivo = results.get(Histalun.FK().id().CODELECTIVO());
	    	// The procedure runs in its own transaction, begun and committed here, so the new
	    	// history row is stored before it is read back below.
	    	alratro.getSession().beginTransaction();
	    	CSEStoredProcedures.insereHistorico(alratro.getSession(), codeLectivo, getAluno().getId().getCodeCurso(), getAluno().getId().getCodeAluno(), "",
	    			true, true);
	    	alratro.getSession().getTransaction().commit();
	        // POST da informacao, volta a fazer um get para carregar dados no grid
	        String histalunId = codeLectivo +":"+ getAluno().getId().getCodeCurso() +":"+ getAluno().getId().getCodeAluno();
	        response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(histalunId)));
	    }
	    return response;
	}

	/**
	 * Copies the individual's document type, number, issue and expiry dates and archive into a new
	 * identification object. The check digit source depends on the document type.
	 */
	private void getIdentificacao(Alunos aluno) {

		this.identificacao = new IdentificationALRATRO();

		this.identificacao.setTipoIdentificacao(aluno.getIndividuo().getTableTiposIdByCdTipoIdId());
		this.identificacao.setNumeroIdentificacao(aluno.getIndividuo().getIdentificacao());
		// Cleared first so a type without a digit rule, or a missing type, leaves no digit behind.
		this.identificacao.setDigito(null);

		if (aluno.getIndividuo().getTableTiposIdByCdTipoId() != null) {
			// Type id 1 takes the digit from the numeric check-digit field, converted to text, and
			// only when it is set; type id 4 takes the separate confirmation code.
			if (aluno.getIndividuo().getTableTiposIdByCdTipoIdId() == 1) {
				if (aluno.getIndividuo().getDigVerifId() != null) {
					this.identificacao.setDigito(aluno.getIndividuo().getDigVerifId().toString());
				}
			}
			else if (aluno.getIndividuo().getTableTiposIdByCdTipoIdId() == 4) {
				this.identificacao.setDigito(aluno.getIndividuo().getDigConfCc());
			}
			else {
				this.identificacao.setDigito(null);
			}
		}

		// The archive is optional, so its code is set to null when the individual has none.
		if (aluno.getIndividuo().getTableArqbi() != null) {
			this.identificacao.setArquivoId(aluno.getIndividuo().getTableArqbi().getCodeArqBi());
		}
		else {
			this.identificacao.setArquivoId(null);
		}

		this.identificacao.setDataEmissao(aluno.getIndividuo().getDateEmisId());
		this.identificacao.setDataValidade(aluno.getIndividuo().getDateValdId());

	}
	
	private void getIdentificacaoFiscal(Alunos aluno) {

		// Only the tax number and, when present, the fiscal country code are copied; the country
		// stays unset when the individual has none.
		this.identificacaoFiscal = new IdentificationFiscalALRATRO(true);

		this.identificacaoFiscal.setNumeroIdentificacaoFiscal(aluno.getIndividuo().getNumberContribuinte());

		if (aluno.getIndividuo().getTableNacionaByCdPaisFiscal()!=null)
			this.identificacaoFiscal.setPaisFiscalId(aluno.getIndividuo().getTableNacionaByCdPaisFiscal().getCodeNaciona());

	}

	/**
	 * Admission grid for the student, with the admission type inner-joined and the optional
	 * lookups outer-joined. On POST it also presets the student id and the next admission number
	 * for the new row.
	 */
	@OnAJAX("ingresso")
	public IJSONResponse getIngresso() throws Exception {

	    JSONResponseDataSetGrid<HistIngresso> response = new JSONResponseDataSetGrid<HistIngresso>(HistIngresso.getDataSetInstance());
	    response.setFields(HistIngresso.Fields.values());
	    // The admission type is inner-joined, so an admission without a type is not listed; the
	    // other lookups are outer-joined because they may be empty.
	    response.addField(HistIngresso.FK().tableIngress().CODEINGRESS(), JoinType.NORMAL);
	    response.addField(HistIngresso.FK().tableIngress().DESCINGRESS());
	    response.addField(HistIngresso.FK().tableProgFrequencia().CODEPROGFREQUENCIA(), JoinType.LEFT_OUTER_JOIN);
	    response.addField(HistIngresso.FK().tableTipEstEnsino().CODETIPESTENSINO(), JoinType.LEFT_OUTER_JOIN);
	    response.addField(HistIngresso.FK().tableNacionaByCdPaisEnsSec().CODENACIONA(), JoinType.LEFT_OUTER_JOIN);
	    response.addField(HistIngresso.FK().tableHabilitacoes().CODEHABILITACAO(), JoinType.LEFT_OUTER_JOIN);
	    response.addField(HistIngresso.FK().tableNacionaByCdPaisHabAnt().CODENACIONA(), JoinType.LEFT_OUTER_JOIN);
	    response.addField(HistIngresso.FK().tableInstProvByCdInstHabAnt().CODEINSTITUICAO(), JoinType.LEFT_OUTER_JOIN);
	    response.addField(HistIngresso.FK().tableCursosProvByCdCurHabAnt().CODECURSO(), JoinType.LEFT_OUTER_JOIN);
	    response.addField(HistIngresso.FK().tableNatural().CODENATURAL(), JoinType.LEFT_OUTER_JOIN);
	    response.addField(HistIngresso.FK().tableInstProvByCdInstProv().CODEINSTITUICAO(), JoinType.LEFT_OUTER_JOIN);
	    response.addField(HistIngresso.FK().tableCursosProvByCdCursoProv().CODECURSO(), JoinType.LEFT_OUTER_JOIN);
	    // Filtered by the internal student id rather than by course and student code.
	    response.addFilter(new Filter(HistIngresso.FK().id().IDALUNO(), FilterType.EQUALS, getAluno().getIdAluno().toString()));
	    response.setHandleRESTActions(true, !getDadosAlunoProtegidos(), !getDadosAlunoProtegidos(), !getDadosAlunoProtegidos(), null);

	    // The defaults for new rows are set only when the request is a POST, which is when a new
	    // admission is created.
	    if (context.getRequest().getRestAction() == RESTAction.POST) {
	        response.addDefaultValueForNewRecords(HistIngresso.FK().id().IDALUNO(), getAluno().getIdAluno());
	        // The query is sorted descending on the admission number, so it yields the admission
	        // with the highest number, or null when there is none.
	        HistIngresso lastIngresso = (HistIngresso)HistIngresso.getDataSetInstance().query()
	        		.equals(HistIngresso.FK().id().IDALUNO(), getAluno().getIdAluno().toString())
	        		.sortBy(HistIngresso.FK().id().IDINGRESSO(),SortMode.DESCENDING)
	        		.singleValue();
	        // The next number is the highest plus one, e.g. 3 gives 4, and a student with no
	        // admissions gets 1.
	        Long lastId = lastIngresso != null ? lastIngresso.getId().getIdIngresso() : 0L;
	        response.addDefaultValueForNewRecords(HistIngresso.FK().id().IDINGRESSO(),lastId+1);
	    }
	    return response;
	}

	/**
	 * Read-only grid of the student's inscriptions, with descriptions for period, unit, status,
	 * type, evaluation, qualitative grade, branch and each class-type student type. Calculated
	 * columns split parent and option codes and list the classes.
	 */
	@OnAJAX("inscricoes")
	public IJSONResponse getInscricoes() throws Exception {

	    // The text forms of the parameters are used as filter values; both parameters must be set
	    // before this handler is called.
	    String curso = codeCurso.toString();
	    String aluno = codeAluno.toString();

	    JSONResponseDataSetGrid<Inscri> response = new JSONResponseDataSetGrid<Inscri>(Inscri.getDataSetInstance());
	    // Only the first flag is on, so the grid takes no REST changes from this view.
	    response.setHandleRESTActions(true, false, false, false, null);
	    response.setFields(Inscri.Fields.values());
	    response.addField(Inscri.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
	    response.addField(Inscri.FK().tableDiscip().DESCDISCIP());
	    response.addField(Inscri.FK().tableGrupos().CODEGRUPO());
	    response.addField(Inscri.FK().tableStatus().DESCSTATUS());
	    response.addField(Inscri.FK().tableTipins().DESCTIPINS());
	    response.addField(Inscri.FK().tableTipdis().DESCTIPDIS());
	    response.addField(Inscri.FK().tableEpoavaByInscrInsTbepoavaFk().DESCAVALIA());
	    response.addField(Inscri.FK().tableQualita().DESCQUALITA());
	    response.addField(Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk().DESCAVALIA());
	    response.addField(Inscri.FK().ramos().id().CODECURSO());
	    response.addField(Inscri.FK().ramos().id().CODEPLANO());
	    response.addField(Inscri.FK().planoEspecial().id().CODEPESPECIAL());
	    response.addField(Inscri.FK().ramos().id().CODERAMO());
	    response.addField(Inscri.FK().tableTipaluByCdTipaluT().DESCTIPALU());
	    response.addField(Inscri.FK().tableTipaluByCdTipaluTp().DESCTIPALU());
	    response.addField(Inscri.FK().tableTipaluByCdTipaluP().DESCTIPALU());
	    response.addField(Inscri.FK().tableTipaluByCdTipaluTc().DESCTIPALU());
	    response.addField(Inscri.FK().tableTipaluByCdTipaluS().DESCTIPALU());
	    response.addField(Inscri.FK().tableTipaluByCdTipaluE().DESCTIPALU());
	    response.addField(Inscri.FK().tableTipaluByCdTipaluOt().DESCTIPALU());
        response.addField(Inscri.FK().tableTipaluByCdTipaluOu().DESCTIPALU());
        response.addField(Inscri.FK().tableTipaluByCdTipaluL().DESCTIPALU());
	    // The plan edition comes through the inscription's period history and student history, and
	    // this field is requested with an inner join.
	    response.addField(Inscri.FK().histPeriodos().histalun().planoEdicao().ID(), JoinType.NORMAL);
	    response.addField(Inscri.FK().histPeriodos().histalun().planoEdicao().NOME());
	    response.addField(Inscri.FK().histPeriodos().histalun().planoEdicao().NUMERO());

	    response.addJoin(Inscri.FK().tablePeriodolectivo().tableLectivo(), JoinType.NORMAL);
	    response.addJoin(Inscri.FK().tablePeriodolectivo().tablePeriodos(), JoinType.NORMAL);
	    response.addJoin(Inscri.FK().tableDiscip(), JoinType.NORMAL);
	    response.addJoin(Inscri.FK().tableGrupos(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableStatus(), JoinType.NORMAL);
	    response.addJoin(Inscri.FK().tableTipins(), JoinType.NORMAL);
	    response.addJoin(Inscri.FK().tableTipdis(), JoinType.NORMAL);
	    response.addJoin(Inscri.FK().tableEpoavaByInscrInsTbepoavaFk(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableEpoavaByInscrAvaTbepoavaFk(), JoinType.LEFT_OUTER_JOIN);
	    // Branch and special plan are inner-joined, so inscriptions must have both to be listed.
	    response.addJoin(Inscri.FK().ramos().id(), JoinType.NORMAL);
	    response.addJoin(Inscri.FK().planoEspecial().id(), JoinType.NORMAL);
	    response.addJoin(Inscri.FK().tableTipaluByCdTipaluT(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableTipaluByCdTipaluTp(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableTipaluByCdTipaluP(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableTipaluByCdTipaluTc(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableTipaluByCdTipaluS(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableTipaluByCdTipaluE(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableTipaluByCdTipaluOt(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableTipaluByCdTipaluOu(), JoinType.LEFT_OUTER_JOIN);
	    response.addJoin(Inscri.FK().tableTipaluByCdTipaluL(), JoinType.LEFT_OUTER_JOIN);
	    
	    //Metodo de Aval
	    if (mostraColunaMetodo){
	    	// Added only when the static flag is true, which `execute` sets through
	    	// `inicializacoes` on every stage run.
	    	response.addField(Inscri.FK().tableMetodosCurso().DESCRICAO());
	    	response.addJoin(Inscri.FK().tableMetodosCurso(), JoinType.LEFT_OUTER_JOIN);
	    }
	    
	    response.addFilter(new Filter(Inscri.FK().id().CODECURSO(), FilterType.EQUALS, StringUtils.nvl(curso, "-1")));
	    response.addFilter(new Filter(Inscri.FK().id().CODEALUNO(), FilterType.EQUALS, aluno));
	    // Formats the year code for display; sorting stays on the raw year code.
	    response.addCalculatedField("anoLetivoFmt", new AnoLetivoFormatadoCalcField(Inscri.FK().id().CODELECTIVO()));
	    // The unit column shows the unit code only for inscriptions without a parent unit, and is
	    // empty otherwise. Sorting on it still uses the raw unit code.
	    response.addCalculatedField("discip", new AbstractCalcField() {

	    	// Codigo da UC apenas quando nao tem disciplina mae

			@Override
			public String getOrderByField() {
				return Inscri.FK().id().CODEDISCIP();
			}

			@Override
			public String getValue(Object record, String calcFieldID) {

				Inscri inscri = (Inscri) record;

				if (inscri.getCodeDisMae() != null) {
					return "";
				} else {
					return ((Inscri) record).getId().getCodeDiscip().toString();
				}

			}

		});
	    
	    // Mirror of the column above: the option column shows the unit code only when a parent
	    // unit exists, so each row fills exactly one of the two.
	    response.addCalculatedField("opcao", new AbstractCalcField() {
	    	
	    	@Override
			public String getOrderByField() {
				return Inscri.FK().id().CODEDISCIP();
			}

			@Override
			public String getValue(Object record, String calcFieldID) {

				Inscri inscri = (Inscri) record;

				if (inscri.getCodeDisMae() == null) {
					return "";
				} else {
					return ((Inscri) record).getId().getCodeDiscip().toString();
				}

			}

		});
	
	    response.addCalculatedField("turmas", new AbstractCalcField() {
	    	
	    	@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
	
				Inscri inscri = (Inscri) record;
	
				// Attribute names of the inscription's class codes by type. Blank ones are
				// skipped, so a row with classes "T1" and "P2" shows those two in a
				// comma-separated list, and a row with none shows an empty list.
				String fields = "codeTurmaT,codeTurmaTP,codeTurmaP,codeTurmaS,codeTurmaE,codeTurmaL";
	
				ArrayList<String> lista = new ArrayList<String>();
	
				for (String campoTurma : fields.split(",")) {
					if (StringUtils.isNotBlank(inscri.getAttributeAsString(campoTurma))) {
						lista.add(inscri.getAttributeAsString(campoTurma));
					}
				}
	
				return CollectionUtils.listToCommaSeparatedString(lista);
			}

	    });

	    // Sorted by year, then by the curricular-year attribute "codeASCur", then by unit code.
	    response.addDefaultSort(new Sort(SortMode.ASCENDING , Inscri.FK().id().CODELECTIVO()));
	    response.addDefaultSort(new Sort(SortMode.ASCENDING , "codeASCur"));
	    response.addDefaultSort(new Sort(SortMode.ASCENDING , Inscri.FK().id().CODEDISCIP()));

	    return response;
	}

	/**
	 * Lists the option units of one option or modular group in the student's latest history year,
	 * with an inscribe link per row when requested. Returns null unless all four request values
	 * are integers.
	 */
	@OnAJAX("listaUCOpcaoModular")
	public IJSONResponse getListaUCOpcaoModular() throws Exception {

	 	IJSONResponse response = null;

	 	// These are raw request strings; the check below is the only thing between them and the
	 	// SQL text.
	 	final String curso = (String)context.getRequest().getParameter("curso");
	 	final String aluno = (String)context.getRequest().getParameter("aluno");
	 	final String grupo = (String)context.getRequest().getParameter("grupo");
	 	final String ucMae = (String)context.getRequest().getParameter("ucMae");

	 	// Every value must match `isInteger`; otherwise the handler returns null and no query
	 	// runs. For example, aluno "345" passes but "345 or 1=1" does not.
	 	if (StringUtils.isNotEmpty(curso) && isInteger(curso) && isInteger(aluno) && isInteger(grupo) && isInteger(ucMae)) {

	 		// Takes the latest history year of the student, the active and public plan entry for
	 		// the parent unit and group, and its active and public option units, with their
	 		// duration, curricular year and ECTS.
	 		String sql = "select h.cd_curso, h.cd_aluno, h.cd_plano,\n" +
		 		  		 "       h.cd_ramo_dis cd_ramo, h.cd_a_s_cur_dis cd_a_s_cur,\n" +
		 		  		 "       h.cd_duracao_dis cd_duracao_pd,\n" +
		 		  		 "       substr(calc.devolve_ds_periodo(h.cd_duracao_dis), 1, 100) ds_duracao_pd,\n" +
		 		  		 "       h.cd_discip, h.ds_discip,\n" +
		 		  		 "       h.cd_grupo, h.ects_dis nr_cre_eur_pd\n" +
	                	 "from ( select h.cd_lectivo, h.cd_curso, h.cd_aluno, h.cd_a_s_cur,\n" +
			 			 "              h.cd_plano, h.cd_pespecial, h.cd_ramo, pd.cd_ramo cd_ramo_dis,\n" +
			 			 "              pd.cd_discip cd_dis_mae,\n" +
			 			 "              o.cd_discip, manu_cse.devolve_ds_discip(o.cd_discip) ds_discip,\n" +
			 			 "              o.nr_cre_eur ects_dis,\n" +
			 			 "              pd.cd_grupo, pd.estrutura_discip,\n" +
			 			 "              o.cd_duracao cd_duracao_dis, pa.cd_a_s_cur cd_a_s_cur_dis\n" +
			 			 "       from   histalun h, planos p, plandisc pd, plandisc_atrib pa, disopcao o\n" +
			 			 "       where  h.cd_lectivo    = (select max(uh.cd_lectivo)\n" +
			 			 "                                 from   histalun uh\n" +
			 			 "                                 where  uh.cd_curso = h.cd_curso\n" +
			 			 "                                 and    uh.cd_aluno = h.cd_aluno)\n" +
			 			 "       and    p.cd_curso      = h.cd_curso\n" +
			 			 "       and    p.cd_plano      = h.cd_plano\n" +
			 			 "       and    pd.cd_curso     = h.cd_curso\n" +
			 			 "       and    pd.cd_plano     = h.cd_plano\n" +
			 			 "       and    pd.cd_ramo in (0, h.cd_ramo)\n" +
			 			 "       and    pd.cd_curso     = pa.cd_curso\n" +
			 			 "       and    pd.cd_plano     = pa.cd_plano\n" +
			 			 "       and    pd.cd_ramo      = pa.cd_ramo\n" +
			 			 "       and    h.cd_pespecial  = pa.cd_pespecial\n" +
			 			 "       and    pd.cd_discip    = pa.cd_discip\n" +
			 			 "       and    pd.cd_grupo     = o.cd_grupo\n" +
			 			 "       and    pd.cd_activa    = 'S'\n" +
			 			 "       and    pd.publico      = 'S'\n" +
			 			 "       and    o.cd_activa     = 'S'\n" +
			 			 "       and    o.publico       = 'S'\n" +
			 			 "       and    h.cd_curso      = " + curso + "\n" +
			 			 "       and    h.cd_aluno      = " + aluno + "\n" +
			 			 "       and    pd.cd_discip    = " + ucMae + "\n" +
			 			 "       and    pd.cd_grupo     = " + grupo + " ) H\n";

	 		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
	 		JSONResponseDataSetGrid<GenericBeanAttributes> dados = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);

	 		// The actions column is computed per row and is empty when `inscrever` is false; the
	 		// four validated request values are captured as final locals for use here.
	 		dados.addCalculatedField("actions", new AbstractCalcField(){

				@Override
				public String getOrderByField() {
					return null;
				}

				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {

					StringBuilder b = new StringBuilder();
	                
					if (inscrever) {

						GenericBeanAttributes bean = (GenericBeanAttributes) record;

						b.append(" | <a href=\"#\" onclick=\"inscreverUC(");
						b.append(curso);
						b.append("," + bean.getAttributeAsString("CD_PLANO"));
						b.append("," + bean.getAttributeAsString("CD_RAMO"));
						b.append("," + bean.getAttributeAsString("CD_DISCIP"));
						// The description is first JavaScript-escaped and then HTML-escaped
						// because it sits inside a quoted string in an HTML attribute.
						b.append(",'" + escapeJavaScriptAttribute(bean.getAttributeAsString("DS_DISCIP")));
						// The parent unit and group are appended as the last two arguments, so
						// this call passes seven arguments, while the study-plan link passes five.
						b.append("'," + ucMae + "," + grupo);
						b.append(");return false;\">" + messages.get("inscrever") + "</a>");
	                }

	                return b.toString();
	            }

	        });

	 		// Sorted by curricular year, then unit code, then period description.
	 		dados.addDefaultSort(new Sort(SortMode.ASCENDING , "CD_A_S_CUR"));
	 		dados.addDefaultSort(new Sort(SortMode.ASCENDING , "CD_DISCIP"));
	 		dados.addDefaultSort(new Sort(SortMode.ASCENDING , "DS_DURACAO_PD"));

	 		response = dados;

	 	} else {
		 	response = null;
	 	}

	 	return response;

	}

	/**
	 * Indica se o valor e um numero inteiro, para poder ser usado em SQL
	 */
	private static boolean isInteger(String value) {
		// Accepts an optional minus sign followed by digits only: "12" and "-7" pass, while "",
		// "1.5", " 12" and null fail. Length is not bounded, so a digit string beyond the range of
		// a Long still passes.
		return value != null && value.matches("-?\\d+");
	}

	/**
	 * Prepara um texto para ser usado como literal JavaScript dentro de um atributo HTML
	 */
	private static String escapeJavaScriptAttribute(String value) {
		// The order matters: the browser decodes the HTML attribute first and then runs the
		// JavaScript. For example, a double quote becomes \" and then \&quot;, which the browser
		// turns back into \" inside the script string.
		return StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(value));
	}

	/**
	 * Yearly averages of the student from the current history, sorted by curricular year; null
	 * when no history is loaded.
	 */
	@OnAJAX("mediaPorAnoCurricular")
	public IJSONResponse getMediaPorAnoCurricular() throws Exception {

		if (this.getHistoricoAtual() != null) {

			String codeCurso = StringUtils.toStringOrNull(this.getHistoricoAtual().getId().getCodeCurso());
			String codeAluno = StringUtils.toStringOrNull(this.getHistoricoAtual().getId().getCodeAluno());

			JSONResponseDataSetGrid<MediaAlunoAno> response = new JSONResponseDataSetGrid<MediaAlunoAno>(MediaAlunoAno.getDataSetInstance());

			response.addFields(MediaAlunoAno.Fields.values());

			// The averages are filtered through the linked student's course and student code,
			// taken from the history row.
			response.addFilter(new Filter(MediaAlunoAno.FK().alunos().id().CODECURSO(), FilterType.EQUALS, codeCurso));
			response.addFilter(new Filter(MediaAlunoAno.FK().alunos().id().CODEALUNO(), FilterType.EQUALS, codeAluno));
			
			response.sortBy("codeASCur");

			return response;

		} else
			return null;

	}

	/**
	 * Reads the full name from the database row, bypassing the cache, and JavaScript-escapes it
	 * for embedding in a script string.
	 */
	public String getNomeAluno() throws Exception {
		
		return StringEscapeUtils.escapeJavaScript(this.getAlunoInDB().getIndividuo().getNameCompleto());

	}

	@OnAJAX("outrasInformacoes")
	public IJSONResponse getOutrasInformacoes() throws Exception {

	    JSONResponseDataSetGrid<OutraInformacao> response = new JSONResponseDataSetGrid<OutraInformacao>(OutraInformacao.getDataSetInstance());
	    response.setFields(OutraInformacao.Fields.values());
	    response.addField(OutraInformacao.FK().tableTipoInformacao().DESCRICAO(), JoinType.NORMAL);
	    response.addFilter(new Filter(OutraInformacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, getAluno().getIndividuoId().toString()));
	    response.setHandleRESTActions(true, !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), null);
	    response.addDefaultValueForNewRecords(OutraInformacao.FK().individuo().IDINDIVIDUO(), getAluno().getIndividuoId());
	    return response;
	
	}

	public String getParametrosFimCursoParameters() {

		// Produces the query string for the end-of-course stage, e.g. course 12 and student 345
		// give "codeCurso=12&codeAluno=345&parentStageID=EdicaoFichaAluno".
		return "codeCurso=" + codeCurso + "&codeAluno=" + codeAluno + "&parentStageID=EdicaoFichaAluno";

	}

	/**
	 * Builds the photo query string. It returns an empty string when the student row is not found,
	 * so callers can test for blank.
	 */
	public String getPhotoUrl() throws NetpaUserPreferencesException, ConfigurationException, DataSetException, UnsupportedEncodingException, CryptoException {

    	String url = "";
    	Alunos aluno = this.getAlunoInDB();

    	if ( aluno != null ) {
    		url = "codAluno=" + aluno.getId().getCodeAluno() +
    			  "&codCurso=" + aluno.getId().getCodeCurso();
    	}

    	// The check-token is added only when a student was found, since an empty url means there
    	// is nothing to show.
    	if ( StringUtils.isNotBlank(url) ) {
    		String sessionID = context.getSession().getSessionID();
    		// The token is the current session id followed by "&doValidation=true", encrypted with
    		// the platform encryptor and URL-encoded as UTF-8, so it travels as one parameter
    		// value.
    		String validationUrl = sessionID + "&doValidation=true";

    		url += "&doit=" + URLEncoder.encode(DIFEncryptator.getEncryptator().encrypt(validationUrl),"UTF-8");
    	}

    	return url;

    }

	/**
	 * Study plan of the student's latest history year, joined to the student's inscriptions, with
	 * status, grades, classes, correspondence and option-group progress. Calculated columns add
	 * status icons, inscribe links and group dialogs.
	 */
	@OnAJAX("planoEstudos")
	public IJSONResponse getPlanoDeEstudos() throws Exception {

		String curso = codeCurso.toString();
	    String aluno = codeAluno.toString();
	    // Empty unless the course is flagged valid. When set to "(+)", every join to the
	    // inscription side becomes an Oracle outer join, so plan units without an inscription are
	    // still listed with null inscription columns.
	    String cursoValido = "";

	    // Juncao externa com as inscricoes quando o curso e valido

	    if ("S".equals(getAluno().getCursos().getValido()))
	    	cursoValido = "(+)";

	    // First branch: one row per active, public plan unit of the latest year for the student's
	    // plan, edition and branch or branch 0. Option groups get status -1 and "-", an
	    // uninscribed unit shows "Não inscrito", and approved ECTS are filled only for status 2.
	    // The second branch, after the union, lists the option units under option groups, with
	    // `cd_discip` holding the parent unit and `cd_opcao` the option. It keeps only those with
	    // a status or a correspondence.
	    String sql = "select h.cd_aluno, h.cd_curso, h.cd_plano, h.ID_EDICAO, h.NOME_EDICAO, \n" +
	    			 "       h.cd_ramo_dis cd_ramo, h.cd_a_s_cur_dis cd_a_s_cur, h.cd_duracao_dis cd_duracao_pd,\n" +
	    			 "       substr(calc.devolve_ds_periodo(h.cd_duracao_dis), 1, 100) ds_duracao_pd,\n" +
	    			 "       h.cd_discip cd_discip, h.cd_grupo, h.ds_grupo, null cd_opcao, h.ds_discip,\n" +
	    			 "       h.estrutura_discip,\n" +
	    			 "       decode(h.estrutura_discip, 'O', 'Opção', 'M', 'Modular', 'Normal') ds_estrutura_discip,\n" +
					 "       H.ects_dis nr_cre_eur_pd,\n" +
	    			 "       substr(calc.lect_formatado(i.cd_lectivo), 1, 10) cd_fmtlect,\n" +
					 "       i.dt_inscri,\n" +
					 "       case\n" +
					 "         when h.estrutura_discip = 'O' then\n" +
					 "           -1\n" +
					 "         else\n" +
					 "           i.cd_status\n" +
					 "       end cd_status,\n" +
					 "       case\n" +
					 "         when h.estrutura_discip = 'O' then\n" +
					 "           '-'\n" +
					 "         else\n" +
					 "           decode(nvl(h.info_correspondencia, 'N'), 'N', nvl(i.ds_status, 'Não inscrito'),\n" +
				  	 "                                                         'Correspondida')\n" +
				  	 "       end ds_status,\n" +
					 "       decode(nvl(h.info_correspondencia, 'N'), 'S', 'N',\n" +
					 "                                                'N', 'N',\n" +
					 "                                                     'S') correspondencia,\n" +
					 "       calc.simnao(decode(nvl(h.info_correspondencia, 'N'), 'S', 'N',\n" +
					 "                                                            'N', 'N',\n" +
					 "                                                                 'S')) tem_correspondencia,\n" +
					 "       i.dt_fim_dis, i.nr_not_dis, i.cd_qualita, i.ds_qualita, i.ects_ins nr_cre_eur_i,\n" +
					 "       i.cd_tip_ins, i.ds_tip_ins,\n" +
					 "       i.cd_gru_ava, i.cd_avalia_ava, i.ds_avalia,\n" +
					 "       nvl(h.grupo_opcao_feito, '-') grupo_opcao_feito,\n" +
					 "       i.cd_turma_t, i.cd_turma_tp, i.cd_turma_p, i.cd_turma_c,\n" +
					 "       i.cd_turma_s, i.cd_turma_e, i.cd_turma_o, i.cd_turma_l,\n" +
    				 "       decode(i.cd_status, 2, nvl(i.ects_ins, h.ects_dis), null) ects_aprv\n" +
					 "from ( select h.cd_lectivo, h.cd_curso, h.cd_aluno, h.cd_a_s_cur,\n" +
	    			 "              h.cd_plano, pe.ID ID_EDICAO, pe.NOME NOME_EDICAO, \n" +
	    			 "              h.cd_pespecial, h.cd_ramo, pd.cd_ramo cd_ramo_dis, \n" +
	    			 "              pd.cd_discip, manu_cse.devolve_ds_discip(pd.cd_discip) ds_discip,\n" +
	    			 "              pd.nr_cre_eur ects_dis,\n" +
	    			 "              pd.cd_grupo, manu_cse.devolve_ds_grupo(pd.cd_grupo) ds_grupo,\n" +
	    			 "              pd.estrutura_discip,\n" +
					 "              pa.cd_duracao cd_duracao_dis, pa.cd_a_s_cur cd_a_s_cur_dis,\n" +
					 "              regras_inscricao.valida_correspondencia(h.cd_curso, h.cd_aluno,\n" +
					 "                                                      pd.cd_discip, pd.cd_grupo,\n" +
					 "                                                      pd.cd_curso, pd.cd_plano, pd.cd_ramo,\n" +
					 "                                                      h.cd_a_s_cur,\n" +
					 "                                                      h.cd_lectivo, 'S') info_correspondencia,\n" +
					 "              fim_curso.valida_discip_plan_alratro(h.cd_curso, h.cd_aluno,\n" +
					 "                                                 pd.cd_discip,\n" +
					 "                                                 pd.cd_curso, pd.cd_plano, pd.cd_ramo,\n" +
					 "                                                 h.id_plan_adic) double_degree,\n" +
					 "              case\n" +
					 "                when pd.estrutura_discip = 'O' then\n" +
					 "                  decode(validacao_regras.validar_regras_insc_grp_opcao(h.cd_lectivo, 'P',\n" +
					 "                                                                        h.cd_curso,\n" +
					 "                                                                        h.cd_plano,\n" +
					 "                                                                        h.cd_ramo,\n" +
					 "                                                                        pd.cd_grupo,\n" +
					 "                                                                        pd.cd_discip,\n" +
					 "                                                                        h.cd_a_s_cur,\n" +
					 "                                                                        h.cd_curso,\n" +
					 "                                                                        h.cd_aluno),\n" +
					 "                         'S', 'N', 'S')\n" +
					 "                else null\n" +
					 "              end grupo_opcao_feito\n" +
					 "       from   histalun h, planos p, PLANO_EDICAO pe, plandisc pd, plandisc_atrib pa\n" +
					 "       where  h.cd_lectivo    = (select max(uh.cd_lectivo)\n" +
					 "                                 from   histalun uh\n" +
					 "                                 where  uh.cd_curso = h.cd_curso\n" +
					 "                                 and    uh.cd_aluno = h.cd_aluno)\n" +
					 "       and    p.cd_curso      = h.cd_curso\n"	+
					 "       and    p.cd_plano      = h.cd_plano\n" +
					 "       and    h.EDICAO_ID     = pe.ID \n" +
					 "       and    pd.cd_curso     = h.cd_curso\n" +
					 "       and    pd.cd_plano     = h.cd_plano\n" +
					 "       and    pd.cd_ramo in (0, h.cd_ramo)\n" +
					 "       and    pd.cd_curso     = pa.cd_curso\n" +
					 "       and    pd.cd_plano     = pa.cd_plano\n" +
					 "       and    pd.cd_ramo      = pa.cd_ramo\n" +
					 "       and    h.cd_pespecial  = pa.cd_pespecial\n" +
					 "       and    pd.cd_discip    = pa.cd_discip\n" +
					 "       and    pd.cd_activa    = 'S'\n" +
					 "       and    pd.publico      = 'S'\n" +
					 "       and    h.cd_curso      = " + curso + "\n" +
					 "       and    h.cd_aluno      = " + aluno + " ) h,\n" +
					 "     ( select i.cd_lectivo, i.cd_duracao, i.cd_curso, i.cd_aluno,\n" +
					 "              i.cd_cur_dis, i.cd_pla_dis, pe.ID ID_EDICAO, pe.NOME NOME_EDICAO, i.cd_pe_dis, i.cd_ram_dis,\n" +
					 "              i.cd_dis_mae, i.cd_discip,\n" +
					 "              trunc(i.dt_inscri) dt_inscri, trunc(i.dt_fim_ins) dt_fim_dis,\n" +
					 "              i.nr_not_fin nr_not_dis,\n" +
					 "              i.cd_qualita, manu_cse.devolve_ds_qualita(i.cd_qualita) ds_qualita,\n" +
					 "              i.cd_status, s.ds_status, s.cor,\n" +
					 "              i.cd_gru_ava, i.cd_avalia_ava,\n" +
					 "              manu_cse.devolve_ds_avalia_ava(i.cd_gru_ava, i.cd_avalia_ava,\n" +
					 "                                             i.cd_lectivo, i.cd_duracao, i.cd_discip, null,\n" +
					 "                                             i.cd_curso, i.cd_aluno) ds_avalia,\n" +
					 "              i.nr_cre_eur ects_ins,\n" +
					 "              i.cd_turma_t, i.cd_turma_tp, i.cd_turma_p, i.cd_turma_c,\n" +
			         "              i.cd_turma_s, i.cd_turma_e, i.cd_turma_o, i.cd_turma_l,\n" +
			         "              i.cd_tip_ins, manu_cse.devolve_ds_tipins(i.cd_tip_ins) ds_tip_ins\n" +
					 "       from   inscri i, PLANO_EDICAO pe, tbstatus s\n" +
					 "       where  i.cd_status = s.cd_status\n" +
					 "      and  i.EDICAO_ID = pe.ID \n" +
					 "       and    i.cd_curso  = " + curso + "\n" +
					 "       and    i.cd_aluno  = " + aluno + " ) i\n" +
					 "where  h.cd_curso     = i.cd_curso" + cursoValido + "\n" +
					 "and    h.cd_aluno     = i.cd_aluno" + cursoValido + "\n" +
					 "and    h.cd_curso     = i.cd_cur_dis" + cursoValido + "\n" +
					 "and    h.cd_plano     = i.cd_pla_dis" + cursoValido + "\n" +
					 "and    h.ID_EDICAO    = i.ID_EDICAO" + cursoValido + "\n" +
					 "and    h.cd_pespecial = i.cd_pe_dis" + cursoValido + "\n" +
					 "and    ( i.cd_ram_dis is null or i.cd_ram_dis in (0, h.cd_ramo) )\n" +
					 "and    h.cd_discip    = decode(h.estrutura_discip, 'O', -1, i.cd_discip" + cursoValido + ")\n" +
			    
			         // Unidades da disciplina mae
			         "union all\n" +
			         "select h.cd_aluno, h.cd_curso, h.cd_plano, h.ID_EDICAO, h.NOME_EDICAO, \n" +
					 "       h.cd_ramo, h.cd_a_s_cur_dis cd_a_s_cur, \n" +
					 "       h.cd_duracao_dis cd_duracao_pd,\n" +
					 "       substr(calc.devolve_ds_periodo(h.cd_duracao_dis), 1, 100) ds_duracao_pd,\n" +
					 "       h.cd_dis_mae cd_discip, h.cd_grupo, h.ds_grupo, h.cd_discip cd_opcao, h.ds_discip,\n" +
					 "       h.estrutura_discip, decode(h.estrutura_discip, 'O', 'Opção',\n" +
														                  "'M', 'Modular',\n" +
														                       "'Normal') ds_estrutura_discip,\n" +
					 "       h.ects_dis nr_cre_eur_pd,\n" +
	    			 "       substr(calc.lect_formatado(i.cd_lectivo), 1, 10) cd_fmtlect,\n" +
					 "       i.dt_inscri,\n" +
					 "       case\n" +
					 "         when h.estrutura_discip = 'O' then\n" +
					 "           -1\n" +
					 "         else\n" +
					 "           i.cd_status\n" +
					 "       end cd_status,\n" +
					 "       decode(nvl(h.info_correspondencia, 'N'), 'N', nvl(i.ds_status, 'Não inscrito'),\n" +
					 "                                                     'Correspondida') ds_status,\n" +
					 "       decode(nvl(h.info_correspondencia, 'N'), 'S', 'N',\n" +
				     "                                                'N', 'N',\n" +
					 "                                                     'S') correspondencia,\n" +
					 "       calc.simnao(decode(nvl(h.info_correspondencia, 'N'), 'S', 'N',\n" +
					 "                                                            'N', 'N',\n" +
					 "                                                                 'S')) tem_correspondencia,\n" +
					 "       i.dt_fim_dis, i.nr_not_dis, i.cd_qualita, i.ds_qualita, i.ects_ins nr_cre_eur_i,\n" +
					 "       i.cd_tip_ins, i.ds_tip_ins,\n" +
					 "       i.cd_gru_ava, i.cd_avalia_ava, i.ds_avalia,\n" +
					 "       nvl(h.grupo_opcao_feito, '-') grupo_opcao_feito,\n" +
					 "       i.cd_turma_t, i.cd_turma_tp, i.cd_turma_p, i.cd_turma_c,\n" +
					 "       i.cd_turma_s, i.cd_turma_e, i.cd_turma_o, i.cd_turma_l,\n" +
					 "       decode(i.cd_status, 2, nvl(i.ects_ins, h.ects_dis), null) ects_aprv\n" +
					 "from ( select h.cd_lectivo, h.cd_curso, h.cd_aluno, h.cd_a_s_cur,\n" +
					 "              h.cd_plano, pe.ID ID_EDICAO, pe.NOME NOME_EDICAO, \n" +
					 "              h.cd_pespecial, h.cd_ramo, \n" +
					 "              pd.cd_discip cd_dis_mae,\n" +
					 "              o.cd_discip, manu_cse.devolve_ds_discip(o.cd_discip) ds_discip,\n" +
					 "              o.nr_cre_eur ects_dis,\n" +
					 "              pd.cd_grupo, manu_cse.devolve_ds_grupo(pd.cd_grupo) ds_grupo,\n" +
					 "              pd.estrutura_discip,\n" +
					 "              o.cd_duracao cd_duracao_dis, pa.cd_a_s_cur cd_a_s_cur_dis,\n" +
					 "              regras_inscricao.valida_correspondencia(h.cd_curso, h.cd_aluno,\n" +
					 "                                                      pd.cd_discip, pd.cd_grupo,\n" +
					 "                                                      pd.cd_curso, pd.cd_plano, pd.cd_ramo,\n" +
					 "                                                      h.cd_a_s_cur, h.cd_lectivo,\n" +
					 "                                                      'S', o.cd_discip) info_correspondencia,\n" +
					 "              fim_curso.valida_discip_plan_alratro(h.cd_curso, h.cd_aluno,\n" +
					 "                                                 pd.cd_discip,\n" +
					 "                                                 pd.cd_curso, pd.cd_plano, pd.cd_ramo,\n" +
					 "                                                 h.id_plan_adic) double_degree,\n" +
					 "              null grupo_opcao_feito\n" +
					 "       from   histalun h, planos p, PLANO_EDICAO pe, plandisc pd, plandisc_atrib pa, disopcao o, tbgrupos g\n" +
					 "       where  h.cd_lectivo    = (select max(uh.cd_lectivo)\n" +
					 "                                 from   histalun uh\n" +
					 "                                 where  uh.cd_curso = h.cd_curso\n" +
					 "                                 and    uh.cd_aluno = h.cd_aluno)\n" +
					 "       and    p.cd_curso      = h.cd_curso\n" +
					 "       and    p.cd_plano      = h.cd_plano\n" +
					 "       and    pd.cd_curso     = h.cd_curso\n" +
					 "       and    pd.cd_plano     = h.cd_plano\n" +
					 "       and    pd.cd_ramo in (0, h.cd_ramo)\n" +
					 "       and    pd.cd_curso     = pa.cd_curso\n" +
					 "       and    pd.cd_plano     = pa.cd_plano\n" +
					 "       and    pd.cd_ramo      = pa.cd_ramo\n" +
					 "       and    h.cd_pespecial  = pa.cd_pespecial\n" +
					 "       and    pd.cd_discip    = pa.cd_discip\n" +
					 "       and    pd.cd_grupo     = o.cd_grupo\n" +
					 "       and    pd.cd_grupo     = g.cd_grupo\n" +
					 "       and    h.EDICAO_ID     = pe.ID \n" +
					 "       and    pd.cd_activa    = 'S'\n" +
					 "       and    pd.publico      = 'S'\n" +
					 "       and    o.cd_activa     = 'S'\n" +
					 "       and    o.publico       = 'S'\n" +
                     "       and    g.tipo_grupo    = 'O'\n" +
					 "       and    h.cd_curso      = " + curso + "\n" +
					 "       and    h.cd_aluno      = " + aluno + " ) h,\n" +
					 "     ( select i.cd_lectivo, i.cd_duracao, i.cd_curso, i.cd_aluno,\n" +
					 "              i.cd_cur_dis, i.cd_pla_dis, pe.ID ID_EDICAO, pe.NOME NOME_EDICAO, \n" +
					 "              i.cd_pe_dis, i.cd_ram_dis, \n" +
					 "              i.cd_dis_mae, i.cd_grupo, i.cd_discip,\n" +
					 "              trunc(i.dt_inscri) dt_inscri, trunc(i.dt_fim_ins) dt_fim_dis,\n" +
					 "              i.nr_not_fin nr_not_dis,\n" +
				   	 "              i.cd_qualita, manu_cse.devolve_ds_qualita(i.cd_qualita) ds_qualita,\n" +
					 "              i.cd_status, s.ds_status, s.cor,\n" +
				   	 "              i.cd_gru_ava, i.cd_avalia_ava,\n" +
				   	 "              manu_cse.devolve_ds_avalia_ava(i.cd_gru_ava, i.cd_avalia_ava,\n" +
					 "                                             i.cd_lectivo, i.cd_duracao, i.cd_discip, null,\n" +
					 "                                             i.cd_curso, i.cd_aluno) ds_avalia,\n" +
				   	 "              i.nr_cre_eur ects_ins,\n" +
					 "              i.cd_turma_t, i.cd_turma_tp, i.cd_turma_p, i.cd_turma_c,\n" +
					 "              i.cd_turma_s, i.cd_turma_e, i.cd_turma_o, i.cd_turma_l,\n" +
					 "              i.cd_tip_ins, manu_cse.devolve_ds_tipins(i.cd_tip_ins) ds_tip_ins\n" +
					 "       from   inscri i, PLANO_EDICAO pe, tbstatus s\n" +
					 "       where  i.cd_status = s.cd_status\n" +
					 "       and    i.cd_curso  = " + curso + "\n" +
					 "       and    i.cd_aluno  = " + aluno + "\n" +
					 " and  i.EDICAO_ID = pe.ID ) I\n" +
					 "where  h.cd_curso     = i.cd_curso" + cursoValido + "\n" +
					 "and    h.cd_aluno     = i.cd_aluno" + cursoValido + "\n" +
					 "and    h.cd_curso     = i.cd_cur_dis" + cursoValido + "\n" +
					 "and    h.cd_plano     = i.cd_pla_dis" + cursoValido + "\n" +
					 "and    h.ID_EDICAO    = i.ID_EDICAO" + cursoValido + "\n" +
					 "and    h.cd_pespecial = i.cd_pe_dis" + cursoValido + "\n" +
					 "and    ( i.cd_ram_dis is null or i.cd_ram_dis in (0, h.cd_ramo) )\n" +
					 "and    h.cd_dis_mae   = i.cd_dis_mae" + cursoValido + "\n" +
					 "and    h.cd_grupo     = i.cd_grupo" + cursoValido + "\n" +
					 "and    h.cd_discip    = i.cd_discip" + cursoValido + "\n" +
					 "and  ( i.cd_status is not null or\n" +
					 "       nvl(h.info_correspondencia, 'N') <> 'N' )\n";

		// Executed as Oracle SQL because the "(+)" outer-join markers and `decode` are Oracle
		// syntax.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

	    JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);

	    // Makes a grouping key by left-padding both codes to 15 digits. Parent 123 with option 45
	    // gives "000000000000123000000000000045", so string order follows numeric order for
	    // non-negative codes and option rows sort after their parent.
	    response.addCalculatedField("discipMaeGroupCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID)
				throws ConfigurationException {

				GenericBeanAttributes generic = (GenericBeanAttributes) record;

				String codeDiscip = generic.getAttributeAsString("CD_DISCIP");
				String codeOpcao = generic.getAttributeAsString("CD_OPCAO");

				codeDiscip = StringUtils.fillStringLeft(codeDiscip, 15, "0");
				if (StringUtils.isNotBlank(generic.getAttributeAsString("CD_OPCAO"))) {
					codeOpcao = StringUtils.fillStringLeft(codeOpcao, 15, "0");
				}

				String result = "";

				// Plan rows have no option code, so their key is the padded parent code alone,
				// which sorts ahead of that parent's option rows.
				if (StringUtils.isNotEmpty(codeOpcao))
					result = codeDiscip + codeOpcao;
				else
					result = codeDiscip;

				return result;
			}

		});

	    // Mostrar a imagem de OK se aprovada, correspondida ou com o grupo de opcao feito

	    response.addCalculatedField("statusInscricao", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return "DS_STATUS";
			}

			@Override
			public String getValue(Object record, String calcFieldID) {

				GenericBeanAttributes bean = (GenericBeanAttributes) record;

				// The OK icon is shown for status 2. It is also shown when the correspondence
				// column is anything other than "N" and when the option group is marked "S".
				boolean aprovada          = "2".equals(bean.getAttributeAsString("CD_STATUS"));
				boolean temCorrespondencia = ! "N".equals(bean.getAttributeAsString("CORRESPONDENCIA"));
				boolean grupoFeito        = "S".equals(bean.getAttributeAsString("GRUPO_OPCAO_FEITO"));
				boolean podeInscrever     = false;

				try {
					// Inscribing needs a stage that is not read-only, no status on the row and the
					// inscribe feature. Option-group rows carry status -1, so they never get this
					// link; the group dialog handles them instead.
					podeInscrever = ! getContext().isStageAccessReadonly() &&
					 			    StringUtils.isBlank(bean.getAttributeAsString("CD_STATUS")) &&
					 			    featureInscreverUC.hasAccess(context.getSession());
				} catch (AuthorizationManagerException e) {
					podeInscrever = false;
				}

				StringBuilder b = new StringBuilder();

				b.append(bean.getAttributeAsString("DS_STATUS"));
				// The raw status text is written first; the icon and the link are appended after
				// it.
				if ( aprovada || temCorrespondencia || grupoFeito ) 
					b.append("<img width=\"20\" class=\"floatRight leftPad5 valign inlineOK iconImage\" src=\"img/s.gif\">");

				if (podeInscrever) {
					b.append(" | <a href=\"#\" onclick=\"inscreverUC(");
					b.append(bean.getAttributeAsString("CD_CURSO"));
					b.append("," + bean.getAttributeAsString("CD_PLANO"));
					b.append("," + bean.getAttributeAsString("CD_RAMO"));
					b.append("," + bean.getAttributeAsString("CD_DISCIP"));
					// Unlike the option-dialog link, only curso, plano, ramo, discip and
					// description are passed here, so the target function receives five arguments.
					b.append(",'" + escapeJavaScriptAttribute(bean.getAttributeAsString("DS_DISCIP")));
					b.append("');return false;\">" + messages.get("inscrever") + "</a>");
				}

				return b.toString();

			}

		});

	    // Same class list as the inscriptions grid but over the SQL column names, covering eight
	    // class types including C and O.
	    response.addCalculatedField("turmas", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {

				GenericBeanAttributes bean = (GenericBeanAttributes) record;

				String fields = "CD_TURMA_T,CD_TURMA_TP,CD_TURMA_P,CD_TURMA_C,CD_TURMA_S,CD_TURMA_E,CD_TURMA_O,CD_TURMA_L";

				ArrayList<String> lista = new ArrayList<String>();

				for (String campoTurma : fields.split(",")) {
					if (StringUtils.isNotBlank(bean.getAttributeAsString(campoTurma)))
						lista.add(bean.getAttributeAsString(campoTurma));
				}

				return CollectionUtils.listToCommaSeparatedString(lista);
			}

	    });

	    // Para grupos de opcao ou modulares mostrar o link para o dialogo das UCs do grupo
	    // Para as restantes UCs mostrar apenas o codigo

	    response.addCalculatedField("discip", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return "CD_DISCIP";
			}

			@Override
			public String getValue(Object record, String calcFieldID) {

				GenericBeanAttributes bean = (GenericBeanAttributes) record;

				// Option rows of the second branch have an option code and show an empty unit
				// cell, so each option unit appears only under its parent.
				String estrutura = bean.getAttributeAsString("ESTRUTURA_DISCIP");

				if (StringUtils.isNotEmpty(bean.getAttributeAsString("CD_OPCAO"))) {

					return "";

				} else {

					// Groups of type O (option) and M (modular) become a link that opens the unit
					// dialog with a title and subtitle; other units show their plain code.
					if ("O".equals(estrutura) || "M".equals(estrutura)) {

						String titulo    = null;
						String subTitulo = null;

						if ("O".equals(estrutura)) {

							// Descriptions are HTML-escaped and wrapped in &#34; entities because
							// the title is shown as HTML. The whole title is escaped again below
							// when embedded in the JavaScript call.
							titulo = messages.get("grupoOpcao") + " &#34;" +
									 StringEscapeUtils.escapeHtml(bean.getAttributeAsString("DS_GRUPO")) + "&#34; (" +
									 bean.getAttributeAsString("CD_GRUPO") + ") ";

							subTitulo = messages.get("grupoOpcaoUC") + " &#34;" +
									    StringEscapeUtils.escapeHtml(bean.getAttributeAsString("DS_DISCIP")) + "&#34; (" +
									    bean.getAttributeAsString("CD_DISCIP") + ")";

						} else if ("M".equals(estrutura)) {

							titulo = messages.get("grupoModular") + " &#34;" +
									 StringEscapeUtils.escapeHtml(bean.getAttributeAsString("DS_GRUPO")) + "&#34; (" +
									 bean.getAttributeAsString("CD_GRUPO") + ") ";

							subTitulo = messages.get("grupoModularUC") + " &#34;" +
									    StringEscapeUtils.escapeHtml(bean.getAttributeAsString("DS_DISCIP")) + "&#34; (" +
									    bean.getAttributeAsString("CD_DISCIP") + ")";

						}

			    		boolean podeInscrever = false;

			    		try {
			    			// Here a status of "-1" also allows inscribing, unlike the status
			    			// column, so option-group rows get an inscribe-enabled dialog when the
			    			// feature is granted.
			    			podeInscrever = (StringUtils.isBlank(bean.getAttributeAsString("CD_STATUS")) || "-1".equals(bean.getAttributeAsString("CD_STATUS"))) &&
			    							 featureInscreverUC.hasAccess(context.getSession());
			    		} catch (AuthorizationManagerException e) {
			    			e.printStackTrace();
			    			podeInscrever = false;
			    		}

						// `TagLibUtils` renders a link whose href runs the dialog function with
						// course, student, unit, group, the escaped titles and the inscribe flag,
						// showing the unit code as text and the title as tooltip.
						return TagLibUtils.getLink("javascript:abrirDialogUCOpcao(" + bean.getAttributeAsString("CD_CURSO") + ", " + bean.getAttributeAsString("CD_ALUNO") + ", " +
												   bean.getAttributeAsString("CD_DISCIP") + ", " + bean.getAttributeAsString("CD_GRUPO") +
												   ", '" + escapeJavaScriptAttribute(titulo) + "','" + escapeJavaScriptAttribute(subTitulo) + "', " + podeInscrever + ")",
									    			null,
									    			bean.getAttributeAsString("CD_DISCIP"),
									    			titulo,
									    			null,
									    			null);

					} else {

						return bean.getAttributeAsString("CD_DISCIP");

					}

				}

			}

	    });

	    // Sorted by curricular year, branch, unit and option code, so option units follow their
	    // parent, and then by period.
	    response.addDefaultSort(new Sort(SortMode.ASCENDING , "CD_A_S_CUR"));
	    response.addDefaultSort(new Sort(SortMode.ASCENDING , "CD_RAMO"));
	    response.addDefaultSort(new Sort(SortMode.ASCENDING , "CD_DISCIP"));
	    response.addDefaultSort(new Sort(SortMode.ASCENDING , "CD_OPCAO"));
	    response.addDefaultSort(new Sort(SortMode.ASCENDING , "DS_DURACAO_PD"));

	    return response;
	}

	/**
	 * True only when the stage is not read-only and the session has the edit feature. An
	 * authorization failure is printed and treated as false.
	 */
	public boolean getPodeEditarDados() throws AuthorizationManagerException {

		boolean result=false;
		
		try {
			if (!context.isStageAccessReadonly()) {
				result = featureEditarFichaAluno.hasAccess(context.getSession());
			}
		} catch (AuthorizationManagerException e) {
			
			e.printStackTrace();

		}

		return result;
		
	}

	/**
	 * Courses of the previous qualification, restricted to those associated with the institution
	 * currently chosen on the admission form.
	 */
	@OnAJAX("cursosHabAnt")
	public IJSONResponseComboBox getTabelaCursosHabAnt() {

		// Filtrar os cursos que estao associados a instituicao de proveniencia

        JSONResponseDataSetComboBox<TableCursosProv> response = new JSONResponseDataSetComboBox<TableCursosProv>(TableCursosProv.getDataSetInstance(), "descCurso", true);

        // The form field name is "ingressoForm" followed by the institution field path with dots
        // turned into underscores, all lower-cased, matching how the form names its inputs.
        String instituicaoId = StringUtils.toStringOrNull((context.getRequest().getParameters().get(("ingressoForm" + HistIngresso.FK().tableInstProvByCdInstHabAnt().CODEINSTITUICAO().replaceAll("\\.", "_")).toLowerCase())));

        // A missing or non-numeric institution is replaced by "-9999", so only an integer is
        // written into the filter text.
        if (!isInteger(instituicaoId))
        	instituicaoId = "-9999";

		String filtro = "({curso} in (select cd_curso\n" +
						"             from   vwassoc_curso_inst_prov\n" +
						"             where  cd_instituicao = " + instituicaoId + "))\n";

        // The {curso} placeholder in the filter text is mapped to the `codeCurso` attribute.
        response.addFilter(new FilterExtendedSQL(filtro, new String[]{"curso", "codeCurso"}));

        return response;

	}

	@OnAJAX("cursosProveniencia")
	public IJSONResponseComboBox getTabelaCursosProveniencia() {

		// Filtrar os cursos que estao associados a instituicao de proveniencia

        JSONResponseDataSetComboBox<TableCursosProv> response = new JSONResponseDataSetComboBox<TableCursosProv>(TableCursosProv.getDataSetInstance(), "descCurso", true);

        // Same course restriction as `getTabelaCursosHabAnt`, but keyed on the origin-institution
        // field of the admission form.
        String instituicaoId = StringUtils.toStringOrNull(context.getRequest().getParameters().get(("ingressoForm" + HistIngresso.FK().tableInstProvByCdInstProv().CODEINSTITUICAO().replaceAll("\\.", "_")).toLowerCase()));

        if (!isInteger(instituicaoId))
        	instituicaoId = "-9999";

		String filtro = "({curso} in (select cd_curso\n" +
						"             from   vwassoc_curso_inst_prov\n" +
						"             where  cd_instituicao = " + instituicaoId + "))\n";

        response.addFilter(new FilterExtendedSQL(filtro, new String[]{"curso", "codeCurso"}));

        return response;

	}

	@OnAJAX("habilitacoes")
	public IJSONResponseComboBox getTabelaHabilitacoes() {

        JSONResponseDataSetComboBox<TableHabilitacoes> response = new JSONResponseDataSetComboBox<TableHabilitacoes>(TableHabilitacoes.getDataSetInstance(), "descHabilitacao", true);
        response.addJoin(TableHabilitacoes.FK().tableGrausCurso(), JoinType.LEFT_OUTER_JOIN);

		// Keeps qualifications whose degree passes the database degree check, or whose type is 1.
		// The degree is outer-joined so type-1 entries without a degree remain.
		String filtro = "({grau} in (select cd_grau\n" +
					    "            from   tbgraus_curso\n" +
					    "            where  manu_cse.confere_grau(tipo_grau) = 'S') or\n" +
					    "{tipo} = 1)\n";

        // Placeholder pairs: {grau} maps to the degree code through the join, and {tipo} maps to
        // the qualification's own type attribute.
        response.addFilter(new FilterExtendedSQL(filtro, new String[]{"grau", TableHabilitacoes.FK().tableGrausCurso().CODEGRAU(), "tipo", "tipo"}));

        return response;

	}

	/**
	 * Institutions for the previous qualification, narrowed by the qualification type and country
	 * chosen on the admission form when those values are present.
	 */
	@OnAJAX("instituicoesHabAnt")
	public IJSONResponseComboBox getTabelaInstituicoesHabAnt() {

		// Filtrar as instituicoes de proveniencia em funcao da habilitacao e do pais

        JSONResponseDataSetComboBox<TableInstProv> response = new JSONResponseDataSetComboBox<TableInstProv>(TableInstProv.getDataSetInstance(), "descInstituicao", true);

        response.addJoin(TableInstProv.FK().tableNaciona(), JoinType.LEFT_OUTER_JOIN);

        String habilitacaoId = StringUtils.toStringOrNull(context.getRequest().getParameters().get(("ingressoForm" + HistIngresso.FK().tableHabilitacoes().CODEHABILITACAO().replaceAll("\\.", "_")).toLowerCase()));
        String paisId        = StringUtils.toStringOrNull(context.getRequest().getParameters().get(("ingressoForm" + HistIngresso.FK().tableNacionaByCdPaisHabAnt().CODENACIONA().replaceAll("\\.", "_")).toLowerCase()));

        StringBuffer filtro  = new StringBuffer();

        // The qualification is loaded through the dataset and only its type is written into the
        // filter, so the raw request value never enters the SQL text.
        if (StringUtils.isNotBlank(habilitacaoId)) {
        	TableHabilitacoes habilitacao = alratro.getALRATRO().getTableHabilitacoesDataSet().get(habilitacaoId);
        	if (habilitacao != null)
				filtro.append("({tipo} = " + habilitacao.getTipo() + ")\n");
        }

        // The country goes into the text only when it is an integer. "and" is added only after a
        // type condition, e.g. type 3 and country 620 give "({tipo} = 3) and ({pais} = 620)".
        if (isInteger(paisId)) {
        	if (StringUtils.isBlank(filtro.toString()))
        		filtro.append("({pais} = " + paisId + ")\n");
        	else
        		filtro.append("and ({pais} = " + paisId + ")\n");
        }

		response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[]{"tipo", "tipo", "pais", TableInstProv.FK().tableNaciona().CODENACIONA()}));

        return response;

	}

	@OnAJAX("instituicoesProveniencia")
	public IJSONResponseComboBox getTabelaInstituicoesProveniencia() {

		// Filtrar as instituicoes de proveniencia do tipo 2

        JSONResponseDataSetComboBox<TableInstProv> response = new JSONResponseDataSetComboBox<TableInstProv>(TableInstProv.getDataSetInstance(), "descInstituicao", true);

        // Lists only institutions of type "2".
        response.addFilter(new Filter("tipo", FilterType.EQUALS, "2"));

        return response;

	}

	/**
	 * Per-year counters of units and credits (total, inscribed, approved, failed) from the
	 * student's history rows, newest first.
	 */
	@OnAJAX("totais")
	public IJSONResponse getTotais() throws Exception {

	    String[] fields = {
		    				Histalun.FK().ramos().planos().NAMEPLANO(),
		    				Histalun.FK().ramos().NAMERAMO(),
	    				   "codeASCur", "numberDiscip", "numberDisIns", "numberDisApr", "numberDisRep",
	    				   "numberCreEur", "numberCreEurIns", "numberCreEurApr", "numberCreEurRep",
	    				   "numberCredito", "numberCreIns", "numberCreApr", "numberCreRep"
	                      };

	    // Only the listed attributes, plus the plan and branch names, are fetched; the branch join
	    // is outer so years without a branch still show.
	    JSONResponseDataSetGrid<Histalun> response = new JSONResponseDataSetGrid<Histalun>(alratro.getCSE().getHistalunDataSet(), fields);
	    response.addJoin(Histalun.FK().ramos(), JoinType.LEFT_OUTER_JOIN);

	    response.addFilter(new Filter(Histalun.FK().id().CODECURSO(), FilterType.EQUALS, getAluno().getId().getCodeCurso().toString()));
	    response.addFilter(new Filter(Histalun.FK().id().CODEALUNO(), FilterType.EQUALS, getAluno().getId().getCodeAluno().toString()));
	    response.addCalculatedField("anoLetivoFormatado", new AnoLetivoFormatadoCalcField(Histalun.FK().id().CODELECTIVO()));
	    response.addDefaultSort(new Sort(SortMode.DESCENDING, Histalun.FK().id().CODELECTIVO()));

	    return response;
	}

	/*
	 * Vai buscar as Turmas possiveis da UC.
	 * 
	 * So filtra as turmas do curso do aluno ou sem curso associado.
	 */
	@OnAJAX("turmasUC")
	public IJSONResponse getTurmasUC() throws DataSetException {

		/* Se um destes parametros vier vazio, nao vamos buscar nada. */
		if (StringUtils.isNotBlank(codeLetivo) && StringUtils.isNotBlank(codePeriodo) && codeCurso != null && codeDiscip != null) {

	        // Runs only when year, period, course and unit are all given; otherwise it returns
	        // null.
	        JSONResponseDataSetGrid<Turma> response = new JSONResponseDataSetGrid<Turma>(Turma.getDataSetInstance());
	        response.setFields(Turma.Fields.values());
	        response.addField(Turma.FK().id().CODETURMA());
	        response.addField(Turma.FK().cursos().CODECURSO(),JoinType.LEFT_OUTER_JOIN);
	        response.addField(Turma.FK().tableRegimeFreq().DESCREGIME(),JoinType.LEFT_OUTER_JOIN);

	        response.addFilter(new Filter(Turma.FK().id().CODELECTIVO(),FilterType.EQUALS,codeLetivo));
	        response.addFilter(new Filter(Turma.FK().id().CODEDURACAO(),FilterType.EQUALS,codePeriodo));
	        response.addFilter(new Filter(Turma.FK().id().CODEDISCIP(),FilterType.EQUALS,codeDiscip.toString()));

	        // The OR set keeps classes with no course and classes of the student's course, so
	        // classes reserved for other courses are left out.
	        response.addFilterSet(ConditionOperator.OR)
	        		.isNull(Turma.FK().cursos().CODECURSO())
	        		.equals(Turma.FK().cursos().CODECURSO(),codeCurso.toString());

	        response.addDefaultSort(new Sort(SortMode.ASCENDING, Turma.FK().id().CODETURMA()));

	        return response;

		} else
			return null;

	}

	protected void inicializacoes() throws DataSetException {

		// Sets the static flag that `getInscricoes` reads and also publishes it as a stage result
		// for the page.
		mostraColunaMetodo = true;
		context.addStageResult("mostraColunaMetodo", mostraColunaMetodo);
		
	}
	
	/**
	 * Inscribes the unit described by the current parameters through a background worker, and
	 * returns the worker's result once it finishes.
	 */
	@OnAJAX("inscreverUCBD")
	public ServerProcessResult inscreverUC() {

		ServerProcessResult result;

		// The worker is registered in the session under "fichaAlunoInscreverUC";
		// `getResultAndCleanupAfterFinish` returns its current result and releases it after
		// completion.
		result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

				try {

					worker.setActionDescription(messages.get("aInscreverUC"));

					// Builds a new instance over a null argument instead of using the injected
					// one. The course code is passed twice, once as the student's course and once
					// as the unit's course.
					RuleResult<Boolean> result = CSERules.getInstance(new ALRATROInstanceImpl(null)).inserirInscricao(codeLetivo, codePeriodo, codeCurso,
																														                            codeAluno, codeDiscip, codeGrupo, codeOpcao,
																														                            codeTurma, codeCurso, codePlano, codeRamo, false,
																														                            false, "N", false, null);

				    if (result.isSuccess()) {
				    	// A successful inscription sets the refresh flag to "false" for this
				    	// student; `refreshStudentData` sets it back to "true" after recounting.
				    	context.getSession().addAttribute(REFRESH_STUDENT_DATA_DONE + getAluno().getIdAluno(), "false");
				        worker.setProcessEnded();
				    } else {
				    	// A rule failure is logged in the worker and marks the process failed
				    	// without throwing.
				    	worker.addExceptionToLog(result.getException());
				        worker.setProcessFailed();
				    }

				} catch(Exception e) {

				    // Other exceptions, including from `getAluno`, are rethrown wrapped with the
				    // localized "could not inscribe" message.
				    throw new RuntimeException(messages.get("naoFoiPossivelInscreverUC"), e);

				}

			}

		}, context.getSession(), "fichaAlunoInscreverUC", null, true).getResultAndCleanupAfterFinish();

		return result;

	}

	/**
	 * Writes the given protection flag on the individual and saves both the student and the
	 * individual in one transaction. It returns true when there are no parameter errors, even when
	 * no student row is found.
	 */
	private boolean mudarDadosProtegidos(Character proteger) throws DataSetException {
		
		boolean result = false;
		
		if (!this.parameterErrors.hasErrors()){
			
			Alunos alunoInDB = this.getAlunoInDB();
			
			if (alunoInDB != null) {
				
				// The flag is set on the individual, so it is the value that
				// `getDadosPessoaisProtegidos` later reads.
				alunoInDB.getIndividuo().setProtegido(proteger);

				// The commit below happens only when `openTransaction` returned false, matching
				// the photo deletion.
				boolean wasActive = ALRATROFactory.openTransaction(null);

				alratro.getCSE().getAlunosDataSet().update(alunoInDB);
				alratro.getALRATRO().getIndividuoDataSet().update(alunoInDB.getIndividuo());

				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();

			}
			
			result=true;

		}
        
        return result;

	}
	

	/**
	 * Recounts the student's totals in a background worker registered as "refreshStudentData",
	 * then labels the result with the localized totals-update description.
	 */
	@OnAJAX("refreshStudentData")
	public ServerProcessResult refreshStudentData() throws DataSetException, MissingContextException, FlowException, RuleGroupException {

		ServerProcessResult response = GenericServerProcessWorker.getInstance(new IServerProcessExecutor(){

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String,Object> params, String language){
				try {
					CSERules.getInstance(alratro).atualizaContagemTotaisAluno(getAluno().getId().getCodeCurso(), getAluno().getId().getCodeAluno());
	
					worker.setProcessEnded();
		
					// Set only after the recount succeeds, so a failed recount leaves the flag
					// unchanged.
					context.getSession().addAttribute(REFRESH_STUDENT_DATA_DONE + getAluno().getIdAluno(), "true");
				} catch(Exception e){
					// Errors are printed and mark the worker failed rather than reaching the
					// caller.
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
			
		}, context.getSession(), "refreshStudentData", null, true).getResultAndCleanupAfterFinish();
		response.setCurrentActionDescription(this.messages.get("atualizacaoTotais"));
		
		return response;
		
	}

}
