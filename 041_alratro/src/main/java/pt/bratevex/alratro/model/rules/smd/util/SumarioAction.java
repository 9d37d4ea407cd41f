package pt.bratevex.alratro.model.rules.smd.util;

/**
 * The actions on a summary that the services may take (passed as the "accao" parameter).
 */
public enum SumarioAction {
	/** Extend the deadline to write the summary */
	EXTENDER_DATA_LIMITE,
	/** Mark the class as missed by the teacher */
	MARCACAO_FALTA_SUMARIO;
}
