/*
 * Registers the exportacaosocrateserasmus application, shown as Export Socrates Erasmus Net, and
 * marks it registrable.
 */
package pt.bratevex.alratro.entities.netpa;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "exportacaosocrateserasmus", name = "Export Socrates Erasmus Net", provider = "bratevex")
@Registrable
public class ExportacaoSocratesErasmusNetApplication {

}
