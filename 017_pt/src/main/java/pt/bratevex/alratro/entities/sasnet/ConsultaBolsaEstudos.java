/*
 * Stage that serves an AJAX grid of the current student's bolsa history rows and builds the link
 * used for a bolsa application. The grid reads the injected instance's Histalun data set and joins
 * tableSitbolsa for its code and description. It sorts by CODELECTIVO descending, adds a
 * calculated year column, and limits rows to the student and course found in the user preferences
 * of the request context. The URL getter reads configuration and adds a scheme only when the value
 * has none.
 */
package pt.bratevex.alratro.entities.sasnet;

import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IJSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.presentation.calcfields.AnoLetivoFormatadoCalcField;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage to control the listing of students bolsas.
 */
@StageDefinition(name = "Consulta bolsa de estudos", service = "sasnetservice")
@View(target = "sasnet/consulta_bolsa_estudos.jsp")
public class ConsultaBolsaEstudos {

	/**
	 * Injected framework context, while getBolsasEstudo works from its own context parameter
	 * rather than this field.
	 */
	@Context
	protected IDIFContext						context;
	
	@InjectALRATRO
	ISIGESInstance alratro;

	@InjectMessages
	Map<String, String> stageMessages;

	@OnAJAX("bolsasEstudo")
	public IJSONResponseGrid getBolsasEstudo(IDIFContext context) throws MissingContextException, RuleGroupException,
			DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, ConfigurationException {

		// Columns sent to the grid are the key fields plus the situation code and description
		// reached through the join, and four properties named by plain strings.
		String[] fields = new String[] { Histalun.FK().id().CODEALUNO(), Histalun.FK().id().CODECURSO(),
				Histalun.FK().id().CODELECTIVO(), Histalun.FK().tableSitbolsa().CODESITBOLSA(),
				Histalun.FK().tableSitbolsa().DESCSITBOLSA(), "dateReqBolsa", "dateRespBolsa",
				"numberAssocSoc", "vlBolsa" };

		JSONResponseDataSetGrid<Histalun> response = new JSONResponseDataSetGrid<Histalun>(alratro.getCSE()
				.getHistalunDataSet(), fields);

		// Lets the grid serve REST style read actions itself.
		response.setHandleRESTActions(true, false, false, false, null);

		// The normal join brings in the tableSitbolsa row whose code and description appear in the
		// field list.
		response.addJoin(Histalun.FK().tableSitbolsa(), JoinType.NORMAL);
		// By default the highest CODELECTIVO values come first.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Histalun.FK().id().CODELECTIVO()));
		// Adds anoLetivoCalc, computed for each record from CODELECTIVO and returned alongside the
		// listed fields.
		response.addCalculatedField("anoLetivoCalc", new AnoLetivoFormatadoCalcField(Histalun.FK().id().CODELECTIVO()));
		// Together with the next filter, this limits rows to the codeAluno and codeCurso held in
		// the user preferences, so a student sees only their own rows for that course. The
		// preferences are fetched separately for each filter.
		response.addFilter(new Filter(Histalun.FK().id().CODEALUNO(), FilterType.EQUALS, NetpaUserPreferences
				.getUserPreferences(context).getCodeAluno()));
		response.addFilter(new Filter(Histalun.FK().id().CODECURSO(), FilterType.EQUALS, NetpaUserPreferences
				.getUserPreferences(context).getCodeCurso()));

		return response;

	}

	/**
	 * Returns the URL that shall be used to dispose the link 'candidatura a bolsa' in NetPA.
	 * 
	 * @return the URL for dispose the link
	 * @throws ConfigurationException
	 */
	public String getUrlCandidaturaBolsa () throws ConfigurationException {
	    String url = NetpaConfiguration.getInstance().getUrlCandidaturaBolsa();
	    if (StringUtils.isNotEmpty(url) && !StringUtils.contains(url, "http:")
	            && !StringUtils.contains(url, "https:")) {
	        url = "http://" + url;
	    }
	    return url;
	}

}
