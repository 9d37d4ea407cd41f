/*
 * Tests the teachers' integration with MAILnet: the profile and wizard bound in the IoC registry,
 * the one-time service grant, the custom-target stages and the teacher profile that walks
 * students. A single MailNet account is registered before all tests, and JDBC inserts seed one
 * teacher (staff code 929) with class T1 of unit 9291, a second teacher (930) with class T2, and
 * three students. Most tests build a request context for a teacher, run a stage through
 * StageDispatcherServlet, and read either its JSON records or its redirection. The job scheduler
 * is stopped after every test.
 */
package pt.bratevex.alratro.entities.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.mail.api.CustomTargetProfileDocentesImpl;
import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.AbstractBasicListProcessor;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.mailnet.api.ICustomTargetProfile;
import pt.bratevex.mailnet.api.IMailnetWizard;
import pt.bratevex.mailnet.api.MailNetAPI;
import pt.bratevex.mailnet.model.data.CustomTargetList;
import pt.bratevex.mailnet.model.data.MailingList;
import pt.bratevex.utils.common.IBeanAttributes;

/** 029's MAILnet fit for teachers: the wizard and profile the module binds, the access grant, the custom target and list stages. */
class MailnetAlratroTest {

    /**
     * Id of the MailNet account registered in startProgram; the mailing-list test uses it as the
     * owner of the lists it inserts.
     */
    static Long account;

    @BeforeAll
    static void startProgram() throws Exception {
        // Initializes the framework once for the whole class, before any MailNet or database call
        // below.
        DIFInitializer.initialize(true, true);
        account = MailNetAPI.registerAccountForApplication(null, "Netpa#p029", null);
        // Restricts MailNet to the account just registered, so account-scoped queries such as the
        // maillist stage's list only see this account's rows.
        MailNetAPI.setRestrictedAccountID(account);
        // Seeds a teacher with staff code 929 (active, docente 'S') who teaches class T1 of unit
        // 9291 in year 202324, period S1, and a teacher 930 who teaches T2 of the same unit.
        sql("insert into alratro.t_individuo (id_individuo, nome, email) values (9291, 'Rui Sousa', 'rui@escola.pt')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (929, 9291, 'S', 'S')",
                "insert into cse.t_tbdiscip (cd_discip, ds_discip) values (9291, 'Redes')",
                "insert into csd.t_doc_turma (cd_docente, cd_discip, cd_lectivo, cd_duracao, cd_turma) values (929, 9291, '202324', 'S1', 'T1')",
                "insert into csd.t_doc_turma (cd_docente, cd_discip, cd_lectivo, cd_duracao, cd_turma) values (930, 9291, '202324', 'S1', 'T2')",
                "insert into cse.t_turma (cd_lectivo, cd_discip, cd_duracao, cd_turma) values ('202324', 9291, 'S1', 'T1')",
                "insert into cse.t_turma (cd_lectivo, cd_discip, cd_duracao, cd_turma) values ('202324', 9291, 'S1', 'T2')");
        // Seeds three students: individual ids 9292, 9293 and 9294 (the literal "929" followed by
        // i + 1), student numbers 1 to 3 in course 929. Students 1 and 2 enrol in T1 and student 3
        // in T2, so teacher 929 reaches exactly two students.
        for (int i = 1; i <= 3; i++)
            sql("insert into alratro.t_individuo (id_individuo, nome, email) values (929" + (i + 1) + ", 'Aluno " + i + "', 'a" + i + "@escola.pt')",
                    "insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (929, " + i + ", 929" + (i + 1) + ")",
                    "insert into cse.t_inscri (cd_curso, cd_aluno, cd_lectivo, cd_duracao, cd_discip, cd_turma_t) values (929, " + i
                            + ", '202324', 'S1', 9291, '" + (i < 3 ? "T1" : "T2") + "')");
    }

    @AfterEach
    void stopJobs() {
        // Stops the job scheduler after each test so no scheduled job keeps running into the next
        // one.
        DIFJobsManager.stopScheduler();
    }

    /**
     * Each call opens its own JDBC connection and closes it with try-with-resources. Statements
     * run in order under JDBC's default auto-commit, so if one throws, the earlier ones stay
     * applied and the later ones do not run.
     */
    static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /**
     * Parameters are read as alternating key/value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException and a repeated key keeps its last value. The session id joins
     * the stage, the teacher flag and the map's hashCode, so calls with equal arguments produce
     * the same id string.
     */
    static DIFContext context(String stage, boolean teacher, Object... parameters) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        DIFSession session = new DIFSession(stage + "-" + teacher + "-" + values.hashCode());
        DIFUserImpl user = new DIFUserImpl(teacher ? "rui929" : "ana929", "Rui Sousa", "rui@escola.pt", null);
        // Staff code 929 matches the seeded teacher; 931 has no seeded rows.
        user.setAttribute("cd_funcionario", teacher ? "929" : "931");
        // The group decides which wizard options the user gets: DOCENTES is expected to see
        // CUSTOM_TARGET and FUNCIONARIOS TARGET.
        user.addToGroup(teacher ? NetpaGroups.DOCENTES : NetpaGroups.FUNCIONARIOS);
        session.setUser(user);
        return new DIFContext(new DIFRequest(stage, values), session);
    }

    /**
     * Always runs the stage as the seeded teacher (teacher flag true).
     */
    static StageDispatcherServlet.StageRun run(String stage, Object... parameters) {
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), context(stage, true, parameters));
    }

    /**
     * Builds an unsaved custom target for the "docente" profile. The profile configuration is the
     * CODE_FUNCIONARIO key joined by "=" to the given staff code, and the JSON configuration fixes
     * year 202324 and unit 9291.
     */
    static CustomTargetList target(String codeFuncionario) {
        CustomTargetList list = new CustomTargetList();
        list.setProfileId("docente");
        list.setProfileConfiguration(CustomTargetProfileDocentesImpl.CODE_FUNCIONARIO + "=" + codeFuncionario);
        list.setConfiguration("{\"codeLectivo\":\"202324\",\"codeDiscip\":\"9291\"}");
        return list;
    }

    @Test
    void moduleBindsTheTeachersProfileAndWizard() {
        assertTrue(DIFIoCRegistry.getRegistry().getImplementation(ICustomTargetProfile.class, "docente") instanceof CustomTargetProfileDocentesImpl);
        assertEquals("MailnetMessageCustomTarget", DIFIoCRegistry.getRegistry().getImplementation(IMailnetWizard.class).getStageCustomTarget(null));
    }

    @Test
    void applyMAILnetAccessGrantsTheTeachersTheServiceOnce() throws Exception {
        IAuthorizationManager authorization = DIFIoCRegistry.getRegistry().getImplementation(IAuthorizationManager.class);
        // Clears the static previousMailNetMode through reflection, so the first
        // applyMAILnetAccess call below behaves as a first application.
        Field flag = MailnetDummyAplication.class.getDeclaredField("previousMailNetMode");
        flag.setAccessible(true);
        flag.set(null, null);
        authorization.revokeAccessFromGroup("docentes", Entity.SERVICE, "sendmessageconfigurationservice");
        // The first call grants the service to "docentes". After the revoke, the second call does
        // not grant it again, which shows the grant happens only once.
        MailnetDummyAplication.applyMAILnetAccess();
        assertTrue(authorization.hasAccessGroup("docentes", Entity.SERVICE, "sendmessageconfigurationservice"));
        authorization.revokeAccessFromGroup("docentes", Entity.SERVICE, "sendmessageconfigurationservice");
        MailnetDummyAplication.applyMAILnetAccess();
        assertFalse(authorization.hasAccessGroup("docentes", Entity.SERVICE, "sendmessageconfigurationservice"));
        // Restores the grant so that later tests still have the service.
        authorization.grantAccessToGroup("docentes", Entity.SERVICE, "sendmessageconfigurationservice");
    }

    @Test
    void wizardOffersTeachersCustomTargetsAndStaffTargets() throws Exception {
        IMailnetWizard wizard = DIFIoCRegistry.getRegistry().getImplementation(IMailnetWizard.class);
        assertEquals(List.of("CUSTOM_TARGET", "FREE_MESSAGE"),
                wizard.getTypeOptions(context("mailnetmessage", true)).stream().map(o -> o.getKey()).collect(Collectors.toList()));
        assertEquals(List.of("TARGET", "FREE_MESSAGE"),
                wizard.getTypeOptions(context("mailnetmessage", false)).stream().map(o -> o.getKey()).collect(Collectors.toList()));
    }

    @Test
    void cursosRegenciaOfATeacherWithoutAStaffCodeListsNoCourse() throws Exception {
        // The user installed below has no cd_funcionario attribute, so the cursosRegencia event is
        // expected to return an empty records array.
        DIFContext context = context("mailnetmessagecustomtarget", true, "_event", "cursosRegencia", "codeLetivoByAjax", "202324");
        DIFUserImpl semCodigo = new DIFUserImpl("sem929", "Sem Código", null, null);
        semCodigo.addToGroup(NetpaGroups.DOCENTES);
        ((DIFSession) context.getSession()).setUser(semCodigo);
        StageDispatcherServlet.StageRun run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("mailnetmessagecustomtarget"), context);
        assertEquals(0, ((IJSONResponse) run.result).getJSON(null).getJSONArray("records").length());
    }

    @Test
    void aTeacherWithoutClassesOrRegenciesOpensTheCustomTargetStep() throws Exception {
        // Staff code 932 has no t_doc_turma rows, so the stage is expected to open with the
        // teaching-types choice hidden.
        DIFContext context = context("mailnetmessagecustomtarget", true);
        DIFUserImpl semTurmas = new DIFUserImpl("rui932", "Rui Sousa", "rui@escola.pt", null);
        semTurmas.setAttribute("cd_funcionario", "932");
        semTurmas.addToGroup(NetpaGroups.DOCENTES);
        ((DIFSession) context.getSession()).setUser(semTurmas);
        StageDispatcherServlet.StageRun run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("mailnetmessagecustomtarget"), context);
        assertFalse(((pt.bratevex.alratro.entities.mail.docente.MailnetMessageCustomTarget) run.instance.getStageObject()).getShowTiposDocencia());
    }

    @Test
    void turmasListsOnlyTheTeachersClasses() throws Exception {
        // Teacher 929 only teaches T1 of unit 9291 in 202324. T2 belongs to teacher 930, so its
        // absence shows the list is filtered by the user's staff code.
        String turmas = ((IJSONResponse) run("mailnetmessagecustomtarget", "_event", "turmas", "codeDiscipByAjax", "9291",
                "codeLetivoByAjax", "202324").result).getJSON(null).getJSONArray("records").toString();
        assertTrue(turmas.contains("T1") && !turmas.contains("T2"), turmas);
    }

    @Test
    void customTargetStepsStoreATeachersListCountingHisStudents() throws Exception {
        // Submitting step1 with type CUSTOM_TARGET is expected to redirect to the custom-target
        // stage and to pass the id of a new mailing list as mailingListID.
        IDIFContext step1 = run("mailnetmessage", "_formsubmitname", "step1", "type", "CUSTOM_TARGET").instance.getContext();
        assertEquals("MailnetMessageCustomTarget", step1.getRedirectionStage());
        Object id = step1.getRedirectionParameters().get("mailingListID");
        // Step2 filters by year 202324 and unit 9291 with docencia "D". The stored list is
        // expected to use the "docente" profile and to count two recipients, students 1 and 2 of
        // class T1.
        IDIFContext step2 = run("mailnetmessagecustomtarget", "_formsubmitname", "step2", "mailingListID", id.toString(),
                "opcaoFiltrosDestinatarios", "F", "codeLetivo", "202324", "codeDiscip", "9291", "codeDocencia", "D",
                "emailOptionId", "email").instance.getContext();
        assertEquals("MailnetMessage", step2.getRedirectionStage());
        MailingList list = MailingList.getDataSetInstance().get(id.toString());
        assertEquals("docente", list.getCustomTargetList().getProfileId());
        assertEquals(2L, list.getTotalRecipients());
    }

    @Test
    void step2WithoutYearLeavesAnErrorAndStoresNothing() throws Exception {
        // Counts the stored custom targets first, so the test can show that a step2 missing
        // codeLetivo stores nothing new.
        long lists = CustomTargetList.getDataSetInstance().query().count();
        StageDispatcherServlet.StageRun step2 = run("mailnetmessagecustomtarget", "_formsubmitname", "step2",
                "opcaoFiltrosDestinatarios", "F", "codeDiscip", "9291", "emailOptionId", "email");
        assertTrue(step2.instance.getParameterErrors().hasErrorsForParameter("codeLetivo"));
        assertNull(step2.instance.getContext().getRedirectionStage());
        assertEquals(lists, CustomTargetList.getDataSetInstance().query().count());
    }

    @Test
    void mailinglistsListsTheAccountsListsWithoutTarget() throws Exception {
        // Inserts three lists: 92901 owned by the account with no target, 92902 owned but with a
        // target, and 92903 under another account id (account + 1000). Only 92901 should be
        // listed.
        sql("insert into mailnet.mailing_list (id, account_id, name) values (92901, " + account + ", 'mine')",
                "insert into mailnet.mailing_list (id, account_id, name, target_id) values (92902, " + account + ", 'targeted', 'x')",
                "insert into mailnet.mailing_list (id, account_id, name) values (92903, " + (account + 1000) + ", 'other')");
        String lists = ((IJSONResponse) run("maillist", "_event", "mailinglists").result).getJSON(null).getJSONArray("records").toString();
        assertTrue(lists.contains("92901") && !lists.contains("92902") && !lists.contains("92903"), lists);
    }

    @Test
    void profileWalksTheStudentsOfTheTeachersClassesAndNoneOfAnUnknownTeacher() throws Exception {
        CustomTargetProfileDocentesImpl profile = new CustomTargetProfileDocentesImpl();
        List<String> emails = new ArrayList<>();
        // processTargetEntries hands each student of teacher 929's classes to processBean, which
        // collects its EMAIL attribute. The emails are sorted before comparing so the test does
        // not depend on the profile's order.
        profile.processTargetEntries(target("929"), new AbstractBasicListProcessor<IBeanAttributes>() {
            public void processBean(IBeanAttributes bean) {
                emails.add(bean.getAttributeAsString("EMAIL"));
            }
        });
        assertEquals(List.of("a1@escola.pt", "a2@escola.pt"), emails.stream().sorted().collect(Collectors.toList()));
        // Staff code 1 has no classes, so the count is expected to be zero.
        assertEquals(0L, profile.countTargetEntries(target("1")));
    }
}
