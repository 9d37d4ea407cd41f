/* Stand-in for the maker's FCDnet teacher performance product (pt.bratevex.fcdnet.business): what the host application tells FCDnet, the access control groups of its managers and teachers. */
package pt.bratevex.fcdnet.business;

import java.util.List;

public interface IFCDClient {

	public List<String> getAccessControlGroupsForManager();

	public List<String> getAccessControlGroupsForTeacher();
}
