package pt.bratevex.alratro.model.csh;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.utils.encryption.DIFEncryptator;
import pt.bratevex.utils.crypto.exeption.CryptoException;

/**
 * The keys of a room's timetable on a day (shown as a QR code in the room, so the students there mark their
 * presence): the room and the day, encrypted.
 */
public class HorarioSalaUtil {

	private static final String DAY_FORMAT = "yyyy-MM-dd";

	private static final String KEY_DATA = "data";

	private static final String KEY_SALA = "codeSala";

	/**
	 * The key of the room on the day of the date.
	 *
	 * @param codeSala the room
	 * @param data     a date of the day
	 * @return the encrypted key
	 */
	public static String generateRequestKey(Long codeSala, Date data) throws CryptoException {
		// The day is stored as text in the key, so the time of day is dropped: any time on the
		// same day gives the same key data.
		JSONObject json = new JSONObject();
		json.put(KEY_SALA, codeSala);
		// A new SimpleDateFormat on each call, because SimpleDateFormat is not thread-safe and
		// these methods are static. The default time zone decides the day.
		json.put(KEY_DATA, new SimpleDateFormat(DAY_FORMAT).format(data));
		return DIFEncryptator.encodeFromJSON(json);
	}

	/**
	 * Reads a key back: valid when it can be read and is for the day of the date given.
	 *
	 * @param key     the encrypted key
	 * @param context the request context
	 * @param data    the date the key is used on
	 * @return the request of the key (its room is null when the key cannot be read)
	 */
	public static HorarioSalaRequest validateRequestKey(String key, IDIFContext context, Date data) {
		try {
			JSONObject json = DIFEncryptator.decodeToJSON(key);
			// A key with no room gives a null room and is never valid.
			Long codeSala = json.has(KEY_SALA) ? json.getLong(KEY_SALA) : null;
			// The match is on the day text alone. A key made at 23:59 fails at 00:01 the next day.
			// A null date, or a key with no day, is never valid.
			boolean valid = codeSala != null && data != null
					&& new SimpleDateFormat(DAY_FORMAT).format(data).equals(json.optString(KEY_DATA, null));
			return new HorarioSalaRequest(codeSala, valid);
		} catch (CryptoException e) {
			// A key that cannot be decrypted gives no room and is not valid.
			return new HorarioSalaRequest(null, false);
		}
	}
}
