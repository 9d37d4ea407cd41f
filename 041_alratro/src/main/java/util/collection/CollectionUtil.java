package util.collection;

public class CollectionUtil {

}
