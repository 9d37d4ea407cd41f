/*
 * Declares the smdnet service that stages such as CreateEditSumarioHeader name, and limits it to
 * the docentes and funcionariosAdministrativos groups.
 */
package pt.bratevex.alratro.entities.smd.docente;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviços de Gestão de Sumários do Docente", 
	application = "smdnet")
@AccessControl(groups = "docentes,funcionariosAdministrativos")
public class GestaoSumariosDocenteService {
    
}
