/*
 * Base stage that resolves a global timetable period for one institution and school year during
 * init and publishes it as the stage result globalPeriodoHorario. The year and institution come
 * from request parameters when given, or else from the user's current values through the inherited
 * getters.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva;

import java.util.Date;
import java.util.List;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csh.TablePeriodoHorario;

public abstract class AbstractInstituicaoPeriodoHorarioALRATROStage extends AbstractALRATROStage {
	
	@Parameter
	protected String codeAnoLectivo;
	@Parameter
	protected Long codeInstituicao;
	
	protected String getCodeAnoLectivo() throws Exception 	{
		return codeAnoLectivo == null ? getCurrentCodeAnoLetivo() : codeAnoLectivo;
	}
	
	/**
	 * Converts the Long parameter to text, so both branches return the String form that the period
	 * query compares against.
	 */
	protected String getCodeInstituicao() throws Exception 	{
		return codeInstituicao == null ? getCurrentCodeInstituic() : codeInstituicao.toString();
	}
	
	@Override
	@Init
	public void init() throws Exception {
		super.init();
		// The query runs only while no period is set. An empty result leaves the value null, and
		// that null is still published below.
		if (globalPeriodoHorario == null) {
			Query<TablePeriodoHorario> query = TablePeriodoHorario.getDataSetInstance().query();
			query.equals(TablePeriodoHorario.FK().periodoHorarios().id().CODELECTIVO(), getCodeAnoLectivo());
			query.equals(TablePeriodoHorario.FK().periodoHorarios().id().CODEINSTITUICAO(), getCodeInstituicao());
			query.sortBy("dateFim", SortMode.ASCENDING);
			List<TablePeriodoHorario> tablePeriodoHorarioList = query.asList();
			// Keeps the first period, then the latest one that has already ended
			for (TablePeriodoHorario periodoHorario : tablePeriodoHorarioList) {
				// Example: with three periods sorted by end where the first two have already
				// ended, the first is taken because nothing is set yet, the second replaces it,
				// and the third is skipped.
				if (periodoHorario.getDateFim().before(new Date()) || globalPeriodoHorario == null) {
					globalPeriodoHorario = periodoHorario.getId();
				}
			}
		}
		context.addStageResult("globalPeriodoHorario", globalPeriodoHorario);
	}

}
