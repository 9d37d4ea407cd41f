/*
 * Supplies the evaluation season of a review request's avaluno to the shared season column, and
 * names its sort path.
 */
package pt.bratevex.alratro.entities.revisaonotas.docente.calcfields;

import pt.bratevex.alratro.entities.calcfields.AbstractEpocaCalcField;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.utils.common.StringUtils;

public class EpocaCalcField extends AbstractEpocaCalcField
  {

    /* (non-Javadoc)
     * @see pt.bratevex.alratro.entities.calcfields.AbstractEpocaCalcField#getEpocaData(java.lang.Object)
     */
    @Override
    public TableEpoava getEpocaData(Object record)
      {
        // The row must be a RevisaoNotas whose avaluno is set.
        return ((RevisaoNotas) record).getAvaluno().getTableEpoava();
      }

    /* (non-Javadoc)
     * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField#getOrderByField()
     */
    @Override
    public String getOrderByField()
      {
        // Yields avaluno.tableEpoava.descAvalia from the class simple names, so renaming either
        // class changes the sort path.
        return StringUtils.toLowerFirstChar(Avaluno.class.getSimpleName()) + "." +
               StringUtils.toLowerFirstChar(TableEpoava.class.getSimpleName()) + "." +
               "descAvalia";
      }

  }
