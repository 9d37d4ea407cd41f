/*
 * Supplies AbstractInfoDocenteCalcField with a DocenteIdentifier built from a grid record's
 * ID_INDIVIDUO, CD_DOCENTE and NM_DOCENTE, and names NM_DOCENTE as the sort field.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoDocenteCalcField;
import pt.bratevex.alratro.entities.calcfields.DocenteIdentifier;
import pt.bratevex.utils.common.StringUtils;

public class InfoDocenteCalcField extends AbstractInfoDocenteCalcField {
	
	public InfoDocenteCalcField(IDIFSession session) {
		super(session);
	}

	@Override
	public DocenteIdentifier getDocenteData(Object record) {
		
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		
		// Records without ID_INDIVIDUO yield null; when it is present, CD_DOCENTE must also parse
		// as a long or new Long throws NumberFormatException.
		if (StringUtils.isNotBlank(generic.getAttributeAsString("ID_INDIVIDUO"))) {
			DocenteIdentifier identifier = new DocenteIdentifier(new Long(generic.getAttributeAsString("ID_INDIVIDUO")));
			identifier.setCodeDocente(new Long(generic.getAttributeAsString("CD_DOCENTE")));
			identifier.setNome(generic.getAttributeAsString("NM_DOCENTE"));
			return identifier;
		}
			
		return null;
	}
		
	@Override
	public String getOrderByField() {
		return "NM_DOCENTE";
	}
}
