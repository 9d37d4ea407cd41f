package pt.bratevex.alratro.entities.csdnet.docente.actividadesnaolectivas;

import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.Publicacao;
import pt.bratevex.alratro.model.data.csd.TableAlcance;
import pt.bratevex.alratro.model.data.csd.TableTipoPub;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

/**
 * Gest&atilde;o de publica&ccedil;&otilde;es
 */
@SuppressWarnings("serial")
@StageDefinition(name = "Publicações", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/publicacoes.jsp")
@Callback
public class Publicacoes {

	// Campos de formul&aacute;rio
	@Parameter(constraints = "required,date", linkToForm = "publicacoesDet")
	protected String campoDataPublicacao;
	@Parameter(constraints = "required", linkToForm = "publicacoesDet")
	protected String campoPaisPublicacao;
	@Parameter(constraints = "required", linkToForm = "publicacoesDet")
	protected String campoTipoPublicacao;
	@Parameter(constraints = "required", linkToForm = "publicacoesDet")
	protected String campoTituloPublicacao;

	@Context
	protected IDIFContext context;

	// Regras do CSDNet
	CSDRules csdRules = null;

	// Docente autenticado
	@InjectDocente
	DocenteUser docenteUser;

	// Filtro
	@Parameter(linkToForm = "publicacoesFilter", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroDataAte;

	@Parameter(linkToForm = "publicacoesFilter", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroDataDe;

	@Parameter(linkToForm = "publicacoesFilter")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroTipoPublicacao;

	// Internacionaliza&ccedil;&atilde;o
	@InjectMessages
	Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	// Inst&acirc;ncia de dados acad&eacute;micos
	@InjectALRATRO
	ISIGESInstance alratro;

	/**
	 * Inicializa a stage
	 * 
	 * @throws DataSetException
	 */
	@Execute
	public void execute() throws DataSetException {
		// Discards any pending parameter errors so the stage is rendered without validation
		// messages carried into it.
		parameterErrors.discardAllErrors();
	}

	/**
	 * Obt&eacute;m a lista de alcances da publica&ccedil;&atilde; (para popular
	 * as op&ccedil;&otilde;es da respectiva combo box)
	 * 
	 * @return A lista de alcances da publica&ccedil;&atilde;o
	 * @throws DataSetException
	 *             Caso ocorra um erro a carregar a lista
	 */
	public List<Option<String>> getAlcancesPublicacao() throws DataSetException {
		Query<TableAlcance> query = alratro.getCSD().getTableAlcanceDataSet().query();
		return Option.listToOptions(query.asList(), "codeAlcance",
				"descAlcance");
	}

	/**
	 * Obt&eacute;m o motor de regras do CSDNet
	 * 
	 * @throws MissingContextException
	 *             Se n&atilde;o houver contexto para executar o motor de
	 *             regras
	 * @throws TooManyContextParamsException
	 *             Se houver excesso de par&acirc;metros no contexto
	 * @throws RuleGroupException
	 *             Se existir alguma falha no motor de regras
	 */
	public CSDRules getCSDRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		if (csdRules == null) {
			// The rules engine is built on first use and reused for the rest of this stage
			// instance. It relies on the injected alratro and context already being set.
			csdRules = CSDRules.getInstance(getAlratro(), context);
		}
		return csdRules;
	}

	/**
	 * Obt&eacute;m a lista de locais de publica&ccedil;&atilde; (para popular
	 * as op&ccedil;&otilde;es da respectiva combo box)
	 * 
	 * @return A lista de locais da publica&ccedil;&atilde;o
	 * @throws DataSetException
	 *             Caso ocorra um erro a carregar a lista
	 */
	public List<Option<String>> getLocaisPublicacao() throws DataSetException {
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();
		return Option.listToOptions(query.asList(), "codeLocalTrab",
				"descLocalTrab");
	}

	/**
	 * Obt&eacute;m a lista de pa&iacute;ses (para popular as op&ccedil;&otilde;es
	 * da respectiva combo box)
	 * 
	 * @return A lista de pa&iacute;ses
	 * @throws DataSetException
	 *             Caso ocorra um erro a carregar a lista
	 */
	public List<Option<String>> getPaises() throws DataSetException {
		Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet().query();
		return Option.listToOptions(query.asList(), "codeNaciona",
				"descPais");
	}

	@OnAJAX("publicacoes")
	public IJSONResponse getPublicacoes() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

		// The trailing comments give each field's position in the grid. Adding or removing an
		// entry shifts every later position.
		String[] fields = { "id", // valor 0
				Publicacao.FK().funcionarios().CODEFUNCIONARIO(), // valor 1
				"datePublicacao", // valor 2
				"descTitulo", // valor 3
				"descPublicacao", // valor 4
				Publicacao.FK().tableTipoPub().CODETIPOPUB(), // valor 5
				Publicacao.FK().tableTipoPub().DESCTIPOPUB(), // valor 6
				Publicacao.FK().tableLocalTrab().CODELOCALTRAB(), // valor 7
				Publicacao.FK().tableLocalTrab().DESCLOCALTRAB(), // valor 8
				Publicacao.FK().tableNaciona().CODENACIONA(), // valor 9
				Publicacao.FK().tableNaciona().DESCPAIS(), // valor 10
				"autores", // valor 11
				"publicadoEm", // valor 12
				Publicacao.FK().tableAlcance().CODEALCANCE(), // valor 13
				Publicacao.FK().tableAlcance().DESCALCANCE(), // valor 14
				"linkInfo" }; // valor 15

		JSONResponseDataSetGrid<Publicacao> response = new JSONResponseDataSetGrid<Publicacao>(
				alratro.getCSD().getPublicacaoDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		
		// Joins
		response.addJoin(Publicacao.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(Publicacao.FK().tableTipoPub(), JoinType.NORMAL);
		// Local and alcance are left outer joined, so publications without them are still listed.
		// The normal joins leave out any publication lacking a funcionario, tipo or naciona.
		response.addJoin(Publicacao.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Publicacao.FK().tableNaciona(), JoinType.NORMAL);
		response.addJoin(Publicacao.FK().tableAlcance(), JoinType.LEFT_OUTER_JOIN);
		
		// Limitar aos do docente
		response.addFilter(new Filter(Publicacao.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser
		        .getCodeFuncionario().toString()));
		
		// Tipo de publicação
		if(filtroTipoPublicacao != null && !filtroTipoPublicacao.equals(Integer.toString(-1))) {
			// A null value or "-1" both mean all types; only any other code restricts the list.
			response.addFilter(new Filter(Publicacao.FK().tableTipoPub().CODETIPOPUB(), FilterType.EQUALS, filtroTipoPublicacao));
		}
		
		// E filtro de data
		if (filtroDataDe != null && filtroDataAte != null) {
			// The date filter applies only when both dates are given; a single date adds no date
			// restriction. Single quotes are doubled so each value stays inside its SQL string
			// literal, and both values are read as DD/MM/YYYY.
			String fltDataDe = "TO_DATE('" + filtroDataDe.replace("'", "''") + "', 'DD/MM/YYYY')";
			String fltDataAte = "TO_DATE('" + filtroDataAte.replace("'", "''") + "', 'DD/MM/YYYY')";
			// BETWEEN includes both ends, so publications dated on the first or last day of the
			// range are listed. A range given with the later date first matches nothing.
			response.addFilter(new Filter(FilterType.SQL, "(dt_publicacao BETWEEN " + fltDataDe + " AND " + fltDataAte
			        + ")"));
		}

		// Sort default
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "datePublicacao"));
		
		// N&atilde;o permitir editar o docente
        if (context.getRequest().getRestAction() == RESTAction.POST
                || context.getRequest().getRestAction() == RESTAction.PUT) {
        	// On create and update, the funcionario code in the request body is overwritten with
        	// the authenticated docente's code, whatever the client sent. Together with the
        	// docente filter above, this keeps both reads and writes to that docente's
        	// publications.
        	response.getBeanAttributesFromJSONRequestBody(context).put(
        	        Publicacao.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString());
        }

		return response;
	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}

	/**
	 * Obt&eacute;m a lista de tipos de publica&ccedil;&atilde; (para popular as
	 * op&ccedil;&otilde;es da respectiva combo box)
	 * 
	 * @return A lista de tipos de publica&ccedil;&atilde;o
	 * @throws DataSetException
	 *             Caso ocorra um erro a carregar a lista
	 */
	public List<Option<String>> getTiposPublicacao() throws DataSetException {
		Query<TableTipoPub> query = alratro.getCSD().getTableTipoPubDataSet().query();
		return Option.listToOptions(query.asList(), "codeTipoPub",
				"descTipoPub");
	}

}
