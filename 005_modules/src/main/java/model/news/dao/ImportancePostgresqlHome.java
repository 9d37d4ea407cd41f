package model.news.dao;

/**
 * Home of the importances of the news repository (see NewsRepositoryHome: its table is not known).
 */
class ImportancePostgresqlHome extends NewsRepositoryHome<ImportanceData> {

	/**
	 * One shared instance; the private constructor keeps it the only one.
	 */
	private static final ImportancePostgresqlHome home = new ImportancePostgresqlHome();

	private ImportancePostgresqlHome() {
		super("importances");
	}

	/**
	 * Package-private: only classes in model.news.dao reach it.
	 */
	static ImportancePostgresqlHome getHome() {
		return home;
	}
}
