/*
 * Empty stage declared under the requirements service, holding no fields or logic.
 */
package pt.bratevex.alratro.entities.sianet.requirement.cgd;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;

@StageDefinition(name="Pré-Requisito Cartão estundante CGD",service="requirementsservice")
public class FichaCGD {

}
