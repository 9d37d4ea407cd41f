package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.moodle.Mappings;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

/**
 * Apresenta a disciplina, a turma e a designação do curso, do plano e do ramo do mapeamento.
 * Os ramos são lidos em batch para todos os mappings antes de preencher o campo.
 */
public class MappingCursoPlanoRamoCalc extends AbstractCalcField {
	/**
	 * Armazena os ramos agrupados por curso e plano e ramo
	 */
	private Map<String, Ramos> ramos = null;
    
	/**
	 * The grid sorts by discipline description, which is the first part of the displayed text.
	 */
	@Override
	public String getOrderByField() {
		return Mappings.FK().tableDiscip().DESCDISCIP();
	}
                           
	@Override
	public String getValue(final Object record, final String calcFieldID) {
		Mappings mapping = (Mappings) record;

		StringBuffer buffer = new StringBuffer();

		// Output takes the form "discipline | turma | course, plan, branch", with the turma and
		// course parts optional.
		buffer.append(mapping.getTableDiscip().getDescDiscip());

		if (StringUtils.isNotBlank(mapping.getCodeTurma())) {
			buffer.append(" | ");
			buffer.append(mapping.getCodeTurma());
		}

		// The course part appears only when course, plan and branch codes are all set. The key
		// "curso:plano:ramo", for example "12:3:0", must match the one built in prepareData.
		if (mapping.getCodeCurso() != null && mapping.getCodePlano() != null && mapping.getCodeRamo() != null) {
			buffer.append(" | ");
			
			// Encontra o ramo respectivo
			Ramos ramo = this.ramos.get(mapping.getCodeCurso().toString() + ":" + mapping.getCodePlano().toString() + ":" + mapping.getCodeRamo().toString());
			
			buffer.append(StringUtils.nvl(ramo.getPlanos().getCursos().getNameCurAbr(), ramo.getPlanos().getCursos().getNameCurso()));
			buffer.append(", ");
			buffer.append(ramo.getPlanos().getNamePlano());
			buffer.append(", ");
			buffer.append(ramo.getNameRamo());
		}

		return buffer.toString();
	}

	/**
	 * Lê os ramos em batch e agrupa-os no map {@link MappingCursoPlanoRamoCalc#ramos}
	 */
	@Override
	public void prepareData(List<IBeanAttributes> results) {
		// Carrega para memória todos os ramos dos registos
		String idList = CollectionUtils.listToCommaSeparatedString(results, "id");

		// Rebuilt on every call, so it holds only the branches of the records passed in.
		this.ramos = new HashMap<String, Ramos>();
		try {
			// Puxa todos os ramos que participam nestes mapeamentos e agrupa-os
			Query<Ramos> query = new ALRATRODirectoryImpl(null).getCSE().getRamosDataSet().query();
			// A single query fetches the branches used by all mapping ids in results. Joining plan
			// and course lets getValue read their names from the loaded branch.
			query.addFilter(new Filter(FilterType.SQL, "(this_.cd_curso,this_.cd_plano,this_.cd_ramo) in (select cd_curso,cd_plano,cd_ramo from mappings where id in (" + idList + "))"));
			query.addJoin(Ramos.FK().planos(), JoinType.NORMAL);
			query.addJoin(Ramos.FK().planos().cursos(), JoinType.NORMAL);
			for (Ramos ramo : query.asList()) {
				this.ramos.put(ramo.getId().getCodeCurso() + ":" + ramo.getId().getCodePlano() + ":" + ramo.getId().getCodeRamo(), ramo);
			}
		} catch (DataSetException e) {
			// On failure the map stays empty.
			e.printStackTrace();
		}
	}
}
