/*
 * Declares the csdnet service behind the docente identification-code stage, with access limited to
 * the "docentes" group.
 */
package pt.bratevex.alratro.entities.csdnet.docente.codigosidentificacao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
    name = "Códigos de identificação de docente",
    application = "csdnet")
@AccessControl(
    groups = {"docentes"})
public class CodigosIdentificacaoDocenteService {}
