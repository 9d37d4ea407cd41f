/*
 * Registers the "netpaapp" application. When the class loads, it builds one shared Base64
 * encryptor whose seed is derived from the constant communication seed.
 */
package pt.bratevex.alratro.entities;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.utils.crypto.impl.EncryptorBase64Impl;

@Registrable
@ApplicationDefinition(id="netpaapp", name="netPA App Server", provider="bratevex")
public class NetPAServerApp {

	private static String APP_COMUNICATION_SEED = "APP_COMMUNICATION_SEED_PLACEHOLDER";

	private static EncryptorBase64Impl encryptor;

	/**
	 * Returns the instance built in the static block, shared by every caller.
	 */
	public static EncryptorBase64Impl getEncryptor() {
		return encryptor;
	}

	static {
		StringBuffer seedTranformed = null;
		String seed = APP_COMUNICATION_SEED;
		seedTranformed = new StringBuffer();

		// Converte cada caráter do seed no seu valor numérico menos 9
		for (int numCnt = 0 ; numCnt < seed.length() ; numCnt++) {
			// getNumericValue gives 10 to 35 for letters, the digit itself for digits and -1 for
			// other characters. For example, 'B' appends "2", '3' appends "-6" and '_' appends
			// "-10".
			int numVal = Character.getNumericValue(seed.charAt(numCnt));
			seedTranformed.append(numVal - 9);
		}

		encryptor = new EncryptorBase64Impl();

		encryptor.setSeed(seedTranformed.toString());

	}
}
