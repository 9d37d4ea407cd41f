/*
 * Supplies image bytes for a grid row's photo: it reads an individual's identifier from the row at
 * the configured attribute path, fetches the matching Fotografias entry from the instance's data
 * set, and passes that entry to the base class's byte extraction.
 */
package pt.bratevex.alratro.entities.server.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Base64ImageFromBlobCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Fotografias;
import pt.bratevex.utils.common.IBeanAttributes;

public class FotoIndividuo extends Base64ImageFromBlobCalcField {
	
	private String idIndividuoPath;
	private ISIGESInstance alratro;

	public FotoIndividuo(ISIGESInstance alratro, String idIndividuoPath) {
		super("fotografia");
		this.idIndividuoPath = idIndividuoPath;
		this.alratro = alratro;
	}

	@Override
	protected byte[] getImageBytes(Object record) {
		// The cast sits outside the try, so a record that is not an IBeanAttributes throws
		// ClassCastException to the caller; failures inside the try print a stack trace and yield
		// null instead.
		IBeanAttributes beanAttrib = (IBeanAttributes)record;
		try {
			Fotografias fotografia = alratro.getALRATRO().getFotografiasDataSet().get( beanAttrib.getAttributeAsString(this.idIndividuoPath) );
			return super.getImageBytes( fotografia );
		} catch(RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

}
