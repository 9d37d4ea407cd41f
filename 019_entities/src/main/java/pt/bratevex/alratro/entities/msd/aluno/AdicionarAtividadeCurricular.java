/*
 * Handles the AJAX submit of the curricular-activity form by adding one ActCurrAlu row for a
 * student. The handler takes the course and student codes from the picker value or, without one,
 * from the stage parameters. It then derives the new row's level and order from the student's
 * existing rows. The description comes from a TableActCurr catalogue entry when a code is sent,
 * otherwise from free text, and getOpcoesAtividadeExistente supplies the yes/no choices for the
 * form's radio field.
 */
package pt.bratevex.alratro.entities.msd.aluno;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.ActCurrAlu;
import pt.bratevex.alratro.model.data.cse.ActCurrAluId;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.TableActCurr;

@StageDefinition(name = "Adicionar Atividade Curricular", service = "MSDService")
@BusinessNode(name = "AlraTro BO/MSD/Atividade Curricular/Adicionar atividade curricular")
@View(target = "msd/aluno/AdicionarAtividadeCurricular.jsp")
@Callback
public class AdicionarAtividadeCurricular extends AbstractALRATROStage {

	/**
	 * Starts as "N", one of the two values offered by getOpcoesAtividadeExistente.
	 */
	@Parameter(linkToForm = "atividadeCurricularForm", defaultValue = "N")
	protected String	associarAtividadeRadio;

	@Parameter
	protected Long		codeAluno;

	@Parameter
	protected Long		codeCurso;

	/**
	 * Required on the form; the handler reads the matching raw request value
	 * codecursocodealunopicker.
	 */
	@Parameter(linkToForm = "atividadeCurricularForm", constraints = "required")
	protected String	codeCursoCodeAlunoPicker;

	@Parameter
	protected Boolean	isConfigPorAluno;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@OnAJAX("atividadeCurricularForm")
	public void atividadeCurricularForm() throws Exception {

		Map<String, Object> params = context.getRequest().getParameters();
		Object textoTivre = params.get("textolivreativcurricular");
		Object codeActCurr = params.get("codeactcurr");
		Object codeCursoCodeAluno = params.get("codecursocodealunopicker");

		// Nothing is inserted unless free text or a catalogue code was sent; when both arrive the
		// catalogue code wins below.
		if (textoTivre != null || codeActCurr != null) {

			String codeCurso = null;
			String codeAluno = null;

			// Picker value has the form "codeCurso:codeAluno"
			if (codeCursoCodeAluno != null) {
				// For example "12:345" gives codeCurso "12" and codeAluno "345".
				String[] idParts = codeCursoCodeAluno.toString().split(":");
				codeCurso = idParts[0];
				codeAluno = idParts[1];
			} else {
				// Without a picker value the codeCurso and codeAluno parameters must already be
				// set.
				codeCurso = this.codeCurso.toString();
				codeAluno = this.codeAluno.toString();
			}

			Alunos alunoSelecionado = (Alunos) Alunos.getDataSetInstance().query()
					.equals(Alunos.FK().id().CODECURSO(), codeCurso).equals(Alunos.FK().id().CODEALUNO(), codeAluno)
					.singleValue();

			// Two separate queries, one sorted by level and one by order, so each maximum is found
			// on its own; e.g. highest level 3 and highest order 7 give the new row level 4 and
			// order 8, and a student with no rows gets 1 and 1.
			ActCurrAlu nivel = (ActCurrAlu) ActCurrAlu.getDataSetInstance().query()
					.equals(ActCurrAlu.FK().id().CODECURSO(), codeCurso)
					.equals(ActCurrAlu.FK().id().CODEALUNO(), codeAluno)
					.sortBy(ActCurrAlu.FK().id().CODENIVEL(), SortMode.DESCENDING).singleValue();

			ActCurrAlu ordem = (ActCurrAlu) ActCurrAlu.getDataSetInstance().query()
					.equals(ActCurrAlu.FK().id().CODECURSO(), codeCurso)
					.equals(ActCurrAlu.FK().id().CODEALUNO(), codeAluno)
					.sortBy("codeOrdem", SortMode.DESCENDING).singleValue();
			// New activity takes the next level and order after the highest existing ones
			Long codeNivel = nivel != null ? (nivel.getId().getCodeNivel() + 1) : 1;
			Long codeOrdem = ordem != null ? (ordem.getCodeOrdem() + 1) : 1;
			// Long.valueOf throws NumberFormatException if either code is not numeric; the
			// computed level becomes part of the composite key.
			ActCurrAluId id = new ActCurrAluId(Long.valueOf(codeCurso), Long.valueOf(codeAluno), codeNivel);

			ActCurrAlu novaAtividade = new ActCurrAlu();

			novaAtividade.setId(id);
			novaAtividade.setCodeOrdem(codeOrdem);

			if (codeActCurr != null) {

				// The catalogue row's description is copied onto the student's record alongside
				// the link.
				TableActCurr tableActCurr = (TableActCurr) TableActCurr.getDataSetInstance().query()
						.equals(TableActCurr.FK().CODEACTCURR(), codeActCurr.toString()).singleValue();

				novaAtividade.setTableActCurr(tableActCurr);
				novaAtividade.setDescActCurr(tableActCurr.getDescActCurr());

			} else {

				// Free-text entries keep no catalogue link.
				novaAtividade.setDescActCurr(textoTivre.toString());

			}

			ActCurrAlu.getDataSetInstance().insert(novaAtividade);

		}

	}

	public Boolean getIsConfigPorAluno() {
		return isConfigPorAluno;
	}

	public void setIsConfigPorAluno(Boolean isConfigPorAluno) {
		this.isConfigPorAluno = isConfigPorAluno;
	}

	/**
	 * Yes/no choices with codes "S" and "N" and labels from the "sim" and "nao" message keys.
	 */
	public List<Option<String>> getOpcoesAtividadeExistente() {

		List<Option<String>> list = new ArrayList<>();

		list.add(new Option<String>("S", messages.get("sim")));
		list.add(new Option<String>("N", messages.get("nao")));

		return list;
	}

}
