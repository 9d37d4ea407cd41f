/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data services, each an in-memory data set of its
 * beans (one per JVM, keyed by "id"; HQL on them runs on their records, see DIFRepositoryFactory); the payments' data set gives the session of the framework's repository (whose sequence
 * numbers them) and stamps each payment with its creation date. */
package pt.bratevex.dif.dem.managers.impl.model;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.managers.impl.model.data.DataConsent;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsentUser;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventLogProcess;
import pt.bratevex.dif.dem.managers.impl.model.data.EventSubscription;
import pt.bratevex.dif.dem.managers.impl.model.data.TemplateRepository;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class DIFRepositoryServicesImpl implements IECommerceService, IEventsService, IRGPDService, ITemplateRepositoryService {

    private static final IDataSet<EcommercePayments>  ECOMMERCE_PAYMENTS  = new ListDataSet<EcommercePayments>(EcommercePayments.class, "id",
            new ArrayList<EcommercePayments>()) {
        @Override
        public org.hibernate.Session getSession() {
            return DIFRepositoryFactory.getSession();
        }

        @Override
        public EcommercePayments insert(EcommercePayments payment) throws DataSetException {
            if (payment.getDateCreation() == null)
                payment.setDateCreation(new Timestamp(System.currentTimeMillis()));
            return super.insert(payment);
        }
    };
    private static final IDataSet<Event>              EVENTS              = dataSet(Event.class);
    private static final IDataSet<EventLogProcess>    EVENT_LOG_PROCESSES = dataSet(EventLogProcess.class);
    private static final IDataSet<EventSubscription>  EVENT_SUBSCRIPTIONS = dataSet(EventSubscription.class);
    private static final IDataSet<DataConsent>        DATA_CONSENTS       = dataSet(DataConsent.class);
    private static final IDataSet<DataConsentUser>    DATA_CONSENT_USERS  = DataConsentUser.getDataSetInstance();
    private static final IDataSet<TemplateRepository> TEMPLATES           = dataSet(TemplateRepository.class);

    private static <T> IDataSet<T> dataSet(Class<T> beanClass) {
        List<T> records = new ArrayList<T>();
        DIFRepositoryFactory.STORES.put(beanClass, records);
        return new ListDataSet<T>(beanClass, "id", records);
    }

    public IDataSet<EcommercePayments> getEcommercePaymentsDataSet() {
        return ECOMMERCE_PAYMENTS;
    }

    public IDataSet<EcommercePayments> getEcommercePaymentsDAO() {
        return ECOMMERCE_PAYMENTS;
    }

    public IDataSet<Event> getEventDataSet() {
        return EVENTS;
    }

    public IDataSet<EventLogProcess> getEventLogProcessDataSet() {
        return EVENT_LOG_PROCESSES;
    }

    public IDataSet<EventSubscription> getEventSubscriptionDataSet() {
        return EVENT_SUBSCRIPTIONS;
    }

    public IDataSet<DataConsent> getDataConsentDataSet() {
        return DATA_CONSENTS;
    }

    public IDataSet<DataConsentUser> getDataConsentUserDataSet() {
        return DATA_CONSENT_USERS;
    }

    public IDataSet<TemplateRepository> getTemplateRepositoryDataSet() {
        return TEMPLATES;
    }
}
