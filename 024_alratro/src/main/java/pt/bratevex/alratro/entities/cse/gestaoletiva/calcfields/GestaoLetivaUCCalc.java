/*
 * Supplies two computed columns for a grid of curricular-unit rows, which are Turma or TableDiscip
 * records depending on the bean class given at construction. prepareData runs one Oracle query
 * over all codes in the result page and stores per-unit statistics in statsMap, keyed by code
 * string. getActions adds enrolment, grade and assessment links only when the unit has classes in
 * the year, and getValue renders the bold description with a grey statistics line. Both read
 * statsMap, so prepareData must run first.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva.calcfields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoExamesTurma;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoInscricoes;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoNotas;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoTurmas;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class GestaoLetivaUCCalc extends AbstractActionCalcField {

	/**
	 * Turma selects the Turma attribute paths; any other class is handled as TableDiscip, both in
	 * casts and in the plain codeDiscip/descDiscip paths.
	 */
	private final Class<? extends IBeanAttributes> beanClass;
	private final String codeLetivo;
	protected Map<String, String> messages;
	/**
	 * Rebuilt on each prepareData call; holds one row per code the query returns, including units
	 * with no classes, whose statistic columns are then null because of the outer joins.
	 */
	private HashMap<String, IBeanAttributes> statsMap;
	
	public GestaoLetivaUCCalc(Map<String, String> messages, Class<? extends IBeanAttributes> beanClass, String codeLetivo) {
		this.messages = messages;
		this.beanClass = beanClass;
		this.codeLetivo = codeLetivo;
	}
	
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		List<String> actions = new ArrayList<>();
		
		Long codeDiscip;
		if (beanClass == Turma.class) {
			codeDiscip = ((Turma) record).getId().getCodeDiscip();
		}
		else {
			codeDiscip = ((TableDiscip) record).getCodeDiscip();
		}

		actions.add(
				TagLibUtils.getLink(
						HttpUtils.getStageLinkWithParameters(GestaoTurmas.class.getSimpleName(), "globalUC="+codeDiscip), 
						null, 
						messages.get("turmas"), 
						messages.get("turmas"), 
						null, 
						null));

		String codeDiscipPath = beanClass == Turma.class ? Turma.FK().id().CODEDISCIP() : "codeDiscip";
		
		IBeanAttributes bean = (IBeanAttributes) record;
		// Requires prepareData to have stored an entry under the same string form of this row's
		// code.
		IBeanAttributes stats = statsMap.get(bean.getAttributeAsString(codeDiscipPath));
		
		// turmas_total is null when the outer join found no class in the year, so such units get
		// only the classes link.
		if (stats.getAttribute("turmas_total") != null) {
			actions.add(
					TagLibUtils.getLink(
							HttpUtils.getStageLinkWithParameters(GestaoInscricoes.class.getSimpleName(), "globalUC="+codeDiscip), 
							null, 
							messages.get("inscricoes"), 
							messages.get("inscricoes"), 
							null, 
							null));

			actions.add(
					TagLibUtils.getLink(
							HttpUtils.getStageLinkWithParameters(GestaoNotas.class.getSimpleName(), "globalUC="+codeDiscip), 
							null, 
							messages.get("notas"), 
							messages.get("notas"), 
							null, 
							null));

			actions.add(
					TagLibUtils.getLink(
							HttpUtils.getStageLinkWithParameters(GestaoExamesTurma.class.getSimpleName(), "globalUC="+codeDiscip), 
							null, 
							messages.get("avaliacoes"), 
							messages.get("avaliacoes"), 
							null, 
							null));
		}

		return actions;
	}

	@Override
	public String getOrderByField() {
		if (beanClass == Turma.class) {
			// Sorting follows the unit description: the joined description path for Turma rows,
			// the bean's own descDiscip otherwise.
			return Turma.FK().tableDiscip().DESCDISCIP();
		}
		else {
			return "descDiscip";
		}
	}
	
	@Override
	public int getTotalVisibleActions(Object record) {
		// 4 is the most links getActions can return: one classes link plus the three added when
		// classes exist.
		return 4;
	}
	
	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		// Only two column ids are handled: actions goes to the inherited action rendering,
		// discipCalc in any letter case builds the description cell, and any other id yields null.
		if ("actions".equals(calcFieldID)) {
			return super.getValue(record, calcFieldID);
		}
		else if ("discipCalc".equalsIgnoreCase(calcFieldID))
		{
			
			String codeDiscipPath = beanClass == Turma.class ? Turma.FK().id().CODEDISCIP() : "codeDiscip";
			String descDiscipPath = beanClass == Turma.class ? Turma.FK().tableDiscip().DESCDISCIP() : "descDiscip";

			IBeanAttributes bean = (IBeanAttributes) record;
			IBeanAttributes stats = statsMap.get(bean.getAttributeAsString(codeDiscipPath));

			List<String> statsList = new ArrayList<>();
			// With 3 classes, 45 enrolled and 60 places, this part reads as the turmas label, then
			// ": 3 (45/60 ", then the vagasOcupadas label and a closing parenthesis.
			if (stats.getAttribute("turmas_total") != null) {
				StringBuilder b = new StringBuilder();
				b.append(messages.get("turmas") + ": " + stats.getAttributeAsString("turmas_total"));
				b.append(" ("+stats.getAttributeAsString("turmas_alunos_ins"));
				b.append("/"+stats.getAttributeAsString("turmas_max_alunos"));
				b.append(" "+messages.get("vagasOcupadas")+")");
				statsList.add(b.toString());
			}
			// dsd counts the unit's doc_turma rows in the year and is null when there are none.
			if (stats.getAttribute("dsd") != null) {
				StringBuilder b = new StringBuilder();
				b.append(messages.get("dsd") + ": " + stats.getAttributeAsString("dsd"));
				statsList.add(b.toString());
			}
			// The four counts come from the same subquery, so when total is present the others are
			// numbers too; with total 10, aprovados 4, reprovados 2 and inscritos 3, the other
			// states come to 1.
			if (stats.getAttribute("total") != null) {
				long outrosEstados = Long.parseLong(stats.getAttributeAsString("total")) 
						- Long.parseLong(stats.getAttributeAsString("aprovados")) 
						- Long.parseLong(stats.getAttributeAsString("reprovados")) 
						- Long.parseLong(stats.getAttributeAsString("inscritos"));
				StringBuilder b = new StringBuilder();
				b.append(messages.get("avaliacoes") + ": ");
				b.append(stats.getAttributeAsString("inscritos")+ " " + messages.get("inscritos")+ ", ");
				b.append(stats.getAttributeAsString("aprovados")+ " " + messages.get("aprovados")+ ", ");
				b.append(stats.getAttributeAsString("reprovados")+ " " + messages.get("reprovados")+ ", ");
				b.append(outrosEstados + " " + messages.get("outros"));
				statsList.add(b.toString());
			}
			
			StringBuilder b = new StringBuilder();
			// The description is HTML-escaped before being inserted into the markup.
			b.append("<b>" + StringEscapeUtils.escapeHtml(bean.getAttributeAsString(descDiscipPath)) + "</b>");
			// The statistics parts that are present are joined with " | " inside a greytext span;
			// with none, the cell is just the bold description.
			if (!statsList.isEmpty()) {
				b.append("<br/><span class=\"greytext\">");
				b.append(CollectionUtils.listToSeparatedString(statsList, " | "));
				b.append("</span>");
			}
			
			return b.toString();
			
		}
		return null;
	}
	
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// Must match the path used by getActions and getValue so their lookup keys equal the codes
		// collected here.
		String codediscipPath = beanClass == Turma.class ? Turma.FK().id().CODEDISCIP() : "codeDiscip";

		// Replaced rather than cleared, so no statistics from a previous page remain; with an
		// empty result the map stays empty and no query runs.
		statsMap = new HashMap<>();
		List<String> codeDiscipList = new ArrayList<>();
		for (IBeanAttributes bean: results) {
			codeDiscipList.add(bean.getAttributeAsString(codediscipPath));
		}
		if (!codeDiscipList.isEmpty()) {
			String codeDiscipListAsString = CollectionUtils.listToCommaSeparatedString(codeDiscipList);
			// Quotes are doubled so the value stays a single SQL string literal
			String codeLetivoSQL = codeLetivo == null ? null : codeLetivo.replace("'", "''");

			// Per-UC statistics: classes, teaching assignments and enrolment results for the school year
			StringBuilder b = new StringBuilder();
			b.append("select d.cd_discip,\n");
			b.append("    turmas.total turmas_total, turmas.max_alunos turmas_max_alunos,\n");
			b.append("    turmas.alunos_inscritos turmas_alunos_ins,\n");
			b.append("    dsd.total dsd,\n");
			b.append("    ins.inscritos, ins.aprovados, ins.reprovados, ins.total\n");

			b.append("from tbdiscip d,\n");

			b.append("    (select cd_discip, count(*) total, sum(turma.nr_max_alu) max_alunos,\n");
			b.append("            sum(turma.nr_alu_ins) alunos_inscritos\n");
			b.append("       from turma where cd_lectivo = '" + codeLetivoSQL + "'\n");
			b.append("        and cd_discip in (" + codeDiscipListAsString + ")\n");
			b.append("      group by cd_discip) turmas,\n");

			b.append("    (select cd_discip, count(*) total\n");
			b.append("       from doc_turma where cd_lectivo = '" + codeLetivoSQL + "'\n");
			b.append("        and cd_discip in (" + codeDiscipListAsString + ")\n");
			b.append("      group by cd_discip) dsd,\n");

			// decode turns each status into 1 or null and count skips nulls, so each column counts
			// rows of one status (1, 2 or 3) while total counts all of them.
			b.append("    (select cd_discip, count(decode(cd_status,1,1,null)) inscritos,\n");
			b.append("            count(decode(cd_status,2,1,null)) aprovados,\n");
			b.append("            count(decode(cd_status,3,1,null)) reprovados, count(*) total\n");
			b.append("       from inscri where cd_lectivo = '" + codeLetivoSQL + "'\n");
			b.append("        and cd_discip in (" + codeDiscipListAsString + ")\n");
			b.append("      group by cd_discip) ins\n");

			b.append("where d.cd_discip in (" + codeDiscipListAsString + ")\n");
			// The (+) marks Oracle outer joins, so every unit in the list appears once even if a
			// subquery has no row for it.
			b.append("and d.cd_discip = turmas.cd_discip(+)\n");
			b.append("and d.cd_discip = dsd.cd_discip(+)\n");
			b.append("and d.cd_discip = ins.cd_discip(+)\n");
			SQLDataSet ds = new SQLDataSet(ALRATROFactory.getSession(null), b.toString(), SQLDialect.ORACLE);
			try {
				for (IBeanAttributes result: ds.query().asList()) {
					statsMap.put(result.getAttributeAsString("cd_discip"),result);
				}
			} catch (DataSetException e) {
				// A query failure is only printed, leaving statsMap empty or partial for the rows
				// that follow.
				e.printStackTrace();
			}
		}
	}
}
