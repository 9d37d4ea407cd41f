/*
 * Builds the DDM profiles of a logged-in user from AlraTro data after the base session has
 * initialized. The user's employee or individual code is read from identity attributes. Three
 * queries then collect the course, curricular unit and department regencies in the latest started
 * lective period, the management posts active today, and the employee's institutions. Each
 * non-empty list becomes one profile whose instance IDs are those codes, and the profile is added
 * only if it has areas in "CMEnetCatalogInstance", unless the static flag says to add empty ones.
 */
package pt.bratevex.alratro.cmenet.business.session;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dataminer.session.DDMSession;
import pt.bratevex.dif.dataminer.session.IDDMSession;
import pt.bratevex.dif.dataminer.session.IDDMUserProfile;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.jdbc.DatabaseSessionFactory;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.cmenet.config.CMEnetConfiguration;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class CMEnetDDMSession extends DDMSession {
	
	/**
	 * Static, so it applies to every session in the JVM. When false, a profile whose getAreas
	 * returns no areas for "CMEnetCatalogInstance" is left out of the session.
	 */
	public static boolean addEmptyProfilesToSession = false;

	/**
	 * Codes are concatenated straight into the SQL, so each is first rewritten as a plain number.
	 * A non-numeric code throws here, and the catch below logs it.
	 */
	private static String numericLiteral(String value) {
		return new BigDecimal(value.trim()).toPlainString();
	}

    /**
     * Builds the CMEnet profiles of the logged user from AlraTro data.
     */
    @Override
    public IDDMSession initialize(IDIFSession session) throws IdentityManagerException, ConfigurationException {

        // The base session setup runs first, and the CMEnet profiles are then added to its list of
        // available profiles.
        super.initialize(session);

        boolean isLogged = session.isLogged();
        // The identity attribute names come from configuration. For an anonymous session both
        // codes stay null, so the block below is skipped.
        String codeFuncionario = isLogged ? StringUtils.toStringOrNull(session.getUser().getAttribute(CMEnetConfiguration.getInstance().getIdentityManagerCodeFuncionarioAttribute())) : null;
        String codeIndividuo = isLogged ? StringUtils.toStringOrNull(session.getUser().getAttribute(CMEnetConfiguration.getInstance().getIdentityManagerCodeIndividuoAttribute())) : null;

        StringBuffer buffer;
        
        // The employee code takes precedence in each query, and the individual code is used only
        // when the employee code is blank.
        if (StringUtils.isNotBlank(codeFuncionario) || StringUtils.isNotBlank(codeIndividuo)) {        
            List<String> cursosRegente = new ArrayList<String>();
            List<String> disciplinasRegente = new ArrayList<String>();
            List<String> departamentosRegente = new ArrayList<String>();
            List<String> cargosGestao = new ArrayList<String>();
            List<String> instituicoesFuncionario = new ArrayList<String>();
    
    		try {
    			DatabaseSessionFactory databaseSession = DatabaseSessionFactory.getInstance(CMEnetConfiguration.getInstance().getSiGESURL(), CMEnetConfiguration.getInstance().getAlraTroUsername(), CMEnetConfiguration.getInstance().getAlraTroPassword());
    			Connection alratroConnection = databaseSession.getConnection();
    
    			buffer = new StringBuffer();
    			buffer.append("select cd_discip, cd_curso, cd_depart\n");			
    			buffer.append("from   reg_docente\n");
    			// Picks the highest lective period code among periods that have started or have no
    			// start date.
    			buffer.append("where  cd_lectivo = (select max(cd_lectivo)\n");
    			buffer.append("                     from   tbperiodolectivo pl\n");
    			buffer.append("                     where  pl.dt_inicio is null or pl.dt_inicio <= sysdate)\n");
    			if (StringUtils.isNotBlank(codeFuncionario)) {
    				// With an employee code, regencies held under any employee number of the same
    				// individual are included, through id_individuo.
    				buffer.append("and cd_docente in (select cd_funcionario\n");
    				buffer.append("                   from   funcionarios\n");
    				buffer.append("                   where  id_individuo in (select id_individuo\n");
    				buffer.append("                                           from   funcionarios\n");
    				buffer.append("                                           where  cd_funcionario = "+numericLiteral(codeFuncionario)+"))\n");
    			} else {
    				buffer.append("and cd_docente in (select cd_funcionario\n");
    				buffer.append("                   from   funcionarios\n");
    				buffer.append("                   where  id_individuo = "+numericLiteral(codeIndividuo)+")\n");
    			}
    			buffer.append("and (cd_discip is not null or cd_curso is not null or cd_depart is not null)\n");
    			
    			SQLDataSet ds = new SQLDataSet(alratroConnection, buffer.toString(), SQLDialect.ORACLE);
    			
    			// One row can add to up to three lists. There is no distinct, so repeated codes
    			// can appear in the instance ID lists.
    			for (IBeanAttributes regencia : ds.query().asList()) {
    				if (StringUtils.isNotBlank(regencia.getAttributeAsString("cd_curso")))
    					cursosRegente.add(regencia.getAttributeAsString("cd_curso"));
    				if (StringUtils.isNotBlank(regencia.getAttributeAsString("cd_discip")))
    					disciplinasRegente.add(regencia.getAttributeAsString("cd_discip"));
    				if (StringUtils.isNotBlank(regencia.getAttributeAsString("cd_depart")))
    					departamentosRegente.add(regencia.getAttributeAsString("cd_depart"));
    			}
    			
    			buffer = new StringBuffer();
    			buffer.append(" select c.cd_cargo, ci.cd_instituic\n");
    			buffer.append(" from cargo c\n");
    			buffer.append(" join tbcargo tbc on tbc.cd_cargo = c.cd_cargo\n");
    			buffer.append(" left outer join cargo_inst ci on ci.cd_funcionario = c.cd_funcionario and ci.cd_cargo = c.cd_cargo and c.dt_inicio = ci.dt_inicio\n");
    			buffer.append(" left outer join tbinstituic tbi on tbi.cd_instituic = ci.cd_instituic\n");
    			// Keeps only posts flagged current ('S') that have started and whose end date is
    			// absent or not past. trunc(sysdate) lets the whole end day count.
    			buffer.append("where cd_actual = 'S'\n");
    			buffer.append("  and sysdate >= c.dt_inicio\n");
    			buffer.append("  and (c.dt_fim is null or trunc(sysdate) <= c.dt_fim)\n");
    			// Unlike the regency query, an employee code matches only that exact employee
    			// number here, not the individual's other numbers.
    			if (StringUtils.isNotBlank(codeFuncionario)) {
    				buffer.append("  and c.cd_funcionario = "+numericLiteral(codeFuncionario));
    			} else {
    				buffer.append("and c.cd_funcionario in (select cd_funcionario\n");
    				buffer.append("                   from   funcionarios\n");
    				buffer.append("                   where  id_individuo = "+numericLiteral(codeIndividuo)+")\n");
    			}
    			ds = new SQLDataSet(alratroConnection, buffer.toString(), SQLDialect.ORACLE);
    			
    			for (IBeanAttributes cargo : ds.query().asList()) {
    				if (StringUtils.isNotBlank(cargo.getAttributeAsString("cd_instituic")))
    					cargosGestao.add(cargo.getAttributeAsString("cd_cargo")+":"+cargo.getAttributeAsString("cd_instituic"));
    				else
    					cargosGestao.add(cargo.getAttributeAsString("cd_cargo"));
    			}
    
    			buffer = new StringBuffer();
    			buffer.append(" select cd_instituicao from tbinstfunc\n");
    			if (StringUtils.isNotBlank(codeFuncionario)) {
    				buffer.append("where cd_funcionario = "+numericLiteral(codeFuncionario));
    			} else {
    				buffer.append("where cd_funcionario in (select cd_funcionario\n");
    				buffer.append("                   from   funcionarios\n");
    				buffer.append("                   where  id_individuo = "+numericLiteral(codeIndividuo)+")\n");
    			}
    			ds = new SQLDataSet(alratroConnection, buffer.toString(), SQLDialect.ORACLE);
    			
    			for (IBeanAttributes instituicao : ds.query().asList()) {
    				instituicoesFuncionario.add(instituicao.getAttributeAsString("cd_instituicao"));
    			}
    			
    		} catch(Exception e) {
    			
    			// Errors are logged and swallowed, so lists filled before the failure still
    			// produce profiles below and the session initializes anyway.
    			new BusinessException("Error while initializing the CMEnet DDM session", e)
    						.addToExceptionContext("Session", session)
    						.log(LogLevel.ERROR);
    		}
            
            // getAreas runs only for non-empty lists, and only when the flag is false, which
            // avoids the area lookup for profiles with no instances.
            if (!cursosRegente.isEmpty()) {
            	IDDMUserProfile profile = new CMEUserProfileRegenciasDeCurso().setInstanceIDs(cursosRegente);
            	if (addEmptyProfilesToSession || !profile.getAreas(session, "CMEnetCatalogInstance").isEmpty()) {
            		getAvailableProfiles().add(profile);
            	}
            }
    
            if (!disciplinasRegente.isEmpty()) {
            	IDDMUserProfile profile = new CMEUserProfileRegenciasDeUnidadeCurricular().setInstanceIDs(disciplinasRegente);
            	if (addEmptyProfilesToSession || !profile.getAreas(session, "CMEnetCatalogInstance").isEmpty()) {
            		getAvailableProfiles().add(profile);
            	}
            }
    
            if (!departamentosRegente.isEmpty()) {
            	IDDMUserProfile profile = new CMEUserProfileRegenciasDeDepartamento().setInstanceIDs(departamentosRegente);
            	if (addEmptyProfilesToSession || !profile.getAreas(session, "CMEnetCatalogInstance").isEmpty()) {
            		getAvailableProfiles().add(profile);
            	}
            }
            
            if (!cargosGestao.isEmpty()) {
            	IDDMUserProfile profile = new CMEUserProfileCargoGestao().setInstanceIDs(cargosGestao);
            	if (addEmptyProfilesToSession || !profile.getAreas(session, "CMEnetCatalogInstance").isEmpty()) {
            		getAvailableProfiles().add(profile);
            	}
            }
                        
            if (!instituicoesFuncionario.isEmpty()) {
            	IDDMUserProfile profile = new CMEUserProfileInstituicoesFuncionario().setInstanceIDs(instituicoesFuncionario);
            	if (addEmptyProfilesToSession || !profile.getAreas(session, "CMEnetCatalogInstance").isEmpty()) {
            		getAvailableProfiles().add(profile);
            	}
            }
            
        }

        // Returns this same session, now holding whichever profiles passed the checks.
        return this;
    }

}
