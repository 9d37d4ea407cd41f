/*
 * Lesson-plan list stage for one curricular unit record, chosen by the request parameter fucId.
 * Before the inherited execute runs, it copies that record's lective-year id and discipline id
 * into the inherited filters. It also reports Fuc mode, with a smaller grid and copy-wizard
 * height.
 */
package pt.bratevex.alratro.entities.csenet.planosaulas;

import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.data.fuc.Fuc;

@StageDefinition(name = "Lista de planos de aulas (FUC)", service = "PlanosAulasService")
@View(target = "csenet/planosaulas/ListaPlanosAulas.jsp")
@IncludeMessagesFromStages("ListaPlanosAulas")
public class ListaPlanosAulasFUC extends pt.bratevex.alratro.entities.csenet.planosaulas.AbstractListaPlanosAulas {

	/**
	 * Global request parameter; when it is absent, getFuc yields null and the inherited filters
	 * stay unchanged.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Long fucId;

	@Override
	@Execute
	public void execute()
	    throws RuleGroupException, MissingContextException, DataSetException {
		// Each getFuc call runs a new query, so this block queries up to three times.
		if (getFuc() != null) {
			filtroAnoLetivo = this.getFuc().getTableLectivoId();
			filtroUC = this.getFuc().getTableDiscipId().toString();
		}
		super.execute();
	}

	@Override
	public Fuc getFuc() {
		if (fucId != null) {
			try {
				// Looks up the record by id, joined with its discipline; a query error is
				// swallowed and yields null.
				return (Fuc) Fuc.getDataSetInstance().query().equals("id", fucId.toString()).addJoin(Fuc.FK().tableDiscip(), JoinType.NORMAL).singleValue();
			} catch(DataSetException e) {}
			return null;
		}
		return null;
	}

	@Override
	public String getGridHeight() {
		return "150";
	}

	@Override
	public String getGridRecords() {
		return "2";
	}

	@Override
	public Boolean getModoFuc() {
		return true;
	}

	@Override
	public String getWizardCopiaHeight() {
		return "175";
	}

} // end stage class ListaPlanosAulasFUC
