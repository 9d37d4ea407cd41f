/*
 * Serves the BOXnet details page, which lists either documents or messages for the logged-in
 * student. The type is chosen by the session flag showDocuments. execute and the two submit
 * handlers each publish the totals for the chosen type, and then pass the flags and the category
 * to the view. The grid and the category combo box are fetched separately over AJAX. The grid
 * handlers build their filters from the form and session fields: category, search text, creation
 * date range, category subtree and unread-only. A student sees only rows tied to their own codes,
 * and any other user is limited to rows whose id is -1.
 */
package pt.bratevex.alratro.entities.boxnet.frontoffice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.boxnet.backoffice.calcfields.DocumentFileUploadCalcField;
import pt.bratevex.alratro.model.data.boxnet.BoxComunication;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.alratro.model.data.boxnet.TableCategories;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "BOXnet details", service = "BoxNetHomeService")
@View(target = "boxnet/frontoffice/boxNetDetails.jsp")
@Callback
public class BoxNetDetails extends AbstractBoxNetHome {

	/**
	 * Values of the two bulk-action options returned by getBulkActions.
	 */
	public static String MARK_READ = "markRead";
	public static String MARK_UNREAD = "markUnread";

	/**
	 * Bound to the boxNetEntriesFilter form; an empty value or "-1" (the combo's first option)
	 * means no category filter.
	 */
	@Parameter(linkToForm = "boxNetEntriesFilter")
	protected String                                           codeCategory;
	
	/**
	 * Kept in the session with a default of true; true selects documents and false selects
	 * messages for both totals and view.
	 */
	@Parameter(defaultValue="true", scope=ParameterScope.SESSION)
	Boolean showDocuments;
	
	/**
	 * Kept in the session with a default of true; when true, both grids keep only rows whose read
	 * value is "N".
	 */
	@Parameter(defaultValue="true", scope=ParameterScope.SESSION)
	Boolean showUnread;

	/**
	 * Publishes the totals for the selected type, then the flags; categoryId, from the superclass,
	 * is sent as a string only when set.
	 */
	@Execute
	public void execute()
			throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, DataSetException, ConfigurationException {
		// The guard comes first because the following if unboxes the Boolean, and a null there
		// would throw NullPointerException.
		if (showDocuments == null)
			showDocuments = true;
		if (showDocuments)
			publishDocumentTotals();
		else
			publishMessagesTotals();
		context.addStageResult("showDocuments", showDocuments);
		context.addStageResult("showUnread", showUnread);
		if (categoryId != null)
			context.addStageResult("categoryId", categoryId.toString());
	}
	
	@OnAJAX("boxdocuments")
	public IJSONResponse getBoxDocuments()
			throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, MissingContextException, RuleGroupException, ConfigurationException {
		
		// Rows come back with these columns, the last one being the description of the linked
		// category reached through the foreign key.
		String []fields =new String[] {"id","title","description","type", "creationDate", "uploadDate", "databaseUser", "businessUser", "canUpload", "available", "approved", "read", "readDate", "downloadDate", "expirationDate", "codeLectivo", "codeCurso", "codeAluno", "codeCandidato", "codeDocente", "codeFuncionario", "codeCodigo", "originApp", "originProcess", "originTable", "originRowid", "linkDoc", "observations", BoxDocument.FK().tableCategories().DESCRIPTION()};
		JSONResponseDataSetGrid<BoxDocument>  response = new JSONResponseDataSetGrid<BoxDocument>(alratro.getBOXNET().getBoxDocumentDataSet());
		response.setFields(fields);
		// Only the third flag is enabled, and id and read are the fields listed with it.
		response.setHandleRESTActions(false, false, true, false, "id,read");
		
		// Adds a computed column built from each row's linkDoc and id, labelled with the stage
		// message "download", and checked against the box rules.
		response.addCalculatedField("documentoCalc", new DocumentFileUploadCalcField(context, "linkDoc", "id", "documentUpload", "action", "formDocumentId", "businessId", "docEntry", false, getBoxRules(), stageMessages, alratro).setDownloadText(stageMessages.get("download")));
		
		// Every row must have available equal to "S"; the filters added below are combined with
		// this one.
		response.addFilter(new Filter("available", FilterType.EQUALS, "S"));
		
		NetpaPreferences userPrefs  = NetpaUserPreferences.getUserPreferences(context);
		
		if (StringUtils.isNotEmpty(codeCategory) && !"-1".equals(codeCategory))
			response.addFilter(new Filter(BoxDocument.FK().tableCategories().ID(), FilterType.EQUALS, codeCategory));

		
		// For a student, a row matches when its course and student codes both equal the student's,
		// or when its ID_INDIVIDUO equals the student's individual code. The check is raw SQL on
		// the this_ alias of the queried table.
		if (userPrefs.isAluno()) {
			response.addFilter(new Filter(FilterType.SQL, "(( this_.CD_CURSO = " + userPrefs.getCodeCurso() + " and this_.CD_ALUNO = " + userPrefs.getCodeAluno() + " ) or ( this_.ID_INDIVIDUO = "  + userPrefs.getCodeIndividuo() + " ))"));				
		}
		else {
			// Users who are not students are restricted to id -1 instead of any personal match.
			response.addFilter(new Filter("id", FilterType.EQUALS, "-1"));
		}


		// Single quotes are doubled before the text goes into the LIKE literal, so O'Neil becomes
		// O''Neil. A row matches when its title or its description contains the text.
		if (searchText != null)
			response.addFilter(new Filter(FilterType.SQL, "(" + "this_.title like '%" + searchText.replace("'", "''") + "%' or " +
			"this_." + "description" + " like '%" + searchText.replace("'", "''") + "%' )"));	
		// Both date bounds are inclusive and are passed as strings formatted by
		// DateUtils.simpleDateToString.
		if (searchDateBegin != null)
			response.addFilter(new Filter("creationDate", FilterType.GRATER_OR_EQUALS_THAN, DateUtils.simpleDateToString(searchDateBegin)));
		if (searchDateEnd != null)
			response.addFilter(new Filter("creationDate", FilterType.LESSER_OR_EQUALS_THAN, DateUtils.simpleDateToString(searchDateEnd)));
		
		// The selected category and all of its sub-categories
		if (categoryId != null && categoryId.intValue() > 0) {
			// The CONNECT BY query walks down id_up_category from categoryId. If category 5 has
			// child 7, which has child 9, rows in 5, 7 or 9 match. This can apply together with
			// the codeCategory filter.
			response.addFilter(new Filter(FilterType.SQL,
					"this_.ID_CATEGORY in (select id from tbcategories c1 " +
					"start with c1.id = " + categoryId + " " +
					"connect by  c1.id_up_category =  prior c1.id)"));
		}
		
		// A null showUnread counts as false here, so all rows are kept.
		if (showUnread != null && showUnread) {
			response.addFilter(new Filter("read", FilterType.EQUALS, "N"));
		}

		// Newest rows come first unless the request asks for another order.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "creationDate"));		

		return response;		
	}
	
	@OnAJAX("boxmessages")
	public IJSONResponse getBoxMessages()
			throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, ConfigurationException {
		
		// The message grid lists message and has none of the upload, approval or download columns
		// of the document grid.
		String []fields =new String[] {"id","title","description","type", "creationDate", "message", "databaseUser", "businessUser", "available", "read", "readDate", "codeLectivo", "codeCurso", "codeAluno", "codeCandidato", "codeDocente", "codeFuncionario", "codeCodigo", "originApp", "originProcess", "originTable", "originRowid", "observations", BoxComunication.FK().tableCategories().DESCRIPTION()};
		JSONResponseDataSetGrid<BoxComunication>  response = new JSONResponseDataSetGrid<BoxComunication>(alratro.getBOXNET().getBoxComunicationDataSet());
		response.setFields(fields);
		response.setHandleRESTActions(false, false, true, false, "id,read");
		
		response.addFilter(new Filter("available", FilterType.EQUALS, "S"));
		
		NetpaPreferences userPrefs  = NetpaUserPreferences.getUserPreferences(context);
		
		// Unlike documents, messages match only on the course and student codes, with no
		// alternative match on the individual code.
		if (userPrefs.isAluno()) {
			response.addFilter(new Filter("codeCurso", FilterType.EQUALS, userPrefs.getCodeCurso()));
			response.addFilter(new Filter("codeAluno", FilterType.EQUALS, userPrefs.getCodeAluno()));
		}
		else {
			response.addFilter(new Filter("id", FilterType.EQUALS, "-1"));
		}

		// The remaining filters and the sort are the same as in getBoxDocuments.
		if (StringUtils.isNotEmpty(codeCategory) && !"-1".equals(codeCategory))
			response.addFilter(new Filter(BoxComunication.FK().tableCategories().ID(), FilterType.EQUALS, codeCategory));

		
		if (searchText != null)
			response.addFilter(new Filter(FilterType.SQL, "(" + "this_.title like '%" + searchText.replace("'", "''") + "%' or " +
			"this_." + "description" + " like '%" + searchText.replace("'", "''") + "%' )"));	
		if (searchDateBegin != null)
			response.addFilter(new Filter("creationDate", FilterType.GRATER_OR_EQUALS_THAN, DateUtils.simpleDateToString(searchDateBegin)));
		if (searchDateEnd != null)
			response.addFilter(new Filter("creationDate", FilterType.LESSER_OR_EQUALS_THAN, DateUtils.simpleDateToString(searchDateEnd)));
		
		// The selected category and all of its sub-categories
		if (categoryId != null && categoryId.intValue() > 0) {
			response.addFilter(new Filter(FilterType.SQL,
					"this_.ID_CATEGORY in (select id from tbcategories c1 " +
					"start with c1.id = " + categoryId + " " +
					"connect by  c1.id_up_category =  prior c1.id)"));
		}
		
		if (showUnread != null && showUnread) {
			response.addFilter(new Filter("read", FilterType.EQUALS, "N"));
		}

		response.addDefaultSort(new Sort(SortMode.DESCENDING, "creationDate"));		

		return response;		
	}
	

	/* BULK ACTIONS */
	public List<Option<String>> getBulkActions() {
		// Each option pairs a constant value with its localized label from stageMessages.
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>(MARK_READ, stageMessages.get("markRead")));
		result.add(new Option<String>(MARK_UNREAD, stageMessages.get("markUnread")));
		
		return result;
	}

	/**
	 * The category combo lists all categories sorted by description. When categoryId is positive,
	 * it lists only that category and its descendants.
	 */
	@OnAJAX("categoriesjson")
	public IJSONResponse getCategoriesJsonEvent()
			throws DataSetException {

		// Create Response
		JSONResponseComboBox response = new JSONResponseComboBox();
		
		Query<TableCategories> queryCategories = alratro.getBOXNET().getTableCategoriesDataSet().query();
		queryCategories.sortBy("description");
		if (categoryId != null && categoryId.intValue() > 0) {
			queryCategories.addFilter(new Filter(FilterType.SQL,
					"this_.ID in (select id from tbcategories c1  " +
					" start with c1.id = " + categoryId + " " +
					"connect by  c1.id_up_category =  prior c1.id)"));
		}
		List<TableCategories> listOfCategories = queryCategories.asList();
		// LinkedHashMap keeps the insertion order, so "-1" stays first, labelled by the message
		// todasCategorias, and the sorted categories follow. A category id of -1 would overwrite
		// that entry.
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("-1", stageMessages.get("todasCategorias"));
		for (TableCategories category : listOfCategories) {
			map.put(category.getId().toString(), category.getDescription());
		}
		// The RuleResult is built as successful and only its map is read back.
		RuleResult<Map<String, String>> result = new RuleResult<Map<String, String>>(true, map);

		response.setRecords(result.getResult());

		return response;
	}

	/**
	 * Switching between documents and messages: this republishes the totals for the new choice.
	 * A null showDocuments defaults to true, as in execute.
	 */
	@OnSubmit("changeType")
	public void submitChangeType()
			throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, DataSetException, ConfigurationException {
		if (showDocuments == null)
			showDocuments = true;
		if (showDocuments)
			publishDocumentTotals();
		else
			publishMessagesTotals();
		// Unlike execute, this does not add showUnread to the stage results.
		context.addStageResult("showDocuments", showDocuments);
		if (categoryId != null)
			context.addStageResult("categoryId", categoryId.toString());
	}

	/**
	 * The search fields themselves are read by getBoxDocuments and getBoxMessages; this handler
	 * only republishes the totals and flags, the same way submitChangeType does.
	 */
	@OnSubmit("search")
	public void submitSearch()
			throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, DataSetException, ConfigurationException {
		if (showDocuments == null)
			showDocuments = true;
		if (showDocuments)
			publishDocumentTotals();
		else
			publishMessagesTotals();
		context.addStageResult("showDocuments", showDocuments);
		if (categoryId != null)
			context.addStageResult("categoryId", categoryId.toString());
	}
}
