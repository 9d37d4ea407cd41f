package model.news.dao;

/**
 * Home of the news list configurations of the news repository (see NewsRepositoryHome: its table is not known).
 */
class NewsListConfigPostgresqlHome extends NewsRepositoryHome<NewsListConfigData> {

	/**
	 * Built once at class loading, and the private constructor keeps it the only instance.
	 */
	private static final NewsListConfigPostgresqlHome home = new NewsListConfigPostgresqlHome();

	private NewsListConfigPostgresqlHome() {
		super("news list configurations");
	}

	static NewsListConfigPostgresqlHome getHome() {
		return home;
	}
}
