/*
 * A stage where a student records a thesis title and a supervisor as an enrolment pre-requisite.
 * On execute it prefills tema and orientador from the Mestrados and Orientador rows found for the
 * codigoCurso/codigoAluno pair. Submitting requirementForm runs executeRequirement, which saves a
 * new Mestrados row and replaces the first Orientador link. Only when that returns true does
 * saveAndRedirect store a PreReqMat row keyed by FORMACAO_AVANCADA and set redirectToUrl. Each
 * data method reuses the shared alratro session and begins a transaction only if none is active.
 */
package pt.bratevex.alratro.entities.sianet.requirement.formacaoavancada;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt;
import pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOptId;
import pt.bratevex.alratro.model.data.sia_optico.PreReqMat;
import pt.bratevex.alratro.model.data.sia_optico.PreReqMatId;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Pré-requisito de Formação Avançada", service = "requirementsservice")
@View(target = "sianet/requirement/formacaoAvancada.jsp")
public class FormacaoAvancada {

	/**
	 * Third key part of the PreReqMatId written in saveAndRedirect, marking which pre-requisite
	 * the enrolment has met.
	 */
	private static final String ID_PRE_REQUISITO = "FORMACAO_AVANCADA";
	
	@Parameter
	protected String codigoAluno;
		@Parameter
		protected String codigoCurso;
	@Parameter
	protected String codigoLectivo;
	@Parameter
	protected String codigoMatricula;	
	
	@Context
	protected IDIFContext context;
	@InjectParameterErrors
	protected ParameterErrors errors;

	
	/**
	 * Holds a Funcionarios code; executeRequirement uses it as the OrientadorId code and, as a
	 * string, as the Funcionarios key.
	 */
	@Parameter(constraints = "maxsize=300,required", linkToForm = "requirementForm")
	protected Long orientador;

	protected String requirementName;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	@Parameter(constraints = "maxsize=300,required", linkToForm = "requirementForm")
	protected String tema;
	
	@Execute
	protected void execute() {
		Mestrados mestrado= getMestrado();
		if (getMestrado()!=null){

			//Title
			tema = mestrado.getTitulo();
			
			//Orientador
			List<Orientador> listOrientadors = getOrientador();
			// Only the first supervisor found is shown; an empty list leaves orientador at its
			// submitted value.
			if (listOrientadors.size()!=0){
				Orientador orientador = listOrientadors.get(0);
				this.orientador = orientador.getId().getCodeOrientador();				
			}
		}
	}

	/**
	 * Returns true only when there are no parameter errors and every write reached the commit; any
	 * exception rolls back and returns false, so submit then skips the pre-requisite and the
	 * redirect.
	 */
	protected boolean executeRequirement() {
		if (!this.getErrors().hasErrors()) {
			
			//Caso exista orientador remover!
			List<Orientador> orientadores = getOrientador();
			
			Session session = alratro.getSession();
			Boolean wasAactive = session.getTransaction().isActive();
			if (!wasAactive){
				session.beginTransaction();
			}
			try {
				//Tema
				Mestrados mestrados = new Mestrados();
				mestrados.setTitulo(tema);
				// Looks up the student by course and student code; the result becomes the new
				// thesis record's owner.
				Alunos aluno = alratro.getCSE().getAlunosDataSet().query().equals(Alunos.FK().id().CODECURSO(), codigoCurso).equals(Alunos.FK().id().CODEALUNO(), codigoAluno).singleValue();
				mestrados.setAlunos(aluno);
				// The thesis situation row is fetched by the fixed key "V" and stamped on the
				// record along with today's start and situation dates.
				TableSitTese situacaotese = alratro.getCSE_MESTRADOS().getTableSitTeseDataSet().get("V");
				mestrados.setTableSitTese(situacaotese);
				mestrados.setDateInicio(new Date());
				mestrados.setDateSitTese(new Date());
				mestrados.setNumberExemplares(new Long(0));
				mestrados.setTipoDoutor("P");
				
				// Reassigned because the returned instance supplies the id that the new
				// OrientadorId needs below.
				mestrados=alratro.getCSE_MESTRADOS().getMestradosDataSet().update(mestrados);
				
				//Remover Orientador
				if (orientadores.size()!=0){
					// Removes only the first existing link, matching the single supervisor that
					// execute displays.
					alratro.getCSE_MESTRADOS().getOrientadorDataSet().delete(orientadores.get(0));
				}
				
				//Orientador
				Orientador orientadorRec = new Orientador();
				OrientadorId orientadorId = new OrientadorId();
				orientadorId.setIdMestrado(mestrados.getId());
				orientadorId.setCodeOrientador(orientador);
				orientadorId.setInterno("S");
				orientadorRec.setId(orientadorId);
				// The employee key is the string form of the code, e.g. orientador 1234L is looked
				// up as "1234".
				orientadorRec.setFuncionarios(alratro.getCSP().getFuncionariosDataSet().get(orientador.toString()));
				orientadorRec.setMestrados(mestrados);
				alratro.getCSE_MESTRADOS().getOrientadorDataSet().update(orientadorRec);
				
				session.getTransaction().commit();
			} catch (Exception e) {
				e.printStackTrace();
				session.getTransaction().rollback();
				return false;
			}
	
			return true;
		}
		
		return false;
	}
	
	/**
	 * Fills the "docentes" combo with employees whose docente, activo, orientador and
	 * orientadorPub flags are all "S" and whose nameAcademico is not null, using codeFuncionario
	 * as value and nameAcademico as label; on any error the transaction is rolled back and an
	 * empty list is returned.
	 */
	@OnAJAX("docentes")
	public IJSONResponse getDocentes(IDIFContext context) throws HibernateException, ALRATROException {

		JSONResponseComboBox response = new JSONResponseComboBox("docentes", context);
		Session session = alratro.getSession();
		Boolean wasAactive = session.getTransaction().isActive();
		if (!wasAactive){
			session.beginTransaction();
		}		
		
		try{
			Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query();

			query = query.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
			query = query.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
			query = query.addFilter(new Filter("orientador", FilterType.EQUALS, "S"));
			query = query.addFilter(new Filter("orientadorPub", FilterType.EQUALS, "S"));

			// The path comes from the class name, so Individuo gives "individuo.nameAcademico";
			// renaming that class changes the queried field.
			query = query.addField(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName())+"."+"nameAcademico");
			query.addFilter(new Filter(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName())+"."+"nameAcademico", FilterType.IS_NOT_NULL));

			response.setRecords(query.asList(), "codeFuncionario", StringUtils.toLowerFirstChar(Individuo.class.getSimpleName())+"."+"nameAcademico");
			alratro.getSession().getTransaction().commit();

		}catch(Exception e ){
			e.printStackTrace();
			session.getTransaction().rollback();
			response.setRecordsFromBeans(new ArrayList<Funcionarios>(), "", "");
		}
		return response;
	}
		
	/**
	 * Builds options from only the docente and activo filters, with no transaction handling and no
	 * null check on the name; DataSetException reaches the caller.
	 */
	public List<Option<String>> getDocentesOrientadores()
			throws DataSetException {

		Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query();

		query = query.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
		query = query.addFilter(new Filter("activo", FilterType.EQUALS, "S"));

		query = query.addField(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName())+"."+"nameAcademico");

		return Option.listToOptions(query.asList(), "codeFuncionario", StringUtils.toLowerFirstChar(Individuo.class.getSimpleName())+"."+"nameAcademico");

	}
	public ParameterErrors getErrors() {
		return errors;
	}

	public void setErrors(ParameterErrors errors) {
		this.errors = errors;
	}
	
	/**
	 * Returns null when the query or the transaction throws, so callers must null-check.
	 */
	private Mestrados getMestrado() {

		try {
			
			Session session = alratro.getSession();
			Boolean wasAactive = session.getTransaction().isActive();
			if (!wasAactive){
				session.beginTransaction();
			}		
			try{
				Mestrados mestrado;
				Query<Mestrados> queryMestrados = alratro.getCSE_MESTRADOS().getMestradosDataSet().query();
				queryMestrados.equals(Mestrados.FK().alunos().id().CODECURSO(),codigoCurso);
				queryMestrados.equals(Mestrados.FK().alunos().id().CODEALUNO(), codigoAluno);
				// Sorted by id descending, so the newest thesis row comes first.
				queryMestrados.sortBy("id",SortMode.DESCENDING);
				
				mestrado = queryMestrados.singleValue();
				session.getTransaction().commit();
				return mestrado;

			}catch(Exception e ){
				session.getTransaction().rollback();
				return null;
			}			
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returns null on failure instead of an empty list.
	 */
	protected List<Orientador> getOrientador() {

		Session session = alratro.getSession();
		try {
		
			Boolean wasAactive = session.getTransaction().isActive();
			if (!wasAactive){
				session.beginTransaction();
			}		
					
			Query<Orientador> queryOrientadores = alratro.getCSE_MESTRADOS().getOrientadorDataSet().query(); 
			queryOrientadores.equals(Orientador.FK().mestrados().alunos().id().CODECURSO(), codigoCurso);
			queryOrientadores.equals(Orientador.FK().mestrados().alunos().id().CODEALUNO(), codigoAluno);
			session.getTransaction().commit();
			return queryOrientadores.asList();

		} catch (Exception e) {
			session.getTransaction().rollback();
			return null;

		}
		
	}
	public String getRequirementName() {
		return requirementName;
	}

	public void setRequirementName(String requirementName) {
		this.requirementName = requirementName;
	}

	public String getTema() {
		return tema;
	}
	
	public void setTema(String tema) {
		this.tema = tema;
	}
	
	
	
	@Init
	protected void init() {

	}
	
	/**
	 * Runs only after executeRequirement succeeded; redirectToUrl is set only when the PreReqMat
	 * write does not throw.
	 */
	private void saveAndRedirect(){

		String redirect = "DIFTasks?_AP_=18&_MD_=1&_SR_=INDSP&_ST_=4";
		Session session = alratro.getSession();
		Boolean wasAactive = session.getTransaction().isActive();
		if (!wasAactive){
			session.beginTransaction();
		}
		
		try{
			
			//obter matricula
			MatriculasSiaOptId matriculaId = new MatriculasSiaOptId(codigoLectivo,new Long(codigoMatricula));
			MatriculasSiaOpt matricula = alratro.getSIAOptico().getMatriculasSiaOptDataSet().get(matriculaId);
			
			//Cria pre-requisito
			PreReqMatId preRequisitoId = new PreReqMatId(codigoLectivo,new Long(codigoMatricula),ID_PRE_REQUISITO);
			PreReqMat preRequisitoSEF = new PreReqMat(preRequisitoId, matricula);
			alratro.getSIAOptico().getPreReqMatDataSet().update(preRequisitoSEF);

			// Commits only a transaction this method began, leaving an outer one for its owner.
			if (!wasAactive){
				session.getTransaction().commit();
			}
		}catch(Exception e){
			e.printStackTrace();
			session.getTransaction().rollback();
			return;
		}
		// The framework reads this request parameter to send the user on after the save.
		context.getRequest().getParameters().put("redirectToUrl", redirect);
		
	}
	
	/**
	 * Order matters: the thesis and supervisor are saved first, and the pre-requisite is marked
	 * met only if they succeed.
	 */
	@OnSubmit(value = "requirementForm")
	protected void submit() {

		if (executeRequirement()) {
			saveAndRedirect();
		}

	}
}
