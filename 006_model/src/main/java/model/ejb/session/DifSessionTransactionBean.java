package model.ejb.session;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

import java.io.Serializable;

/**
 * Base of the session beans: runs the finders of the local homes by name.
 */
public class DifSessionTransactionBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No-argument constructor, so subclasses can be created without arguments.
	 */
	public DifSessionTransactionBean() {
	}

	/**
	 * Invokes the named finder on the given local home and returns the data object of the
	 * entity it finds (its getData()), or the finder's result itself when it has no data; null when it finds none.
	 */
	protected Object executeMethodResObj(Object home, String methodName, Object[] args, Class[] types) throws FinderException {
		// ObjectNotFoundException means a single-object finder matched nothing, which is mapped to
		// null. Any other FinderException reaches the caller.
		try {
			return toData(invokeFinder(home, methodName, args, types));
		} catch (ObjectNotFoundException e) {
			return null;
		}
	}

	/**
	 * Invokes the named finder on the given local home and returns the data objects of all the
	 * entities it finds, in the finder's order.
	 */
	protected ArrayList executeMethodResList(Object home, String methodName, Object[] args, Class[] types) throws FinderException {
		Object result = invokeFinder(home, methodName, args, types);
		ArrayList list = new ArrayList();
		// Multi-object finders return a Collection, which is unpacked element by element. A single
		// result becomes a one-element list, and null becomes an empty list.
		if (result instanceof Collection) {
			for (Object entity : (Collection) result) {
				list.add(toData(entity));
			}
		} else if (result != null) {
			list.add(toData(result));
		}
		return list;
	}

	/**
	 * Invokes the named finder on the given local home and maps, for each entity found, the value
	 * of its keyGetter to the value of its valueGetter (both read from the entity's data object).
	 */
	protected HashMap executeMethodResHashMap(Object home, String methodName, Object[] args, Class[] types, String keyGetter, String valueGetter) throws FinderException {
		// When two entities share a key, the later one in finder order overwrites the earlier one.
		// Both getters must be public no-argument methods of the data class.
		HashMap map = new HashMap();
		for (Object data : executeMethodResList(home, methodName, args, types)) {
			map.put(invokeGetter(data, keyGetter), invokeGetter(data, valueGetter));
		}
		return map;
	}

	private Object invokeFinder(Object home, String methodName, Object[] args, Class[] types) throws FinderException {
		try {
			// A null types array or args array stands for a no-argument finder. getMethod finds
			// only public methods of the home's runtime class.
			Method method = home.getClass().getMethod(methodName, types == null ? new Class[0] : types);
			return method.invoke(home, args == null ? new Object[0] : args);
		} catch (InvocationTargetException e) {
			// The reflective wrapper is removed so that callers see the finder's own
			// FinderException or RuntimeException. Any other cause is wrapped in an EJBException.
			Throwable cause = e.getTargetException();
			if (cause instanceof FinderException) {
				throw (FinderException) cause;
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw new EJBException(cause instanceof Exception ? (Exception) cause : new Exception(cause));
		} catch (NoSuchMethodException | IllegalAccessException e) {
			throw new EJBException(e);
		}
	}

	private Object toData(Object entity) {
		if (entity == null) {
			return null;
		}
		try {
			// An object without getData is returned as it is, so finders that return plain values
			// also work.
			Method getData = entity.getClass().getMethod("getData");
			return getData.invoke(entity);
		} catch (NoSuchMethodException e) {
			return entity;
		} catch (InvocationTargetException e) {
			throw new EJBException(e);
		} catch (IllegalAccessException e) {
			throw new EJBException(e);
		}
	}

	private Object invokeGetter(Object data, String getter) {
		try {
			// Any reflection failure, including a missing getter, becomes an unchecked
			// EJBException.
			return data.getClass().getMethod(getter).invoke(data);
		} catch (Exception e) {
			throw new EJBException(e);
		}
	}

}
