/*
 * Provides ALRATRO-wide rules that run through the DIF rules manager. getInstance puts the
 * directory in a parameter map under "alratro" and asks the manager, looked up once from the IoC
 * registry, for an instance whose @ContextParameter field it fills. Most instance rules then reach
 * their data sets or Hibernate session through that field. The rules list school years newest
 * first with their display text, give institution queries (all, or by a comma-separated list of
 * codes), pick the general and marks-entry configuration records, and store a person's photograph
 * with native SQL inside a transaction. getDescricaoLectivo is static and needs no instance.
 */
package pt.bratevex.alratro.model.rules;

import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.lnd.ConfigLnd;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import java.util.List;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import org.hibernate.HibernateException;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import pt.bratevex.dif.controller.interfaces.IDIFContext;

/**
 * The rules of ALRATRO; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "ALRATRO", parentGroup = "NETPA")
public abstract class ALRATRORules extends AbstractRuleGroup {

	/**
	 * Resolved once, when the class is loaded, and shared by every getInstance call of this group.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static ALRATRORules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The key is the same as the name of the @ContextParameter field below, which receives
		// this directory.
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(ALRATRORules.class, parameters);
	}

	/**
	 * Every instance rule except the two configuration lookups reads through this directory, so an
	 * instance has to come from the manager with it set.
	 */
	@ContextParameter
	protected ISIGESDirectory alratro;

	/**
	 * The description of a school year code: "2023/2024" for "202324" (the code itself when it has another form).
	 */
	public static String getDescricaoLectivo(String codeLectivo) {
		// Anything that is not exactly six digits, such as null, "2023" or "20232A", is returned
		// as it came.
		if (codeLectivo == null || codeLectivo.length() != 6 || !codeLectivo.matches("\\d{6}"))
			return codeLectivo;
		// Only the first four digits are read: "202324" gives first = 2023 and so "2023/2024".
		int first = Integer.parseInt(codeLectivo.substring(0, 4));
		return first + "/" + (first + 1);
	}

	@RuleExecution(name = "getAnosLectivosSorted", description = "Obtém os anos lectivos, do mais recente para o mais antigo")
	public RuleResult<Map<String, String>> getAnosLectivosSorted() throws DataSetException {
		// A LinkedHashMap, so the map keeps the descending order of the query for the caller; the
		// keys are the raw codes and the values their display text.
		Map<String, String> result = new LinkedHashMap<String, String>();
		// For six-digit codes such as "202324", descending string order is newest first.
		List<TableLectivo> lectivos = alratro.getCSE().getTableLectivoDataSet().query().sortBy("codeLectivo", SortMode.DESCENDING)
				.asList();
		for (TableLectivo lectivo : lectivos)
			result.put(lectivo.getCodeLectivo(), getDescricaoLectivo(lectivo.getCodeLectivo()));
		// Always a successful result; an empty table gives an empty map.
		return new RuleResult<Map<String, String>>(true, result);
	}

	@RuleExecution(name = "getInstituicoes", description = "Obtém a consulta de todas as instituições")
	public RuleResult<Query<TableInstituic>> getInstituicoes() throws DataSetException {
		// The query is returned unexecuted, so callers can add filters or paging before it runs.
		Query<TableInstituic> query = alratro.getALRATRO().getTableInstituicDataSet().query().sortBy("codeInstituic");
		return new RuleResult<Query<TableInstituic>>(true, query);
	}

	@RuleExecution(name = "getInstituicoesByCodes", description = "Obtém a consulta das instituições com os códigos dados (separados por vírgulas)")
	public RuleResult<Query<TableInstituic>> getInstituicoes(String codesInstituicao) throws DataSetException {
		// Example: " 3, ,7" gives [3, 7], because empty pieces are skipped and the rest are
		// trimmed and parsed; a piece that is not a number throws NumberFormatException, which
		// this method does not catch.
		List<Long> codes = new ArrayList<Long>();
		if (codesInstituicao != null)
			for (String code : codesInstituicao.split(","))
				if (!code.trim().isEmpty())
					codes.add(Long.valueOf(code.trim()));
		// The in filter below takes the codes as one comma-separated string: the list [3, 7]
		// prints as "[3, 7]", and removing the brackets and spaces leaves "3,7".
		Query<TableInstituic> query = alratro.getALRATRO().getTableInstituicDataSet().query();
		// No codes: no institution (not all of them).
		query.in("codeInstituic", codes.isEmpty() ? "-1" : codes.toString().replaceAll("[\\[\\] ]", ""));
		return new RuleResult<Query<TableInstituic>>(true, query.sortBy("codeInstituic"));
	}

	@RuleExecution(name = "getConfigALRATRO", description = "Obtém a configuração geral (o primeiro registo de CONFIG_ALRATRO)")
	public ConfigAlratro getConfigALRATRO() throws DataSetException {
		// Unlike ALRATROConfigs.getConfigALRATRO, this does not look at the ativo flag: it takes
		// the first record in the data set's own order, or null for an empty table.
		List<ConfigAlratro> configs = ConfigAlratro.getDataSetInstance().query().asList();
		return configs.isEmpty() ? null : configs.get(0);
	}

	@RuleExecution(name = "getConfigLND", description = "Obtém a configuração do lançamento de notas (o registo ativo de CONFIG_LND, senão o primeiro)")
	public ConfigLnd getConfigLND() throws DataSetException {
		// Chooses the record the same way as ALRATROConfigs.first, except that ativo is compared
		// ignoring case, so "s" also marks the record in use.
		List<ConfigLnd> configs = ConfigLnd.getDataSetInstance().query().asList();
		for (ConfigLnd config : configs)
			if ("S".equalsIgnoreCase(config.getAtivo()))
				return config;
		return configs.isEmpty() ? null : configs.get(0);
	}

	/** Photograph states (T_FOTOGRAFIAS.ESTADO): awaiting validation, validated ('R', rejected, is set by the validation). */
	public static final String FOTOGRAFIA_PENDENTE = "P";

	/**
	 * Written to ESTADO when pendente is false.
	 */
	public static final String FOTOGRAFIA_VALIDADA = "V";

	/**
	 * Stores the person's photograph (replacing the one there), pending validation when asked, else validated. The
	 * generated Fotografias bean has no id, so the row is written by SQL on the person's id. Runs in the session's
	 * transaction, or in one of its own when none is active.
	 */
	@RuleExecution(name = "uploadFotografia", description = "Guarda a fotografia do indivíduo (pendente de validação, quando pedido)")
	public RuleResult<Boolean> uploadFotografia(Long idIndividuo, byte[] fotografia, boolean pendente, IDIFContext context) {
		Session session = alratro.getSession();
		// Noted before anything runs, so that the method commits or rolls back only a transaction
		// it began itself; a caller's transaction is joined and left for the caller to finish.
		boolean isActive = session.getTransaction().isActive();
		try {
			if (!isActive)
				session.beginTransaction();
			String estado = pendente ? FOTOGRAFIA_PENDENTE : FOTOGRAFIA_VALIDADA;
			// Updates first and inserts only when no row has the person's ID (zero rows updated);
			// the photograph and the state are bound as parameters rather than put into the SQL
			// text.
			SQLQuery update = session.createSQLQuery("UPDATE ALRATRO.T_FOTOGRAFIAS SET FOTOGRAFIA = :fotografia, ESTADO = :estado WHERE ID = :id");
			update.setParameter("fotografia", fotografia).setParameter("estado", estado).setParameter("id", idIndividuo);
			if (update.executeUpdate() == 0) {
				SQLQuery insert = session.createSQLQuery("INSERT INTO ALRATRO.T_FOTOGRAFIAS (ID, FOTOGRAFIA, ESTADO) VALUES (:id, :fotografia, :estado)");
				insert.setParameter("id", idIndividuo).setParameter("fotografia", fotografia).setParameter("estado", estado);
				insert.executeUpdate();
			}
			if (!isActive)
				session.getTransaction().commit();
			return new RuleResult<Boolean>(true, true);
		} catch (HibernateException e) {
			// Only a HibernateException is caught, and it is returned as a failed result instead
			// of being thrown; the isActive re-check avoids a rollback on a transaction that has
			// already ended.
			if (!isActive && session.getTransaction().isActive())
				session.getTransaction().rollback();
			return new RuleResult<Boolean>(e);
		}
	}
}
