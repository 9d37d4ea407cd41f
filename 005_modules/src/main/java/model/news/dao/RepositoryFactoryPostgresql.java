/*
 * Implements RepositoryFactory for PostgreSQL by passing each operation to one home class per
 * entity: news, headline config, news list config, category, importance, institution and news auth
 * group. Every method calls getHome on its home at each call, and the class has no fields, so no
 * state is shared between calls. Insert and update for news, headline config and news list config
 * both go to insertOrUpdate, which leaves the choice between them to the home. Category,
 * importance, institution and auth group call separate insert and update methods.
 * getNewOrderByClause supplies the PGOrderByClause that callers pass to the findByFilter and
 * findAll queries.
 */
package model.news.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import util.sql.OrderByClause;
import util.sql.PGOrderByClause;

/**
 * News repository instance factory for PostgreSQL
 */
class RepositoryFactoryPostgresql
implements RepositoryFactory
{

  @Override
  public void insertNews(NewsData newsData)
    throws SQLException
  {
    // Same call as updateNews, so insertNews and updateNews behave identically at this level.
    NewsPostgresqlHome.getHome().insertOrUpdate(newsData);
  }

  @Override
  public void updateNews(NewsData newsData)
    throws SQLException
  {
    NewsPostgresqlHome.getHome().insertOrUpdate(newsData);
  }

  @Override
  public NewsData getNews(Integer newsID)
    throws SQLException
  {
    // Single-record lookup by Integer key. The overload below instead returns a list matched
    // against a NewsData filter.
    return NewsPostgresqlHome.getHome().findByID(newsID);
  }

  @Override
  public ArrayList<NewsData> getNews(NewsData newsData, OrderByClause orderByClause)
    throws SQLException
  {
    // newsData acts as a filter rather than a record to store, and orderByClause sets the order of
    // the returned list.
    return NewsPostgresqlHome.getHome().findByFilter(newsData, orderByClause);
  }

  @Override
  public void deleteNews(Integer newsID)
    throws SQLException
  {
    NewsPostgresqlHome.getHome().deleteRecord(newsID);
  }

  @Override
  public long countAllNews(NewsData filterNews)
    throws SQLException
  {
    // Unlike the other count methods, this one takes a filter, so the total can be restricted to
    // matching news.
    return NewsPostgresqlHome.getHome().countAllNews(filterNews);
  }

  @Override
  public byte[] getNewsImage(String newsID)
    throws SQLException
  {
    // newsID is a String here, while getNews and deleteNews use Integer, so callers must convert.
    return NewsPostgresqlHome.getHome().getImageDataByID(newsID);
  }

  @Override
  public void insertHeadlineConfig(HeadlineConfigData headlineConfigData)
    throws SQLException
  {
    // Shares insertOrUpdate with updateHeadlineConfig, as the news methods do.
    HeadlineConfigPostgresqlHome.getHome().insertOrUpdate(headlineConfigData);
  }

  @Override
  public void updateHeadlineConfig(HeadlineConfigData headlineConfigData)
    throws SQLException
  {
    HeadlineConfigPostgresqlHome.getHome().insertOrUpdate(headlineConfigData);
  }

  @Override
  public HeadlineConfigData getNewsHeadlineConfig(Integer headlineConfigID)
    throws SQLException
  {
    return HeadlineConfigPostgresqlHome.getHome().findByID(headlineConfigID);
  }

  @Override
  public ArrayList<HeadlineConfigData> getNewsHeadlineConfig(HeadlineConfigData filterNews, OrderByClause orderByClause)
    throws SQLException
  {
    // The parameter is named filterNews but holds a HeadlineConfigData, which the home uses as the
    // filter.
    return HeadlineConfigPostgresqlHome.getHome().findByFilter(filterNews, orderByClause);
  }

  @Override
  public void deleteHeadlineConfig(Integer headlineConfigID)
    throws SQLException
  {
    HeadlineConfigPostgresqlHome.getHome().deleteRecord(headlineConfigID);
  }

  @Override
  public long countAllHeadlineConfig()
    throws SQLException
  {
    // Counts every headline config, with no filter argument, unlike countAllNews.
    return HeadlineConfigPostgresqlHome.getHome().countAll();
  }

  @Override
  public void insertNewsListConfig(NewsListConfigData newsListConfigData)
    throws SQLException
  {
    // Insert and update of news list config both end in insertOrUpdate.
    NewsListConfigPostgresqlHome.getHome().insertOrUpdate(newsListConfigData);
  }

  @Override
  public void updateNewsListConfig(NewsListConfigData newsListConfigData)
    throws SQLException
  {
    NewsListConfigPostgresqlHome.getHome().insertOrUpdate(newsListConfigData);
  }

  @Override
  public NewsListConfigData getNewsListConfig(Integer newsListConfigID)
    throws SQLException
  {
    return NewsListConfigPostgresqlHome.getHome().findByID(newsListConfigID);
  }

  @Override
  public ArrayList<NewsListConfigData> getNewsListConfig(NewsListConfigData filterNews, OrderByClause orderByClause)
    throws SQLException
  {
    // filterNews is a NewsListConfigData used as the search filter.
    return NewsListConfigPostgresqlHome.getHome().findByFilter(filterNews, orderByClause);
  }

  @Override
  public void deleteNewsListConfig(Integer newsListConfigID)
    throws SQLException
  {
    NewsListConfigPostgresqlHome.getHome().deleteRecord(newsListConfigID);
  }

  @Override
  public long countAllNewsListConfig()
    throws SQLException
  {
    return NewsListConfigPostgresqlHome.getHome().countAll();
  }

  @Override
  public CategoryData getCategory(Integer categoryID)
    throws SQLException
  {
    return CategoryPostgresqlHome.getHome().findByID(categoryID);
  }

  @Override
  public ArrayList<CategoryData> getAllCategory(OrderByClause orderByClause)
    throws SQLException
  {
    return CategoryPostgresqlHome.getHome().findAll(orderByClause);
  }

  @Override
  public void insertCategory(CategoryData categoryData)
    throws SQLException
  {
    // Category uses separate insert and update calls, so the caller must pick the right one for
    // the record's state.
    CategoryPostgresqlHome.getHome().insert(categoryData);
  }

  @Override
  public void updateCategory(CategoryData categoryData)
    throws SQLException
  {
    CategoryPostgresqlHome.getHome().update(categoryData);
  }

  @Override
  public void deleteCategory(Integer categoryID)
    throws SQLException
  {
    // Deletes by Integer ID only.
    CategoryPostgresqlHome.getHome().deleteRecord(categoryID);
  }

  @Override
  public long countAllCategory()
    throws SQLException
  {
    return CategoryPostgresqlHome.getHome().countAll();
  }

  @Override
  public ImportanceData getImportance(Integer importanceID)
    throws SQLException
  {
    // Importance follows the same findByID, findAll, insert, update, deleteRecord and countAll set
    // as category.
    return ImportancePostgresqlHome.getHome().findByID(importanceID);
  }

  @Override
  public ArrayList<ImportanceData> getAllImportance(OrderByClause orderByClause)
    throws SQLException
  {
    return ImportancePostgresqlHome.getHome().findAll(orderByClause);
  }

  @Override
  public void insertImportance(ImportanceData importanceData)
    throws SQLException
  {
    // Separate insert path, unlike the insertOrUpdate used for news.
    ImportancePostgresqlHome.getHome().insert(importanceData);
  }

  @Override
  public void updateImportance(ImportanceData importanceData)
    throws SQLException
  {
    ImportancePostgresqlHome.getHome().update(importanceData);
  }

  @Override
  public void deleteImportance(Integer importanceID)
    throws SQLException
  {
    ImportancePostgresqlHome.getHome().deleteRecord(importanceID);
  }

  @Override
  public long countAllImportance()
    throws SQLException
  {
    return ImportancePostgresqlHome.getHome().countAll();
  }

  @Override
  public InstitutionData getInstitution(Integer institutionID)
    throws SQLException
  {
    // Institution uses the same method set as category and importance.
    return InstitutionPostgresqlHome.getHome().findByID(institutionID);
  }

  @Override
  public ArrayList<InstitutionData> getAllInstitution(OrderByClause orderByClause)
    throws SQLException
  {
    return InstitutionPostgresqlHome.getHome().findAll(orderByClause);
  }

  @Override
  public void insertInstitution(InstitutionData institutionData)
    throws SQLException
  {
    // Separate insert path. updateInstitution calls update instead.
    InstitutionPostgresqlHome.getHome().insert(institutionData);
  }

  @Override
  public void updateInstitution(InstitutionData institutionData)
    throws SQLException
  {
    InstitutionPostgresqlHome.getHome().update(institutionData);
  }

  @Override
  public void deleteInstitution(Integer institutionID)
    throws SQLException
  {
    InstitutionPostgresqlHome.getHome().deleteRecord(institutionID);
  }

  @Override
  public long countAllInstitution()
    throws SQLException
  {
    return InstitutionPostgresqlHome.getHome().countAll();
  }

  @Override
  public NewsAuthGroupData getNewsAuthGroup(Integer authGroupID)
    throws SQLException
  {
    // Auth groups follow the same pattern, keyed by authGroupID.
    return NewsAuthGroupPostgresqlHome.getHome().findByID(authGroupID);
  }

  @Override
  public ArrayList<NewsAuthGroupData> getAllNewsAuthGroup(OrderByClause orderByClause)
    throws SQLException
  {
    return NewsAuthGroupPostgresqlHome.getHome().findAll(orderByClause);
  }

  @Override
  public void insertNewsAuthGroup(NewsAuthGroupData newsAuthGroupData)
    throws SQLException
  {
    // Separate insert path, paired with update in updateNewsAuthGroup.
    NewsAuthGroupPostgresqlHome.getHome().insert(newsAuthGroupData);
  }

  @Override
  public void updateNewsAuthGroup(NewsAuthGroupData newsAuthGroupData)
    throws SQLException
  {
    NewsAuthGroupPostgresqlHome.getHome().update(newsAuthGroupData);
  }

  @Override
  public void deleteNewsAuthGroup(Integer authGroupID)
    throws SQLException
  {
    NewsAuthGroupPostgresqlHome.getHome().deleteRecord(authGroupID);
  }

  @Override
  public long countAllNewsAuthGroup()
    throws SQLException
  {
    return NewsAuthGroupPostgresqlHome.getHome().countAll();
  }

  @Override
  public OrderByClause getNewOrderByClause(int maxProps)
  {
    // Returns the PostgreSQL form of OrderByClause, which matches the homes this factory calls.
    // maxProps goes to the constructor unchanged.
    return new PGOrderByClause(maxProps);
  }

}
