package pt.bratevex.alratro.model.storedprocs.sia;

public class SIAStoredProcedures {
}
