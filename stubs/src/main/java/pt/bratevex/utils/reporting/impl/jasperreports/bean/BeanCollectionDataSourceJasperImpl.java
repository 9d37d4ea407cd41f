/* Stand-in for the maker's reporting library (pt.bratevex.utils.reporting.impl.jasperreports.bean): a JasperReports
 * data source over a list of beans, walked record by record, each field read by attribute name. */
package pt.bratevex.utils.reporting.impl.jasperreports.bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;
import pt.bratevex.utils.common.IBeanAttributes;

public class BeanCollectionDataSourceJasperImpl implements JRRewindableDataSource {

    private final List<? extends IBeanAttributes> beans;
    private Iterator<? extends IBeanAttributes> iterator;
    private IBeanAttributes current;

    public BeanCollectionDataSourceJasperImpl(Collection<? extends IBeanAttributes> beans) {
        this.beans = beans == null ? new ArrayList<IBeanAttributes>() : new ArrayList<IBeanAttributes>(beans);
        moveFirst();
    }

    /** Moves to the next bean; false when there is none left. */
    public boolean next() {
        current = iterator.hasNext() ? iterator.next() : null;
        return current != null;
    }

    /** The current bean's attribute named as the field (a dotted name reads through related beans). */
    public Object getFieldValue(JRField field) {
        return current == null ? null : current.getAttribute(field.getName());
    }

    /** Goes back to before the first bean. */
    public void moveFirst() {
        iterator = beans.iterator();
        current = null;
    }
}
