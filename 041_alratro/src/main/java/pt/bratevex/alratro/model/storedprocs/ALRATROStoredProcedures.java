package pt.bratevex.alratro.model.storedprocs;

public class ALRATROStoredProcedures {
}
