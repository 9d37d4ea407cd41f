/*
 * Declares the Inscrições Epocas service of the sienet application and sets its access control to
 * groups alunosLeccionamento and alunos.
 */
package pt.bratevex.alratro.entities.sienet;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition( name = "Inscrições Epocas",
                    application = "sienet"
                  )
@AccessControl( groups =  "alunosLeccionamento,alunos")
public class InscricaoEpocasService {
}
