/*
 * Supplies three calculated grid columns for student history records: the public situations and
 * public types recorded for each year, student and course, and the description of the student's
 * final situation. prepareData must run before getValue, because it fills the shared lookups that
 * getValue reads. It first builds one key per record in the form
 * "codeLectivo:codeAluno:codeCurso". It then runs two SQL queries limited to those keys and merges
 * each query's descriptions per key, and it loads the public situation table. getValue then looks
 * up the record's key or final-situation code and shows "-" when nothing is found.
 */
package pt.bratevex.alratro.entities.csenet.consultadealunos.calcfields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.TableSitalu;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class DadosExtraAluno extends AbstractCalcField {
	
	/**
	 * Source of the session used by both SQL queries and of the situation table dataset.
	 */
	ISIGESInstance alratro;
	
	/**
	 * Keyed by "codeLectivo:codeAluno:codeCurso"; each value holds that key's descriptions joined
	 * by commas.
	 */
	Map<String, String> situacoesHistorico = null; 
	/**
	 * Public situation rows, indexed by codeSitAlu so that getValue can look a code up directly.
	 */
	ListDataSet<TableSitalu> tiposAlunoListDataset = null;
	Map<String, String> tiposHistorico = null;

	public DadosExtraAluno(ISIGESInstance alratro) {
		this.alratro = alratro;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = null;
		Histalun histalun = (Histalun) record;

		// The key is built in the same order as the SQL ID column; for example, year 201819,
		// student 123 and course 45 give "201819:123:45".
		if (calcFieldID.equals("situacoeshistorico")) {
			result = situacoesHistorico.get(histalun.getId().getCodeLectivo() + ":" + histalun.getId().getCodeAluno() + ":" + histalun.getId().getCodeCurso());
		} else if (calcFieldID.equals("tiposhistorico")) {
			result = tiposHistorico.get(histalun.getId().getCodeLectivo() + ":" + histalun.getId().getCodeAluno() + ":" + histalun.getId().getCodeCurso());
		} else if (calcFieldID.equals("situacaoFinal")) {
			// Looks up the student's final situation code as text; only public rows were loaded,
			// so a code with no public row gives no description.
			if (histalun.getAlunos().getTableSitaluByCdSituaFin() != null) {
				if (tiposAlunoListDataset.get(histalun.getAlunos().getTableSitaluByCdSituaFin().getCodeSitAlu().toString()) != null) {
					result = tiposAlunoListDataset.get(histalun.getAlunos().getTableSitaluByCdSituaFin().getCodeSitAlu().toString()).getDescSitAlu();
				}
			}
		}

		// Covers an unknown calcFieldID, a missing key and a blank description.
		if (StringUtils.isBlank(result)) {
			result = "-";
		}

		return result;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		String ids = "";

		for (IBeanAttributes beanAttribute : results) {
			Histalun histAlun = (Histalun) beanAttribute;
			// Each record adds a quoted key and a comma, for example
			// "'201819:123:45','201819:124:45',".
			ids += "'" + histAlun.getId().getCodeLectivo() + ":" + histAlun.getId().getCodeAluno() + ":" + histAlun.getId().getCodeCurso() + "',";
		}

		// Removes the trailing comma so the list can go inside the SQL IN clause.
		if (StringUtils.isNotEmpty(ids)) {
			ids = ids.substring(0, ids.length() - 1);
		}

		// The maps are recreated on each call, so keys from an earlier call are not kept.
		situacoesHistorico = new HashMap<String, String>();
		tiposHistorico = new HashMap<String, String>();

		StringBuffer querySituacaoAluno = new StringBuffer();

		// The ID column concatenates the same three columns with ':' so that its values match the
		// Java keys.
		querySituacaoAluno.append("select distinct sa.cd_lectivo || ':' || sa.cd_aluno || ':' || sa.cd_curso AS ID,    tbs.ds_sit_alu as descSitAlu \n");
		querySituacaoAluno.append("  from cse.t_sitaluno sa, cse.t_tbsitalu tbs\n");
		querySituacaoAluno.append(" where sa.cd_sit_alu = tbs.cd_sit_alu\n");
		// Only rows flagged 'S' in both the link table and the description table are returned.
		querySituacaoAluno.append("   and sa.cd_publico = 'S'\n");
		querySituacaoAluno.append("   and tbs.cd_publico = 'S'\n");
		querySituacaoAluno.append("   and (sa.cd_lectivo || ':' || sa.cd_aluno || ':' || sa.cd_curso) in\n");
		querySituacaoAluno.append("       (" + ids + ")");

		StringBuffer queryTiposAluno = new StringBuffer();

		queryTiposAluno.append("select distinct  ta.cd_lectivo || ':' || ta.cd_aluno || ':' || ta.cd_curso AS ID,   tba.ds_tip_alu as descTipAlu \n");
		queryTiposAluno.append("  from cse.t_tipaluno ta, cse.t_tbtipalu tba\n");
		queryTiposAluno.append(" where ta.cd_tip_alu = tba.cd_tip_alu\n");
		queryTiposAluno.append("   and ta.cd_publico = 'S'\n");
		queryTiposAluno.append("   and tba.cd_publico = 'S'\n");
		queryTiposAluno.append("   and (ta.cd_lectivo || ':' || ta.cd_aluno || ':' || ta.cd_curso) in\n");
		queryTiposAluno.append("       (" + ids + ")");

		// Both queries use the ORACLE dialect, which matches the || concatenation written in the
		// SQL.
		SQLDataSet sqlDatasetSituacaoAluno = new SQLDataSet(alratro.getSession(), querySituacaoAluno.toString(), SQLDialect.ORACLE);

		SQLDataSet sqlDatasetTiposAluno = new SQLDataSet(alratro.getSession(), queryTiposAluno.toString(), SQLDialect.ORACLE);

		try {
			List<GenericBeanAttributes> genericList = sqlDatasetSituacaoAluno.query().asList();

			// Several rows for one key are appended in turn; for example "A" followed by "B" gives
			// "A,B".
			for (GenericBeanAttributes generic : genericList) {
				String situacoes = situacoesHistorico.get(generic.getAttributeAsString("ID"));

				if (StringUtils.isEmpty(situacoes)) {
					situacoesHistorico.put(generic.getAttributeAsString("ID"), generic.getAttributeAsString("descSitAlu"));
				} else {
					situacoesHistorico
							.put(generic.getAttributeAsString("ID"), situacoes + "," + generic.getAttributeAsString("descSitAlu"));
				}
			}

			genericList = sqlDatasetTiposAluno.query().asList();

			for (GenericBeanAttributes generic : genericList) {
				String tipos = tiposHistorico.get(generic.getAttributeAsString("ID"));

				if (StringUtils.isEmpty(tipos)) {
					tiposHistorico.put(generic.getAttributeAsString("ID"), generic.getAttributeAsString("descTipAlu"));
				} else {
					tiposHistorico.put(generic.getAttributeAsString("ID"), tipos + "," + generic.getAttributeAsString("descTipAlu"));
				}

			}

			// Indexing by codeSitAlu is what lets get(code) in getValue find a row.
			tiposAlunoListDataset = new ListDataSet<TableSitalu>(TableSitalu.class, "codeSitAlu");
			tiposAlunoListDataset.setData(alratro.getCSE().getTableSitaluDataSet().query().addFilter(new Filter("codePublico", FilterType.EQUALS, "S")).asList());

		} catch (DataSetException e) {
			new BusinessException("Erro a obter os dados para o histórico de aluno", e)
					.addToExceptionContext("Results", results).log(LogLevel.ERROR);
		}
		// The parent's preparation runs after the lookups are built.
		super.prepareData(results);
	}

}
