package model.news.dao;

/**
 * Home of the institutions of the news repository (see NewsRepositoryHome: its table is not known).
 */
class InstitutionPostgresqlHome extends NewsRepositoryHome<InstitutionData> {

	private static final InstitutionPostgresqlHome home = new InstitutionPostgresqlHome();

	private InstitutionPostgresqlHome() {
		// The entity name is used only in the SQLException message that unknown() builds.
		super("institutions");
	}

	static InstitutionPostgresqlHome getHome() {
		return home;
	}
}
