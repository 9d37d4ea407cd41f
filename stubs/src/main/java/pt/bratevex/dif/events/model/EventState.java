/* Stand-in for the maker's web framework (pt.bratevex.dif): EventState. */
package pt.bratevex.dif.events.model;

/** The state of an event's processing. */
public enum EventState {
    PENDING("P"),
    PROCESSING("R"),
    SUCCESS("S"),
    FAILED("F"),
    CANCELED("C");

    private final String repositoryRepresentation;

    EventState(String repositoryRepresentation) {
        this.repositoryRepresentation = repositoryRepresentation;
    }

    /** The code the state is stored as. */
    public String getRepositoryRepresentation() {
        return repositoryRepresentation;
    }

    /** The state stored as this code, or null. */
    public static EventState fromRepositoryRepresentation(String code) {
        for (EventState state : values())
            if (state.repositoryRepresentation.equals(code))
                return state;
        return null;
    }
}
