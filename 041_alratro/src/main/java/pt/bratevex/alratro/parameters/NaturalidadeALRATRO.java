package pt.bratevex.alratro.parameters;

import pt.bratevex.utils.common.IBeanAttributes;

/**
 * A place (naturalidade or parish, ALRATRO.TABLE_NATURAL) chosen in two steps: the country (nacionalidade) and the
 * place in it.
 */
public class NaturalidadeALRATRO {

	private Long codeNacionalidade;

	private Long codeNaturalidade;

	public NaturalidadeALRATRO() {
		super();
	}

	/**
	 * The place whose code is the bean's attribute at the given path (e.g. "tableNaturalByCdNatural.codeNatural"); its
	 * country is read from the same relation's "tableNaciona.codeNaciona", when it has one.
	 */
	public NaturalidadeALRATRO(IBeanAttributes bean, String attributePath) {
		this();
		if (bean != null && attributePath != null) {
			this.codeNaturalidade = toLong(attribute(bean, attributePath));
			int lastDot = attributePath.lastIndexOf('.');
			// The country is read from the relation that owns the code. For example,
			// "tableNaturalByCdNatural.codeNatural" reads
			// "tableNaturalByCdNatural.tableNaciona.codeNaciona". A path with no dot, or one that
			// starts with a dot, leaves the country null.
			if (lastDot > 0)
				this.codeNacionalidade = toLong(attribute(bean, attributePath.substring(0, lastDot) + ".tableNaciona.codeNaciona"));
		}
	}

	private static String attribute(IBeanAttributes bean, String path) {
		try {
			return bean.getAttributeAsString(path);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static Long toLong(String value) {
		// Blank and non-numeric codes both give null.
		if (value == null || value.trim().length() == 0)
			return null;
		try {
			return Long.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public Long getCodeNacionalidade() {
		return codeNacionalidade;
	}

	public Long getCodeNaturalidade() {
		return codeNaturalidade;
	}

	public void setCodeNacionalidade(Long codeNacionalidade) {
		this.codeNacionalidade = codeNacionalidade;
	}

	public void setCodeNaturalidade(Long codeNaturalidade) {
		this.codeNaturalidade = codeNaturalidade;
	}
}
