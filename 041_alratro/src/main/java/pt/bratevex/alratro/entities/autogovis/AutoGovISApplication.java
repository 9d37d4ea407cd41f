package pt.bratevex.alratro.entities.autogovis;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

/**
 * The open-data integration application: its registration enables the export of the courses to the public open-data
 * portal (csenet's ExportarCursosDadosGovAMAConfiguration.isRegistered).
 */
@ApplicationDefinition(id = "AutoGovISApplication", name = "AutoGov-IS", provider = "bratevex")
@Registrable
public class AutoGovISApplication {
}
