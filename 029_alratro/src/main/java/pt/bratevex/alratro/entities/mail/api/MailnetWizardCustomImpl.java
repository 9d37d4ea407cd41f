/*
 * Customizes the MailNet wizard by pointing its custom-target stage at MailnetMessageCustomTarget.
 * It also builds the message-type options offered to the user from their preferences. Option
 * labels come from the default wizard's message repository, except the custom-target option, which
 * uses this class's own messages.
 */
package pt.bratevex.alratro.entities.mail.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.objects.messages.MessageList;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.mailnet.api.IMailnetWizard;
import pt.bratevex.mailnet.api.MailnetWizardDefaultImpl;
import pt.bratevex.mailnet.entities.mail.objects.MailnetMessageDefinition;
import pt.bratevex.alratro.entities.mail.docente.MailnetMessageCustomTarget;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public class MailnetWizardCustomImpl implements IMailnetWizard {

	@Override
	public String getStageCustomTarget(IDIFContext context) {
		// The stage is identified by the simple class name of MailnetMessageCustomTarget.
		return MailnetMessageCustomTarget.class.getSimpleName();
	}

	@Override
	public List<Option<String>> getTypeOptions(IDIFContext context) throws ConfigurationException {
		IMessageManager messageManager = DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		// Labels for the target and free-message options are read from the default wizard's
		// messages.
		MessageList messagesList = messageManager.collectEntityMessagesFromRepository(MailnetWizardDefaultImpl.class);
		List<Option<String>> list = new ArrayList<Option<String>>();
		Map<String, String> messages = messagesList.getMessages();
		try {
			// Docentes get the custom-target option, labelled from this class's own message
			// repository.
			if (NetpaUserPreferences.getUserPreferences(context).isDocente()) {
				MessageList messagesListCustom = messageManager.collectEntityMessagesFromRepository(MailnetWizardCustomImpl.class);
				Map<String, String> messagesCustom = messagesListCustom.getMessages();
				Option<String> option = new Option<String>(MailnetMessageDefinition.Types.CUSTOM_TARGET.toString(), messagesCustom.get("newMailTypeCustomTarget"),
						messagesCustom.get("newMailTypeCustomTargetDesc"));
				list.add(option);
			}
			// Funcionarios get the target option; a user who is both gets custom target first,
			// then target.
			if (NetpaUserPreferences.getUserPreferences(context).isFuncionario()) {
				Option<String> option = new Option<String>(MailnetMessageDefinition.Types.TARGET.toString(), messages.get("newMailTypeTarget"),
						messages.get("newMailTypeTargetDesc"));
				list.add(option);
			}
		} catch (NetpaUserPreferencesException e) {
			DIFLogger.getLogger().info(e);
		}
		// The free-message option is always added last, so the returned list is never empty.
		Option<String> option = new Option<String>(MailnetMessageDefinition.Types.FREE_MESSAGE.toString(), messages.get("newMailTypeFree"),
				messages.get("newMailTypeFreeDesc"));
		list.add(option);
		return list;
	}

}
