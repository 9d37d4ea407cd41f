/*
 * Declares the registrable service for the document-authenticity check; stages link to it through
 * the name of this class.
 */
package pt.bratevex.alratro.entities.csenet.autenticidadedocumento;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Verificacao Autenticidade Documento", application="csenet")
@Registrable
public class AutencidadeDocumentoService {

}
