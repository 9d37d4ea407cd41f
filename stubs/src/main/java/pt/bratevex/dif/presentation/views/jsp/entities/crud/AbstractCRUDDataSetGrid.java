/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.entities.crud.AbstractCRUDDataSetGrid. */
package pt.bratevex.dif.presentation.views.jsp.entities.crud;

import pt.bratevex.dif.dem.interfaces.IStageInstance;

public abstract class AbstractCRUDDataSetGrid<T> implements IStageInstance {
}
