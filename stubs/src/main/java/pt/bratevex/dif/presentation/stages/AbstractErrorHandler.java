/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.stages.AbstractErrorHandler. */
package pt.bratevex.dif.presentation.stages;

import pt.bratevex.dif.dem.interfaces.IStageInstance;

public abstract class AbstractErrorHandler implements IStageInstance {

    /** The first exception of the given type in the exception's cause chain (the exception itself first); null when none. */
    @SuppressWarnings("unchecked")
    protected <T extends Throwable> T getExceptionWithinStack(Class<T> type, Throwable exception) {
        java.util.Set<Throwable> seen = new java.util.HashSet<Throwable>();
        for (Throwable current = exception; current != null && seen.add(current); current = current.getCause())
            if (type.isInstance(current))
                return (T) current;
        return null;
    }

    /**
     * The first exception of the given type in the exception's cause chain (the exception itself first); with
     * includeSubClasses false only that exact class counts; null when none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T getExceptionWithinStack(Class<T> type, Throwable exception, boolean includeSubClasses) {
        java.util.Set<Throwable> seen = new java.util.HashSet<Throwable>();
        for (Throwable current = exception; current != null && seen.add(current); current = current.getCause())
            if (includeSubClasses ? type.isInstance(current) : type.equals(current.getClass()))
                return (T) current;
        return null;
    }
}
