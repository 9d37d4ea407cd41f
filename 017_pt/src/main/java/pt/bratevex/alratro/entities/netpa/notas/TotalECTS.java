/*
 * Holds three text values and five numeric values, exposed both through plain getters and setters
 * and through case-insensitive, name-based access used by the generic bean framework.
 * getAttributeNoGraphNavigation reads a field by name, setAttribute assigns an already typed
 * value, and setAttributeFromString parses text into the matching type. Each name maps to exactly
 * one field, and an unknown name is ignored on write and yields null on read.
 */
package pt.bratevex.alratro.entities.netpa.notas;

import java.io.Serializable;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesFromPOJO;

public class TotalECTS extends AbstractBeanAttributesFromPOJO implements Serializable {

	/**
	 * The three String fields take values as given; the five Double fields below may stay null
	 * until set.
	 */
	private String	cdLectivo;
	private String	dsLectivo;
	private String 	fictGroup;
	private Double	numEctsAprov;
	private Double	numEctsInsc;
	private Double	numEctsOutros;
	private Double	numEctsReprov;
	private Double	numEctsTotal;
	
	public TotalECTS() {
		
	}
	
	/**
	 * Looks up the field whose name matches case-insensitively, e.g. "NUMECTSTOTAL" returns
	 * numEctsTotal.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("cdLectivo".equalsIgnoreCase(attributeName)) {
			return cdLectivo;
		}
		else if ("dsLectivo".equalsIgnoreCase(attributeName)) {
			return dsLectivo;
		}
		else if ("fictGroup".equalsIgnoreCase(attributeName)) {
			return fictGroup;
		}
		else if ("numEctsAprov".equalsIgnoreCase(attributeName)) {
			return numEctsAprov;
		}
		else if ("numEctsInsc".equalsIgnoreCase(attributeName)) {
			return numEctsInsc;
		}
		else if ("numEctsOutros".equalsIgnoreCase(attributeName)) {
			return numEctsOutros;
		}
		else if ("numEctsReprov".equalsIgnoreCase(attributeName)) {
			return numEctsReprov;
		}
		else if ("numEctsTotal".equalsIgnoreCase(attributeName)) {
			return numEctsTotal;
		}
		// Unknown attribute names read as null, the same as an unset field.
		return null;
	}
	
	public String getCdLectivo() {
		return cdLectivo;
	}
	public void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}
	public String getDsLectivo() {
		return dsLectivo;
	}
	public void setDsLectivo(String dsLectivo) {
		this.dsLectivo = dsLectivo;
	}
	public String getFictGroup() {
		return fictGroup;
	}
	public void setFictGroup(String fictGroup) {
		this.fictGroup = fictGroup;
	}
	public Double getNumEctsAprov() {
		return numEctsAprov;
	}
	public void setNumEctsAprov(Double numEctsAprov) {
		this.numEctsAprov = numEctsAprov;
	}
	public Double getNumEctsInsc() {
		return numEctsInsc;
	}
	public void setNumEctsInsc(Double numEctsInsc) {
		this.numEctsInsc = numEctsInsc;
	}
	public Double getNumEctsOutros() {
		return numEctsOutros;
	}
	public void setNumEctsOutros(Double numEctsOutros) {
		this.numEctsOutros = numEctsOutros;
	}
	public Double getNumEctsReprov() {
		return numEctsReprov;
	}
	public void setNumEctsReprov(Double numEctsReprov) {
		this.numEctsReprov = numEctsReprov;
	}
	public Double getNumEctsTotal() {
		return numEctsTotal;
	}
	public void setNumEctsTotal(Double numEctsTotal) {
		this.numEctsTotal = numEctsTotal;
	}

	/**
	 * The independent ifs behave like else-ifs, because the names are distinct; a value of the
	 * wrong type for the field (e.g. an Integer for numEctsAprov) fails with ClassCastException.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("cdLectivo".equalsIgnoreCase(attributeName)) {
			this.cdLectivo = (String) attributeValue;
		}
		if ("dsLectivo".equalsIgnoreCase(attributeName)) {
			this.dsLectivo = (String) attributeValue;
		}
		if ("fictGroup".equalsIgnoreCase(attributeName)) {
			this.fictGroup = (String) attributeValue;
		}
		if ("numEctsAprov".equalsIgnoreCase(attributeName)) {
			this.numEctsAprov = (Double) attributeValue;
		}
		if ("numEctsInsc".equalsIgnoreCase(attributeName)) {
			this.numEctsInsc = (Double) attributeValue;
		}
		if ("numEctsOutros".equalsIgnoreCase(attributeName)) {
			this.numEctsOutros = (Double) attributeValue;
		}
		if ("numEctsReprov".equalsIgnoreCase(attributeName)) {
			this.numEctsReprov = (Double) attributeValue;
		}
		if ("numEctsTotal".equalsIgnoreCase(attributeName)) {
			this.numEctsTotal = (Double) attributeValue;
		}
	}
	
	/**
	 * String fields take the text unchanged, while numeric fields are parsed with Double.valueOf,
	 * so a null value throws NullPointerException and non-numeric text throws
	 * NumberFormatException.
	 */
	public void setAttributeFromString(String attributeName, String attributeValue) {
		if ("cdLectivo".equalsIgnoreCase(attributeName)) {
			this.cdLectivo = attributeValue;
		}
		if ("dsLectivo".equalsIgnoreCase(attributeName)) {
			this.dsLectivo = attributeValue;
		}
		if ("fictGroup".equalsIgnoreCase(attributeName)) {
			this.fictGroup = attributeValue;
		}
		if ("numEctsAprov".equalsIgnoreCase(attributeName)) {
			// Parsing example: "7.5" becomes 7.5 and "6" becomes 6.0.
			this.numEctsAprov = Double.valueOf(attributeValue);
		}
		if ("numEctsInsc".equalsIgnoreCase(attributeName)) {
			this.numEctsInsc = Double.valueOf(attributeValue);
		}
		if ("numEctsOutros".equalsIgnoreCase(attributeName)) {
			this.numEctsOutros = Double.valueOf(attributeValue);
		}
		if ("numEctsReprov".equalsIgnoreCase(attributeName)) {
			this.numEctsReprov = Double.valueOf(attributeValue);
		}
		if ("numEctsTotal".equalsIgnoreCase(attributeName)) {
			this.numEctsTotal = Double.valueOf(attributeValue);
		}
	}
	
}
