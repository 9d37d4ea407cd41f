/*
 * Serves the grid data for the calendar of disciplines open to re-enrolment. A single AJAX handler
 * builds a fresh JSON dataset response over CalInscDiscip on each call, so nothing is held between
 * requests. It adds the entity's own fields plus the key codes of the plandisc link and the
 * CODEGRUPO of its tableGrupos link, then joins both links so these codes can be read for each
 * row.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.sia_optico.CalInscDiscip;

/**
 * This stage has the same name and service as the per-student interval calendar stage.
 */
@StageDefinition(name = "SIA Config - SIANet inscrições - Inscrições", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/SIA/SIANet inscrições/Inscrições/Calendário de disciplinas disponíveis para reinscrição")
@View(target="sigesbo/siaoptico/CalendarioDiscpDispReinscricao.jsp")
@Callback
public class CalendarioDiscpDispReinscricao {
	
	@OnAJAX("calDiscipDispReinscricao")
	public IJSONResponse getcCalDiscipDispReinscricao() {
		// Get the default datset from the entity and create the datset json response
		JSONResponseDataSetGrid<CalInscDiscip>	response		=	new JSONResponseDataSetGrid<CalInscDiscip>(CalInscDiscip.getDataSetInstance());
		
		// Add the fields to be displayed in the UI
		response.addFields(CalInscDiscip.Fields.values());
		
		// Add forign key fields
		response.addField(CalInscDiscip.FK().plandisc().id().CODECURSO());
		response.addField(CalInscDiscip.FK().plandisc().id().CODERAMO());
		response.addField(CalInscDiscip.FK().plandisc().id().CODEPLANO());
		response.addField(CalInscDiscip.FK().plandisc().id().CODEDISCIP());
		// CODEGRUPO is reached one link further, through plandisc and then tableGrupos, so it
		// needs both of the joins below.
		response.addField(CalInscDiscip.FK().plandisc().tableGrupos().CODEGRUPO());
		
		// Add forign key joins
		response.addJoin(CalInscDiscip.FK().plandisc() , JoinType.LEFT_OUTER_JOIN);
		// Both joins are left outer, so a row with no plandisc or no group link is still listed,
		// with those codes left null.
		response.addJoin(CalInscDiscip.FK().plandisc().tableGrupos() , JoinType.LEFT_OUTER_JOIN);		
		
		// Add other options or behaviours
		response.setHandleRESTActions(true, true, true, true);

		// All four REST action flags are on, so the same endpoint also takes the grid's edits.
		return response;
	}
	 
	
}
