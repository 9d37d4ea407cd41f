/*
 * Maps JDBC result rows onto new instances of a data class by calling setters whose names match
 * column names, ignoring case. curListRowsData walks the result set and calls curRowData for each
 * row, which passes each column value as a String, empty when null. The setter list is collected
 * once per DaoHome instance from the first object mapped and reused for every later row.
 */
package model.dao;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public abstract class DaoHome<P> {
	private ArrayList<Method> setMethods=null;
	
	protected final ArrayList<P> curListRowsData (ResultSet resSet,Class<P> dataObj) throws SQLException{
		// Advancing first tells an empty set from a non-empty one and leaves the cursor on a row
		// each time curRowData runs.
		if(!resSet.next()){return new ArrayList<P>();}
		ArrayList<P> res = new ArrayList<P>();
		while(!resSet.isAfterLast()){
			P test = curRowData(resSet, dataObj);
			res.add(test);
			resSet.next();
		}
		return res;
	}
	
	protected final P curRowData (ResultSet res,Class<P> p){
		P dataObj=null;
		Method meth=null;
		
		try {
			dataObj =  p.newInstance(); 
			// Copied so each matched setter can be removed, which means a column name repeated in
			// the result sets the property only once.
			ArrayList<Method> methods= new ArrayList<Method>(getSetMethods(dataObj));
			
			int columnCount=
						res.getMetaData().getColumnCount();
			for(int i=1;i<=columnCount;i++){
				String columnName = 
					res.getMetaData().getColumnName(i);
	
				try {
					meth = null;
					for (Method method : methods) {
						// For example, column NAME matches setName or setname.
						if(method.getName().equalsIgnoreCase("set"+columnName)){
							meth = method;
							break;
						}
					}
					Object data = res.getObject(columnName);
					if(meth!=null){
						methods.remove(meth);
						// The setter must accept a single String; null column values become the
						// empty string.
						meth.invoke(dataObj,data==null?"":data.toString());
					}
				} catch (SecurityException e) {
					e.printStackTrace();
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return dataObj;
	}
	
	public ArrayList<Method> getSetMethods(P classz) {
		if(setMethods==null){
			synchronized (this) {
				initializeMethods(classz);
			}
		}
		return setMethods;
	}
	
	private synchronized  void initializeMethods(P classz) {
		if(setMethods==null){
			ArrayList<Method> setterMethodsTemp = new  ArrayList<Method>();
			for(Method method : classz.getClass().getMethods()){
				// Any public method whose name contains "set" is kept, but only exact
				// set-plus-column matches are ever invoked.
				if(method.getName().contains("set")){
					setterMethodsTemp.add(method);
				}
			}
			this.setMethods=setterMethodsTemp;
		}
	}
}
