package pt.bratevex.alratro.parameters;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * The fiscal identification of a person or entity: the tax number and the country that issued it.
 */
public class IdentificationFiscalALRATRO {

	/** The attributes that carry the tax number on a person (INDIVIDUO) or an entity (TABLE_ENTIDADES) */
	private static final String[] NUMERO_ATTRIBUTES = { "numberContribuinte", "numberContrib" };

	/** The attributes that carry the fiscal country's id */
	private static final String[] PAIS_ATTRIBUTES = { "tableNacionaByCdPaisFiscalId", "tableNacionaId" };

	/**
	 * The first non-blank attribute wins, so numberContribuinte is read before numberContrib. A
	 * bean that throws for an attribute is tried with the next one. Returns null when none has a
	 * value.
	 */
	private static String firstAttribute(IBeanAttributes bean, String[] attributes) {
		for (String attribute : attributes) {
			try {
				String value = bean.getAttributeAsString(attribute);
				if (value != null && value.trim().length() > 0)
					return value.trim();
			} catch (RuntimeException e) {
				// Not an attribute of this bean: try the next one
			}
		}
		return null;
	}

	/** When set, the kind of fiscal data must be chosen (the form forces the fiscal data types) */
	private boolean forceTiposDadosFiscais = false;

	private String numeroIdentificacaoFiscal;

	private Long paisFiscalId;

	public IdentificationFiscalALRATRO() {
		super();
	}

	/**
	 * this() runs first, so any later defaults in the no-argument constructor still apply before
	 * the flag is set.
	 */
	public IdentificationFiscalALRATRO(boolean forceTiposDadosFiscais) {
		this();
		this.forceTiposDadosFiscais = forceTiposDadosFiscais;
	}

	/**
	 * The fiscal identification read from a person or entity bean.
	 */
	public IdentificationFiscalALRATRO(IBeanAttributes bean) {
		this();
		if (bean != null) {
			this.numeroIdentificacaoFiscal = firstAttribute(bean, NUMERO_ATTRIBUTES);
			String pais = firstAttribute(bean, PAIS_ATTRIBUTES);
			// A country id that is not a whole number throws NumberFormatException out of this
			// constructor.
			this.paisFiscalId = pais == null ? null : Long.valueOf(pais);
		}
	}

	public String getNumeroIdentificacaoFiscal() {
		return numeroIdentificacaoFiscal;
	}

	public Long getPaisFiscalId() {
		return paisFiscalId;
	}

	/**
	 * The values as the form fields of the parameter named parameterID: parameterID + "_numeroIdentificacaoFiscal" and
	 * parameterID + "_paisFiscalId".
	 */
	public Map<String, String> getValuesAsMap(IDIFContext context, String parameterID) {
		// Absent values are put as null entries, so both keys are always present in the map.
		Map<String, String> result = new HashMap<String, String>();
		result.put(parameterID + "_numeroIdentificacaoFiscal", numeroIdentificacaoFiscal);
		result.put(parameterID + "_paisFiscalId", paisFiscalId == null ? null : paisFiscalId.toString());
		return result;
	}

	public boolean isForceTiposDadosFiscais() {
		return forceTiposDadosFiscais;
	}

	public void setNumeroIdentificacaoFiscal(String numeroIdentificacaoFiscal) {
		this.numeroIdentificacaoFiscal = numeroIdentificacaoFiscal;
	}

	public void setPaisFiscalId(Long paisFiscalId) {
		this.paisFiscalId = paisFiscalId;
	}
}
