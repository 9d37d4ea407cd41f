/*
 * Renders the contact columns of a student grid and hides personal contacts unless the person
 * consented to showing them to back office. prepareData fills the shared consent map once per
 * individual before the rows are drawn. getValue then looks up each row's id_individuo in that map
 * to decide which column values may be shown.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields;

import java.util.HashMap;
import java.util.List;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rgpd.api.RGPDManager;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class ContactosCalcField extends AbstractCalcField {
	
	/**
	 * Keyed by id_individuo. It is the map the caller passed in and is filled in place, so its
	 * answers stay available to later calls on the same map.
	 */
	private HashMap<String, Boolean> consentimentos;
	
	public ContactosCalcField(HashMap<String, Boolean> consentimentos) {
		this.consentimentos = consentimentos;
	}

	public String getOrderByField() {
		return null;
	}

	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		// A missing entry, left when no lookup ran or the lookup threw, counts as no consent, so
		// the email, phone and mobile columns then show -.
		Boolean showPersonalContactsToBo = consentimentos.get(generic.getAttributeAsString("id_individuo"));

		if (Boolean.TRUE.equals(showPersonalContactsToBo)) {
			if (calcFieldID.equals("emailCalc")) {
				return StringUtils.isNotEmpty(generic.getAttributeAsString("email")) ? generic.getAttributeAsString("email") : "-";
			}
			
			if (calcFieldID.equals("telefoneCalc")) {
				return StringUtils.isNotEmpty(generic.getAttributeAsString("nr_telefone")) ? generic.getAttributeAsString("nr_telefone") : "-";
			}
			
			if (calcFieldID.equals("telemovelCalc")) {
				return StringUtils.isNotEmpty(generic.getAttributeAsString("nr_telemovel")) ? generic.getAttributeAsString("nr_telemovel") : "-";
			}
		}
		
		// The institutional email is shown regardless of consent; any other column id gives -.
		if (calcFieldID.equals("emailInstCalc")) {
			return StringUtils.isNotEmpty(generic.getAttributeAsString("email_inst"))? generic.getAttributeAsString("email_inst"): "-";
		}
		
		return "-";
	}
	
	/**
	 *  Populate consents cache
	 */
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		for (IBeanAttributes result : results) {
			GenericBeanAttributes generic = (GenericBeanAttributes) result;
			
			String idIndividuo = generic.getAttributeAsString("id_individuo");
			
			// Only individuals without a cached answer are queried, so an id repeated across rows
			// costs one lookup.
			if (consentimentos.get(idIndividuo) == null) {
				try {
					consentimentos.put(idIndividuo, 
							RGPDManager.getInstance().hasGivenConsentToUserByBusinessID(
									StringUtils.toStringOrNull(idIndividuo), 
									"alunosShowPersonalContactsToBO"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		super.prepareData(results);
	}
}
