package model.news.dao;

/**
 * Home of the news of the news repository (see NewsRepositoryHome: its table is not known).
 */
class NewsPostgresqlHome extends NewsRepositoryHome<NewsData> {

	private static final NewsPostgresqlHome home = new NewsPostgresqlHome();

	private NewsPostgresqlHome() {
		super("news");
	}

	static NewsPostgresqlHome getHome() {
		return home;
	}

	/**
	 * These two fail with the SQLException from unknown(), like the inherited operations. The
	 * filter and the ID are never read.
	 */
	long countAllNews(NewsData filter) throws java.sql.SQLException {
		throw unknown();
	}

	byte[] getImageDataByID(String newsID) throws java.sql.SQLException {
		throw unknown();
	}
}
