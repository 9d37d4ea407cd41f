/*
 * Reflection helpers that turn collections of beans into lists, vectors or string maps by calling
 * no-argument getters by name. The list and vector builders pass each element through
 * beanToValueObj, which calls the bean's getData method, while the map builder calls two named
 * getters per bean through getBeanAtributeData. Reflection exceptions are printed and give null
 * instead of propagating, so a bean lacking the getter adds a null element, key or value.
 */
package model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class BeanConverterUtil {


	public static ArrayList collectionToArrayList (Collection col){
		return iteratorToArrayList (col.iterator());
	}
	/**
	 * A key seen twice keeps the value from the later bean in iteration order; a missing getter
	 * puts a null key or value, which HashMap accepts.
	 */
	public static HashMap collectionToHashMap (Collection col, String keyGetter, String valueGetter )	{
		HashMap list = new HashMap();
	Iterator colIterator = col.iterator();
		while(colIterator.hasNext()) {
			Object bean = colIterator.next();
			String key = getBeanAtributeData(bean,keyGetter);
			String value = getBeanAtributeData(bean,valueGetter);
			list.put(key, value);
			}
		return list;
	}
	
	public static ArrayList<Object> iteratorToArrayList (Iterator<Object> iter){
		ArrayList<Object> list = new ArrayList<Object>();
		while(iter.hasNext()) {
			list.add(beanToValueObj(iter.next()));
			}
		return list;
	}
	
	public static Vector<Object> collectionToVector (Collection<Object> col){
		return iteratorToVector (col.iterator());
	}
	
	public static Vector<Object> iteratorToVector (Iterator<Object> iter){
		Vector<Object> list = new Vector<Object>();
		while(iter.hasNext()) {
			list.add(beanToValueObj(iter.next()));
			}
		return list;
	}
    
	public static Object beanToValueObj (Object bean)	{
		Object res = null;
	    try {
			// A null parameter-type array selects the no-argument getData, and the null argument
			// array invokes it with no arguments.
			Method method = bean.getClass().getMethod("getData",((Class[])null));
			res =(Object) method.invoke(bean,((Object[])null));				
		}	catch (SecurityException e) {
			e.printStackTrace();
		}	catch (NoSuchMethodException e) {
			e.printStackTrace();
		}	catch (IllegalArgumentException e) {
			e.printStackTrace();
		}	catch (IllegalAccessException e) {
			e.printStackTrace();
		}	catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return res;
    }
	
	public static String getBeanAtributeData (Object bean, String attributeGetter)	{
		String res = null;
	    try {
			Method method = bean.getClass().getMethod(attributeGetter,((Class[])null));
			// The cast needs the getter to return a String or null.
			res =(String) method.invoke(bean,((Object[])null));				
		}	catch (SecurityException e) {
			e.printStackTrace();
		}	catch (NoSuchMethodException e) {
			e.printStackTrace();
		}	catch (IllegalArgumentException e) {
			e.printStackTrace();
		}	catch (IllegalAccessException e) {
			e.printStackTrace();
		}	catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return res;
   }
	
	/**
	 * Prints each public method (getMethods includes inherited ones) with no separator between
	 * entries, then repeats for the superclass until getSuperclass returns null.
	 */
	public static void debugClassMethods (Class<?> classe){
		Method meths[] = classe.getMethods();
		for (int i = 0; i < meths.length; i++) {
			System.out.print("[ "+classe.getName()+" ] : "+meths[i].getReturnType()+" "+meths[i].getName()+"("+meths[i].getParameterTypes()+")");
		}
		Class<?> superClasse = classe.getSuperclass();
		if(superClasse != null){
			debugClassMethods(superClasse);
		}
	}
}
