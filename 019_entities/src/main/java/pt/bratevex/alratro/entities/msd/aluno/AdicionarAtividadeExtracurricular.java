/*
 * Handles the AJAX submit of the extracurricular-activity form by adding one ActExtraAlu row
 * linked to the chosen student. The course and student codes come from the picker value or,
 * without one, from the stage parameters, and the matching student row is attached to the new
 * record. Optional start and end dates are copied as text. The description comes from a
 * TableActivExtra catalogue entry when a code is sent, otherwise from free text.
 */
package pt.bratevex.alratro.entities.msd.aluno;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.ActExtraAlu;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.TableActivExtra;

@StageDefinition(name = "Adicionar Atividade Extracurricular", service = "MSDService")
@BusinessNode(name = "AlraTro BO/MSD/Atividade Extracurricular/Adicionar atividade extracurricular")
@View(target = "msd/aluno/AdicionarAtividadeExtracurricular.jsp")
@Callback
public class AdicionarAtividadeExtracurricular extends AbstractALRATROStage {

	@Parameter(linkToForm = "atividadeExtracurrForm", defaultValue = "N")
	protected String	associarAtivExtracurrRadio;

	@Parameter
	protected Long		codeAluno;

	@Parameter(linkToForm = "atividadeExtracurrForm", constraints = "required")
	protected String	codeAlunoPickerField;

	@Parameter
	protected Long		codeCurso;

	/**
	 * Both date fields must be two digits, a hyphen and four digits.
	 */
	@Parameter(linkToForm = "atividadeExtracurrForm", regexp = "^\\d{2}-\\d{4}$")
	protected String	dataFim;

	@Parameter(linkToForm = "atividadeExtracurrForm", regexp = "^\\d{2}-\\d{4}$")
	protected String	dataInicio;

	@Parameter
	protected Boolean	isConfigPorAluno;

	@OnAJAX("atividadeExtracurrForm")
	public void atividadeCurricularForm() throws Exception {

		Map<String, Object> params = context.getRequest().getParameters();
		Object textoTivre = params.get("textolivreativextracurr");
		Object codeActExtra = params.get("codeactextra");
		Object codeCursoCodeAluno = params.get("codealunopickerfield");
		// The handler reads raw request values; these locals shadow the dataInicio and dataFim
		// fields.
		Object dataInicio = params.get("datainicio");
		Object dataFim = params.get("datafim");

		// Nothing is inserted unless free text or a catalogue code was sent; a catalogue code
		// takes precedence.
		if (textoTivre != null || codeActExtra != null) {

			String codeCurso = null;

			String codeAluno = null;

			// Picker value has the form "codeCurso:codeAluno"
			if (codeCursoCodeAluno != null) {
				// Same "codeCurso:codeAluno" format as in the curricular form, e.g. "12:345".
				String[] idParts = codeCursoCodeAluno.toString().split(":");
				codeCurso = idParts[0];
				codeAluno = idParts[1];
			} else {
				// Without a picker value the codeCurso and codeAluno parameters must already be
				// set.
				codeCurso = this.codeCurso.toString();
				codeAluno = this.codeAluno.toString();
			}

			// The student entity is looked up by both codes and set on the record, rather than
			// building a key from them.
			Alunos alunoSelecionado = (Alunos) Alunos.getDataSetInstance().query()
					.equals(Alunos.FK().id().CODECURSO(), codeCurso).equals(Alunos.FK().id().CODEALUNO(), codeAluno)
					.singleValue();

			ActExtraAlu novaAtividade = new ActExtraAlu();

			novaAtividade.setAlunos(alunoSelecionado);

			// Dates are optional; an absent one leaves the field unset.
			if (dataInicio != null) {

				novaAtividade.setDateInicio(dataInicio.toString());

			}

			if (dataFim != null) {

				novaAtividade.setDateFim(dataFim.toString());

			}

			if (codeActExtra != null) {

				TableActivExtra tableActExtra = (TableActivExtra) TableActivExtra.getDataSetInstance().query()
						.equals(TableActivExtra.FK().CODEACTEXTRA(), codeActExtra.toString()).singleValue();

				novaAtividade.setTableActivExtra(tableActExtra);
				// The catalogue description is copied onto the record alongside the link; free
				// text below keeps no link.
				novaAtividade.setDescActExtra(tableActExtra.getDescActExtra());

			} else {

				novaAtividade.setDescActExtra(textoTivre.toString());

			}
			

			ActExtraAlu.getDataSetInstance().insert(novaAtividade);

		}

	}

	public Boolean getIsConfigPorAluno() {
		return isConfigPorAluno;
	}

	public void setIsConfigPorAluno(Boolean isConfigPorAluno) {
		this.isConfigPorAluno = isConfigPorAluno;
	}

	/**
	 * Same "S"/"N" yes/no choices as the curricular form.
	 */
	public List<Option<String>> getOpcoesAtividadeExistente() {

		List<Option<String>> list = new ArrayList<>();

		list.add(new Option<String>("S", messages.get("sim")));
		list.add(new Option<String>("N", messages.get("nao")));

		return list;
	}

}
