package model.sia.dao;

import model.pdf.dao.PdfHome;

/**
 * The form of the Multibanco references to pay: the names of its fields.
 */
public abstract class ReferenciasMBHome extends PdfHome<ReferenciasMBData> {

	/**
	 * Each name must match a field of the PDF form exactly.
	 */
	public static final String FIELD_CD_ALUNO = "cdAluno";
	public static final String FIELD_NOME = "nome";
	public static final String FIELD_LECTIVO = "lectivo";
	public static final String FIELD_CD_RAMO = "cdRamo";
	public static final String FIELD_DS_RAMO = "dsRamo";
	public static final String FIELD_CD_CURSO = "cdCurso";
	public static final String FIELD_DS_CURSO = "dsCurso";
	public static final String FIELD_NOME_INSTITUICAO = "nomeInstituicao";

	/** The fields of the n-th item (1, 2, ...) are these names followed by n; the form has as many as it has room for. */
	public static final String FIELD_ITEM_REF_MB = "refMB";
	/**
	 * For example, the second item fills refMB2, nrEntidade2, valorRefMB2, dataLimite2 and
	 * descricao2.
	 */
	public static final String FIELD_ITEM_NR_ENTIDADE = "nrEntidade";
	public static final String FIELD_ITEM_VALOR_REF_MB = "valorRefMB";
	public static final String FIELD_ITEM_DATA_LIMITE = "dataLimite";
	public static final String FIELD_ITEM_DESCRICAO = "descricao";
}
