package pt.bratevex.alratro.model.rules.lnd;

/**
 * The codes of the situations of a grade sheet (pauta), as in LND.TABLE_SIT_PAUTA.
 */
public class LNDConstants {

	/** Grade sheet being filled in */
	public static final Long SITUACAO_EM_LANCAMENTO = 1L;

	/** Grade sheet filled in (launched) */
	public static final Long SITUACAO_LANCADA = 2L;

	/** Grade sheet waiting for validation */
	public static final Long SITUACAO_EM_VALIDACAO = 3L;

	/** Grade sheet exported to the academic records */
	public static final Long SITUACAO_EXPORTADA = 4L;

	/** Grade sheet finished */
	public static final Long SITUACAO_FINALIZADA = 5L;

	/** Grade sheet cancelled */
	public static final Long SITUACAO_CANCELADA = 6L;

	/** Grade sheet reopened for correction */
	public static final Long SITUACAO_CORRECAO = 7L;

	/** Grade sheet whose launching period ended */
	public static final Long SITUACAO_EXPIRADA = 8L;
}
