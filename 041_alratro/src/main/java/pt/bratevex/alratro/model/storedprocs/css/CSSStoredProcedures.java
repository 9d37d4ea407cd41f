package pt.bratevex.alratro.model.storedprocs.css;

public class CSSStoredProcedures {
}
