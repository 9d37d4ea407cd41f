/*
 * Builds the information for a curricular unit (disciplina) page: header entries, homepage links,
 * a public-grades link and whether a published course unit sheet (FUC) exists for the current
 * academic year. inicialize copies the discipline, course, plan and branch codes from the
 * discipline-context session keys, and validate requires only the discipline code. execute runs
 * getDadosDisciplina first, which may set the branch code to 0. Then come getPlanoRamo,
 * createAttributesXML and getFuc, so the later steps see that defaulted code. The codes, the
 * shared InformationHeader and a lazily built FichaRules are the state these methods share.
 */
package tasks.csenet;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cse.dao.CSEFactory;
import model.cse.dao.CSEFactoryHome;
import model.cse.dao.CursoData;
import model.cse.dao.DisciplinaData;
import model.cse.dao.PeriodoData;
import model.cse.dao.PlanDiscData;
import model.cse.dao.PlanoData;
import model.cse.dao.RamoData;
import model.alratro.dao.DepartamentoData;
import model.alratro.dao.ALRATROFactoryHome;

import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

import tasks.DIFSession;
import tasks.DIFTrace;
import tasks.AlratroNetSessionKeys;
import tasks.TaskContext;
import tasks.taglibs.transferobjects.InformationHeader;

public class InformacoesDisciplina implements InformacoesLogic {

	private Integer						codCurso = null;
	private Long							codDiscip = null;
	private Integer						codPlano = null;
	private Integer						codRamo = null;	
	/**
	 * Built on first use by getFichaRules and reused by every later call on this instance.
	 */
	private FichaRules					fichaRules;
	private final InformationHeader 	informationHeader = new InformationHeader();
	
	
	public InformacoesDisciplina(){
		reset();
	}
	
	/**
	 * Publishes each code as a string, with "" for null, and builds a query string from them. For
	 * example, course 12, plan 3, no branch and discipline 45 give
	 * "&codeCurso=12&plano=3&ramo=&disciplina=45&codeAnoSemestreCurricular=&epocaAvaliacao=&turma=".
	 */
	private void createAttributesXML(TaskContext context)
	  throws ConfigurationException {
		
		context.putResponse("codCurso", getCodCurso() == null ? "" : getCodCurso().toString());
		context.putResponse("codPlano", getCodPlano() == null ? "" : getCodPlano().toString());
		context.putResponse("codRamo", getCodRamo() == null ? "" : getCodRamo().toString());
		context.putResponse("codDiscip", getCodDiscip() == null ? "" : getCodDiscip().toString());
		
		String parameters = "";
		
		if (getCodCurso() != null) {
			parameters += "&codeCurso=" + getCodCurso();
		} else {
			parameters += "&codeCurso=";
		}
		
		if (getCodPlano() != null) {
			parameters += "&plano=" + getCodPlano();
		} else {
			parameters += "&plano=";
		}
		
		if (getCodRamo() != null) {
			parameters += "&ramo=" + getCodRamo();
		} else {
			parameters += "&ramo=";
		}
		
		if (getCodDiscip() != null) {
			parameters += "&disciplina=" + getCodDiscip();
		} else {
			parameters += "&disciplina=";
		}
		
		// These three parameters are always added with empty values.
		parameters += "&codeAnoSemestreCurricular=";
		parameters += "&epocaAvaliacao=";
		parameters += "&turma=";
		
		// Whether the link is shown comes from NetpaConfiguration, written as "true" or "false".
		context.putResponse("showNotasPublicasLink", NetpaConfiguration.getInstance().getMostraConsultaPublicaNotas() + "");
		context.putResponse("consultaPublicaNotasLink", "page?stage=ConsultaPublicaNotasAluno" + parameters);
		
	}
	
	/**
	 * Any exception from the four steps makes execute return false, and later steps are skipped.
	 * This includes the case where getDadosDisciplina swallowed an error and returned null, so
	 * discip.getCdDiscip() throws.
	 */
	public boolean execute(TaskContext context) {
		DisciplinaData discip = null;
		boolean result = true;
		
		try{
			discip = getDadosDisciplina(context); 
			getPlanoRamo(context);
			createAttributesXML(context);
			getFuc (new Long(discip.getCdDiscip()), getAnoLectivoCorrente(), discip.getCdInstituic(), context);
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Uses only the first period of the list returned by the query; gives null when the list is
	 * empty or the query throws SQLException.
	 */
	public String getAnoLectivoCorrente(){
		String cdAnoLectivo = null;
		try {
			ArrayList<PeriodoData> periods = CSEFactoryHome.getFactory().findCurrentPeriodoLectivo();
			if (periods.size() > 0) {
				PeriodoData period = periods.get(0);
				cdAnoLectivo = period.getCdLectivo();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cdAnoLectivo;
	}

	public Integer getCodCurso() {
		return codCurso;
	}

	public Long getCodDiscip() {
		return codDiscip;
	}

	public Integer getCodPlano() {
		return codPlano;
	}

	public Integer getCodRamo() {
		return codRamo;
	}

	/**
	 * Returns the discipline even when later steps fail, since errors are only printed; the result
	 * is null if getDisciplina itself fails.
	 */
	private DisciplinaData getDadosDisciplina(TaskContext context) {
		
		CSEFactory fact = CSEFactoryHome.getFactory();
		DisciplinaData discip = null;
		
		try{
			
			discip = fact.getDisciplina(getCodDiscip());
			PlanDiscData planDic = null;
			
			// The plan-discipline record is looked up only when both course and plan codes are
			// known.
			if (getCodCurso() != null && getCodPlano() != null){
				
				// Stores 0 in the field itself, so getPlanoRamo, createAttributesXML and getFuc
				// see branch 0 instead of null.
				if (getCodRamo() == null) setCodRamo(new Integer(0));
				
				planDic = fact.getPlanoDisciplina(getCodCurso(), getCodPlano(), getCodRamo(), getCodDiscip());
				
			}
			
			getInformationHeader().addInformation("INFO_DISCIP", discip.getCdDiscipForm(),discip.getCdDiscip());
			
			// A blank department code skips the department lookup; a non-numeric code raises
			// NumberFormatException in Integer.valueOf, which is caught here, so INFO_DEPART is
			// left out and the method goes on.
			if(discip.getCdDepart() != null && !discip.getCdDepart().equals("")) {
				try {
					
					DepartamentoData depart = 
						ALRATROFactoryHome.getFactory().getDepartamento(Integer.valueOf(discip.getCdDepart()));					
					getInformationHeader().addInformation("INFO_DEPART", discip.getCdDepartForm(),discip.getCdDepart());
					
					context.putResponse("depHomepage", depart.getHomepage());
					
				}catch(NumberFormatException nfe){nfe.printStackTrace();}
			}
			
			// With a plan-discipline record the details come from that record; without one, the
			// durations and types of every plan the discipline appears in are joined together and
			// planDicDetermin is set to "N".
			if(planDic != null){
				
				Long numRamos = fact.countRamosCursoPlanoDisciplina(
						getCodCurso(),getCodPlano(),getCodDiscip());
				
				Long numCursosPlanos = fact.countCursosPlanosDisciplina(getCodDiscip());
				
				getInformationHeader().addInformation("INFO_DURACAO",planDic.getDsDuracao());
				getInformationHeader().addInformation("INFO_TP_DISCIP", planDic.getDsTipDis());								
				getInformationHeader().addInformation("INFO_CURSO", planDic.getDsCurso(), planDic.getCdCurso());
				
				context.putResponse("disHomepage", planDic.getHomePage());
				context.putResponse("numRamos", numRamos.toString());
				context.putResponse("numCursosPlanos", numCursosPlanos.toString());
				context.putResponse("planDicDetermin", "S");

				// True only for one exact stage: provider 1, application 3, media 1, service "118"
				// and stage 1.
				boolean isStageFichaDisciplina = context.getStage().getProviderId().intValue() == 1 && context.getStage().getApplicationId().intValue() == 3 && context.getStage().getMediaId().intValue() == 1 && context.getStage().getServiceId().equals("118") && context.getStage().getStage().intValue() == 1; 
				
				// Written as "true" only on that stage and when the plan-discipline record has a
				// non-blank group code.
				context.putResponse("showDisciplinaOpcoes", ((isStageFichaDisciplina && StringUtils.isNotBlank(planDic.getCdGrupo()))) + "");
				context.putResponse("estruturaDisciplina", planDic.getEstruturaDisciplina());
				
				CursoData curso = fact.getCurso(getCodCurso());			
				context.putResponse("curHomepage", curso.getHomePage());

			} else {				
				
				ArrayList<String> duracoes = fact.getDuracoesDisciplina(getCodDiscip());
				ArrayList<String> tipos = fact.getTiposDisciplina(getCodDiscip());
				
				StringBuffer duracao = new StringBuffer();
				
				if (duracoes != null) {

					// A separator is added only when another element follows, so ["A","B","C"]
					// becomes "A, B, C"; a null list adds no header entry.
					for (int i=0; i<duracoes.size(); i++) {
						duracao.append(duracoes.get(i));
						
						if ((i+1) < duracoes.size()) {
							duracao.append(", ");
						}
					}
					
					getInformationHeader().addInformation("INFO_DURACAO",duracao.toString());
					
				}
				
				if (tipos != null) {
					
					StringBuffer tipo = new StringBuffer();
					
					for (int i=0; i<tipos.size(); i++) {
						tipo.append(tipos.get(i));
						
						if ((i+1) < tipos.size()) {
							tipo.append(", ");
						}
					}
					
					getInformationHeader().addInformation("INFO_TP_DISCIP", tipo.toString());
					
				}
				
				context.putResponse("planDicDetermin", "N");
				
			}
			
			// Reached only if nothing above threw, so on failure the header is not published from
			// here.
			context.putResponse("InformationHeader",getInformationHeader());

			
		}catch(Exception e){
			e.printStackTrace();
		}finally{}
		
		return discip;
	}
	
	/**
	 * Fetches the institution instance from the IoC registry and builds the rules for "docentes"
	 * only once, then returns the cached field.
	 */
	protected FichaRules getFichaRules() throws Exception {
		
		if (fichaRules == null) {
			
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
			fichaRules = FichaRules.getInstance(alratroInstance, "docentes");
			
		}
		
		return fichaRules;
	}
	
	/**
	 * Returns "S" and publishes the sheet's keys when a published FUC is found; otherwise it
	 * returns "N". fucAvailable is set to "N" except when an exception is caught.
	 */
	public String getFuc(Long cdDiscip, String cdLectivo, String instituicao, TaskContext context) {
		
		boolean fucRegistered = DEMRegistryImpl.getRegistry().getApplication("fuc").isRegistered();
		
		if (fucRegistered) {
			
			try {
				
				// Creation mode decides the keys. Mode UC gives null for course, plan and branch.
				// Mode RAMO with course 12, plan 3 and branch 0 gives 12, 3 and 0. Any other mode
				// passes only the course.
				Long codeCursoStr = (FUCConfiguration.getInstance().getCriarFUCsPor().equalsIgnoreCase(FUCConfiguration.TiposCriacaoFUC.UC.name()) || getCodCurso() == null) ? null : Long.valueOf(getCodCurso().intValue());
				Long codePlanoStr = (FUCConfiguration.getInstance().getCriarFUCsPor().equalsIgnoreCase(FUCConfiguration.TiposCriacaoFUC.RAMO.name()) && getCodPlano() != null) ? Long.valueOf(getCodPlano().intValue()) : null;
				Long codeRamoStr = (FUCConfiguration.getInstance().getCriarFUCsPor().equalsIgnoreCase(FUCConfiguration.TiposCriacaoFUC.RAMO.name()) && getCodRamo() != null) ? Long.valueOf(getCodRamo().intValue()) : null;
				// A non-empty institution string is parsed to Long, so a non-numeric value throws
				// NumberFormatException and ends in the "N" return below.
				Boolean fichas = getFichaRules().isFUCPublicada(cdDiscip, instituicao != null && !"".equals(instituicao) ? new Long(instituicao) : null, cdLectivo, codeCursoStr, codePlanoStr, codeRamoStr);

				if (fichas){
					context.putResponse("fucAvailable", "S");
					context.putResponse("fuccdLectivo", cdLectivo);
					context.putResponse("fuccdDiscip", cdDiscip.toString());
					context.putResponse("fuccdInstituicao", instituicao);
					// String concatenation turns a null code into the text "null".
					context.putResponse("fuccdCurso", codeCursoStr + "");
					context.putResponse("fuccdPlano", codePlanoStr + "");
					context.putResponse("fuccdRamo", codeRamoStr + "");
					return "S";
				} else {
					context.putResponse("fucAvailable", "N");
					return "N";
				}
				
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Reached only after an exception, and then fucAvailable is not written.
			return "N";
		} else {
			context.putResponse("fucAvailable", "N");
			return "N";
		}
		
	}
	
	public InformationHeader getInformationHeader() {
		return informationHeader;
	}
	
	
	
	/**
	 * Same lookup as the course page but without the branch count; a missing course or plan code
	 * throws on intValue, the error is printed and no plan or branch entries are added.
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
			
		} catch (Exception ex) {			
			ex.printStackTrace();
		} finally {
		}

	}

	
	
	/**
	 * Each code is read only when its session key is present, so an absent key leaves the field as
	 * it was; a wrong value type makes the cast throw and the method return false.
	 */
	public boolean inicialize(TaskContext context) {
		
		boolean result = true;
		DIFTrace objTrace = context.getDIFTrace();
		DIFSession objSession = context.getDIFSession();
		
		try{			
			
			if(objSession.getValue(AlratroNetSessionKeys.CD_DISCIP_CTX_DISCIP) != null)
				setCodDiscip(new Long(((Long)objSession.getValue(AlratroNetSessionKeys.CD_DISCIP_CTX_DISCIP)).toString()));
			
			if(objSession.getValue(AlratroNetSessionKeys.CD_CURSO_CTX_DISCIP) != null)
				setCodCurso(new Integer(((Integer)objSession.getValue(AlratroNetSessionKeys.CD_CURSO_CTX_DISCIP)).toString()));
			
			if(objSession.getValue(AlratroNetSessionKeys.CD_PLANO_CTX_DISCIP)!=null)
				setCodPlano(new Integer(((Integer)objSession.getValue(AlratroNetSessionKeys.CD_PLANO_CTX_DISCIP)).toString()));
			
			if(objSession.getValue(AlratroNetSessionKeys.CD_RAMO_CTX_DISCIP)!=null)
				setCodRamo(new Integer(((Integer)objSession.getValue(AlratroNetSessionKeys.CD_RAMO_CTX_DISCIP)).toString()));
						
			
		}catch(Exception e){
			e.printStackTrace();
			objTrace.doTrace("...." + e.getCause().getMessage());
			result = false;
		}finally{}
		
		return result;
	}
	
	/**
	 * Clears all four codes, unlike the course task's reset.
	 */
	public void reset(){
		this.codDiscip = null;
		this.codCurso = null;
		this.codPlano = null;
		this.codRamo = null;
	}
	
	public void setCodCurso(Integer codCurso) {
		this.codCurso = codCurso;
	}
	public void setCodDiscip(Long codDiscip) {
		this.codDiscip = codDiscip;
	}
	public void setCodPlano(Integer codPlano) {
		this.codPlano = codPlano;
	}
	public void setCodRamo(Integer codRamo) {
		this.codRamo = codRamo;
	}

	/**
	 * Only the discipline code is required; course, plan and branch may stay null.
	 */
	public void validate(TaskContext context) throws TaskException {
		if(this.getCodDiscip()==null)
			throw new TaskException("Parametro cd_discip n?o indicado ou inv?lido.");
	}

	
}
