/*
 * Gathers the course, study plan and branch details for a course information page and puts them
 * into the task response as an InformationHeader plus homepage links. The expected order is
 * inicialize, which copies the course, student, plan and branch codes from the session, then
 * validate, then execute. execute first loads the course itself. If no plan code is set, it
 * resolves the plan and branch from the student's own enrolment or from the course defaults.
 * Otherwise it looks up the plan and branch it was given. The helper lookups catch their own
 * exceptions, so a failed lookup leaves its entries out of the header instead of stopping execute.
 */
package tasks.csenet;

import controller.exceptions.TaskException;

import java.sql.SQLException;

import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.cse.dao.PlanoData;
import model.cse.dao.RamoData;

import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.AlratroNetSessionKeys;
import tasks.TaskContext;
import tasks.taglibs.transferobjects.InformationHeader;

public class InformacoesCurso implements InformacoesLogic {

	/**
	 * Codes filled by inicialize from the session; codPlano and codRamo can also be filled later
	 * by getPlanoRamoDefaults.
	 */
	private Long 		codAluno = null;
	private Integer 	codCurso = null;
	private Integer 	codPlano = null;
	private Integer 	codRamo = null;
	/**
	 * Created once per instance, so every addInformation call in the helpers adds to the same
	 * header that execute publishes.
	 */
	private final InformationHeader 	informationHeader = new InformationHeader();
	private final boolean isUserCurso = false;
	
	
	/**
	 * reset clears only the course and student codes, so plan and branch start as null from their
	 * field initialisers.
	 */
	public InformacoesCurso(){
		reset();
	}

	/**
	 * Counts the branches of the given plan within the current course code; if the query throws
	 * SQLException it returns 1.
	 */
	private long countRamosPlano(Integer plano) {
		CSEFactory	fact = CSEFactoryHome.getFactory();
		try {
			return fact.countRamosPlano(getCodCurso(), plano);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 1;
	}

	public boolean execute(TaskContext context) {		
		DIFTrace			objTrace = context.getDIFTrace();		
		try{			
			
			getInformacoesCurso(context);			
			
			// A missing plan code sends control to the defaults path, which may also write
			// codPlano and codRamo back into this object.
			if (getCodPlano() == null)
				getPlanoRamoDefaults(context);
			else
				getPlanoRamo(context);
			
			// Published last, after both helpers have added their course, plan and branch entries.
			context.putResponse("InformationHeader",getInformationHeader());
			
		}catch(Exception e){
			e.printStackTrace();
			objTrace.doTrace("...." + e.getCause().getMessage());
			return false;
		}finally{
		}		
		
		return true;
		
	}

	
	public Long getCodAluno() {
		return codAluno;
	}


	public Integer getCodCurso() {
		return codCurso;
	}


	public Integer getCodPlano() {
		return codPlano;
	}


	public Integer getCodRamo() {
		return codRamo;
	}


	/**
	 * Adds course name, short name, degree and institution to the header and publishes the course
	 * homepage; any failure is only printed, so execute goes on to the plan lookup.
	 */
	private void getInformacoesCurso(TaskContext context){
		
		
		try{
			
			CSEFactory			fact = CSEFactoryHome.getFactory();
			
			CursoData	curso = fact.getCurso(getCodCurso());
			
			getInformationHeader().addInformation("INFO_CURSO", curso.getNmCurso());
			getInformationHeader().addInformation("INFO_ABREV_CURSO", curso.getNmCurAbr());									
			String 	grau = curso.getDsGrau1();
			// For example, DsGrau1 "A" and DsGrau2 "B" give "A (com possibilidade de B)"; a null
			// or empty second degree leaves the first degree unchanged.
			if (curso.getDsGrau2() != null && curso.getDsGrau2().length()>0)
				grau += " (com possibilidade de " + curso.getDsGrau2() + ")";
			getInformationHeader().addInformation("INFO_GRAU",grau);
			getInformationHeader().addInformation("INFO_INSTITUIC", curso.getDsInstituic());
			
			context.putResponse("curHomepage", curso.getHomePage());
			
		}catch(Exception e){
			e.printStackTrace();
		}finally{
		}
	}


	public InformationHeader getInformationHeader() {
		return informationHeader;
	}
	
	/**
	 * Needs both course and plan codes, since intValue is called on each; a missing branch code is
	 * looked up as branch 0.
	 */
	private void getPlanoRamo(TaskContext context) {
		
		
		try {
			
			CSEFactory fact = CSEFactoryHome.getFactory();		
			PlanoData plano = fact.getPlano(getCodCurso().intValue(), this.getCodPlano().intValue(),null);

			RamoData ramo = null;
			
			if(this.getCodRamo() == null)			
				ramo = fact.getRamo(this.getCodCurso(),this.getCodPlano(), new Integer(0),null);			
			else
				ramo = fact.getRamo(this.getCodCurso(),this.getCodPlano(), this.getCodRamo(),null);
			
			getInformationHeader().addInformation("INFO_PLANO",plano.getNmPlano(),plano.getCdPlano());
			context.putResponse("plano_homepage", plano.getHomepage());
			getInformationHeader().addInformation("INFO_RAMO", ramo.getNmRamo(), ramo.getCdRamo());
			context.putResponse("ramo_homepage", ramo.getHomepage());
			
			// Passes the branch count as a string, for example 3 becomes "3".
			context.putResponse("numRamosCurso", countRamosPlano(plano.getCdPlanoInt()) + "");
			
		} catch (Exception ex) {			
			ex.printStackTrace();
		} finally {
		}

	}
	
	/**
	 * Tries the student's own plan first when a student code exists; if that finds a plan, the
	 * student's branch is used; otherwise the course's default plan and its default branch are
	 * used.
	 */
	private void getPlanoRamoDefaults(TaskContext context) {
		
		
		try {
			
			CSEFactory fact = CSEFactoryHome.getFactory();						
			
			PlanoData plano = null;
			RamoData  ramo = null;
			
			if(this.getCodAluno() != null){
				plano = fact.getAlunoPlano(this.getCodCurso(),this.getCodAluno());
			}
			
			if(this.getCodAluno() != null && plano != null){
				ramo = fact.getAlunoRamo(this.getCodCurso(),plano.getCdPlanoInt(),this.getCodAluno());			
				
			}
			else{
				plano = fact.getDefaultPlano(this.getCodCurso());
				
				if(plano!=null){									
					ramo = fact.getDefaultRamo(this.getCodCurso(),plano.getCdPlanoInt());
					
				}
			}
			
			// Codes are written back only when both a plan and a branch were found, so a partial
			// result leaves the stored codes untouched.
			if((this.getCodPlano() == null || this.getCodRamo() == null) && plano!=null && ramo!=null){
				this.setCodPlano(plano.getCdPlanoInt());
				this.setCodRamo(new Integer(ramo.getCdRamo()));
			}
			
			// Without a plan nothing is added; the branch entry and its homepage also need a
			// branch to be found.
			if(plano!=null){
				
				getInformationHeader().addInformation("INFO_PLANO",plano.getNmPlano(),plano.getCdPlano());
				
				if(ramo != null){
					getInformationHeader().addInformation("INFO_RAMO",ramo.getNmRamo(), ramo.getCdRamo());
					context.putResponse("ramo_homepage", ramo.getHomepage());
				}
				
				context.putResponse("plano_homepage", plano.getHomepage());
				
				context.putResponse("numRamosCurso", countRamosPlano(plano.getCdPlanoInt()) + "");				
			}
						
		} catch (Exception ex) {			
			ex.printStackTrace();
		} finally {
		}

	}
	

	/**
	 * Each session value is read in its own try, so a NumberFormatException on one code does not
	 * skip the others; any other exception, such as a failed cast, returns false.
	 */
	public boolean inicialize(TaskContext context){
		
		
		DIFTrace			objTrace = context.getDIFTrace();
		DIFSession			objSession = context.getDIFSession();
		
		try{
			
			try{
				setCodCurso((Integer)objSession.getValue(AlratroNetSessionKeys.CD_CURSO));
			}catch(NumberFormatException nfe){}
			
			try{
				setCodAluno((Long)objSession.getValue(AlratroNetSessionKeys.CD_ALUNO));
			}catch(NumberFormatException nfe){}			
			
			try{
				setCodPlano((Integer)objSession.getValue(AlratroNetSessionKeys.CD_PLANO));
			}catch(NumberFormatException nfe){nfe.printStackTrace();}
			
			try{
				setCodRamo((Integer)objSession.getValue(AlratroNetSessionKeys.CD_RAMO));				
			}catch(NumberFormatException nfe){}
			
			
		}catch(Exception e){
			e.printStackTrace();
			objTrace.doTrace("...." + e.getCause().getMessage());
			return false;
		}finally{
		}
		
		return true;
	}

	public void readContext() {}
	
	
	/**
	 * Plan and branch codes are left as they are.
	 */
	public void reset(){
		this.codCurso = null;
		this.codAluno = null;
	}
	
	public void setCodAluno(Long codAluno) {
		this.codAluno = codAluno;
	}
	
	
	public void setCodCurso(Integer codCurso) {
		this.codCurso = codCurso;
	}
	
	
	public void setCodPlano(Integer codPlano) {
		this.codPlano = codPlano;
	}
	
	
	public void setCodRamo(Integer codRamo) {
		this.codRamo = codRamo;
	}


	/**
	 * Checks course, then plan, then branch; the first missing code decides the message.
	 */
	public void validate(TaskContext context) throws TaskException {
		if(this.getCodCurso()==null)
			throw new TaskException("Parametro cod_curso n?o indicado ou inv?lido.");
		else if(this.getCodPlano()==null)
			throw new TaskException("Parametro cd_plano n?o indicado ou inv?lido.");
		else if(this.getCodRamo()==null)
			throw new TaskException("Parametro cd_ramo n?o indicado ou inv?lido.");
	}

}
