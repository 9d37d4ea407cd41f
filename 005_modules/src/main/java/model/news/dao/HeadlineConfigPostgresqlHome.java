package model.news.dao;

/**
 * Home of the headline configurations of the news repository (see NewsRepositoryHome: its table is not known).
 */
class HeadlineConfigPostgresqlHome extends NewsRepositoryHome<HeadlineConfigData> {

	/**
	 * One shared instance; the private constructor keeps it the only one.
	 */
	private static final HeadlineConfigPostgresqlHome home = new HeadlineConfigPostgresqlHome();

	private HeadlineConfigPostgresqlHome() {
		super("headline configurations");
	}

	/**
	 * Package-private: only classes in model.news.dao reach this instance.
	 */
	static HeadlineConfigPostgresqlHome getHome() {
		return home;
	}
}
