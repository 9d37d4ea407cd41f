/*
 * Serves the home stage of a candidacy web flow. Init loads the shared active-regime data first.
 * Execute then sends a logged-in candidate to the wizard or status stage that fits their session,
 * sends administrators and staff to their own stages, and picks one of four JSP views. The
 * remaining getters expose configuration and regime data to those views. Execute stores the regime
 * data under request attribute "tpCandActive", which getTiposCandidatura reads back later in the
 * same request.
 */
package pt.bratevex.alratro.entities.css.home;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectCandidato;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.business.CandidaturaBusiness;
import pt.bratevex.alratro.config.CSSConfiguration;
import pt.bratevex.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.entities.css.candidatura.error.CSSInappropriateAccessException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.css.TableRegCand;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.session.CandidaturaSession;
import pt.bratevex.alratro.users.CandidatoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Candidaturas", service = "csshomeservice", overrideDefault = "difhomestage")
@View(target = "")
@Callback(CallbackType.SAVE_PARAMETERS)
public class CSSHome {

	/**
	 * Only the exact string "true" in the change parameter counts as a request to change regime;
	 * null or any other value does not.
	 */
	private static final String CHANGE_VALUE = "true";

	@InjectCandidato
	protected CandidatoUser candidato;

	@Parameter
	protected String change;
	@Context
	protected IDIFContext context;
	@Parameter
	protected Boolean redirectNovaFase;
	/**
	 * Not injected: init fills it from RegimeCandidaturaActivos.getInstance(), and every getter
	 * that reads it depends on init having run first.
	 */
	protected RegimeCandidaturaActivos regimeCandidaturaActivos;
	@Parameter
	Boolean showCacheInvalidationMessage;
	@InjectALRATRO
	ISIGESInstance alratro;

	@View(target = "cssnet/naoExistemRegimesActivos.jsp")
	ViewObject viewNaoExistemRegimes;

	@View(target = "cssnet/homeDinamica.jsp")
	ViewObject viewPaginaDinamica;

	@View(target = "cssnet/home.jsp")
	ViewObject viewPaginaNormal;

	@View(target = "cssnet/home1Regime.jsp")
	ViewObject viewUmRegime;
	
	@Execute
	protected ViewObject execute() throws IdentityManagerException,
			ALRATROException, CSSInappropriateAccessException, 
			NetpaUserPreferencesException, DataSetException, HibernateException, ConfigurationException {

		// Stores the regimes in the request before any redirect, so getTiposCandidatura can return
		// them for the rest of this request.
		setTiposCandidatura(regimeCandidaturaActivos);

		// The candidate branch needs a login, a user and membership of the "candidatos" group;
		// other logged-in users fall through to the role redirects below.
		if (context.getSession().isLogged() && candidato.getUser() != null && candidato.getUser().getGroupIDs().contains("candidatos")) {
			CandidaturaSession candidaturaSession = CandidaturaBusiness.getCandidaturaSession(context, candidato);

			// The session may lack an individuo even though the user account holds its key; it is
			// then loaded from ALRATRO by that key and left unset if nothing is found.
			if (  (candidaturaSession.getCandidatoData().getIndividuo() == null ||
				   candidaturaSession.getCandidatoData().getIndividuo().getIdIndividuo() == null ) &&
			        candidato.getUser().getAttribute(ALRATROConfigurations.getInstance().getKeyIndividuo()) != null ) {

				Individuo individuo = (Individuo) alratro.getALRATRO().getIndividuoDataSet().get((String) candidato.getUser().getAttribute(ALRATROConfigurations.getInstance().getKeyIndividuo()));
				if (individuo != null) {
					candidaturaSession.getCandidatoData().setIndividuo(individuo);
				}
			}

			// A regimecandidaturaid request parameter overrides the regime held in the session; a
			// non-numeric value makes Long.parseLong throw NumberFormatException.
			if (context.getRequest().getParameter("regimecandidaturaid") != null){
				candidaturaSession.setRegimeCandidaturaId(Long.parseLong(context.getRequest().getParameter("regimecandidaturaid").toString()));
			}

			// With a regime chosen and no change request, a candidate who has finished goes to
			// estadoCandidatura unless redirectNovaFase is set. Otherwise the candidate goes to
			// data validation when it is active, or to course choice.
			if (candidaturaSession.getRegimeCandidaturaId() != null && !CHANGE_VALUE.equals(change)) {
				if (candidaturaSession.candidatoTerminouCandidatura() && !redirectNovaFase) {
					if (candidaturaSession.candidatoTerminouCandidatura()) {
						context.redirectTo("estadoCandidatura");
					} else if (candidaturaSession
							.getCandidaturaEmPreenchimento()) {
						context.redirectTo("wizard_resumo");
					} else {
						context.redirectTo("estadoCandidatura");
					}
				} else {
					if (candidaturaSession.getValidacaoDadosActive()) {
						context.redirectTo("wizard_validacao_dados");
					} else {
						context.redirectTo("wizard_escolha_cursos");
					}
				}
			}
			else if(candidaturaSession.getRegimeCandidaturaId() == null && !CHANGE_VALUE.equals(change) && regimeCandidaturaActivos.getTotalRegimesActivos() == 1) {
				Map<String, Object> parameters = new HashMap<String, Object>();
				
				parameters.put("regimecandidaturaid", regimeCandidaturaActivos.getListaCodigoRegimesActivos().get(0));
				context.redirectTo("wizard_escolha_cursos", parameters);
			}

			// A change request is honoured only while the candidacy is being filled in, by
			// clearing the session's choices. Otherwise the change parameter is set to null and an
			// inappropriate-access error is raised.
			if (CHANGE_VALUE.equals(change) && candidaturaSession.getCandidaturaEmPreenchimento()) {
				resetCandidatura(candidaturaSession);
			} else {
				if (CHANGE_VALUE.equals(change)) {
					context.getRequest().addParameter("change", null);
					
					throw new CSSInappropriateAccessException("A sua candidatura n&atilde;o se encontra em edi&ccedil;&atilde;o");
				}
			}
		} else if (context.getSession().isLogged()
				&& context.getSession().getUser().getGroupIDs()
						.contains("Administrators")) {
			// Role redirects are tested in order with administrators first, so a user who belongs
			// to several groups takes the first match.
			context.redirectTo("difadminhomestage");
		} else if (context.getSession().isLogged()
				&& context.getSession().getUser().getGroupIDs().toString()
						.contains("docentes")) {
			context.redirectTo("BOHome");
		} else if(context.getSession().isLogged()
				&& context.getSession().getUser().getGroupIDs().toString()
						.contains("funcionarios")) {
			context.redirectTo("BOMenu");
		}
		// No active regimes outranks every other view. Next, any presentation mode other than "N",
		// null included, gives the dynamic page. In mode "N", a pending redirect or more than one
		// regime gives the normal page; otherwise the one-regime page is shown.
		if(!getExistemRegimesActivos()) {
			return viewNaoExistemRegimes;
		}
		if (!"N".equals(CSSConfiguration.getInstance().getModoApresentacaoPaginaPrincipal()))
			return viewPaginaDinamica;
		else {
			if(context.hasRedirection() || getVariosRegimesActivos())
				return viewPaginaNormal;
			else {
				return viewUmRegime;
			}
		}
	}

	public String getAbrirPrimeiroRegimeHomeDinamica() throws ConfigurationException {
		return CSSConfiguration.getInstance().getAbrirPrimeiroRegimeHomeDinamica().toString();
	}

	public CSSConfiguration getCSSConfiguration() throws ConfigurationException {
		return CSSConfiguration.getInstance();
	}
	
	/**
	 * The width grows only past five regimes: 6 regimes give "300" and 10 give "500", while five
	 * or fewer give the fixed "400".
	 */
	public String getCalculatedWidth() {
		if(regimeCandidaturaActivos.getTotalRegimesActivos() > 5) {
			return (50 * regimeCandidaturaActivos.getTotalRegimesActivos())+"";
		}
	
		return "400";
	}

	/**
	 * Returns true as soon as one regime has a description that is neither null nor empty.
	 */
	public Boolean getDescritivosRegimesActivos() {
		for (TableRegCand regime : regimeCandidaturaActivos.getListaRegimesCandidatura()) {
			if (regime.getDescritivo() != null && !"".equals(regime.getDescritivo())) {
				return true;
			}
		}
		return false;
	}

	public String getDisclaimer() throws ConfigurationException {
		return CSSConfiguration.getInstance().getDisclaimer();
	}

	/**
	 * Judges emptiness by the cached list, not by getTotalRegimesActivos.
	 */
	public boolean getExistemRegimesActivos() {
		return !regimeCandidaturaActivos.getCacheLista().isEmpty();
	}

	public Boolean getIsCandidato() throws IdentityManagerException {

		Boolean result = false;
		if (candidato.getUser() != null)
			if (candidato.getUser().getGroupIDs().contains("candidatos"))
				result = true;

		return result;
	}

	/**
	 * Any failure while reading the configuration or rendering the template is swallowed and
	 * yields an empty string.
	 */
	public String getMessageHomeInfoText() {
		try {
			return TemplateUtils.getTemplateContent(CSSConfiguration.getInstance().getMessageHomeInfoText(), context.getSession().getLanguage(), null).toString();
		} catch (Exception e) {
		}

		return "";
	}

	/**
	 * Uses the same candidate test as execute but ignores the chosen regime, change and
	 * redirectNovaFase. Unfinished candidates go to validation or course choice, finished ones to
	 * estadoCandidatura, and anyone else gets CSSHomeIdentification.
	 */
	public String getNextStageID() throws IdentityManagerException,
			HibernateException, ALRATROException,
			NetpaUserPreferencesException, ConfigurationException {
		String result = "CSSHomeIdentification";

		if (context.getSession().isLogged() && candidato.getUser() != null
				&& candidato.getUser().getGroupIDs().contains("candidatos")) {
			CandidaturaSession candidaturaSession = CandidaturaBusiness
					.getCandidaturaSession(context, candidato);

			if (!candidaturaSession.candidatoTerminouCandidatura()) {

				if (candidaturaSession.getValidacaoDadosActive()) {
					result = "wizard_validacao_dados";
				} else {
					result = "wizard_escolha_cursos";
				}

			} else {
				result = "estadoCandidatura";
			}
		}

		return result;
	}

	/**
	 * Reads the year from Calendar.getInstance(), so it follows the default time zone and locale.
	 */
	public int getPreviousYear() {
		return Calendar.getInstance().get(Calendar.YEAR) - 1;
	}

	public RegimeCandidaturaActivos getRegimeCandidaturaActivos() {
		return regimeCandidaturaActivos;
	}

	/**
	 * Only the exact value "simple" selects the plain registration stage; anything else, null
	 * included, selects the CSS-specific one.
	 */
	public String getRegistrationStage()  throws ConfigurationException {
		if ("simple".equals(CSSConfiguration.getInstance().getRegistrationForm())) {
			return "RegistrationInputStage";
		}
		else {
			return "CSSRegistrationInputStage";
		}
	}

	public String getRegistrationStageID() {
		return HTTPControllerConfiguration.getInstance().getRegistrationStageID();
	}

	public Boolean getShowCacheInvalidationMessage() {
		return showCacheInvalidationMessage;
	}

	/**
	 * Returns the first active regime code, or null when the list is null or empty; it does not
	 * check that only one regime is active.
	 */
	public Long getSingleRegimeActivo() {
		if(regimeCandidaturaActivos.getListaCodigoRegimesActivos() != null &&
				regimeCandidaturaActivos.getListaCodigoRegimesActivos().size() > 0) {
			return regimeCandidaturaActivos.getListaCodigoRegimesActivos().get(0);
		}
		
		return null;
	}

	/**
	 * Returns null when execute has not yet stored the attribute in this request; the cast relies
	 * on setTiposCandidatura being what writes the attribute.
	 */
	public RegimeCandidaturaActivos getTiposCandidatura() {
		Object stage = context.getRequest().getAttribute("tpCandActive");
		if (stage == null) {
			return null;
		}
		return (RegimeCandidaturaActivos) stage;
	}

	public void setTiposCandidatura(
			RegimeCandidaturaActivos tpCandActive) {
		context.getRequest()
				.addAttribute("tpCandActive", tpCandActive);
	}

	public boolean getVariosRegimesActivos() {
		return regimeCandidaturaActivos.getTotalRegimesActivos() > 1;
	}

	/**
	 * Loads the regimes instance that execute and every regime getter read.
	 */
	@Init
	protected void init() throws ALRATROException, CSSInappropriateAccessException, DataSetException, ConfigurationException {
		regimeCandidaturaActivos = RegimeCandidaturaActivos.getInstance();
	}

	/**
	 * Clears the regime and every choice made under it so the candidate can pick a regime again.
	 * Course options are set to null first and later replaced by an empty list, and the themes
	 * cache in the HTTP session is dropped.
	 */
	private void resetCandidatura(CandidaturaSession candidaturaSession)
			throws ALRATROException, DataSetException,
			HibernateException, ConfigurationException {
		
		candidaturaSession.setGrauCurso(null);
		candidaturaSession.setInstituicao(null);
		candidaturaSession.setInstituicaoUnica(null);
		candidaturaSession.setCursosOpcao(null);
		candidaturaSession.setGrauUnico(false);
		
		// Clears the attendance regime only when the configuration lets the candidate choose it;
		// otherwise the current value is kept.
		if (CSSConfiguration.getInstance().getEscolhaRegimeFrequencia()) {
			candidaturaSession.setRegimeFrequencia(null);
		}
		
		candidaturaSession.setRegimeCandidaturaId(null);
		candidaturaSession.cleanFaseCandidatura();
		candidaturaSession.setAnoConclusao(null);
		candidaturaSession.getCandidatoData().setTableInstProvByCdInstHabAnt(null);
		candidaturaSession.getCandidatoData().setTableInstProvByCdInstProvM23(null);
		candidaturaSession.setCursoProveniencia(null);
		candidaturaSession.setCalssificacaoFinal(null);
		candidaturaSession.resetCandidatoSituacao();
		candidaturaSession.setCursosOpcao(new ArrayList<>());
		candidaturaSession.setPreRequisitosCandidato(new ArrayList<>());
		context.getSession().addAttribute("temasCache", null);
	}

}
