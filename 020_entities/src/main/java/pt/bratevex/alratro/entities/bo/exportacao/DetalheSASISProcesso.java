package pt.bratevex.alratro.entities.bo.exportacao;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.web_cse.SasisEnvio;
import pt.bratevex.alratro.model.data.web_cse.SasisProcesso;

/**
 * Detail of one SASIS process (sending to or fetching from SICABE): the process itself and the
 * records it sent. Opened from the send log and the processes list with processId; the stage name is
 * written by hand in SASISLogEnvioActions.
 */
@StageDefinition(name = "Detalhe do processo SASIS", service = "SASISService")
@View(target = "sasis/bo/DetalheSASISProcesso.jsp")
@AccessControl(groups = "funcionariosAdministrativos")
public class DetalheSASISProcesso extends AbstractALRATROStage {

	/** The process shown. */
	@Parameter
	protected Long processId;

	/**
	 * The process shown, or null when none is given or it does not exist.
	 */
	public SasisProcesso getProcesso() throws DataSetException {
		if (processId == null)
			return null;
		return SasisProcesso.getDataSetInstance().get(processId.toString());
	}

	/**
	 * The records sent in the process, with their applicant.
	 */
	@OnAJAX("enviosProcesso")
	public IJSONResponse getEnviosProcesso() {
		JSONResponseDataSetGrid<SasisEnvio> response = new JSONResponseDataSetGrid<SasisEnvio>(SasisEnvio.getDataSetInstance());
		response.addFields(SasisEnvio.Fields.values());
		// The left join keeps sent records that have no applicant.
		response.addField(SasisEnvio.FK().sasisAluno().NUMBERCANDIDATURA(), JoinType.LEFT_OUTER_JOIN);
		// Without processId the filter uses "-1", so the grid comes back empty rather than showing
		// the records of every process.
		response.addFilter(new Filter(SasisEnvio.Fields.SASISPROCESSOID, FilterType.EQUALS, processId == null ? "-1" : processId.toString()));
		// Records are listed alphabetically by the applicant name stored on the record.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, SasisEnvio.Fields.NAMECANDIDATO));
		return response;
	}

}
