package pt.bratevex.alratro.parameters;

import java.util.Collections;
import java.util.List;

import pt.bratevex.dif.dem.objects.parameters.types.AbstractParameter;

/**
 * The stage parameter holding a place (NaturalidadeALRATRO); the place code is its value, the country is asked in the
 * form field of the parameter's id followed by "_naturalidade".
 */
public class NaturalidadeALRATROParameter extends AbstractParameter<NaturalidadeALRATRO> {

	@Override
	protected NaturalidadeALRATRO convertFromString(String value) {
		if (value == null || value.trim().length() == 0)
			return null;
		NaturalidadeALRATRO result = new NaturalidadeALRATRO();
		try {
			result.setCodeNaturalidade(Long.valueOf(value.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
		return result;
	}

	@Override
	protected String convertToString(NaturalidadeALRATRO value) {
		// Only the place code becomes the string value, so the country does not survive a round
		// trip through convertFromString.
		return value == null || value.getCodeNaturalidade() == null ? null : value.getCodeNaturalidade().toString();
	}

	/** The id of the form field of the country question, to which its errors are reported */
	public String getParameterIDForNaturalidadeQuestion() {
		// Form field ids are the parameter id plus a suffix, as in the other composite parameters.
		return getId() + "_naturalidade";
	}

	public List<String> getSupportedClasses() {
		return Collections.singletonList(NaturalidadeALRATRO.class.getName());
	}
}
