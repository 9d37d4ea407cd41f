package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

/**
 * Type of a grade sheet (pauta), as stored in its "tipo" column: N a normal sheet of final
 * grades, P a sheet of partial grades. toString gives the stored code.
 */
public enum TIPO_PAUTA {
	/**
	 * name() and toString give the stored code, so renaming a constant changes what is stored.
	 */
	N,
	P
}
