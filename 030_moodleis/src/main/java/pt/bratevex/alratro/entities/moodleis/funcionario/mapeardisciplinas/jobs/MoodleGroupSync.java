/*
 * Recurring job that places students into Moodle groups named after their evaluation periods. For
 * each active academic year and each active mapping with a Moodle course id, it loads the
 * students' evaluation sign-ups and the course's existing groups. It derives a group name from
 * each sign-up, creates the groups that are missing and resolves each student to a Moodle user id.
 * It then adds the members group by group. A failure in one mapping is logged and the loop moves
 * on; a failure while listing years or mappings ends the run with false.
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.jobs;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.elearning.domain.Course;
import pt.bratevex.dif.elearning.domain.Group;
import pt.bratevex.dif.elearning.domain.User;
import pt.bratevex.dif.elearning.moodle.integration.ELearningCommunicationException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.elearning.config.ElearningConfiguration;
import pt.bratevex.alratro.entities.moodleis.MoodleISApplication;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.model.rules.MOODLERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.config.ConfigurationException;

public class MoodleGroupSync extends AbstractMoodleSyncJob {

	private static final String N_A = "N/A";
	
	public static Long jobInstanceId;
	private final IErrorLogManager errorLogManager = DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);
	private final IIdentityManager identityMan = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
	
	/**
	 * Caches Moodle user ids by "course-student" key for the life of this job instance. Null
	 * results are not cached, so a student with no Moodle account is looked up again later.
	 */
	private Map<String, Integer> alunosToModdleUserMapping = new HashMap<String, Integer>();
	
	/**
	 * The instance is stored in the inherited field that every query below goes through.
	 */
	public MoodleGroupSync(ISIGESInstance alratroInstance) throws ConfigurationException {

		super("Moodle-IS", "Sincronizador de épocas avaliação para grupos do moodle");
		setDescription(
				"Irá atualizar o MOODLE baseado nas inscrições de avaliações dos alunos que estejam enrolled e criar grupos e respetivos membros em cada um dos courses mapeados.");
		
		this.alratro = alratroInstance;

	}

	@Override
	protected boolean executeEachTime() throws Exception {
		
		
	
		try {

			for(TableLectivo ano : ((Query<TableLectivo>) MOODLERules.getInstance(alratro).getAnosLectivosAtivos().getResult()).asList()) {
				
				String codeLectivoCorrente = ano.getCodeLectivo();				
				Query<Mappings> mappings = alratro.getMOODLE().getMappingsDataSet().query();
				// The subject is joined because its code is read from each mapping to filter the
				// sign-ups.
				mappings.addJoin(Mappings.FK().tableDiscip(), JoinType.NORMAL);
				
				mappings.equals("codeLectivo", codeLectivoCorrente);
				mappings.equals("codeAtivo", "S");
										
				for (Mappings mapping : mappings.asList()) {
					try {	
						
						// Mappings without a Moodle course id do no work but still log the end
						// message.
						if(mapping.getMoodleId()!=null) {
							Query<Avaluno> avalunoQuery = alratro.getCSE().getAvalunoDataSet().query();
							
							// Restricts sign-ups to students that have an enrollment row for this
							// mapping. The mapping id is concatenated into the SQL text.
							avalunoQuery.addFilter(new Filter(FilterType.EXTENDED_SQL, "(this_.CD_CURSO,this_.CD_ALUNO) IN ( SELECT CD_CURSO,CD_ALUNO FROM MOODLE.T_ENROLLMENTS WHERE MAPPING_ID = " +  mapping.getId() + ")" ));
							avalunoQuery.equals(Avaluno.FK().id().CODELECTIVO(), codeLectivoCorrente);
							avalunoQuery.equals(Avaluno.FK().id().CODEDISCIP(), mapping.getTableDiscip().getCodeDiscip().toString());
							// Only sign-ups whose status code is "1" are taken.
							avalunoQuery.equals(Avaluno.FK().tableStaepo().CODESTAEPO(), "1");	

							DIFLogger.getLogger().debug(MoodleGroupSync.class.getSimpleName() + "|| run || Start | Process Mapping ID: " + mapping.getMoodleId() +" Course: " + mapping.getTableDiscip().getCodeDiscip() + " Academic Year: " + mapping.getCodeLectivo() );
							
							// Each optional mapping field narrows the query only when it is set. A
							// mapping with no period, course, plan, branch or class takes every
							// matching sign-up for the subject in that year.
							if(mapping.getCodeDuracao()!=null) {
								avalunoQuery.equals(Avaluno.FK().id().CODEDURACAO(), mapping.getCodeDuracao());
							}
							
							if(mapping.getCodeCurso()!=null) {
								avalunoQuery.equals(Avaluno.FK().inscri().ramos().planos().cursos().CODECURSO(), mapping.getCodeCurso().toString());
							}
							
							if(mapping.getCodePlano()!=null) {
								avalunoQuery.equals(Avaluno.FK().inscri().ramos().planos().id().CODEPLANO(), mapping.getCodePlano().toString());
							}
							
							if(mapping.getCodeRamo()!=null) {
								avalunoQuery.equals(Avaluno.FK().inscri().ramos().id().CODERAMO(), mapping.getCodeRamo().toString());
							}
							
							// A class code matches when any one of the eight class columns of the
							// enrolment equals it, combined as a single OR set.
							if(mapping.getCodeTurma()!=null) {
								((FilterSet) (Object) avalunoQuery.filterSet(ConditionOperator.OR))
								.equals(Avaluno.FK().inscri().CODETURMAC(), mapping.getCodeTurma())
								.equals(Avaluno.FK().inscri().CODETURMAE(), mapping.getCodeTurma())
								.equals(Avaluno.FK().inscri().CODETURMAL(), mapping.getCodeTurma())
								.equals(Avaluno.FK().inscri().CODETURMAO(), mapping.getCodeTurma())
								.equals(Avaluno.FK().inscri().CODETURMAP(), mapping.getCodeTurma())
								.equals(Avaluno.FK().inscri().CODETURMAS(), mapping.getCodeTurma())
								.equals(Avaluno.FK().inscri().CODETURMAT(), mapping.getCodeTurma())
								.equals(Avaluno.FK().inscri().CODETURMATP(), mapping.getCodeTurma());
							}
							
							// The evaluation period is joined because group names are built from
							// it below.
							avalunoQuery.addJoin(Avaluno.FK().tableEpoava(), JoinType.NORMAL);
							
							List<Avaluno> avalunos = avalunoQuery.asList();	
							
							// With no sign-ups, no Moodle call is made for this mapping.
							if(avalunos.size()>0) {
								Course c = new Course();
								c.setId(mapping.getMoodleId().intValue());
								
							    Map<String, Group> groupsFromMoodleMap = new HashMap<String,Group>();
							    // Existing groups are indexed by name, so matching depends on
							    // exact names. When two groups share a name, the later one
							    // replaces the earlier.
							    for(Group group: getElearningPlatform().getCourseGroups(c)) {
							    	groupsFromMoodleMap.put(group.getName(), group);
							    }
							    
							    Map<String, Group> groupsToCreateMap = new HashMap<String,Group>();
							    Map<String, List<User>> groupMembersMap = new HashMap<String, List<User>>();
								for(Avaluno avaluno: avalunos) {
									
									// For example, description Exam with group code 1 and
									// evaluation code 2 gives "Exam [1-2]".
									String epoca = avaluno.getTableEpoava().getDescAvalia() + " [" + avaluno.getTableEpoava().getId().getCodeGruAva() + "-" + avaluno.getTableEpoava().getId().getCodeAvalia() + "]";
									
									// With no fixed period on the mapping, the period description
									// is appended, e.g. "Exam [1-2] - " plus that text. Sign-ups
									// from different periods therefore land in different groups.
									if(mapping.getCodeDuracao() == null) {
										epoca += " - " + ALRATROStoredProcedures.getDescricaoPeriodo(avaluno.getId().getCodeDuracao());
									}
									
									Group currentGroup = null;
									// A name already in Moodle reuses that group. Otherwise a
									// single unsaved Group is kept per new name, so repeated
									// sign-ups share it.
									if(!groupsFromMoodleMap.containsKey(epoca)) {
										if(!groupsToCreateMap.containsKey(epoca)) {
											Group newGroup = new Group();
											newGroup.setCourseId(c.getId());
											newGroup.setName(epoca);
											groupsToCreateMap.put(epoca, newGroup);
										}
										currentGroup = groupsToCreateMap.get(epoca);
									}
									else {
										currentGroup = groupsFromMoodleMap.get(epoca);
									}
									
									// Students without a resolvable Moodle account are left out of
									// membership, but their group is still created.
									Integer moodleUserId = getMoodleUserId(avaluno.getId().getCodeCurso(), avaluno.getId().getCodeAluno());
									
									if(moodleUserId !=null) {
										User groupMember = new User();
										groupMember.setId(moodleUserId);
										
										 // Members are keyed by group name because new groups have
										 // no id until they are created below.
										 if(!groupMembersMap.containsKey(currentGroup.getName())) {
											 groupMembersMap.put(currentGroup.getName(), new ArrayList<User>());
										 }
										 groupMembersMap.get(currentGroup.getName()).add(groupMember);	
									}
									
								}
								
								String groupsFromMoodleMapDebug = "";
								for(Group group: groupsFromMoodleMap.values()) {
									if (groupsFromMoodleMapDebug != "") {
										groupsFromMoodleMapDebug += ",";
							        }
									groupsFromMoodleMapDebug += group.getName() + " (" + group.getId() +")";
								}
								DIFLogger.getLogger().debug(MoodleGroupSync.class.getSimpleName() + "|| run || Moodle existent Groups : " + groupsFromMoodleMapDebug );
								
								for(Group group: groupsToCreateMap.values()) {
								   // The group returned by the platform replaces the unsaved one
								   // under its name. The member step then uses the returned
								   // group's id.
								   group =  getElearningPlatform().createGroup(group);
								   DIFLogger.getLogger().debug(MoodleGroupSync.class.getSimpleName() + "|| run || Moodle Group : " + group.getName()  + " Created with id: " + group.getId() + " for courseid: " + group.getCourseId());
								   groupsFromMoodleMap.put(group.getName(), group);
								}
								
								// Each key here was added together with at least one member, so
								// each group gets one bulk add.
								for(String groupName :groupMembersMap.keySet()){
									
									if(groupMembersMap.get(groupName)!=null && groupMembersMap.get(groupName).size() >0) {
										// Every name here is found in the map, because it was
										// either loaded from Moodle or created above. A failed
										// creation throws to the per-mapping catch before this
										// loop runs.
										Group group = groupsFromMoodleMap.get(groupName);
										
										DIFLogger.getLogger().debug(MoodleGroupSync.class.getSimpleName() + "|| run || Moodle Group Members: " + groupName + "(" + group.getId()  + ") for CourseId: " + group.getCourseId() + " Total: " + groupMembersMap.get(groupName).size());										
										try {
											getElearningPlatform().addGroupMembers(group, groupMembersMap.get(group.getName()));
										}catch(Exception e) {
											// When the bulk call fails with the "invalid parameter
											// value detected" message, members are added one at a
											// time. One bad user then does not block the rest, and
											// each single failure is logged and skipped.
											if(e.getMessage() != null && e.getMessage().toLowerCase().contains("invalid parameter value detected")) {
												// Em caso de parâmetro inválido, adiciona os membros um a um
												for (User user : groupMembersMap.get(group.getName())) {
													try {
															getElearningPlatform().addGroupMember(group,user);
														} catch (Exception e1) {
															String errorMessage = MoodleGroupSync.class.getSimpleName() + " | "
		        			        							+ "run: \n";
		        	            					StringWriter errors = new StringWriter();
		        	            					e1.printStackTrace(new PrintWriter(errors));
		        	            					errorMessage += "addGroupMember " + user.getId() + "Exception: " + errors.toString() + "\n";
		        	            					errorLogManager.logError(MoodleISApplication.class.getSimpleName(),
		        	            							MoodleGroupSync.class.getSimpleName(), errorMessage);
		        	            					e1.printStackTrace();
														}
													
												}
												
											}else {
        			        					// Any other bulk failure is logged and none of that
        			        					// group's members are added. The loop continues with
        			        					// the next group.
        			        					String errorMessage = MoodleGroupSync.class.getSimpleName() + " | "
	                							+ "run: \n";
        	            					StringWriter errors = new StringWriter();
        	            					e.printStackTrace(new PrintWriter(errors));
        	            					errorMessage += "addGroupMembers Exception: " + errors.toString() + "\n";
        	            					errorLogManager.logError(MoodleISApplication.class.getSimpleName(),
        	            							MoodleGroupSync.class.getSimpleName(), errorMessage);
        	            					e.printStackTrace();
											}
										}
									}
								}
							}
						}	
						
						DIFLogger.getLogger().debug(MoodleGroupSync.class.getSimpleName() + "|| run || End | Process Mapping ID: " + mapping.getMoodleId() );
					}catch (Exception e) {
    					// Errors in one mapping are written to the error log with their stack
    					// trace, and processing continues with the next mapping.
    					String errorMessage = MoodleGroupSync.class.getSimpleName() + " | "
    						+ "run: \n";
    					StringWriter errors = new StringWriter();
    					e.printStackTrace(new PrintWriter(errors));
    					errorMessage += "Exception: " + errors.toString() + "\n";
    					errorLogManager.logError(MoodleISApplication.class.getSimpleName(),
    							MoodleGroupSync.class.getSimpleName(), errorMessage);
    					e.printStackTrace();
					}
				}			
			}
			// Returns true once every year and mapping has been attempted, even if some mappings
			// failed.
			return true;
		} catch (Exception e) {
			
			// Reached when listing the years or mappings fails, or when something thrown escapes
			// the per-mapping catch. The run is logged and reports false.
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			errorLogManager.logError(MoodleISApplication.class.getSimpleName(),
					MoodleGroupSync.class.getSimpleName(), errors.toString());	
			DIFLogger.getLogger().debug(MoodleGroupSync.class.getSimpleName() + " || run || Exception: " + errors.toString() + " \n" );
			
			e.printStackTrace();
		
		}
		
		return false;
	}

	
	
	@Override
	protected Long getDefaultRunIntervalInSeconds() throws ConfigurationException {

		// The run interval is read from the e-learning configuration on each call, so changing it
		// there changes how often the sync runs.
		return (long) ElearningConfiguration.getInstance().getSynchronizationInterval().intValue();
	}
	
	/**
	 * Resolves a student's course and student codes to a Moodle user id. It passes a one-row
	 * student entry to getUserFromIdentityManager, then asks the platform for the user whose
	 * username is the framework user's id. The result is null when either lookup finds nothing,
	 * and found ids are cached per key for this job instance.
	 */
	private Integer getMoodleUserId(Long codeCurso, Long codeAluno)  throws IdentityManagerException,
			ConfigurationException, ELearningCommunicationException {
		
		// For example, course 9 and student 123 give the key "9-123".
		String key = codeCurso +"-" + codeAluno;
		
		// Both codes must be non-null, since toString is called on each here.
		DIFLogger.getLogger().debug(MoodleGroupSync.class.getSimpleName() + "|| MoodleUserId || Code Curso: " + codeCurso.toString() + " Code Aluno: " + codeAluno.toString() + " \n"  );
		 
		 if(!alunosToModdleUserMapping.containsKey(key)) {
			 
				List<Object[]> individuos =  new ArrayList<Object[]>();
				
				// Index 1 stays null because getUserFromIdentityManager reads only indexes 0, 2
				// and 3.
				Object[] aluno = new Object[4];
				aluno[0] = "ALUNO_LECCIONAMENTO";
				aluno[2] = codeCurso;
				aluno[3] = codeAluno;				
				individuos.add(aluno);
				
				IDIFUser difUser = getUserFromIdentityManager(individuos); 
				
				Integer moodleUserId = null;
				String difUsername = null;

				if (difUser != null) {
					User user = new User();
					// The id starts at -1 and only a non-negative id on the returned user counts
					// as found, so a returned id below zero leaves the result null.
					user.setId(-1);
					user.setUsername(difUser.getID());
					user = getElearningPlatform().getUser(user);
					
					if (user.getId() >= 0) {
						moodleUserId = user.getId();
						difUsername = difUser.getID();
					}
				}
				
				DIFLogger.getLogger().debug(MoodleGroupSync.class.getSimpleName() + "|| MoodleUserId || DIFUser: " +difUsername + " || MoodleId: "  + moodleUserId + " \n"  );
				
				// Null is not cached, so a student who gets a Moodle account later is found on
				// a later call.
				if (moodleUserId != null) {
					alunosToModdleUserMapping.put(key, moodleUserId);
				}
			 
			 
		 }
		 else {
			    DIFLogger.getLogger().debug(MoodleGroupSync.class.getSimpleName() + "|| MoodleUserId || " +  " || MoodleId cached: "  + alunosToModdleUserMapping.get(key) + " \n"  );
		 }
			
		// Returns the cached id, or null when the lookup above found nothing to cache.
		return alunosToModdleUserMapping.get(key);
	}
}
