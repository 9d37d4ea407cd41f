package pt.bratevex.alratro.model.lnd;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.lnd.CfgEpoDisp;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.dif.model.dataset.DataSetException;

/**
 * A grade sheet (pauta) as listed to a teacher: either one that exists, or one still to create for an evaluation of a
 * class (its codePauta is then null).
 */
public class PautaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codeAvaliacao;

	private Long codeDisciplina;

	private Long codeEpoca;

	private String codeLectivo;

	private Long codePauta;

	private String codePeriodo;

	private Long codeSituacaoPauta;

	private String codeTurma;

	private Date dateAvalia;

	private Date dateInicioLancalmento;

	private String descAvaliacao;

	private String descDisciplina;

	private String descPeriodo;

	private String descSituacaoPauta;

	private Long idconfig;

	/**
	 * A grade sheet still to create for the evaluation of the class, as the configuration of the season allows.
	 *
	 * @param avaturma            the evaluation of the class
	 * @param cfg                 the configuration of the season that lets the sheet be created
	 * @param alratro             the ALRATRO instance, to read the course unit and period descriptions
	 * @param criarPautasPorTurma whether sheets are created per class (else one per course unit, with no class)
	 */
	public PautaData(Avaturma avaturma, CfgEpoDisp cfg, ISIGESDirectory alratro, boolean criarPautasPorTurma)
			throws DataSetException {
		codeLectivo = avaturma.getId().getCodeLectivo();
		codePeriodo = avaturma.getId().getCodeDuracao();
		codeDisciplina = avaturma.getId().getCodeDiscip();
		codeEpoca = avaturma.getId().getCodeGruAva();
		codeAvaliacao = avaturma.getId().getCodeAvalia();
		codeTurma = criarPautasPorTurma ? avaturma.getId().getCodeTurma() : null;
		descAvaliacao = avaturma.getDescAvalia();
		dateAvalia = avaturma.getDateExame();
		idconfig = cfg.getIdConfig();

		if (codeDisciplina != null) {
			TableDiscip discip = alratro.getCSE().getTableDiscipDataSet().get(codeDisciplina.toString());
			descDisciplina = discip == null ? null : discip.getDescDiscip();
		}
		if (codePeriodo != null) {
			TablePeriodos periodo = alratro.getALRATRO().getTablePeriodosDataSet().get(codePeriodo);
			descPeriodo = periodo == null ? codePeriodo : periodo.getDescPeriodo();
		}
	}

	/**
	 * An existing grade sheet.
	 *
	 * @param pauta the sheet
	 */
	public PautaData(Pautas pauta) {
		codePauta = pauta.getCodePauta();
		codeTurma = pauta.getCodeTurma();
		dateAvalia = pauta.getDateAvalia();
		dateInicioLancalmento = pauta.getDateLancNotas();
		if (pauta.getTableLectivo() != null)
			codeLectivo = pauta.getTableLectivo().getCodeLectivo();
		if (pauta.getTablePeriodos() != null) {
			codePeriodo = pauta.getTablePeriodos().getCodePeriodo();
			descPeriodo = pauta.getTablePeriodos().getDescPeriodo();
		}
		if (pauta.getTableDiscip() != null) {
			codeDisciplina = pauta.getTableDiscip().getCodeDiscip();
			descDisciplina = pauta.getTableDiscip().getDescDiscip();
		}
		if (pauta.getTableEpoava() != null) {
			descAvaliacao = pauta.getTableEpoava().getDescAvalia();
			if (pauta.getTableEpoava().getId() != null) {
				codeEpoca = pauta.getTableEpoava().getId().getCodeGruAva();
				codeAvaliacao = pauta.getTableEpoava().getId().getCodeAvalia();
			}
		}
		if (pauta.getTableSitPauta() != null) {
			codeSituacaoPauta = pauta.getTableSitPauta().getCodeSituacao();
			descSituacaoPauta = pauta.getTableSitPauta().getDescSituacao();
		}
	}

	/** The same sheet: the same existing one, or the same one to create (the keys its create link carries). */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof PautaData))
			return false;
		PautaData pauta = (PautaData) other;
		return Objects.equals(codePauta, pauta.codePauta) && Objects.equals(codeLectivo, pauta.codeLectivo)
				&& Objects.equals(codePeriodo, pauta.codePeriodo) && Objects.equals(codeDisciplina, pauta.codeDisciplina)
				&& Objects.equals(codeEpoca, pauta.codeEpoca) && Objects.equals(codeAvaliacao, pauta.codeAvaliacao)
				&& Objects.equals(codeTurma, pauta.codeTurma) && Objects.equals(idconfig, pauta.idconfig);
	}

	@Override
	public int hashCode() {
		return Objects.hash(codePauta, codeLectivo, codePeriodo, codeDisciplina, codeEpoca, codeAvaliacao, codeTurma, idconfig);
	}

	/** The evaluation (momento) of the season */
	public Long getCodeAvaliacao() {
		return codeAvaliacao;
	}

	public Long getCodeDisciplina() {
		return codeDisciplina;
	}

	/** The evaluation season (group of evaluations) */
	public Long getCodeEpoca() {
		return codeEpoca;
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}

	/** The sheet, or null when it is still to create */
	public Long getCodePauta() {
		return codePauta;
	}

	public String getCodePeriodo() {
		return codePeriodo;
	}

	public Long getCodeSituacaoPauta() {
		return codeSituacaoPauta;
	}

	public String getCodeTurma() {
		return codeTurma;
	}

	public Date getDateAvalia() {
		return dateAvalia;
	}

	/** When the grades may start to be entered */
	public Date getDateInicioLancalmento() {
		return dateInicioLancalmento;
	}

	public String getDescAvaliacao() {
		return descAvaliacao;
	}

	public String getDescDisciplina() {
		return descDisciplina;
	}

	public String getDescPeriodo() {
		return descPeriodo;
	}

	public String getDescSituacaoPauta() {
		return descSituacaoPauta;
	}

	/** The season configuration a sheet still to create comes from (null for an existing sheet) */
	public Long getIdconfig() {
		return idconfig;
	}
}
