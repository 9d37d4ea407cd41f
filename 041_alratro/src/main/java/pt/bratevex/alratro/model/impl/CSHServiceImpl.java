/*
 * Gives typed access to the data sets of the entities imported from the csh package, and to a
 * Hibernate session from ALRATROFactory. Each getter is one call to its entity class's static
 * getDataSetInstance(), followed by a cast. The class holds no fields, so calls are independent
 * and their order does not matter.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ICSHService;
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
 * Data sets of the CSH schema, each over the "alratro" session factory named by its entity class.
 */
public class CSHServiceImpl implements ICSHService {

	/**
	 * The null argument is passed straight to ALRATROFactory.getSession. The session is returned
	 * without being stored, so the caller owns its use and closing.
	 */
	@Override
	public Session getSession() {
		return ALRATROFactory.getSession(null);
	}

	/**
	 * Erasure limits the run-time check of this cast to the raw HibernateDataSet type. A wrong
	 * element type would show up only when elements are read as ConfigBaseHorario, hence the
	 * suppressed unchecked warning.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConfigBaseHorario> getConfigBaseHorarioDataSet() {
		return (HibernateDataSet<ConfigBaseHorario>) ConfigBaseHorario.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConfigInstituicao> getConfigInstituicaoDataSet() {
		return (HibernateDataSet<ConfigInstituicao>) ConfigInstituicao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConfiguracaoHorario> getConfiguracaoHorarioDataSet() {
		return (HibernateDataSet<ConfiguracaoHorario>) ConfiguracaoHorario.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DescricaoHoras> getDescricaoHorasDataSet() {
		return (HibernateDataSet<DescricaoHoras>) DescricaoHoras.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DetalheAula> getDetalheAulaDataSet() {
		return (HibernateDataSet<DetalheAula>) DetalheAula.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PresencaAluno> getPresencaAlunoDataSet() {
		return (HibernateDataSet<PresencaAluno>) PresencaAluno.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TablePeriodoHorario> getTablePeriodoHorarioDataSet() {
		return (HibernateDataSet<TablePeriodoHorario>) TablePeriodoHorario.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableSala> getTableSalaDataSet() {
		return (HibernateDataSet<TableSala>) TableSala.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTiposOcupacao> getTableTiposOcupacaoDataSet() {
		return (HibernateDataSet<TableTiposOcupacao>) TableTiposOcupacao.getDataSetInstance();
	}
}
