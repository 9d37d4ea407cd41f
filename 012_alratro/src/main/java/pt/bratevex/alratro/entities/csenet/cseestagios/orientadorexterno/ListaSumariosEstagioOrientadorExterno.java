/*
 * External-supervisor variant of the summary list stage; it reuses AbstractListaSumariosEstagio
 * and only names the stage that opens summary entry, keeping navigation inside the
 * external-supervisor service.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.orientadorexterno;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractListaSumariosEstagio;

@StageDefinition(
		name = "Sumários do estágio (orientador externo)",
		service = "CSEEstagiosOrientadorExternoService"
)
@View(
		target = "cseestagios/ListaSumariosEstagio.jsp"
)
@Callback(
		CallbackType.SAVE_PARAMETERS
)
public class ListaSumariosEstagioOrientadorExterno extends AbstractListaSumariosEstagio {

	/**
	 * Taken from the class's simple name, so it follows any rename of
	 * LancarSumarioEstagioOrientadorExterno.
	 */
	public String getStageLancarSumario() {
		return LancarSumarioEstagioOrientadorExterno.class.getSimpleName();
	}

}
