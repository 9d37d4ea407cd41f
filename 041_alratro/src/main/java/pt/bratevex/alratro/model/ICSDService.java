/*
 * Declares the CSD-schema part of the model: getSession plus one getter per entity, each returning
 * a HibernateDataSet typed by that entity. Unlike the ALRATRO and CSE services, it has no DAO
 * getter, so every table is reached through its data set alone. The entities come from the
 * data.csd package, and callers pick the getter for the table they need and then query its data
 * set. Getters follow alphabetical order of entity name, so the Table-prefixed ones sit between
 * SumariosAulas and UnidadeInvestigacao.
 */
package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.csd.ActivAssoc;
import pt.bratevex.alratro.model.data.csd.AlunoExt;
import pt.bratevex.alratro.model.data.csd.AtivNatPrfAltoNvl;
import pt.bratevex.alratro.model.data.csd.ColabProj;
import pt.bratevex.alratro.model.data.csd.CursoExt;
import pt.bratevex.alratro.model.data.csd.DocSmd;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.csd.FormacaoDoc;
import pt.bratevex.alratro.model.data.csd.FuncoesInst;
import pt.bratevex.alratro.model.data.csd.JuriTese;
import pt.bratevex.alratro.model.data.csd.OrientaTese;
import pt.bratevex.alratro.model.data.csd.OutrasActiv;
import pt.bratevex.alratro.model.data.csd.PremiosDoc;
import pt.bratevex.alratro.model.data.csd.Publicacao;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csd.TableAlcance;
import pt.bratevex.alratro.model.data.csd.TableAreaCientifica;
import pt.bratevex.alratro.model.data.csd.TableAssocCurEspcArea;
import pt.bratevex.alratro.model.data.csd.TableClassAct;
import pt.bratevex.alratro.model.data.csd.TableDocSmd;
import pt.bratevex.alratro.model.data.csd.TableDocSmdLect;
import pt.bratevex.alratro.model.data.csd.TableEspcAcad;
import pt.bratevex.alratro.model.data.csd.TableExercidaPor;
import pt.bratevex.alratro.model.data.csd.TableFuncaoDoc;
import pt.bratevex.alratro.model.data.csd.TableOrientacao;
import pt.bratevex.alratro.model.data.csd.TableProva;
import pt.bratevex.alratro.model.data.csd.TableStasumarios;
import pt.bratevex.alratro.model.data.csd.TableTipoActiv;
import pt.bratevex.alratro.model.data.csd.TableTipoAulaSum;
import pt.bratevex.alratro.model.data.csd.TableTipoFuncInst;
import pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi;
import pt.bratevex.alratro.model.data.csd.TableTipoPub;
import pt.bratevex.alratro.model.data.csd.TableTipoRegencia;
import pt.bratevex.alratro.model.data.csd.TableTipoRemun;
import pt.bratevex.alratro.model.data.csd.TableTipoUi;
import pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao;
import pt.bratevex.alratro.model.data.csd.UnidadeInvestigacao;
import pt.bratevex.alratro.model.data.csd.ViewHistoricoDocente;

/**
 * Hands out the data sets of the CSD schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface ICSDService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * The list starts with ActivAssoc and keeps alphabetical order throughout; a new entity's
	 * getter goes in at its sorted place.
	 */
	public HibernateDataSet<ActivAssoc> getActivAssocDataSet();

	public HibernateDataSet<AlunoExt> getAlunoExtDataSet();

	public HibernateDataSet<AtivNatPrfAltoNvl> getAtivNatPrfAltoNvlDataSet();

	public HibernateDataSet<ColabProj> getColabProjDataSet();

	public HibernateDataSet<CursoExt> getCursoExtDataSet();

	/**
	 * DocSmd and TableDocSmd further down are separate entity types, each with its own data set.
	 */
	public HibernateDataSet<DocSmd> getDocSmdDataSet();

	public HibernateDataSet<DocTurma> getDocTurmaDataSet();

	public HibernateDataSet<FormacaoDoc> getFormacaoDocDataSet();

	public HibernateDataSet<FuncoesInst> getFuncoesInstDataSet();

	public HibernateDataSet<JuriTese> getJuriTeseDataSet();

	public HibernateDataSet<OrientaTese> getOrientaTeseDataSet();

	public HibernateDataSet<OutrasActiv> getOutrasActivDataSet();

	public HibernateDataSet<PremiosDoc> getPremiosDocDataSet();

	public HibernateDataSet<Publicacao> getPublicacaoDataSet();

	public HibernateDataSet<RegDocente> getRegDocenteDataSet();

	public HibernateDataSet<SumariosAulas> getSumariosAulasDataSet();

	/**
	 * The Table-prefixed getters start here and run to TableUnidInvestigacao, still sorted by
	 * name.
	 */
	public HibernateDataSet<TableAlcance> getTableAlcanceDataSet();

	public HibernateDataSet<TableAreaCientifica> getTableAreaCientificaDataSet();

	public HibernateDataSet<TableAssocCurEspcArea> getTableAssocCurEspcAreaDataSet();

	public HibernateDataSet<TableClassAct> getTableClassActDataSet();

	public HibernateDataSet<TableDocSmd> getTableDocSmdDataSet();

	/**
	 * TableDocSmdLect follows TableDocSmd because it extends the same name, and shorter prefixes
	 * sort first.
	 */
	public HibernateDataSet<TableDocSmdLect> getTableDocSmdLectDataSet();

	public HibernateDataSet<TableEspcAcad> getTableEspcAcadDataSet();

	public HibernateDataSet<TableExercidaPor> getTableExercidaPorDataSet();

	public HibernateDataSet<TableFuncaoDoc> getTableFuncaoDocDataSet();

	public HibernateDataSet<TableOrientacao> getTableOrientacaoDataSet();

	public HibernateDataSet<TableProva> getTableProvaDataSet();

	public HibernateDataSet<TableStasumarios> getTableStasumariosDataSet();

	/**
	 * The TableTipo getters sort by what follows "Tipo": Activ, AulaSum, FuncInst, LigacaoUi, Pub,
	 * Regencia, Remun, Ui.
	 */
	public HibernateDataSet<TableTipoActiv> getTableTipoActivDataSet();

	public HibernateDataSet<TableTipoAulaSum> getTableTipoAulaSumDataSet();

	public HibernateDataSet<TableTipoFuncInst> getTableTipoFuncInstDataSet();

	public HibernateDataSet<TableTipoLigacaoUi> getTableTipoLigacaoUiDataSet();

	public HibernateDataSet<TableTipoPub> getTableTipoPubDataSet();

	public HibernateDataSet<TableTipoRegencia> getTableTipoRegenciaDataSet();

	public HibernateDataSet<TableTipoRemun> getTableTipoRemunDataSet();

	public HibernateDataSet<TableTipoUi> getTableTipoUiDataSet();

	public HibernateDataSet<TableUnidInvestigacao> getTableUnidInvestigacaoDataSet();

	/**
	 * UnidadeInvestigacao and TableUnidInvestigacao are separate entity types; the caller picks
	 * the getter by the entity type it needs.
	 */
	public HibernateDataSet<UnidadeInvestigacao> getUnidadeInvestigacaoDataSet();

	/**
	 * ViewHistoricoDocente is read through the same HibernateDataSet type as the tables above, and
	 * it closes the list because V sorts last.
	 */
	public HibernateDataSet<ViewHistoricoDocente> getViewHistoricoDocenteDataSet();
}
