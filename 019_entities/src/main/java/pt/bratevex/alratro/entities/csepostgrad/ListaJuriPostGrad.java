/*
 * Backs a jury page with two AJAX grids built from Oracle SQL over the stage's session.
 * listaJuriAJAX lists internal jury members with contact details, gives each row a link that calls
 * abrirFormacaoAvancada in the page, and on a PUT request updates that person's name, mobile
 * number and institutional email. formacaoAvancadaPorJuriAJAX lists the theses whose jury has the
 * code held in codeOrientador.
 */
package pt.bratevex.alratro.entities.csepostgrad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Juri formações avançadas", service = "CSEPostGradService")
@BusinessNode(name = "AlraTro BO/CSE Pós-graduações/Lista de Juri formações avançadas")
@View(target = "csepostgrad/ListaJuriPostGrad.jsp")
@Callback
public class ListaJuriPostGrad extends AbstractALRATROStage {

	/**
	 * Jury code that filters the theses; when it is absent the thesis grid returns null instead of
	 * a response.
	 */
	@Parameter
	protected String codeOrientador;

	@Parameter
	protected String interno;

	@InjectMessages
	protected Map<String, String> messages;

	@OnAJAX("formacaoAvancadaPorJuriAJAX")
	public IJSONResponse getFormacaoAvancadaPorJuriAJAX() {

		if (this.codeOrientador != null) {
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT J.ID_MESTRADO, M.ID, J.CD_JURI, M.CD_CURSO, M.CD_ALUNO, M.TITULO, M.TEMA, M.CD_SIT_TESE, \n");
			// ESTADO takes the workflow state description when the thesis has a workflow instance,
			// otherwise the thesis situation description; the outer joins keep theses that have
			// neither.
			sql.append(
					"NVL(WS.DESCRIPTION, TTT.DS_SIT_TESE) ESTADO, COALESCE(WS.DESCRIPTION_TRANSLATION, WS.DESCRIPTION, TTT.DS_SIT_TESE) ESTADO_EN, MANU_CSE.DEVOLVE_NM_ALUNO(M.CD_CURSO, M.CD_ALUNO) NOME \n");
			sql.append("FROM MESTRADOS M\n");
			sql.append("JOIN JURI J ON J.ID_MESTRADO = M.ID \n");
			sql.append("LEFT OUTER JOIN CSE_MESTRADOS.T_TBSIT_TESE TTT ON TTT.CD_SIT_TESE = M.CD_SIT_TESE \n");
			sql.append("LEFT OUTER JOIN DIF.WORKFLOW_INSTANCE WI ON WI.ID = M.WORKFLOW_INSTANCE_ID \n");
			sql.append("LEFT OUTER JOIN DIF.WORKFLOW_STATE WS ON WI.STATE_ID = WS.ID \n");
			// Quotes are doubled so the parameter stays inside the SQL literal
			sql.append("WHERE J.CD_JURI = '" + this.codeOrientador.replace("'", "''") + "'\n");
			sql.append("AND J.CD_JURI_INT IS NOT NULL\n");

			SQLDataSet sqlDataSet = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
					sqlDataSet);

			// Only these columns reach the grid, sorted by student name.
			response.addField("ID_MESTRADO");
			response.addField("ID");
			response.addField("CD_JURI");
			response.addField("CD_CURSO");
			response.addField("CD_ALUNO");
			response.addField("NOME");
			response.addField("TITULO");
			response.addField("TEMA");
			response.addField("ESTADO");
			response.sortBy("NOME", SortMode.ASCENDING);

			response.setHandleRESTActions(true, true, true, true);

			return response;
		}

		return null;
	}

	@OnAJAX("listaJuriAJAX")
	public IJSONResponse getListaJuri() {

		StringBuilder sql = new StringBuilder();
		// ID joins the employee code and the internal jury code with a colon; the WHERE clause
		// makes them equal, so employee 123 yields 123:123. DISTINCT collapses an employee on
		// several juries into one row, and EMAIL prefers the institutional address.
		sql.append(
				"SELECT DISTINCT F.CD_FUNCIONARIO||':'||J.CD_JURI_INTERNO ID, J.CD_JURI_INT, J.CD_JURI_INTERNO, F.CD_FUNCIONARIO, F.NM_COMPLETO, F.NR_TELEMOVEL, NVL(F.EMAIL_INST, F.EMAIL) EMAIL \n");
		sql.append("FROM VWFUNCIONARIOS F, JURI J\n");
		sql.append("WHERE F.CD_FUNCIONARIO = J.CD_JURI_INTERNO\n");
		sql.append("ORDER BY F.CD_FUNCIONARIO\n");

		SQLDataSet sqlDataSet = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				sqlDataSet);

		response.addField("ID");
		response.addField("CD_JURI_INT");
		response.addField("CD_JURI_INTERNO");
		response.addField("CD_FUNCIONARIO");
		response.addField("NM_COMPLETO");
		response.addField("NR_TELEMOVEL");
		response.addField("EMAIL");

		response.addCalculatedField("acoes", new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {

				GenericBeanAttributes funcionario = (GenericBeanAttributes) record;
				List<String> list = new ArrayList<String>();

				// Employee 123 gives javascript:abrirFormacaoAvancada(123);.
				String codeOrientador = funcionario.getAttributeAsString("CD_FUNCIONARIO");

				list.add(TagLibUtils.getLink("javascript:abrirFormacaoAvancada(" + codeOrientador + ");", null,
						ListaJuriPostGrad.this.messages.get("formacaoAvancada"),
						ListaJuriPostGrad.this.messages.get("formacaoAvancada"), null, null));

				return list;
			}

		});

		response.setHandleRESTActions(true, true, true, true);

		// Only a PUT writes data; the grid response is returned either way and carries the action
		// result when the request was a PUT.
		if (this.context.getRequest().getRestAction() == RESTAction.PUT) {
			RESTfullResponse restFullResponse;
			try {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);

				// The row key is the composite ID and only its employee part is used, so 123:123
				// gives 123. A body without id fails here and ends in the catch below like any
				// other error.
				String idComposto = params.get("id");
				String[] id = idComposto.split(":");
				String codigoFuncionario = id[0];

				// Fetches only the person id of the employee with that code; a null result becomes
				// the funcionarioInexistente message.
				Funcionarios funcionarioId = Funcionarios.getDataSetInstance().query()
						.addField(Funcionarios.FK().individuo().IDINDIVIDUO())
						.equals(Funcionarios.FK().CODEFUNCIONARIO(), codigoFuncionario).singleValue();

				if (funcionarioId == null) {
					throw new Exception(this.messages.get("funcionarioInexistente"));
				}

				String idIndividuo = String.valueOf(funcionarioId.getIndividuoId());

				// Loads the full Individuo record by that id from the ALRATRO data set, the same
				// data set whose update writes it back below.
				Query<Individuo> individuoQuery = this.alratro.getALRATRO().getIndividuoDataSet().query();
				individuoQuery.equals(Individuo.FK().IDINDIVIDUO(), idIndividuo);
				Individuo individuo = individuoQuery.singleValue();

				if (individuo == null) {
					throw new Exception(this.messages.get("individuoInexistente"));
				}

				// Only keys present in the body are applied, so a partial edit leaves the other
				// attributes as loaded.
				if (params.containsKey("NM_COMPLETO")) {
					individuo.setNameCompleto(params.get("NM_COMPLETO"));
				}

				if (params.containsKey("NR_TELEMOVEL")) {
					individuo.setNumberTelemovel(params.get("NR_TELEMOVEL"));
				}

				// The grid's EMAIL column shows the institutional address when there is one, and
				// an edit always writes the institutional address.
				if (params.containsKey("EMAIL")) {
					individuo.setEmailInst(params.get("EMAIL"));
				}

				this.alratro.getALRATRO().getIndividuoDataSet().update(individuo);

				// The reply echoes the stored values, keyed like the grid columns except that
				// ID_INDIVIDUO stands where the grid has ID.
				GenericBeanAttributes responseBean = new GenericBeanAttributes();

				responseBean.setAttribute("ID_INDIVIDUO", individuo.getIdIndividuo());
				responseBean.setAttribute("NM_COMPLETO", individuo.getNameCompleto());
				responseBean.setAttribute("NR_TELEMOVEL", individuo.getNumberTelemovel());
				responseBean.setAttribute("EMAIL", individuo.getEmailInst());

				restFullResponse = new RESTfullResponse(true, responseBean);

			}
			catch (Exception e) {
				// Every failure, including the not-found cases above, becomes an unsuccessful
				// response whose message is the exception message.
				restFullResponse = new RESTfullResponse(e.getMessage(), false, null);
			}

			response.setActionResponse(restFullResponse);
		}

		return response;

	}

}
