/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataintegration.DataIntegrationManager. Keeps the data integration records in memory. */
package pt.bratevex.dif.dataintegration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.dem.managers.impl.model.data.DataIntegrationRecord;
import pt.bratevex.dif.model.dataset.DataSetException;

public class DataIntegrationManager {

    private static final Map<Long, DataIntegrationRecord> RECORDS = new ConcurrentHashMap<Long, DataIntegrationRecord>();

    /** The records of the given ids (ids with no record are left out), by id. */
    public static Map<Long, DataIntegrationRecord> getDataIntegrationRecordMapForIds(List<String> ids) throws DataSetException {
        Map<Long, DataIntegrationRecord> result = new HashMap<Long, DataIntegrationRecord>();
        if (ids == null)
            return result;
        for (String id : ids) {
            if (id == null || id.trim().isEmpty())
                continue;
            Long key;
            try {
                key = Long.valueOf(id.trim());
            } catch (NumberFormatException e) {
                throw new DataSetException("Invalid data integration record id: " + id, e);
            }
            DataIntegrationRecord record = RECORDS.get(key);
            if (record != null)
                result.put(key, record);
        }
        return result;
    }
}
