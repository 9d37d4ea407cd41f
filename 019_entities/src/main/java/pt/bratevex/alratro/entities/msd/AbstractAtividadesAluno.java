/*
 * Builds the JSON grids of curricular and extracurricular activity rows for subclassing stages,
 * one grid per AJAX call. getIsConfigPorAluno picks the mode: when true, a grid is built only once
 * its form supplies both course and student codes, which become fixed equality filters; when
 * false, all students are listed, the student code is a pinned filter and the curricular grid may
 * be narrowed by the global course. Both grids enable all four REST action flags and pin a valido
 * filter over the options of getYesNoAll.
 */
package pt.bratevex.alratro.entities.msd;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.ActCurrAlu;
import pt.bratevex.alratro.model.data.cse.ActExtraAlu;

public abstract class AbstractAtividadesAluno extends AbstractALRATROStage {
	/**
	 * Each code pair is bound to one form, and each grid reads only its own form's pair: the
	 * AtivCurr codes for the curricular grid, the AtivExtracurr codes for the extracurricular one.
	 */
	@Parameter(linkToForm="atividadeCurricularForm")
	protected Long	codeAlunoAtivCurr;
	@Parameter(linkToForm="atividadeExtracurrForm")
	protected Long	codeAlunoAtivExtracurr;
	@Parameter(linkToForm="atividadeCurricularForm")
	protected Long	codeCursoAtivCurr;
	@Parameter(linkToForm="atividadeExtracurrForm")
	protected Long	codeCursoAtivExtracurr; 
	
	
	
	
	@OnAJAX("atividadeCurricularAluno")
	public IJSONResponse getAtividadeCurricularAluno() throws DataSetException{
		
		// In per-student mode, no grid is built until both course and student codes arrive, so the
		// handler returns null instead of listing everyone.
		if (!getIsConfigPorAluno() || (codeCursoAtivCurr != null && codeAlunoAtivCurr != null)) {
			JSONResponseDataSetGrid<ActCurrAlu> response = new JSONResponseDataSetGrid<ActCurrAlu>(ActCurrAlu.getDataSetInstance());
			
			response.addFields(ActCurrAlu.Fields.values());
			
			response.addField(ActCurrAlu.FK().id().CODECURSO());			
			response.addField(ActCurrAlu.FK().id().CODEALUNO());		
			
			response.addJoin(ActCurrAlu.FK().alunos(),JoinType.NORMAL);
			response.addField(ActCurrAlu.FK().alunos().id().CODEALUNO());
			response.addField(ActCurrAlu.FK().alunos().cursos().NAMECURABR());			
			response.addJoin(ActCurrAlu.FK().alunos().individuo(),JoinType.NORMAL);
			response.addField(ActCurrAlu.FK().alunos().individuo().IDINDIVIDUO());
			response.addField(ActCurrAlu.FK().alunos().individuo().NOME());		
						
			response.addField(ActCurrAlu.FK().id().CODENIVEL());
			
			// The outer join keeps activity rows with no tableActCurr match; such rows come back
			// without code and description.
			response.addJoin(ActCurrAlu.FK().tableActCurr(),JoinType.LEFT_OUTER_JOIN);
			response.addField(ActCurrAlu.FK().tableActCurr().CODEACTCURR());
			response.addField(ActCurrAlu.FK().tableActCurr().DESCACTCURR());
						
			// This fixed valido S filter applies alongside the pinned valido filter added later;
			// the extracurricular grid has no such fixed filter.
			response.addFilter(new Filter("valido",FilterType.EQUALS,"S"));	
			
			// Both codes are dereferenced here, so per-student mode needs both set; the guard
			// above only lets through a request with both.
			if (getIsConfigPorAluno()) {
				response.addFilter(new Filter(ActCurrAlu.FK().id().CODECURSO(),FilterType.EQUALS,codeCursoAtivCurr.toString()));
				response.addFilter(new Filter(ActCurrAlu.FK().id().CODEALUNO(),FilterType.EQUALS,codeAlunoAtivCurr.toString()));
			} else {
				// -1 counts as no course, like null: globalCurso 42 keeps only course 42's rows,
				// while -1 or null keeps every course.
				if (globalCurso != null && !globalCurso.equals(-1L) ) {
					response.addFilter(new Filter(ActCurrAlu.FK().id().CODECURSO(),FilterType.EQUALS,globalCurso.toString()));
				}
				response.addPinnedFilter(ActCurrAlu.FK().id().CODEALUNO());
			}
			
			
			response.setHandleRESTActions(true, true, true, true);
			// Course order is mandatory; student, level and codeOrdem follow as default sorts, in
			// that order.
			response.addMandatorySort(new Sort(SortMode.ASCENDING,ActCurrAlu.FK().id().CODECURSO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING,ActCurrAlu.FK().id().CODEALUNO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING,ActCurrAlu.FK().id().CODENIVEL()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING,"codeOrdem"));
			
			// The valido options come from getYesNoAll, with A passed as the second argument.
			response.addPinnedFilter("valido").lov(this.getYesNoAll(),"A");
			return response;
		} else return null;
		
	}

	@OnAJAX("atividadeExtracurricularAluno")
	public IJSONResponse getAtividadeExtracurricularAluno() {
		// Same per-student rule as the curricular grid: null is returned until both course and student
		// codes are given.
		if (!getIsConfigPorAluno() || (codeCursoAtivExtracurr != null && codeAlunoAtivExtracurr != null)) {
			JSONResponseDataSetGrid<ActExtraAlu> response = new JSONResponseDataSetGrid<ActExtraAlu>(ActExtraAlu.getDataSetInstance());
			
			response.addFields(ActExtraAlu.Fields.values());
			
			response.addJoin(ActExtraAlu.FK().alunos(),JoinType.NORMAL);
			response.addJoin(ActExtraAlu.FK().alunos().cursos(),JoinType.NORMAL);
			response.addField(ActExtraAlu.FK().alunos().cursos().NAMECURABR());
			response.addField(ActExtraAlu.FK().alunos().id().CODECURSO());
			response.addField(ActExtraAlu.FK().alunos().id().CODEALUNO());
			
			response.addJoin(ActExtraAlu.FK().alunos().individuo(),JoinType.NORMAL);			
			response.addField(ActExtraAlu.FK().alunos().individuo().NOME());
			
			// Filters here go through the alunos join's key, not the row's own id as in the
			// curricular grid.
			if (getIsConfigPorAluno()) {
				response.addFilter(new Filter(ActExtraAlu.FK().alunos().id().CODECURSO(),FilterType.EQUALS,codeCursoAtivExtracurr.toString()));
				response.addFilter(new Filter(ActExtraAlu.FK().alunos().id().CODEALUNO(),FilterType.EQUALS,codeAlunoAtivExtracurr.toString()));
			} else {
				response.addPinnedFilter(ActExtraAlu.FK().alunos().id().CODEALUNO());
			}
			
			response.setHandleRESTActions(true, true, true, true);
			response.addMandatorySort(new Sort(SortMode.ASCENDING,ActExtraAlu.FK().alunos().id().CODECURSO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING,ActExtraAlu.FK().alunos().id().CODEALUNO()));
			
			response.addPinnedFilter("valido").lov(this.getYesNoAll(),"A");
			
			return response;
		} else return null;
	}
	
	
	/**
	 * Each handler calls this twice, in the guard and to pick filters, and relies on both answers
	 * matching, since true makes the filters dereference the form codes.
	 */
	public abstract boolean getIsConfigPorAluno();
	
	
	/**
	 * Returns three options in the order S, N, A, labelled by the stage's yes, no and all
	 * messages.
	 */
	public List<Option<String>> getYesNoAll(){
		
		// The cast throws ClassCastException unless the concrete stage implements IStageInstance.
		IStageInstance stage = (IStageInstance) this;
		
		List<Option<String>> list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>("S", stage.getMessages().get("yes")));
		list.add(new Option<String>("N", stage.getMessages().get("no")));
		list.add(new Option<String>("A", stage.getMessages().get("all")));
		
		return list;
	}
	
}
