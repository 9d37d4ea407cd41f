/*
 * Staff variant of the summary list stage; it reuses AbstractListaSumariosEstagio and only names
 * the stage that opens summary entry, so navigation stays inside the staff service.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.funcionario;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.cseestagios.AbstractListaSumariosEstagio;

@StageDefinition(
		name = "Sumários do estágio (funcionário)",
		service = "CSEEstagiosFuncionarioService"
)
@View(
		target = "cseestagios/ListaSumariosEstagio.jsp"
)
@Callback(
		CallbackType.SAVE_PARAMETERS
)
public class ListaSumariosEstagioFuncionario extends AbstractListaSumariosEstagio {

	/**
	 * Taken from the class's simple name, so a rename of the target class changes this value with
	 * it.
	 */
	public String getStageLancarSumario() {
		return LancarSumarioEstagioFuncionario.class.getSimpleName();
	}

}
