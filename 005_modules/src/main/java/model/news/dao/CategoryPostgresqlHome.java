package model.news.dao;

/**
 * Home of the categories of the news repository (see NewsRepositoryHome: its table is not known).
 */
class CategoryPostgresqlHome extends NewsRepositoryHome<CategoryData> {

	/**
	 * One shared instance; the private constructor keeps it the only one.
	 */
	private static final CategoryPostgresqlHome home = new CategoryPostgresqlHome();

	private CategoryPostgresqlHome() {
		super("categories");
	}

	/**
	 * Package-private: only classes in model.news.dao reach it.
	 */
	static CategoryPostgresqlHome getHome() {
		return home;
	}
}
