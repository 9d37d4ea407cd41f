package pt.bratevex.alratro.entities;

import pt.bratevex.dif.dem.annotations.entities.ProviderDefinition;

/**
 * DI.ALRATRO.entities package provider
 * 
 * 
 */
@ProviderDefinition(id = "bratevex", name = "Bratevex")
public class BratevexProvider {

}
