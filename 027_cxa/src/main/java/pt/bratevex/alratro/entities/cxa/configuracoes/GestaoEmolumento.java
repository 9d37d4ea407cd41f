/*
 * Serves the AJAX data behind a screen for configuring fees and the per-course automatisms that
 * use them. Each handler builds a JSON response object over a data set, or over a fixed map, and
 * returns it for the framework to render as a grid or combo box. The handlers share request state
 * that the annotations bind: the course filter, the form beans, the context, the localized
 * messages and the ALRATRO instance. The automatisms grid and the fee combo both read cursoFiltro,
 * so the course chosen in the filter form drives their queries.
 */
package pt.bratevex.alratro.entities.cxa.configuracoes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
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
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableSitalu;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.cxa.AutomatismoCurso;
import pt.bratevex.alratro.model.data.cxa.Emolumes;
import pt.bratevex.alratro.model.data.cxa.TableClassemol;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gestao Emolumentos", 
				 service = "CXAConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CXA/Configuracoes/Gestão de emolumento")
@View(target="cxa/configuracoes/GestaoEmolumento.jsp")
@Callback()
public class GestaoEmolumento {

	/**
	 * Required course code from the filter form, defaulting to "0". It serves both as a query
	 * filter and as the course given to newly created automatism rows.
	 */
	@Parameter(linkToForm="automatismosCursosFilterForm", preventSQLInjection=true, defaultValue="0", constraints="required")
	public String cursoFiltro;


	@ParameterBean(linkToForm="automatismoCursoDetailsForm")
	protected AutomatismoCurso automatismoCurso;

	@Context
	protected IDIFContext context;

	@InjectMessages
	protected Map<String, String> messages;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@ParameterBean(linkToForm="classificacaoEmolumentoForm")
	protected TableClassemol tableClassemol;

	@ParameterBean(linkToForm="emolumentosForm")
	protected TableEmolume tableEmolume;

	@OnAJAX("automatismosCursosAJAX")
	public IJSONResponse getAutomatismosCursos () throws DataSetException {

		JSONResponseDataSetGrid<AutomatismoCurso> response = new JSONResponseDataSetGrid<AutomatismoCurso>(AutomatismoCurso.getDataSetInstance());

		// Lets the grid response process create, read, update and delete requests itself, with all
		// four flags set to true.
		response.setHandleRESTActions(true, true, true, true, null);

		// New rows inherit the course currently selected in the filter, so the user never types
		// the course code.
		response.addDefaultValueForNewRecords(AutomatismoCurso.FK().id().CODECURSO(), cursoFiltro);

		response.setFields(AutomatismoCurso.Fields.values());
		response.addField(AutomatismoCurso.FK().id().CODECURSO());
		response.addField(AutomatismoCurso.FK().id().CODENIVEL());

		response.addField(AutomatismoCurso.FK().tableItensAuto().CODEITEMAUTO());
		response.addField(AutomatismoCurso.FK().tableItensAuto().DESCITEMAUTO());
		response.addField(AutomatismoCurso.FK().tableEmolume().CODEEMOLUME());
		response.addField(AutomatismoCurso.FK().tableEmolume().DESCEMOLUME());

		// Turns the stored type codes into a readable list by querying TableTipalu with an IN on
		// those codes. For example, two matching types described "Ordinary" and "Worker" yield
		// "Ordinary, Worker". Blank codes yield null, and a query failure is printed and also
		// yields null, so one bad row leaves its cell empty instead of failing the whole grid.
		response.addCalculatedField("tiposAlunoCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				AutomatismoCurso automatismo = (AutomatismoCurso)record;
				String codigos = automatismo.getTiposAluno();
				String          descricao = null;
				List<TableTipalu> lista;

				try {
					if (!StringUtils.isBlank(codigos)) {
						lista = TableTipalu.getDataSetInstance().query().in("codeTipAlu", codigos).asList();

						for (TableTipalu tipo : lista) {
							if (descricao == null)
								descricao = tipo.getDescTipAlu();
							else
								descricao += ", " + tipo.getDescTipAlu();
						}
					}

					return descricao;

				} catch (DataSetException e) {
					e.printStackTrace();
					return null;
				}
			}

		});

		// Same pattern as the types column, applied to student situations through TableSitalu and
		// codeSitAlu.
		response.addCalculatedField("situacoesAlunoCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				AutomatismoCurso automatismo = (AutomatismoCurso)record;
				String codigos = automatismo.getSituacoesAluno();
				String descricao = null;
				List<TableSitalu> lista;

				try {
					if (!StringUtils.isBlank(codigos)) {
						lista = TableSitalu.getDataSetInstance().query().in("codeSitAlu", codigos).asList();

						for (TableSitalu situacao : lista) {
							if (descricao == null)
								descricao = situacao.getDescSitAlu();
							else
								descricao += ", " + situacao.getDescSitAlu();
						}
					}

					return descricao;

				} catch (DataSetException e) {
					e.printStackTrace();
					return null;
				}
			}

		});

		// The fee join is left outer so that automatisms with no fee assigned still appear, while
		// the item join uses the normal join type.
		response.addJoin(AutomatismoCurso.FK().tableItensAuto(), JoinType.NORMAL);
		response.addJoin(AutomatismoCurso.FK().tableEmolume(), JoinType.LEFT_OUTER_JOIN);

		// Pins the course-code filter, tying the grid to the course chosen in the filter form.
		response.addPinnedFilters(new String[] {AutomatismoCurso.FK().cursos().CODECURSO()});

		// Only on POST (record creation): finds this course's automatism at the top of a
		// descending sort by level, so the new record gets the next free level.
		if (context.getRequest().getRestAction()==RESTAction.POST){
			AutomatismoCurso lastRecord =
			AutomatismoCurso.getDataSetInstance().
				query().
				equals(AutomatismoCurso.FK().id().CODECURSO(), this.cursoFiltro).
				sortBy(AutomatismoCurso.FK().id().CODENIVEL(), SortMode.DESCENDING).
				singleValue();

			// With existing levels 1, 2 and 5, the top record has level 5 and the new default is
			// 6. With no records for the course, the default is 1.
			Long lastNivel = (lastRecord==null ? 1L : lastRecord.getId().getCodeNivel().longValue()+1L);

			response.addDefaultValueForNewRecords(AutomatismoCurso.FK().id().CODENIVEL(), lastNivel);
		}

		// The item description sort is mandatory, so it always applies first. The fee and
		// start-year sorts are only defaults.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, AutomatismoCurso.FK().tableItensAuto().DESCITEMAUTO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, AutomatismoCurso.FK().tableEmolume().DESCEMOLUME()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, AutomatismoCurso.FK().CODEANOINI()));

		return response;
	}

	@OnAJAX("classificEmolumentos")
	public IJSONResponse getClassificEmolumentos () {

		JSONResponseDataSetGrid<TableClassemol> response = new JSONResponseDataSetGrid<TableClassemol>(TableClassemol.getDataSetInstance());

		response.addFields(TableClassemol.Fields.values());
		// Classifications are edited directly in this grid, with all REST actions handled by the
		// response.
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "descClassif"));

		return response;
	}

	@OnAJAX("emolumentoAjax")
	public IJSONResponse getEmolumentoAJAX() throws Exception {

		JSONResponseDataSetComboBox<Emolumes>	response;
		Long									codeTabPrecoCurso = null;

		// A course code with no matching Cursos row leaves codeTabPrecoCurso null. cursoFiltro
		// defaults to "0", so it is rarely null here.
		if (cursoFiltro != null) {
			// Looks up the selected course to find the price table its fees are priced in.
			Cursos curso = alratro.getCSE().getCursosDataSet().query().equals(Cursos.FK().CODECURSO(), cursoFiltro).singleValue();
			if (curso != null)
				codeTabPrecoCurso = curso.getTablePrecosId();
		}

		// Without a price table there is nothing to list, and the handler returns null instead of
		// a combo response.
		if (codeTabPrecoCurso != null) {
			// Lists price-table entries labelled by fee description, keyed by fee code so the
			// chosen value matches the automatism's fee.
			response = new JSONResponseDataSetComboBox<Emolumes>(Emolumes.getDataSetInstance(), Emolumes.FK().tableEmolume().DESCEMOLUME());
			response.addJoin(Emolumes.FK().tableEmolume(), JoinType.NORMAL);
			response.setKeyField(Emolumes.FK().tableEmolume().CODEEMOLUME());
			// Restricts the list to the course's price table and to entries whose active flag is
			// "S".
			response.addFilter(new Filter(Emolumes.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabPrecoCurso.toString()));
			response.addFilter(new Filter(Emolumes.FK().CODEACTIVO(), FilterType.EQUALS, "S"));
			response.setOrderByField(Emolumes.FK().tableEmolume().DESCEMOLUME());

			return response;
		}
		else
			return null;

	}

	@OnAJAX("emolumentos")
	public IJSONResponse getEmolumentos () {

		JSONResponseDataSetGrid<TableEmolume> response = new JSONResponseDataSetGrid<TableEmolume>(TableEmolume.getDataSetInstance());

		response.addFields(TableEmolume.Fields.values());
		// Left outer joins on institution, VAT and classification keep fees that lack any of these
		// in the list.
		response.addField(TableEmolume.FK().ifinanceira().IDIFINANCEIRA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEmolume.FK().ifinanceira().NOME());
		response.addField(TableEmolume.FK().tableIvas().CODEIVA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEmolume.FK().tableIvas().PCTIVA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEmolume.FK().tableClassemol().CODECLASSIF(), JoinType.LEFT_OUTER_JOIN);
		response.addField(TableEmolume.FK().tableClassemol().DESCCLASSIF());

		response.setHandleRESTActions(true, true, true, true, null);
		// Fees are listed by code unless the client asks for another order.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeEmolume"));

		return response;
	}

	@OnAJAX("tiposEmolumento")
	public IJSONResponse getTiposEmolumento () {

		// Fixed fee-type options: S, P and O, each labelled with a localized message. A missing
		// message key leaves that label null. A HashMap does not guarantee the order in which the
		// options appear.
		Map<String, String> tiposEmolumento = new HashMap<String, String>();

		tiposEmolumento.put("S", messages.get("servico"));
		tiposEmolumento.put("P", messages.get("produto"));
		tiposEmolumento.put("O", messages.get("outro"));

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(tiposEmolumento);

		return response;
	}

}
