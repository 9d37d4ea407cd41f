package util.reflection;

public class ClassUtil {

	/**
	 * Creates an instance of the named class through its no-argument constructor.
	 */
	public static Object createNewInstance(String className) throws ReflectiveOperationException {
		// Any reflective failure, including a missing no-argument constructor, surfaces as
		// ReflectiveOperationException.
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

}
