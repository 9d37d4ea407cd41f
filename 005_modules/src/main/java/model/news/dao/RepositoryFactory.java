/*
 * Declares the data-access operations of the news schema that callers code against, grouped by
 * entity: news, headline configurations, news list configurations, categories, importances,
 * institutions and news authorization groups. Each group offers an insert, an update, a fetch by
 * Integer id, a list, a delete by id and a count. Every one of these methods declares
 * SQLException. Lists come back as ArrayLists sorted by an OrderByClause, and getNewOrderByClause
 * supplies instances of that type.
 */
package model.news.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import util.sql.OrderByClause;
import util.sql.PGOrderByClause;

/**
 * Data access factory of the news schema; the database-specific class implements it.
 */
public interface RepositoryFactory {

	public void insertNews(NewsData newsData) throws SQLException;

	public void updateNews(NewsData newsData) throws SQLException;

	/**
	 * getNews is overloaded: this form fetches one item by its id, while the next form takes a
	 * filter object and an ordering and returns a list.
	 */
	public NewsData getNews(Integer newsID) throws SQLException;

	public ArrayList<NewsData> getNews(NewsData newsData, OrderByClause orderByClause) throws SQLException;

	public void deleteNews(Integer newsID) throws SQLException;

	/**
	 * Unlike the other counts, the news count takes a filter object of the same type the filtered
	 * getNews uses, rather than counting every row.
	 */
	public long countAllNews(NewsData filterNews) throws SQLException;

	/**
	 * This is the only lookup keyed by a String rather than an Integer, and it returns the image
	 * as raw bytes.
	 */
	public byte[] getNewsImage(String newsID) throws SQLException;

	public void insertHeadlineConfig(HeadlineConfigData headlineConfigData) throws SQLException;

	public void updateHeadlineConfig(HeadlineConfigData headlineConfigData) throws SQLException;

	public HeadlineConfigData getNewsHeadlineConfig(Integer headlineConfigID) throws SQLException;

	/**
	 * This has the same shape as the filtered getNews. Its parameter is named filterNews, but it
	 * carries headline configuration data.
	 */
	public ArrayList<HeadlineConfigData> getNewsHeadlineConfig(HeadlineConfigData filterNews, OrderByClause orderByClause) throws SQLException;

	public void deleteHeadlineConfig(Integer headlineConfigID) throws SQLException;

	/**
	 * Takes no filter, unlike countAllNews.
	 */
	public long countAllHeadlineConfig() throws SQLException;

	public void insertNewsListConfig(NewsListConfigData newsListConfigData) throws SQLException;

	public void updateNewsListConfig(NewsListConfigData newsListConfigData) throws SQLException;

	public NewsListConfigData getNewsListConfig(Integer newsListConfigID) throws SQLException;

	public ArrayList<NewsListConfigData> getNewsListConfig(NewsListConfigData filterNews, OrderByClause orderByClause) throws SQLException;

	public void deleteNewsListConfig(Integer newsListConfigID) throws SQLException;

	public long countAllNewsListConfig() throws SQLException;

	public CategoryData getCategory(Integer categoryID) throws SQLException;

	/**
	 * From categories on, lists take only an ordering, so none of these four entities has a
	 * filtered variant.
	 */
	public ArrayList<CategoryData> getAllCategory(OrderByClause orderByClause) throws SQLException;

	public void insertCategory(CategoryData categoryData) throws SQLException;

	public void updateCategory(CategoryData categoryData) throws SQLException;

	public void deleteCategory(Integer categoryID) throws SQLException;

	public long countAllCategory() throws SQLException;

	public ImportanceData getImportance(Integer importanceID) throws SQLException;

	public ArrayList<ImportanceData> getAllImportance(OrderByClause orderByClause) throws SQLException;

	public void insertImportance(ImportanceData importanceData) throws SQLException;

	public void updateImportance(ImportanceData importanceData) throws SQLException;

	public void deleteImportance(Integer importanceID) throws SQLException;

	public long countAllImportance() throws SQLException;

	public InstitutionData getInstitution(Integer institutionID) throws SQLException;

	public ArrayList<InstitutionData> getAllInstitution(OrderByClause orderByClause) throws SQLException;

	public void insertInstitution(InstitutionData institutionData) throws SQLException;

	public void updateInstitution(InstitutionData institutionData) throws SQLException;

	public void deleteInstitution(Integer institutionID) throws SQLException;

	public long countAllInstitution() throws SQLException;

	public NewsAuthGroupData getNewsAuthGroup(Integer authGroupID) throws SQLException;

	public ArrayList<NewsAuthGroupData> getAllNewsAuthGroup(OrderByClause orderByClause) throws SQLException;

	public void insertNewsAuthGroup(NewsAuthGroupData newsAuthGroupData) throws SQLException;

	public void updateNewsAuthGroup(NewsAuthGroupData newsAuthGroupData) throws SQLException;

	public void deleteNewsAuthGroup(Integer authGroupID) throws SQLException;

	public long countAllNewsAuthGroup() throws SQLException;

	/**
	 * The only method that declares no SQLException. It yields the OrderByClause type that the
	 * list methods accept.
	 */
	public OrderByClause getNewOrderByClause(int maxProps);

}
