/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.api): the default new message wizard: free messages only, no custom target stage. Labels from this class's messages ("newMailTypeFree", "newMailTypeFreeDesc"). */
package pt.bratevex.mailnet.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.mailnet.entities.mail.objects.MailnetMessageDefinition;
import pt.bratevex.utils.config.ConfigurationException;

public class MailnetWizardDefaultImpl implements IMailnetWizard {

	public String getStageCustomTarget(IDIFContext context) {
		return null;
	}

	public List<Option<String>> getTypeOptions(IDIFContext context) throws ConfigurationException {
		IMessageManager messageManager = DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		Map<String, String> messages = messageManager.collectEntityMessagesFromRepository(MailnetWizardDefaultImpl.class).getMessages();
		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option<String>(MailnetMessageDefinition.Types.FREE_MESSAGE.toString(), messages.get("newMailTypeFree"), messages.get("newMailTypeFreeDesc")));
		return list;
	}
}
