/*
 * Checks the PROJETOSnet rule group and its flow against the started program's data store. The
 * group is registered under its name and reads a project only when it has a situation. The partner
 * and funding pickers and the natures list filter by their flags. Saving inserts a new project but
 * reports failure for an unknown id. Setup starts the framework, takes the IoC directory and
 * stores one shared situation if it is absent; the lookup rows are likewise inserted only when
 * missing, and nothing is removed afterwards.
 */
package pt.bratevex.alratro.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade;
import pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 015_alratro's PROJETOSnet rules and flow, as the started program registers them (PROJETOSRulesModule). */
class PROJETOSRulesTest {

    /** A situation stored in its table (keyed by its id) once for the tests. */
    private static final TableProjSituacao EM_CURSO = new TableProjSituacao().setId(9101L).setDescricao("Em curso");

    /**
     * The directory every rule group and flow in these tests is built from, read again after each
     * start.
     */
    private ISIGESDirectory directory;

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        directory = DIFIoCRegistry.getRegistry().getImplementation(ISIGESDirectory.class);
        // Inserted only when absent, so the setup before each later test does not insert id 9101 a
        // second time.
        if (TableProjSituacao.getDataSetInstance().get(EM_CURSO.getId()) == null)
            TableProjSituacao.getDataSetInstance().insert(EM_CURSO);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void ruleOfTheRegisteredGroupReadsOnlyProjectsWithASituation() throws Exception {
        IRulesManager rules = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);
        // The group name resolves to PROJETOSRules, showing the started program registered it.
        assertSame(PROJETOSRules.class, rules.getRuleGroup("NETPA.PROJETOSnet").getGroupClass());

        Projeto comSituacao = new Projeto();
        comSituacao.setId(9201L);
        comSituacao.setTitulo("Solar");
        comSituacao.setTableProjSituacao(EM_CURSO);
        Projeto semSituacao = new Projeto();
        semSituacao.setId(9202L);
        semSituacao.setTitulo("Eolico");
        Projeto.getDataSetInstance().insert(comSituacao);
        Projeto.getDataSetInstance().insert(semSituacao);

        PROJETOSRules group = PROJETOSRules.getInstance(directory);
        assertEquals("Solar", group.getProjeto(9201L).getTitulo());
        // the join on the situation is inner: a project without one is not found
        assertNull(group.getProjeto(9202L));
    }

    @Test
    void partnerAndFundingPickersOfferThePublicEntitiesOfTheirKindAndNaturesTheirApplication() throws Exception {
        // 9211 is public and a partner, 9212 a partner but not public, and 9213 public and a
        // funder but not a partner, so each picker below should keep exactly one of them.
        String[][] entidades = { { "9211", "1", "1", "0" }, { "9212", "0", "1", "0" }, { "9213", "1", "0", "1" } }; // id, publica, parceiro, financiadora
        for (String[] e : entidades)
            if (TableProjEntidade.getDataSetInstance().get(e[0]) == null)
                TableProjEntidade.getDataSetInstance().insert(new TableProjEntidade().setId(Long.valueOf(e[0])).setPublica(e[1]).setParceiro(e[2]).setFinanciadora(e[3]));
        // Checking 9211 alone is enough because both natures are inserted together.
        if (TableProjNatureza.getDataSetInstance().get("9211") == null) {
            TableProjNatureza.getDataSetInstance().insert(new TableProjNatureza().setId(9211L).setDescricao("Projeto").setAplicacao("P"));
            TableProjNatureza.getDataSetInstance().insert(new TableProjNatureza().setId(9212L).setDescricao("Entidade").setAplicacao("E"));
        }
        PROJETOSRules group = PROJETOSRules.getInstance(directory);
        // Filtering to ids 9211 to 9213 ignores any other entities in the store. Among these rows,
        // 9212 drops out as not public and 9213 as not a partner, leaving 9211; for funding only
        // 9213 qualifies.
        assertEquals(List.of(9211L), group.getOpcoesProjetoParceirosQuery(List.of(), Map.of()).asList().stream().map(TableProjEntidade::getId).filter(id -> id > 9210 && id < 9214).toList());
        assertEquals(List.of(9213L), group.getOpcoesProjetoEntidadesFinanciadorasQuery(List.of(), Map.of()).asList().stream().map(TableProjEntidade::getId).filter(id -> id > 9210 && id < 9214).toList());
        // Natures of application "E" give 9212 only, since the nature 9211 has application "P".
        assertEquals(List.of(9212L), group.getTabelaNaturezasList("E").stream().map(TableProjNatureza::getId).filter(id -> id > 9210).toList());
    }

    @Test
    void gravarProjetoInsertsANewProjectAndFailsOnOneNotStored() throws Exception {
        PROJETOSFlow flow = PROJETOSFlow.getInstance(directory);

        Projeto novo = new Projeto();
        novo.setTitulo("Hidrogenio");
        novo.setTableProjSituacao(EM_CURSO);
        // The eight trailing nulls leave every other input of the save empty; the project has no
        // id, and the result is expected to carry a new id and a creation date.
        FlowActionResult<Projeto> gravado = flow.gravarProjeto(novo, null, null, null, null, null, null, null, null);
        // The exception text is the assertion message, so a failed save shows its cause.
        assertEquals(FlowActionResults.SUCCESS, gravado.getResult(), String.valueOf(gravado.getException()));
        Long id = gravado.getValue().getId();
        assertNotNull(id);
        assertNotNull(gravado.getValue().getDateCriacao());
        assertEquals("Hidrogenio", PROJETOSRules.getInstance(directory).getProjeto(id).getTitulo());

        // an id that is not stored is an update of nothing: the flow reports the failure, it does not throw
        Projeto inexistente = new Projeto();
        // An id 1000 above the one just created, taken as not stored.
        inexistente.setId(id + 1000);
        FlowActionResult<Projeto> falhado = flow.gravarProjeto(inexistente, null, null, null, null, null, null, null, null);
        assertEquals(FlowActionResults.FAILED, falhado.getResult());
        assertInstanceOf(DataSetException.class, falhado.getException());
        // No row appears under that id after the failed save.
        assertNull(Projeto.getDataSetInstance().get(String.valueOf(id + 1000)));
    }
}
