/*
 * Backs an AJAX-driven page for maintaining buildings, rooms and equipment, and the links between
 * rooms and equipment and between staff and buildings or rooms. Each grid handler builds a
 * JSONResponseDataSetGrid over one dataset, adds fields, joins, filters and a sort, and returns it
 * for rendering. The link handlers insert or delete rows whose composite ids pair a request id
 * with the building or room held in the session. A client must therefore set codeEdificio or
 * codeSala before calling the available/chosen list handlers or the link handlers. Without that
 * key the list handlers return null and the link handlers change nothing.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.cshnet.requisicaosalas.bo.TipoRequisicaoEquipamento;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csh.EquipamentoSala;
import pt.bratevex.alratro.model.data.csh.EquipamentoSalaId;
import pt.bratevex.alratro.model.data.csh.FuncEdificio;
import pt.bratevex.alratro.model.data.csh.FuncEdificioId;
import pt.bratevex.alratro.model.data.csh.FuncSala;
import pt.bratevex.alratro.model.data.csh.FuncSalaId;
import pt.bratevex.alratro.model.data.csh.TableEquipamentos;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableEdificio;
import pt.bratevex.alratro.model.data.web_csh.ReservaEquipSalas;
import pt.bratevex.alratro.model.data.web_csh.ReservaSalas;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * One stage for the whole page. The grid handlers and link handlers all read the same injected
 * parameters, so the building or room set by one request steers later requests in the same
 * session.
 */
@StageDefinition(name = "Gestão de Salas", service = "CSHGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSH/Gestão Letiva/Configurações/Gestão de Salas")
@View(target = "csh/gestaoletiva/GestaoSalas.jsp")
@Callback
public class GestaoSalas extends AbstractALRATROStage {

	/**
	 * Session-scoped, so a building chosen once stays selected across later AJAX calls. In the
	 * staff handlers it wins over codeSala whenever both are set.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Long          							codeEdificio;

	/**
	 * Request-scoped equipment key. Only getSalasAssociadas reads it, to list the rooms linked to
	 * that equipment.
	 */
	@Parameter
	protected Long          							codeEquipamento;

	/**
	 * Session-scoped current room. It keys the equipment link handlers and is the staff target
	 * only when codeEdificio is null.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Long          							codeSala;

	/**
	 * Request-scoped id parsed with new Long, so it must be numeric. It is an equipment code in
	 * associarEquipamento and a staff code in associarFuncionario.
	 */
	@Parameter
	protected String        							idToAdd;

	/**
	 * Same form as idToAdd. It names the staff member or equipment whose link to the current
	 * building or room is removed.
	 */
	@Parameter
	protected String        							idToDelete;

	/**
	 * Bound to the buildings form without prefixed parameter names, so request fields map straight
	 * onto this bean's properties.
	 */
	@ParameterBean(linkToForm = "gestaoEdificiosForm", usePrefixedParameters = false)
	protected TableEdificio 							tablEdificio;

	@ParameterBean(linkToForm = "gestaoEquipamentosForm", usePrefixedParameters = false)
	protected TableEquipamentos 					    tableEquipamentos;

	@ParameterBean(linkToForm = "gestaoSalasForm", usePrefixedParameters = false)
	protected TableSala 							    tableSala;

	
	/**
	 * Inserts one equipment-room link built from idToAdd and the session room. It returns an empty
	 * string whether or not a row was written, so the caller cannot tell the cases apart.
	 */
	@OnAJAX("associarEquipamento")
	public String associarEquipamento() throws DataSetException {


		if ((idToAdd != null) && (codeSala != null)) {
			EquipamentoSalaId id = new EquipamentoSalaId();
			id.setCodeSala(new Long(codeSala));
			id.setCodeEquipamento(new Long(idToAdd));

			EquipamentoSala instance = new EquipamentoSala();
			instance.setId(id);

			EquipamentoSala.getDataSetInstance().insert(instance);
		}

		return "";
	}

	/**
	 * Links a staff member to the current building, or to the current room if no building is set.
	 * With neither set, or idToAdd missing, nothing is inserted.
	 */
	@OnAJAX("associarFuncionario")
	public String associarFuncionario() throws DataSetException {


		if (idToAdd != null) {
			if (codeEdificio != null) {
				FuncEdificioId id = new FuncEdificioId();
				id.setCodeEdificio(new Long(codeEdificio));
				id.setCodeFuncionario(new Long(idToAdd));

				FuncEdificio instance = new FuncEdificio();
				instance.setId(id);

				FuncEdificio.getDataSetInstance().insert(instance);
			} else if (codeSala != null) {
				FuncSalaId id = new FuncSalaId();
				id.setCodeSala(new Long(codeSala));
				id.setCodeFuncionario(new Long(idToAdd));

				FuncSala instance = new FuncSala();
				instance.setId(id);

				FuncSala.getDataSetInstance().insert(instance);
			}

		}
		return "";
	}

	/**
	 * Lists equipment not yet linked to the current room. It returns null when no room is
	 * selected.
	 */
	@OnAJAX("equipamentosDisponiveis")
	public IJSONResponse getEquipamentosDisponiveis() throws DataSetException {

		JSONResponseDataSetGrid<TableEquipamentos> response = new JSONResponseDataSetGrid<TableEquipamentos>(TableEquipamentos.getDataSetInstance());
		response.addField("codeEquipamento");
		response.addField("descEquipamento");

		if (codeSala != null) {

			StringBuffer filtro = new StringBuffer();

			// The subquery excludes every equipment code already in equipamento_sala for this
			// room. For example, with room 5 holding equipment 10 and 11, only other codes are
			// listed. The room code is placed into the SQL text directly.
			filtro.append("({codeEquipamento} not in (select cd_equipamento\n");
			filtro.append("                      from   equipamento_sala\n");
			filtro.append("                      where  cd_sala = " + codeSala + "))\n");

			response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeEquipamento", "codeEquipamento" }));

		} else {
			return null;
		}

		return response;
	}

	/**
	 * The complement of getEquipamentosDisponiveis: it shows only the equipment linked to the
	 * current room, reached through the equipment-room relation.
	 */
	@OnAJAX("equipamentosEscolhidos")
	public IJSONResponse getEquipamentosEscolhidos() throws DataSetException {

		JSONResponseDataSetGrid<TableEquipamentos> response = new JSONResponseDataSetGrid<TableEquipamentos>(TableEquipamentos.getDataSetInstance());
		response.addField("codeEquipamento");
		response.addField("descEquipamento");

		if (codeSala != null) {
			response.addFilter(new Filter(TableEquipamentos.FK().equipamentoSalas().tableSala().CODESALA(), FilterType.EQUALS, codeSala.toString()));
		} else {
			return null;
		}

		return response;
	}

	/**
	 * Lists staff from the staff dataset who are not yet linked to the current target. It checks
	 * the building first, then the room, and returns null when neither is set.
	 */
	@OnAJAX("funcionariosDisponiveis")
	public IJSONResponse getFuncionariosDisponiveis() throws DataSetException {
		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>((IDataSet) alratro.getCSP().getFuncionariosDataSet());
		response.addField("codeFuncionario");
		response.addField(Funcionarios.FK().individuo().NOME());

		if (codeEdificio != null) {
			StringBuffer filtro = new StringBuffer();

			// Building case: it excludes staff found in func_edificio for this building.
			filtro.append("({codeFuncionario} not in (select cd_funcionario\n");
			filtro.append("                      from   func_edificio\n");
			filtro.append("                      where  cd_edificio = " + codeEdificio + "))\n");

			response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeFuncionario", "codeFuncionario" }));
		} else if (codeSala != null) {
			StringBuffer filtro = new StringBuffer();

			// Room case: the same exclusion, run against func_sala.
			filtro.append("({codeFuncionario} not in (select cd_funcionario\n");
			filtro.append("                      from   func_sala\n");
			filtro.append("                      where  cd_sala = " + codeSala + "))\n");

			response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeFuncionario", "codeFuncionario" }));
		} else {
			return null;
		}

		return response;

	}

	/**
	 * Lists the staff already linked, filtering through the building or room relation in the same
	 * precedence as getFuncionariosDisponiveis.
	 */
	@OnAJAX("funcionariosEscolhidos")
	public IJSONResponse getFuncionariosEscolhidos() throws DataSetException {

		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>((IDataSet) alratro.getCSP().getFuncionariosDataSet());
		response.addField("codeFuncionario");
		response.addField(Funcionarios.FK().individuo().NOME());

		if (codeEdificio != null) {
			response.addFilter(new Filter(Funcionarios.FK().funcEdificios().tableEdificio().CODEEDIFICIO(), FilterType.EQUALS, codeEdificio.toString()));
		} else if (codeSala != null) {
			response.addFilter(new Filter(Funcionarios.FK().funcSalas().tableSala().CODESALA(), FilterType.EQUALS, codeSala.toString()));
		} else {
			return null;
		}

		return response;
	}

	/**
	 * CRUD grid over all building fields with the REST action flags all enabled, sorted by code.
	 */
	@OnAJAX("gestaoEdificios")
	public IJSONResponse getGestaoEdificios() {
		JSONResponseDataSetGrid<TableEdificio> response = new JSONResponseDataSetGrid<TableEdificio>(TableEdificio.getDataSetInstance());
		response.addFields(TableEdificio.Fields.values());
		response.setHandleRESTActions(true, true, true, true);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeEdificio"));
		return response;
	}

	@OnAJAX("gestaoEquipamentos")
	public IJSONResponse getGestaoEquipamentos() throws DataSetException {

		// Adds every equipment column, then joined lookup columns. Only the situation join is
		// NORMAL. The staff, type, institution and room joins are LEFT_OUTER_JOIN, so equipment
		// with those references empty still appears.
		JSONResponseDataSetGrid<TableEquipamentos> response = new JSONResponseDataSetGrid<TableEquipamentos>(TableEquipamentos.getDataSetInstance());
		response.addFields(TableEquipamentos.Fields.values());

		response.addField(TableEquipamentos.FK().tableSitequipamento().CODESITEQUIP(), JoinType.NORMAL);
		response.addField(TableEquipamentos.FK().tableSitequipamento().DESCSITEQUIP());

		response.addField(TableEquipamentos.FK().funcionarios().CODEFUNCIONARIO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEquipamentos.FK().funcionarios().individuo().NOME(), JoinType.LEFT_OUTER_JOIN);

		response.addField(TableEquipamentos.FK().tableTipoequipamento().CODETIPOEQUIP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEquipamentos.FK().tableTipoequipamento().DESCTIPOEQUIP());

		response.addField(TableEquipamentos.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEquipamentos.FK().tableInstituic().DESCINSTITUIC());
		response.addField(TableEquipamentos.FK().tableInstituic().DESCINSTABR());
		response.addField(TableEquipamentos.FK().tableSala().CODESALA(),JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEquipamentos.FK().tableSala().DESCSALA());
		response.addField(TableEquipamentos.FK().tableSala().DESCABREVIATURA());
		
		// This column is computed per record and does not come from the query. Its empty order-by
		// field means there is no database column to sort it by.
		response.addCalculatedField("tipoRequisicaoEquipamentoCalc", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return "";
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				TableEquipamentos tableEquipamentos = (TableEquipamentos) record;
				String result = "";
				// The descriptions map is rebuilt for every record rendered.
				Map<String, String> tiposRequisicao = TipoRequisicaoEquipamento.getAllWithDescriptions(messages);
				
				// Turns the stored comma-separated codes into their descriptions, keeping their
				// order. For example, "A,B" becomes "descA,descB". The comma is added only before
				// the second and later entries, so no trailing comma appears.
				for (String tipoRequisicao : CollectionUtils.toListFromCommaSeparatedString(tableEquipamentos.getTiposRequisicao())) {
					if(!result.isEmpty()) {
						result += ",";
					}
					
					result += tiposRequisicao.get(tipoRequisicao);
				}
				
				return result;
			}
		});

		response.setHandleRESTActions(true, true, true, true);

		// Pins the code, description, institution and room filters in the equipment grid.
		response.addPinnedFilters(new String[] { "codeEquipamento", "descEquipamento", TableEquipamentos.FK().tableInstituic().CODEINSTITUIC(),TableEquipamentos.FK().tableSala().CODESALA() });
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeEquipamento"));

		return response;
	}

	@OnAJAX("gestaoSalas")
	public IJSONResponse getGestaoSalas() {
		// The rooms grid reads its dataset through alratro.getCSH() rather than
		// TableSala.getDataSetInstance(), which getSalasAssociadas uses. Category, building,
		// institution and fee are outer-joined so rooms without them still show.
		JSONResponseDataSetGrid<TableSala> response = new JSONResponseDataSetGrid<TableSala>((IDataSet) alratro.getCSH().getTableSalaDataSet());
		response.addFields(TableSala.Fields.values());
		response.addField(TableSala.FK().tableCategoriaSala().CODECATEGORIA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableSala.FK().tableCategoriaSala().DESCCATEGORIA());
		response.addField(TableSala.FK().tableEdificio().CODEEDIFICIO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableSala.FK().tableEdificio().DESCEDIFICIO());
		response.addField(TableSala.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableSala.FK().tableInstituic().DESCINSTITUIC());
		response.addField(TableSala.FK().tableEmolume().CODEEMOLUME(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableSala.FK().tableEmolume().DESCEMOLUME());

		response.setHandleRESTActions(true, true, true, true);

		response.addPinnedFilters(new String[] { "codeSala", "descSala", TableSala.FK().tableInstituic().CODEINSTITUIC() });
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeSala"));
		return response;
	}

	/**
	 * Builds select options from each code-to-description entry returned for the current messages.
	 * The order follows the returned map's iteration.
	 */
	public List<Option<String>> getOptionsTipoRequisicao() {
		List<Option<String>> list = new ArrayList<Option<String>>();
		for (Map.Entry<String, String> entry : TipoRequisicaoEquipamento.getAllWithDescriptions(messages).entrySet()) {
			list.add(new Option<String>(entry.getKey(), entry.getValue()));
		}
		
		return list;
	}
	
	/**
	 * Five fixed room-type codes with localized labels, in a fixed order.
	 */
	public List<Option<String>> getOptionsTiposSala() {
		ArrayList<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option("T", messages.get("tiposSala.teorico")));
		list.add(new Option("TP", messages.get("tiposSala.teoricoPratico")));
		list.add(new Option("P", messages.get("tiposSala.pratico")));
		list.add(new Option("L", messages.get("tiposSala.laboratorio")));
		list.add(new Option("S", messages.get("tiposSala.seminario")));
		return list;
	}

	/**
	 * The inverse of the equipment lists: it shows the rooms linked to codeEquipamento and returns
	 * null when no equipment is given.
	 */
	@OnAJAX("salasAssociadas")
	public IJSONResponse getSalasAssociadas() throws DataSetException {
		JSONResponseDataSetGrid<TableSala> response = new JSONResponseDataSetGrid<TableSala>(TableSala.getDataSetInstance());
		response.addFields(TableSala.Fields.values());

		if (codeEquipamento != null) {
			StringBuffer filtro = new StringBuffer();

			filtro.append("({codeSala} in (select cd_sala \n");
			filtro.append("                      from   equipamento_sala\n");
			filtro.append("                      where  cd_equipamento = " + codeEquipamento + "))\n");

			response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] { "codeSala", "codeSala" }));
		} else {
			return null;
		}
		return response;
	}

	/**
	 * Yes/no options stored as "S"/"N".
	 */
	public List<Option<String>> getSimNaoSN() {
		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option<String>("S", messages.get("yes")));
		list.add(new Option<String>("N", messages.get("no")));
		return list;
	}

	/**
	 * Deletes one staff link using a proxy built from the composite id, so no load happens first.
	 * It uses the same building-before-room precedence as associarFuncionario.
	 */
	@OnAJAX("removerAsscociarFuncionario")
	public String removerAsscociarFuncionario() throws DataSetException {

		if (idToDelete != null) {
			if (codeEdificio != null) {

				FuncEdificioId id = new FuncEdificioId();
				id.setCodeEdificio(new Long(codeEdificio));
				id.setCodeFuncionario(new Long(idToDelete));

				FuncEdificio instance = FuncEdificio.getProxy(id);

				FuncEdificio.getDataSetInstance().delete(instance);

			} else if (codeSala != null) {
				FuncSalaId id = new FuncSalaId();
				id.setCodeSala(new Long(codeSala));
				id.setCodeFuncionario(new Long(idToDelete));

				FuncSala instance = FuncSala.getProxy(id);

				FuncSala.getDataSetInstance().delete(instance);
			}
		}
		return "";
	}

	/**
	 * Refuses to unlink equipment from the current room while that room still has a reservation of
	 * the equipment. On refusal it returns a localized message, and on success or missing input it
	 * returns an empty string.
	 */
	@OnAJAX("removerAssociarEquipamento")
	public String removerAssociarEquipamento() throws DataSetException {
		if (idToDelete != null && codeSala != null) {
			boolean canDelete = true;
			// Fetches every reservation line for this equipment across all rooms, joined through
			// the reservation to its workflow instance and state. Narrowing to the current room
			// happens in the loop below.
			List<ReservaEquipSalas> reservaEquipSalas = ReservaEquipSalas.getDataSetInstance().query()
					.addJoin(ReservaEquipSalas.FK().reservaSalas(), JoinType.NORMAL)
					.addJoin(ReservaEquipSalas.FK().reservaSalas().workflowInstance(), JoinType.NORMAL)
					.addJoin(ReservaEquipSalas.FK().reservaSalas().workflowInstance().workflowState(), JoinType.NORMAL)
					.equals(ReservaEquipSalas.FK().tableEquipamentos().CODEEQUIPAMENTO(), idToDelete)
					.asList();
			
			for(ReservaEquipSalas reservaEquipSala : reservaEquipSalas) {
				ReservaSalas reservaSala = reservaEquipSala.getReservaSalas();
				// Every reservation found for this room is checked; the loop breaks at the first
				// unfinished one.
				if(reservaSala.getTableSalaId().equals(codeSala)) {
					// Removal is allowed only when each such reservation's workflow state is marked
					// final (isFinal equal to 1); an unfinished reservation keeps the equipment
					// tied to the room.
					if (reservaSala.getWorkflowInstance().getWorkflowState().getIsFinal().longValue() != 1) {
						canDelete = false;
						break;
					}
				}
			}
			
			// canDelete stays true when no reservation line is found for this room.
			if(canDelete) {
				EquipamentoSalaId id = new EquipamentoSalaId();
				id.setCodeSala(codeSala);
				id.setCodeEquipamento(Long.valueOf(idToDelete));
	
				// Deletes through a proxy built from the key, the same way the staff link removal
				// does.
				EquipamentoSala instance = EquipamentoSala.getProxy(id);
	
				EquipamentoSala.getDataSetInstance().delete(instance);
				return "";
			} else {
				return messages.get("naoPodeApagarAssociacaoWorkflow");
			}
		}
		return "";
	}
}
