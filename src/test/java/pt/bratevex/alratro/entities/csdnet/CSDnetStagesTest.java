package pt.bratevex.alratro.entities.csdnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas.AtividadesAssociativas;
import pt.bratevex.alratro.entities.csdnet.funcionario.dados_pessoais_funcionario.FichaFuncionario;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.OrientacaoTeses;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 016's csdnet stages (first half), run behind the licence check as the program joins them. */
class CSDnetStagesTest {

    @BeforeAll
    static void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (9161, 'Rui Manuel Sousa', 'Rui Sousa')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente, cd_instituic) values (916, 9161, 'S', 'S', 12)",
                "insert into alratro.t_idiomas_dic (id_unico, sigla, idioma) values (9161, 'PT', 'Português')",
                "insert into alratro.t_idiomas_dic (id_unico, sigla, idioma) values (9162, 'EN', 'Inglês')",
                "insert into alratro.t_idiomas_individuo (id, idioma, id_individuo) values (9161, 'PT', 9161)",
                "insert into cse.t_tbdiscip (cd_discip, ds_discip) values (9161, 'Álgebra Linear')",
                "insert into csd.t_doc_turma (cd_docente, cd_discip, cd_lectivo, cd_duracao, cd_turma, nr_hora_semnl, dt_ini_assoc)"
                        + " values (916, 9161, '202324', 'S1', 'T1', 4, date '2023-09-15')");
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /** The stage's event run by the teacher 916 (group docentes) or by the staff member 601. */
    static StageDispatcherServlet.StageRun run(String stage, boolean teacher, Object... parameters) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        DIFSession session = new DIFSession(stage + "-" + teacher + "-" + values.hashCode());
        DIFUserImpl user = new DIFUserImpl(teacher ? "rui" : "ana", teacher ? "Rui Sousa" : "Ana", "x@escola.pt", null);
        user.setAttribute("cd_funcionario", teacher ? "916" : "601");
        user.addToGroup(teacher ? NetpaGroups.DOCENTES : NetpaGroups.FUNCIONARIOS);
        session.setUser(user);
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), new DIFContext(new DIFRequest(stage, values), session));
    }

    static JSONArray records(StageDispatcherServlet.StageRun run) throws Exception {
        return ((IJSONResponse) run.result).getJSON(null).getJSONArray("records");
    }

    static byte[] document(StageDispatcherServlet.StageRun run) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ((IDocumentResponse) run.result).writeData(bytes);
        return bytes.toByteArray();
    }

    @Test
    void takenIdsAreServedByTheFullestCopies() {
        assertEquals(AtividadesAssociativas.class.getName(), DEMRegistryImpl.getRegistry().getStage("atividadesassociativas").getOriginalClassName());
        assertEquals(OrientacaoTeses.class.getName(), DEMRegistryImpl.getRegistry().getStage("orientacaoteses").getOriginalClassName());
        assertEquals(FichaFuncionario.class.getName(), DEMRegistryImpl.getRegistry().getStage("fichafuncionario").getOriginalClassName());
    }

    @Test
    void initSeedsTheThreeCurriculumModelsOnce() throws Exception {
        IDataSet<CurriculumModelos> modelos = new ALRATRODirectoryImpl(null).getWEBCSD().getCurriculumModelosDataSet();
        assertEquals(3, modelos.query().count());
        assertTrue(modelos.query().asList().stream().allMatch(modelo -> modelo.getDocumentId() != null));
        new CSDnetApplication().init();
        assertEquals(3, modelos.query().count());
    }

    @Test
    void teachingServicePrintsOfTheYearAreAPdfAndTheActivityMapListsTheTeachersClasses() throws Exception {
        for (String event : new String[] { "imprimeDSDDocente", "imprimeElaboracaoDSDDocente" })
            assertTrue(new String(document(run("historicoleccionacao", false, "_event", event, "filtroAnoLectivo", "202324")),
                    StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        byte[] mapa = document(run("listadocentes", false, "_event", "imprimeMapaAtividadeDocente", "filterDocente", "916",
                "dataInicio", java.sql.Date.valueOf("2023-09-01"), "dataFim", java.sql.Date.valueOf("2024-08-31")));
        String rows = new ExcelExtractor(new HSSFWorkbook(new ByteArrayInputStream(mapa))).getText();
        assertTrue(rows.contains("Rui Manuel Sousa") && rows.contains("Álgebra Linear"), rows);
    }

    @Test
    void regencyTypesAreListedWithWhatTheyAreFor() throws Exception {
        sql("insert into tbtipo_regencia (id, descricao, tipo) values (9161, 'Regente', 'C')");
        String tipos = ((IJSONResponse) run("regencias", false, "_event", "listaTiposRegencia").result).getJSON(null).toString();
        assertTrue(tipos.contains("Regente (Curso)"), tipos);
    }

    @Test
    void curriculaGridListsTheActiveTeachers() throws Exception {
        JSONArray docentes = records(run("gestaocurriculumdocentes", false, "_event", "docentes"));
        assertTrue(docentes.toString().contains("\"codeFuncionario\":916"), docentes.toString());
    }

    @Test
    void idiomasDicOffersTheLanguagesTheTeacherHasNot() throws Exception {
        JSONArray languages = records(run("idiomasdocente", true, "_event", "idiomasDic"));
        assertEquals(1, languages.length(), languages.toString());
        assertTrue(languages.toString().contains("EN"), languages.toString());
    }
}
