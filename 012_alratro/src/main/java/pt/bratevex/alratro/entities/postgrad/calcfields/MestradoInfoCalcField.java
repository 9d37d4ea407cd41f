/*
 * Grid calculated field for Mestrados rows whose output depends on the requested field id. "uc"
 * gives the year and course unit of the linked enrolment, "fullDesc" gives an HTML block with
 * title, dates, enrolment, a link to the edit stage, grade and state, and "tipoInscri" gives the
 * enrolment types from the post-graduate rules. prepareData must run first: it loads every
 * referenced Inscri in one query into a map keyed by register id, and getValue reads that map for
 * each row. Any other field id returns null.
 */
package pt.bratevex.alratro.entities.postgrad.calcfields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.entities.postgrad.edicao.EdicaoFormacaoAvancada;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

public class MestradoInfoCalcField extends AbstractCalcField {

	/**
	 * Filled by prepareData and null until then, so calling getValue first fails with a
	 * NullPointerException.
	 */
	Map<String, Inscri> inscriCache = null;
	private Map<String, String> messages;
	private String language;

	public MestradoInfoCalcField(Map<String, String> messages, String language) {
		this.messages = messages;
		this.language = language;
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
			
		Mestrados data = (Mestrados) record;
		
		// Rows whose enrolment was not loaded get null here, and each branch below checks for it.
		Inscri inscri = inscriCache.get(StringUtils.toStringOrNull(data.getIdInscri()));
		
		if ("uc".equalsIgnoreCase(calcFieldID)) {
			if (inscri == null)
				return "";
			else
				return ALRATROStoredProcedures.getAnoLectivoDescription(inscri.getId().getCodeLectivo()) + " | [" + inscri.getId().getCodeDiscip() + "] " + inscri.getTableDiscip().getDescDiscip();
		} else if ("fullDesc".equalsIgnoreCase(calcFieldID)) {
			StringBuffer buffer = new StringBuffer();
			
			buffer.append("<h3 class=\"processCell subtitle marginbottom10\">" + escapeHtml(data.getTitulo()) + "</h3>");
			
			buffer.append("<table class='processCell' width='100%'>");
			buffer.append("<tr><td class='info'>");
			
				buffer.append("<p class='item'><span class=\"themecolor02\">" + messages.get("dateInterval") + ": </span> " +
						(data.getDateInicio() == null ? messages.get("indefenido") : DateUtils.simpleDateToString(data.getDateInicio())) + " " +
						messages.get("dateTo") + " " +
						(data.getDateFim() == null ? messages.get("indefenido") : DateUtils.simpleDateToString(data.getDateFim())) +
						"</p>");
			
				if (inscri != null) {
					// Reuses the "uc" branch for the enrolment line and escapes its result,
					// because the course unit description is not escaped in that branch.
					buffer.append("<p class='item'><span class=\"themecolor02\">" + messages.get("inscricao") + ":</span> " + escapeHtml(getValue(record, "uc")) + "</p>");	
				}
				buffer.append("<p class='link'>" +
						"<a href='javascript:dif.Util.navigateTo(\"" + 
				    			TagLibUtils.getStageLinkWithParameters(EdicaoFormacaoAvancada.class.getSimpleName(), "mestradoID=" + data.getId()) +
				    			"\")'>" + messages.get("verFormacao") + "</a></p>");
				
				buffer.append("</p>");
				
			buffer.append("</td>");

			buffer.append("<td class='state'>");
				
				if (data.getTableQualita() != null)
					buffer.append("<p class='item'><span class=\"themecolor02\">" + messages.get("nota") + ":</span> <span class='large'>" + escapeHtml(data.getTableQualita().getDescQualita()) + "</span></p>");
				buffer.append("<p class='item'><span class=\"themecolor02\">" + messages.get("estado") + ":</span> <span class='large'>" + escapeHtml(data.getTableSitTese().getDescSitTese()) + "</span></p>");
			
			buffer.append("</td></tr></table>");
			
			return buffer.toString();
		} else if ("tipoInscri".equalsIgnoreCase(calcFieldID)) {
			if (inscri == null)
				return "";
			else {
				try {
					// A new directory instance is built on each call. Any failure is logged with
					// the record and the enrolment as context, and the method then returns null.
					return CSEPostGradRules.getInstance(new ALRATRODirectoryImpl(null)).getInscriTipos(inscri, language);
				} catch (Exception e) {
					new BusinessException("Erro ao calcular o tipo de formação avançada", e)
						.addToExceptionContext("FormacaoAvancada", data)
						.addToExceptionContext("Inscri", inscri)
						.log(LogLevel.ERROR);
				}
				return null;
			}
		}
		
		return null;
	}

	/**
	 * Replaces the five HTML-special characters, so a<b becomes a&lt;b. A null value becomes the
	 * text "null" through String.valueOf.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) {
		
		// Joins the idInscri values of all rows into one comma-separated list, so one IN query
		// serves the whole page instead of one query per row.
		String inscriRegisterIDs = CollectionUtils.listToCommaSeparatedString(results, "idInscri");
		
		// Reset on every call so a new result page never reads enrolments left from the previous
		// one. A failed query leaves the map empty, not null.
		inscriCache = new HashMap<String, Inscri>();
		
		try {
			if (StringUtils.isNotBlank(inscriRegisterIDs)) {
				// The course unit table is joined so its description is loaded with each enrolment
				// for the "uc" text.
				Query<Inscri> query = new ALRATRODirectoryImpl(null).getCSE().getInscriDataSet().query()
						.addJoin(Inscri.FK().tableDiscip(), JoinType.NORMAL);
				
				if (StringUtils.isNotBlank(inscriRegisterIDs)) {
					query.in("registerId", inscriRegisterIDs);
				}
				
				for (Inscri inscri : query.asList()) {
					// Keyed by register id as text, to match the lookup key that getValue builds
					// from idInscri.
					inscriCache.put(inscri.getRegisterId().toString(), inscri);
				}
			}
		} catch (DataSetException e) {
			new BusinessException("Erro ao ler as inscrições para as formações avançadas", e).log(LogLevel.ERROR);
		}
		
	}
	
	
	
	
	
}
