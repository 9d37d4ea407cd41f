/*
 * Declares a back-office stage of CSSConfiguracoesService, rendered by
 * css/configuracoes/GestaoRegimesCandidaturaBO.jsp; its behaviour comes from
 * AbstractGestaoRegimesCandidatura, and its only own code sets the back-office flag.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.css.AbstractGestaoRegimesCandidatura;

/**
 * Gestão de regimes de candidatura (BackOffice)
 */
@StageDefinition(service = "CSSConfiguracoesService", name = "Gestão de Regimes de Candidatura")
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Gestão de Regimes de Candidatura")
@View(target="css/configuracoes/GestaoRegimesCandidaturaBO.jsp")
@Callback
public class GestaoRegimesCandidaturaBO extends AbstractGestaoRegimesCandidatura {
    /**
     * Always true here, so any inherited check of isBackOffice takes the back-office branch.
     */
    @Override
    public boolean isBackOffice() {
        return true;
    }
}
