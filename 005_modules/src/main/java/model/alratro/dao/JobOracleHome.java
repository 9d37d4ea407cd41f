package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the scheduled jobs of the ALRATRO user (user_jobs).
 */
public class JobOracleHome extends QueryHome<JobData> {

	/**
	 * The job's what column fills both Description and Command. A job is listed if it is broken or
	 * has at least one failure.
	 */
	private static final String Q_BROKEN_OR_FAILURE = "select job as Job, what as Description, what as Command, failures as Failures "
			+ "from user_jobs where broken = 'Y' or failures > 0 order by job";

	private static final JobOracleHome home = new JobOracleHome();

	private JobOracleHome() {
		super(JobData.class);
	}

	public static JobOracleHome getHome() {
		return home;
	}

	/** The jobs marked broken or with failed runs. */
	public ArrayList<JobData> findAllBrokenOrFailureJobs() throws SQLException {
		return list(Q_BROKEN_OR_FAILURE);
	}
}
