/*
 * Computes the state column for the FUC of each discipline, year and institution row by loading it
 * through FichaRules and mapping its state to a message. A published FUC is shown as a link that
 * opens the publication document in a popup. getContributions puts the popup function that this
 * link calls into the page head. comFuc decides whether the column can be sorted on "estado".
 */
package pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields;

import com.google.inject.Inject;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.alratro.entities.fuc.home.FichaUnidadeCurricular;
import pt.bratevex.alratro.model.IFUCService;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.rules.fuc.EstadoFUC;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.utils.common.StringUtils;

public class EstadoFucCalcField extends AbstractCalcField {

	/**
	 * When true the grid may order this column by "estado"; when false getOrderByField returns
	 * null.
	 */
	boolean                           comFuc       = false;
	final private FichaRules          fichaRules;
	@Inject
	protected IFUCService             fucService;
	@Inject
	protected IRulesManager                  rulesManager;
	@InjectALRATRO
	protected ISIGESInstance                 alratro;
	Map<String, String>               stageMessages;
	/**
	 * Used both to generate the popup function and to build every published link, so one constant
	 * keeps the two names equal.
	 */
	private static final String       FUNCTION_NAME         = "openFichaUnidadeCurricular";

	public EstadoFucCalcField(Map<String, String> stageMessages, ISIGESInstance alratro,
			FichaRules fichaRules, boolean comFuc) {

		this.stageMessages = stageMessages;
		this.alratro = alratro;
		this.fichaRules = fichaRules;
		this.comFuc = comFuc;
	}

	@Override
	public List<IDocumentContribution> getContributions() {
		
		List<IDocumentContribution> result = super.getContributions();
		
		JavaScriptDocumentContribution contribution = new JavaScriptDocumentContribution(FUNCTION_NAME);
		contribution.addJavaScriptSnippet(TagLibUtils.generatePopupFunction(FUNCTION_NAME, "", ""));
		contribution.setScope(ScriptletScope.HEAD);
		
		result.add(contribution);
			
		return result;		
	}
	
	@Override
	public String getOrderByField() {

		if (comFuc) {
			return "estado";
		}
		return null;
	}

	@Override
	public String getValue(Object record) {
		String result = "";

		GenericBeanAttributes bean = (GenericBeanAttributes) record;

		String codeLectivo = bean.getAttributeAsString("codeLectivo");
		// Parsed outside the try, so a missing or non-numeric codeDiscip throws
		// NumberFormatException to the caller.
		Long codeDiscip = Long.valueOf(bean
				.getAttributeAsString("codeDiscip"));
		Long codeInstituic = null;
		if (StringUtils.isNotBlank(bean.getAttributeAsString("codeInstituic"))) {
			codeInstituic = Long
					.valueOf(bean.getAttributeAsString("codeInstituic"));
		}
		
		try {
			Fuc fuc = fichaRules.getFUC(new Long(codeDiscip), codeInstituic,
					codeLectivo);

			// PUBLICADA is tested first. For institution 3, year 201920 and discipline 7 the popup
			// opens
			// "doc?stage=FichaUnidadeCurricular&_event=publicacaoFUC&codInstituic=3&anoLectivo=201920&codeDiscip=7&docIsAttachment=false&popup_mode=true".
			if (fuc != null && EstadoFUC.PUBLICADA.getId().equals(fuc.getEstado())) {

				result = stageMessages.get("fucPublicada");
				// The popup function generated for FUNCTION_NAME is exposed with the "func" prefix
				result = "<a href=\"javascript:func"
						+ FUNCTION_NAME + "('"
						+ "doc?stage=" + FichaUnidadeCurricular.class.getSimpleName()
						+ "&_event=publicacaoFUC"
						+ ((fuc.getTableInstituic() != null) ? "&codInstituic="
								+ fuc.getTableInstituic().getCodeInstituic() : "")
						+ "&anoLectivo=" + fuc.getTableLectivo().getCodeLectivo()
						+ "&codeDiscip=" + fuc.getTableDiscip().getCodeDiscip()
						+ "&docIsAttachment=" + false + "&popup_mode=true'" + ");" +
						"\" title=\"" + stageMessages.get("fucPublicada") + "\">"
						+ stageMessages.get("fucPublicada") + "</a>";
				
			} else if (fuc != null) {

				// A FUC whose state matches none of these three stays as an empty string.
				if (EstadoFUC.EDICAO.getId().equals(fuc.getEstado())) {
					result = stageMessages.get("fucEmEdicao");
				} else if (EstadoFUC.FINALIZADA.getId().equals(fuc.getEstado())) {
					result = stageMessages.get("fucEmValidacao");
				} else if (EstadoFUC.VALIDA.getId().equals(fuc.getEstado())) {
					result = stageMessages.get("fucValida");
				}

			} else {
				// No FUC exists yet for this discipline, year and institution.
				result = stageMessages.get("fucNaoCriada");
			}

		} catch (Exception e) {
			// Failures are only printed and the cell returns its current result, usually empty.
			e.printStackTrace();
		}

		return result;

	}
}
