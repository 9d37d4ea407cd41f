package pt.bratevex.alratro.model.storedprocs.csd;

public class CSDStoredProcedures {
}
