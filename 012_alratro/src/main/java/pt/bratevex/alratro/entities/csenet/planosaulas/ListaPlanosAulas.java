/*
 * Concrete lesson-plan list stage outside curricular-unit mode: it keeps the inherited list logic
 * and view, and reports no Fuc record and a false mode flag.
 */
package pt.bratevex.alratro.entities.csenet.planosaulas;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.model.data.fuc.Fuc;

@StageDefinition(name = "Lista de planos de aulas", service = "PlanosAulasService")
@View(target = "csenet/planosaulas/ListaPlanosAulas.jsp")
@Callback
public class ListaPlanosAulas extends pt.bratevex.alratro.entities.csenet.planosaulas.AbstractListaPlanosAulas {

	@Override
	public Fuc getFuc() {
		// No single Fuc record applies to this stage.
		return null;
	}

	@Override
	public Boolean getModoFuc() {
		return false;
	}

} // end stage class ListaPlanosAulas
