/*
 * Entity bean base for themes with abstract name, url and internal accessors. getData copies all
 * three into a ThemeData, and setData copies back only url and internal. The lifecycle callbacks
 * are empty.
 */
package model.interfaces;

import model.ejb.ThemeBean;

abstract public class ThemeCMP extends ThemeBean implements javax.ejb.EntityBean {
	public ThemeData getData() {
        ThemeData lData = null;
        try {
           lData = new ThemeData();
	      lData.setName(this.getName());
	    lData.setUrl(this.getUrl());
	    lData.setInternal(this.getInternal());
            return lData;
        } catch (RuntimeException ex) {
            throw new javax.ejb.EJBException(ex);
        }
    }
    public void setData(ThemeData pData) {
        // name is the key (ThemeData.getPrimaryKey builds a ThemePK from it), so it is not written
        // here; any exception from a setter comes back wrapped in EJBException.
        try {
	      setUrl(pData.getUrl());
	    setInternal(pData.getInternal());
	    
        } catch (java.lang.Exception ex) {
            throw new javax.ejb.EJBException(ex);
        }
    }

    public void ejbLoad() {
    }
    public void ejbStore() {
    }
    public void ejbActivate() {
    }
    public void ejbPassivate() {
    }
    public void setEntityContext(javax.ejb.EntityContext ctx) {
    }
    public void unsetEntityContext() {
    }
    public void ejbRemove() throws javax.ejb.RemoveException {
    }
    
    public abstract java.lang.String getName();
		    public abstract void setName(java.lang.String newValue);
		    public abstract java.lang.String getUrl();
		    public abstract void setUrl(java.lang.String newValue);
		    public abstract boolean getInternal();
		    public abstract void setInternal(boolean newValue);
	
	
}
