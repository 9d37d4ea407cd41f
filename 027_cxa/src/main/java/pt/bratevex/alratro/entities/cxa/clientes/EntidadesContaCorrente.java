/*
 * Serves the back-office list of client entities and their current accounts. The "entidades" AJAX
 * handler builds one grid response over the entity table, joined to account, activity,
 * nationality, postal and entity-type data. On POST, PUT and DELETE the same response also
 * creates, updates or deletes an entity. Before any create or update, isAmbitoDefinido refuses a
 * request that would leave the entity with none of its three scopes (paying entity, event
 * management, internships). The accepted scope flags then become inserts or deletes of scope rows
 * through the three gerir helpers. The "servicos" handler lists the services of one entity named
 * by a request parameter.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ConstraintsForAttribute;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.alratro.entities.cxa.clientes.calcfield.EntidadeContaCorrenteActionsCalcField;
import pt.bratevex.alratro.entities.cxa.clientes.calcfield.EntidadesAmbitoCalcField;
import pt.bratevex.alratro.gestaoentidade.AbstractAlratroEntidade;
import pt.bratevex.alratro.model.data.cxa.TableActivEnt;
import pt.bratevex.alratro.model.data.cxa.TableEntAmbito;
import pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId;
import pt.bratevex.alratro.model.data.cxa.TableEntServicos;
import pt.bratevex.alratro.model.data.cxa.TableEntTipo;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Lista de entidades", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Lista de entidades")
@View(target = "cxa/clientes/EntidadesContaCorrente.jsp")
@Callback
public class EntidadesContaCorrente extends AbstractAlratroEntidade {
	@Parameter
	protected String entidadesFormEntidadePagadora;

	@Parameter
	protected String entidadesFormEstagios;
	@Parameter
	protected String entidadesFormGerirEventos;

	/**
	 * Form rules for the entity bean. tipo "C" disables tipoColetiva, tipo "I" ties identificacao
	 * and codeTipoId to it, and nationality "1" ties the postal id and moradaValida to it. Email,
	 * name, address and tax number are extra required fields, and the postal id field carries a
	 * required constraint.
	 */
	@ParameterBean(linkToForm = "entidadesForm", rules = {
			@RuleForAttribute(attributeID = "tipo", ruleId = "dependent", value = "C",
					parameters = { "tipoColetiva" }, action = ParameterRuleAction.DISABLE),
            @RuleForAttribute(attributeID = "tipo", ruleId = "dependent", value = "I",
            		parameters = { "identificacao,codeTipoId" }) ,
            @RuleForAttribute(attributeID = "tableNaciona.codeNaciona", ruleId = "dependent", value = "1",
					parameters = { "tablePostais.id,moradaValida" }) }, additionalRequiredFields = { "descEmail",
							"nameEntidad", "descMorada", "numberContrib" },
					fieldConstraints = @ConstraintsForAttribute(attributeID = "tablePostais_id",
							constraints = { "required" }))
	protected TableEntidades tableEntidades;

	/**
	 * Adds ("true") or removes ("false") the internships scope of the given entity.
	 */
	private static void gerirEstagios(String ambitoEstagios, String entidade) throws DataSetException {
		// Only the exact strings "true" and "false" do anything; any other value, including null,
		// changes nothing. The key is built from the parsed entity code, so a non-numeric code
		// throws NumberFormatException before the insert.
		if ("true".equals(ambitoEstagios)) {
			TableEntAmbito tableEntAmbito = new TableEntAmbito();
			TableEntAmbitoId tableEntAmbitoId = new TableEntAmbitoId(Long.parseLong(entidade), ESTAGIOS);
			tableEntAmbito.setId(tableEntAmbitoId);
			TableEntAmbito.getDataSetInstance().insert(tableEntAmbito);
		} else if ("false".equals(ambitoEstagios)) {
			// Expects at most one scope row per entity and scope; the fetched row is deleted only
			// if the query found it.
			TableEntAmbito tableEntAmbito = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
					.addFilter(new Filter(TableEntAmbito.FK().id().AMBITO(), FilterType.EQUALS, ESTAGIOS.toString()))
					.singleValue();
			if (tableEntAmbito != null)
				TableEntAmbito.getDataSetInstance().delete(tableEntAmbito);
		}
	}

	/**
	 * Adds ("true") or removes ("false") the event management scope of the given entity.
	 */
	private static void gerirEventos(String ambitoGerirEventos, String entidade) throws DataSetException {
		// Same insert-or-delete pattern as gerirEstagios, applied to the GERIR_EVENTOS scope.
		if ("true".equals(ambitoGerirEventos)) {
			TableEntAmbito tableEntAmbito = new TableEntAmbito();
			TableEntAmbitoId tableEntAmbitoId = new TableEntAmbitoId(Long.parseLong(entidade), GERIR_EVENTOS);
			tableEntAmbito.setId(tableEntAmbitoId);
			TableEntAmbito.getDataSetInstance().insert(tableEntAmbito);
		} else if ("false".equals(ambitoGerirEventos)) {
			TableEntAmbito tableEntAmbito = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
					.addFilter(new Filter(TableEntAmbito.FK().id().AMBITO(), FilterType.EQUALS,
							GERIR_EVENTOS.toString()))
					.singleValue();
			if (tableEntAmbito != null)
				TableEntAmbito.getDataSetInstance().delete(tableEntAmbito);
		}
	}

	/**
	 * Adds ("true") or removes ("false") the paying entity scope of the given entity.
	 */
	private static void gerirEntidadePagadora(String ambitoEntidadePagadora, String entidade) throws DataSetException {
		// Same insert-or-delete pattern as gerirEstagios, applied to the ENTIDADE_PAGADORA scope.
		if ("true".equals(ambitoEntidadePagadora)) {
			TableEntAmbito tableEntAmbito = new TableEntAmbito();
			TableEntAmbitoId tableEntAmbitoId = new TableEntAmbitoId(Long.parseLong(entidade), ENTIDADE_PAGADORA);
			tableEntAmbito.setId(tableEntAmbitoId);
			TableEntAmbito.getDataSetInstance().insert(tableEntAmbito);
		} else if ("false".equals(ambitoEntidadePagadora)) {
			TableEntAmbito tableEntAmbito = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
					.addFilter(new Filter(TableEntAmbito.FK().id().AMBITO(), FilterType.EQUALS,
							ENTIDADE_PAGADORA.toString()))
					.singleValue();
			if (tableEntAmbito != null)
				TableEntAmbito.getDataSetInstance().delete(tableEntAmbito);
		}
	}

	/**
	 * One response object both reads the grid rows and carries the result of the REST write for
	 * this request's action. That write is an insert built here for POST, an executor update for
	 * PUT, or an executor delete for DELETE.
	 */
	@OnAJAX("entidades")
	public IJSONResponse getEntidades() throws DataSetException {

		// Ajax response object (with auxiliar methods)
		JSONResponseDataSetGrid<TableEntidades> response = new JSONResponseDataSetGrid<TableEntidades>(
				TableEntidades.getDataSetInstance());

		// Serialize all fields from the current table
		response.setFields(TableEntidades.Fields.values());

		// Merge data from parent tables

		response.addJoin(TableEntidades.FK().contascorrenteses(), JoinType.LEFT_OUTER_JOIN);
		// The left outer join keeps entities that have no current account, whose account columns
		// then come back null.
		response.addField(TableEntidades.FK().contascorrenteses().NUMBERCONTA());
		response.addField(TableEntidades.FK().contascorrenteses().CODEESTADO());
		response.addField(TableEntidades.FK().contascorrenteses().DATEFECHO());
		response.addField(TableEntidades.FK().contascorrenteses().DATEABERTURA());

		response.addField(TableEntidades.FK().tableActivEnt().CODEACTIVENT(), JoinType.LEFT_OUTER_JOIN);

		response.addField(TableEntidades.FK().tableNaciona().CODENACIONA(), JoinType.LEFT_OUTER_JOIN);

		// The postal key is exposed both as its path and as its two parts; on POST the client
		// sends it back as "code:subcode".
		response.addField(TableEntidades.FK().tablePostais().id().path(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEntidades.FK().tablePostais().id().CODEPOSTAL());
		response.addField(TableEntidades.FK().tablePostais().id().CODESUBCOD());

		response.addField(TableEntidades.FK().tableEntTipo().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEntidades.FK().tableEntTipo().DESCRICAO());

		// Exemplo simples de um campo calculado
		// *** As claves entre {} sao o nome das colunas obtidas
		// da base de dados
		response.addCalculatedField("id",
				new ConcatenateFields("codeEntidad," + TableEntidades.FK().contascorrenteses().NUMBERCONTA(), ":"));
		// The balance is null when the row has no account number (the decode on null); otherwise
		// the database function computes it from the account number.
		response.addSQLExpressionField("saldo",
				"decode({numberConta}, null, to_number(null), manu_cxa.calc_saldo_conta({numberConta}))",
				StandardBasicTypes.BIG_DECIMAL, "numberConta", TableEntidades.FK().contascorrenteses().NUMBERCONTA());
		// Debt is the negated result of the database function for the row's account number.
		response.addSQLExpressionField("divida", "-manu_cxa.calc_divida_conta({numberConta})",
				StandardBasicTypes.BIG_DECIMAL, "numberConta", TableEntidades.FK().contascorrenteses().NUMBERCONTA());
		
		response.addCalculatedField("actions", new EntidadeContaCorrenteActionsCalcField(messages));
		
		// One calculator instance is shared by the three scope columns.
		EntidadesAmbitoCalcField entidadesAmbitoCalcField = new EntidadesAmbitoCalcField();
		response.addCalculatedField("entidadePagadora", entidadesAmbitoCalcField);
		response.addCalculatedField("gerirEventos", entidadesAmbitoCalcField);
		response.addCalculatedField("estagios", entidadesAmbitoCalcField);

		// REST API para a grelha de dados da pagina html, usando o jquery
		if (context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			if (!isAmbitoDefinido(params))
				response.setActionResponse(
						new RESTfullResponse((String) messages.get("msgNegocialAmbito"), false, null));
			else {
				String codeEntidade = params.get("codeEntidad");
				String tableEntTipoId = params.get("tableEntTipo.id");
				String tableActivEntId = params.get("tableActivEnt.codeActivEnt");
				String tableNacionaId = params.get("tableNaciona.codeNaciona");
				String tablePostaisId = params.get("tablePostais.id");
				String numberContrib = params.get("numberContrib");
				String nameEntidad = params.get("nameEntidad");
				String descMorada = params.get("descMorada");
				String numberTelef = params.get("numberTelef");
				String numberFax = params.get("numberFax");
				String nameContacto = params.get("nameContacto");
				String descEmail = params.get("descEmail");
				String descWebpage = params.get("descWebpage");
				String protegido = params.get("protegido");
				String tipo = params.get("tipo");
				String codeTipoId = params.get("codeTipoId");
				String identificacao = params.get("identificacao");
				String cargoContacto = params.get("cargoContacto");
				String numberExterno = params.get("numberExterno");
				String tipoColetiva = params.get("tipoColetiva");

				TableEntidades novaEntidade = new TableEntidades();
				// The entity code comes from the client rather than being generated here; a
				// missing or non-numeric value makes Long.valueOf throw NumberFormatException.
				novaEntidade.setCodeEntidad(Long.valueOf(codeEntidade));
				novaEntidade
						.setTableEntTipo(tableEntTipoId != null ? TableEntTipo.getInstance(Long.valueOf(tableEntTipoId))
								: null);
				novaEntidade.setTableActivEnt(
						tableActivEntId != null ? TableActivEnt.getInstance(Long.valueOf(tableActivEntId)) : null);
				novaEntidade.setTableNaciona(
						tableNacionaId != null ? TableNaciona.getInstance(Long.valueOf(tableNacionaId)) : null);

				// Nationality is mandatory, and a null value aborts the insert with the
				// errNacionalidade message.
				if (StringUtils.isBlank(tableNacionaId))
					throw new DataSetException((String) messages.get("errNacionalidade"));

				// Only nationality "1" requires a postal code and a tax number accepted by the
				// stored procedure. Other nationalities skip both checks and leave tablePostais
				// unset.
				if ("1".equals(tableNacionaId)) {
					if (!StringUtils.isNotBlank(tablePostaisId))
						throw new DataSetException((String) messages.get("errCodPostalPortugal"));
					else {
						// The postal key arrives as "code:subcode", so "1000:205" queries code
						// 1000 with subcode 205. A value without ':' makes keys[1] throw
						// ArrayIndexOutOfBoundsException.
						String[] keys = tablePostaisId.split(":");
						TablePostais postalSelecionado = TablePostais.getDataSetInstance().query()
								.equals(TablePostais.FK().id().CODEPOSTAL(), keys[0])
								.equals(TablePostais.FK().id().CODESUBCOD(), keys[1]).singleValue();
						novaEntidade.setTablePostais(postalSelecionado);
					}

					// verificar o contribuinte
					if (StringUtils.isBlank(numberContrib)
							|| !ALRATROStoredProcedures.validateContribuinte(numberContrib, Long.valueOf(tableNacionaId)))
						throw new DataSetException((String) messages.get("errContribuinte"));
				}

				novaEntidade.setNumberContrib(numberContrib);
				novaEntidade.setNameEntidad(nameEntidad);
				novaEntidade.setDescMorada(descMorada);
				novaEntidade.setNumberTelef(numberTelef);
				novaEntidade.setNumberFax(numberFax);
				novaEntidade.setNameContacto(nameContacto);
				novaEntidade.setDescEmail(descEmail);
				novaEntidade.setDescWebpage(descWebpage);
				// Only the exact string "S" stores 'S'; null or any other value stores 'N'.
				novaEntidade.setProtegido(protegido != null && protegido.equals("S") ? 'S' : 'N');
				novaEntidade.setTipo(tipo);
				novaEntidade.setCodeTipoId(codeTipoId != null ? Long.valueOf(codeTipoId) : null);
				novaEntidade.setIdentificacao(identificacao);
				novaEntidade.setCargoContacto(cargoContacto);
				novaEntidade.setNumberExterno(numberExterno != null ? Long.valueOf(numberExterno) : null);
				novaEntidade.setTipoColetiva(tipoColetiva);

				// The entity is inserted before the scope helpers run, since scope rows reference
				// the entity code.
				TableEntidades.getDataSetInstance().insert(novaEntidade);

				String ambitoEntidadePagadora = params.get("entidadePagadora");
				String ambitoGerirEventos = params.get("gerirEventos");
				String ambitoEstagios = params.get("estagios");

				// A blank flag leaves that scope unchanged; "true" inserts the scope row and
				// "false" deletes it.
				if (StringUtils.isNotBlank(ambitoEntidadePagadora))
					gerirEntidadePagadora(ambitoEntidadePagadora, codeEntidade);
				if (StringUtils.isNotBlank(ambitoGerirEventos))
					gerirEventos(ambitoGerirEventos, codeEntidade);
				if (StringUtils.isNotBlank(ambitoEstagios))
					gerirEstagios(ambitoEstagios, codeEntidade);

				// On success the response carries the newly inserted entity bean.
				response.setActionResponse(new RESTfullResponse(true, novaEntidade));
			}
		}

		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			// Grid row ids concatenate codeEntidad and the account number with ':', so "42:7"
			// becomes "42". That value replaces "id" in params, which isAmbitoDefinido and the
			// update then read.
			String entidadeID = params.get("id").split(":")[0];
			params.put("id", entidadeID);
			
			if (!isAmbitoDefinido(params))
				response.setActionResponse(
						new RESTfullResponse((String) messages.get("msgNegocialAmbito"), false, null));
			else {

				String ambitoEntidadePagadora = params.get("entidadePagadora");
				String ambitoGerirEventos = params.get("gerirEventos");
				String ambitoEstagios = params.get("estagios");

				if (StringUtils.isNotBlank(ambitoEntidadePagadora))
					gerirEntidadePagadora(ambitoEntidadePagadora, entidadeID);
				if (StringUtils.isNotBlank(ambitoGerirEventos))
					gerirEventos(ambitoGerirEventos, entidadeID);
				if (StringUtils.isNotBlank(ambitoEstagios))
					gerirEstagios(ambitoEstagios, entidadeID);

				// Scope rows are written before the executor updates the entity row from the body
				// attributes.
				response.setActionResponse(response.getRESTfulExecutor().update(entidadeID, params));
			}
		} else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			// As with PUT, only the entity code before ':' is kept.
			String entidadeID = params.get("id").split(":")[0];
			params.put("id", entidadeID);

			// The executor deletes the entity by code alone; its scope rows are not touched in
			// this branch.
			response.setActionResponse(response.getRESTfulExecutor().delete(entidadeID));
		}
		response.setHandleRESTActions(true, true, true, true);

		// Rows are sorted by entity code ascending by default.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeEntidad"));

		return response;
	}


	/**
	 * Services grid for one entity, chosen by the codeentidade request parameter. Without that
	 * parameter the grid returns no rows.
	 */
	@OnAJAX("servicos")
	public IJSONResponse getServicos() throws DataSetException {

		// Ajax response object (with auxiliar methods)
		JSONResponseDataSetGrid<TableEntServicos> response = new JSONResponseDataSetGrid<TableEntServicos>(
				TableEntServicos.getDataSetInstance());

		// Serialize all fields from the current table
		response.setFields(TableEntServicos.Fields.values());

		response.setHandleRESTActions(true, true, true, true);

		@SuppressWarnings("unchecked")
		Map<String, Object> params = context.getRequest().getParameters();

		String codeEntidade = null;

		if (params.containsKey("codeentidade"))
			codeEntidade = (String) params.get("codeentidade");

		if (codeEntidade != null)
			response.addFilter(
					new Filter(TableEntServicos.FK().tableEntidades().CODEENTIDAD(), FilterType.EQUALS, codeEntidade));
		else {
			// No entity given: return no rows
			response.addFilter(new Filter(FilterType.SQL, "1=2"));
		}

		if (context.getRequest().getRestAction() == RESTAction.POST) {
			// New service rows take the entity code from the request, so inserts attach to the
			// entity being viewed.
			response.addDefaultValueForNewRecords(TableEntServicos.FK().tableEntidades().CODEENTIDAD(), codeEntidade);
		}

		return response;
	}
	
	/**
	 * Resolves each scope flag from the body when it is not blank. Otherwise it checks whether a
	 * scope row exists for the entity in params "id". The result is false only when all three
	 * flags end up "false". For example, a body with entidadePagadora "false" and blank others,
	 * for an entity that has an event scope row, gives true.
	 */
	private boolean isAmbitoDefinido(Map<String, String> params) throws DataSetException {
		String entidade = params.get("id");
        String ambitoEntidadePagadora = params.get("entidadePagadora");
        String ambitoGerirEventos = params.get("gerirEventos");
        String ambitoEstagios = params.get("estagios");
        
        if (StringUtils.isBlank(ambitoEntidadePagadora)) {
        	TableEntAmbito entidadePagadora = TableEntAmbito.getDataSetInstance().query()
        			.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
        			.equals(TableEntAmbito.FK().id().AMBITO(), ENTIDADE_PAGADORA.toString())
        			.singleValue();
        	ambitoEntidadePagadora = (entidadePagadora == null ? "false" : "true");
        }
        
        if (StringUtils.isBlank(ambitoGerirEventos)) {
        	TableEntAmbito gerirEventos = TableEntAmbito.getDataSetInstance().query()
        			.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
        			.equals(TableEntAmbito.FK().id().AMBITO(), GERIR_EVENTOS.toString())
        			.singleValue();
        	ambitoGerirEventos = (gerirEventos == null ? "false" : "true");
        }
        
        if (StringUtils.isBlank(ambitoEstagios)) {
        	TableEntAmbito estagios = TableEntAmbito.getDataSetInstance().query()
        			.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
        			.equals(TableEntAmbito.FK().id().AMBITO(), ESTAGIOS.toString())
        			.singleValue();
        	ambitoEstagios = (estagios == null ? "false" : "true");
        }
        
        // Any resolved value other than "false" counts as set. A body value such as "x" therefore
        // makes the result true, even though the gerir helpers ignore it.
        return (ambitoEntidadePagadora.equals("false") && ambitoGerirEventos.equals("false") && ambitoEstagios.equals("false")) ? false : true; 
	}
}
