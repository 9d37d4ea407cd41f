/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.api): the new message wizard: the kinds of message offered and the stage choosing custom targets. */
package pt.bratevex.mailnet.api;

import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.utils.config.ConfigurationException;

public interface IMailnetWizard {

	/** The id of the stage where custom targets are chosen; null when there is none. */
	public String getStageCustomTarget(IDIFContext context);

	/** The kinds of message offered (key: the MailnetMessageDefinition type). */
	public List<Option<String>> getTypeOptions(IDIFContext context) throws ConfigurationException;
}
