/*
 * Declares the projetosnet service that PROJETOSDatasets names as its service; it has no members.
 */
package pt.bratevex.alratro.entities.projetosnet.common;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Projetos model acessor Service", application = "projetosnet")
public class PROJETOSDatasetsService {
}
