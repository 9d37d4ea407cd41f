/*
 * Supplies the discipline of a review request's avaluno inscription to the shared discipline
 * column, and names the path that column sorts on.
 */
package pt.bratevex.alratro.entities.revisaonotas.docente.calcfields;

import pt.bratevex.alratro.entities.calcfields.AbstractDisciplinaCalcField;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.utils.common.StringUtils;

public class DisciplinaCalcField extends AbstractDisciplinaCalcField
  {

    /* (non-Javadoc)
     * @see pt.bratevex.alratro.entities.calcfields.AbstractDisciplinaCalcField#getDisciplinaData(java.lang.Object)
     */
    @Override
    public TableDiscip getDisciplinaData(Object record)
      {
        // The row must be a RevisaoNotas whose avaluno and inscri are loaded; otherwise the cast
        // or the chained getters fail.
        return ((RevisaoNotas) record).getAvaluno().getInscri().getTableDiscip();
      }

    /* (non-Javadoc)
     * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField#getOrderByField()
     */
    @Override
    public String getOrderByField()
      {
        // The sort path is built from class simple names, giving
        // avaluno.inscri.tableDiscip.descDiscip; renaming any of those classes changes the path.
        return StringUtils.toLowerFirstChar(Avaluno.class.getSimpleName()) + "." +
               StringUtils.toLowerFirstChar(Inscri.class.getSimpleName()) + "." +
               StringUtils.toLowerFirstChar(TableDiscip.class.getSimpleName()) + "." +
               "descDiscip";
      }

  }
