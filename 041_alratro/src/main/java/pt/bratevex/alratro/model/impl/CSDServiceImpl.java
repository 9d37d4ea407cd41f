/*
 * Gives typed access to the CSD schema's entities as HibernateDataSet objects. A getter calls the
 * entity class's static getDataSetInstance and casts the result to a data set of that entity. The
 * class holds no fields, so a call goes straight through to the entity class. Unlike the ALRATRO,
 * BOXNET and CSE services, it offers no DAO getter, so through this service callers reach data
 * only by data sets or the session.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ICSDService;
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
 * Data sets of the CSD schema, each over the "alratro" session factory named by its entity class.
 */
public class CSDServiceImpl implements ICSDService {

	@Override
	public Session getSession() {
		// Asks ALRATROFactory with a null DIF session, independent of any directory's difSession.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ActivAssoc> getActivAssocDataSet() {
		// Unchecked cast: erasure leaves only the HibernateDataSet part checked at run time. A
		// data set of a different entity would fail later, where its elements are read as
		// ActivAssoc.
		return (HibernateDataSet<ActivAssoc>) ActivAssoc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<AlunoExt> getAlunoExtDataSet() {
		// The cast's type argument and the class called must be the same entity. A copy-paste
		// mismatch compiles without warning because of the suppression.
		return (HibernateDataSet<AlunoExt>) AlunoExt.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<AtivNatPrfAltoNvl> getAtivNatPrfAltoNvlDataSet() {
		// @SuppressWarnings applies to this method only and changes nothing at run time.
		return (HibernateDataSet<AtivNatPrfAltoNvl>) AtivNatPrfAltoNvl.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ColabProj> getColabProjDataSet() {
		return (HibernateDataSet<ColabProj>) ColabProj.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<CursoExt> getCursoExtDataSet() {
		return (HibernateDataSet<CursoExt>) CursoExt.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DocSmd> getDocSmdDataSet() {
		return (HibernateDataSet<DocSmd>) DocSmd.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<DocTurma> getDocTurmaDataSet() {
		return (HibernateDataSet<DocTurma>) DocTurma.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<FormacaoDoc> getFormacaoDocDataSet() {
		return (HibernateDataSet<FormacaoDoc>) FormacaoDoc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<FuncoesInst> getFuncoesInstDataSet() {
		return (HibernateDataSet<FuncoesInst>) FuncoesInst.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<JuriTese> getJuriTeseDataSet() {
		// JuriTese and OrientaTese are separate data sets. This service does no joining, so
		// linking their rows is left to callers.
		return (HibernateDataSet<JuriTese>) JuriTese.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<OrientaTese> getOrientaTeseDataSet() {
		return (HibernateDataSet<OrientaTese>) OrientaTese.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<OutrasActiv> getOutrasActivDataSet() {
		return (HibernateDataSet<OutrasActiv>) OutrasActiv.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PremiosDoc> getPremiosDocDataSet() {
		return (HibernateDataSet<PremiosDoc>) PremiosDoc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Publicacao> getPublicacaoDataSet() {
		return (HibernateDataSet<Publicacao>) Publicacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<RegDocente> getRegDocenteDataSet() {
		return (HibernateDataSet<RegDocente>) RegDocente.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<SumariosAulas> getSumariosAulasDataSet() {
		return (HibernateDataSet<SumariosAulas>) SumariosAulas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableAlcance> getTableAlcanceDataSet() {
		return (HibernateDataSet<TableAlcance>) TableAlcance.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableAreaCientifica> getTableAreaCientificaDataSet() {
		// Repeated calls are not cached here. Whether the same data set object comes back each
		// time depends on getDataSetInstance.
		return (HibernateDataSet<TableAreaCientifica>) TableAreaCientifica.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableAssocCurEspcArea> getTableAssocCurEspcAreaDataSet() {
		return (HibernateDataSet<TableAssocCurEspcArea>) TableAssocCurEspcArea.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableClassAct> getTableClassActDataSet() {
		return (HibernateDataSet<TableClassAct>) TableClassAct.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDocSmd> getTableDocSmdDataSet() {
		return (HibernateDataSet<TableDocSmd>) TableDocSmd.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDocSmdLect> getTableDocSmdLectDataSet() {
		return (HibernateDataSet<TableDocSmdLect>) TableDocSmdLect.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableEspcAcad> getTableEspcAcadDataSet() {
		return (HibernateDataSet<TableEspcAcad>) TableEspcAcad.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableExercidaPor> getTableExercidaPorDataSet() {
		return (HibernateDataSet<TableExercidaPor>) TableExercidaPor.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableFuncaoDoc> getTableFuncaoDocDataSet() {
		return (HibernateDataSet<TableFuncaoDoc>) TableFuncaoDoc.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableOrientacao> getTableOrientacaoDataSet() {
		return (HibernateDataSet<TableOrientacao>) TableOrientacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProva> getTableProvaDataSet() {
		return (HibernateDataSet<TableProva>) TableProva.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableStasumarios> getTableStasumariosDataSet() {
		return (HibernateDataSet<TableStasumarios>) TableStasumarios.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipoActiv> getTableTipoActivDataSet() {
		return (HibernateDataSet<TableTipoActiv>) TableTipoActiv.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipoAulaSum> getTableTipoAulaSumDataSet() {
		return (HibernateDataSet<TableTipoAulaSum>) TableTipoAulaSum.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipoFuncInst> getTableTipoFuncInstDataSet() {
		return (HibernateDataSet<TableTipoFuncInst>) TableTipoFuncInst.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipoLigacaoUi> getTableTipoLigacaoUiDataSet() {
		return (HibernateDataSet<TableTipoLigacaoUi>) TableTipoLigacaoUi.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipoPub> getTableTipoPubDataSet() {
		return (HibernateDataSet<TableTipoPub>) TableTipoPub.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipoRegencia> getTableTipoRegenciaDataSet() {
		return (HibernateDataSet<TableTipoRegencia>) TableTipoRegencia.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipoRemun> getTableTipoRemunDataSet() {
		return (HibernateDataSet<TableTipoRemun>) TableTipoRemun.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipoUi> getTableTipoUiDataSet() {
		return (HibernateDataSet<TableTipoUi>) TableTipoUi.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableUnidInvestigacao> getTableUnidInvestigacaoDataSet() {
		// TableUnidInvestigacao and UnidadeInvestigacao are distinct entity classes whose getters
		// differ only by the Table prefix. Choose by the imported class.
		return (HibernateDataSet<TableUnidInvestigacao>) TableUnidInvestigacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<UnidadeInvestigacao> getUnidadeInvestigacaoDataSet() {
		return (HibernateDataSet<UnidadeInvestigacao>) UnidadeInvestigacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ViewHistoricoDocente> getViewHistoricoDocenteDataSet() {
		// Fetched exactly like the table entities. Whether its rows can be written depends on the
		// entity and its data set, not on this getter.
		return (HibernateDataSet<ViewHistoricoDocente>) ViewHistoricoDocente.getDataSetInstance();
	}
}
