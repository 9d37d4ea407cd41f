/*
 * Shared base for the stages of a wizard that maps academic disciplines to courses on the
 * e-learning platform. Static helpers sort a Mappings record into one of four kinds by which of
 * its turma, curso, plano and ramo codes are set, and they build a new course name from the
 * configured template for that kind. Instances set up the wizard definition with five fixed steps
 * and lock steps according to the state of the session cart. The cart is fetched again from
 * CartMapeamentoDisciplinas on each access. Cancelling or finishing removes that cart from the
 * session and redirects to GerirMapeamentos.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.elearning.IELearning;
import pt.bratevex.dif.elearning.moodle.MoodleConfiguration;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.entities.wizard.AbstractWizardStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.WizardStepItem;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.WizardDefinition;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.elearning.config.ElearningConfiguration;
import pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects.CartMapeamentoDisciplinas;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractMapearDisciplinas extends AbstractWizardStage {

	@Inject
	protected IDEMManager demManager;

	@InjectMessages
	protected Map<String, String> messages;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	private IELearning elearning;

	/**
	 * Returns the name that a new Moodle course should have, built from the configured expression for the mapping type.
	 * 
	 * @param mapping
	 *            the mapping
	 * @return the generated course name, or an empty string if the mapping type is not recognised
	 * @throws DataSetException
	 * @throws MissingContextException
	 * @throws RuleGroupException
	 * @throws ConfigurationException
	 */
	public static String getNewCourseNameForMapping(Mappings mapping) throws DataSetException, MissingContextException,
			RuleGroupException, ConfigurationException {

		// A directory is built here because this method is static and cannot use the injected
		// ALRATRO instance.
		ISIGESDirectory alratro = new ALRATRODirectoryImpl(null);

		// Looks up the TableDiscip row whose code equals the mapping's discipline code, compared
		// as a string, so that its full and abbreviated descriptions can go into the template
		// parameters.
		Query<TableDiscip> query = alratro.getCSE().getTableDiscipDataSet().query();
		query.addFilter(new Filter("codeDiscip", FilterType.EQUALS, mapping.getTableDiscip().getCodeDiscip()
			.toString()));

		// singleValue expects exactly one matching row, and its descriptions are read below
		// without any further check.
		TableDiscip discip = query.singleValue();

		// Stays empty when none of the four classifiers matches, for example when codeCurso is set
		// but codePlano is null.
		String courseName = "";

		Map<String, String> params = new HashMap<String, String>();

		// Every Mappings field name becomes a template key mapped to that attribute's string
		// value, so a configured expression can refer to any mapping column.
		for (String field : Mappings.Fields.values()) {
			params.put(field, mapping.getAttributeAsString(field));
		}

		// These two keys are added after the mapping fields, so they replace any mapping field
		// that has the same name.
		params.put("descDiscip", discip.getDescDiscip());
		params.put("descAbreviatura", discip.getDescAbreviatura());

		// The four checks cannot overlap: they differ on whether codeTurma is set and on whether
		// all three of curso, plano and ramo are set or all three are null. At most one template
		// is therefore used, and the order of the branches does not change the result.
		if (isMapeamentoDisciplina(mapping)) {
			courseName = TemplateUtils.parseTemplateLine(MoodleConfiguration.getInstance()
				.getCourseNameGenerationExpressionForDisciplina(), params);
		} else if (isMapeamentoDisciplinaPlano(mapping)) {
			courseName = TemplateUtils.parseTemplateLine(MoodleConfiguration.getInstance()
				.getCourseNameGenerationExpressionForDisciplinaPlano(), params);
		} else if (isMapeamentoDisciplinaTurma(mapping)) {
			courseName = TemplateUtils.parseTemplateLine(MoodleConfiguration.getInstance()
				.getCourseNameGenerationExpressionForDisciplinaTurma(), params);
		} else if (isMapeamentoDisciplinaTurmaPlano(mapping)) {
			courseName = TemplateUtils.parseTemplateLine(MoodleConfiguration.getInstance()
				.getCourseNameGenerationExpressionForDisciplinaTurmaPlano(), params);
		}

		return courseName;
	}

	/**
	 * The mapping is to the discipline alone when all four codes are null. A mapping with only
	 * some of curso, plano and ramo set fits none of the four kinds.
	 */
	public static boolean isMapeamentoDisciplina(Mappings m) {
		return m.getCodeTurma() == null && m.getCodeCurso() == null && m.getCodePlano() == null && m.getCodeRamo() == null;
	}

	/**
	 * Example: turma null, with curso, plano and ramo all set, gives a per-plan mapping. If ramo
	 * is also null, this returns false.
	 */
	public static boolean isMapeamentoDisciplinaPlano(Mappings m) {
		return m.getCodeTurma() == null && m.getCodeCurso() != null && m.getCodePlano() != null && m.getCodeRamo() != null;
	}

	public static boolean isMapeamentoDisciplinaTurma(Mappings m) {
		return m.getCodeTurma() != null && m.getCodeCurso() == null && m.getCodePlano() == null && m.getCodeRamo() == null;
	}

	public static boolean isMapeamentoDisciplinaTurmaPlano(Mappings m) {
		return m.getCodeTurma() != null && m.getCodeCurso() != null && m.getCodePlano() != null && m.getCodeRamo() != null;
	}

	/**
	 * Ends the wizard in the same way as finish does; the redirect is set on the context, so no
	 * view object is returned.
	 */
	protected ViewObject cancel(IDIFContext context, int currentStep) {
		endWizard(context);

		return null;
	}

	/**
	 * Removes the session cart before redirecting, so the next run of the wizard does not start
	 * from this cart's state.
	 */
	private void endWizard(IDIFContext context) {
		CartMapeamentoDisciplinas.deleteFromSession(context);
		context.redirectTo(GerirMapeamentos.class.getSimpleName());
	}

	protected ViewObject finish(IDIFContext context, int currentStep) {
		endWizard(context);

		return null;
	}

	/**
	 * Read from the preferences of the user tied to the stage's current context.
	 */
	public String getCodeFuncionario() throws NetpaUserPreferencesException, ConfigurationException {
		return NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario();
	}

	public IDEMManager getDemManager() {
		return demManager;
	}

	/**
	 * Resolves the IELearning implementation whose id is set in the e-learning configuration, only
	 * on the first call. The result is cached in this stage instance, so later changes to the
	 * configuration are not picked up by the same instance.
	 */
	protected IELearning getElearningPlatform() throws ConfigurationException {
		if (elearning == null) {

			String implId = ElearningConfiguration.getInstance().getElearningPlatform();
			elearning = DIFIoCRegistry.getRegistry().getImplementation(IELearning.class, implId);
		}

		return elearning;
	}

	public boolean getIsDocente() throws IdentityManagerException, NetpaUserPreferencesException, ConfigurationException {
		return NetpaUserPreferences.getUserPreferences(context).isDocente();
	}

	/**
	 * No caching here: each call asks CartMapeamentoDisciplinas for the cart that belongs to the
	 * current context and ALRATRO instance.
	 */
	public CartMapeamentoDisciplinas getMapeamentosCart() throws HibernateException, IdentityManagerException,
			InternalFrameworkException, MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException,
			DataSetException, RuleGroupException, ALRATROException {

		return CartMapeamentoDisciplinas.getInstance(context, getAlratro());
	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}

	protected WizardDefinition initializeWizardDefinition(WizardDefinition def) {

		def.setName("wizMapearDisciplinas");
		def.setTitle("");
		def.setDescription(messages.get("tituloWizard"));

		def.setHasIndexPage(false);
		def.setIndexLayout("top");

		def.setShowIndex(true);
		def.setShowCancel(true);
		def.setShowFinish(false);
		def.setShowProgress(false);

		// If the cart cannot be loaded, the wizard is shown read-only instead of failing;
		// otherwise it is read-only once the mapping is concluded.
		try {
			def.setReadonly(getMapeamentosCart().isMapeamentoConcluido());
		} catch (Exception e) {
			def.setReadonly(true);
			e.printStackTrace();
		}

		def.setCustomMessagePrevious(messages.get("previous"));
		def.setCustomMessageNext(messages.get("next"));
		def.setCustomMessageExit(messages.get("finish"));
		def.setSubmitMaskText(messages.get("processingMappings"));

		List<WizardStepItem> steps = new ArrayList<WizardStepItem>();

		// OS ID DOS ESTADOS TEM QUE SER EM LOWERCASE
		ArrayList<String> wizardStages = new ArrayList<String>();
		// The order of this list is the step order. The step numbers checked in isStepAccessible
		// refer to these positions: 1 category, 2 disciplines, 3 configure, 4 confirm, 5 result.
		wizardStages.add(EscolherCategoria.class.getSimpleName().toLowerCase());
		wizardStages.add(EscolherDisciplinas.class.getSimpleName().toLowerCase());
		wizardStages.add(ConfigurarMapeamentos.class.getSimpleName().toLowerCase());
		wizardStages.add(ConfirmarMapeamentos.class.getSimpleName().toLowerCase());
		wizardStages.add(ResultadoMapeamentos.class.getSimpleName().toLowerCase());

		for (String stageId : wizardStages) {

			// Each stage is looked up by its lowercase id, and its name and ID feed the wizard
			// step item.
			IStage stage = demManager.getStage(stageId);
			WizardStepItem step = new WizardStepItem(stage.getName(), stage.getName(), stage.getID(), true, true, true);
			steps.add(step);
		}

		def.setItems(steps);
		return def;
	}

	@Override
	protected boolean isStepAccessible(int stepNumber) throws ConfigurationException {
		// The checks run in order on the current cart. For example, step 4 with a category chosen
		// but a review still pending returns false. If loading the cart throws, the error is
		// printed and the decision falls through to the superclass.
		try {

			// caso nao exista categoria, nao permite entrar depois do passo 1
			if (stepNumber > 1 && this.getMapeamentosCart().getCategoryID() == null) {
				return false;
			}

			// caso exista revisao pendente, nao permite entrar depois do passo 3
			if (stepNumber > 3 && this.getMapeamentosCart().isRevisaoPendente()) {
				return false;
			}

			// caso o mapeamento nao esteja concluido, nao permite avancar
			if (stepNumber > 4 && !this.getMapeamentosCart().isMapeamentoConcluido()) {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return super.isStepAccessible(stepNumber);
	}

	/**
	 * The base submit does nothing and returns null. ConfigurarMapeamentos updates the cart before
	 * it delegates here.
	 */
	@Override
	protected ViewObject wizardStepSubmit(IDIFContext context, int currentStep) throws Exception {

		return null;
	}

}
