/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.api): saves and reads the custom target lists, through the target profile bound (ICustomTargetProfile) under each list's profile id. */
package pt.bratevex.mailnet.api;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.mailnet.model.data.CustomTargetList;

public class CustomTargetListManager {

	private static CustomTargetListManager instance = new CustomTargetListManager();

	public static CustomTargetListManager getInstance() {
		return instance;
	}

	@SuppressWarnings("rawtypes")
	private ICustomTargetProfile getProfile(String profileID) {
		return DIFIoCRegistry.getRegistry().getImplementation(ICustomTargetProfile.class, profileID);
	}

	/** The filter values of the list of this id, read by its profile; empty when the list or its profile is not found. */
	public Map<String, String> getCustomTargetValues(Long customTargetListID) throws DataSetException {
		CustomTargetList customTargetList = customTargetListID == null ? null
				: CustomTargetList.getDataSetInstance().get(customTargetListID.toString());
		if (customTargetList == null)
			return new LinkedHashMap<String, String>();
		ICustomTargetProfile<?> profile = getProfile(customTargetList.getProfileId());
		if (profile == null)
			return new LinkedHashMap<String, String>();
		return profile.getCustomTargetValues(customTargetList);
	}

	/**
	 * Saves the custom target list: the given one (new when null) gets the profile, the profile object's configuration,
	 * the account, the user and, when given, the configuration (as JSON) and the name.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public CustomTargetList saveCustomTargetList(String profileID, Object profileBean, Long accountID, String userID,
			Map<String, String> configuration, CustomTargetList customTargetList, String name) throws DataSetException {
		IDataSet<CustomTargetList> dataSet = CustomTargetList.getDataSetInstance();
		boolean isNew = customTargetList == null;
		if (isNew) {
			customTargetList = new CustomTargetList();
			Long id = dataSet.query().count() + 1;
			while (dataSet.get(id.toString()) != null)
				id++;
			customTargetList.setId(id);
			customTargetList.setCreationDate(new java.util.Date());
			customTargetList.setCreationUser(userID);
		}
		customTargetList.setProfileId(profileID);
		customTargetList.setAccountId(accountID);
		ICustomTargetProfile profile = getProfile(profileID);
		if (profile != null && profileBean != null)
			customTargetList.setProfileConfiguration(profile.getProfileInstanceConfiguration(profileBean));
		if (configuration != null)
			customTargetList.setConfiguration(new JSONObject(configuration).toString());
		if (name != null)
			customTargetList.setName(name);
		return isNew ? dataSet.insert(customTargetList) : dataSet.update(customTargetList);
	}
}
