/*
 * Local home for the Stage entity. Clients look it up under one of the two names below. They can
 * create stages from an id, a stage number and the related ServiceConfigurationLocal and
 * ParameterGroupLocal, from every attribute value, or from a StageData holder. They can find
 * stages by key, by service configuration, by provider, application, media and function, or by any
 * single attribute. The EJB container supplies the implementation of every method.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.EJBLocalHome;

public interface StageLocalHome extends EJBLocalHome {
    
    /**
     * Name for lookup through the calling component's java:comp/env environment, so it resolves
     * only where an ejb reference of that name is declared.
     */
    public static final String COMP_NAME="java:comp/env/ejb/StageLocal";
    
    /**
     * Global JNDI name, usable without an entry in the component environment.
     */
    public static final String JNDI_NAME="model.StageLocalHome";
    
    
    public StageLocal create( java.lang.Object pk) throws javax.ejb.CreateException;
        
    
    public StageLocal create( java.lang.Integer stageId,java.lang.Short stage,model.interfaces.ServiceConfigurationLocal serviceConfig,model.interfaces.ParameterGroupLocal parameterGroup) throws javax.ejb.CreateException;
        
    
	/**
	 * Fullest create overload: every attribute is passed besides the two relations, while the
	 * four-argument form above passes only id, stage and relations.
	 */
	public StageLocal create( java.lang.Integer stageId,java.lang.Short stage,java.lang.String businessObject,java.lang.String view,java.lang.Boolean cacheViewOutput,java.lang.Boolean proxyCacheInvalidation,java.lang.String errorView,java.lang.String callBack,java.lang.Boolean debug,java.lang.String validator,model.interfaces.ServiceConfigurationLocal serviceConfig,model.interfaces.ParameterGroupLocal parameterGroup) throws javax.ejb.CreateException;
        
	public StageLocal create(StageData pData) throws javax.ejb.CreateException;;
        
    /**
     * Takes a plain Integer id, unlike findByPrimaryKey, which needs a StagePK; a collection
     * finder with no match returns an empty Collection rather than throwing.
     */
    public Collection findByServiceConfig( Integer id) throws javax.ejb.FinderException;
        
   
     /**
      * Returns every stage matching these four values; adding a stage number narrows the search to
      * the single-object finder below.
      */
     public Collection findByProviderAndApplicationServiceMedia( 
        java.lang.Short providerId
        ,java.lang.Short applicationId
        ,java.lang.Short mediaId
        ,java.lang.String function)
        throws javax.ejb.FinderException;
        
    
     /**
      * Single-object finder: when no stage matches, it throws ObjectNotFoundException, a subclass
      * of FinderException.
      */
     public StageLocal findByProviderAndApplicationServiceMediaAndStage( 
        java.lang.Short providerId
        ,java.lang.Short applicationId
        ,java.lang.Short mediaId
        ,java.lang.String function
        , 
                        java.lang.Short stage)
        throws javax.ejb.FinderException;
        
        
     public Collection findAll()
        throws javax.ejb.FinderException;
        
    
     public Collection findByStage( 
        java.lang.Short stage)
        throws javax.ejb.FinderException;
        
    
     public Collection findByBusinessObject( 
        java.lang.String businessObject)
        throws javax.ejb.FinderException;
        
    
     public Collection findByView( 
        java.lang.String view)
        throws javax.ejb.FinderException;
        
    
     public Collection findByCacheViewOutput( 
        java.lang.Boolean cacheViewOutput)
        throws javax.ejb.FinderException;
        
    
     public Collection findByProxyCacheInvalidation( 
        java.lang.Boolean proxyCacheInvalidation)
        throws javax.ejb.FinderException;
        
    
     public Collection findByErrorView( 
        java.lang.String errorView)
        throws javax.ejb.FinderException;
        
    
     public Collection findByCallBack( 
        java.lang.String callBack)
        throws javax.ejb.FinderException;
        
    
     public Collection findByDebug( 
        java.lang.Boolean debug)
        throws javax.ejb.FinderException;
        
    
     public Collection findByValidator( 
        java.lang.String validator)
        throws javax.ejb.FinderException;
        
    
     /**
      * The key is a StagePK pairing a Short provider id with an Integer stage id.
      */
     public StageLocal findByPrimaryKey(StagePK pPk)
        throws javax.ejb.FinderException;
        
        
}
