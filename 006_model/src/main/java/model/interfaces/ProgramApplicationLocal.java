package model.interfaces;

/**
 * Local interface of the ProgramApplication bean.
 */
public interface ProgramApplicationLocal extends javax.ejb.EJBLocalObject {

	/**
	 * Takes a ProgramApplicationData, the transfer object carrying the key fields.
	 */
	public void setData(ProgramApplicationData _progAppData);

}
