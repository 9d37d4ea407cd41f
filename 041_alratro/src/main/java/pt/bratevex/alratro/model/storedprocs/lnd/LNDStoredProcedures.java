package pt.bratevex.alratro.model.storedprocs.lnd;

public class LNDStoredProcedures {
}
