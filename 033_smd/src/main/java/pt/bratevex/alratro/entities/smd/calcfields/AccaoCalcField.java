/*
 * Builds the action links for each grid row, along with the JavaScript functions that two of those
 * links call. getActions reads the row from a GenericBeanAttributes record and decides whether the
 * current user may only consult. If not, it asks smdFlow's SMD rules which operations the row's
 * state, deadline, start and end hour and date allow. It then adds one main link to
 * CreateEditSumario (lancar, editar or consultar) plus any further links. getContributions adds
 * efectuarColocarSumarioPendente and efectuarEliminarSumario, which the javascript: links need,
 * and both act on the row selected in listaAulasGrid_grid.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.smd.CreateEditSumario;
import pt.bratevex.alratro.model.rules.smd.SMDFlow;
import pt.bratevex.alratro.model.rules.smd.util.SumarioAction;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoCalcField extends AbstractActionCalcField {

	/**
	 * Compared with each row's CD_DOCENTE when the user is a docente. A mismatch limits that row
	 * to a single consult link.
	 */
	private String codeDocente;
	private IDIFContext context;
	private String filtroOutrasTurmas;
	private Boolean modeGestaoUCActive;
	private Map<String, String> stageMessages;
	private SMDFlow smdFlow;

	public AccaoCalcField(Map<String, String> stageMessages, SMDFlow smdFlow, IDIFContext context, Boolean modeGestaoUCActive, String filtroOutrasTurmas, String codeDocente) {
		this.stageMessages = stageMessages;
		this.smdFlow = smdFlow;
		this.context = context;
		this.modeGestaoUCActive = modeGestaoUCActive;
		this.filtroOutrasTurmas = filtroOutrasTurmas;
		this.codeDocente = codeDocente;
	}

	@Override
	protected List<String> getActions(Object record) {
		List<String> actions = new ArrayList<String>();
		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		// Adicionar aqui as regras para definir as ações
		if (StringUtils.isNotBlank(generic.getAttributeAsString("CD_DOCENTE")) && !("-1".equals(generic.getAttributeAsString("FIELD_CD_ESTADO")))) {

			try {

				Date dateOcupacao = DateUtils.stringToSimpleDate(generic.getAttributeAsString("DT_OCUPACAO").replace("-", "/"));

				Date dataLimiteLancamentoSumario = StringUtils.isNotBlank(generic.getAttributeAsString("FIELD_DT_LIMITE_LANC")) ? DateUtils.stringToSimpleDate(generic.getAttributeAsString(
						"FIELD_DT_LIMITE_LANC").replace("-", "/")) : null;

				Long horaInicio = new Long(generic.getAttributeAsString("HORA_INICIO"));
				// The end hour is the start plus the cell duration; for example, HORA_INICIO 9
				// with DURACAO_CELULA 2 gives 11. A non-numeric value throws, and the catch leaves
				// the list as built so far.
				Long horaFim = horaInicio + new Long(generic.getAttributeAsString("DURACAO_CELULA"));

				// A blank state becomes null, which the rule checks below receive as is.
				Long codeEstado = StringUtils.isNotBlank(generic.getAttributeAsString("FIELD_CD_ESTADO")) ? new Long(generic.getAttributeAsString("FIELD_CD_ESTADO")) : null;

				// Docente autenticado e docente no módulo é diferente?
				boolean soConsulta = false;

				// soConsulta stays false unless the user is a docente and codeDocente is set. For
				// example, codeDocente "123" against a row CD_DOCENTE of "456" gives true, so only
				// a consult link is built.
				if (NetpaUserPreferences.getUserPreferences(context).isDocente() && codeDocente != null) {
					soConsulta = !codeDocente.equals(generic.getAttributeAsString("CD_DOCENTE"));
				}

				// * CriarSumário -> Criar sumario
				// * Este campo só está disponível quando o docente tem condições
				// para lançar sumário

				String parameters = "&dtOcupacao=" + generic.getAttributeAsString("DT_OCUPACAO") + "&campoReferencia=" + generic.getAttributeAsString("CAMPO_REFERENCIA") + "&nrDetalhe="
						+ generic.getAttributeAsString("NR_DETALHE") + "&nrOcupacao=" + generic.getAttributeAsString("NR_OCUPACAO") + "&cdDiscip=" + generic.getAttributeAsString("CD_DISCIP")
						+ "&cdTurma=" + generic.getAttributeAsString("CD_TURMA") + "&cdDocente=" + generic.getAttributeAsString("CD_DOCENTE") + "&modeGestaoUCActive=" + modeGestaoUCActive;

				// In consult-only mode none of the rule checks run, so the fault, deadline,
				// attendance and JavaScript links are never offered.
				if (soConsulta) {
					// * Acção Alunos -> Consultar
					// * Este campo só está disponível quando existe sumário
					// lançado pelo docente

					if ((NetpaUserPreferences.getUserPreferences(context).isAluno() || NetpaUserPreferences.getUserPreferences(context).isDocente())) {
						if ("T".equals(filtroOutrasTurmas)) {
							parameters += "&consultaOutrasTurmas=S";
						}
					}

					actions.add(TagLibUtils
							.getLink("page?stage=" + CreateEditSumario.class.getSimpleName() + parameters, null, stageMessages.get("consultar"), stageMessages.get("consultar"), null, null));

				} else {

					// The main link is chosen in order: lancar if a summary may be launched;
					// otherwise editar, but only if modifying is allowed and eliminating or
					// cancelling is also allowed; otherwise consultar. All three point at the same
					// CreateEditSumario URL and differ only in their label.
					if (smdFlow.getSMDRules().canLancarSumario(codeEstado, dataLimiteLancamentoSumario, horaInicio, horaFim, dateOcupacao, generic.getAttributeAsString("CD_LECTIVO"),
							new Long(generic.getAttributeAsString("CD_DISCIP")))) {
						actions.add(TagLibUtils.getLink("page?stage=" + CreateEditSumario.class.getSimpleName() + parameters, null, stageMessages.get("lancar"), stageMessages.get("lancar"), null,
								null));
					} else if (smdFlow.getSMDRules().canModificarSumario(codeEstado, dataLimiteLancamentoSumario, horaInicio, horaFim, dateOcupacao, generic.getAttributeAsString("CD_LECTIVO"),
							new Long(generic.getAttributeAsString("CD_DISCIP")))
							&& (smdFlow.getSMDRules().canEliminarSumario(codeEstado, dataLimiteLancamentoSumario, horaInicio, horaFim, dateOcupacao) || smdFlow.getSMDRules().canCancelarSumario(codeEstado,
									dataLimiteLancamentoSumario, horaInicio, horaFim, dateOcupacao))) {
						actions.add(TagLibUtils.getLink("page?stage=" + CreateEditSumario.class.getSimpleName() + parameters, null, stageMessages.get("editar"), stageMessages.get("editar"), null,
								null));
					} else {

						// Here, as in the consult-only branch, the other-classes flag is added
						// only for the consultar link; lancar and editar links never carry it.
						if ((NetpaUserPreferences.getUserPreferences(context).isAluno() || NetpaUserPreferences.getUserPreferences(context).isDocente())) {
							if ("T".equals(filtroOutrasTurmas)) {
								parameters += "&consultaOutrasTurmas=S";
							}
						}

						actions.add(TagLibUtils.getLink("page?stage=" + CreateEditSumario.class.getSimpleName() + parameters, null, stageMessages.get("consultar"), stageMessages.get("consultar"), null,
								null));
					}
					
					
					// Each of the following checks is independent of the others and of the main
					// link, so one row can show several links after the main one.
					if (smdFlow.getSMDRules().canMarcarFaltaSumario(codeEstado, dataLimiteLancamentoSumario, horaInicio, horaFim, dateOcupacao)) {

						// paresNumberOcupacaoNumberDetalhe joins detail and occupation with an
						// underscore. Because the left side is already a String, the char is
						// appended as text, so detail 2 and occupation 15 give "2_15". The accao
						// value tells the shared MarcarFaltaExtenderData stage which operation to
						// run.
						String url = "page?stage=MarcarFaltaExtenderData" + "&campoReferencia=" + generic.getAttributeAsString("CAMPO_REFERENCIA") + "&dtOcupacao=" + generic.getAttributeAsString("DT_OCUPACAO")
								+ "&paresNumberOcupacaoNumberDetalhe=" + generic.getAttributeAsString("NR_DETALHE") + '_' + generic.getAttributeAsString("NR_OCUPACAO")
								+ "&previousStageDesignator=ListarAulas" + "&nrDetalhe=" + generic.getAttributeAsString("NR_DETALHE") + "&nrOcupacao=" + generic.getAttributeAsString("NR_OCUPACAO")
								+ "&accao=" + SumarioAction.MARCACAO_FALTA_SUMARIO + "&modeGestaoUCActive=" + modeGestaoUCActive;

						actions.add(TagLibUtils.getLink(url, null, stageMessages.get("marcarFaltasSumario"), stageMessages.get("marcarFaltas"), null, null));
					}
					
					if (smdFlow.getSMDRules().canExtenderDataLimiteLancamento(codeEstado, dataLimiteLancamentoSumario, horaInicio, horaFim, dateOcupacao)) {

						// Same stage and parameters as the fault link above, except accao is
						// EXTENDER_DATA_LIMITE.
						String url = "page?stage=MarcarFaltaExtenderData" + "&campoReferencia=" + generic.getAttributeAsString("CAMPO_REFERENCIA") + "&dtOcupacao=" + generic.getAttributeAsString("DT_OCUPACAO")
								+ "&paresNumberOcupacaoNumberDetalhe=" + generic.getAttributeAsString("NR_DETALHE") + '_' + generic.getAttributeAsString("NR_OCUPACAO")
								+ "&previousStageDesignator=ListarAulas" + "&nrDetalhe=" + generic.getAttributeAsString("NR_DETALHE") + "&nrOcupacao=" + generic.getAttributeAsString("NR_OCUPACAO")
								+ "&accao=" + SumarioAction.EXTENDER_DATA_LIMITE + "&modeGestaoUCActive=" + modeGestaoUCActive;

						actions.add(TagLibUtils.getLink(url, null, stageMessages.get("extenderDataLimite"), stageMessages.get("extenderDataLimite"), null, null));
					}					

					if (smdFlow.getSMDRules().canMarcarFaltasAlunos(codeEstado, dataLimiteLancamentoSumario, horaInicio, horaFim, dateOcupacao, generic.getAttributeAsString("CD_LECTIVO"),
							new Long(generic.getAttributeAsString("CD_DISCIP")))) {

						// Opens the MarcarFaltasAlunos stage with the same row keys. The date goes
						// in a parameter named dateOcupacao, and no accao value is sent.
						String url = "page?stage=MarcarFaltasAlunos"
								+ "&campoReferencia=" + generic.getAttributeAsString("CAMPO_REFERENCIA") + "&dateOcupacao=" + generic.getAttributeAsString("DT_OCUPACAO")
								+ "&paresNumberOcupacaoNumberDetalhe=" + generic.getAttributeAsString("NR_DETALHE") + '_' + generic.getAttributeAsString("NR_OCUPACAO")
								+ "&previousStageDesignator=ListarAulas" + "&nrDetalhe=" + generic.getAttributeAsString("NR_DETALHE") + "&nrOcupacao=" + generic.getAttributeAsString("NR_OCUPACAO")
								+ "&modeGestaoUCActive=" + modeGestaoUCActive;

						actions.add(TagLibUtils.getLink(url, null, stageMessages.get("marcarFaltas"), stageMessages.get("marcarFaltas"), null, null));
					}

					// These two links call functions defined in getContributions. If those
					// contributions are not included in the page, clicking the links has no
					// effect.
					if (smdFlow.getSMDRules().canEliminarSumario(codeEstado, dataLimiteLancamentoSumario, horaInicio, horaFim, dateOcupacao)) {
						actions.add(TagLibUtils.getLink("javascript:efectuarColocarSumarioPendente();", null, stageMessages.get("reporSituacaoPendente"), stageMessages.get("reporSituacaoPendente"),
								null, null));
					}

					if (smdFlow.getSMDRules().canCancelarSumario(codeEstado, dataLimiteLancamentoSumario, horaInicio, horaFim, dateOcupacao)) {
						actions.add(TagLibUtils.getLink("javascript:efectuarEliminarSumario();", null, stageMessages.get("cancelarSumario"), stageMessages.get("cancelarSumario"), null, null));
					}

				}

			} catch (Exception e) {
				// Any parse or rule exception is printed and swallowed. The row keeps whatever
				// links were added before the failure.
				e.printStackTrace();
			}
		}

		return actions;
	}

	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		// The two functions are added to the base class contributions. Each one is keyed by its
		// own function name.
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("efectuarColocarSumarioPendente");
		StringBuffer snippet = new StringBuffer();
		snippet.append("function efectuarColocarSumarioPendente(){\n");
		// Ext.MessageBox.confirm shows the alerta title and question text from stageMessages and
		// calls back with the button pressed. Only 'yes' changes the record.
		snippet.append("    Ext.MessageBox.confirm('" + stageMessages.get("alerta") + "','" + stageMessages.get("desejaReporPendente") + "', function(btn) {\n");
		snippet.append("        if (btn == 'yes') {\n");
		// Takes the first selected record of listaAulasGrid_grid, so a row must be selected when
		// the link is clicked.
		snippet.append("        var record = listaAulasGrid_grid.getSelectionModel().getSelection()[0];\n");
		snippet.append("        record.beginEdit(); \n");
		// beginEdit/endEdit wrap the change to actionToDo so it is applied to the record as one
		// edit.
		snippet.append("        record.set('actionToDo','reporSituacaoPendente');\n");
		snippet.append("        record.endEdit();\n");
		snippet.append("        }\n ");
		snippet.append("    });\n ");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		jsDocumentContribution = new JavaScriptDocumentContribution("efectuarEliminarSumario");
		snippet = new StringBuffer();
		snippet.append("function efectuarEliminarSumario(){\n");
		snippet.append("    Ext.MessageBox.confirm('" + stageMessages.get("alerta") + "','" + stageMessages.get("desejaCancelarSumario") + "', function(btn) {\n");
		snippet.append("        if (btn == 'yes') {\n");
		snippet.append("            var record = listaAulasGrid_grid.getSelectionModel().getSelection()[0];\n");
		snippet.append("            record.beginEdit(); \n");
		// Same pattern as above, but marks the selected record with actionToDo 'cancelarSumario'.
		snippet.append("            record.set('actionToDo','cancelarSumario');\n");
		snippet.append("            record.endEdit();\n");
		snippet.append("        }\n ");
		snippet.append("    });\n ");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);

		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

}
