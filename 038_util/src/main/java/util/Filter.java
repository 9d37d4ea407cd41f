package util;

/**
 * A condition on objects of a collection (see util.collection.CollectionUtil).
 */
public interface Filter<T> {

	/** Whether the object meets the condition. */
	boolean accept(T objToCheck);

}
