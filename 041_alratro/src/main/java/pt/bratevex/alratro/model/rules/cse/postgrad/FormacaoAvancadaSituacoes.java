package pt.bratevex.alratro.model.rules.cse.postgrad;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.dif.model.dataset.DataSetException;

/**
 * The situations of an advanced formation process (TABLE_SIT_TESE) by code, read once and kept until refreshed.
 */
public class FormacaoAvancadaSituacoes {

	/**
	 * Null until the first getDescricoes and again after refreshCache; it is read and set only
	 * inside the synchronized methods, which share the class lock.
	 */
	private static Map<String, String> descricoes = null;

	/**
	 * The description of each situation, by code.
	 */
	public static synchronized Map<String, String> getDescricoes() throws DataSetException {
		if (descricoes == null) {
			// The map is filled before being kept, so when the query throws, descricoes stays null
			// and the next call reads again. A code seen twice keeps the later description.
			Map<String, String> result = new LinkedHashMap<String, String>();
			@SuppressWarnings("unchecked")
			List<TableSitTese> situacoes = TableSitTese.getDataSetInstance().query().asList();
			for (TableSitTese situacao : situacoes)
				result.put(situacao.getCodeSitTese(), situacao.getDescSitTese());
			descricoes = result;
		}
		return descricoes;
	}

	/**
	 * The description of the situation with the given code, null when there is none.
	 */
	public static String getDescricao(String codeSitTese) throws DataSetException {
		// A code not in the table and a code stored with a null description both give null.
		return getDescricoes().get(codeSitTese);
	}

	/**
	 * Drops the kept situations, so they are read again (after an edit of the table).
	 */
	public static synchronized void refreshCache() {
		descricoes = null;
	}
}
