package model;

import java.lang.reflect.Method;

public class BeanUtils {

	/**
	 * Copies the data object's properties into the entity bean: for every public getter of the data
	 * (getX or isX, no arguments) whose bean has a public setX taking the getter's type, the value
	 * is set on the bean. Properties without a matching setter are left out.
	 */
	public static void setDataToBean(Object bean, Object data) {
		if (bean == null || data == null)
			return;
		for (Method getter : data.getClass().getMethods()) {
			String name = getter.getName();
			String property;
			// Getters declared by Object are skipped, so getClass never leads to a setClass
			// lookup.
			if (getter.getParameterCount() != 0 || getter.getDeclaringClass() == Object.class)
				continue;
			// A method named just "get" or "is" is not a property.
			if (name.startsWith("get") && name.length() > 3)
				property = name.substring(3);
			else if (name.startsWith("is") && name.length() > 2)
				property = name.substring(2);
			else
				continue;
			Method setter;
			try {
				// The setter must take exactly the getter's return type, so a mismatch such as int
				// versus Integer leaves the property uncopied.
				setter = bean.getClass().getMethod("set" + property, getter.getReturnType());
			} catch (NoSuchMethodException e) {
				continue;
			}
			try {
				setter.invoke(bean, getter.invoke(data));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot copy property " + property + " to " + bean.getClass().getName(), e);
			}
		}
	}

}
