package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.elearning.domain.Category;
import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Confirmar Mapeamentos", service = "MapearDisciplinasService") 
@View(target="moodleis/confirmarmapeamentos.jsp")
public class ConfirmarMapeamentos extends AbstractMapearDisciplinas {

	private class CreateMoodleCourseForBindingResult {
		
		// result properties
		private Course course;
		private String courseShortName = null;
		private Mappings mapping;
		private boolean success = false;
		
		public CreateMoodleCourseForBindingResult(Mappings mapping) {
			this.mapping = mapping;
		}
		public Course getCourse() {
			return course;
		}
		public void setCourse(Course course) {
			this.course = course;
		}
		public String getCourseShortName() {
			return courseShortName;
		}
		public void setCourseShortName(String courseShortName) {
			this.courseShortName = courseShortName;
		}
		public Mappings getMapping() {
			return mapping;
		}
		public boolean isSuccess() {
			return success;
		}
		public void setSuccess(boolean success) {
			this.success = success;
		}
		
	}
	
	/**
	 * Naive acronym generator
	 */
	public static class Acronym {
		
		/**
		 * Builds an acronym from the first letter of each space-separated word, skipping words
		 * that start with a non-letter. Example: "Analise Matematica II" gives "AMI". Returns ""
		 * on any failure.
		 */
		public static String acronym(String text) {
			
			String acro = "";
			
			try {

				// trim the text
				text = StringUtils.trim(text);
				
				// split the string into tokens
				String[] words = text.split(" ");
				
				// iterate over tokens and make the acronym
				for (String word : words) {
					// An empty token from consecutive spaces throws
					// StringIndexOutOfBoundsException here, and null text throws
					// NullPointerException on split; both land in the catch and the whole acronym
					// becomes "".
					char currentChar = word.charAt(0);
					// generate acronym only using letters
					if (Character.isLetter(currentChar)) {
						acro += word.charAt(0);
					}
				}

				return acro;
			} catch (RuntimeException e) {
				DIFLogger.getLogger().error("Creating moodle course error, generating acronym to string '" + text + "'!");
			} catch (Exception e) {
				DIFLogger.getLogger().error("Creating moodle course error, generating acronym to string '" + text + "'!");
			}

			return "";
			
		}
		
	}
	
	/**
	 * Create a Moodle course for the Mapping by either:
	 * 1 - creating it and storing the new Moodle Course ID in the Mapping object
	 * 2 - request the newly created Moodle course by the given course shortname  
	 * 
	 * @param mapping
	 * @return An instance of CreateMoodleCourseForBindingResult
	 * @throws DataSetException
	 * @throws NumberFormatException
	 * @throws HibernateException
	 * @throws IdentityManagerException
	 * @throws InternalFrameworkException
	 * @throws MissingContextException
	 * @throws NetpaUserPreferencesException
	 * @throws TooManyContextParamsException
	 * @throws RuleGroupException
	 * @throws ALRATROException
	 * @throws ELearningCommunicationException
	 * @throws ConfigurationException 
	 */
	private CreateMoodleCourseForBindingResult createMoodleCourse(Mappings mapping) throws DataSetException, NumberFormatException, HibernateException, 
			IdentityManagerException, InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, 
			RuleGroupException, ALRATROException, ELearningCommunicationException, ConfigurationException {
		
		// result holder
		CreateMoodleCourseForBindingResult result = new CreateMoodleCourseForBindingResult(mapping);

		Course mdlCourse = new Course();

		Query<TableDiscip> query = alratro.getCSE().getTableDiscipDataSet().query();
		query.addFilter(new Filter("codeDiscip", FilterType.EQUALS, mapping.getTableDiscip().getCodeDiscip().toString()));
		// singleValue expects exactly one discipline for the code; the shortname branches below
		// dereference discip without a null check.
		TableDiscip discip = query.singleValue();
		
		// obtain the name of the moodle course and shortname to be used
		String courseName = getNewCourseNameForMapping(mapping);
		String shortName = "";
		String idNumber = "";		
		
		// use the provided codeLectivo if available, otherwise use the current year
		String anoLect = StringUtils.isNotEmpty(mapping.getCodeLectivo()) 
						? mapping.getCodeLectivo() 
						: ((TableLectivo) CSERules.getInstance(getAlratro()).getAnoLectivoActual().getResult()).getCodeLectivo(); //BEWARE of plano info
		
		// we should add provide a "CodeLect-CodeDuracao" complete key definition
		// course duration codes (which are used to define course idnumber and shortname)
		String duracaoSufix = StringUtils.isNotBlank(mapping.getCodeDuracao()) ? "-" + mapping.getCodeDuracao() : "";
		// if mapping is discipline, course shortname will be made up of discipline.acronym
		if (isMapeamentoDisciplina(mapping)) {
			
			// TODO configurar a particula D para podermos usar com diferentes entidades
			shortName = (discip.getDescAbreviatura() == null ? Acronym.acronym(discip.getDescDiscip()) : discip.getDescAbreviatura()) + "-" + mapping.getTableDiscip().getCodeDiscip() + "-" + anoLect + duracaoSufix;
			// The idNumber carries a type particle (D, PD, TD, PTD) so the four mapping kinds can
			// produce distinct identifiers for the same discipline and year.
			idNumber = "MoodleIS-D-" + mapping.getTableDiscip().getCodeDiscip() + "-" + anoLect + duracaoSufix;
			
		} else if (isMapeamentoDisciplinaPlano(mapping)){
			
			shortName = discip.getDescAbreviatura() == null ? Acronym.acronym(discip.getDescDiscip()) : discip.getDescAbreviatura();
			shortName += "-" + mapping.getTableDiscip().getCodeDiscip() + "-" + mapping.getCodeCurso() + "-" + mapping.getCodePlano() + "-" + mapping.getCodeRamo() + "-" 
						+ anoLect + duracaoSufix;
			
			idNumber = "MoodleIS-PD-" + mapping.getTableDiscip().getCodeDiscip() + "-" + mapping.getCodeCurso() + "-" + mapping.getCodePlano() + "-" + mapping.getCodeRamo() + "-" + anoLect + duracaoSufix;
			
		} else if (isMapeamentoDisciplinaTurma(mapping)) {
			
			shortName = discip.getDescAbreviatura() == null ? Acronym.acronym(discip.getDescDiscip()) : discip.getDescAbreviatura();
			shortName += "-" + mapping.getTableDiscip().getCodeDiscip() + "-" + mapping.getCodeTurma() + "-" + anoLect + duracaoSufix;
			
			idNumber = "MoodleIS-TD-" + mapping.getTableDiscip().getCodeDiscip() + "-" + mapping.getCodeTurma() + "-" + anoLect + duracaoSufix;
			
		} else if (isMapeamentoDisciplinaTurmaPlano(mapping)) {
	
			shortName = discip.getDescAbreviatura() == null ? Acronym.acronym(discip.getDescDiscip()) : discip.getDescAbreviatura();
			shortName += "-" + mapping.getTableDiscip().getCodeDiscip() + "-" + mapping.getCodeCurso() + "-" + mapping.getCodePlano() + "-" + mapping.getCodeRamo() + "-" 
						+ mapping.getCodeTurma() + "-" + anoLect + duracaoSufix;
			
			// Unlike the other branches, no "-" follows the particle here, so the code is joined
			// directly to "MoodleIS-PTD".
			idNumber = "MoodleIS-PTD" + mapping.getTableDiscip().getCodeDiscip() + "-" + mapping.getCodeCurso() + "-" + mapping.getCodePlano() + "-" + mapping.getCodeRamo() 
						+ "-" + mapping.getCodeTurma() + "-" + anoLect + duracaoSufix;
			
		} else {
			throw new ELearningCommunicationException("Mapping is of an unexpected type!");
		}
		
		mdlCourse.setName(courseName);
		mdlCourse.setShortname(shortName);
		mdlCourse.setIdnumber(idNumber);

		// add shortname to the result holder
		result.setCourseShortName(shortName);
		
		// create the Moodle category from the ID Mappings
		Category cat = new Category(mapping.getMoodleCategoryId().intValue());

		// call Moodle and store created Course or Null in result holder
		try {
			mdlCourse = getElearningPlatform().createCourse(mdlCourse, cat);
			
			mapping.setAttribute("moodleId", new Long(mdlCourse.getId()));
			result.setCourse(mdlCourse);
			result.setSuccess(true);
		} catch (Exception e) {
			// moodleId is cleared so the caller sees that no course was created by this call.
			mapping.setAttribute("moodleId", null);
			result.setSuccess(false);

			// check if the error is due to the fact that the shortname is already being used by
			// another course
			if (e.getMessage().contains("a ser utilizado por outra disciplina")) {
				// do nothing at this momento because we will after try to get the course
				// meaning that the Moodle course already exists
			} else {
				// other type of error, we really have a problem
				throw new ALRATROException(e);
			}
		}
		
		return result;
	}
	
	/**
	 * Creates the Mappings in Moodle in case a moodleId is not defined for each mapping
	 *
	 * Returns true if no problems ocurred, false otherwise
	 */
	private boolean doMappings() throws Exception {

		boolean result = true;
		boolean newCourses = false;
		
		// obter os mapeamentos
		Query<Mappings> query = getMapeamentosCart().getMappings().query();
		// Only mappings still lacking a moodleId need a Moodle course; the rest already point to
		// one.
		query.filterSet(ConditionOperator.OR).isNull("moodleId");
		List<Mappings> mappingsForCreation = getMapeamentosCart().getMappings().executeQuery(query);
		for (Mappings mapping : mappingsForCreation) {
			try {
				CreateMoodleCourseForBindingResult courseCreationResult = createMoodleCourse(mapping);			
				
				// index of the cached Moodle Courses by shortname
				Map<String, Course> coursesIndex = MoodleCache.getCoursesCacheByShortName();
				
				if (!courseCreationResult.isSuccess()) {
					result = false;
				}
				
				// no course has been created in Moodle, it may already exist
				if (mapping.getMoodleId() == null && StringUtils.isNotBlank(courseCreationResult.getCourseShortName())) {
					// retrieve the knowledge of mapping existence in Moodle from the shortname to Course map
					Course course = (Course) coursesIndex.get(courseCreationResult.getCourseShortName());
					
					// if course exists, update the mappings accordingly
					if (course != null) {
						mapping.setMoodleId(new Long(course.getId()));
					}
				} else {
					// we have a newly created course, the MoodleCache should be updated accordingly
					MoodleCache.addNewCourseToCache(courseCreationResult.getCourse());
					newCourses = true;
				}
				
			} catch (Exception e) {
				result = false;
				String stacktrace = ExceptionUtils.getStackTrace(e);
				this.getMapeamentosCart().addMappingError(mapping, "Error in Mapping: " + mapping.toString() + " during is Moodle course creation | " + stacktrace);
			}
		}
		
		// sort courses
		if(newCourses){
			// Sorting runs once after the loop, and only when courses were added, rather than
			// after each insert.
			MoodleCache.sortCourses();
		}
			
		// iterate all mapping objects inserting their values into ALRATRO database
		for (Mappings mapping : this.getMapeamentosCart().getMappings().getData()) {
			// Ensure moodleID is defined in the mapping object
			if (mapping.getMoodleId() == null) {
				result = false;
				this.getMapeamentosCart().addMappingError(mapping, "Error in Mapping: " + mapping.toString() + " | " + 
						"Cannot create a Moodle mapping without a courseID defined! Mapping: | " + mapping.toString());
				continue;
			}
			
			try {
				// make sure we set the ID to NULL
				mapping.setId(null);
				
				// insert the Mapping into ALRATRO
				getAlratro().getMOODLE().getMappingsDataSet().insert(mapping);
			} catch (Exception e) {
				result = false;
				String stacktrace = ExceptionUtils.getStackTrace(e);
				this.getMapeamentosCart().addMappingError(mapping, "Error in Mapping: " + mapping.toString() + " | during alratro mapping insertion | " + stacktrace);
			}
		}
		
		return result;
	}
	
	/*
	 * GETTERS
	 */
	
	public Integer getCoursesToMap() throws HibernateException, IdentityManagerException, InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException, RuleGroupException, ALRATROException {
		
		// Counts the cart mappings already bound to a Moodle course.
		return (int) getMapeamentosCart().getMappings().query().addField("moodleId").addFilter(new Filter("moodleId", FilterType.IS_NOT_NULL)).count();
		
	}
	
	public Integer getMoodleCoursesToCreate() throws HibernateException, IdentityManagerException, InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, DataSetException, RuleGroupException, ALRATROException {
		
		// Counts the cart mappings that still need a Moodle course, the same set that doMappings
		// creates.
		return (int) getMapeamentosCart().getMappings().query().addFilter(new Filter("moodleId", FilterType.IS_NULL)).count();
		
	}
	
	/*
	 * CALLBACK
	 */
	
	@Override
	protected ViewObject wizardStepSubmit(IDIFContext context, int currentStep) throws Exception {
		
		// A full success completes the mapping; any failure marks the cart for review and warns
		// the user instead.
		if (doMappings()) {
			getMapeamentosCart().setMapeamentoConcluido(true);
		} else {
			getMapeamentosCart().setRevisaoPendente(true);
			context.addResultMessage("warn", messages.get("mustReviewMappings"), messages.get("mustReviewMappingsDesc"), true, true);			
		}
		
		return super.wizardStepSubmit(context, currentStep);
	}
}
