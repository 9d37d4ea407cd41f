/*
 * Generates enrolment and re-enrolment proof documents in bulk for registrations in state D that
 * do not yet have a joined document. Init loads the session configurations for the session
 * language, and execute depends on them. Execute reads key/value pairs from a PostgreSQL
 * parameters table, then queries the Oracle registration table for the configured academic year.
 * For each row it builds a SessionMatricula, resolves the CSH configuration and the institution
 * list, and passes all of this to ComprovativoMatriculaProcessor. The CSH configuration is cached
 * in the session under CSHCONFIG_SESSION, and a closing result message reports the two counts.
 */
package pt.bratevex.alratro.entities.sianet.inscricoes;

import java.sql.SQLException;
import java.util.HashMap;

import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif1.model.DIF1Factory;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csh.ConfigCsh;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.utils.common.StringUtils;

import tasks.sianet.ComprovativoMatriculaProcessor;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;

@StageDefinition(name="Gerar Documentos de Matrícula - Inscrições",service="InscricoesAdminService")
@View(target="sianet/inscricoes/gerarDocumentosSianet.jsp")
public class GerarDocumentosSiaNet {

	// parameters
	@Parameter
	public String codeLectivo;
	
	/**
	 * Optional registration number. When it is not blank it is trimmed and parsed as a long, and
	 * that number restricts both halves of the query to a single registration.
	 */
	@Parameter
	public String codeMatricula;
	
	/**
	 * Reassigned for each processed row by initConfigCSHAndInstituicoesWithSameBaseConfig, then
	 * handed to that row's processor.
	 */
	protected ConfigCsh configCSH = null;

	

	@Context
	protected IDIFContext context;

	/**
	 * Comma-separated institutions that share the same base configuration. It is assigned only
	 * when the CSH flag equals S.
	 */
	protected  String instituicoes = null;
	
	/**
	 * Loaded in init. It supplies the academic year, period and ECTS mode used by the query and by
	 * each session object.
	 */
	SessionConfigurations siaConfigurations;

	@InjectALRATRO
	ISIGESInstance alratroInstace;
	
	/**
	 * Any exception raised while processing is rethrown wrapped in a plain Exception.
	 */
	@Execute
	public void execute() throws Exception 
	{
		try{
			
			
			processComprovativosMatricula();			
			return;
			
		}catch(Exception e){
			throw new Exception(e);
		}
	}
	
	

	public SessionConfigurations getSiaConfigurations() {
		return siaConfigurations;
	}



	public void setSiaConfigurations(SessionConfigurations siaConfigurations) {
		this.siaConfigurations = siaConfigurations;
	}



	/**
	 * Must run before execute, because both the query and the loop read siaConfigurations.
	 */
	@Init
    public void init() throws SQLException {
		siaConfigurations = SessionConfigurations.loadConfigurations(context.getSession().getLanguage());
	}
	
	
	/**
	 * Any exception is logged at info level and swallowed. The row is still processed, with
	 * configCSH and instituicoes holding whatever values they had before.
	 */
	protected void initConfigCSHAndInstituicoesWithSameBaseConfig(Integer cdCurso, String cdLectivo) {
		try{
			ISIGESInstance alratroInstance = null;
			alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry()
						.getImplementation(ISIGESInstanceInitializer.class))
						.getALRATROInstance(null);
			
	    	// Checks the session cache first. The configuration is fetched from CSHRules and
	    	// stored in the session only when the attribute is absent.
	    	if(context.getSession().getAttribute("CSHCONFIG_SESSION") == null){
	    		configCSH = CSHRules.getInstance(alratroInstance).getConfigCSH();
	    		context.getSession().addAttribute("CSHCONFIG_SESSION", configCSH);
	    	} else {
	    		configCSH = (ConfigCsh) context.getSession().getAttribute("CSHCONFIG_SESSION");
	    	}
	    	// institutions sharing the same base configuration
	    	if("S".equals( configCSH != null ? configCSH.getId().getVldSobHorInst() : false)){
		    	// Reached only when VldSobHorInst is S. A null configCSH compares Boolean false
		    	// against S, which never matches. The course's institution code and the given year
		    	// select the institution list.
		    	CursoData curso = CSEFactoryHome.getFactory().getCurso(cdCurso);
		    	instituicoes = CSHRules.getInstance(alratroInstance).getInstituicoesConfigBaseSeparatedByComma(context.getSession(), new Integer(curso.getCdInstituic()), cdLectivo);
	    	}
		
		}catch(Exception e){
			DIFLogger.getLogger().info(e);
		}
	}
	
	
	
	private void processComprovativosMatricula() throws DataSetException, SQLException {
		
        // Loads every KEY/VALUE row into a map that is passed unchanged to each processor. If a
        // key repeats, the later row's value replaces the earlier one.
        String postgresSql = " SELECT KEY, VALUE FROM DIFPUBLIC.PARAMETERS ";
        
        IDataSet<GenericBeanAttributes> datasetPostgres = (IDataSet<GenericBeanAttributes>) new SQLDataSet(DIF1Factory.getSession(), postgresSql, SQLDialect.PostgreSQL );
           
        HashMap<String,String> parametersMap  = new HashMap<String,String>();
        
        for(GenericBeanAttributes generic : datasetPostgres.query().asList()){
        	parametersMap.put(generic.getAttributeAsString("KEY"), generic.getAttributeAsString("VALUE"));
        }
    
		// Two selects joined by UNION. The first finds enrolments (REINSCRICAO N) lacking
		// JOINED_DOCUMENTS; the second finds re-enrolments (S) lacking JOINED_REINSC; both require
		// state D and the configured year. For example, codeMatricula " 123 " adds AND
		// M.NR_MATRICULA = 123 to each half, while a blank value appends only a space.
		String sql = 
				new StringBuilder()
				.append("\n")
				.append("SELECT\n")
				.append(" M.Cd_Lectivo,\n") 
				.append(" M.NR_MATRICULA,\n") 
				.append(" M.Cd_Curso,\n") 
				.append(" M.Cd_Aluno,\n") 
				.append(" M.REINSCRICAO\n")
				.append(" FROM SIA_OPTICO.T_MATRICULAS_SIA_OPT M\n") 
				.append(" WHERE M.CD_LECTIVO = '")
				.append(getSiaConfigurations().getAnoLectivo()).append("'\n")

				.append(StringUtils.isNotBlank(codeMatricula) ? " AND   M.NR_MATRICULA = " + Long.valueOf(codeMatricula.trim()):" ").append("\n")
				
				.append(" AND (SELECT COUNT(*) FROM SIA_OPTICO.T_DOCUMENTOS_MAT DM WHERE DM.CD_LECTIVO = M.CD_LECTIVO AND (DM.ID_DOCUMENTO =  'JOINED_DOCUMENTS') AND DM.NR_MATRICULA = M.NR_MATRICULA) = 0\n")
				
				.append(" AND M.CD_ESTADO = 'D'\n")
				.append(" AND M.REINSCRICAO = 'N'\n")
				
				.append(" UNION\n")
				
				.append("\n")
				.append(" SELECT\n") 
				.append(" M.Cd_Lectivo,\n") 
				.append(" M.NR_MATRICULA,\n") 
				.append(" M.Cd_Curso,\n") 
				.append(" M.Cd_Aluno,\n") 
				.append(" M.REINSCRICAO\n")
				.append(" FROM SIA_OPTICO.T_MATRICULAS_SIA_OPT M\n") 
				.append(" WHERE M.CD_LECTIVO = '")
				.append(getSiaConfigurations().getAnoLectivo()).append("'\n")

				.append(StringUtils.isNotBlank(codeMatricula) ? " AND   M.NR_MATRICULA = " + Long.valueOf(codeMatricula.trim()):" ").append("\n")
				
				.append(" AND (SELECT COUNT(*) FROM SIA_OPTICO.T_DOCUMENTOS_MAT DM WHERE DM.CD_LECTIVO = M.CD_LECTIVO AND (DM.ID_DOCUMENTO =  'JOINED_REINSC') AND DM.NR_MATRICULA = M.NR_MATRICULA) = 0\n")
				
				.append(" AND M.CD_ESTADO = 'D'\n")
				.append(" AND M.REINSCRICAO = 'S'")
				.toString();
		
        // Runs on the injected instance's Oracle session, whereas the parameters query uses the
        // DIF1 session.
        IDataSet<GenericBeanAttributes> dataset = (IDataSet<GenericBeanAttributes>) new SQLDataSet(alratroInstace.getSession(), sql, SQLDialect.ORACLE );
    	SessionMatricula sessionMatricula;
    	Long cdAluno;
    	Integer cdCurso;
    	String reinscricao;
        
    	int reincricoesProcessados = 0;
    	int inscricoesProcessados = 0;
    	
        // Each row produces one proof. The institution list is resolved again for every row
        // because it depends on the row's course.
        for(GenericBeanAttributes generic : dataset.query().asList()){
        	
        	cdAluno = new Long(generic.getAttributeAsString("CD_ALUNO"));
        	cdCurso = new Integer(generic.getAttributeAsString("CD_CURSO"));
        	reinscricao = generic.getAttributeAsString("REINSCRICAO");
        	
        	// An ECTS mode of M is passed as true.
        	sessionMatricula = SessionMatricula.loadSessionObject(cdAluno, cdCurso, getSiaConfigurations().getAnoLectivo(), 
        																			getSiaConfigurations().getPeriodo(), 
        																			getSiaConfigurations().getEctsModular().equals("M"), 
        																			context.getLanguage());
        	
        	initConfigCSHAndInstituicoesWithSameBaseConfig(cdCurso, getSiaConfigurations().getAnoLectivo());
        	// The client address is read from the request's ClientRemoteAddress attribute.
        	ComprovativoMatriculaProcessor comprovativoProcessor = 
        			new ComprovativoMatriculaProcessor(sessionMatricula, getSiaConfigurations(), parametersMap, context.getLanguage(), configCSH, instituicoes, (String)context.getRequest().getClient().getAttribute("ClientRemoteAddress") );
        	comprovativoProcessor.gerarComprovativo();
        	
        	// A REINSCRICAO value of S counts as a re-enrolment; any other value counts as an
        	// enrolment.
        	if("S".equals(reinscricao))
        		reincricoesProcessados++;
        	else
        		inscricoesProcessados++;
        	
        }
        
            	
		// The text uses HTML entities for its accented characters, so it is meant to be rendered
		// as HTML.
		context.addResultMessage("info", "Resultado", " Foram gerados  " + reincricoesProcessados + " comprovativos de reinscri&ccedil;&atilde;o e "+inscricoesProcessados+" comprovativos de inscri&ccedil;&atilde;o ");
		
	}

	
}
