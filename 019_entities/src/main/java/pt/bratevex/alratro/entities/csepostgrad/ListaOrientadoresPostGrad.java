/*
 * Backs a page that lists thesis advisors or co-advisors of advanced programmes and the students
 * each one supervises. execute reduces the form filter to "O" or "C", and both AJAX handlers read
 * that value to pick between advisor and co-advisor data. The listing handler returns a grid of
 * staff members with an action link per row carrying the staff code, while the student handler
 * returns the theses for one code held in codeOrientador. A PUT to the listing handler instead
 * writes edited name, mobile and email to the person record behind the chosen staff member.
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
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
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
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.utils.config.ConfigurationException;

/** 
 * AlraTro BO/CSE P\u00f3s-gradua\u00e7\u00f5es/Lista de Orientadores forma\u00e7\u00f5es avan\u00e7adas 
 * 
 */
@StageDefinition(name = "Lista de orientadores forma\u00e7\u00f5es avan\u00e7adas", service = "CSEPostGradService")
@BusinessNode(name = "AlraTro BO/CSE P\u00f3s-gradua\u00e7\u00f5es/Lista de Orientadores forma\u00e7\u00f5es avan\u00e7adas")
@View(target = "csepostgrad/ListaOrientadoresPostGrad.jsp")
@Callback
public class ListaOrientadoresPostGrad extends AbstractALRATROStage {



	/**
	 * Staff code whose theses are listed; when it is null the student handler returns null instead
	 * of a grid.
	 */
	@Parameter
	protected String codeOrientador;

	/**
	 * Overwritten by the student handler, "S" in the advisor branch and "N" in the co-advisor
	 * branch, so a value sent by the request never reaches the query.
	 */
	@Parameter
	protected String interno;

	/**
	 * Supplies link labels, filter option labels and the error texts returned by failed updates.
	 */
	@InjectMessages
	protected Map<String, String> messages;

	@Parameter
	protected String tipoOrientador;


	/**
	 * Bound to the filter form and defaulting to "O"; it decides which table both AJAX handlers
	 * read.
	 */
	@Parameter(linkToForm = "listaOrientadoresFilterForm", defaultValue = "O")
	protected String tipoOrientadorFiltro;

	/**
	 * Any value other than exactly "C", including null or lower-case "c", becomes "O", so later
	 * comparisons only ever see these two letters.
	 */
	@Execute
	public void execute() {
		
		if (!"C".equals(tipoOrientadorFiltro))
			tipoOrientadorFiltro = "O";
		else
			tipoOrientadorFiltro = "C";
	
	}
	
	/**
	 * Builds a grid of theses linked to codeOrientador; the filter chooses the table and the
	 * INTERNO flag the link rows must carry.
	 */
	@OnAJAX("alunosFormacaoAvancadaPorOrientadorAJAX")
	public IJSONResponse getAlunosFormacaoAvancadaPorOrientadorAJAX() {

		if  (codeOrientador != null) {

			// Escape quotes before embedding the parameter in the SQL literal
			String codeOrientadorSQL = codeOrientador.replace("'", "''");

			StringBuilder sql = new StringBuilder();

			sql.append("SELECT O.ID_MESTRADO, M.ID, O.CD_ORIENTADOR, M.CD_CURSO, M.CD_ALUNO, M.TITULO, M.TEMA, ");
			// ESTADO prefers the workflow state description and falls back to the thesis situation
			// text; ESTADO_EN tries the translation first. With no workflow instance, both columns
			// hold DS_SIT_TESE.
			sql.append("NVL(WS.DESCRIPTION, TTT.DS_SIT_TESE) ESTADO, COALESCE(WS.DESCRIPTION_TRANSLATION, WS.DESCRIPTION, TTT.DS_SIT_TESE) ESTADO_EN, " );
			// The student name comes from a database function given the course and student codes.
			sql.append("MANU_CSE.DEVOLVE_NM_ALUNO(M.CD_CURSO, M.CD_ALUNO) NOME ");
			sql.append("FROM MESTRADOS M ");

			// Any filter value other than "O" takes the co-advisor branch.
			if (tipoOrientadorFiltro.equals("O")) {
				interno = "S";
				sql.append("JOIN ORIENTADOR O ON O.ID_MESTRADO = M.ID ");
				sql.append("LEFT OUTER JOIN CSE_MESTRADOS.T_TBSIT_TESE TTT ON TTT.CD_SIT_TESE = M.CD_SIT_TESE ");
				sql.append("LEFT OUTER JOIN DIF.WORKFLOW_INSTANCE WI ON WI.ID = M.WORKFLOW_INSTANCE_ID ");
				sql.append("LEFT OUTER JOIN DIF.WORKFLOW_STATE WS ON WI.STATE_ID = WS.ID ");
				sql.append("WHERE O.CD_ORIENTADOR = '" + codeOrientadorSQL + "' ");
				sql.append("AND O.INTERNO = '" + interno + "' ");
			}
			else {
				interno = "N";
				// Same joins as the advisor branch; only the joined table and the INTERNO value
				// differ, and newlines serve as separators here where the other branch uses
				// spaces.
				sql.append("JOIN COORIENTADOR O ON O.ID_MESTRADO = M.ID\n");
				sql.append("LEFT OUTER JOIN CSE_MESTRADOS.T_TBSIT_TESE TTT ON TTT.CD_SIT_TESE = M.CD_SIT_TESE \n");
				sql.append("LEFT OUTER JOIN DIF.WORKFLOW_INSTANCE WI ON WI.ID = M.WORKFLOW_INSTANCE_ID \n");
				sql.append("LEFT OUTER JOIN DIF.WORKFLOW_STATE WS ON WI.STATE_ID = WS.ID \n");
				sql.append("WHERE O.CD_ORIENTADOR = '" + codeOrientadorSQL + "'\n");
				sql.append("AND O.INTERNO = '" + interno + "'\n");
			}

			// Oracle dialect matches the NVL calls in the query.
			SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDataSet);

			// Field names must match the SELECT aliases for the grid to fill these columns.
			response.addField("ID");
			response.addField("ID_MESTRADO");
			response.addField("CD_ORIENTADOR");
			response.addField("CD_CURSO");
			response.addField("CD_ALUNO");
			response.addField("NOME");
			response.addField("TITULO");
			response.addField("TEMA");
			response.addField("ESTADO");
			response.addField("ESTADO_EN");

			response.sortBy("NOME", SortMode.ASCENDING);
			response.setHandleRESTActions(true, true, true, true);

			return response;
		}
		return null;
	}

	/**
	 * Lists staff linked to advisor or co-advisor rows; ID joins staff code and advisor code with
	 * ":", for example "123:123", since the join makes them equal. UNION collapses repeats, so a
	 * staff member appears once per distinct INTERNO and TIPO pair rather than once per thesis.
	 */
	@OnAJAX("listaOrientadoresAJAX")
	public IJSONResponse getListaOrientadores() throws DataSetException {

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT F.CD_FUNCIONARIO||':'||TC.CD_ORIENTADOR_INTERNO ID, TC.INTERNO, F.CD_FUNCIONARIO, F.NM_COMPLETO, F.NR_TELEMOVEL, NVL(F.EMAIL_INST, F.EMAIL) EMAIL,\n");
		sql.append("       'O' TIPO\n");
		sql.append("FROM   VWFUNCIONARIOS F, ORIENTADOR TC\n");
		sql.append("WHERE  F.CD_FUNCIONARIO = TC.CD_ORIENTADOR_INTERNO\n");
		sql.append("UNION\n");
		sql.append("SELECT F.CD_FUNCIONARIO||':'||TC.CD_ORIENTADOR_INTERNO ID, TC.INTERNO, F.CD_FUNCIONARIO, F.NM_COMPLETO, F.NR_TELEMOVEL, NVL(F.EMAIL_INST, F.EMAIL) EMAIL,\n");
		sql.append("       'C' TIPO\n");
		sql.append("FROM   VWFUNCIONARIOS F, COORIENTADOR TC\n");
		sql.append("WHERE  F.CD_FUNCIONARIO = TC.CD_ORIENTADOR_INTERNO\n");

		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDataSet);

		response.addField("ID");
		response.addField("CD_FUNCIONARIO");
		response.addField("NM_COMPLETO");
		response.addField("NR_TELEMOVEL");
		response.addField("EMAIL");
		response.addField("TIPO");

		response.sortBy("CD_FUNCIONARIO", SortMode.ASCENDING);
		// Keeps only rows whose TIPO equals the filter, so the grid shows either advisors or
		// co-advisors, never both.
		response.addFilter(new Filter("TIPO", FilterType.EQUALS, tipoOrientadorFiltro));

		// Adds an "acoes" column built per record.
		response.addCalculatedField("acoes", new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {

				GenericBeanAttributes funcionario = (GenericBeanAttributes) record;
				List<String> list = new ArrayList<String>();

				String codeOrientador = funcionario.getAttributeAsString("CD_FUNCIONARIO");

				// The staff code goes straight into the script call, with the "alunos" message
				// supplying both text arguments of the link.
				list.add(TagLibUtils.getLink("javascript:abrirAlunosFormacaoAvancada(" + codeOrientador + ");", null, messages.get("alunos"), messages.get("alunos"), null, null));
				return list;
			}
		});

		response.setHandleRESTActions(true, true, true, true);

		// Only PUT triggers the write below; other requests just return the grid.
		if (context.getRequest().getRestAction() == RESTAction.PUT) {

			RESTfullResponse restFullResponse;

			try {

				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				String idComposto = params.get("id");
				// The part before ":" is the staff code, for example "123:123" gives "123"; a
				// missing id fails here and is reported through the catch below.
				String[] id = idComposto.split(":");
				String codigoFuncionario = id[0];

				// Fetches only the individual id of the staff member with that code.
				Funcionarios funcionarioId
				= Funcionarios.getDataSetInstance()
				.query()
				.addField(Funcionarios.FK().individuo().IDINDIVIDUO())
				.equals(Funcionarios.FK().CODEFUNCIONARIO(), codigoFuncionario)
				.singleValue();

				// Each thrown exception becomes a failed REST response carrying its message.
				if (funcionarioId == null) throw new Exception(messages.get("funcionarioInexistente"));

				String idIndividuo = String.valueOf(funcionarioId.getIndividuoId());

				Query<Individuo> individuoQuery = alratro.getALRATRO().getIndividuoDataSet().query();
				individuoQuery.equals(Individuo.FK().IDINDIVIDUO(), idIndividuo);
				Individuo individuo = individuoQuery.singleValue();

				if (individuo == null) throw new Exception(messages.get("individuoInexistente"));

				// Only keys present in the body change the record; absent ones keep their stored
				// values. EMAIL is written to the institutional email, which the grid shows ahead
				// of the personal one.
				if (params.containsKey("NM_COMPLETO"))
					individuo.setNameCompleto(params.get("NM_COMPLETO"));

				if (params.containsKey("NR_TELEMOVEL"))
					individuo.setNumberTelemovel(params.get("NR_TELEMOVEL"));

				if (params.containsKey("EMAIL"))
					individuo.setEmailInst(params.get("EMAIL"));

				alratro.getALRATRO().getIndividuoDataSet().update(individuo);

				// Echoes the stored values after the update, keyed by ID_INDIVIDUO rather than the
				// grid ID.
				GenericBeanAttributes responseBean = new GenericBeanAttributes();
				responseBean.setAttribute("ID_INDIVIDUO", individuo.getIdIndividuo());
				responseBean.setAttribute("NM_COMPLETO", individuo.getNameCompleto());
				responseBean.setAttribute("NR_TELEMOVEL", individuo.getNumberTelemovel());
				responseBean.setAttribute("EMAIL", individuo.getEmailInst());

				restFullResponse = new RESTfullResponse(true, responseBean);
			} catch (Exception e) {
				// Lookup or update failures give a failed response with the exception message, and
				// the grid itself is still returned.
				restFullResponse = new RESTfullResponse(e.getMessage(), false, null);
			}
			response.setActionResponse(restFullResponse);
		}

		return response;
	}


	/**
	 * Values "O" and "C" match what execute accepts; labels come from the injected messages.
	 */
	public List<Option<String>> getTipoOrientadorOptions() {

		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option<String>("O", messages.get("orientador")));
		list.add(new Option<String>("C", messages.get("coorientador")));

		return list;
	}

}
