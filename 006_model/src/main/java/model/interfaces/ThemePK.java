package model.interfaces;

 /**
  * Single-field key holding the theme name. The public field and the no-argument constructor let
  * the container fill it. The name may be null.
  */
 public class ThemePK implements java.io.Serializable {
        /**
     * This class should hold an instance variable for each primary key field.
     * A no-arg and key value constructor should exist.
     * hash, equals and toString should reference the pk fields.
     *
     * The following primary key class represents an EJB 2.0
     * primary key query.
     */
    
    public  java.lang.String        name;
   
    
    public ThemePK () {}
    
    public ThemePK (	
                    java.lang.String name
		    ) {

        this.name = name;
        
    }

    public java.lang.String getName ()
    {
        return name;
    }

    	
    
    public void setName (java.lang.String name)
    {
    	this.name = name;
    }

    /**
     * A null name hashes to 0. Otherwise the hash is the String hash.
     */
    public int hashCode()
    {
        int _hashCode = 0;
        
        if(name != null) 
        { 
	    	_hashCode += name.hashCode(); 
        }
        
        return _hashCode;
    }

    /**
     * A null or non-ThemePK argument returns false at the instanceof test. A null name equals only
     * a null name.
     */
    public boolean equals(Object obj)
    {
        ThemePK pk = null;
        boolean eq = true;

        if (!(obj instanceof ThemePK)) {
        	return false;
		}
        pk = (ThemePK) obj;

        if (obj == null) {
            eq = false;
        }
        else 
        {
	    if (this.name != null) {                             
		eq = eq && this.name.equals(pk.getName());
	    } else {
		eq = eq && (pk.getName() == null);                    	
	    }
	        
        }
        return eq;
    }

    /**
     * A null name prints as "[.null.]".
     */
    public String toString()
    {
        StringBuffer toStringValue = new StringBuffer("[.");
        
        toStringValue.append(this.name).append(".");
        toStringValue.append("]");

        return toStringValue.toString();
    }
}
