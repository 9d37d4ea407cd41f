package pt.bratevex.alratro.model.rules.cse.config;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How an average is rounded: to units, tenths or hundredths (half up), or not at all. The id is what forms and
 * configurations keep; the description is read from the messages under "arredondamento." + id.
 */
public enum Arredondamento {

	/**
	 * -1 marks no rounding: arredondar returns the value untouched for any negative place count.
	 */
	SEM_ARREDONDAMENTO("S", -1),

	UNIDADES("U", 0),

	DECIMAS("D", 1),

	CENTESIMAS("C", 2);

	/**
	 * The options (id to description) of every rounding, in order.
	 */
	public static Map<String, String> getAllWithDescriptions(Map<String, String> messages) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (Arredondamento arredondamento : values()) {
			// A missing message, or no messages map at all, falls back to the enum name, so every
			// rounding gets an entry.
			String description = messages == null ? null : messages.get("arredondamento." + arredondamento.getId());
			result.put(arredondamento.getId(), description == null ? arredondamento.name() : description);
		}
		return result;
	}

	/**
	 * The rounding with the given id (or enum name), null when none has it.
	 */
	public static Arredondamento getById(String id) {
		if (id == null)
			return null;
		for (Arredondamento arredondamento : values())
			if (arredondamento.getId().equalsIgnoreCase(id.trim()) || arredondamento.name().equalsIgnoreCase(id.trim()))
				return arredondamento;
		return null;
	}

	private final String id;

	private final int casasDecimais;

	private Arredondamento(String id, int casasDecimais) {
		this.id = id;
		this.casasDecimais = casasDecimais;
	}

	public String getId() {
		return id;
	}

	/**
	 * The value rounded half up to this rounding's decimal places (unchanged without rounding).
	 */
	public BigDecimal arredondar(BigDecimal value) {
		if (value == null || casasDecimais < 0)
			return value;
		// 12.345 gives 12 for UNIDADES, 12.3 for DECIMAS and 12.35 for CENTESIMAS, and 12.5 gives
		// 13. A value with fewer places is padded, so 12 becomes 12.00 for CENTESIMAS.
		return value.setScale(casasDecimais, RoundingMode.HALF_UP);
	}
}
