/*
 * Serves the front office of a document and message box: it streams a stored file for download and
 * publishes counts of documents and messages per category. The framework injects request and
 * session parameters (origin table and row, search text, date range), and the user preferences
 * read from the context decide which rows a student can reach. The download maps the origin table
 * name to one of four data sets and reads the row by its database rowid. The two totals methods
 * build a row-filter subquery, embed it in a hierarchical count query over top-level categories,
 * and store the result list as a stage result. BoxFlow and BoxRules are created on first use and
 * then cached per instance.
 */
package pt.bratevex.alratro.entities.boxnet.frontoffice;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.alratro.model.data.cse.DocAluno;
import pt.bratevex.alratro.model.data.sia_optico.DocumentosMat;
import pt.bratevex.alratro.model.data.alratro.Fotografias;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDoc;
import pt.bratevex.alratro.model.rules.box.BoxFlow;
import pt.bratevex.alratro.model.rules.box.BoxRules;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

@SuppressWarnings(value = { "serial" })
public abstract class AbstractBoxNetHome {

	@Parameter(scope = ParameterScope.SESSION)
	protected Long              categoryId;

	@Context
	protected IDIFContext       context;

	// Paired with originTable, which picks the source table in getDocument.
	@Parameter
	protected String            originField;

	// Matched against the Oracle rowid of the chosen table, and against the originRowid column of
	// box documents in the student ownership check.
	@Parameter
	protected String            originRowid;

	@Parameter
	protected String            originTable;

	@InjectParameterErrors
	protected ParameterErrors   parameterErrors;

	// Session-scoped lower bound of the creation-date filter, compared by whole day and inclusive;
	// null adds no condition.
	@Parameter(scope = ParameterScope.SESSION)
	protected Date              searchDateBegin;

	@Parameter(scope = ParameterScope.SESSION)
	protected Date              searchDateEnd;

	// Session-scoped text matched as a substring of title or description in both totals queries;
	// null adds no condition.
	@Parameter(scope = ParameterScope.SESSION)
	protected String            searchText;

	@InjectALRATRO
	protected ISIGESInstance    alratro;

	@InjectMessages
	protected Map<String, String> stageMessages;

	// Null until getBoxFlow first runs, then reused for the life of this instance.
	BoxFlow                     boxFlow;

	BoxRules                    boxRules;

	/**
	 * Escapes single quotes so the value can be safely embedded in an SQL string literal.
	 */
	private static String escapeSQL(String value) {
		// Doubles each single quote so the text stays inside one quoted literal, e.g. O'Neil
		// becomes O''Neil; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	// Builds the flow from the injected alratro and context on the first call, so both must
	// already be injected; later calls return the same cached object.
	public BoxFlow getBoxFlow() throws MissingContextException, FlowException {

		if (boxFlow == null) {
			boxFlow = BoxFlow.getInstance(alratro, context);
		}
		return boxFlow;
	}

	// Same lazy caching as getBoxFlow, applied to the rules object.
	public BoxRules getBoxRules() throws MissingContextException, RuleGroupException {
		if (boxRules == null) {
			boxRules = BoxRules.getInstance(alratro, context);
		}
		return boxRules;
	}

	// Answers the docDownload document. The response keeps no data when a student does not own the
	// record, when the table name is not recognised, when no row matches, or when the stored file
	// is null.
	@OnDocument(value = "docDownload")
	public IDocumentResponse getDocument() throws DataSetException, SQLException, NetpaUserPreferencesException {

		// The empty name and the pdf type are the same for every source table, photographs
		// included.
		DocumentResponseGenericImpl result = new DocumentResponseGenericImpl("", "pdf");

		/*
		 * O aluno só pode descarregar o documento de um registo seu, identificado pelo cd_curso e
		 * cd_aluno ou pelo código de indivíduo.
		 */
		NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);
		// Only students are checked. The record must exist as a box document with this origin
		// table and row and belong to the student; a count of zero returns the empty response.
		// Users with no preferences, or who are not students, skip this check.
		if (userPrefs != null && userPrefs.isAluno()) {
			Query<BoxDocument> queryBoxDocument = alratro.getBOXNET().getBoxDocumentDataSet().query().equals("originTable", originTable).equals("originRowid", originRowid);
			// Either alternative grants access. For a student with course 10, student code 55 and
			// individual 900, a document matches when (codeCurso = 10 and codeAluno = 55) or its
			// individual is 900.
			FilterSet<BoxDocument> ownDocument = queryBoxDocument.filterSet(ConditionOperator.OR);
			ownDocument.filterSet(ConditionOperator.AND).equals("codeCurso", userPrefs.getCodeCurso()).equals("codeAluno", userPrefs.getCodeAluno());
			ownDocument.equals(BoxDocument.FK().individuo().IDINDIVIDUO(), userPrefs.getCodeIndividuo());
			if (queryBoxDocument.count() == 0)
				return result;
		}

		// Each recognised name selects a data set from a different module; any other value,
		// including null, falls through to the empty response.
		if ("FOTOGRAFIAS".equals(originTable)) {

			Query<Fotografias> queryFotografia = alratro.getALRATRO().getFotografiasDataSet().query();
			// Raw SQL filter on the root alias this_ that selects the row by Oracle rowid; the
			// quotes in originRowid are doubled first.
			queryFotografia.addFilter(new Filter(FilterType.SQL, "this_.rowid = '" + escapeSQL(originRowid) + "'"));

			Fotografias fotografia = queryFotografia.singleValue();

			// Both the row and its blob may be null; in either case no stream is set.
			if (fotografia != null && fotografia.getFotografia() != null)
				result.setData(fotografia.getFotografia().getBinaryStream());
		} else if ("DOC_ALUNO".equals(originTable)) {

			// Same lookup as the photograph branch, reading the documento blob of a student
			// document.
			Query<DocAluno> queryDocAluno = alratro.getCSE().getDocAlunoDataSet().query();
			queryDocAluno.addFilter(new Filter(FilterType.SQL, "this_.rowid = '" + escapeSQL(originRowid) + "'"));

			DocAluno docAluno = queryDocAluno.singleValue();

			if (docAluno != null && docAluno.getDocumento() != null)
				result.setData(docAluno.getDocumento().getBinaryStream());
		} else if ("DOCUMENTOS_MAT".equals(originTable)){

			Query<DocumentosMat> queryDocMatricula = alratro.getSIAOptico().getDocumentosMatDataSet().query();
			queryDocMatricula.addFilter(new Filter(FilterType.SQL, "this_.rowid = '" + escapeSQL(originRowid) + "'"));

			DocumentosMat docMatricula = queryDocMatricula.singleValue();

			if (docMatricula != null && docMatricula.getDocumento() != null)
				result.setData(docMatricula.getDocumento().getBinaryStream());
		} else if ("ALUNOS_SD_DOC".equals(originTable)) {

			Query<AlunosSdDoc> queryDocSD = alratro.getSUPLEMENTO().getAlunosSdDocDataSet().query();
			queryDocSD.addFilter(new Filter(FilterType.SQL, "this_.rowid = '" + escapeSQL(originRowid) + "'"));

			AlunosSdDoc docSD = queryDocSD.singleValue();

			if (docSD != null && docSD.getDocumento() != null)
				result.setData(docSD.getDocumento().getBinaryStream());

		}

		return result;
	}

	// Publishes one map per visible top-level category, with the number of visible documents in
	// that category and all its subcategories, plus how many of them are unread. Preferences must
	// be available, since userPrefs is used without a null check.
	protected void publishDocumentTotals() throws HibernateException, IdentityManagerException,
																NetpaUserPreferencesException,
																InternalFrameworkException, ALRATROException,
																DataSetException, ConfigurationException {

		/*
		 * TOTAIS DOCUMENTOS POR CATEGORIA
		 */
		// Selecção dos Documentos visíveis ao Aluno
		StringBuffer sqlMainTable = new StringBuffer();
		NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);

		sqlMainTable.append(" select b.id_category \n");
		sqlMainTable.append(" from   boxnet.t_box_document b \n");

		// The always-true condition lets every optional filter start with and, whichever ones are
		// added.
		sqlMainTable.append(" where  1 = 1 \n");

		// A student sees rows matching course and student code, or the individual code. Staff get
		// no ownership filter. Anyone else gets an id that matches no row, so every count is zero.
		if (userPrefs.isAluno()) {
			/*
			 * O aluno só pode ver os documentos identificados pelo cd_curso e cd_aluno
			 * ou pelo código de indivíduo.
			 */
			sqlMainTable.append(" and (( cd_curso = "+ userPrefs.getCodeCurso() +
								" and cd_aluno = "+ userPrefs.getCodeAluno() +
								" ) or ( id_individuo = "	+ userPrefs.getCodeIndividuo() + " ))\n");

		} else  if (!userPrefs.isFuncionario()) {
			/*
			 * Não podendo ser um aluno ou funcionário, não pode ver docs. Passa a ter a
			 * condição false para não ter retornos.
			 */
			sqlMainTable.append(" and b.id = -1 \n");
		}

		if (searchText != null) {
			sqlMainTable.append(" and ( b.title like '%"+escapeSQL(searchText)+"%' or b.description like '%"
								+ escapeSQL(searchText) + "%') \n");
		}

		// trunc drops the time, so a begin and end on the same day match every document created at
		// any hour of that day. The to_date mask expects day-month-year text from
		// DateUtils.simpleDateToString.
		if (searchDateBegin != null) {
			sqlMainTable.append(" and trunc(b.creation_date) >= to_date('" +
								 DateUtils.simpleDateToString(searchDateBegin) +
								"', 'dd-mm-yyyy') \n");
		}
		if (searchDateEnd != null) {
			sqlMainTable.append(" and trunc(b.creation_date) <= to_date('" +
								DateUtils.simpleDateToString(searchDateEnd) +
								"', 'dd-mm-yyyy') \n");
		}

		// Final da calusula, com a lista de documentos e categorias visíveis ao aluno

		StringBuffer sqlDocumentos = new StringBuffer();

		sqlDocumentos.append("select t.id id_category,\n");
		sqlDocumentos.append("       t.description,\n");
		// The subquery under CONNECT BY walks down from t.id through id_up_category. If root 1 has
		// child 2 and grandchild 3, documents filed in 2 and 3 both count toward root 1.
		sqlDocumentos.append("       (select count(*)\n");
		sqlDocumentos.append("        from   ("+sqlMainTable+") b1\n");
		sqlDocumentos.append("        where  b1.id_category in (select c1.id\n");
		sqlDocumentos.append("                                  from   boxnet.t_tbcategories c1\n");
		sqlDocumentos.append("                                  start with c1.id = t.id\n");
		sqlDocumentos.append("                                  connect by c1.id_up_category = prior c1.id)) total,\n");
		sqlDocumentos.append("       (select count(*)\n");
		// sqlMainTable ends inside its where clause, so appending and read = 'N' narrows the same
		// filter to unread rows.
		sqlDocumentos.append("        from   ("+sqlMainTable+" and read = 'N') b1\n");
		sqlDocumentos.append("        where  b1.id_category in (select c1.id\n");
		sqlDocumentos.append("                                  from   boxnet.t_tbcategories c1\n");
		sqlDocumentos.append("                                  start with c1.id = t.id\n");
		sqlDocumentos.append("                                  connect by c1.id_up_category = prior c1.id)) totalNew\n");
		sqlDocumentos.append("from   (select c.id, c.description\n");
		sqlDocumentos.append("        from   boxnet.t_tbcategories c\n");
		// Only root categories produce output rows; subcategories contribute only through the
		// hierarchical counts.
		sqlDocumentos.append("        where  c.id_up_category is null \n");

		// Students see only categories flagged S in pub_category.
		if (userPrefs.isAluno()){
			sqlDocumentos.append("    and    c.pub_category = 'S'\n");
		}

		// A root is listed only when a visible document is filed directly under its own id,
		// because the subquery returns each document's own category id.
		sqlDocumentos.append("        and    c.id in ("+sqlMainTable+")) t\n");

		// Runs as native Oracle SQL on the session of the box document DAO; START WITH, CONNECT
		// BY, trunc and to_date are Oracle syntax.
		SQLDataSet queryDocumentos = new SQLDataSet(alratro.getBOXNET().getBoxDocumentDAO().getSession(),
													sqlDocumentos.toString(), SQLDialect.ORACLE);
		List<GenericBeanAttributes> documentosList = queryDocumentos.query().asList();

		List<Map<String,String>> resultDocuments = new ArrayList<Map<String,String>>();

		// Each row becomes a map with keys id, description, total and totalNew, with every value
		// read as a string.
		for (GenericBeanAttributes bean : documentosList) {
			Map<String,String> result = new HashMap<>();
			result.put("id", bean.getAttributeAsString("id_category"));
			result.put("description", bean.getAttributeAsString("description"));
			result.put("total", bean.getAttributeAsString("total"));
			result.put("totalNew", bean.getAttributeAsString("totalNew"));

			resultDocuments.add(result);

		}

		// Published under resultDocuments; the list is empty when no category qualifies.
		context.addStageResult("resultDocuments", resultDocuments);

	}

	// Same query shape as publishDocumentTotals but over t_box_comunication, published under
	// resultMensagens.
	protected void publishMessagesTotals() throws HibernateException, IdentityManagerException,
												NetpaUserPreferencesException, InternalFrameworkException,
												ALRATROException, DataSetException,
												ConfigurationException {

		/*
		 * TOTAIS MENSAGENS POR CATEGORIA
		 */
		// Selecção das Mensagens visíveis ao Aluno
		StringBuffer sqlMainTable = new StringBuffer();
		NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);

		sqlMainTable.append(" select b.id_category \n");
		sqlMainTable.append(" from   boxnet.t_box_comunication b \n");

		sqlMainTable.append(" where  1 = 1 \n");

		// Messages are matched for students by course and student code only, with no
		// individual-code alternative.
		if (userPrefs.isAluno()){
			sqlMainTable.append(" and cd_curso = "+ userPrefs.getCodeCurso() + "\n");
			sqlMainTable.append(" and cd_aluno = "+ userPrefs.getCodeAluno() + "\n");
		} else  if (!userPrefs.isFuncionario()) {
			// Users who are neither students nor staff get an impossible id, so every message
			// count is zero.
			sqlMainTable.append(" and b.id = -1 \n");
		}

		if (searchText != null) {
			sqlMainTable.append(" and ( b.title like '%"+escapeSQL(searchText)+"%' or b.description like '%"
								+ escapeSQL(searchText) +"%') \n");
		}

		if (searchDateBegin != null) {
			sqlMainTable.append(" and trunc(b.creation_date) >= to_date('" +
								DateUtils.simpleDateToString(searchDateBegin) +
								"', 'dd-mm-yyyy') \n");
		}
		if (searchDateEnd != null) {
			sqlMainTable.append(" and trunc(b.creation_date) <= to_date('" +
								DateUtils.simpleDateToString(searchDateEnd) +
								"', 'dd-mm-yyyy') \n");
		}

		// Final da calusula, com a lista de mensagens e categorias visíveis ao aluno

		StringBuffer sqlMensagens = new StringBuffer();

		sqlMensagens.append("select t.id id_category,\n");
		sqlMensagens.append("       t.description,\n");
		sqlMensagens.append("       (select count(*)\n");
		sqlMensagens.append("        from   ("+sqlMainTable+") b1\n");
		sqlMensagens.append("        where  b1.id_category in (select c1.id\n");
		sqlMensagens.append("                                  from   boxnet.t_tbcategories c1\n");
		sqlMensagens.append("                                  start with c1.id = t.id\n");
		sqlMensagens.append("                                  connect by c1.id_up_category = prior c1.id)) total,\n");
		sqlMensagens.append("       (select count(*)\n");
		// Same unread narrowing as in the documents query, applied to messages.
		sqlMensagens.append("        from   ("+sqlMainTable+" and read = 'N') b1\n");
		sqlMensagens.append("        where  b1.id_category in (select c1.id\n");
		sqlMensagens.append("                                  from   boxnet.t_tbcategories c1\n");
		sqlMensagens.append("                                  start with c1.id = t.id\n");
		sqlMensagens.append("                                  connect by c1.id_up_category = prior c1.id)) totalNew\n");
		sqlMensagens.append("  from (select c.id, c.description\n");
		sqlMensagens.append("        from   boxnet.t_tbcategories c\n");
		sqlMensagens.append("        where  c.id_up_category is null \n");

		if (userPrefs.isAluno()){
			sqlMensagens.append("    and    c.pub_category = 'S'\n");
		}

		// As with documents, a root is listed only when a visible message is filed directly under
		// it.
		sqlMensagens.append("        and    c.id in ("+sqlMainTable+")) t \n");

		// Uses the box document DAO's session even though it reads the message table.
		SQLDataSet queryMenssagens = new SQLDataSet(alratro.getBOXNET().getBoxDocumentDAO().getSession(),
													sqlMensagens.toString(), SQLDialect.ORACLE);
		List<GenericBeanAttributes> menssagensList = queryMenssagens.query().asList();

		List<Map<String,String>> resultMensagens = new ArrayList<Map<String,String>>();

		for (GenericBeanAttributes bean: menssagensList) {
			Map<String,String> result = new HashMap<>();
			result.put("id", bean.getAttributeAsString("id_category"));
			result.put("description", bean.getAttributeAsString("description"));
			result.put("total", bean.getAttributeAsString("total"));
			result.put("totalNew", bean.getAttributeAsString("totalNew"));

			resultMensagens.add(result);

		}

		// Published under resultMensagens for the stage; the list is empty when no category
		// qualifies.
		context.addStageResult("resultMensagens", resultMensagens);
	}

}
