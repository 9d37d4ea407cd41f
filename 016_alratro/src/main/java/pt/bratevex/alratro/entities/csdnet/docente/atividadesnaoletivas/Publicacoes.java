/*
 * Serves the teacher's publications page. Lookup getters feed the selects with code/description
 * options for scope, workplace, country and publication type. getPublicacoes returns one grid
 * response over the publications dataset. That response is restricted to the logged-in teacher and
 * optionally narrowed by type and by a publication-date interval taken from session-scoped filter
 * fields. On POST and PUT it also carries the write, with the owner code replaced by the session
 * user's.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.comum.AbstractServicoDocente;
import pt.bratevex.alratro.model.data.csd.Publicacao;
import pt.bratevex.alratro.model.data.csd.TableAlcance;
import pt.bratevex.alratro.model.data.csd.TableTipoPub;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Publicações", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/publicacoes.jsp")
@Callback
public class Publicacoes extends AbstractServicoDocente {

	/**
	 * Detail-form fields: date, country, type and title must all be present, and the date must
	 * also be a date. This matches the normal joins below on country and type.
	 */
	@Parameter(constraints = "required,date", linkToForm = "publicacoesDet")
	protected String campoDataPublicacao;

	@Parameter(constraints = "required", linkToForm = "publicacoesDet")
	protected String campoPaisPublicacao;

	@Parameter(constraints = "required", linkToForm = "publicacoesDet")
	protected String campoTipoPublicacao;

	@Parameter(constraints = "required", linkToForm = "publicacoesDet")
	protected String campoTituloPublicacao;

	/**
	 * Session-scoped filter values, so the chosen interval and type still apply on the teacher's
	 * later requests.
	 */
	@Parameter(linkToForm = "publicacoesFilter", constraints = "date", scope = ParameterScope.SESSION)
	protected Date filtroDataAte;

	@Parameter(linkToForm = "publicacoesFilter", constraints = "date", scope = ParameterScope.SESSION)
	protected Date filtroDataDe;

	@Parameter(linkToForm = "publicacoesFilter", scope = ParameterScope.SESSION)
	protected String filtroTipoPublicacao;

	/**
	 * Scope options pair codeAlcance with descAlcance; scope is optional on a publication, since
	 * its join is an outer join.
	 */
	public List<Option<String>> getAlcancesPublicacao() throws DataSetException {
		Query<TableAlcance> query = alratro.getCSD().getTableAlcanceDataSet().query();

		return Option.listToOptions(query.asList(), "codeAlcance", "descAlcance");
	}

	/**
	 * Workplaces come from the CSP model, the same table the institutional functions page uses.
	 */
	public List<Option<String>> getLocaisPublicacao() throws DataSetException {
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();

		return Option.listToOptions(query.asList(), "codeLocalTrab", "descLocalTrab");
	}

	/**
	 * Countries come from the general nationality table, pairing codeNaciona with descPais as the
	 * label.
	 */
	public List<Option<String>> getPaises() throws DataSetException {
		Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet().query();

		return Option.listToOptions(query.asList(), "codeNaciona", "descPais");
	}

	@OnAJAX("publicacoes")
	public IJSONResponse getPublicacoes() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException,
			ConfigurationException {

		// Each lookup adds both its code, which matches the select values, and its description for
		// display in the grid.
		String[] fields = { "id", Publicacao.FK().funcionarios().CODEFUNCIONARIO(), "datePublicacao", "descTitulo",
				"descPublicacao", Publicacao.FK().tableTipoPub().CODETIPOPUB(),
				Publicacao.FK().tableTipoPub().DESCTIPOPUB(), Publicacao.FK().tableLocalTrab().CODELOCALTRAB(),
				Publicacao.FK().tableLocalTrab().DESCLOCALTRAB(), Publicacao.FK().tableNaciona().CODENACIONA(),
				Publicacao.FK().tableNaciona().DESCPAIS(), "autores", "publicadoEm",
				Publicacao.FK().tableAlcance().CODEALCANCE(), Publicacao.FK().tableAlcance().DESCALCANCE(), "linkInfo" };

		JSONResponseDataSetGrid<Publicacao> response = new JSONResponseDataSetGrid((IDataSet) alratro.getCSD()
				.getPublicacaoDataSet(), fields);
		// Enables REST actions on this endpoint, which the POST/PUT branch below relies on.
		response.setHandleRESTActions(true, true, true, true, null);

		// Owner, type and country use normal joins, so a publication without any one of them is
		// left out. Workplace and scope are outer joined and may be unset.
		response.addJoin(Publicacao.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(Publicacao.FK().tableTipoPub(), JoinType.NORMAL);
		response.addJoin(Publicacao.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Publicacao.FK().tableNaciona(), JoinType.NORMAL);
		response.addJoin(Publicacao.FK().tableAlcance(), JoinType.LEFT_OUTER_JOIN);

		// Always applied, so only the logged-in teacher's publications are listed.
		response.addFilter(new Filter(Publicacao.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS,
				docenteUser.getCodeFuncionario().toString()));

		// -1 stands for "all types"
		if ((filtroTipoPublicacao != null) && (!filtroTipoPublicacao.equals(Integer.toString(-1)))) {
			// Any other non-null value is compared exactly with the type code from
			// getTiposPublicacao.
			response.addFilter(new Filter(Publicacao.FK().tableTipoPub().CODETIPOPUB(), FilterType.EQUALS,
					filtroTipoPublicacao));
		}

		// Both ends are needed; with one date alone no date filter is added.
		if ((filtroDataDe != null) && (filtroDataAte != null)) {
			String fltDataDe = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataDe) + "', 'DD-MM-YYYY')";
			String fltDataAte = "TO_DATE('" + DateUtils.simpleDateToString(filtroDataAte) + "', 'DD-MM-YYYY')";

			// A publication has a single date, so a plain BETWEEN is enough, and it includes both
			// ends. Example: with 01-03 to 31-03, a publication dated 31-03 is listed.
			response.addFilter(new Filter(FilterType.SQL, "(dt_publicacao BETWEEN " + fltDataDe + " AND " + fltDataAte
					+ ")"));
		}

		// Groups by type description as the mandatory sort; within that, newest first is only the
		// default.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Publicacao.FK().tableTipoPub().DESCTIPOPUB()));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "datePublicacao"));

		// On create and update, the owner is forced to the logged-in teacher, whatever the request body
		// sends.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
			response.getBeanAttributesFromJSONRequestBody(context).put(
					Publicacao.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString());
		}

		return response;
	}

	/**
	 * Publication types for the select, pairing codeTipoPub with descTipoPub.
	 */
	public List<Option<String>> getTiposPublicacao() throws DataSetException {
		Query<TableTipoPub> query = alratro.getCSD().getTableTipoPubDataSet().query();

		return Option.listToOptions(query.asList(), "codeTipoPub", "descTipoPub");
	}
}
