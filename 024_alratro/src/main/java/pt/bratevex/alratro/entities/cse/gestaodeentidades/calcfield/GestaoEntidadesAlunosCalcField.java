/*
 * Grid calculated field that shows, for each internship row, the student's name, the course code,
 * or the course unit as '[code] description'. prepareData must run first: it collects the (student
 * id, enrolment id) pairs of the loaded rows, runs one query for them and fills two caches keyed
 * by student id and enrolment id. getValue then only reads these caches. It accepts either
 * Estagios rows or EstagiosLocal rows that wrap one.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades.calcfield;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Estagios;
import pt.bratevex.alratro.model.data.cse.EstagiosLocal;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

/**
 * Implementação do calc field que obtém o nome, o curso e a unidade curricular do aluno
 * associado ao estágio.
 *
 */
public class GestaoEntidadesAlunosCalcField extends AbstractCalcField {

	/* 
	 * Caches com a informação dos alunos e das inscrições associados
	 * aos registos filtrados que estão a ser processados. 
	 */
	private Map<Long,Object[]> alunosCache = null;
	/**
	 * Keyed by enrolment register id; it holds the same query rows as alunosCache, but only those
	 * that have an enrolment.
	 */
	private Map<Long,Object[]> ucCache = null;
	
	@Override
	public String getOrderByField() {
		// Null, so this column offers no field to sort by.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String resultado = null;
		
		Estagios estagios = null;
		if (record instanceof EstagiosLocal) {
			estagios = ((EstagiosLocal) record).getEstagios();
		} else if (record instanceof Estagios) {
			estagios = (Estagios) record;
		}

		if (estagios != null) {
			// Cached rows follow the field order in prepareData: index 1 is the course code, 3 the
			// full name, 5 the course unit code and 6 its description.
			if (calcFieldID.equals("aluno")) {
				if (estagios.getIdAluno()!=null) {
					Long idAluno = estagios.getIdAluno();
					if (idAluno!=null) {
						// alunosCache is null until prepareData has filled it.
						Object[] aluno = alunosCache.get(idAluno);
						if (aluno!=null)
							resultado = aluno[3].toString();
					}
				}
			} else if (calcFieldID.equals("codeCurso")) {
				if (estagios.getIdAluno()!=null) {
					Long idAluno = estagios.getIdAluno();
					if (idAluno!=null) {
						Object[] aluno = alunosCache.get(idAluno);
						if (aluno!=null)
							resultado = aluno[1].toString();
					}
				}
			} else if (calcFieldID.equals("uc")) {
				if (estagios.getIdInscri()!=null) {
					Long idInscri = estagios.getIdInscri();
					if (idInscri!=null) {
						Object[] uc = ucCache.get(idInscri);
						if (uc!=null)
							resultado = "[" + uc[5].toString() + "] " + uc[6].toString();
					}
				}
			}
		}
		
		return resultado;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) {
		
		try {
			// The attribute path to the student id depends on the row type of the first row. An
			// empty list leaves the path empty.
			String idAlunoBean = "";
			if (!results.isEmpty()) {
				IBeanAttributes record = results.get(0);
				if (record instanceof EstagiosLocal) {
					idAlunoBean = "estagios.idAluno";
				} else if (record instanceof Estagios) {
					idAlunoBean = "idAluno";
				}
			}
			
			// Obter a lista de pares (ID_ALUNO, ID_INSCRI) dos registos de estágio.
			String listaParesIDsFilter = CollectionUtils.listToCommaSeparatedString(results, new String[] { idAlunoBean, "ID_INSCRI_NOT_NULL" });
			// A pair with no enrolment id ends in ',)'. Writing -1 there matches the
			// nvl(registerId,-1) in the query, so a student without an enrolment still finds its
			// row.
			if (StringUtils.isNotBlank(listaParesIDsFilter) && listaParesIDsFilter.contains(",)")) {
				listaParesIDsFilter = listaParesIDsFilter.replace(",)", ",-1)");
			}
			
			// Left joins keep students without enrolments or course units; such rows have null at
			// indexes 4 to 6.
			List<Object[]> alunos = Alunos.getDataSetInstance().query()
					.addJoin(Alunos.FK().individuo(), JoinType.NORMAL)
					.addJoin(Alunos.FK().histaluns().histPeriodoses().inscris(),JoinType.LEFT_OUTER_JOIN)
					.addJoin(Alunos.FK().histaluns().histPeriodoses().inscris().tableDiscip(),JoinType.LEFT_OUTER_JOIN)
					.addFilter(new FilterExtendedSQL("({idAluno},nvl({registerId},-1)) in (" + listaParesIDsFilter + ")", 
							new String[]{"idAluno","idAluno","registerId",Alunos.FK().histaluns().histPeriodoses().inscris().REGISTERID()}))
					.addFields(new String[]{
							"idAluno",
							Alunos.FK().id().CODECURSO(), 
							Alunos.FK().id().CODEALUNO(), 
							Alunos.FK().individuo().NAMECOMPLETO(),
							Alunos.FK().histaluns().histPeriodoses().inscris().REGISTERID(),
							Alunos.FK().histaluns().histPeriodoses().inscris().id().CODEDISCIP(), 
							Alunos.FK().histaluns().histPeriodoses().inscris().tableDiscip().DESCDISCIP() })
					.asSelectedColumnsList();
			
			alunosCache = new HashMap<Long,Object[]>();
			ucCache = new HashMap<Long,Object[]>();
			for (Object[] aluno: alunos) {
				// If several rows share a student id, the last one returned wins. Name and course
				// still come out the same.
				alunosCache.put((Long) aluno[0], aluno);
				if (aluno[4]!=null)
					ucCache.put((Long) aluno[4], aluno);
			}
			
		} catch (DataSetException e) {
			// A query error is only printed, so the caches keep their earlier contents or stay
			// null.
			e.printStackTrace();
		}
	}

}
