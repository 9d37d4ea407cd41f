package pt.bratevex.alratro.entities;

import pt.bratevex.dif.dem.annotations.entities.ProviderDefinition;

/**
 * Declares the provider id "bratevex" that applications reference through their provider
 * attribute.
 */
@ProviderDefinition(id = "bratevex", name = "Fornecedor Exemplo")
public class BratevexProvider {

}
