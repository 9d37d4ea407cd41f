/*
 * Builds the action links for one grid row, giving at most one link, to the ConsultarSumarioAluno
 * stage. getActions reads the row's columns from a GenericBeanAttributes record, parses its date,
 * hours and state, and passes the row's keys to the stage as query parameters. The constructor
 * arguments are kept for every row: stageMessages supplies the link label, and the context
 * together with filtroOutrasTurmas decides whether the other-classes flag is added.
 * getContributions and getOrderByField only forward to or stand in for the base class.
 */
package pt.bratevex.alratro.entities.smd.calcfields;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.smd.ConsultarSumarioAluno;
import pt.bratevex.alratro.model.rules.smd.SMDFlow;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoAlunoCalcField extends AbstractActionCalcField {

	private String codeDocente;
	private IDIFContext context;
	private String filtroOutrasTurmas;
	private Boolean modeGestaoUCActive;
	private Map<String, String> stageMessages;
	private SMDFlow smdFlow;

	public AccaoAlunoCalcField(Map<String, String> stageMessages, SMDFlow smdFlow, IDIFContext context, Boolean modeGestaoUCActive, String filtroOutrasTurmas, String codeDocente) {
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
		// Each record must be a GenericBeanAttributes. The check below skips rows whose CD_DOCENTE
		// is blank or whose FIELD_CD_ESTADO is exactly "-1", so those rows get an empty list.
		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		// Adicionar aqui as regras para definir as ações
		if (StringUtils.isNotBlank(generic.getAttributeAsString("CD_DOCENTE")) && !("-1".equals(generic.getAttributeAsString("FIELD_CD_ESTADO")))) {

			try {

				// Dashes are turned into slashes before parsing. Any exception thrown by this
				// parsing or by the number conversions below is caught at the end, and the row
				// then gets no link.
				Date dateOcupacao = DateUtils.stringToSimpleDate(generic.getAttributeAsString("DT_OCUPACAO").replace("-", "/"));

				Date dataLimiteLancamentoSumario = StringUtils.isNotBlank(generic.getAttributeAsString("FIELD_DT_LIMITE_LANC")) ? DateUtils.stringToSimpleDate(generic.getAttributeAsString(
						"FIELD_DT_LIMITE_LANC").replace("-", "/")) : null;

				// new Long throws NumberFormatException for a blank or non-numeric HORA_INICIO or
				// DURACAO_CELULA, which also ends in the catch with an empty list.
				Long horaInicio = new Long(generic.getAttributeAsString("HORA_INICIO"));
				Long horaFim = horaInicio + new Long(generic.getAttributeAsString("DURACAO_CELULA"));

				Long codeEstado = StringUtils.isNotBlank(generic.getAttributeAsString("FIELD_CD_ESTADO")) ? new Long(generic.getAttributeAsString("FIELD_CD_ESTADO")) : null;
				// * Acção Alunos -> Consultar
				// * Este campo só está disponível quando existe sumário lançado
				// pelo docente

				String parameters = "&dtOcupacao=" + generic.getAttributeAsString("DT_OCUPACAO") + "&campoReferencia=" + generic.getAttributeAsString("CAMPO_REFERENCIA") + "&nrDetalhe="
						+ generic.getAttributeAsString("NR_DETALHE") + "&nrOcupacao=" + generic.getAttributeAsString("NR_OCUPACAO") + "&cdDiscip=" + generic.getAttributeAsString("CD_DISCIP")
						+ "&cdTurma=" + generic.getAttributeAsString("CD_TURMA") + "&cdDocente=" + generic.getAttributeAsString("CD_DOCENTE") + "&modeGestaoUCActive=" + false;

				// consultaOutrasTurmas=S is added only when isAluno or isDocente is true and
				// filtroOutrasTurmas is exactly "T". Otherwise the link carries only the row keys,
				// with modeGestaoUCActive always sent as false.
				if (NetpaUserPreferences.getUserPreferences(context).isAluno() || NetpaUserPreferences.getUserPreferences(context).isDocente()) {
					if ("T".equals(filtroOutrasTurmas)) {
						parameters += "&consultaOutrasTurmas=S";
					}
				}

				// The stage name comes from the class's simple name, so renaming
				// ConsultarSumarioAluno changes the URL. The consultar message fills both text
				// arguments.
				actions.add(TagLibUtils.getLink("page?stage=" + ConsultarSumarioAluno.class.getSimpleName() + parameters, null, stageMessages.get("consultar"), stageMessages.get("consultar"), null,
						null));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return actions;
	}

	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}
}
