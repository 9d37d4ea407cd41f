/*
 * Computes a course column for grid rows that carry a discipline code by querying Oracle for the
 * courses whose plans include that discipline. Only active, public courses, active plans and
 * active plan entries count, and a discipline can match directly or through an option group. With
 * at most one match the cell shows "code - name" or "-". With several matches it shows a link that
 * calls showCursosList, which getContributions places in the page head. That function reloads the
 * cursosGrid store filtered by the discipline and opens the courses dialog.
 */
package pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.utils.common.StringUtils;

public class CursosCalc extends AbstractCalcField {

	ISIGESInstance isigesInstance;
	/**
	 * Looked up only with the key "varios", which supplies both the text and the title of the
	 * several-courses link.
	 */
	Map<String, String> messages;

	public CursosCalc(ISIGESInstance isigesInstance,
			Map<String, String> messages) {
		this.messages = messages;
		this.isigesInstance = isigesInstance;
	}

	@Override
	public List<IDocumentContribution> getContributions() {
		List<IDocumentContribution> contributions = new ArrayList<IDocumentContribution>();

		StringBuffer buffer = new StringBuffer();
		buffer.append("function showCursosList(codeDiscip){\n");
		// The snippet relies on page objects named cursosGrid_grid and funccursosDialog. The
		// reload hands the discipline to the store as the parameter codeDiscipCurso.
		buffer.append("     cursosGrid_grid.store.reload({params:{codeDiscipCurso:codeDiscip}});");
		buffer.append("     funccursosDialog();");
		buffer.append("}");

		JavaScriptDocumentContribution contrib = new JavaScriptDocumentContribution(
				"showCursosList");
		contrib.setScope(ScriptletScope.HEAD);
		contrib.addJavaScriptSnippet(buffer.toString());
		contributions.add(contrib);

		return contributions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record) {
		GenericBeanAttributes generic = (GenericBeanAttributes) record;
		// "-" remains the result when no course matches, the matched row has an empty code, or the
		// query fails.
		String result = "-";
		String codeDiscip = generic.getAttributeAsString("codeDiscip");

		// The name gets " (abbreviation)" appended only when the abbreviation is non-null and
		// differs from the course code as text. For example, name N with abbreviation A gives "N
		// (A)", but course 12 with abbreviation "12" gives just "N". NVL matches the option
		// group's discipline when the outer join found one, and otherwise the plan's own
		// discipline.
		String sql = "\n"
				+ "SELECT DISTINCT C.CD_CURSO AS codeCurso ,"
				+ "\n"
				+ "       C.NM_CURSO ||"
				+ "\n"
				+ "       DECODE(C.Nm_Cur_Abr,"
				+ "\n"
				+ "              NULL,"
				+ "\n"
				+ "              '',"
				+ "\n"
				+ "              DECODE(C.Nm_Cur_Abr,"
				+ "\n"
				+ "                     TO_CHAR(C.CD_CURSO),"
				+ "\n"
				+ "                     '',"
				+ "\n"
				+ "                     ' (' || C.Nm_Cur_Abr || ')')) AS nameCurso "
				+ "\n"
				+ " FROM PLANDISC PD, DISOPCAO OPC, CURSOS C , PLANOS P "
				+ "\n"
				+ " WHERE PD.CD_GRUPO = OPC.CD_GRUPO(+)"
				+ "\n"
				+ "   AND PD.Cd_Curso = C.Cd_Curso "
				+ "\n"
				+ "   AND PD.CD_CURSO = P.CD_CURSO"
				+ "\n"
				+ "   AND PD.Cd_Plano = P.CD_PLANO    "
				+ "AND NVL(OPC.CD_DISCIP, PD.CD_DISCIP) = "
				+ codeDiscip
				+ "\n"
				+ "   AND PD.Cd_Activa = 'S' "
				+ "\n "
				+ "   AND C.CD_PUBLICO = 'S' AND C.CD_ACTIVO = 'S'"
				+ "\n"
				+ "   AND P.CD_PUBLICO = 'S'"
				+ "\n"
				+ " AND P.CD_ACTIVO = 'S' "
				+ "  order by c.cd_curso asc";

		SQLDataSet ds = new SQLDataSet(isigesInstance.getSession(), sql,
				SQLDialect.ORACLE);
		try {
			// count and singleValue each run the query, so a single-course cell hits the database
			// twice.
			long numberCursos = ds.query().count();

			// Zero rows also take this branch; the null and empty-code checks then leave "-".
			if (numberCursos <= 1) {
				GenericBeanAttributes cursosGenericBean = (GenericBeanAttributes) ds
						.query().singleValue();
				if (cursosGenericBean != null
						&& StringUtils.isNotEmpty(cursosGenericBean
								.getAttributeAsString("codeCurso"))) {
					result = cursosGenericBean.getAttributeAsString("codeCurso")
							+ " - "
							+ cursosGenericBean
									.getAttributeAsString("nameCurso");
				}
			} else {
				// The discipline code is inlined as the script argument, so the client function
				// receives the same code used in the SQL filter.
				result = TagLibUtils.getLink("javascript:showCursosList("
						+ codeDiscip + ")", null, messages.get("varios"),
						messages.get("varios"),
						null, null);
			}
		} catch (DataSetException e) {
			// Query errors are only printed, and the cell falls back to whatever result held,
			// normally "-".
			e.printStackTrace();
		}

		return result;

	}
}
