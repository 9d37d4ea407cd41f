package pt.bratevex.alratro.entities.css.candidato;

import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.ClassMediaCurso;
import pt.bratevex.alratro.model.data.css.ConfigCss;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;

/**
 * Base of the applicant's file (ficha do candidato) stages. The applicant is chosen by school year and applicant
 * code, given directly or as the global parameter "school year:applicant code" passed from stage to stage; the
 * stage reads it once per request and subclasses work on it through getCandidato().
 */
public abstract class AbstractFichaCandidato extends AbstractALRATROStage {

	private Candidatos candidato;

	@Parameter
	protected Long codeCandidato;

	@Parameter
	protected String codeLetivo;

	@Feature(name = "AlraTro BO/CSS/Candidaturas/Ficha do candidato/Dados militares", id = "css_candidatos_ficha_dadosMilitares", activeByDefault = true, accessGroup = "css_users")
	protected IFeature featureDadosMilitares;

	@Feature(name = "AlraTro BO/CSS/Candidaturas/Ficha do candidato/Editar ficha do candidato", id = "css_candidatos_ficha_editarFichaCandidato", activeByDefault = true, accessGroup = "css_users")
	protected IFeature featureEditarFichaCandidato;

	@Feature(name = "AlraTro BO/CSS/Candidaturas/Ficha do candidato/Permite editar candidato na situação 10", id = "css_candidatos_ficha_editarSituacao10", activeByDefault = false, accessGroup = "css_users")
	protected IFeature featurePermiteEditarCandidatoNaSituacao10;

	@Feature(name = "AlraTro BO/CSS/Candidaturas/Ficha do candidato/Permite editar candidato na situação 13", id = "css_candidatos_ficha_editarSituacao13", activeByDefault = false, accessGroup = "css_users")
	protected IFeature featurePermiteEditarCandidatoNaSituacao13;

	/** The applicant chosen, as "school year:applicant code" */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected String globalCandidato;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	/**
	 * Takes the applicant from codeLetivo/codeCandidato when given (and makes it the global one), otherwise from
	 * globalCandidato. Subclasses that override it call it first.
	 */
	public void execute() throws Exception {
		// An explicit pair wins and overwrites the global value, so the stages that follow get the
		// new applicant.
		if (codeLetivo != null && codeCandidato != null) {
			globalCandidato = codeLetivo + ":" + codeCandidato;
		} else if (globalCandidato != null && globalCandidato.contains(":")) {
			// For example, "L1:57" gives codeLetivo "L1" and codeCandidato 57. Text after a second
			// colon is ignored. Only the applicant code is trimmed, and a non-numeric one makes
			// Long.valueOf throw.
			String[] parts = globalCandidato.split(":");
			codeLetivo = parts[0];
			codeCandidato = Long.valueOf(parts[1].trim());
		}
		// Drops the cached applicant so that getCandidato reads the one just chosen.
		candidato = null;
	}

	/**
	 * Whether the stage can use the military data tab.
	 */
	public boolean getAcessToDadosMilitares() throws AuthorizationManagerException {
		// A missing feature denies access.
		return featureDadosMilitares != null && featureDadosMilitares.hasAccess(context.getSession());
	}

	/**
	 * The current applicant (with the individual), read once per stage instance; null when none is chosen.
	 */
	public Candidatos getCandidato() throws DataSetException {
		// A null result is not cached, so without an applicant every call queries again.
		if (candidato == null)
			candidato = getCandidatoInDB();
		return candidato;
	}

	/**
	 * The current applicant as it is now in the database (a new read each call); null when none is chosen.
	 */
	protected Candidatos getCandidatoInDB() throws DataSetException {
		if (codeLetivo == null || codeCandidato == null)
			return null;
		// The individual is joined into the same read, because getDadosPessoaisProtegidos reads it
		// from this record.
		return Candidatos.getDataSetInstance().query().addJoin(Candidatos.FK().individuo(), JoinType.NORMAL)
				.equals(Candidatos.FK().id().CODELECTIVO(), codeLetivo)
				.equals(Candidatos.FK().id().CODECANDIDATO(), codeCandidato.toString()).singleValue();
	}

	public ConfigCss getConfigCSS() throws DataSetException {
		return ALRATROConfigs.getConfigCSS();
	}

	/**
	 * Whether the averages are calculated with the methods configured per course (class_media_curso) rather than the
	 * general ones (tbclass_media): true once some course has its own method.
	 */
	public boolean getConfiguracaoPorCurso() throws DataSetException {
		// It counts every row, so a single course with its own method switches the mode for all
		// courses.
		return ClassMediaCurso.getDataSetInstance().query().count() > 0;
	}

	/**
	 * Whether the applicant's data are closed to editing: the stage is read-only, or the applicant is in situation 10
	 * or 13 (editable there only with the matching feature).
	 */
	public boolean getDadosCandidatoProtegidos() throws Exception {
		// Read-only access protects the data before any database read.
		if (context.isStageAccessReadonly())
			return true;
		Candidatos c = getCandidato();
		// With no applicant or no situation, the data stay editable.
		if (c == null || c.getTableSituacao() == null || c.getTableSituacao().getCodeSituacao() == null)
			return false;
		long situacao = c.getTableSituacao().getCodeSituacao();
		// Any situation code other than 10 or 13 leaves the data editable.
		return situacao == 10L || situacao == 13L;
	}

	/**
	 * Whether the applicant's individual has protected personal data ('S').
	 */
	public boolean getDadosPessoaisProtegidos() throws Exception {
		Candidatos c = getCandidato();
		// The value is compared through toString, so 'S' as a character or a string both match.
		// Null or any other value means not protected.
		return c != null && c.getIndividuo() != null && c.getIndividuo().getProtegido() != null
				&& "S".equals(c.getIndividuo().getProtegido().toString());
	}

	/**
	 * Whether the stage is a back office one; the back office stages answer true.
	 */
	protected boolean getIsBO() {
		return false;
	}
}
