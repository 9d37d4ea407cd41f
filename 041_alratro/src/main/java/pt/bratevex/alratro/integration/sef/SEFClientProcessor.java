package pt.bratevex.alratro.integration.sef;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.sef.ceer.CEERClient;
import pt.sef.ceer.ResultadoCertificacao;

/**
 * Asks SEF (CEER service) to certify a foreign student, sending the student's full name and nationality (ISO code).
 * The address and credentials of the CEER service are the ones below, set by the application.
 */
public class SEFClientProcessor {

    /** Address of the SEF CEER service. */
    public static String DESTINATION = "http://ceer.sef.pt/";

    /** CEER user; none until the application sets it. */
    public static String CEER_USER = null;

    /** CEER password; none until the application sets it. */
    public static String CEER_PASSWORD = null;

    /**
     * Certifies the given student with SEF.
     *
     * @param aluno the student, with its individual and the individual's nationality loaded
     * @return the SEF answer
     * @throws Exception if no student is given or it has no individual
     */
    public static ResultadoCertificacao certificaAluno(Alunos aluno) throws Exception {
        // Both checks come before any use, so a student without an individual fails here and not
        // with a null dereference.
        if (aluno == null || aluno.getIndividuo() == null) {
            throw new Exception("SEF: aluno sem indivíduo para certificar");
        }

        Individuo individuo = aluno.getIndividuo();
        // A missing nationality is sent as null rather than stopping the certification.
        String nacionalidade = individuo.getTableNacionaByCdNaciona() == null ? null : individuo.getTableNacionaByCdNaciona().getIso();

        // The static address and credentials are read on every call, so values the application
        // sets later apply to the next certification.
        CEERClient client = new CEERClient(DESTINATION, CEER_USER, CEER_PASSWORD);
        return client.certificaAluno(individuo.getNameCompleto(), nacionalidade);
    }
}
