/*
 * Serves AJAX data for a page that edits five lookup tables (TableClassAct, TableLocalTrab,
 * TableProva, TableFuncJuri and TableOrientacao) and fills combo boxes from those tables and from
 * courses and staff. Each @OnAJAX method builds a fresh JSON response over a data set taken from
 * the alratro object and returns it; only the jury-function editor runs a query of its own. The
 * five editor grids share one pattern: a fixed column list, a protegido column decoded into
 * localized yes/no text, REST action handling and an ascending sort by code. The annotated fields
 * hold the values of the detail forms and the filter form they are linked to.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.data.csd.TableClassAct;
import pt.bratevex.alratro.model.data.csd.TableOrientacao;
import pt.bratevex.alratro.model.data.csd.TableProva;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;

/**
 * Groups form parameters and AJAX endpoints; the alratro, messages and context members used below
 * come from AbstractServicoDocente.
 */
public class AbstractOrientaTesePartJuri extends AbstractServicoDocente {

	/**
	 * Each edicao* group of fields is tied by linkToForm to one detail form of an editor grid, and
	 * each group's description is required.
	 */
	@Parameter(linkToForm = "edicaoClassificacaoDetail", constraints = "required")
	protected String				edicaoClassificacaoDescricao;

	@Parameter(linkToForm = "edicaoClassificacaoDetail")
	protected Long					edicaoClassificacaoId;

	/**
	 * Protection flag of a classification, using the same S/N codes that the grids decode; it
	 * defaults to N.
	 */
	@Parameter(linkToForm = "edicaoClassificacaoDetail", constraints = "required", defaultValue = "N")
	protected String				edicaoClassificacaoProtegido;
	@Parameter(linkToForm = "edicaoLocalDetail", constraints = "required")
	protected String				edicaoLocalDescricao;

	/**
	 * Only this field carries the email constraint; the telephone field below has no constraint.
	 */
	@Parameter(linkToForm = "edicaoLocalDetail", constraints = "email")
	protected String				edicaoLocalEmail;
	@Parameter(linkToForm = "edicaoLocalDetail")
	protected Long					edicaoLocalId;
	@Parameter(linkToForm = "edicaoLocalDetail", constraints = "required", defaultValue = "N")
	protected String				edicaoLocalProtegido;
	@Parameter(linkToForm = "edicaoLocalDetail")
	protected String				edicaoLocalTelefone;

	/**
	 * Category of a test; unlike the description it is not marked required.
	 */
	@Parameter(linkToForm = "edicaoProvaDetail")
	protected String				edicaoProvaCategoria;
	@Parameter(linkToForm = "edicaoProvaDetail", constraints = "required")
	protected String				edicaoProvaDescricao;
	@Parameter(linkToForm = "edicaoProvaDetail")
	protected Long					edicaoProvaId;
	@Parameter(linkToForm = "edicaoProvaDetail", constraints = "required", defaultValue = "N")
	protected String				edicaoProvaProtegido;

	@Parameter(linkToForm = "edicaoTipoJuriDetail", constraints = "required")
	protected String				edicaoTipoJuriDescricao;
	@Parameter(linkToForm = "edicaoTipoJuriDetail")
	protected Long					edicaoTipoJuriId;
	@Parameter(linkToForm = "edicaoTipoJuriDetail", constraints = "required", defaultValue = "N")
	protected String				edicaoTipoJuriProtegido;

	@Parameter(linkToForm = "edicaoTipoOrientacaoDetail", constraints = "required")
	protected String				edicaoTipoOrientacaoDescricao;
	@Parameter(linkToForm = "edicaoTipoOrientacaoDetail")
	protected Long					edicaoTipoOrientacaoId;
	@Parameter(linkToForm = "edicaoTipoOrientacaoDetail", constraints = "required", defaultValue = "N")
	protected String				edicaoTipoOrientacaoProtegido;
	/**
	 * Filter fields live in session scope, so their values carry over from one request to the
	 * next.
	 */
	@Parameter(linkToForm = "filtrosForm", constraints = "date", scope = ParameterScope.SESSION)
	protected Date					filtroDataAte;

	@Parameter(linkToForm = "filtrosForm", constraints = "date", scope = ParameterScope.SESSION)
	protected Date					filtroDataDe;
	@Parameter(linkToForm = "filtrosForm", scope = ParameterScope.SESSION)
	protected String				filtroDescricao;

	/**
	 * Defaults to T, the first of the codes offered by getFiltroTipo.
	 */
	@Parameter(linkToForm = "filtrosForm", defaultValue = "T", scope = ParameterScope.SESSION)
	protected String				filtroTipo;

	@OnAJAX("classificacoes")
	public IJSONResponse getClassificacoes() throws DataSetException {
		// Combo over classifications labelled by descClassAct, with no filter applied.
		JSONResponseDataSetComboBox<TableClassAct> response = new JSONResponseDataSetComboBox<TableClassAct>(this.alratro.getCSD().getTableClassActDataSet(), "descClassAct", true);
		return response;
	}

	@OnAJAX("cursosInternos")
	public IJSONResponse getCursosInternos() {
		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(this.alratro.getCSE().getCursosDataSet(), "nameCurso", true);
		// Only courses whose codeActivo is S are listed.
		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		return response;
	}

	@OnAJAX("docentesInternos")
	public IJSONResponse getDocentesInternos() {
		// The label is the NAMECOMPLETO field reached through the individuo foreign key.
		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(this.alratro.getCSP().getFuncionariosDataSet(),
			Funcionarios.FK().individuo().NAMECOMPLETO(), true);
		// Both filters are added, so a staff member must be active and also a teacher to appear.
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
		return response;
	}

	@OnAJAX("edicaoClassificacao")
	public IJSONResponse getEdicaoClassificacao() {
		String[] fields = new String[] {
			"codeClassAct", "descClassAct", "protegido"
		};
		JSONResponseDataSetGrid<TableClassAct> response = new JSONResponseDataSetGrid<TableClassAct>(this.alratro.getCSD().getTableClassActDataSet(), fields);
		// The protegidoCalc column shows the translated sim/nao text in place of the raw S/N code
		// kept in protegido.
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + this.messages.get("sim") + ",N," + this.messages.get("nao")));
		// Passes true for all four flags and null for the last argument; every editor grid here
		// makes the same call.
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeClassAct"));
		return response;
	}

	@OnAJAX("edicaoLocal")
	public IJSONResponse getEdicaoLocal() {
		String[] fields = new String[] {
			"codeLocalTrab", "descLocalTrab", "numberTelefone", "descEmail", "protegido"
		};
		JSONResponseDataSetGrid<TableLocalTrab> response = new JSONResponseDataSetGrid<TableLocalTrab>(this.alratro.getCSP().getTableLocalTrabDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + this.messages.get("sim") + ",N," + this.messages.get("nao")));
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeLocalTrab"));
		return response;
	}

	@OnAJAX("edicaoProva")
	public IJSONResponse getEdicaoProva() {
		String[] fields = new String[] {
			"codeProva", "descProva", "idCategoria", "protegido"
		};
		JSONResponseDataSetGrid<TableProva> response = new JSONResponseDataSetGrid<TableProva>(this.alratro.getCSD().getTableProvaDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + this.messages.get("sim") + ",N," + this.messages.get("nao")));
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeProva"));
		return response;
	}

	@SuppressWarnings("deprecation")
	@OnAJAX("edicaoTipoJuri")
	public IJSONResponse getEdicaoTipoJuri() {
		String[] fields = new String[] {
			"codeFuncJuri", "descFuncJuri", "protegido"
		};
		JSONResponseDataSetGrid<TableFuncJuri> response = new JSONResponseDataSetGrid<TableFuncJuri>(this.alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + this.messages.get("sim") + ",N," + this.messages.get("nao")));
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeFuncJuri"));
		// The request-body attributes are read before the POST check so that the generated code
		// can be placed in this same map.
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);

		// New records get the next free code from the table
		if (RESTAction.POST.equals(this.context.getRequest().getRestAction()) && (params.size() > 0)) {
			Session session = this.alratro.getSession();
			// Records whether a transaction was already open, so that only a transaction started
			// here is closed afterwards.
			boolean wasActive = session.getTransaction().isActive();

			if (!wasActive) {
				session.beginTransaction();
			}

			// NVL turns the null MAX of an empty table into 0, so the first code is 1; if the
			// highest existing code is 41, the query returns 42.
			Query query = session.createSQLQuery(" SELECT NVL(MAX(CD_FUNC_JURI), 0) + 1 FROM TBFUNC_JURI");
			// The single result value is turned into text because the attribute map holds strings.
			String id = query.list().get(0).toString();
			// The computed code is stored under codeFuncJuri in the attribute map read from the
			// request body.
			params.put("codeFuncJuri", id);

			if (!wasActive) {
				// The query only reads, so the rollback discards nothing and just ends the
				// transaction opened above; an outer transaction is left open for its owner.
				session.getTransaction().rollback();
			}
		}

		return response;
	}

	@OnAJAX("edicaoTipoOrientacao")
	public IJSONResponse getEdicaoTipoOrientacao() {
		String[] fields = new String[] {
			"codeOrientacao", "descOrientacao", "protegido"
		};
		JSONResponseDataSetGrid<TableOrientacao> response = new JSONResponseDataSetGrid<TableOrientacao>(this.alratro.getCSD().getTableOrientacaoDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + this.messages.get("sim") + ",N," + this.messages.get("nao")));
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeOrientacao"));
		return response;
	}

	public List<Option<String>> getFiltroTipo() {
		List<Option<String>> values = new ArrayList<Option<String>>();
		values.add(new Option<String>("T", this.messages.get("todosValue")));
		values.add(new Option<String>("I", this.messages.get("internaValue")));
		values.add(new Option<String>("E", this.messages.get("externaValue")));
		return values;
	}

	@OnAJAX("locais")
	public IJSONResponse getLocais() throws DataSetException {
		// Combo over work places labelled by descLocalTrab.
		JSONResponseDataSetComboBox<TableLocalTrab> response = new JSONResponseDataSetComboBox<TableLocalTrab>(this.alratro.getCSP().getTableLocalTrabDataSet(),
			"descLocalTrab", true);
		return response;
	}

	@OnAJAX("provas")
	public IJSONResponse getProvas() throws DataSetException {
		JSONResponseDataSetComboBox<TableProva> response = new JSONResponseDataSetComboBox<TableProva>(this.alratro.getCSD().getTableProvaDataSet(), "descProva", true);
		return response;
	}

	@OnAJAX("tiposJuri")
	public IJSONResponse getTiposJuri() throws DataSetException {
		// Lists jury functions from the same data set that getEdicaoTipoJuri edits.
		JSONResponseDataSetComboBox<TableFuncJuri> response = new JSONResponseDataSetComboBox<TableFuncJuri>(this.alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet(),
			"descFuncJuri", true);
		return response;
	}

	@OnAJAX("tiposOrientacao")
	public IJSONResponse getTiposOrientacao() throws DataSetException {
		// Lists supervision types from the same data set that getEdicaoTipoOrientacao edits.
		JSONResponseDataSetComboBox<TableOrientacao> response = new JSONResponseDataSetComboBox<TableOrientacao>(this.alratro.getCSD().getTableOrientacaoDataSet(),
			"descOrientacao", true);
		return response;
	}
}
