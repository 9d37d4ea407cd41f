package model.interfaces;

/**
 * Local interface of the Parameter bean.
 */
public interface ParameterLocal extends javax.ejb.EJBLocalObject {

	/**
	 * Updates the value alone. This interface has no setter for the other ParameterData fields.
	 */
	public void setValue(String value);

	public ParameterData getData();

}
