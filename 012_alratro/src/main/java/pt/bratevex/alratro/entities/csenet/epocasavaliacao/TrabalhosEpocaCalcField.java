/*
 * Builds, for each grid row, a link that calls the page's openTrabalhoEpoca JavaScript function
 * with ten codes and descriptions taken from that row. A row is either a generic attribute bean,
 * read by column name, or an Avaturma entity, read through its id and related tables. Both paths
 * fill the same locals, and one shared statement then builds the link. The link's labels come from
 * the trabalhos message.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.util.Map;

import org.springframework.web.util.HtmlUtils;
import org.springframework.web.util.JavaScriptUtils;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.utils.config.ConfigurationException;

public class TrabalhosEpocaCalcField extends AbstractCalcField {
	
	/**
	 * Message map from the owning stage; only the trabalhos key is read.
	 */
	Map<String,String> stageMessages;

	public TrabalhosEpocaCalcField(Map<String,String> stageMessages) {
		this.stageMessages = stageMessages;
	}
	
	/**
	 * Returns null, so this column names no field to sort on.
	 */
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID)
			throws ConfigurationException {
		String codeLetivo = null;
		String dsLetivo = null;
		String codeDuracao  = null;
		String dsDuracao = null;
		String codeDiscip = null;
		String dsDiscip = null;
		String codeTurma = null;
		String codeGruAva = null;
		String codeAvalia = null;
		String dsEpo = null;

		
		// The column names read here must match those produced by the query behind the grid.
		if(record instanceof GenericBeanAttributes) {
			GenericBeanAttributes attributes = (GenericBeanAttributes) record;

			codeLetivo = attributes.getAttributeAsString("CD_LECTIVO");
			dsLetivo = attributes.getAttributeAsString("DS_LECTIVO");
			codeDuracao = attributes.getAttributeAsString("CD_DURACAO");
			dsDuracao = attributes.getAttributeAsString("DS_DURACAO");
			codeDiscip = attributes.getAttributeAsString("CD_DISCIP");
			dsDiscip = attributes.getAttributeAsString("DS_DISCIP");
			codeTurma = attributes.getAttributeAsString("CD_TURMA");
			codeGruAva = attributes.getAttributeAsString("CD_GRU_AVA");
			codeAvalia = attributes.getAttributeAsString("CD_AVALIA");
			dsEpo = attributes.getAttributeAsString("DS_AVALIA_EPO");
 			
		}else{
			// Every other record is cast to Avaturma, so a record of any other type throws
			// ClassCastException. The getter chains need turma and its related tables to be loaded
			// and non-null.
			Avaturma registo = (Avaturma) record;
			codeLetivo = registo.getId().getCodeLectivo();
			codeDuracao = registo.getId().getCodeDuracao();
			dsDuracao = registo.getTurma().getTablePeriodolectivo().getTablePeriodos().getDescPeriodo();
			// The discip, gru-ava and avalia parts of the id are not strings and are turned to
			// text with toString.
			codeDiscip = registo.getId().getCodeDiscip().toString();
			dsDiscip = registo.getTurma().getTableDiscip().getDescDiscip();
			codeTurma = registo.getId().getCodeTurma();
			codeGruAva = registo.getId().getCodeGruAva().toString();
			codeAvalia = registo.getId().getCodeAvalia().toString();
			// The record's own description takes priority. getTableEpoava's description is used
			// only when that description is null.
			if(registo.getDescAvalia() == null){
				dsEpo = registo.getTableEpoava().getDescAvalia();
			}else{
				dsEpo = registo.getDescAvalia();
			}
		}
		
		// Descriptions are escaped because they are free text inside single-quoted JavaScript
		// arguments; the codes are concatenated unescaped. The UC description is then escaped for
		// HTML too, as the link's href is a double-quoted attribute. The argument order must match
		// openTrabalhoEpoca's parameters.
		return TagLibUtils.getLink("javascript:openTrabalhoEpoca('" + codeLetivo + "','" + JavaScriptUtils.javaScriptEscape(dsLetivo) + "','" + codeDuracao + 
				"','" + JavaScriptUtils.javaScriptEscape(dsDuracao) + "','" + codeDiscip + "','" + HtmlUtils.htmlEscape(JavaScriptUtils.javaScriptEscape(dsDiscip)) +
				"','" + codeTurma + "','" + codeGruAva + "','" + codeAvalia + "','" + JavaScriptUtils.javaScriptEscape(dsEpo) + "')", null, 
				stageMessages.get("trabalhos"), stageMessages.get("trabalhos"), null, null);
	}
}
