package pt.bratevex.alratro.model.rules.box;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of BOX (the documents the students hand in); instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "BoxRules", parentGroup = "NETPA")
public abstract class BoxRules extends AbstractRuleGroup {

	/**
	 * Taken from the IoC registry when the class loads, so the registry must already hold an
	 * IRulesManager by then.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static BoxRules getInstance(ISIGESDirectory alratro, IDIFContext context) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		return manager.getRuleGroupInstance(BoxRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;


	/**
	 * Whether the back office may upload (or delete) the document: only documents of a category that is not fixed
	 * (fixCategory "N", the categories created in the back office) or without category; the documents of fixed
	 * categories come from their origin tables.
	 */
	@RuleExecution(name = "canUploadDocumentBackoffice", description = "Verifica se o backoffice pode carregar o documento")
	public boolean canUploadDocumentBackoffice(BoxDocument document) throws DataSetException {
		// A document that has no id yet can never be uploaded by the back office.
		if (document == null || document.getId() == null)
			return false;
		// The document is read again from the data set, so the answer rests on the stored category
		// and not on the caller's object. The left outer join keeps documents that have no
		// category.
		BoxDocument stored = alratro.getBOXNET().getBoxDocumentDataSet().query().equals("id", document.getId().toString())
				.addJoin(BoxDocument.FK().tableCategories(), JoinType.LEFT_OUTER_JOIN).singleValue();
		if (stored == null)
			return false;
		// Any fixCategory other than "N", null included, refuses.
		return stored.getTableCategories() == null || "N".equals(stored.getTableCategories().getFixCategory());
	}

}
