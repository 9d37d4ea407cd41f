/*
 * Local home for themes. It creates one by name and flag, with or without a url, from ThemeData,
 * or from a raw key. It finds themes by key, url, flag, provider with application and media, or
 * all at once.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.EJBLocalHome;

public interface ThemeLocalHome extends EJBLocalHome {
  
    public static final String COMP_NAME="java:comp/env/ejb/ThemeLocal";
    
    public static final String JNDI_NAME="model.ThemeLocalHome";
    
    
    public ThemeLocal create( java.lang.Object pk) throws javax.ejb.CreateException;
        
	public ThemeLocal create( java.lang.String name, boolean internal) throws javax.ejb.CreateException;
        
	public ThemeLocal create( java.lang.String name, String url, boolean internal) throws javax.ejb.CreateException;
	
	public ThemeLocal create(ThemeData pData) throws javax.ejb.CreateException;;

	/**
	 * Single-object finder that returns one theme for the three ids; when none matches it throws
	 * ObjectNotFoundException, a subclass of FinderException.
	 */
	public ThemeLocal findByProviderAndAppAndMedia (Short providerId,Short applicationId,Short mediaId)  throws javax.ejb.FinderException;

     public Collection findAll()
        throws javax.ejb.FinderException;
        
    public Collection findByUrl(java.lang.String url) throws javax.ejb.FinderException;       

    public Collection findByInternal(boolean pInternal) throws javax.ejb.FinderException;       

     /**
      * The key is a ThemePK that holds only the name.
      */
     public ThemeLocal findByPrimaryKey(ThemePK pPk)
        throws javax.ejb.FinderException;
        
}
