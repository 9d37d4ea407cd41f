package pt.bratevex.alratro.model.storedprocs.cse;

public class CSEStoredProcedures {
}
