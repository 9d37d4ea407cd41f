/*
 * Turns the SIAnet stage messages MENSAGEM_1 to MENSAGEM_4 into terms-and-conditions template
 * entries, one per language, as a Flyway migration that reports version 11.3.5.4. For Portuguese
 * and English, getMessages gathers the messages from the stage data session bean and from the
 * message file. migrate compares them with the original texts held as constants and inserts an
 * HTML template only for a language whose messages differ. A language still on the original texts
 * gets no template entry.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import model.ejb.session.StageDataSessionLocal;
import model.ejb.session.StageDataSessionUtil;
import model.exceptions.DIFModelException;

import pt.bratevex.dif.dem.managers.impl.model.ITemplateRepositoryService;
import pt.bratevex.dif.dem.managers.impl.model.data.TemplateRepository;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

import tasks.DIFMessages;

public class V11_3_5_5__migrateSIAnetTermsConditions implements JdbcMigration, com.googlecode.flyway.core.api.migration.MigrationInfoProvider {


    @Override
    public String getDescription() {
        return "Migrate SIAnet Terms Conditions";
    }

    /**
     * Creates a local stage data session and initializes it with fixed stage identifiers and the
     * given language. It then fills one map, first from the session's stage messages and then from
     * the file. Because the file is added second, a file entry replaces a session entry with the
     * same key.
     */
    private CaseInsensitiveHashMap<String> getMessages(String language) throws NumberFormatException, DIFModelException, CreateException, NamingException{
        StageDataSessionLocal stageDataSes = StageDataSessionUtil.getLocalHome().create();
        stageDataSes.initialize(Short.valueOf("1"), Short.valueOf("18"), Short.valueOf("1"), "INDSP", Short.valueOf("3"), null, language);
        CaseInsensitiveHashMap<String> messages = new CaseInsensitiveHashMap<>();
        messages.putAll(stageDataSes.getStageMessages(true));
        // The file lookup gets the language in lower case, for example "PT" becomes "pt", while
        // the session was initialized with the value unchanged.
        messages.putAll(DIFMessages.getStageMessagesFromFile(Short.valueOf("1"), Short.valueOf("18"), Short.valueOf("1"), "INDSP", Short.valueOf("3"), true, language.toLowerCase()));
        return messages;
    }

    @Override
    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.3.5.4");
    }

    /**
     * Baseline for English: a language counts as unchanged only when its first two messages equal
     * these texts once line breaks are removed and its third and fourth messages are blank.
     */
    private static final String ORIGINAL_EN_MENSAGEM_1 = "Welcome to Welcome to netP@";

    private static final String ORIGINAL_EN_MENSAGEM_2 = "I understand that if any irregularities are verified, the Institution may correct or invalidate my enrollment. I understand that the information that I am about to" +
            " submit does not represent or guarantee automatic placement. I understand that the information and options submitted will be validated by our system and that the process is binding upon receipt of confirmation by e-mail. Contact the Academic Services if you do not receive confirmation within a few days of submitting your options.";

    private static final String ORIGINAL_PT_MENSAGEM_1 = "Bem-vindo ao SIAnet - Sistema de Inscrições online. Antes de avançar com a sua matrícula ou inscrição, por favor leia as seguintes informações, importantes para o sucesso do procedimento. Antes de prosseguir terá que declarar o seu entendimento e aceitação destas informações. Entendo que o SIAnet é um sistema de inscrições cujo procedimento se desenrola integralmente em ambiente Internet/Intranet, e que todas as escolhas que eu realizar durante a utilização deste sistema, terão o mesmo valor e consequências que teriam caso realizasse a minha matrícula ou inscrição presencialmente. Comprometo-me a regularizar os pagamentos em que venha a incorrer com a execução ou alteração da minha matrícula ou inscrição.  Declaro ter conhecimento da estrutura e organização do plano curricular a que se refere a minha inscrição, bem como me comprometo a respeitar todos os requisitos definidos pela Instituição e todas as regras definidas para o meu curso.";

    private static final String ORIGINAL_PT_MENSAGEM_2 = "Entendo que, caso a Instituição detecte alguma anomalia no meu processo, poderá proceder à rectificação ou não-aceitação do mesmo. Entendo que o procedimento que estou prestes a realizar, não representa uma garantia de aceitação por parte da Instituição. Sei que a informação que inserir e" +
        " escolhas que realizar, serão validadas pelo sistema e que o procedimento apenas terá carácter vinculativo com a eventual recepção de um e-mail de confirmação do sistema. Caso eu não receba nenhuma informação nos próximos dias, contactarei os serviços da Instituição a fim de me inteirar sobre o estado do procedimento que vou realizar.";

    @Override
    public void migrate(Connection connection) throws Exception {
        CaseInsensitiveHashMap<String> messagesPT = getMessages("PT");
        // Line breaks (\n and \r) are stripped before comparing, so a wrapped copy of the original
        // text still matches. Any other difference, or any non-blank MENSAGEM_3 or MENSAGEM_4,
        // marks the language for a template. MENSAGEM_1 and MENSAGEM_2 must be present, because
        // replace is called on them directly.
        boolean changeMessagesPT = !ORIGINAL_PT_MENSAGEM_1.equals(messagesPT.get("MENSAGEM_1").replace("\n", "").replace("\r", ""))
                || !ORIGINAL_PT_MENSAGEM_2.equals(messagesPT.get("MENSAGEM_2").replace("\n", "").replace("\r", ""))
                || StringUtils.isNotBlank(messagesPT.get("MENSAGEM_3"))
                || StringUtils.isNotBlank(messagesPT.get("MENSAGEM_4"));


        CaseInsensitiveHashMap<String> messagesEN = getMessages("EN");
        boolean changeMessagesEN = !ORIGINAL_EN_MENSAGEM_1.equals(messagesEN.get("MENSAGEM_1").replace("\n", "").replace("\r", ""))
                || !ORIGINAL_EN_MENSAGEM_2.equals(messagesEN.get("MENSAGEM_2").replace("\n", "").replace("\r", ""))
                || StringUtils.isNotBlank(messagesEN.get("MENSAGEM_3"))
                || StringUtils.isNotBlank(messagesEN.get("MENSAGEM_4"));

        // The template service is looked up once and shared by both language branches.
        ITemplateRepositoryService templateRepositoryService = (ITemplateRepositoryService) DIFIoCRegistry.getRegistry().getImplementation(ITemplateRepositoryService.class);

        if (changeMessagesPT) {
            // Each message becomes one paragraph, with nvl given "" as the fallback, so all four
            // paragraphs are always emitted, even empty ones.
            String contentPT = "<p>" + StringUtils.nvl(messagesPT.get("MENSAGEM_1"), "") + "</p>";
            contentPT += "<p>" + StringUtils.nvl(messagesPT.get("MENSAGEM_2"), "") + "</p>";
            contentPT += "<p>" + StringUtils.nvl(messagesPT.get("MENSAGEM_3"), "") + "</p>";
            contentPT += "<p>" + StringUtils.nvl(messagesPT.get("MENSAGEM_4"), "") + "</p>";
            // The replacement runs after wrapping, so line breaks inside a message become HTML
            // breaks; for example, MENSAGEM_1 "A\nB" yields "<p>A<br />B</p>". A \r is left in
            // place, so "\r\n" becomes "\r<br />".
            contentPT = contentPT.replace("\n", "<br />");

            // The template key comes from the SIA configuration and the language code is lower
            // case, "pt" here and "en" in the English branch.
            TemplateRepository instance = new TemplateRepository(
                    SIAConfiguration.getInstance().getMatriculaInscricaoTermsAndConditionsTemplate(), "pt",
                    contentPT);
            templateRepositoryService.getTemplateRepositoryDataSet().insert(instance);
        }

        // The English branch builds its content exactly as the Portuguese one and inserts it under
        // the same template key with "en".
        if(changeMessagesEN){
            String contentEN = "<p>" + StringUtils.nvl(messagesEN.get("MENSAGEM_1"), "") + "</p>";
            contentEN += "<p>" + StringUtils.nvl(messagesEN.get("MENSAGEM_2"), "") + "</p>";
            contentEN += "<p>" + StringUtils.nvl(messagesEN.get("MENSAGEM_3"), "") + "</p>";
            contentEN += "<p>" + StringUtils.nvl(messagesEN.get("MENSAGEM_4"), "") + "</p>";
            contentEN = contentEN.replace("\n", "<br />");

            TemplateRepository instance = new TemplateRepository(
                    SIAConfiguration.getInstance().getMatriculaInscricaoTermsAndConditionsTemplate(), "en",
                    contentEN);
            templateRepositoryService.getTemplateRepositoryDataSet().insert(instance);
        }

    }
}
