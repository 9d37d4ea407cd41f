/*
 * Builds the three pauta action links shown in each row of an enrolment grid and registers a popup
 * JavaScript function in the page head. getActions reads the lective year, period and subject
 * codes from the row and picks the target stage from the user's profile in the preferences. It
 * then wraps the resulting query string in three openPauta calls, one per MODE value. The epoch
 * code and message texts given to the constructor are shared by every row.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.ListaAlunosInscritos;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.ListaAlunosInscritosForAlunos;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.ListaAlunosInscritosForFuncionario;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoCalcField extends AbstractActionCalcField {

	private String								codeEpoca;

	private NetpaPreferences					netpaPreferences;

	/**
	 * Supplies link texts and tooltips under the keys verpauta, imprimirpauta and
	 * pautafotografica.
	 */
	private Map<String, String>	stageMessages;

	public AccaoCalcField(Map<String, String> stageMessages, String codeEpoca, NetpaPreferences netpaPreferences) {
		this.stageMessages = stageMessages;
		this.codeEpoca = codeEpoca;
		this.netpaPreferences = netpaPreferences;
	}

	/**
	 * Any exception, such as a row that is not an IBeanAttributes, is printed, and the links added
	 * before it are returned, so a failing row shows fewer than three actions or none.
	 */
	protected List<String> getActions(Object record) {
		List<String> result = new ArrayList<String>();

		IBeanAttributes bean;
		IBeanAttributes beanID;

		try {
			bean = (IBeanAttributes) record;
			String codeLetivo, codePeriodo, codeDiscip, stageID;

			// Student and staff rows keep the codes inside a nested id bean, where the period is
			// named codeDuracao; teacher rows hold them at top level under codePeriodo. The
			// student and staff branches differ only in the stage class name.
			if (netpaPreferences.isAluno()) {
				beanID = (IBeanAttributes) bean.getAttribute("id");
				codeLetivo = beanID.getAttributeAsString("codeLectivo");
				codePeriodo = beanID.getAttributeAsString("codeDuracao");
				codeDiscip = beanID.getAttributeAsString("codeDiscip");
				stageID = ListaAlunosInscritosForAlunos.class.getSimpleName();
			} else if (netpaPreferences.isDocente()) {
				codeLetivo = bean.getAttributeAsString("codeLectivo");
				codePeriodo = bean.getAttributeAsString("codePeriodo");
				codeDiscip = bean.getAttributeAsString("codeDiscip");
				stageID = ListaAlunosInscritos.class.getSimpleName();
			} else {
				beanID = (IBeanAttributes) bean.getAttribute("id");
				codeLetivo = beanID.getAttributeAsString("codeLectivo");
				codePeriodo = beanID.getAttributeAsString("codeDuracao");
				codeDiscip = beanID.getAttributeAsString("codeDiscip");
				stageID = ListaAlunosInscritosForFuncionario.class.getSimpleName();
			}

			// For example, a teacher row with codes 23, S1 and 101 gives
			// page?stage=ListaAlunosInscritos&codeLectivo=23&codePeriodo=S1&codeDiscip=101.
			String url = "page?stage=" + stageID + "&codeLectivo=" + codeLetivo + "&codePeriodo=" + codePeriodo + "&codeDiscip=" + codeDiscip;

			// The epoch filter is appended only when a non-blank epoch was given.
			if (StringUtils.isNotBlank(codeEpoca)) {
				url += "&codeEpoca=" + codeEpoca;
			}

			result.add(TagLibUtils.getLink("javascript:openPauta('" + ListaAlunosInscritos.MODE.LISTA + "','" + url + "')", null, stageMessages.get("verpauta"), stageMessages.get("verpauta"), null, null));
			result.add(TagLibUtils.getLink("javascript:openPauta('" + ListaAlunosInscritos.MODE.ASSIDUIDADE + "','" + url + "')", null, stageMessages.get("imprimirpauta"), stageMessages.get("imprimirpauta"), null, null));
			result.add(TagLibUtils.getLink("javascript:openPauta('" + ListaAlunosInscritos.MODE.FOTOGRAFICA + "','" + url + "')", null, stageMessages.get("pautafotografica"), stageMessages.get("pautafotografica"), null, null));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;

	}

	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		final String FUNCTION_NAME = "openListaAlunos";

		JavaScriptDocumentContribution contribution = new JavaScriptDocumentContribution(FUNCTION_NAME);

		// The popup function is generated with empty second and third arguments and placed in the
		// HEAD scope, so it is defined before the grid body that uses the links.
		contribution.addJavaScriptSnippet(TagLibUtils.generatePopupFunction(FUNCTION_NAME, "", ""));

		contribution.setScope(ScriptletScope.HEAD);
		contributions.add(contribution);

		return contributions;
	}
	
	/**
	 * Fixed at three to match the three links getActions adds, whatever the record.
	 */
	public int getTotalVisibleActions(Object record) {
		return 3;
	}

}
