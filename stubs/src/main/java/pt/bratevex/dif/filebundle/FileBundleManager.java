/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.filebundle.FileBundleManager, the file bundles kept in
 * memory: the files each bundle asks for (mandatory or not), its instances (kept in FileBundleInstance's data set), the files
 * uploaded to each instance, and whether an instance is still open. */
package pt.bratevex.dif.filebundle;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleInstance;
import pt.bratevex.dif.model.dataset.DataSetException;

/** The file bundle manager. */
public class FileBundleManager {

    private static final FileBundleManager INSTANCE = new FileBundleManager();

    public static FileBundleManager getInstance() {
        return INSTANCE;
    }

    private final AtomicLong nextInstanceID = new AtomicLong(1);

    /** Bundle ID -> file name -> mandatory. */
    private final Map<Long, Map<String, Boolean>> bundleFiles = new LinkedHashMap<Long, Map<String, Boolean>>();

    /** Instance ID -> bundle ID. */
    private final Map<Long, Long> instanceBundle = new LinkedHashMap<Long, Long>();

    /** Instance ID -> names of the files uploaded. */
    private final Map<Long, Set<String>> uploadedFiles = new LinkedHashMap<Long, Set<String>>();

    private final Set<Long> closedInstances = new LinkedHashSet<Long>();

    /** Declares a file the bundle asks for. */
    public synchronized void addBundleFile(Long fileBundleID, String fileName, boolean mandatory) {
        bundleFiles.computeIfAbsent(fileBundleID, k -> new LinkedHashMap<String, Boolean>()).put(fileName, mandatory);
    }

    /** Creates an (open) instance of the bundle, with a new ID. */
    public synchronized FileBundleInstance createInstance(Long fileBundleID) throws DataSetException {
        FileBundleInstance instance = new FileBundleInstance();
        instance.setId(nextInstanceID.getAndIncrement());
        FileBundleInstance.getDataSetInstance().insert(instance);
        instanceBundle.put(instance.getId(), fileBundleID);
        uploadedFiles.put(instance.getId(), new LinkedHashSet<String>());
        return instance;
    }

    /** Records a file uploaded to the instance. */
    public synchronized void addUploadedFile(Long instanceID, String fileName) {
        uploadedFiles.computeIfAbsent(instanceID, k -> new LinkedHashSet<String>()).add(fileName);
    }

    public synchronized void closeInstance(Long instanceID) {
        closedInstances.add(instanceID);
    }

    public synchronized boolean isBundleInstanceOpen(Long instanceID) {
        return instanceID != null && instanceBundle.containsKey(instanceID) && !closedInstances.contains(instanceID);
    }

    /** Whether every mandatory file of the instance's bundle is uploaded. */
    public synchronized boolean isBundleInstanceValid(Long instanceID) {
        return getInstanceState(instanceID).isComplete();
    }

    /** The counts of the instance (all zero for an unknown instance). */
    public synchronized FileBundleInstanceState getInstanceState(Long instanceID) {
        Map<String, Boolean> files = bundleFiles.get(instanceBundle.get(instanceID));
        Set<String> uploaded = uploadedFiles.get(instanceID);
        long total = 0, mandatory = 0, uploadedTotal = 0, uploadedMandatory = 0;
        if (files != null) {
            for (Map.Entry<String, Boolean> file : files.entrySet()) {
                boolean isUploaded = uploaded != null && uploaded.contains(file.getKey());
                total++;
                if (isUploaded)
                    uploadedTotal++;
                if (Boolean.TRUE.equals(file.getValue())) {
                    mandatory++;
                    if (isUploaded)
                        uploadedMandatory++;
                }
            }
        }
        return new FileBundleInstanceState(total, mandatory, uploadedTotal, uploadedMandatory);
    }
}
