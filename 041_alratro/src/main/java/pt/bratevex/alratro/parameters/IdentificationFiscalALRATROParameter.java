/*
 * Reads a fiscal identification from the request's two form fields, falling back to the
 * parameter's plain string value when the tax number field is blank. getValue asks
 * getCompositeParameterValues for both fields, builds the object from the number with
 * convertFromString, then sets the country parsed as a Long.
 */
package pt.bratevex.alratro.parameters;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.objects.parameters.types.AbstractParameter;

/**
 * The stage parameter holding a fiscal identification, given in the form fields of the parameter's id followed by
 * "_numeroIdentificacaoFiscal" and "_paisFiscalId" (as IdentificationFiscalALRATRO.getValuesAsMap gives them); its
 * value as a string is the tax number.
 */
public class IdentificationFiscalALRATROParameter extends AbstractParameter<IdentificationFiscalALRATRO> {

	@Override
	protected IdentificationFiscalALRATRO convertFromString(String value) {
		// A null or blank number yields null, which is what sends getValue to the inherited
		// lookup.
		if (value == null || value.trim().length() == 0)
			return null;
		IdentificationFiscalALRATRO result = new IdentificationFiscalALRATRO();
		result.setNumeroIdentificacaoFiscal(value.trim());
		return result;
	}

	@Override
	protected String convertToString(IdentificationFiscalALRATRO value) {
		return value == null ? null : value.getNumeroIdentificacaoFiscal();
	}

	@Override
	public IdentificationFiscalALRATRO getValue(IDIFContext context) {
		Map<String, String> fields = getCompositeParameterValues(context);
		IdentificationFiscalALRATRO result = convertFromString(fields.get(getId() + "_numeroIdentificacaoFiscal"));
		if (result == null)
			return super.getValue(context);
		String pais = fields.get(getId() + "_paisFiscalId");
		// A blank country leaves paisFiscalId null; a non-numeric one makes Long.valueOf throw
		// NumberFormatException, not caught here.
		result.setPaisFiscalId(pais == null || pais.trim().length() == 0 ? null : Long.valueOf(pais.trim()));
		return result;
	}

	@Override
	public boolean isCompositeParameterValues() {
		return true;
	}

	@Override
	public Map<String, String> getCompositeParameterValues(IDIFContext context) {
		Map<String, String> result = new HashMap<String, String>();
		for (String field : new String[] { "_numeroIdentificacaoFiscal", "_paisFiscalId" }) {
			// With no context or request every field maps to null, so getValue ends up calling
			// super.getValue.
			Object value = context == null || context.getRequest() == null ? null : context.getRequest().getParameter(getId() + field);
			result.put(getId() + field, value == null ? null : value.toString());
		}
		return result;
	}

	public List<String> getSupportedClasses() {
		return Collections.singletonList(IdentificationFiscalALRATRO.class.getName());
	}
}
