/*
 * Keeps Moodle courses in step with the course mappings stored in the local database, as a
 * recurring job. On each run, executeEachTime walks every active academic year and its active
 * mappings, and asks MOODLERules for the students and teachers to enrol and to remove for each
 * mapping. enrollUsersToMoodle and unenrollFromMoodle resolve each row to an identity-manager
 * user, call the e-learning platform, then record or delete enrollment rows in the local database.
 * Each of these runs inside its own transaction on the shared alratro session, so the calls must
 * not be nested or run in parallel on that session.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.jobs;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.elearning.domain.Role;
import pt.bratevex.dif.elearning.domain.User;
import pt.bratevex.dif.elearning.moodle.MoodleConfiguration;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.elearning.config.ElearningConfiguration;
import pt.bratevex.alratro.entities.moodleis.MoodleISApplication;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.moodle.Enrollments;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.model.rules.MOODLERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Job de sincronização com o MOODLE.
 */
public class MoodleUserSync extends AbstractMoodleSyncJob {
	
	/**
	 * An email equal to this text is treated as missing by getFormattedEmail, just like null or
	 * blank.
	 */
	private static final String N_A = "N/A";
	public static Long jobInstanceId;
	/**
	 * Resolved once per job instance from the IoC registry; every per-row, per-mapping and
	 * run-level failure is reported through it.
	 */
	private final IErrorLogManager errorLogManager = (IErrorLogManager) DIFIoCRegistry.getRegistry().getImplementation(
			IErrorLogManager.class);
	
	public MoodleUserSync(ISIGESInstance alratroInstance) throws ConfigurationException {
		super("Moodle-IS", "Sincronizador de utilizadores e mapeamentos");
		this.setDescription("Irá atualizar o MOODLE baseado nos mapeamentos de UC com Courses e fará o enrollment dos seus respetivos alunos e docentes");
		// Every other method reads the session, stored procedures and datasets through this field,
		// so it must be set before the job runs.
		this.alratro = alratroInstance;
	}
	
	/**
	 * Fills in the remaining fields of u, whose username the caller has already set, and creates
	 * the account on the platform. The name is split on single spaces: the first token becomes the
	 * first name and the last token becomes the last name, so "Ana Maria Silva" gives "Ana" and
	 * "Silva", and a one-word name fills both fields. On failure, a new exception is thrown whose
	 * message holds the user data and the original stack trace as text.
	 */
	private void createMoodleUser(IDIFUser difUser, User u) throws ELearningCommunicationException, ConfigurationException {
		try {
			String[] names = difUser.getName().split(" ");
			u.setFirstName(names[0]);
			u.setLastName(names[names.length - 1]);
			// Without a usable email, the address is built from the user ID plus the configured
			// default domain.
			u.setEmail(getFormattedEmail(difUser.getEmail(), difUser.getID()));
			u.setAuth(MoodleConfiguration.getInstance().getElearningAuthPlugin());
			u.setPassword(MoodleConfiguration.getInstance().getDefaultUserPassword());
			this.getElearningPlatform().createUser(u);
			return;
		} catch (ELearningCommunicationException elearningException) {
			String errorMessage = MoodleUserSync.class.getSimpleName() + " | createMoodleUser: \n";
			errorMessage += "DIFUser Data: " + difUser.toString() + " \n";
			StringWriter errors = new StringWriter();
			elearningException.printStackTrace(new PrintWriter(errors));
			errorMessage += "Exception: " + errors.toString() + "\n";
			throw new ELearningCommunicationException(errorMessage);
		}
	}
	
	/**
	 * Responsável por processar as inscrições necessárias
	 * 
	 * @param users
	 */
	private void enrollUsersToMoodle(List<GenericBeanAttributes> users, Role role, Course course, Mappings mapping)
			throws ELearningCommunicationException, NumberFormatException, DataSetException, IdentityManagerException,
			ConfigurationException {
		// This is opened before the try, so the finally block only guards work done after the
		// transaction starts.
		this.alratro.getSession().beginTransaction();
		try {
		List<User> moodleUsersToEnroll = new ArrayList<User>();
		List<Enrollments> enrollmentsToRegister = new ArrayList<Enrollments>();
		
		// Each row is handled in its own try block, so one failing lookup, creation or number
		// parse is logged and skipped without stopping the others or the batch below.
		for (GenericBeanAttributes g : users) {
			try {
				
				IDIFUser difUser = null;
				if (role.equals(Role.STUDENT)) {
					DIFLogger.getLogger().debug(
							MoodleUserSync.class.getSimpleName() + " || enrollUsersToMoodle || Processing a Student: \n");
					// Students are looked up by course code and student code, and teachers only by
					// teacher code. getUserFromIdentityManager turns the result into a directory
					// user, which may be null when none is found.
					List<Object[]> individuos = ALRATROStoredProcedures.getIndviduos(this.alratro.getSession(), g
							.getAttributeAsString("CD_CURSO"), g
							.getAttributeAsString("CD_ALUNO"), null, null, null, null);
					
					DIFLogger.getLogger().debug(
							MoodleUserSync.class.getSimpleName() + " Code Curso: "
									+ g.getAttributeAsString("CD_CURSO") + " Code Aluno: "
									+ g.getAttributeAsString("CD_ALUNO") + " \n");
					difUser = getUserFromIdentityManager(individuos);
				} else if (role.equals(Role.TEACHER)) {
					DIFLogger.getLogger().debug(
							MoodleUserSync.class.getSimpleName()
									+ " || enrollUsersToMoodle ||  Processing a teacher: \n");
					List<Object[]> individuos = ALRATROStoredProcedures.getIndviduos(this.alratro.getSession(), null, null,
							g.getAttributeAsString("CD_DOCENTE"), null, null, null);
					DIFLogger.getLogger().debug(
							MoodleUserSync.class.getSimpleName() + " Code Docente: "
									+ g.getAttributeAsString("CD_DOCENTE") + " \n");
					
					difUser = getUserFromIdentityManager(individuos);
				}
				
				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName() + "  || enrollUsersToMoodle || DIFUser found on ldap ? "
								+ (difUser != null));
				// Only IDs already in lower case are sent to Moodle. "ab123" passes, while "AB123"
				// fails this test, is logged below, and is never looked up or created on the
				// platform.
				if (difUser != null && difUser.getID().equals(difUser.getID().toLowerCase())) {
					DIFLogger.getLogger().debug(
							MoodleUserSync.class.getSimpleName() + " || enrollUsersToMoodle || DIFUser || id: "
									+ difUser.getID() + " | nick: " + difUser.getNick() + " name: | "
									+ difUser.getName() + " | email: " + difUser.getEmail());
					User u = new User();
					u.setUsername(difUser.getID());
					
					boolean userExists = this.getElearningPlatform().userExists(u);
					DIFLogger.getLogger().debug(
							MoodleUserSync.class.getSimpleName()
									+ " || enrollUsersToMoodle || userExists on Moodle: " + userExists);
					// An account is created only when the configuration allows it. If
					// createMoodleUser throws, the row's catch block logs the error, and the row
					// is never added to the enrollments to register, so it is tried again on the
					// next run.
					if (!userExists && MoodleConfiguration.getInstance().getCreateMoodleUsersWhenNonExistant()) {
						createMoodleUser(difUser, u);
						userExists = true;
					}
					
					// A user is queued only when the Moodle account exists or was just created.
					// Otherwise the error log states whether the creation setting was on or off.
					if (userExists) {
						moodleUsersToEnroll.add(u);
					} else {
						String errorMessage = MoodleUserSync.class.getSimpleName() + " | enrollUsersToMoodle: \n";
						errorMessage += "No O  utilizador \"" + difUser.getID() + "\" não existe no moodle. Se o parâmetro \"dif2/Integrations/E-learning/CreateMoodleUsersWhenNonExistant\".";
						if (MoodleConfiguration.getInstance().getCreateMoodleUsersWhenNonExistant()) {
							errorMessage += " Como o parâmetro \"dif2/Integrations/E-learning/CreateMoodleUsersWhenNonExistant\" está ligado, deve ter ocorrido um outro erro no processo. Verificar Error Log.";
						} else {
							errorMessage += " Como o parâmetro \"dif2/Integrations/E-learning/CreateMoodleUsersWhenNonExistant\" está desligado, o utilizador ";
							errorMessage += "|| UserName: " + u.getUsername() + " || First Name:  " + u.getFirstName() + " || Last Name:  " + u.getLastName() + u.getFirstName() + " || Email:  " + u.getEmail() + " não será adicionado ao mapping: " + mapping.toString();
						}
						errorLogManager.logError(MoodleISApplication.class.getSimpleName(),
								MoodleUserSync.class.getSimpleName(), errorMessage);
					}
					
				} else if (difUser != null) {
					String errorMessage = MoodleUserSync.class.getSimpleName() + " | enrollUsersToMoodle: \n";
					errorMessage += "O  utilizador \"" + difUser.getID()
							+ "\" contém maiúsculas que serão rejeitadas pelo webservice de criação de utilizadores do Moodle.";
					errorLogManager.logError(MoodleISApplication.class.getSimpleName(),
							MoodleUserSync.class.getSimpleName(), errorMessage);
				}
				
				// The local enrollment record is keyed by course and student codes for students,
				// or by the teacher code alone for teachers. new Long throws NumberFormatException
				// on a non-numeric code, which is caught as a row failure.
				Enrollments e = null;
				if (role.equals(Role.STUDENT)) {
					e = new Enrollments(mapping, new Long(
							g.getAttributeAsString("CD_CURSO")), new Long(
									g.getAttributeAsString("CD_ALUNO")), null);
					
				} else if (role.equals(Role.TEACHER)) {
					e = new Enrollments(mapping, null, null, new Long(
							g.getAttributeAsString("CD_DOCENTE")));
				}
				
				/*
				 * if the LDAP user was not found and the configuration says to keep trying, the enrollment is not
				 * registered in the DB so it is retried on the next run
				 */
				if (difUser == null && MoodleConfiguration.getInstance().getKeepTryingEnrollmentsWhenLDAPUserIsNotFound()) {
					continue;
				}
				// Rows also reach this point when the ID had upper case letters or the Moodle
				// account was missing. Without keep-trying, this also applies when the directory
				// user was null. All of these are recorded as enrolled and will not be picked up
				// again by the next run's query.
				enrollmentsToRegister.add(e);
				
			} catch (Exception e) {
				String errorMessage = MoodleUserSync.class.getSimpleName() + " | enrollUsersToMoodle: \n";
				StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				errorMessage += "Exception: " + errors.toString();
				errorLogManager.logError(MoodleISApplication.class.getSimpleName(),
						MoodleUserSync.class.getSimpleName(), errorMessage);
				
				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName() + " || enrollUsersToMoodle || Exception:  "
								+ errorMessage);
				e.printStackTrace();
			}
		}
		
		DIFLogger.getLogger().debug(
				MoodleUserSync.class.getSimpleName() + " || enrollUsersToMoodle || moodleUsersToEnroll.size(): "
						+ moodleUsersToEnroll.size());
		// Queued users are sent in blocks of 50 per platform call. For example, 120 users give
		// calls of 50, 50 and then 20, with the last call made by the check after the loop.
		if (moodleUsersToEnroll.size() > 0) {
			
			DIFLogger.getLogger().debug(
					MoodleUserSync.class.getSimpleName() + " || enrollUsersToMoodle || Will Enrol this Users: \n");
			List<User> moodleUsersToEnronllBlockToProcess = new ArrayList<User>();
			
			int count = 0;
			for (User user : moodleUsersToEnroll) {
				
				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName() + " || UserName: " + user.getUsername()
								+ " || First Name:  " + user.getFirstName() + " || Last Name:  " + user.getLastName()
								+ user.getFirstName() + " || Email:  " + user.getEmail());
				
				moodleUsersToEnronllBlockToProcess.add(user);
				
				count++;
				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName()
								+ " || enrollUsersToMoodle || Count: "
								+ count
								+ " || Will invoke enrollUsersToCourse if the block is 50 next");
				if (count == 50) {
					this.getElearningPlatform()
							.enrollUsersToCourse(course, moodleUsersToEnronllBlockToProcess, role);
					// A fresh list is created rather than cleared, so the list already passed to
					// the platform is left untouched.
					moodleUsersToEnronllBlockToProcess = new ArrayList<User>();
					count = 0;
				}
			}
			
			DIFLogger.getLogger().debug(
					MoodleUserSync.class.getSimpleName() + " || enrollUsersToMoodle || Count: " + count
							+ " || Will invoke enrollUsersToCourse next");
			// The remainder block is sent only when it is non-empty. An exact multiple of 50
			// leaves count at 0 and makes no extra call.
			if (count > 0) {
				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName() + " || enrollUsersToMoodle || Count: " + count
								+ " || Enter the block...");
				this.getElearningPlatform().enrollUsersToCourse(course, moodleUsersToEnronllBlockToProcess, role);
			}
		}
		
		DIFLogger.getLogger().debug(
				MoodleUserSync.class.getSimpleName() + " || enrollUsersToMoodle || enrollmentsToRegister.size(): "
						+ enrollmentsToRegister.size());
		// Database inserts come after every platform call. If an enrollUsersToCourse call throws,
		// none of this mapping's rows are inserted, and the exception reaches executeEachTime's
		// per-mapping handler.
		for (Enrollments enrollment : enrollmentsToRegister) {
			this.alratro.getMOODLE().getEnrollmentsDataSet().insert(enrollment);
		}
		this.alratro.getSession().getTransaction().commit();
		} finally {
			// Reached with an active transaction only when commit was not reached, so the inserts
			// of a failed call are rolled back.
			if (this.alratro.getSession().getTransaction().isActive())
				this.alratro.getSession().getTransaction().rollback();
		}
	}
	
	@Override
	protected boolean executeEachTime() throws Exception {
		try {
			
			// The rules result is cast to a query of academic years. Each active year is handled
			// on its own, and mappings are filtered by that year's code.
			for( TableLectivo ano : ((Query<TableLectivo>) MOODLERules.getInstance(alratro).getAnosLectivosAtivos().getResult() ).asList() ){
				String codeLectivoCorrente = ano.getCodeLectivo();
				Query<Mappings> mappings = this.alratro.getMOODLE().getMappingsDataSet().query();
				// Only mappings of this year whose codeAtivo is "S" are processed.
				mappings.equals("codeLectivo", codeLectivoCorrente);
				mappings.equals("codeAtivo", "S");
				
				for (Mappings mapping : mappings.asList()) {
					try {
						
						Course c = new Course();
						// The Moodle id stored on the mapping is narrowed to int, because that is
						// what the platform Course id takes.
						c.setId(mapping.getMoodleId().intValue());
						DIFLogger.getLogger().debug(
								MoodleUserSync.class.getSimpleName() + "|| run || Start processing "
										+ mapping.getMoodleId() + "\n");
						DIFLogger.getLogger().debug(MoodleUserSync.class.getSimpleName() + " || run || Mapping Data: \n");
						DIFLogger.getLogger().debug(
								MoodleUserSync.class.getSimpleName() + "|| run || Start | Process Mapping ID: "
										+ mapping.getMoodleId() 
										+ " Course: " + mapping.getCodeCurso() 
										+ " Academic Year: " + mapping.getCodeLectivo());
						
						// A mapping whose Moodle course no longer exists is set to 'N' and saved.
						// The codeAtivo filter above then leaves it out on later runs, and no
						// users are synced for it in this run.
						if (!this.getElearningPlatform().courseExists(c)) {
							mapping.setCodeAtivo('N');
							this.alratro.getMOODLE().getMappingsDataSet().update(mapping);
						} else {
							
							Query<GenericBeanAttributes> alunosAInscrever = (Query) MOODLERules.getInstance(alratro)
									.getStudentsToEnrollToMoodle(mapping).getResult();
							
							Query<GenericBeanAttributes> alunosARemover = (Query) MOODLERules.getInstance(alratro)
									.getStudentsToUnenrollFromMoodle(mapping).getResult();
							
							Query<GenericBeanAttributes> docentesAInscrever = (Query) MOODLERules.getInstance(alratro)
									.getFacultyToEnrollToMoodle(mapping).getResult();
							
							for (GenericBeanAttributes generic : docentesAInscrever.asList())
								DIFLogger.getLogger().debug(
										MoodleUserSync.class.getSimpleName() + "|| run || Docente inscrever from DB: "
												+ generic.getAttributeAsString("CD_DOCENTE"));
							Query<GenericBeanAttributes> docentesARemover = (Query) MOODLERules.getInstance(alratro)
									.getFacultyToUnenrollFromMoodle(mapping).getResult();
							
							// The steps run in this order: enrol students, enrol teachers, remove
							// students, remove teachers. Each step commits on its own, so a
							// failure in a later step does not undo earlier ones, and it skips the
							// steps after it for this mapping.
							this.enrollUsersToMoodle(alunosAInscrever.asList(), Role.STUDENT, c, mapping);
							this.enrollUsersToMoodle(docentesAInscrever.asList(), Role.TEACHER, c, mapping);
							this.unenrollFromMoodle(alunosARemover.asList(), Role.STUDENT, c, mapping);
							this.unenrollFromMoodle(docentesARemover.asList(), Role.TEACHER, c, mapping);
						}
						DIFLogger.getLogger().debug(
								MoodleUserSync.class.getSimpleName() + "|| run || End | Process Mapping ID: "
										+ mapping.getMoodleId() 
										+ " Course: " + mapping.getCodeCurso() 
										+ " Academic Year: " + mapping.getCodeLectivo());
						DIFLogger.getLogger().debug(
								MoodleUserSync.class.getSimpleName() + " || run || End processing "
										+ mapping.getMoodleId() + "\n");
						
					} catch (Exception e) {
						String errorMessage = MoodleUserSync.class.getSimpleName() + " | " + "run: \n";
						StringWriter errors = new StringWriter();
						e.printStackTrace(new PrintWriter(errors));
						errorMessage += "Exception: " + errors.toString() + "\n";
						
						errorLogManager.logError(MoodleISApplication.class.getSimpleName(),
								MoodleUserSync.class.getSimpleName(), errorMessage);
						e.printStackTrace();
					}
				}
			}
			
			return true;
		} catch (Exception e) {
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			errorLogManager.logError(MoodleISApplication.class.getSimpleName(),
					MoodleUserSync.class.getSimpleName(), errors.toString());
			DIFLogger.getLogger().debug(
					MoodleUserSync.class.getSimpleName() + " || run || Exception: " + errors.toString() + " \n");
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	protected Long getDefaultRunIntervalInSeconds() throws ConfigurationException {
		// The synchronization interval from the e-learning configuration is widened to long for
		// the scheduler.
		return (long) ElearningConfiguration.getInstance().getSynchronizationInterval();
	}
	
	/**
	 * Keeps the given email unless it is null, whitespace or "N/A", in which case it returns the
	 * user ID followed by the configured default domain. If the domain is null, nvl turns it into
	 * an empty string, so the result is the bare user ID.
	 */
	private String getFormattedEmail(String email, String userId) throws ConfigurationException {
		return (email == null || StringUtils.isWhitespace(email) || email.equals(N_A)) ? (userId + StringUtils.nvl(
				MoodleConfiguration.getInstance().getDefaultEmailDomain(), "")) : email;
	}
	
	/**
	 * Mirrors enrollUsersToMoodle, with two differences. No per-row try block is used here, so any
	 * lookup or platform error aborts the whole call, rolls back in the finally block, and is
	 * handled by executeEachTime's per-mapping catch. Rows whose directory user is not found are
	 * left untouched, so they come back on the next run.
	 */
	private void unenrollFromMoodle(List<GenericBeanAttributes> users, Role role, Course course, Mappings mapping)
			throws ELearningCommunicationException, DataSetException, IdentityManagerException, ConfigurationException {
		List<User> moodleUsersToUnenroll = new ArrayList<User>();
		List<String> unenrollmentsToRegister = new ArrayList<String>();
		this.alratro.getSession().beginTransaction();
		try {
		for (GenericBeanAttributes g : users) {
			
			IDIFUser difUser = null;
			if (role.equals(Role.STUDENT)) {
				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName() + " || unenrollFromMoodle || Processing a Student: \n");
				List<Object[]> individuos = ALRATROStoredProcedures.getIndviduos(this.alratro.getSession(), g
						.getAttributeAsString("CD_CURSO"), g
						.getAttributeAsString("CD_ALUNO"), null, null, null, null);

				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName() + " Code Curso: "
								+ g.getAttributeAsString("CD_CURSO") + " Code Aluno: "
								+ g.getAttributeAsString("CD_ALUNO") + " \n");
				difUser = getUserFromIdentityManager(individuos);
			} else if (role.equals(Role.TEACHER)) {
				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName()
								+ " || enrollUsersToMoodle ||  Processing a teacher: \n");
				List<Object[]> individuos = ALRATROStoredProcedures.getIndviduos(this.alratro.getSession(), null, null, g
						.getAttributeAsString("CD_DOCENTE"), null, null, null);
				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName() + " || enrollUsersToMoodle || Code Docente: "
								+ g.getAttributeAsString("CD_DOCENTE") + " \n");

				difUser = getUserFromIdentityManager(individuos);
			}

			DIFLogger.getLogger().debug(
					MoodleUserSync.class.getSimpleName() + "  || unenrollFromMoodle || DIFUser found on ldap ? "
							+ (difUser != null));
			if (difUser != null) {
				User u = new User();
				u.setUsername(difUser.getID());
				
				// Only users with a Moodle account are sent for removal. The local row is deleted
				// by its "ID" attribute whether or not the account exists.
				if (this.getElearningPlatform().userExists(u)) {
					moodleUsersToUnenroll.add(u);
					DIFLogger.getLogger().debug(
							MoodleUserSync.class.getSimpleName() + " || unenrollFromMoodle || Will Unenroll user: \n");
					DIFLogger.getLogger().debug(
							MoodleUserSync.class.getSimpleName() + " || unenrollFromMoodle || First Name: "
									+ u.getFirstName() + " || Last Name: " + u.getLastName() + " || Email: "
									+ u.getEmail() + " || User Name:  " + u.getUsername());
				}
				
				unenrollmentsToRegister.add(g.getAttributeAsString("ID"));
				
				DIFLogger.getLogger().debug(
						MoodleUserSync.class.getSimpleName()
								+ " || unenrollFromMoodle || Will Unenroll user with id: "
								+ g.getAttributeAsString("ID") + " \n");
			}
			
		}
		
		DIFLogger.getLogger().debug(
				MoodleUserSync.class.getSimpleName() + " || unenrollFromMoodle ||moodleUsersToUnenroll.size(): "
						+ moodleUsersToUnenroll.size() + " \n");
		// All users are removed in one platform call, without the 50-user blocks used for
		// enrolling.
		if (moodleUsersToUnenroll.size() > 0) {
			this.getElearningPlatform().unenrollUsersFromCourse(moodleUsersToUnenroll, course, role);
		}
		
		// Database deletions run only after the platform call returns, so a failed removal leaves
		// the rows in place for the next run.
		for (String enrollment : unenrollmentsToRegister)
			this.alratro.getMOODLE().getEnrollmentsDataSet().delete(enrollment);
		
		this.alratro.getSession().getTransaction().commit();
		} finally {
			// The transaction is still active here only when commit was not reached, and then the
			// deletes are rolled back.
			if (this.alratro.getSession().getTransaction().isActive())
				this.alratro.getSession().getTransaction().rollback();
		}
	}
	
}
