/*
 * Local client view of one theme: its name, url and internal flag, the related application-media
 * collection, and whole-object transfer through ThemeData.
 */
package model.interfaces;

import java.util.Collection;

public interface ThemeLocal extends javax.ejb.EJBLocalObject  {
        /* Regular Attributes */
	 public java.lang.String getName();
    public void setName(java.lang.String pName);
	    public java.lang.String getUrl();
    public void setUrl(java.lang.String pUrl);
	    /**
	     * A primitive boolean, so it is never null.
	     */
	    public boolean getInternal();
    public void setInternal(boolean pInternal);
	    
    /* Navigation attributes */
    public Collection getApplicationMedias();
    public void setApplicationMedias(Collection applicationMedias);

	
    public model.interfaces.ThemeData getData();
    public void setData(model.interfaces.ThemeData pData);
}
