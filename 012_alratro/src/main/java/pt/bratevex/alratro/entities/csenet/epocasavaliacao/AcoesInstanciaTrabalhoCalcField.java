/*
 * Produces the two action links shown in each row of a grid of work instances, with labels taken
 * from the stage messages given to the constructor. The first opens the student selection dialog
 * for the row's instance, and the second opens the GerirInstanciaTrabalho stage for that instance.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.csd.UcTrabalhoInstancia;
import pt.bratevex.utils.config.ConfigurationException;

public class AcoesInstanciaTrabalhoCalcField  extends AbstractActionCalcField {
	
	Map<String, String> stageMessages;

	public AcoesInstanciaTrabalhoCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}
	
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		
		List<String> actions	=	new ArrayList<String>();
		
		// Each record must be a UcTrabalhoInstancia; any other type fails this cast with a
		// ClassCastException.
		UcTrabalhoInstancia instanciaTrabalho = (UcTrabalhoInstancia)record;
		

		actions.add(TagLibUtils.getLink("javascript:openDlgSelecaoAluno('" +
				instanciaTrabalho.getId() + "')", null,
				stageMessages.get("selecionarAluno"),
				stageMessages.get("selecionarAluno"), null, null));
		
		// The stage name comes from the class's simple name, so renaming GerirInstanciaTrabalho
		// changes this link.
		actions.add(TagLibUtils.getLink("page?stage="+GerirInstanciaTrabalho.class.getSimpleName()+"&idInstanciaTrabalho="+ instanciaTrabalho.getId(), null,
				stageMessages.get("visualizarInstanciaTrabalho"),
				stageMessages.get("visualizarInstanciaTrabalho"), 
				null, null, null, false));
		
		return actions;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		// Matches the two links that getActions always adds.
		return 2;
	}

}
