/*
 * Declares the CSE-schema part of the model: getSession plus one getter per entity, each returning
 * a HibernateDataSet typed by that entity. A single DAO getter, for Alunos, sits next to its data
 * set. The entities come from the data.cse package. The getters follow case-sensitive alphabetical
 * order of entity name, so a name's uppercase letters sort before lowercase ones.
 */
package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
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
 * Hands out the data sets of the CSE schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ICSEService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * Alunos leads the list and is the one CSE entity reachable both as a data set and through a
	 * DAO.
	 */
	public HibernateDataSet<Alunos> getAlunosDataSet();

	/**
	 * The only DAO getter of this service; it returns AlunosDAO rather than a HibernateDataSet.
	 */
	public AlunosDAO getAlunosDAO();

	public HibernateDataSet<Avaluno> getAvalunoDataSet();

	public HibernateDataSet<Avaturma> getAvaturmaDataSet();

	public HibernateDataSet<Cursos> getCursosDataSet();

	public HibernateDataSet<DocAluno> getDocAlunoDataSet();

	public HibernateDataSet<Faltasalu> getFaltasaluDataSet();

	/**
	 * The Hist-prefixed entities are four separate types: HistEntidades, HistIngresso,
	 * HistMifareCgd and HistPeriodos, each with its own data set.
	 */
	public HibernateDataSet<HistEntidades> getHistEntidadesDataSet();

	public HibernateDataSet<HistIngresso> getHistIngressoDataSet();

	public HibernateDataSet<HistMifareCgd> getHistMifareCgdDataSet();

	public HibernateDataSet<HistPeriodos> getHistPeriodosDataSet();

	/**
	 * Histalun sorts after HistPeriodos because the order is case-sensitive: uppercase P comes
	 * before lowercase a.
	 */
	public HibernateDataSet<Histalun> getHistalunDataSet();

	public HibernateDataSet<Inscri> getInscriDataSet();

	public HibernateDataSet<PedidoAnulaInscUc> getPedidoAnulaInscUcDataSet();

	public HibernateDataSet<PeriodoPresencialTurno> getPeriodoPresencialTurnoDataSet();

	/**
	 * Plandisc, PlandiscAtrib, PlanoEspecial and Planos are distinct types; PlanoEspecial comes
	 * before Planos since E sorts before s.
	 */
	public HibernateDataSet<Plandisc> getPlandiscDataSet();

	public HibernateDataSet<PlandiscAtrib> getPlandiscAtribDataSet();

	public HibernateDataSet<PlanoEspecial> getPlanoEspecialDataSet();

	public HibernateDataSet<Planos> getPlanosDataSet();

	public HibernateDataSet<PrescPlano> getPrescPlanoDataSet();

	public HibernateDataSet<Ramos> getRamosDataSet();

	public HibernateDataSet<RegistoFolha> getRegistoFolhaDataSet();

	public HibernateDataSet<Sitaluno> getSitalunoDataSet();

	/**
	 * The Table-prefixed getters start here and run to TableTurnos.
	 */
	public HibernateDataSet<TableAreaEstudo> getTableAreaEstudoDataSet();

	public HibernateDataSet<TableAreas> getTableAreasDataSet();

	public HibernateDataSet<TableClassFos> getTableClassFosDataSet();

	public HibernateDataSet<TableDiscip> getTableDiscipDataSet();

	public HibernateDataSet<TableEpoava> getTableEpoavaDataSet();

	public HibernateDataSet<TableEstruturaDiscip> getTableEstruturaDiscipDataSet();

	public HibernateDataSet<TableFormulas> getTableFormulasDataSet();

	public HibernateDataSet<TableGrausCurso> getTableGrausCursoDataSet();

	public HibernateDataSet<TableGrupos> getTableGruposDataSet();

	public HibernateDataSet<TableLectivo> getTableLectivoDataSet();

	public HibernateDataSet<TableLocalexame> getTableLocalexameDataSet();

	public HibernateDataSet<TableQualita> getTableQualitaDataSet();

	public HibernateDataSet<TableRegimesEstudo> getTableRegimesEstudoDataSet();

	/**
	 * TableSitProf sorts before TableSitalu for the same case-sensitive reason, since P is
	 * uppercase and a is lowercase.
	 */
	public HibernateDataSet<TableSitProf> getTableSitProfDataSet();

	public HibernateDataSet<TableSitalu> getTableSitaluDataSet();

	public HibernateDataSet<TableStaepo> getTableStaepoDataSet();

	public HibernateDataSet<TableStatus> getTableStatusDataSet();

	public HibernateDataSet<TableTipEstEnsino> getTableTipEstEnsinoDataSet();

	public HibernateDataSet<TableTipdis> getTableTipdisDataSet();

	public HibernateDataSet<TableTipins> getTableTipinsDataSet();

	public HibernateDataSet<TableTurnos> getTableTurnosDataSet();

	/**
	 * After the Table-prefixed getters the list resumes with Tipaluno, whose lowercase i sorts
	 * after the a of Table.
	 */
	public HibernateDataSet<Tipaluno> getTipalunoDataSet();

	/**
	 * Turma, TurmaMedia, TurmasCurso and TurmasTurdis are four separate entity types; the shorter
	 * name Turma sorts first.
	 */
	public HibernateDataSet<Turma> getTurmaDataSet();

	public HibernateDataSet<TurmaMedia> getTurmaMediaDataSet();

	public HibernateDataSet<TurmasCurso> getTurmasCursoDataSet();

	public HibernateDataSet<TurmasTurdis> getTurmasTurdisDataSet();
}
