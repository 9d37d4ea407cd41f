package pt.bratevex.alratro.model.storedprocs.cxa;

public class CXAStoredProcedures {
}
