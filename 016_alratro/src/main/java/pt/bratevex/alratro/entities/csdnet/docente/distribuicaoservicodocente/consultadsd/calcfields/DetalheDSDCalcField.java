/*
 * Renders a per-row detail icon link in the teaching-service grid and supplies the JavaScript that
 * the link calls. getValue builds a link whose target is javascript:acederDetalheDSD('<row id>').
 * getContributions defines that function, so both parts must appear on the same page. The function
 * reads the row from extvar_distribuicaoservicodocente_store, fills the detail elements with
 * HTML-encoded values, with '-' for empty optional fields, and then calls funcdetalheDSDDialog.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.consultadsd.calcfields;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.utils.config.ConfigurationException;

public class DetalheDSDCalcField extends AbstractCalcField {

	/**
	 * Only the "detalhe" key is read, to label the link and its icon.
	 */
	Map<String, String> stageMessages;

	public DetalheDSDCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	/**
	 * The parent's contributions come first, followed by the single acederDetalheDSD script.
	 */
	@Override
	public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {

		List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

		//
		// Contribuicao para o detalhe da DSD
		//
		JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("acederDetalheDSD");

		StringBuffer snippet = new StringBuffer();
		
		snippet = new StringBuffer();
		// Looks up the record by the id passed from the link and writes each field into the
		// element of the same name; htmlEncode makes record text display literally.
		snippet.append("function acederDetalheDSD(id){\n");
		snippet.append("    Ext.get('anoLectivo').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.anoLectivo);\n");
		snippet.append("    Ext.get('periodo').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.periodo);\n");
		snippet.append("    Ext.get('descDiscip').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.descDiscip);\n");
		snippet.append("    Ext.get('turma').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.turma);\n");
		snippet.append("    Ext.get('tipoTurma').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.tipoTurma);\n");
		snippet.append("    Ext.get('descAgrupamento').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.descAgrupamento, '-', false));\n");
		snippet.append("    Ext.get('dataInicial').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.dataInicial, '-', false));\n");
		snippet.append("    Ext.get('dataFinal').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.dataFinal, '-', false));\n");
		snippet.append("    Ext.get('descFuncaoDoc').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.descFuncaoDoc);\n");
		snippet.append("    Ext.get('horaSemanal').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.horaSemanal);\n");
		snippet.append("    Ext.get('horaSemanalPrevisto').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.horaSemanalPrevisto);\n");
		snippet.append("    Ext.get('horaPeriodo').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.horaPeriodo);\n");
		snippet.append("    Ext.get('horaPeriodoPrevisto').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.horaPeriodoPrevisto);\n");
		snippet.append("    Ext.get('horaServico').dom.innerHTML = Ext.util.Format.htmlEncode(extvar_distribuicaoservicodocente_store.getById(id).data.horaServico);\n");
		// Optional fields fall back to '-' through Ext.valueFrom, with empty strings also replaced
		// because allowBlank is false.
		snippet.append("    Ext.get('descTipoOcupacao').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.descTipoOcupacao, '-', false));\n");
		snippet.append("    Ext.get('nomeInstituicao').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.nomeInstituicao, '-', false));\n");
		snippet.append("    Ext.get('nomeCurso').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.nomeCurso, '-', false));\n");
		snippet.append("    Ext.get('descRegime').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.descRegime, '-', false));\n");
		snippet.append("    Ext.get('requisitos').dom.innerHTML = Ext.util.Format.htmlEncode(Ext.valueFrom(extvar_distribuicaoservicodocente_store.getById(id).data.requisitos, '-', false));\n");
		// Called after all elements are filled, so the dialog shows the selected row.
		snippet.append("    funcdetalheDSDDialog();\n");
		snippet.append("}\n");

		jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
		contributions.add(jsDocumentContribution);


		return contributions;
	}

	/**
	 * No field is named for ordering this calculated column.
	 */
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		// The record must be a GenericBeanAttributes, otherwise the cast throws
		// ClassCastException.
		GenericBeanAttributes registo = (GenericBeanAttributes) record;

		// For a row with id 42 the link target is javascript:acederDetalheDSD('42'). The "detalhe"
		// message is used as the image alt text and as a link argument. If that key is missing,
		// string concatenation writes "null" into the alt text.
		String result = TagLibUtils.getLink("javascript:acederDetalheDSD('" + registo.getAttributeAsString("id") + "')", null, "<img src=\"img/spacer.gif\" class=\"iconImage\" alt=\"" + stageMessages.get("detalhe")
				+ "\">", stageMessages.get("detalhe"), null, "class=\"editIcon iconImage\"");

		// A null link falls back to "-", the dash the grid uses for missing values.
		if (result == null)
			result = "-";

		return result;
	}

}
