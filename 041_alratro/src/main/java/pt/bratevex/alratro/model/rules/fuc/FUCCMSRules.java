package pt.bratevex.alratro.model.rules.fuc;

import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.utils.extensions.cms.ContentItem;
import pt.bratevex.dif.utils.extensions.cms.IContentManager;

/**
 * The rules on the FUC texts kept in the content manager (CMS): the texts of the configurations' areas (TableAreasFuc)
 * and of the FUCs' areas, each a content item whose id the area keeps (contentId); instances come from the rules
 * manager (getInstance), with no context parameters.
 */
@RuleGroup(name = "FUCCMSRules")
public abstract class FUCCMSRules extends AbstractRuleGroup {

	/**
	 * Resolved once, when the class loads.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static FUCCMSRules getInstance() throws MissingContextException, RuleGroupException {
		return manager.getRuleGroupInstance(FUCCMSRules.class);
	}

	/**
	 * Looked up on each call, not kept.
	 */
	private static IContentManager getContentManager() {
		return DIFIoCRegistry.getRegistry().getImplementation(IContentManager.class);
	}

	/** The name of the content of a configuration's area: its school year, institution and name */
	private static String getNome(String anoLectivo, Long codeInstituic, TableAreasFuc area) {
		// Year "L1", institution 5 and area "Docentes" give "FUC L1/5: Docentes". Without an
		// institution the result is "FUC L1: Docentes".
		return "FUC " + anoLectivo + (codeInstituic == null ? "" : "/" + codeInstituic) + ": " + area.getNomeArea();
	}

	/**
	 * Keeps the text under the content id: a new content when the id is null (or not kept yet).
	 *
	 * @return the content, with its id
	 */
	ContentItem gravarConteudo(String contentId, String nome, String texto, String creatorID) {
		// A null id skips the lookup and always creates a new content. An id that is not found
		// also creates one, with that id set on it.
		ContentItem item = contentId == null ? null : getContentManager().getContentById(contentId, null);
		if (item == null) {
			item = new ContentItem(nome, texto, creatorID);
			item.setId(contentId);
			return getContentManager().addContent(item);
		}
		// An existing content keeps its name. Only its text changes.
		item.setContent(texto);
		return getContentManager().updateContent(item);
	}

	/** A new content with the text of the content of the id (none when there is no such content) */
	ContentItem copiarConteudo(String contentId, String nome, String creatorID) {
		// The source is read with a null user. Its text is null when there is no such content.
		return gravarConteudo(null, nome, getContentInCms(contentId, null), creatorID);
	}

	@RuleExecution(name = "deleteContentInCms", description = "Remove um conteúdo do CMS")
	public boolean deleteContentInCms(String contentId, IDIFUser user) {
		// A null id returns false without asking the content manager.
		return contentId != null && getContentManager().deleteContent(contentId, user);
	}

	/**
	 * The text of the content.
	 *
	 * @return the text, or null when there is no such content
	 */
	@RuleExecution(name = "getContentInCms", description = "Obtém o texto de um conteúdo do CMS")
	public String getContentInCms(String contentId, IDIFUser user) {
		ContentItem item = contentId == null ? null : getContentManager().getContentById(contentId, user);
		return item == null ? null : item.getContent();
	}

	/** Keeps the text of a configuration's area as a new content (the area is not changed: its contentId is the caller's) */
	@RuleExecution(name = "insertTableAreaFucContentInCms", description = "Cria no CMS o conteúdo de uma área de uma configuração")
	public ContentItem insertTableAreaFucContentInCms(IDIFUser user, String content, String anoLectivo, Long codeInstituic,
			TableAreasFuc area) {
		// This always creates a new content, because the id passed is null.
		return gravarConteudo(null, getNome(anoLectivo, codeInstituic, area), content, user == null ? null : user.getID());
	}

	/** Keeps the text of a configuration's area in its content (a new one when it has none) */
	@RuleExecution(name = "updateTableAreaFucContentInCms", description = "Altera no CMS o conteúdo de uma área de uma configuração")
	public ContentItem updateTableAreaFucContentInCms(IDIFUser user, TableAreasFuc area, String content) {
		// This name differs from the one insertTableAreaFucContentInCms gives, and it is used only
		// when a new content is made.
		return gravarConteudo(area.getContentId(), "FUC: " + area.getNomeArea(), content, user == null ? null : user.getID());
	}
}
