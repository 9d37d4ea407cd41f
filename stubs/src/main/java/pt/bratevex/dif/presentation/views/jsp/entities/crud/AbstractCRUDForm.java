/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.entities.crud.AbstractCRUDForm. */
package pt.bratevex.dif.presentation.views.jsp.entities.crud;

import pt.bratevex.dif.dem.interfaces.IStageInstance;

public abstract class AbstractCRUDForm<T> implements IStageInstance {
}
