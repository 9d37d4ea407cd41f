/*
 * Turns one ConfigCse record into display strings for a CSE configuration summary, taking the
 * labels from a message map. The two-argument constructor reads each flag once and stores one of
 * three things in a public field: the active or inactive label, a per-year or per-period label, or
 * a "code - description" text for a student type looked up through getTeste. The getters only
 * return those stored strings. When ConfigCse is null, only the message map is kept and every
 * public field stays null.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import java.io.Serializable;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.cse.TableTipalu;

public class ContextoCseConfig implements Serializable {

	private static final long serialVersionUID = 5455543107950501603L;

	public String descontaMelhoria;
	public String escOrdTunicas;
	public String maxAlunos;
	public String modoEscTunica;
	public String tipoAluDiscpAdi;
	public String tipoAluDiscpAtr;
	public String tipoAlunoReprovado;
	public String tipoCurrExclusiva;
	public String vagasTipoAluExclu;

	/**
	 * Must hold the keys "ativo", "inativo", "porAnoLetivo" and "porPeriodo" whenever a non-null
	 * ConfigCse is given. A null map then throws NullPointerException, and a missing key leaves
	 * that label null.
	 */
	protected Map<String, String> messages;

	/**
	 * Leaves messages and every display field null.
	 */
	public ContextoCseConfig() {
		
	}

	public ContextoCseConfig(ConfigCse configCse, Map<String, String> messages) {

		this.messages = messages;
		
		if (configCse != null) {

			String ATIVO = this.messages.get("ativo");
			String INATIVO = this.messages.get("inativo");
			String ANO_LETIVO = this.messages.get("porAnoLetivo");
			String PERIODO = this.messages.get("porPeriodo");

			// Only an exact 'S' counts as active; 'N' or any other character gives the inactive
			// label.
			maxAlunos = (Character.compare(configCse.getMaximoInscritos(), 'S') == 0) ? ATIVO : INATIVO;

			// This flag is compared to the string "S" through equals, so a null value throws
			// NullPointerException.
			tipoCurrExclusiva = (configCse.getVagasTipoCurricular().equals("S")) ? ATIVO : INATIVO;

			vagasTipoAluExclu = (Character.compare(configCse.getVagasExclusivas(), 'S') == 0) ? ATIVO : INATIVO;

			descontaMelhoria = (Character.compare(configCse.getDescontaMelhoria(), 'S') == 0) ? ATIVO : INATIVO;

			// The test is inverted compared with the flags above: only 'N' disables, and any other
			// value resolves the linked student type. For example, flag 'S' with type id 12 calls
			// getTeste(12) and stores "12 - <description>" when that type exists.
			tipoAlunoReprovado = (Character.compare(configCse.getActivarTipaluAlunoRep(), 'N') == 0) ? INATIVO
					: getTeste(configCse.getTableTipaluByTipaluAlunoReprovadoId());

			tipoAluDiscpAtr = (Character.compare(configCse.getActivarTipaluDiscipAtr(), 'N') == 0) ? INATIVO
					: getTeste(configCse.getTableTipaluByTipaluDiscipAtrasadaId());

			tipoAluDiscpAdi = (Character.compare(configCse.getActivarTipaluDiscipAdi(), 'N') == 0) ? INATIVO
					: getTeste(configCse.getTableTipaluByTipaluDiscipAdiantadaId());

			// Any value other than "A", including lower-case "a", falls to the per-period label.
			modoEscTunica = (configCse.getModoEscTunica().equals("A")) ? ANO_LETIVO : PERIODO;

			escOrdTunicas = (configCse.getEscOrdTunicas().equals("S")) ? ATIVO : INATIVO;
		}

	}

	@SuppressWarnings("unused")
	private String getDescTipoAluno(Long tipoAluno, ISIGESInstance alratro) {

		String descTipoAluno = "Inativo";

		try {

			alratro.getSession().beginTransaction();

			SQLDataSet sqlDataSet = new SQLDataSet(
					alratro.getSession().connection(),
					"select DECODE(ACTIVAR_TIPALU_ALUNO_REP, 'S', TIPALU_ALUNO_REPROVADO ||' - '|| MANU_CSE.DEVOLVE_DS_TIPALU(ACTIVAR_TIPALU_ALUNO_REP), 'Inativo') "
							+ "AS DESC_TIPO_ALUNO from dual",
					SQLDialect.ORACLE);

			GenericBeanAttributes gba = (GenericBeanAttributes) sqlDataSet.query().singleValue();

			descTipoAluno = gba.getAttributeAsString("DESC_TIPO_ALUNO");

			alratro.getSession().getTransaction().commit();

		} catch (DataSetException e) {
			e.printStackTrace();
		}

		return descTipoAluno;
	}

	public String getDescontaMelhoria() {
		return descontaMelhoria;
	}

	public String getEscOrdTunicas() {
		return escOrdTunicas;
	}

	public String getMaxAlunos() {
		return maxAlunos;
	}

	public String getModoEscTunica() {
		return modoEscTunica;
	}

	@SuppressWarnings("unchecked")
	private String getTeste(Long id) {
		try {
			TableTipalu tipalu = (TableTipalu) TableTipalu.getDataSetInstance().query()
					.equals("codeTipAlu", id.toString()).singleValue();

			if (tipalu == null) {
				return "Inativo";
			}

			return tipalu.getCodeTipAlu() + " - " + tipalu.getDescTipAlu();

		} catch (DataSetException e) {
			e.printStackTrace();
			return "Inativo";
		}

	}

	public String getTipoAluDiscpAdi() {
		return tipoAluDiscpAdi;
	}

	public String getTipoAluDiscpAtr() {
		return tipoAluDiscpAtr;
	}

	public String getTipoAlunoReprovado() {
		return tipoAlunoReprovado;
	}

	public String getTipoCurrExclusiva() {
		return tipoCurrExclusiva;
	}

	public String getVagasTipoAluExclu() {
		return vagasTipoAluExclu;
	}

}
