/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.IJSONResponseAfterRecordChangeTrigger, work an AJAX grid does after it changed (inserted) a record. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

public interface IJSONResponseAfterRecordChangeTrigger<T> {

	public void doAfterAction(T record);
}
