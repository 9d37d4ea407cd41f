/*
 * Lists the classes (Turma) of one school year as a grid, with a link on each row to that class's
 * pautas. The execute step first fills filtroAnoLetivo with the current school year from CSERules
 * when none was given. The AJAX handler then filters the grid on that year. Each row's action link
 * passes the class id as a string to abrirListaPautasUcsLND. The ListaPautasUcsLND stage expects
 * this value as four colon-separated codes.
 */
package pt.bratevex.alratro.entities.lnd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
		name="Lista de UCs / Turmas (LND)",
		service="LNDService"
)
@BusinessNode(
		name="AlraTro BO/Lançamento de Notas/Lista de Unidades Curriculares/Turmas"
)
@View(target="lnd/ListaUcsLND.jsp")
@Callback
public class ListaUcsLND extends AbstractALRATROStage {

	@Parameter
	protected Long codeDisciplina;

	@Parameter
	protected String filtroAnoLetivo;

	@InjectMessages
	protected Map<String, String> messages;


	/**
	 * Runs before the view is shown. It only sets the year when the parameter is blank, so a year
	 * chosen by the user is kept.
	 */
	@Execute
	public void execute() throws Exception {

		// Defaults to the current school year
		if (StringUtils.isBlank(this.filtroAnoLetivo)) {
			TableLectivo tbLectivo = CSERules.getInstance(this.alratro).getAnoLectivoActual().getResult();
			this.filtroAnoLetivo = tbLectivo.getCodeLectivo();
		}
	}


	@OnAJAX("listaUcsAJAX")
	public IJSONResponse getListaUcsAJAX() throws Exception {
		JSONResponseDataSetGrid<Turma> response = new JSONResponseDataSetGrid<Turma>(Turma.getDataSetInstance());
		response.addFields(Turma.Fields.values());

		// The four key parts are requested so that each row carries them. The action column reads
		// them back through getId().
		response.addField(Turma.FK().id().CODELECTIVO());
		response.addField(Turma.FK().id().CODEDURACAO());
		response.addField(Turma.FK().id().CODEDISCIP());
		response.addField(Turma.FK().id().CODETURMA());

		response.addField(Turma.FK().tableDiscip().CODEDISCIP());
		response.addField(Turma.FK().tableDiscip().DESCDISCIP());

		response.addField(Turma.FK().cursos().CODECURSO());
		response.addField(Turma.FK().cursos().NAMECURSO());

		// Courses and the lectivo period use left outer joins. A class with no course still
		// appears, with empty course columns.
		response.addJoin(Turma.FK().tableDiscip().path(), JoinType.NORMAL);
		response.addJoin(Turma.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Turma.FK().tablePeriodolectivo(), JoinType.LEFT_OUTER_JOIN);

		// Adds an "acoes" column whose value is computed per row. Here that value is a single
		// link, with the "pautas" message as both its text and its title.
		response.addCalculatedField("acoes", new AbstractActionCalcField() {
			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				Turma turma = (Turma) record;
				List<String> list = new ArrayList<String>();

				// The id string is embedded in a JavaScript call. For the id "2023:S1:101:A" the
				// link becomes javascript:abrirListaPautasUcsLND('2023:S1:101:A');
				list.add
						(TagLibUtils.getLink("javascript:abrirListaPautasUcsLND('"+ turma.getId().getIdAsString() + "');",
										null,
										messages.get("pautas"),
										messages.get("pautas"),
										null, null));
				return list;
			}
		});

		// Only classes of the selected or defaulted school year reach the grid.
		response.addFilter(
				new Filter(Turma.FK().id().CODELECTIVO(), FilterType.EQUALS, filtroAnoLetivo));

		response.sortBy(Turma.FK().id().CODELECTIVO(), SortMode.DESCENDING);

		response.setHandleRESTActions(true, false, false, false);
		return response;
	}
}
