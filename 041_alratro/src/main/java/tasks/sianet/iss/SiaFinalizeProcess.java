package tasks.sianet.iss;

import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.cgd.rgpd.CGDConsentStatus;

public class SiaFinalizeProcess {

}
