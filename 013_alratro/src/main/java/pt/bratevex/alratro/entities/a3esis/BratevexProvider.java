package pt.bratevex.alratro.entities.a3esis;

import pt.bratevex.dif.dem.annotations.entities.ProviderDefinition;

/**
 * The id "bratevex" must match the provider named in A3ESISApplication's definition.
 */
@ProviderDefinition(id = "bratevex", name = "Bratevex")
public class BratevexProvider {

}
