/*
 * Local home for stage messages. It creates one from context text plus the related message and
 * stage (optionally with a name), from a StageMessageData holder, or from a raw key object. It
 * finds them by provider and stage, by context, by name, by key, or all at once.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface StageMessageLocalHome extends EJBLocalHome {
  
    public static final String COMP_NAME="java:comp/env/ejb/StageMessageLocal";
    
    public static final String JNDI_NAME="model.StageMessageLocalHome";
    
    
    public StageMessageLocal create( java.lang.Object pk) throws javax.ejb.CreateException;
        
    
    public StageMessageLocal create( java.lang.String context, model.interfaces.MessageLocal message, model.interfaces.StageLocal stage) throws javax.ejb.CreateException;
        
   
   public StageMessageLocal create( java.lang.String context, String name, model.interfaces.MessageLocal message, model.interfaces.StageLocal stage) throws javax.ejb.CreateException;
	
    public StageMessageLocal create(StageMessageData dataHolder) throws CreateException;
    
   /**
    * stageId here is an Integer, like StagePK's, while StageMessagePK holds its stage id as a
    * Short.
    */
   public Collection findByProviderAndStageId( 
        java.lang.Short providerId
        ,java.lang.Integer stageId)
        throws javax.ejb.FinderException;
    
    public Collection findAll()
        throws javax.ejb.FinderException;
        
    
     public Collection findByContext( 
        java.lang.String context)
        throws javax.ejb.FinderException;
        
    
     public Collection findByName( 
        java.lang.String name)
        throws javax.ejb.FinderException;
        
   
     /**
      * Looks up by the three-part StageMessagePK; when nothing matches it throws
      * ObjectNotFoundException, a subclass of FinderException.
      */
     public StageMessageLocal findByPrimaryKey(StageMessagePK pPk)
        throws javax.ejb.FinderException;
        

}
