package pt.bratevex.alratro.entities.documentos;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

/**
 * The students' document and requerimento requests; its licence edition (premium) opens the requerimentos.
 */
@ApplicationDefinition(id = "documentosnet", name = "DocumentosNet", provider = "bratevex")
@Registrable
public class DocumentosNetApplication {
}
