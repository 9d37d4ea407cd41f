/*
 * Shows and edits the public page content of one course, held as Portuguese and English field
 * pairs, for a course chosen by a request-wide code. execute loads the course, publishes it and
 * its publication flag as stage results, and copies each text into form-bound parameters. submit
 * writes those parameters back to the stored course only when isModoEdicao allows it, stamps the
 * change date, updates the dataset and then calls execute again. Editing needs both the
 * editarConteudo flag and isPodeEditar, which accepts staff and teachers coordinating the course
 * in the current school year.
 */
package pt.bratevex.alratro.entities.csenet.cursos;

import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.FormConfigurable;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;

@StageDefinition(id = "PaginaCurso", name = "Página Curso", service = "CursosService")
@View(target = "csenet/cursos/PaginaCurso.jsp")
public class PaginaCurso extends AbstractALRATROStage {

	public static final String FORM_CONFIG_ID = "formPaginaCurso";
	/**
	 * Shared by the bound bean, every linked parameter and the OnSubmit handler, so renaming it
	 * must keep all of them in step.
	 */
	public static final String FORM_NAME = "cursoForm";

	@Context
	protected IDIFContext context;

	@ParameterBean(linkToForm = FORM_NAME)
	public Cursos curso;

	/**
	 * Holds the course's publication flag under form id pagCursoPub; execute fills it from the
	 * course and submit writes it back.
	 */
	@Parameter(id="pagCursoPub", linkToForm = FORM_NAME)
	public String pagDiscipPub;

	/**
	 * Must be set for every path: execute and submit load the course by it, and isPodeEditar calls
	 * toString on it.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	public Long codeCurso;

	/**
	 * Null counts as false in isModoEdicao, so edit mode needs an explicit true.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Boolean editarConteudo;


	/**
	 * Each text field has an EN twin; a new field needs copying in both execute and submit to
	 * survive a save.
	 */
	@Parameter(id = "objetivosEducativos", linkToForm = FORM_NAME)
	@FormConfigurable
	public String objetivosEducativos;
	
	@Parameter(id = "objetivosEducativosEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String objetivosEducativosEN;
	
	@Parameter(id = "condicoesAcesso", linkToForm = FORM_NAME)
	@FormConfigurable
	public String condicoesAcesso;
	
	@Parameter(id = "condicoesAcessoEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String condicoesAcessoEN;
	
	@Parameter(id = "requisitosObterGrau", linkToForm = FORM_NAME)
	@FormConfigurable
	public String requisitosObterGrau;
	
	@Parameter(id = "requisitosObterGrauEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String requisitosObterGrauEN;
	
	@Parameter(id = "acessoOutrosCiclos", linkToForm = FORM_NAME)
	@FormConfigurable
	public String acessoOutrosCiclos;
	
	@Parameter(id = "acessoOutrosCiclosEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String acessoOutrosCiclosEN;
	
	@Parameter(id = "regrasAvaliacao", linkToForm = FORM_NAME)
	@FormConfigurable
	public String regrasAvaliacao;
	
	@Parameter(id = "regrasAvaliacaoEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String regrasAvaliacaoEN;

	@Parameter(id = "vagas", linkToForm = FORM_NAME)
	@FormConfigurable
	public String vagas;
	
	@Parameter(id = "vagasEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String vagasEN;

	@Parameter(id = "propinas", linkToForm = FORM_NAME)
	@FormConfigurable
	public String propinas;
	
	@Parameter(id = "propinasEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String propinasEN;

	@Parameter(id = "horario", linkToForm = FORM_NAME)
	@FormConfigurable
	public String horario;
	
	@Parameter(id = "horarioEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String horarioEN;

	@Parameter(id = "idiomaEnsino", linkToForm = FORM_NAME)
	@FormConfigurable
	public String idiomaEnsino;
	
	@Parameter(id = "idiomaEnsinoEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String idiomaEnsinoEN;

	@Parameter(id = "dataAbertura", linkToForm = FORM_NAME)
	@FormConfigurable
	public String dataAbertura;
	
	@Parameter(id = "dataAberturaEn", linkToForm = FORM_NAME)
	@FormConfigurable
	public String dataAberturaEN;


	@InjectMessages
	protected Map<String, String> messages;



	@Execute
	public void execute() {

		// The loaded course is used without a null check below, so codeCurso must name an existing
		// course.
		curso = Cursos.getInstance(codeCurso);

		context.addStageResult("curso", curso);
		context.addStageResult("editarConteudo", editarConteudo);
		// True only for exactly S; null or any other value shows the page as unpublished.
		context.addStageResult("paginaPublicada", "S".equals(curso.getPagCursoPub()));

		// Copying into the form parameters is what makes the form show the stored values, both on
		// first display and after submit.
		this.pagDiscipPub = curso.getPagCursoPub();

		this.objetivosEducativos = curso.getObjetivosEducativos();
		this.condicoesAcesso = curso.getCondicoesAcesso();
		this.requisitosObterGrau = curso.getRequisitosObterGrau();
		this.acessoOutrosCiclos = curso.getAcessoOutrosCiclos();
		this.regrasAvaliacao = curso.getRegrasAvaliacao();
		this.vagas = curso.getVagas();
		this.propinas = curso.getPropinas();
		this.horario = curso.getHorario();
		this.idiomaEnsino = curso.getIdiomaEnsino();
		this.dataAbertura = curso.getDataAbertura();
		
		this.objetivosEducativosEN = curso.getObjetivosEducativosEn();
		this.condicoesAcessoEN = curso.getCondicoesAcessoEn();
		this.requisitosObterGrauEN = curso.getRequisitosObterGrauEn();
		this.acessoOutrosCiclosEN = curso.getAcessoOutrosCiclosEn();
		this.regrasAvaliacaoEN = curso.getRegrasAvaliacaoEn();
		this.vagasEN = curso.getVagasEn();
		this.propinasEN = curso.getPropinasEn();
		this.horarioEN = curso.getHorarioEn();
		this.idiomaEnsinoEN = curso.getIdiomaEnsinoEn();
		this.dataAberturaEN = curso.getDataAberturaEn();		
	}
	
	/**
	 * isPodeEditar runs first, so its database check happens even when editarConteudo is not true.
	 */
	public boolean isModoEdicao() throws Exception{
		return isPodeEditar() && Boolean.TRUE.equals(editarConteudo);
	}

	/**
	 * Returns false when no user preferences exist; the teacher branch is tested before the staff
	 * one, so a user flagged as both is held to the coordinator check.
	 */
	public boolean isPodeEditar() throws Exception{
		boolean result = false;

		NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(this.context);
		if(userPreferences != null){
			if(userPreferences.isDocente()){
				// Teachers may edit only when they are course coordinators ("C") in the current school year
				TableLectivo lectivo = (TableLectivo) CSERules.getInstance(this.alratro).getAnoLectivoActual().getResult();
				// Any matching RegDocente row grants editing; the course code is compared in its
				// string form.
				result = RegDocente.getDataSetInstance().query()
						.equals(RegDocente.FK().tableLectivo().CODELECTIVO(), lectivo.getCodeLectivo())
						.equals(RegDocente.FK().cursosByCdCurso().CODECURSO(), this.codeCurso.toString())
						.equals(RegDocente.FK().funcionarios().CODEFUNCIONARIO(), userPreferences.getCodeFuncionario())
						.equals(RegDocente.FK().tableTipoRegencia().TIPO(), "C")
						.addJoin(RegDocente.FK().funcionarios().individuo(), JoinType.NORMAL)
						.count() > 0; 
			}else if(userPreferences.isFuncionario()){
				// Users not flagged as teachers but flagged as staff may edit any course.
				result = true;
			}
		}

		return result;		
	}

	@OnSubmit(FORM_NAME)
	public void submit() throws Exception{

		// When edit mode is denied nothing is stored, yet execute still runs and replaces the
		// submitted values with the stored ones.
		if(isModoEdicao()){

			// A fresh instance is loaded instead of using the bound curso, so only the fields set
			// below change.
			Cursos cursoInDB = Cursos.getInstance(codeCurso);

			// Records the change time of the course page with each accepted save.
			cursoInDB.setDateAltPagCurso(new Date());

			cursoInDB.setPagCursoPub(this.pagDiscipPub);
			cursoInDB.setObjetivosEducativos(this.objetivosEducativos);			
			cursoInDB.setCondicoesAcesso(this.condicoesAcesso);
			cursoInDB.setRequisitosObterGrau(this.requisitosObterGrau);
			cursoInDB.setAcessoOutrosCiclos(this.acessoOutrosCiclos);
			cursoInDB.setRegrasAvaliacao(this.regrasAvaliacao);
			cursoInDB.setVagas(this.vagas);
			cursoInDB.setPropinas(this.propinas);
			cursoInDB.setHorario(this.horario);
			cursoInDB.setIdiomaEnsino(this.idiomaEnsino);
			cursoInDB.setDataAbertura(this.dataAbertura);
			
			cursoInDB.setObjetivosEducativosEn(this.objetivosEducativosEN);			
			cursoInDB.setCondicoesAcessoEn(this.condicoesAcessoEN);
			cursoInDB.setRequisitosObterGrauEn(this.requisitosObterGrauEN);
			cursoInDB.setAcessoOutrosCiclosEn(this.acessoOutrosCiclosEN);
			cursoInDB.setRegrasAvaliacaoEn(this.regrasAvaliacaoEN);
			cursoInDB.setVagasEn(this.vagasEN);
			cursoInDB.setPropinasEn(this.propinasEN);
			cursoInDB.setHorarioEn(this.horarioEN);
			cursoInDB.setIdiomaEnsinoEn(this.idiomaEnsinoEN);
			cursoInDB.setDataAberturaEn(this.dataAberturaEN);
			

			Cursos.getDataSetInstance().update(cursoInDB);
		}

		// Reloads the course so the page and form parameters reflect what is now stored.
		execute();

	}

}
