/*
 * Holds one row linking a docente, disciplina and turma to an hours value, with every property
 * kept as a String, and exposes that row to the framework by attribute name. The nested Fields
 * constants are the one set of names shared by the name-based getter, the two setters, toString
 * and Fields.values, so adding a property means updating each of these together. Name matching is
 * case-insensitive throughout, and equals compares toString output.
 */
package pt.bratevex.alratro.entities.smd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesFromPOJO;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.utils.common.IBeanAttributesDefinition;

public class DocenteDisciplinaTurmaHoras extends AbstractBeanRelationsAttributes implements Serializable {
	
	private String			codeDiscip;
	private String 			codeDocente;
	private String 			codeTurma;
	private String 			descDiscip;
	private String 			horas;
	private String 			horasFormatadas;
	private String			id;
	private String 			nomeDocente;
	private String 			lancado;
	
	/**
	 * Attribute names used by every name-based method below; each constant equals the name of the
	 * Java field it stands for.
	 */
	public static class Fields {
		
		public static final String	CODEDISCIP		= "codeDiscip";
		public static final String	CODEDOCENTE		= "codeDocente";
		public static final String	CODETURMA		= "codeTurma";
		public static final String	DESCDISCIP		= "descDiscip";
		public static final String	HORAS			= "horas";
		public static final String	HORASFORMATADAS	= "horasFormatadas";
		public static final String	ID				= "id";
		public static final String	NOMEDOCENTE		= "nomeDocente";
		public static final String	LANCADO			= "lancado";
		
		/**
		 * Builds a new list on each call, so callers may change it freely; the order puts ID first
		 * and then follows toString, not the declaration order above.
		 */
		public static List<String> values() {
			ArrayList<String> values = new ArrayList<>();
			values.add(ID);
			values.add(CODEDISCIP);
			values.add(CODEDOCENTE);
			values.add(CODETURMA);
			values.add(DESCDISCIP);
			values.add(HORAS);
			values.add(HORASFORMATADAS);
			values.add(NOMEDOCENTE);
			values.add(LANCADO);
			return values;
		}
		
	}
	
	/**
	 * Assigns every property directly with no checks; id is the seventh argument, after
	 * horasFormatadas, even though ID comes first in Fields.values.
	 */
	public DocenteDisciplinaTurmaHoras (String codeDiscip, String codeDocente, String codeTurma, String descDiscip, String horas, String horasFormatadas, String id, String nomeDocente, 	String lancado) {
		this.codeDiscip = codeDiscip;
		this.codeDocente = codeDocente;
		this.codeTurma = codeTurma;
		this.descDiscip = descDiscip;
		this.horas		= horas;
		this.horasFormatadas = horasFormatadas;
		this.id			= id;
		this.nomeDocente = nomeDocente;
		this.lancado  = lancado;
	}
	
	/**
	 * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
	 * static type is this class; collections and calls through Object use the inherited equals. It
	 * compares the full toString text, which holds the class name, the hex hashCode and every
	 * field, and a null argument throws NullPointerException.
	 */
	public boolean equals(DocenteDisciplinaTurmaHoras ddth) {
		return this.toString().equals(ddth.toString());
	}

	/**
	 * Resolves a property by name with equalsIgnoreCase, so "HORAS" and "horas" both reach
	 * getHoras; any name not in Fields, including null, yields null rather than an error.
	 */
	@Override
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			return getId();
		}
		if (Fields.CODEDISCIP.equalsIgnoreCase(attributeName)) {
			return getCodeDiscip();
		}
		if (Fields.CODEDOCENTE.equalsIgnoreCase(attributeName)) {
			return getCodeDocente();
		}
		if (Fields.CODETURMA.equalsIgnoreCase(attributeName)) {
			return getCodeTurma();
		}
		if (Fields.DESCDISCIP.equalsIgnoreCase(attributeName)) {
			return getDescDiscip();
		}
		if (Fields.HORAS.equalsIgnoreCase(attributeName)) {
			return getHoras();
		}
		if (Fields.HORASFORMATADAS.equalsIgnoreCase(attributeName)) {
			return getHorasFormatadas();
		}
		if (Fields.NOMEDOCENTE.equalsIgnoreCase(attributeName)) {
			return getNomeDocente();
		}
		if (Fields.LANCADO.equalsIgnoreCase(attributeName)) {
			return getLancado();
		}
		return null;
	}

	public String getCodeDiscip() {
		return codeDiscip;
	}

	public void setCodeDiscip(String codeDiscip) {
		this.codeDiscip = codeDiscip;
	}

	public String getCodeDocente() {
		return codeDocente;
	}

	public void setCodeDocente(String codeDocente) {
		this.codeDocente = codeDocente;
	}

	public String getCodeTurma() {
		return codeTurma;
	}

	public void setCodeTurma(String codeTurma) {
		this.codeTurma = codeTurma;
	}

	/**
	 * Builds the attribute definitions from this object's runtime class, so a subclass gets
	 * definitions for its own type.
	 */
	public IBeanAttributesDefinition getDefinitions() {
		return AbstractBeanAttributesFromPOJO.getDefinitionsFromPOJO(this.getClass());
	}

	public String getDescDiscip() {
		return descDiscip;
	}

	public void setDescDiscip(String descDiscip) {
		this.descDiscip = descDiscip;
	}

	public String getHoras() {
		return horas;
	}

	public void setHoras(String horas) {
		this.horas = horas;
	}
	
	public String getHorasFormatadas() {
		return horasFormatadas;
	}

	public void setHorasFormatadas(String horasFormatadas) {
		this.horasFormatadas = horasFormatadas;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getLancado() {
		return lancado;
	}

	public void setLancado(String lancado) {
		this.lancado = lancado;
	}

	public String getNomeDocente() {
		return nomeDocente;
	}

	public void setNomeDocente(String nomeDocente) {
		this.nomeDocente = nomeDocente;
	}

	/**
	 * Each check stands alone with no else, but the names differ, so at most one branch fires and
	 * an unknown name is ignored without error. The value is cast to String, so a non-null value
	 * of any other type throws ClassCastException.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			id = (String) attributeValue;
		}
		if (Fields.CODEDISCIP.equalsIgnoreCase(attributeName)) {
			this.codeDiscip = (String) attributeValue;
		}

		if (Fields.CODEDOCENTE.equalsIgnoreCase(attributeName)) {
			codeDocente = (String) attributeValue;
		}

		if (Fields.CODETURMA.equalsIgnoreCase(attributeName)) {
			codeTurma = (String) attributeValue;
		}
		
		if (Fields.DESCDISCIP.equalsIgnoreCase(attributeName)) {
			descDiscip = (String) attributeValue;
		}

		if (Fields.HORAS.equalsIgnoreCase(attributeName)) {
			horas = (String) attributeValue;
		}

		if (Fields.HORASFORMATADAS.equalsIgnoreCase(attributeName)) {
			horasFormatadas = (String) attributeValue;
		}

		if (Fields.NOMEDOCENTE.equalsIgnoreCase(attributeName)) {
			nomeDocente = (String) attributeValue;
		}
		
		if (Fields.LANCADO.equalsIgnoreCase(attributeName)) {
			lancado = (String) attributeValue;
		}

	}

	/**
	 * Uses the same name matching as setAttribute but needs no cast, so the string is stored
	 * exactly as given; horas is not parsed or validated here.
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {

		if (Fields.ID.equalsIgnoreCase(attributeName)) {
			id = attributeValue;
		}

		if (Fields.CODEDISCIP.equalsIgnoreCase(attributeName)) {
			this.codeDiscip = attributeValue;
		}

		if (Fields.CODEDOCENTE.equalsIgnoreCase(attributeName)) {
			this.codeDocente = attributeValue;
		}

		if (Fields.CODETURMA.equalsIgnoreCase(attributeName)) {
			this.codeTurma = attributeValue;
		}
		
		if (Fields.DESCDISCIP.equalsIgnoreCase(attributeName)) {
			this.descDiscip = attributeValue;
		}

		if (Fields.HORAS.equalsIgnoreCase(attributeName)) {
			this.horas = attributeValue;
		}

		if (Fields.HORASFORMATADAS.equalsIgnoreCase(attributeName)) {
			this.horasFormatadas = attributeValue;
		}

		if (Fields.NOMEDOCENTE.equalsIgnoreCase(attributeName)) {
			this.nomeDocente = attributeValue;
		}
		
		if (Fields.LANCADO.equalsIgnoreCase(attributeName)) {
			lancado = attributeValue;
		}

	}

	/**
	 * Produces text such as Class@hexhash [id='1' codeDiscip='X' ...] with fields in Fields.values
	 * order; StringBuffer.append prints a null field as 'null'.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Because the hex hashCode is part of this text, equals treats two rows as equal only if
		// their hashCode values also match.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer.append(Fields.ID).append("='").append(getId()).append("' ");
		buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
		buffer.append(Fields.CODEDOCENTE).append("='").append(getCodeDocente()).append("' ");
		buffer.append(Fields.CODETURMA).append("='").append(getCodeTurma()).append("' ");
		buffer.append(Fields.DESCDISCIP).append("='").append(getDescDiscip()).append("' ");
		buffer.append(Fields.HORAS).append("='").append(getHoras()).append("' ");
		buffer.append(Fields.HORASFORMATADAS).append("='").append(getHorasFormatadas()).append("' ");
		buffer.append(Fields.NOMEDOCENTE).append("='").append(getNomeDocente()).append("' ");
		buffer.append(Fields.LANCADO).append("='").append(getLancado()).append("' ");
		buffer.append("]");
		return buffer.toString();
	}

}
