/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.api): a profile of custom targets (e.g. a teacher's students): its recipients from a saved filter configuration, for the profile object (e.g. the teacher) rebuilt from its configuration text. */
package pt.bratevex.mailnet.api;

import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IListProcessor;
import pt.bratevex.mailnet.model.data.CustomTargetList;
import pt.bratevex.utils.common.IBeanAttributes;

public interface ICustomTargetProfile<T> {

	public Long countTargetEntries(CustomTargetList customTarget) throws DataSetException;

	/** The filter values of the target's configuration. */
	public Map<String, String> getCustomTargetValues(CustomTargetList customTarget);

	/** The configuration text of the profile object. */
	public String getProfileInstanceConfiguration(T profileBean);

	/** The profile object of the configuration text. */
	public T getProfileInstanceConfiguration(String profileConfiguration);

	/** A readable description of the target's filters (label to value). */
	public Map<String, String> getTargetDescription(CustomTargetList customTarget);

	public void processTargetEntries(CustomTargetList customTarget, IListProcessor<? extends IBeanAttributes> processor) throws DataSetException;
}
