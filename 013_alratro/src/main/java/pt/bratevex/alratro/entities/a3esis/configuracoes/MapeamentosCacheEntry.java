/*
 * Registers the A3ES-IS mapping tables as a business cache whose clear action invalidates
 * MapeamentosCache.
 */
package pt.bratevex.alratro.entities.a3esis.configuracoes;

import pt.bratevex.dif.utils.cache.AbstractBusinessCache;

public class MapeamentosCacheEntry extends AbstractBusinessCache {

	public MapeamentosCacheEntry() {
		super("A3ES-IS","A3ES-IS: Cache tabelas mapeamentos WS SIA3ES", "Cache das tabelas usadas nos mapeamentos obtidas "
				+ "através de web services do SIA3ES.");
	}



	@Override
	public long getExpirationTime() {
		return 18000;
	}

	@SuppressWarnings("static-access")
	@Override
	protected boolean internalClearCache() {
		
		try {
			// getInstance runs first, so a cold cache is built before being invalidated.
			MapeamentosCache.getInstance().invalidateCache();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

}
