/*
 * Serves the entity list grid over AJAX: each row is an entity with its postal, activity,
 * nationality and type data joined in, plus computed action and scope columns. A POST reads the
 * JSON body into a string map, builds and validates a new entity, inserts it, and then writes its
 * scope rows. A PUT only adds or removes scope rows for an existing entity. Both paths first go
 * through isAmbitoDefinido, which refuses requests that would leave an entity with no scope at
 * all. The three static helpers share one pattern on the scope table: "true" upserts a row,
 * "false" deletes it. Messages and request context come from the parent class.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ConstraintsForAttribute;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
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
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.cse.gestaodeentidades.calcfield.GestaoEntidadesActionsCalcField;
import pt.bratevex.alratro.entities.cse.gestaodeentidades.calcfield.GestaoEntidadesAmbitoCalcField;
import pt.bratevex.alratro.gestaoentidade.AbstractAlratroEntidade;
import pt.bratevex.alratro.model.data.cxa.TableActivEnt;
import pt.bratevex.alratro.model.data.cxa.TableEntAmbito;
import pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId;
import pt.bratevex.alratro.model.data.cxa.TableEntTipo;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Lista de entidades", service = "GestaoEntidadesService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão de Entidades/Listagem de entidades")
@View(target = "cse/gestaodeentidades/GestaoEntidades.jsp")
@Callback
public class GestaoEntidades extends AbstractAlratroEntidade {
		
	@Parameter
	protected String filterAcaoPedidoAssoc;
	
	@Parameter
	protected Long filterTableEstadoPedAssoc;
			
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	/**
	 * Form-bound entity bean. The rules tie tipoColetiva to tipo "C" with a DISABLE action,
	 * identificacao and codeTipoId to tipo "I", and tablePostais.id and moradaValida to
	 * nationality code "1". Email, name, address and taxpayer number are declared as additionally
	 * required, and tablePostais_id carries a required constraint.
	 */
	@SuppressWarnings("deprecation")
	@ParameterBean(linkToForm="entidadesForm",
            rules=
            {
            	@RuleForAttribute(attributeID="tipo",
		                ruleId="dependent",
		                value="C",
		                parameters="tipoColetiva",
		                action=ParameterRuleAction.DISABLE),
		        @RuleForAttribute(attributeID="tipo",
                			ruleId="dependent",
                			value="I",
                			parameters="identificacao,codeTipoId"),
            	@RuleForAttribute(attributeID ="tableNaciona.codeNaciona",
                             ruleId ="dependent",
                             value ="1",
                             parameters ="tablePostais.id,moradaValida")
            },
            additionalRequiredFields={"descEmail", "nameEntidad", "descMorada", "numberContrib"},
			fieldConstraints = @ConstraintsForAttribute(attributeID="tablePostais_id", constraints = "required")
            )	
	protected TableEntidades tableEntidades;
			
	/**
	 * Gerir entidade pagadora.
	 * 
	 * @param ambitoEntidadePagadora true - criar novo registo na TABLE_ENT_AMBITO, false - eliminar existente
	 * @param entidadeId chave da entidade
	 * @throws DataSetException
	 */
	private static void gerirEntidadePagadora(String ambitoEntidadePagadora, String entidadeId)
			throws DataSetException {
		// Only the exact strings "true" and "false" act; any other value, such as "yes", leaves
		// the payer scope row untouched.
		if ("true".equals(ambitoEntidadePagadora)) {
			// Looks up this entity's payer scope row; singleValue gives null when no row matches,
			// and that null is what chooses between update and insert below.
			TableEntAmbito tableEntAmbito = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidadeId)
					.equals(TableEntAmbito.FK().id().AMBITO(), ENTIDADE_PAGADORA.toString()).singleValue();

			// An existing row is re-keyed with the same entity and scope and then updated, so
			// sending "true" twice never inserts a second row.
			if (tableEntAmbito != null) {
				// entidadeId must be numeric: "42" becomes 42L, while a non-numeric value makes
				// parseLong throw NumberFormatException.
				TableEntAmbitoId tableEntAmbitoId = new TableEntAmbitoId(Long.parseLong(entidadeId), ENTIDADE_PAGADORA);
				tableEntAmbito.setId(tableEntAmbitoId);
				TableEntAmbito.getDataSetInstance().update(tableEntAmbito);
			} else {
				// With no existing row, a new one carrying only its composite id is built and
				// inserted.
				tableEntAmbito = new TableEntAmbito();
				TableEntAmbitoId tableEntAmbitoId = new TableEntAmbitoId(Long.parseLong(entidadeId), ENTIDADE_PAGADORA);
				tableEntAmbito.setId(tableEntAmbitoId);
				TableEntAmbito.getDataSetInstance().insert(tableEntAmbito);
			}
		} else if ("false".equals(ambitoEntidadePagadora)) {

			TableEntAmbito tableEntAmbito = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidadeId)
					.addFilter(new Filter(TableEntAmbito.FK().id().AMBITO(), FilterType.EQUALS,
							ENTIDADE_PAGADORA.toString()))
					.singleValue();
			// If no row matches, singleValue yields null and there is nothing to delete.
			if (tableEntAmbito != null)
				TableEntAmbito.getDataSetInstance().delete(tableEntAmbito);
		}
	}

	/**
	 * Gerir ambito Gerir Eventos.
	 * 
	 * @param ambitoGerirEventos true -  criar novo registo na TABLE_ENT_AMBITO, false - eliminar existente
	 * @param entidadeId chave da entidade
	 * @throws DataSetException
	 */
	private static void gerirAmbitoGerirEventos(String ambitoGerirEventos, String entidadeId) throws DataSetException {
		// Same upsert and delete handling as the payer scope, applied to the GERIR_EVENTOS scope
		// value.
		if ("true".equals(ambitoGerirEventos)) {
			TableEntAmbito tableEntAmbito = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidadeId)
					.equals(TableEntAmbito.FK().id().AMBITO(), GERIR_EVENTOS.toString()).singleValue();

			if (tableEntAmbito != null) {
				TableEntAmbitoId tableEntAmbitoId = new TableEntAmbitoId(Long.parseLong(entidadeId), GERIR_EVENTOS);
				tableEntAmbito.setId(tableEntAmbitoId);
				TableEntAmbito.getDataSetInstance().update(tableEntAmbito);
			} else {
				tableEntAmbito = new TableEntAmbito();
				TableEntAmbitoId tableEntAmbitoId = new TableEntAmbitoId(Long.parseLong(entidadeId), GERIR_EVENTOS);
				tableEntAmbito.setId(tableEntAmbitoId);
				TableEntAmbito.getDataSetInstance().insert(tableEntAmbito);
			}
		} else if ("false".equals(ambitoGerirEventos)) {
			// Only an existing events row is deleted; when none exists, nothing changes.
			TableEntAmbito tableEntAmbito = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidadeId)
					.addFilter(
							new Filter(TableEntAmbito.FK().id().AMBITO(), FilterType.EQUALS, GERIR_EVENTOS.toString()))
					.singleValue();

			if (tableEntAmbito != null)
				TableEntAmbito.getDataSetInstance().delete(tableEntAmbito);

		}
	}
	/**
	 * Gerir ambtio Estagios.
	 * 
	 * @param ambitoEstagios true -  criar novo registo na TABLE_ENT_AMBITO, false - eliminar existente
	 * @param entidade chave da entidade
	 * @throws DataSetException
	 */
	private static void gerirAmbitoEstagios(String ambitoEstagios, String entidade) throws DataSetException {
		// Same true/false handling as the other two helpers, keyed on the ESTAGIOS scope value;
		// here the parameter named entidade carries the entity key as a string.
		if ("true".equals(ambitoEstagios)) {
			TableEntAmbito tableEntAmbito = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
					.equals(TableEntAmbito.FK().id().AMBITO(), ESTAGIOS.toString()).singleValue();

			if (tableEntAmbito != null) {
				TableEntAmbitoId tableEntAmbitoId = new TableEntAmbitoId(Long.parseLong(entidade), ESTAGIOS);
				tableEntAmbito.setId(tableEntAmbitoId);
				TableEntAmbito.getDataSetInstance().update(tableEntAmbito);
			} else {
				tableEntAmbito = new TableEntAmbito();
				TableEntAmbitoId tableEntAmbitoId = new TableEntAmbitoId(Long.parseLong(entidade), ESTAGIOS);
				tableEntAmbito.setId(tableEntAmbitoId);
				TableEntAmbito.getDataSetInstance().insert(tableEntAmbito);
			}
		} else if ("false".equals(ambitoEstagios)) {
			// Deletes the internship scope row only if one exists.
			TableEntAmbito tableEntAmbito = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
					.addFilter(new Filter(TableEntAmbito.FK().id().AMBITO(), FilterType.EQUALS, ESTAGIOS.toString()))
					.singleValue();

			if (tableEntAmbito != null)
				TableEntAmbito.getDataSetInstance().delete(tableEntAmbito);

		}
	}
	
	@SuppressWarnings("unchecked")
	@OnAJAX("listaEntidadesAJAX")
	public IJSONResponse getListaEntidadesAJAX() throws DataSetException {
		
		// The grid is built on the entity dataset; the fields and joins added below decide which
		// columns the client receives.
		JSONResponseDataSetGrid<TableEntidades> response = new JSONResponseDataSetGrid<>(TableEntidades.getDataSetInstance());
		
		response.addFields(TableEntidades.Fields.values());
		// Postal code and subcode come from the postal composite id; the left outer join on that
		// path keeps entities that have no postal code.
		response.addField(TableEntidades.FK().tablePostais().id().CODEPOSTAL());
		response.addField(TableEntidades.FK().tablePostais().id().CODESUBCOD());
		response.addField(TableEntidades.FK().tablePostais().id().path(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEntidades.FK().tableActivEnt().CODEACTIVENT());
		// Activity and nationality are also joined with left outer joins, so rows missing either
		// are still listed.
		response.addJoin(TableEntidades.FK().tableActivEnt(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEntidades.FK().tableNaciona().CODENACIONA());
		response.addJoin(TableEntidades.FK().tableNaciona(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEntidades.FK().tableEntTipo().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEntidades.FK().tableEntTipo().DESCRICAO());
		// The action column is computed per row from the stage messages.
		response.addCalculatedField("action", new GestaoEntidadesActionsCalcField(messages));
		// One calculated-field instance serves all three scope columns. It is registered under
		// entidadePagadora, gerirEventos and estagios, the same keys that are read from request
		// bodies below.
		GestaoEntidadesAmbitoCalcField gestaoEntidadesAmbitoCalcField = new GestaoEntidadesAmbitoCalcField();
		response.addCalculatedField("entidadePagadora", gestaoEntidadesAmbitoCalcField);
		response.addCalculatedField("gerirEventos", gestaoEntidadesAmbitoCalcField);
		response.addCalculatedField("estagios", gestaoEntidadesAmbitoCalcField);

		// POST creates an entity. Any DataSetException or NumberFormatException thrown in this
		// block stops the request before the entity insert.
		if (context.getRequest().getRestAction() == RESTAction.POST) {
			
			// Recolher os dados do formulário
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

			// If every scope resolves to false, nothing is inserted and a failed response carrying
			// msgNegocialAmbito is returned.
			if (!isAmbitoDefinido(params)) {
				response.setActionResponse(new RESTfullResponse(messages.get("msgNegocialAmbito"), false, null));
			} else {

				// codeEntidad becomes the new entity's key and is also the key later passed to the
				// scope helpers.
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

				// Mapear os campos todos à entidade nova
				TableEntidades novaEntidade = new TableEntidades();
				// Long.valueOf throws NumberFormatException for a missing or non-numeric code.
				novaEntidade.setCodeEntidad(Long.valueOf(codeEntidade));
				// Optional links: a null id leaves the link null; otherwise getInstance is called
				// with the parsed id.
				novaEntidade.setTableEntTipo(tableEntTipoId != null ? TableEntTipo.getInstance(Long.valueOf(tableEntTipoId)) : null);
				novaEntidade.setTableActivEnt(tableActivEntId != null ? TableActivEnt.getInstance(Long.valueOf(tableActivEntId)) : null);
				novaEntidade.setTableNaciona(tableNacionaId != null ? TableNaciona.getInstance(Long.valueOf(tableNacionaId)) : null);

				// Nationality is required; a blank value throws with the errNacionalidade message.
				if (StringUtils.isBlank(tableNacionaId)) {
					throw new DataSetException(messages.get("errNacionalidade"));
				} else {
					// Nationality id "1" requires a postal code and a valid taxpayer number; any
					// other nationality skips both checks.
					if ("1".equals(tableNacionaId)) {
						if (StringUtils.isNotBlank(tablePostaisId)) {
							// The postal id arrives as "code:subcode". For example, "1000:205"
							// splits into keys[0] "1000" and keys[1] "205", which are matched
							// against CODEPOSTAL and CODESUBCOD.
							String[] keys = tablePostaisId.split(":");
							TablePostais postalSelecionado = TablePostais.getDataSetInstance().query()
									.equals(TablePostais.FK().id().CODEPOSTAL(), keys[0])
									.equals(TablePostais.FK().id().CODESUBCOD(), keys[1]).singleValue();

							// If no postal row matches, singleValue gives null and the entity is
							// stored without a postal link.
							novaEntidade.setTablePostais(postalSelecionado);
						} else {
							throw new DataSetException(messages.get("errCodPostalPortugal"));
						}
						
						// The taxpayer number must be non-blank and must pass the stored-procedure
						// check for the given nationality id; otherwise errContribuinte is thrown.
						if (StringUtils.isBlank(numberContrib) || 
								!ALRATROStoredProcedures.validateContribuinte((numberContrib), Long.valueOf(tableNacionaId))) {
							throw new DataSetException(messages.get("errContribuinte"));
						}
					}
				}

				// The remaining text fields are copied exactly as received, nulls included.
				novaEntidade.setNumberContrib(numberContrib);
				novaEntidade.setNameEntidad(nameEntidad);
				novaEntidade.setDescMorada(descMorada);
				novaEntidade.setNumberTelef(numberTelef);
				novaEntidade.setNumberFax(numberFax);
				novaEntidade.setNameContacto(nameContacto);
				novaEntidade.setDescEmail(descEmail);
				novaEntidade.setDescWebpage(descWebpage);
				// Only "S" marks the entity as protected; null or any other value, including
				// lowercase "s", stores 'N'.
				novaEntidade.setProtegido((protegido == null || !protegido.equals("S") ? 'N' : 'S'));
				novaEntidade.setTipo(tipo);
				// codeTipoId and numberExterno are parsed only when present; non-numeric text
				// throws NumberFormatException.
				novaEntidade.setCodeTipoId(codeTipoId != null ? Long.valueOf(codeTipoId) : null);
				novaEntidade.setIdentificacao(identificacao);
				novaEntidade.setCargoContacto(cargoContacto);
				novaEntidade.setNumberExterno(numberExterno != null ? Long.valueOf(numberExterno) : null);
				novaEntidade.setTipoColetiva(tipoColetiva);
				// The entity row is inserted before its scope rows, which point to it through
				// codeEntidad.
				TableEntidades.getDataSetInstance().insert(novaEntidade);

				String ambitoEntidadePagadora = params.get("entidadePagadora");
				String ambitoGerirEventos = params.get("gerirEventos");
				String ambitoEstagios = params.get("estagios");

				// Each scope helper runs only for a non-blank value, so a blank one leaves that
				// scope unchanged.
				if (StringUtils.isNotBlank(ambitoEntidadePagadora))
					gerirEntidadePagadora(ambitoEntidadePagadora, codeEntidade);

				if (StringUtils.isNotBlank(ambitoGerirEventos))
					gerirAmbitoGerirEventos(ambitoGerirEventos, codeEntidade);

				if (StringUtils.isNotBlank(ambitoEstagios))
					gerirAmbitoEstagios(ambitoEstagios, codeEntidade);

				// On success, the response carries the entity object that was just built.
				response.setActionResponse(new RESTfullResponse(true, novaEntidade));
			}

		}

		// PUT changes only scope rows. No entity field is written here, and the entity key is
		// taken from id rather than codeEntidad.
		if (context.getRequest().getRestAction() == RESTAction.PUT) {

			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

			// Same gate as POST. Here the id lets scopes that are absent from the body fall back
			// to their stored rows.
			if (!isAmbitoDefinido(params)) {
				response.setActionResponse(new RESTfullResponse(messages.get("msgNegocialAmbito"), false, null));
			} else {

				String id = params.get("id");

				String ambitoEntidadePagadora = params.get("entidadePagadora");
				String ambitoGerirEventos = params.get("gerirEventos");
				String ambitoEstagios = params.get("estagios");

				if (StringUtils.isNotBlank(ambitoEntidadePagadora))
					gerirEntidadePagadora(ambitoEntidadePagadora, id);

				if (StringUtils.isNotBlank(ambitoGerirEventos))
					gerirAmbitoGerirEventos(ambitoGerirEventos, id);

				if (StringUtils.isNotBlank(ambitoEstagios))
					gerirAmbitoEstagios(ambitoEstagios, id);
			}

		}

		// Set after the POST and PUT branches, so their work has already run within this call; the
		// default order is ascending codeEntidad.
		response.setHandleRESTActions(true, true, true, true);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeEntidad"));

		return response;
	}
		
	/**
	 * Builds three action-type options in fixed order, C, A and E, labelled from the stage
	 * messages. Option is used as a raw type, so the generic parameter is unchecked.
	 */
	public List<Option<String>> getOptionsTiposAcao() {
		ArrayList<Option<String>> optTiposAcao = new ArrayList<Option<String>>();

		optTiposAcao.add(new Option("C", messages.get("criar")));
		optTiposAcao.add(new Option("A", messages.get("alterar")));
		optTiposAcao.add(new Option("E", messages.get("eliminar")));

		return optTiposAcao;
	}

	/**
	 * Validar se o âmbito de uma entidade está definido
	 * 
	 * @param params
	 *            Parâmetros recebidos (id, entidadePagadora, gerirEventos,
	 *            estagios)
	 * @return true - se pelo menos um âmbito da entidade está definido.
	 * @throws DataSetException
	 */
	private boolean isAmbitoDefinido(Map<String, String> params) throws DataSetException {
		// The entity is always read from id, so blank scope values are resolved against rows
		// stored under that id.
		String entidade = params.get("id");
		String ambitoEntidadePagadora = params.get("entidadePagadora");
		String ambitoGerirEventos = params.get("gerirEventos");
		String ambitoEstagios = params.get("estagios");

		// A blank payer value is replaced by "true" or "false", depending on whether a stored
		// payer row exists.
		if (StringUtils.isBlank(ambitoEntidadePagadora)) {

			TableEntAmbito entidadePagadora = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
					.equals(TableEntAmbito.FK().id().AMBITO(), ENTIDADE_PAGADORA.toString()).singleValue();

			ambitoEntidadePagadora = entidadePagadora == null ? "false" : "true";
		}
		if (StringUtils.isBlank(ambitoGerirEventos)) {
			TableEntAmbito gerirEventos = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
					.equals(TableEntAmbito.FK().id().AMBITO(), GERIR_EVENTOS.toString()).singleValue();
			ambitoGerirEventos = gerirEventos == null ? "false" : "true";
		}

		if (StringUtils.isBlank(ambitoEstagios)) {
			TableEntAmbito estagios = TableEntAmbito.getDataSetInstance().query()
					.equals(TableEntAmbito.FK().tableEntidades().CODEENTIDAD(), entidade)
					.equals(TableEntAmbito.FK().id().AMBITO(), ESTAGIOS.toString()).singleValue();
			ambitoEstagios = estagios == null ? "false" : "true";
		}

		// Returns false only when all three scopes resolve to "false"; any other text, such as
		// "yes", counts as defined. Example: entidadePagadora "false", gerirEventos blank with a
		// stored events row, and estagios "false" give true.
		if (ambitoEntidadePagadora.equals("false") && ambitoGerirEventos.equals("false")
				&& ambitoEstagios.equals("false")) {
			return false;
		} else {
			return true;
		}
	}
		
}
