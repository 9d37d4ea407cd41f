/*
 * Registers two consent definitions, both tied to the "candidatos" profile, with the RGPD manager
 * passed to declareConsents. The first covers sending ENEM and CPF numbers to INEP and is
 * optional. The second covers gathering personal data for the RAIDES survey, is mandatory and also
 * carries an English translation. Both are created disabled and need neither mail confirmation nor
 * an uploaded proof.
 */
package pt.bratevex.alratro.business;

import java.io.IOException;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rgpd.api.ActionResult;
import pt.bratevex.dif.rgpd.api.ConsentDefinition;
import pt.bratevex.dif.rgpd.api.IRGPDApplicationSpecific;
import pt.bratevex.dif.rgpd.api.RGPDManager;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;

public class RGPDCSSnetApplication implements IRGPDApplicationSpecific {

    /**
     * Builds each definition completely with setters before handing it to the manager, so every
     * definition reaches addConsentDefinition already holding its title, description, business id,
     * profile and flags.
     */
    @Override
    public void declareConsents(RGPDManager manager) throws DocumentRepositoryException, DataSetException, IOException {

        // Consentimento INEP
        ConsentDefinition consentDef = new ConsentDefinition();

        consentDef.setTitle("Autorizo a comunicação do meu número de inscrição no ENEM e do meu número de Cadastro de Pessoa Física (CPF) ao INEP");
        consentDef.setDescription("Autorizo a comunicação do meu número de inscrição no ENEM e do meu número de Cadastro de Pessoa Física (CPF) ao Instituto Nacional de Estudos e Pesquisas Educacionais Anísio Teixeira (INEP), no âmbito do convénio estabelecido com esta  Instituição para utilização dos resultados deste exame na seleção de estudantes.");
        // The business id is the fixed key for this consent, separate from the Portuguese title
        // and description shown to the user.
        consentDef.setBusinessId("enemConsent");
        consentDef.setProfileId("candidatos");
        consentDef.setEnabled(false);
        consentDef.setMandatory(false);
        consentDef.setMustConfirmBymail(false);
        consentDef.setMustUploadProof(false);

        manager.addConsentDefinition(consentDef);


        // RAIDES Consent
        consentDef = new ConsentDefinition();

        consentDef.setTitle("Autorizo a recolha dos meus dados pessoais por forma a que seja possível à Instituição de Ensino fornecer dados aos inquéritos estatísticos nacionais");
        consentDef.setDescription("O RAIDES é um o inquérito anual ao Registo de Alunos Inscritos e Diplomados do Ensino Superior, de âmbito nacional, dirigido a todos os estabelecimentos do ensino superior,"
                + " que visa caracterizar o sistema de ensino superior, na vertente de alunos inscritos e diplomados.<br/>A realização deste inquérito é dirigida pela DGEEC"
                + " (Direção Geral de Estatísticas da Educação e Ciência), e o seu preenchimento é obrigatório por imposição legal.<br/>Por esta razão é obrigatória a obtenção do"
                + " seu consentimento");
        // The arguments are the language code, then the title, then the description; the
        // Portuguese text stays in setTitle and setDescription.
        consentDef.addTranslation("en", "I authorize the gathering of my personal data to enable the institution to provide data for national inquiries", "RAIDES is an annual survey of "
                + "enrolled and graduated students of national higher education, aimed at all higher "
                + "education establishments, which aims to characterize the higher education system in "
                + "the field of enrolled students and graduates.<br/>This survey is conducted by DGEEC (General Directorate of Education "
                + "and Science Statistics), and its completion is mandatory by law. <br/>For this reason it is mandatory to obtain your consent.");
        consentDef.setBusinessId("candidatosGatherPersonalDataForRAIDES");
        consentDef.setProfileId("candidatos");
        consentDef.setEnabled(false);
        // Unlike the INEP consent, this one is mandatory, matching the legal obligation its
        // description states.
        consentDef.setMandatory(true);
        consentDef.setMustConfirmBymail(false);
        consentDef.setMustUploadProof(false);
        
        manager.addConsentDefinition(consentDef);
    }

    @Override
    public ActionResult deletePersonalData(String userID) {
        return null;
    }
}
