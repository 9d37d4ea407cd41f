package pt.bratevex.alratro.parameters;

import java.util.Collections;
import java.util.List;

import pt.bratevex.dif.dem.objects.parameters.types.AbstractParameter;

/**
 * The stage parameter holding an identification document; its form fields are the parameter's id followed by the
 * field (e.g. "identificacao_dataValidade").
 */
public class IdentificationALRATROParameter extends AbstractParameter<IdentificationALRATRO> {

	@Override
	protected IdentificationALRATRO convertFromString(String value) {
		// Blank text means no document.
		if (value == null || value.trim().length() == 0)
			return null;
		IdentificationALRATRO result = new IdentificationALRATRO();
		try {
			// Only the number travels in the string form. Dates, digit, type and archive are not
			// restored, and non-numeric text gives null rather than an error.
			result.setNumeroIdentificacao(Long.valueOf(value.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
		return result;
	}

	@Override
	protected String convertToString(IdentificationALRATRO value) {
		return value == null || value.getNumeroIdentificacao() == null ? null : value.getNumeroIdentificacao().toString();
	}

	/** The id of the form field of the expiry date, to which its errors are reported */
	public String getParameterIDForDataValidade() {
		// The form field id is the parameter id followed by the field name, matching how the class
		// names its form fields.
		return getId() + "_dataValidade";
	}

	public List<String> getSupportedClasses() {
		return Collections.singletonList(IdentificationALRATRO.class.getName());
	}
}
