/* Stand-in for the maker's web framework (pt.bratevex.dif): ClassesRegistry. */
package pt.bratevex.dif.rules.registration;

import java.util.ArrayList;
import java.util.List;

/** Collects the rule group and flow classes a registrator hands in. */
public class ClassesRegistry {

    private final List<Class<?>> classes = new ArrayList<Class<?>>();

    public void addClass(Class<?> clazz) {
        if (clazz != null && !classes.contains(clazz))
            classes.add(clazz);
    }

    public List<Class<?>> getClasses() {
        return classes;
    }
}
