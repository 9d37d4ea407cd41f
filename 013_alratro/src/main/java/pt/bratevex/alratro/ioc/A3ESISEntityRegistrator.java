/*
 * Implements IEntityRegistration with an empty registerEntitys, so a call registers no entities
 * with the given registrator.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.dem.config.IDEMRegistrator;
import pt.bratevex.dif.dem.config.IEntityRegistration;

/**
 * Used to register Entitys
 */
public class A3ESISEntityRegistrator implements IEntityRegistration {

	@Override
	public void registerEntitys(IDEMRegistrator registrator){

	}

}
