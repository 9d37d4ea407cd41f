package model.news.dao;

/**
 * Home of the authorization groups of the news repository (see NewsRepositoryHome: its table is not known).
 */
class NewsAuthGroupPostgresqlHome extends NewsRepositoryHome<NewsAuthGroupData> {

	private static final NewsAuthGroupPostgresqlHome home = new NewsAuthGroupPostgresqlHome();

	private NewsAuthGroupPostgresqlHome() {
		// Appears only in the failure message, as "The news repository table of authorization
		// groups is not known".
		super("authorization groups");
	}

	static NewsAuthGroupPostgresqlHome getHome() {
		return home;
	}
}
