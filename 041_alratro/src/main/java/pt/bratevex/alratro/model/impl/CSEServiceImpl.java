/*
 * Gives typed access to the CSE schema's entities as HibernateDataSet objects, plus a DAO for
 * Alunos. A data-set getter calls the entity class's static getDataSetInstance and casts the
 * result to a data set of that entity, so the entity class decides what is returned. The service
 * holds no fields. ALRATRODirectoryImpl creates one instance on first use of getCSE and returns it
 * thereafter.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ICSEService;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.DocAluno;
import pt.bratevex.alratro.model.data.cse.Faltasalu;
import pt.bratevex.alratro.model.data.cse.HistEntidades;
import pt.bratevex.alratro.model.data.cse.HistIngresso;
import pt.bratevex.alratro.model.data.cse.HistMifareCgd;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.PedidoAnulaInscUc;
import pt.bratevex.alratro.model.data.cse.PeriodoPresencialTurno;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscAtrib;
import pt.bratevex.alratro.model.data.cse.PlanoEspecial;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.PrescPlano;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.RegistoFolha;
import pt.bratevex.alratro.model.data.cse.Sitaluno;
import pt.bratevex.alratro.model.data.cse.TableAreaEstudo;
import pt.bratevex.alratro.model.data.cse.TableAreas;
import pt.bratevex.alratro.model.data.cse.TableClassFos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableEstruturaDiscip;
import pt.bratevex.alratro.model.data.cse.TableFormulas;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse.TableGrupos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TableLocalexame;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse.TableRegimesEstudo;
import pt.bratevex.alratro.model.data.cse.TableSitProf;
import pt.bratevex.alratro.model.data.cse.TableSitalu;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.cse.TableTipEstEnsino;
import pt.bratevex.alratro.model.data.cse.TableTipdis;
import pt.bratevex.alratro.model.data.cse.TableTipins;
import pt.bratevex.alratro.model.data.cse.TableTurnos;
import pt.bratevex.alratro.model.data.cse.Tipaluno;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaMedia;
import pt.bratevex.alratro.model.data.cse.TurmasCurso;
import pt.bratevex.alratro.model.data.cse.TurmasTurdis;
import pt.bratevex.alratro.model.dao.AlunosDAO;

/**
 * Data sets of the CSE schema, each over the "alratro" session factory named by its entity class.
 */
public class CSEServiceImpl implements ICSEService {

	@Override
	public Session getSession() {
		// Null DIF session: the session returned is the same request whichever directory supplied
		// this service.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Alunos> getAlunosDataSet() {
		// Unchecked cast. At run time only the HibernateDataSet type is verified, so an element
		// type mismatch would surface later, as a ClassCastException where elements are treated as
		// Alunos.
		return (HibernateDataSet<Alunos>) Alunos.getDataSetInstance();
	}

	@Override
	public AlunosDAO getAlunosDAO() {
		// A new AlunosDAO per call, so no DAO state carries over between callers. Alunos is the
		// one CSE entity with a DAO getter here.
		return new AlunosDAO();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Avaluno> getAvalunoDataSet() {
		// The type argument and the class whose getDataSetInstance runs must match. The
		// suppression hides a mismatch from the compiler, so check both when copying a getter.
		return (HibernateDataSet<Avaluno>) Avaluno.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Avaturma> getAvaturmaDataSet() {
		return (HibernateDataSet<Avaturma>) Avaturma.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Cursos> getCursosDataSet() {
		return (HibernateDataSet<Cursos>) Cursos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DocAluno> getDocAlunoDataSet() {
		return (HibernateDataSet<DocAluno>) DocAluno.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Faltasalu> getFaltasaluDataSet() {
		// The suppression is limited to this method and affects only compile-time warnings.
		return (HibernateDataSet<Faltasalu>) Faltasalu.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<HistEntidades> getHistEntidadesDataSet() {
		return (HibernateDataSet<HistEntidades>) HistEntidades.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<HistIngresso> getHistIngressoDataSet() {
		return (HibernateDataSet<HistIngresso>) HistIngresso.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<HistMifareCgd> getHistMifareCgdDataSet() {
		return (HibernateDataSet<HistMifareCgd>) HistMifareCgd.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<HistPeriodos> getHistPeriodosDataSet() {
		return (HibernateDataSet<HistPeriodos>) HistPeriodos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Histalun> getHistalunDataSet() {
		// Histalun and the Hist* getters above are separate entity classes with similar names.
		// Pick by the imported class rather than by the getter name.
		return (HibernateDataSet<Histalun>) Histalun.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Inscri> getInscriDataSet() {
		return (HibernateDataSet<Inscri>) Inscri.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PedidoAnulaInscUc> getPedidoAnulaInscUcDataSet() {
		return (HibernateDataSet<PedidoAnulaInscUc>) PedidoAnulaInscUc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PeriodoPresencialTurno> getPeriodoPresencialTurnoDataSet() {
		return (HibernateDataSet<PeriodoPresencialTurno>) PeriodoPresencialTurno.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Plandisc> getPlandiscDataSet() {
		// Plandisc and PlandiscAtrib are independent data sets. Relating attribute rows to their
		// Plandisc rows is left to the caller.
		return (HibernateDataSet<Plandisc>) Plandisc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PlandiscAtrib> getPlandiscAtribDataSet() {
		return (HibernateDataSet<PlandiscAtrib>) PlandiscAtrib.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PlanoEspecial> getPlanoEspecialDataSet() {
		return (HibernateDataSet<PlanoEspecial>) PlanoEspecial.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Planos> getPlanosDataSet() {
		// Planos and PlanoEspecial are distinct classes despite similar names; each getter is
		// bound to the class it imports.
		return (HibernateDataSet<Planos>) Planos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PrescPlano> getPrescPlanoDataSet() {
		return (HibernateDataSet<PrescPlano>) PrescPlano.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Ramos> getRamosDataSet() {
		return (HibernateDataSet<Ramos>) Ramos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<RegistoFolha> getRegistoFolhaDataSet() {
		return (HibernateDataSet<RegistoFolha>) RegistoFolha.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Sitaluno> getSitalunoDataSet() {
		return (HibernateDataSet<Sitaluno>) Sitaluno.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableAreaEstudo> getTableAreaEstudoDataSet() {
		return (HibernateDataSet<TableAreaEstudo>) TableAreaEstudo.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableAreas> getTableAreasDataSet() {
		return (HibernateDataSet<TableAreas>) TableAreas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableClassFos> getTableClassFosDataSet() {
		return (HibernateDataSet<TableClassFos>) TableClassFos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDiscip> getTableDiscipDataSet() {
		// Nothing is cached in this service. Any reuse of a data set object between calls is up to
		// getDataSetInstance.
		return (HibernateDataSet<TableDiscip>) TableDiscip.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableEpoava> getTableEpoavaDataSet() {
		return (HibernateDataSet<TableEpoava>) TableEpoava.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableEstruturaDiscip> getTableEstruturaDiscipDataSet() {
		return (HibernateDataSet<TableEstruturaDiscip>) TableEstruturaDiscip.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableFormulas> getTableFormulasDataSet() {
		return (HibernateDataSet<TableFormulas>) TableFormulas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableGrausCurso> getTableGrausCursoDataSet() {
		return (HibernateDataSet<TableGrausCurso>) TableGrausCurso.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableGrupos> getTableGruposDataSet() {
		return (HibernateDataSet<TableGrupos>) TableGrupos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableLectivo> getTableLectivoDataSet() {
		return (HibernateDataSet<TableLectivo>) TableLectivo.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableLocalexame> getTableLocalexameDataSet() {
		return (HibernateDataSet<TableLocalexame>) TableLocalexame.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableQualita> getTableQualitaDataSet() {
		return (HibernateDataSet<TableQualita>) TableQualita.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableRegimesEstudo> getTableRegimesEstudoDataSet() {
		// @Override ties this getter to ICSEService. Removing the interface method makes this
		// annotation fail to compile until the getter is removed as well.
		return (HibernateDataSet<TableRegimesEstudo>) TableRegimesEstudo.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableSitProf> getTableSitProfDataSet() {
		return (HibernateDataSet<TableSitProf>) TableSitProf.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableSitalu> getTableSitaluDataSet() {
		return (HibernateDataSet<TableSitalu>) TableSitalu.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableStaepo> getTableStaepoDataSet() {
		return (HibernateDataSet<TableStaepo>) TableStaepo.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableStatus> getTableStatusDataSet() {
		return (HibernateDataSet<TableStatus>) TableStatus.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipEstEnsino> getTableTipEstEnsinoDataSet() {
		return (HibernateDataSet<TableTipEstEnsino>) TableTipEstEnsino.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipdis> getTableTipdisDataSet() {
		return (HibernateDataSet<TableTipdis>) TableTipdis.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipins> getTableTipinsDataSet() {
		return (HibernateDataSet<TableTipins>) TableTipins.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTurnos> getTableTurnosDataSet() {
		return (HibernateDataSet<TableTurnos>) TableTurnos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Tipaluno> getTipalunoDataSet() {
		return (HibernateDataSet<Tipaluno>) Tipaluno.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Turma> getTurmaDataSet() {
		// Turma, TurmaMedia, TurmasCurso and TurmasTurdis are four separate data sets. This
		// service does no joining across them.
		return (HibernateDataSet<Turma>) Turma.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TurmaMedia> getTurmaMediaDataSet() {
		return (HibernateDataSet<TurmaMedia>) TurmaMedia.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TurmasCurso> getTurmasCursoDataSet() {
		return (HibernateDataSet<TurmasCurso>) TurmasCurso.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TurmasTurdis> getTurmasTurdisDataSet() {
		// Last getter. Adding a CSE entity needs its import, a method on ICSEService, and a getter
		// here whose cast and getDataSetInstance call name the same class.
		return (HibernateDataSet<TurmasTurdis>) TurmasTurdis.getDataSetInstance();
	}
}
