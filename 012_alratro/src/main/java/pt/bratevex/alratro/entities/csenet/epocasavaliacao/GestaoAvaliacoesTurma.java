/*
 * Serves a JSON grid of class evaluation rows over AJAX. The rows are fetched by
 * CSERules.getAvaliacoesTurma from the year, period, docent and discipline selections.
 * Institution, course, department, class and epoch filters are then added to the response. The
 * docent code is passed only for users flagged as docents, and the rules object is created on
 * first use and kept in the instance.
 */
package pt.bratevex.alratro.entities.csenet.epocasavaliacao;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.csenet.util.AbstractFiltrosUCDocente;
import pt.bratevex.alratro.model.rules.CSERules;

@StageDefinition(name = "Gestão das Avaliações das Disciplinas/Turmas", service = "GestaoAvaliacoesTurmaService")
@View(target = "csenet/epocasavaliacao/gestaoAvaliacoesTurma.jsp")
@Callback
public class GestaoAvaliacoesTurma extends AbstractFiltrosUCDocente {

	private CSERules cseRules;

	/**
	 * Fixed at true for this stage, whatever filters are selected.
	 */
	public boolean considerarApenasEpocasFinais() {
		return true;
	}

	@OnAJAX("avaliacoesTurmas")
	public IJSONResponse getAvaliacoesTurmas() throws Exception {
		JSONResponseDataSetGrid<GenericBeanAttributes> response = null;

		String[] fields = { "ID", "CD_LECTIVO", "DS_LECTIVO", "CD_DURACAO", "DS_DURACAO",
				"CD_DISCIP","DS_DISCIP", "CD_TURMA", "CD_GRU_AVA", "CD_AVALIA", "EPOCA",
				"DS_AVALIA", "NR_PONDERA", "CD_INSTITUIC", "TEM_PARCIAIS"};

		 response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
		 (IDataSet<GenericBeanAttributes>) getCSERules().getAvaliacoesTurma(codeLectivoFilter, codePeriodoFilter, getCodeDocente(), codeDiscipFilter).getResult(),
		 fields);


		// Filters
		if (codeInstituicaoFilter != null && !"-1".equals(codeInstituicaoFilter.toString())) {
			// "-1" stands for all institutions, so this equality filter applies only to a real
			// code.
			response.addFilter(new Filter("CD_INSTITUIC", FilterType.EQUALS, codeInstituicaoFilter.toString()));
		}
		if (codeCursoFilter != null) {
			// The result has no course or department column, so both are matched through
			// subqueries on PLANDISC and TBDISCIP keyed by CD_DISCIP.
			response.addFilter(new Filter(FilterType.SQL," CD_DISCIP IN ( SELECT CD_DISCIP FROM PLANDISC WHERE CD_CURSO = " + codeCursoFilter + ")"));
		}
		if (codeDepartamentoFilter != null) {
			response.addFilter(new Filter(FilterType.SQL, "CD_DISCIP IN ( SELECT CD_DISCIP FROM TBDISCIP WHERE CD_DEPART = " + codeDepartamentoFilter + ")"));

		}
		if (codeTurmaFilter != null) {
			response.addFilter(new Filter("CD_TURMA", FilterType.EQUALS, codeTurmaFilter));
		}
		if(codeEpocaFilter!=null){
			// Epoch filter has the form "<group>:<evaluation>"
			String[] codeEpocaId=codeEpocaFilter.split(":");
			// For example "2:5" gives CD_GRU_AVA = 2 and CD_AVALIA = 5, and both filters apply
			// together.
			response.addFilter(new Filter("CD_GRU_AVA",FilterType.EQUALS, codeEpocaId[0]));
			response.addFilter(new Filter("CD_AVALIA",FilterType.EQUALS, codeEpocaId[1]));
		}
		response.setHandleRESTActions(true,false,false,false,null);
		return response;
	}

	protected CSERules getCSERules() throws Exception {
		// Created on the first call and reused afterwards, so repeated AJAX requests on the same
		// stage instance share one rules object.
		if (this.cseRules == null) {
			this.cseRules = CSERules.getInstance(alratro);
		}

		return cseRules;
	}

	public Long getCodeDocente() throws Exception {
		Long codeDocente=null;
		// Non-docent users get null, and that null is passed as the docent argument to the
		// evaluations query.
		if(getIsDocente()) {
			codeDocente =  docenteUser.getCodeFuncionario();
		}
		return codeDocente;
	}
}
