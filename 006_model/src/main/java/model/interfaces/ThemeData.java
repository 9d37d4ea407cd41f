/*
 * Serializable value holder for a theme's name, url and internal flag; getPrimaryKey wraps the
 * name in a ThemePK. equals and hashCode cover all three fields, so the flag counts as much as the
 * two strings.
 */
package model.interfaces;

public class ThemeData implements java.io.Serializable {
	private java.lang.String name;
	private java.lang.String url;
	private boolean internal;

	/**
	 * internal starts as false, and name and url start as null.
	 */
	public ThemeData() {
    }

	public ThemeData(String pName,String pUrl,boolean pInternal) {
	    this.setName(pName);
	    this.setUrl(pUrl);
	    this.setInternal(pInternal);
	}
	public ThemeData(ThemeData pOriginal) {
	    this.setName(pOriginal.getName());
	    this.setUrl(pOriginal.getUrl());
	    this.setInternal(pOriginal.getInternal());
	}
    public model.interfaces.ThemePK getPrimaryKey() {
        model.interfaces.ThemePK lPk = new model.interfaces.ThemePK(getName());

		return lPk;
    }
	public java.lang.String getName() {
	    return name;
	}
	public void setName(java.lang.String pValue) {
	    name = pValue;
	}
	public java.lang.String getUrl() {
	    return url;
	}
	public void setUrl(java.lang.String pValue) {
	    url = pValue;
	}
	public boolean getInternal() {
	    return internal;
	}
	public void setInternal(boolean pValue) {
	    internal = pValue;
	}

	/**
	 * Gives text such as {name=x url=null internal=true}.
	 */
	public String toString() {
	    StringBuffer lStringBuffer = new StringBuffer("{");
	    lStringBuffer.append("name"+"="+getName()+" ");
	    lStringBuffer.append("url"+"="+getUrl()+" ");
	    lStringBuffer.append("internal"+"="+getInternal());
	    lStringBuffer.append('}');
	    return lStringBuffer.toString();
	}
	public boolean equals(Object pOther) {
	    if (pOther instanceof ThemeData) {
	        ThemeData lTest = (ThemeData) pOther;
	        boolean lEquals = true;
	        if (this.name ==null ) {
		        lEquals = lEquals && (lTest.name ==null );
	        } else {
		        lEquals = lEquals && this.name.equals(lTest.name);
	        }
	        if (this.url ==null ) {
		        lEquals = lEquals && (lTest.url ==null );
	        } else {
		        lEquals = lEquals && this.url.equals(lTest.url);
	        }
	        // The flag is a primitive boolean, so it is compared with == and is never null.
	        lEquals = lEquals && this.internal == lTest.internal;
	        return lEquals;
	    }
	    return false;
	}
	/**
	 * The flag adds 0 when true and 1 when false. With name and url null, 17 becomes 629, then
	 * 23273, then 861101 for true or 861102 for false.
	 */
	public int hashCode() {
	    int result = 17;
	    result = 37*result + (name != null ? name.hashCode() : 0);
	    result = 37*result + (url != null ? url.hashCode() : 0);
	    result = 37*result + (internal ? 0 : 1);
	    return result;
	}

}
