/*
 * Renders a grid column of checkboxes, one per discipline record, and each box starts checked when
 * its record's codes match a stored mapping. The constructor loads every mapping from the data set
 * into a set of six-part keys. getValue builds the same kind of key from each grid record and
 * looks it up. It then writes an input whose onclick passes the record's six codes to the
 * toggleDisciplina script, which getContributions adds to the page head. The three flags choose
 * the label shown after the checkbox and whether the period code takes part in the match.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.objects;

import java.util.HashSet;
import java.util.List;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.utils.config.ConfigurationException;

public class SeleccaoDisciplinaCalc extends AbstractCalcField  {

		/**
		 * Keys built from the stored mappings. Lookups in getValue rely on Sixtuplet equals and
		 * hashCode, so a record is checked only when all six parts match, nulls included.
		 */
		private HashSet<Sixtuplet> listaSelectedDisciplinas;
		/**
		 * These flags are unboxed in getValue, so they must not be null.
		 */
		private Boolean mapByClass;
		private Boolean mapByPlan;
		private Boolean mapBySemestre;

		public SeleccaoDisciplinaCalc(ISIGESInstance alratro,ListDataSet<Mappings> mappingsDataSet, Boolean mapByClass, Boolean mapByPlan, Boolean mapBySemestre) throws NumberFormatException, DataSetException {
			listaSelectedDisciplinas = new HashSet<Sixtuplet>();
			this.mapByClass = mapByClass; 
			this.mapByPlan = mapByPlan;
			this.mapBySemestre = mapBySemestre;
			
			// The sixth key part here is the mapping's duration code, while getValue fills it from
			// CDPERIODO or with null, so both must carry the same text to match. Duplicate
			// mappings collapse into one set entry.
			for(Mappings mapping : mappingsDataSet.query().asList()){
				Sixtuplet q = new Sixtuplet(mapping.getTableDiscip().getCodeDiscip(),mapping.getCodeCurso(),mapping.getCodePlano(),mapping.getCodeRamo(),mapping.getCodeTurma(),mapping.getCodeDuracao());
				listaSelectedDisciplinas.add(q);
			}
			
		}

		@Override
		public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag,String calcFieldID) throws ConfigurationException {

			// Keeps the contributions of the parent class and appends one more.
			List<IDocumentContribution> list = super.getContributions(tag, calcFieldID);

			StringBuffer buffer = new StringBuffer();

			// The checked state picks the call: ticking passes an object of the six codes to
			// addDisciplinafunc, and unticking passes the same object to removeDisciplinafunc.
			buffer.append("function toggleDisciplina(sender, varCodeDisc, varCodeTurma, varCodeCurso, varCodePlano, varCodeRamo, varCodePeriodo) {\n");
			buffer.append("    if (sender.checked) addDisciplinafunc({codeDiscip: varCodeDisc, codeTurma: varCodeTurma, codeCurso: varCodeCurso, " +
					"                                codePlano: varCodePlano, codeRamo: varCodeRamo,codePeriodo: varCodePeriodo});\n");
			buffer.append("    else                removeDisciplinafunc({codeDiscip: varCodeDisc,codeTurma: varCodeTurma, codeCurso: varCodeCurso, " +
					"                                codePlano: varCodePlano, codeRamo: varCodeRamo,codePeriodo: varCodePeriodo});\n");
			buffer.append("}");

			JavaScriptDocumentContribution contrib = new JavaScriptDocumentContribution("toggleDiscip");
			// Placed in the head so the function is defined before any onclick in the grid runs.
			contrib.setScope(ScriptletScope.HEAD);
			contrib.addJavaScriptSnippet(buffer.toString());
			contrib.setOrder(1000);
			list.add(contrib);

			return list;
		}

		public String getOrderByField() {
			return null;
		}

		public String getValue(Object record, String calcFieldID) {

			GenericBeanAttributes disciplina = (GenericBeanAttributes) record;

			// Empty attributes become null so the key can match mappings whose code is null. A
			// non-empty value that is not a number makes new Long throw NumberFormatException out
			// of this method.
			Long codeDiscip = disciplina.getAttributeAsString("CDDISCIP").equals("") ? null :  new Long(disciplina.getAttributeAsString("CDDISCIP"));
			Long codeCurso = disciplina.getAttributeAsString("CDCURSO").equals("") ? null :  new Long(disciplina.getAttributeAsString("CDCURSO"));
			Long codePlano = disciplina.getAttributeAsString("CDPLANO").equals("") ? null :  new Long(disciplina.getAttributeAsString("CDPLANO"));  
			Long codeRamo = disciplina.getAttributeAsString("CDRAMO").equals("") ? null :  new Long(disciplina.getAttributeAsString("CDRAMO"));
			String codeTurma = disciplina.getAttributeAsString("CDTURMA").equals("") ? null :  disciplina.getAttributeAsString("CDTURMA"); 
			String codePeriodo;
			
			// Without semester mapping the period is left null, so such rows match only mappings
			// whose sixth part is null.
			if (mapBySemestre) {
				  codePeriodo = disciplina.getAttributeAsString("CDPERIODO").equals("") ? null :  disciplina.getAttributeAsString("CDPERIODO"); 
			} else { 
				  codePeriodo = null;
			}

			StringBuffer buffer = new StringBuffer();
			Sixtuplet q = new Sixtuplet(codeDiscip,codeCurso,codePlano,codeRamo,codeTurma,codePeriodo);
			
			// Because equals also compares the enclosing instance, only keys made by this same
			// object can match.
			boolean selected = 	listaSelectedDisciplinas.contains(q);
			
			String action = "";
			
			try {
				action = new StringBuilder()
				.append("<input class=\"valignmiddle\" name=\"checkDisc")
				.append(escapeHtml(disciplina.getAttributeAsString("CDDISCIP")))
				.append("\" type=\"checkbox\"")
				.append(" onclick=\"toggleDisciplina(this, '")
				.append(jsArgument(disciplina.getAttributeAsString("CDDISCIP")))
				.append("', '")
				.append(jsArgument(disciplina.getAttributeAsString("CDTURMA")))
				.append("', '")
				.append(jsArgument(disciplina.getAttributeAsString("CDCURSO")))
				.append("', '")
				.append(jsArgument(disciplina.getAttributeAsString("CDPLANO")))
				.append("', '")
				.append(jsArgument(disciplina.getAttributeAsString("CDRAMO")))
				.append("', '")
				.append(jsArgument(disciplina.getAttributeAsString("CDPERIODO")))
				.append("')\"")
				.append(selected ? " checked=\"true\"" : "")
				.append("/> ")
				.toString();
			} catch (Exception e) {
				// If building fails, action stays empty and the label below is written without a
				// checkbox.
				e.printStackTrace();
			}
			
			// Label by flags: both flags give course/plan/branch - class, e.g. Eng/P1/R0 - T2;
			// class only gives the class code; plan only gives course/plan/branch; neither gives
			// the description followed by the code in parentheses.
			if (mapByPlan && mapByClass) {
				buffer.append(action + escapeHtml(disciplina.getAttributeAsString("NMCURSO")) + "/" + escapeHtml(disciplina.getAttributeAsString("NMPLANO")) + "/" + escapeHtml(disciplina.getAttributeAsString("NMRAMO")) + " - " + escapeHtml(disciplina.getAttributeAsString("CDTURMA")));
			} else if (mapByClass) {
				buffer.append(action + escapeHtml(disciplina.getAttributeAsString("CDTURMA")));
			} else if (mapByPlan) {
				buffer.append(action + escapeHtml(disciplina.getAttributeAsString("NMCURSO")) + "/" + escapeHtml(disciplina.getAttributeAsString("NMPLANO")) + "/" + escapeHtml(disciplina.getAttributeAsString("NMRAMO")));
			} else {
				buffer.append(action + escapeHtml(disciplina.getAttributeAsString("DSDISCIP")) + " (" + escapeHtml(disciplina.getAttributeAsString("CDDISCIP")) + ") ");			
			}

			return buffer.toString();
		}

		/**
		 * Replaces the five characters that have HTML meaning with entities, so values can sit in
		 * element text and in double-quoted attributes. Null passes through as null.
		 */
		private static String escapeHtml(String value) {
			if (value == null)
				return null;
			StringBuilder sb = new StringBuilder(value.length());
			for (char c : value.toCharArray()) {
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

		private static String jsArgument(String value) {
			if (value == null)
				return null;
			StringBuilder sb = new StringBuilder(value.length());
			for (char c : value.toCharArray()) {
				switch (c) {
					// Each character is handled once, so the backslashes added for quotes are not
					// doubled again. Angle brackets become \x3C and \x3E so the string cannot
					// close a script or tag.
					case '\\': sb.append("\\\\"); break;
					case '\'': sb.append("\\'"); break;
					case '"': sb.append("\\\""); break;
					case '\n': sb.append("\\n"); break;
					case '\r': sb.append("\\r"); break;
					case '<': sb.append("\\x3C"); break;
					case '>': sb.append("\\x3E"); break;
					default: sb.append(c);
				}
			}
			// The JavaScript escaping runs first and the HTML escaping last, because the text sits
			// inside a single-quoted JS string inside a double-quoted onclick attribute. For
			// example O'Neil becomes O\'Neil and then O\&#39;Neil; the browser decodes the entity
			// back to O\'Neil before running the script.
			return escapeHtml(sb.toString());
		}
		
		// Key of a mapped discipline: discipline, course, plan, branch, class and period
		private class Sixtuplet{
			private Long firstvalue;
			private Long secondValue;
			private Long thirdValue;
			private Long fourthValue;
			private String fifthValue;
			private String sixtValue;
			
			public Sixtuplet(Long firstValue, Long secondValue, 
					Long thirdValue, Long fourthValue, String fifthValue, String sixtValue) {
				this.firstvalue = firstValue;
				this.secondValue = secondValue;
				this.thirdValue = thirdValue;
				this.fourthValue = fourthValue;
				this.fifthValue = fifthValue;
				this.sixtValue = sixtValue;
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj)
					return true;
				if (obj == null)
					return false;
				// Exact class comparison, so only Sixtuplet instances can be equal.
				if (getClass() != obj.getClass())
					return false;
				Sixtuplet other = (Sixtuplet) obj;
				// Keys from different enclosing objects never match, even with equal codes.
				if (!getOuterType().equals(other.getOuterType()))
					return false;
				// Each pair of fields counts as equal when both are null or both are equal by
				// value, e.g. (5, null) against (5, null) matches.
				if (sixtValue == null) {
					if (other.sixtValue != null)
						return false;
				} else if (!sixtValue.equals(other.sixtValue))
					return false;
				if (fifthValue == null) {
					if (other.fifthValue != null)
						return false;
				} else if (!fifthValue.equals(other.fifthValue))
					return false;
				if (firstvalue == null) {
					if (other.firstvalue != null)
						return false;
				} else if (!firstvalue.equals(other.firstvalue))
					return false;
				if (fourthValue == null) {
					if (other.fourthValue != null)
						return false;
				} else if (!fourthValue.equals(other.fourthValue))
					return false;
				if (secondValue == null) {
					if (other.secondValue != null)
						return false;
				} else if (!secondValue.equals(other.secondValue))
					return false;
				if (thirdValue == null) {
					if (other.thirdValue != null)
						return false;
				} else if (!thirdValue.equals(other.thirdValue))
					return false;
				return true;
			}

			/**
			 * Gives equals and hashCode access to the enclosing instance.
			 */
			private SeleccaoDisciplinaCalc getOuterType() {
				return SeleccaoDisciplinaCalc.this;
			}

			@Override
			public int hashCode() {
				final int prime = 31;
				int result = 1;
				// The hash mixes in the enclosing object and five fields but not the period. Keys
				// that differ only in period share a hash and equals still separates them, so
				// equal keys always get equal hashes.
				result = prime * result + getOuterType().hashCode();
				result = prime * result
						+ ((fifthValue == null) ? 0 : fifthValue.hashCode());
				result = prime * result
						+ ((firstvalue == null) ? 0 : firstvalue.hashCode());
				result = prime * result
						+ ((fourthValue == null) ? 0 : fourthValue.hashCode());
				result = prime * result
						+ ((secondValue == null) ? 0 : secondValue.hashCode());
				result = prime * result
						+ ((thirdValue == null) ? 0 : thirdValue.hashCode());
				return result;
			}

			@Override
			public String toString() {
				// Lists the six parts in constructor order, with null parts printed as null.
				return "Sixtuplet (" + firstvalue + ", " + secondValue + ", " + thirdValue
						+ ", " + fourthValue + ", " + fifthValue + ", " + sixtValue + ")";
			}
						
		}

	}
