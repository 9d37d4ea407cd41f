/*
 * Declares the netpa faults service without members; its annotations register it and restrict
 * access to the docentes group.
 */
package pt.bratevex.alratro.entities.netpa.faltas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		name = "Serviço de Faltas",
		application = "netpa"
)
@AccessControl(
	groups = {"docentes"}
)
public class FaltasService {

	/**
	 * Construtor
	 */
	public FaltasService() {}

}
