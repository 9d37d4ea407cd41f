/*
 * Maps JDBC rows to objects of a class named at runtime, using column names that subclasses
 * declare as String fields prefixed FIELD_. curRowData gathers those fields from the subclass and
 * each superclass, reads each one's value as a column name, fetches that column and passes it as a
 * String to the data class's set-plus-column method. curListRowsData repeats this for each row.
 */
package model.dao;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public abstract class ObjectHome {
	/**
	 * FIELD_ID qualifies; MY_FIELD_ID does not, since the prefix must start at index 0.
	 */
	private final boolean isDataField(Field field){
		return field.getName().indexOf("FIELD_")==0;
	}
	
	private final Method getMethod(Class classe, String methName){
		Method meth = null;
		Method meths[] = classe.getMethods();
		
		// Returns the first public method with exactly that name, matched case-sensitively and
		// regardless of parameters, or null if there is none.
		for (int i = 0; i < meths.length && meth==null; i++) {
			if(meths[i].getName().equals(methName)){
				meth =meths[i];
			}
		}
		return meth;
	}

	private ArrayList getSubClassFields(Class parent){
		if(parent==null){return new ArrayList();}
		// Recursing first puts ancestor fields ahead of the subclass's own.
		ArrayList list = getSubClassFields(parent.getSuperclass());
		Field fields[] = parent.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			if(isDataField(fields[i])){
				list.add(fields[i]);
			}
		}
		return list;
	}
	
	private ArrayList getAllFields(){
		return getSubClassFields(this.getClass());
	}
	
	protected final Object curRowData (ResultSet res,String dataObjName){
		Object dataObj=null;
		try {
			Class dataClass = Class.forName(dataObjName);
			dataObj =  dataClass.newInstance();
			ArrayList fields= getAllFields();
			for (int i = 0; i < fields.size(); i++) {
				Field field = (Field) fields.get(i);
				if(isDataField(field)){
					// The field must hold a String and be accessible here; otherwise the exception
					// is printed and the partly filled object is returned.
					String value = 	(String)field.get(this);
					Method meth=	getMethod(dataClass, "set"+value);
					Object data;
					try {
						data = res.getObject(value);
					} catch (SQLException sqle) {
						// A missing column counts as null, so a matching setter still runs with an
						// empty string.
						data = null;
					}
					if(meth != null)
						meth.invoke(dataObj,data==null?"":data.toString());
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return dataObj;
	}
	
	protected final ArrayList curListRowsData (ResultSet resSet,String dataObj) throws SQLException{
		// Advancing first detects an empty result and places the cursor on the first row for
		// curRowData.
		if(!resSet.next()){return new ArrayList();}
		ArrayList res = new ArrayList();
		while(!resSet.isAfterLast()){
			res.add(curRowData(resSet,dataObj));
			resSet.next();
		}
		return res;
	}
	
}
