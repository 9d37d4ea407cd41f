package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.csh.ConfigBaseHorario;
import pt.bratevex.alratro.model.data.csh.ConfigInstituicao;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.DescricaoHoras;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.PresencaAluno;
import pt.bratevex.alratro.model.data.csh.TablePeriodoHorario;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.data.csh.TableTiposOcupacao;

/**
 * Hands out the data sets of the CSH schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ICSHService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * Data sets of the CSH schema, in ASCII order of entity names. This service offers no DAO,
	 * only these data sets.
	 */
	public HibernateDataSet<ConfigBaseHorario> getConfigBaseHorarioDataSet();

	public HibernateDataSet<ConfigInstituicao> getConfigInstituicaoDataSet();

	public HibernateDataSet<ConfiguracaoHorario> getConfiguracaoHorarioDataSet();

	public HibernateDataSet<DescricaoHoras> getDescricaoHorasDataSet();

	public HibernateDataSet<DetalheAula> getDetalheAulaDataSet();

	/**
	 * PresencaAluno belongs to CSH, not CSE, despite the Aluno in its name. Its data set is
	 * obtained here.
	 */
	public HibernateDataSet<PresencaAluno> getPresencaAlunoDataSet();

	public HibernateDataSet<TablePeriodoHorario> getTablePeriodoHorarioDataSet();

	public HibernateDataSet<TableSala> getTableSalaDataSet();

	public HibernateDataSet<TableTiposOcupacao> getTableTiposOcupacaoDataSet();
}
