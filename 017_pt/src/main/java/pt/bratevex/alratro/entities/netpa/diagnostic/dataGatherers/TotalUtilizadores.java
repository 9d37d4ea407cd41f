/*
 * Collects user and operation statistics for a diagnostic view. calculateData fills every lazily
 * cached result in a fixed order and counts each finished step, so callers can report progress
 * against the total of eight. Each getter runs an Oracle query through the session of
 * getAlratroInstance(), or asks the identity manager from the IoC registry, then stores the result
 * in its field and returns it on later calls. The operation lists and the web-per-profile list are
 * built only when getIncluirOperacoes() returns "S"; otherwise they stay null. The two online-user
 * getters are not cached and run afresh on each call.
 */
package pt.bratevex.alratro.entities.netpa.diagnostic.dataGatherers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.utils.common.StringUtils;

/**
 * Gathers diagnostic totals about back-office and web users and their operations; results are held
 * in fields of each instance, so each instance computes them once.
 */
public class TotalUtilizadores extends AbstractAlraTroDataGatherer{
	
	/**
	 * Equals the number of increments calculateData makes, so getCacheBuildCount() reaching 8
	 * means a run has finished.
	 */
	private final Integer cacheBuildTotal = 8;

	/**
	 * Reset to zero at the start of each calculateData run; reading it during a run gives how many
	 * of the eight steps are done, e.g. 6 once both profile lists are loaded.
	 */
	private Integer cacheBuildCount = 0;
	
	private class ValueComparator implements Comparator<GenericBeanAttributes> {

        @Override
        public int compare(GenericBeanAttributes a, GenericBeanAttributes b) {
        	// Parses each "value" attribute as a BigDecimal and negates the comparison so the
        	// largest comes first, e.g. values 3 and 10 sort as 10, 3; a non-numeric value throws
        	// NumberFormatException.
        	return -new BigDecimal(a.getAttributeAsString("value")).compareTo(new BigDecimal(b.getAttributeAsString("value")));
        }

    }

	/**
	 * A null field means not yet loaded; once a query returns a list, even an empty one, it is
	 * kept and not queried again.
	 */
	private List<GenericBeanAttributes> operacoesPorAno = null;
	private List<GenericBeanAttributes> operacoesPorAplicacao = null;
	private List<GenericBeanAttributes> operacoesPorMes = null;
	private List<GenericBeanAttributes> operacoesPorUser = null;
    private Long                        totalUserBO = null;
    private Long                        totalUsersDIF = null;
	private List<GenericBeanAttributes> usersBOPorPerfil = null;
	private List<GenericBeanAttributes> usersWebPorPerfil = null;

	
	@Override
	protected void calculateData() throws NumberFormatException, DataSetException, IdentityManagerException {
		
		// Steps whose field is already set do no work but are still counted, so a second run
		// reaches 8 without new queries.
		cacheBuildCount=0;
		
		getOperacoesPorAno();
		cacheBuildCount++;

		getOperacoesPorAplicacao();
		cacheBuildCount++;

		getOperacoesPorMes();
		cacheBuildCount++;

		getOperacoesPorUser();
		cacheBuildCount++;

		getUsersBOPorPerfil();
		cacheBuildCount++;

		getUsersWebPorPerfil();
		cacheBuildCount++;

		if(totalUserBO == null) {
			SQLDataSet alratro_users_total = new SQLDataSet(this.getAlratroInstance().getSession(), 
				"SELECT * FROM ( SELECT COUNT (*) TOTAL_USERS FROM ALRATRO_USERS ),\n" +
				"    ( SELECT COUNT (*) TOTAL_ROLES FROM ALRATRO_ROLES )", SQLDialect.ORACLE);

			// The query cross-joins two single-row counts, so singleValue() sees one row; only
			// TOTAL_USERS is parsed into the field.
			GenericBeanAttributes gen = (GenericBeanAttributes) alratro_users_total.query().singleValue();
			totalUserBO = Long.parseLong(gen.getAttributeAsString("TOTAL_USERS"));
		}
		cacheBuildCount++;

        if(totalUsersDIF == null) {
            // Counted by the identity manager and converted to Long; like totalUserBO it is
            // fetched only while still null.
            totalUsersDIF = new Integer(((IIdentityManager)DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class)).countAllUsers()).longValue();
        }
		cacheBuildCount++;
	}

	public Integer getCacheBuildCount() {
		return cacheBuildCount;
	}

	public Integer getCacheBuildTotal() {
		return cacheBuildTotal;
	}

	public List<GenericBeanAttributes> getOperacoesPorAno() throws NumberFormatException, DataSetException{
		// When getIncluirOperacoes() is not "S" the field stays null, null is returned, and the
		// check is repeated on the next call.
		if(operacoesPorAno == null && "S".equals(getIncluirOperacoes())){
			// Counts operations per year, leaving out any whose USERNAME appears in
			// PARAMETROS.PROGRAMA, the same filter the other operation queries use.
			SQLDataSet alratro_operacoes_por_ano = new SQLDataSet(this.getAlratroInstance().getSession(),
				"SELECT TO_CHAR (DT_OPERACAO,'YYYY') \"key\", TO_CHAR (DT_OPERACAO,'YYYY') \"desc\", COUNT(*) \"value\"\n" +
				"FROM  OPERACOES WHERE  USERNAME NOT IN (SELECT PROGRAMA FROM PARAMETROS)\n"+
				"GROUP BY TO_CHAR (DT_OPERACAO,'YYYY') ORDER BY TO_CHAR (DT_OPERACAO,'YYYY')", SQLDialect.ORACLE);
			operacoesPorAno = alratro_operacoes_por_ano.query().asList();
		}
		return operacoesPorAno;
	}
	
	public List<GenericBeanAttributes> getOperacoesPorAplicacao() throws NumberFormatException, DataSetException{
		if(operacoesPorAplicacao == null && "S".equals(getIncluirOperacoes())){
			SQLDataSet alratro_operacoes_por_aplicacao = new SQLDataSet(this.getAlratroInstance().getSession(),
				 "SELECT PROGRAMA \"key\", PROGRAMA \"desc\", COUNT(*) \"value\"\n" +
				 "FROM  OPERACOES\n" +
				 "WHERE  USERNAME NOT IN (SELECT PROGRAMA FROM PARAMETROS)\n" +
				 "GROUP BY PROGRAMA\n" +
				 "ORDER BY PROGRAMA", SQLDialect.ORACLE);
			operacoesPorAplicacao = alratro_operacoes_por_aplicacao.query().asList();
		} 
		return operacoesPorAplicacao ;
	}
	
	public List<GenericBeanAttributes> getOperacoesPorMes() throws NumberFormatException, DataSetException{
		if(operacoesPorMes == null && "S".equals(getIncluirOperacoes())){
			// Keeps only the last 730 days and groups by month number, so the same month from two
			// years adds into one row; ordering by MM lists January first, not the oldest month.
			SQLDataSet alratro_operacoes_por_mes = new SQLDataSet(this.getAlratroInstance().getSession(),
				 "SELECT TO_CHAR (DT_OPERACAO,'Month') \"key\", TO_CHAR (DT_OPERACAO,'Month') \"desc\", COUNT(*) \"value\"\n" +
				 "FROM OPERACOES\n" +
				 "WHERE  DT_OPERACAO BETWEEN SYSDATE - 730 /*730 DIAS = 2 ANOS*/ AND SYSDATE\n" +
				 "AND    USERNAME NOT IN (SELECT PROGRAMA FROM PARAMETROS)\n" +
				 "GROUP BY TO_CHAR (DT_OPERACAO,'MM'), TO_CHAR (DT_OPERACAO,'Month')\n" +
				 "ORDER BY TO_CHAR (DT_OPERACAO,'MM')", SQLDialect.ORACLE);
			operacoesPorMes = alratro_operacoes_por_mes.query().asList();
		} 
		return operacoesPorMes ;
	}

	public List<GenericBeanAttributes> getOperacoesPorUser() throws NumberFormatException, DataSetException{
		if(operacoesPorUser == null && "S".equals(getIncluirOperacoes()) ){
			// Unlike the other operation lists, this one is ordered by count, highest first.
			SQLDataSet alratro_operacoes_por_user = new SQLDataSet(this.getAlratroInstance().getSession(),
				 "SELECT USERNAME \"key\", USERNAME \"desc\", COUNT(*) \"value\"\n" +
				 "FROM  OPERACOES\n" +
				 "WHERE USERNAME NOT IN (SELECT PROGRAMA FROM PARAMETROS)\n" +
				 "GROUP BY USERNAME\n" +
				 "ORDER BY COUNT(*) DESC", SQLDialect.ORACLE);
			operacoesPorUser = alratro_operacoes_por_user.query().asList();
		} 
		return operacoesPorUser ;
	}
	
	public Long getTotalUserBO() {
		return totalUserBO;
	}

    public Long getTotalUsersDIF() {
        return totalUsersDIF;
    }
	
	public SQLDataSet getUsersBOOnline() throws NumberFormatException, DataSetException{
		// The dataset is built but not queried here; the caller runs it. It joins active V$SESSION
		// rows to ALRATRO_USERS, so only sessions of known users appear.
		SQLDataSet alratro_users_bo_online = new SQLDataSet(this.getAlratroInstance().getSession(),
			"SELECT S.USERNAME USERNAME, SU.FULLNAME FULLNAME\n" +
			"FROM   V$SESSION S, ALRATRO_USERS SU\n" +
			"WHERE  S.USERNAME = SU.USERNAME\n" +
			"AND    STATUS = 'ACTIVE'\n" +
			"AND    S.USERNAME IS NOT NULL\n" +
			"ORDER BY S.USERNAME", SQLDialect.ORACLE);
		return alratro_users_bo_online;
	}

	public List<GenericBeanAttributes> getUsersBOPorPerfil() throws NumberFormatException, DataSetException{
		// Has no getIncluirOperacoes() check, so it is always loaded on its first call.
		if(usersBOPorPerfil == null){
			// Counts role grants of ALRATRO users to ALRATRO roles per PROGRAMA, skipping grantees
			// SYS, SYSTEM, CONNECT and those listed in PARAMETROS.
			SQLDataSet alratro_users_por_perfil_bo = new SQLDataSet(this.getAlratroInstance().getSession(),
				"SELECT PROGRAMA \"key\", PROGRAMA \"desc\", COUNT(*) \"value\"\n" +
				"FROM   DBA_ROLE_PRIVS, DBA_USERS U, ALRATRO_ROLES SR, ALRATRO_USERS SU\n" +
				"WHERE  GRANTEE      = U.USERNAME\n" +
				"AND    U.USERNAME   = SU.USERNAME\n" +
				"AND    SR.ROLENAME  = GRANTED_ROLE\n" +
				"AND    GRANTEE NOT IN ('SYS','SYSTEM','CONNECT')\n" +
				"AND    GRANTEE NOT IN (SELECT PROGRAMA FROM PARAMETROS)\n" +
				"GROUP BY PROGRAMA\n" +
				"ORDER BY COUNT(*) DESC", SQLDialect.ORACLE);
			usersBOPorPerfil = alratro_users_por_perfil_bo.query().asList();
		} 
		return usersBOPorPerfil;
	}
	
	public List<IDIFSession> getUsersWebOnline() throws NumberFormatException, DataSetException{
		// The registered ISessionManager must be a SessionManagerImpl to reach
		// getLoggedSessions(); otherwise the cast throws ClassCastException.
		SessionManagerImpl sessionManager = (SessionManagerImpl)DIFIoCRegistry.getRegistry().getImplementation(ISessionManager.class);
		// Copies the logged sessions into a new list on each call.
		return new ArrayList<IDIFSession>(sessionManager.getLoggedSessions().values());
	}

	public List<GenericBeanAttributes> getUsersWebPorPerfil() throws IdentityManagerException {
		if (usersWebPorPerfil == null && "S".equals(getIncluirOperacoes())) {
			List<GenericBeanAttributes> list = new ArrayList<GenericBeanAttributes>();
			IIdentityManager identityManager = (IIdentityManager)DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
			for (IDIFGroup group : identityManager.getAllGroups()) {
			    // Groups with no users are skipped, so they never appear in the result.
			    Integer totalUserInGroup = identityManager.countAllUsers(group.getID());
			    if(totalUserInGroup > 0) {
    				// Falls back to the group ID when the name is blank, e.g. a group named ""
    				// shows its ID as both key and desc.
    				String groupName = StringUtils.isNotBlank(group.getName())?group.getName():group.getID();
    				GenericBeanAttributes bean = new GenericBeanAttributes();
    				bean.setAttribute("key", groupName);
    				bean.setAttribute("desc", groupName);
    				// Stored as a BigDecimal so ValueComparator can parse it back; the sort below
    				// then puts the largest group first.
    				bean.setAttribute("value", java.math.BigDecimal.valueOf(totalUserInGroup.doubleValue()));
    				list.add(bean);
			    }
			}
			Collections.sort(list, new ValueComparator());
			usersWebPorPerfil = list;
		}
		return usersWebPorPerfil;
	}
	
}
