/* Stand-in for the maker's web framework (pt.bratevex.dif): the e-commerce data service (payments). */
package pt.bratevex.dif.dem.managers.impl.model;

import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.model.dataset.IDataSet;

public interface IECommerceService {

    IDataSet<EcommercePayments> getEcommercePaymentsDataSet();

    /** The data access of the payments (a data set, also giving the database session). */
    IDataSet<EcommercePayments> getEcommercePaymentsDAO();
}
