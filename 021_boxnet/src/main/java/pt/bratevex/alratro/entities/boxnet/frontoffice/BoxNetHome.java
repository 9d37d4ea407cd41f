/*
 * Runs the BOXnet home page for students. On each request it publishes document and message totals
 * and authorizes the current session to download every repository file linked to the student's
 * available documents. A student can upload a file to a document that accepts uploads, or delete
 * the file linked to one of their own documents. Each of these submits runs only when the required
 * parameters validated, and afterwards repeats the publish and authorize steps so the page
 * reflects the change. Group members also get links to pending ComQuest surveys, built from the
 * integration configuration.
 */
package pt.bratevex.alratro.entities.boxnet.frontoffice;

import com.google.inject.Inject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.HibernateException;

import pt.bratevex.comquest.business.api.exceptions.ComQuestException;
import pt.bratevex.comquest.business.implementations.alratro.ComQuestSIGESAPI;
import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.entities.system.difsso.SSORequester;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.config.NetpaComQuestIntegrationConfiguration;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "BOXnet home", service = "BoxNetHomeService")
@View(target = "boxnet/frontoffice/boxNetHome.jsp")
public class BoxNetHome extends AbstractBoxNetHome {

	/**
	 * Required, so a missing value lands in errors and submitDocDelete skips the deletion.
	 */
	@Parameter(linkToForm = "deleteForm", constraints = "required")
	Long deleteDocumentId;

	/**
	 * Used by the delete and upload handlers; makeDocsAvailableToDownload looks its manager up in
	 * DIFIoCRegistry instead.
	 */
	@Inject
	IDocumentRepositoryManager docRepoManager;

	/**
	 * Holds validation failures of the required parameters above; both file submits check it
	 * before acting.
	 */
	@InjectParameterErrors
	ParameterErrors errors;

	@Parameter(linkToForm = "uploadForm", constraints = "required")
	DocumentRepositoryEntry uploadDocFile;

	@Parameter(linkToForm = "uploadForm", constraints = "required")
	Long uploadDocumentId;

	/**
	 * Totals are published before downloads are authorized.
	 */
	@Execute
	public void execute()
			throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, DataSetException, NumberFormatException, MissingContextException, ComQuestException,
			RuleGroupException, ConfigurationException {
		publishDocumentTotals();
		publishMessagesTotals();
		makeDocsAvailableToDownload();
	}

	public String getOtherPendingComQuestSurveysLink() throws IdentityManagerException, NetpaUserPreferencesException,
			ConfigurationException {
		String link = null;
		Set<String> groupIDs = context.getSession().getUser().getGroupIDs();
		if (groupIDs.contains("alunosLeccionamento") || groupIDs.contains("alumni")) {
			NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
			if (conf.getCodigoContaComQuest() != null) {
				if (StringUtils.isNotBlank(conf.getComQuestURL())) {
					// A null setting is treated as false, so the plain URL branch is used.
					if (conf.getUseSSOLinks() != null && conf.getUseSSOLinks()) {
						Map<String, String> ssoParameters = new HashMap<String, String>();
						ssoParameters.put("serverURL", conf.getComQuestURL());
						ssoParameters.put("stageID", "home");
						ssoParameters.put("returnToPreviousCallbackStageOnError", "true");
						link = HttpUtils.getStageLinkWithParameters(SSORequester.class.getSimpleName(), CollectionUtils.keyValueMapToString(ssoParameters, "&", "="));
					}
					else {
						// The prefix check is on "http", so URLs starting with https are also left
						// as they are.
						if (!StringUtils.startsWith(conf.getComQuestURL(), "http")) {
							link = "http://" + conf.getComQuestURL();
						}
						else {
							link = conf.getComQuestURL();
						}
						if (!StringUtils.endsWith(link, "/")) {
							link += "/";
						}
						link += "page";
					}
				}
				else if (StringUtils.isNotBlank(HTTPControllerConfiguration.getInstance().getServerBaseURL())) {
					link = HTTPControllerConfiguration.getInstance().getServerBaseURL();
					if (!StringUtils.endsWith(link, "/")) {
						link += "/";
					}
					link += "page";
				}
			}
		}
		return link;
	}

	/**
	 * Returns an empty map for users outside both groups or when no account code is set. The
	 * course and student codes are parsed with new Long and throw NumberFormatException if they
	 * are not numeric.
	 */
	public Map<String, String> getPendingComQuestSurveys() throws IdentityManagerException, NetpaUserPreferencesException,
			NumberFormatException, MissingContextException, DataSetException, ComQuestException, RuleGroupException,
			UnsupportedEncodingException, ConfigurationException {
		Map<String, String> result = new HashMap<String, String>();
		Set<String> groupIDs = context.getSession().getUser().getGroupIDs();
		if (groupIDs.contains("alunosLeccionamento") || groupIDs.contains("alumni")) {
			NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
			NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);
			if (conf.getCodigoContaComQuest() != null) {
				result = ComQuestSIGESAPI.getPendingSurveyLinks(conf.getCodigoContaComQuest(), new Long(userPrefs.getCodeCurso()), new Long(userPrefs.getCodeAluno()), conf.getComQuestURL(), conf.getUseSSOLinks());
			}
		}
		return result;
	}

	/**
	 * Non-students get an empty list. Students get their own documents that are available, accept
	 * uploads and have no originApp.
	 */
	public List<BoxDocument> getUploadDocuments() throws DataSetException, NetpaUserPreferencesException,
			ConfigurationException {
		List<BoxDocument> result = new ArrayList<BoxDocument>();
		NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);
		if (userPrefs.isAluno()) {
			Query<BoxDocument> query = alratro.getBOXNET().getBoxDocumentDataSet().query();
			query.equals("codeCurso", userPrefs.getCodeCurso());
			query.equals("codeAluno", userPrefs.getCodeAluno());
			query.equals("available", "S");
			query.equals("canUpload", "S");
			query.isNull("originApp");
			result = query.asList();
		}
		return result;
	}

	/**
	 * Matches on id plus the student's course and student codes, but ignores availability and
	 * upload rules, so any of the student's own documents can have its file removed. Returns null
	 * for a null id, for non-students, or when nothing matches.
	 */
	private BoxDocument getStudentDocument(Long documentId) throws DataSetException, NetpaUserPreferencesException,
			ConfigurationException {
		NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);
		if (documentId == null || !userPrefs.isAluno())
			return null;
		Query<BoxDocument> query = alratro.getBOXNET().getBoxDocumentDataSet().query();
		query.equals("id", documentId.toString());
		query.equals("codeCurso", userPrefs.getCodeCurso());
		query.equals("codeAluno", userPrefs.getCodeAluno());
		List<BoxDocument> documents = query.asList();
		return documents.isEmpty() ? null : documents.get(0);
	}

	/**
	 * Looks a document up by id only among the current student's documents that accept uploads
	 * (same rules as getUploadDocuments). Returns null otherwise.
	 */
	private BoxDocument getUploadableStudentDocument(Long documentId) throws DataSetException,
			NetpaUserPreferencesException, ConfigurationException {
		NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);
		if (documentId == null || !userPrefs.isAluno())
			return null;
		Query<BoxDocument> query = alratro.getBOXNET().getBoxDocumentDataSet().query();
		query.equals("id", documentId.toString());
		query.equals("codeCurso", userPrefs.getCodeCurso());
		query.equals("codeAluno", userPrefs.getCodeAluno());
		query.equals("available", "S");
		query.equals("canUpload", "S");
		query.isNull("originApp");
		List<BoxDocument> documents = query.asList();
		return documents.isEmpty() ? null : documents.get(0);
	}

	/**
	 * linkDoc is parsed with Long.valueOf, so a non-numeric value throws NumberFormatException and
	 * stops the loop. Only available documents with no originApp and a non-null linkDoc are
	 * authorized.
	 */
	public void makeDocsAvailableToDownload() throws DataSetException, NetpaUserPreferencesException,
			ConfigurationException {
		IDocumentRepositoryManager docRepository = DIFIoCRegistry.getRegistry().getImplementation(
				IDocumentRepositoryManager.class);
		NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);
		if (userPrefs.isAluno()) {
			Query<BoxDocument> query = alratro.getBOXNET().getBoxDocumentDataSet().query();
			query.equals("codeCurso", userPrefs.getCodeCurso());
			query.equals("codeAluno", userPrefs.getCodeAluno());
			query.equals("available", "S");
			query.isNull("originApp");
			query.isNotNull("linkDoc");
			for (BoxDocument document : query.asList()) {
				docRepository.authorizeDocumentForCurrentSession(context.getSession(), Long.valueOf(document.getLinkDoc()));
			}
		}
	}

	@OnSubmit("deleteForm")
	public void submitDocDelete()
			throws DataSetException, NumberFormatException, DocumentRepositoryException, HibernateException,
			IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException,
			ConfigurationException {
		// The repository file is deleted before the link is cleared, and the BoxDocument row
		// itself is kept. The totals and authorization below run even when validation failed.
		if (!errors.hasErrors()) {
			BoxDocument boxDoc = getStudentDocument(deleteDocumentId);
			if (boxDoc != null) {
				// A document with no linked file only has its null link saved again.
				if (boxDoc.getLinkDoc() != null)
					docRepoManager.deleteDocument(Long.valueOf(boxDoc.getLinkDoc()));
				boxDoc.setLinkDoc(null);
				alratro.getBOXNET().getBoxDocumentDataSet().update(boxDoc);
			}
		}
		publishDocumentTotals();
		publishMessagesTotals();
		makeDocsAvailableToDownload();
	}

	@OnSubmit("uploadForm")
	public void submitFileUpload()
			throws DocumentRepositoryException, DataSetException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ParameterException,
			ConfigurationException {
		if (!errors.hasErrors()) {
			BoxDocument boxDoc = getUploadableStudentDocument(uploadDocumentId);
			if (boxDoc != null) {
				// The new repository entry's id is stored as a string in linkDoc, replacing any
				// earlier value, so makeDocsAvailableToDownload then authorizes it.
				DocumentRepositoryEntry docEntry = docRepoManager.addDocument(uploadDocFile);
				boxDoc.setLinkDoc(docEntry.getId().toString());
				alratro.getBOXNET().getBoxDocumentDataSet().update(boxDoc);
			}
		}
		publishDocumentTotals();
		publishMessagesTotals();
		makeDocsAvailableToDownload();
	}

	/**
	 * Only the totals are republished; download authorization is not repeated here.
	 */
	@OnSubmit("search")
	public void submitSearch()
			throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, DataSetException, ConfigurationException {
		publishDocumentTotals();
		publishMessagesTotals();
	}
}
