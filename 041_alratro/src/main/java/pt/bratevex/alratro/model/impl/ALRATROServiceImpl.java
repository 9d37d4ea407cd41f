/*
 * Exposes the ALRATRO schema's entities as typed HibernateDataSet objects, plus DAOs for two of
 * them. A data-set getter calls the entity class's static getDataSetInstance and casts the result
 * to a data set of that entity. The entity class therefore decides which object comes back, and
 * this service keeps no state of its own. getSession and the DAO getters work independently of the
 * data sets. ALRATRODirectoryImpl builds one instance of this class on first request and reuses
 * it.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IALRATROService;
import pt.bratevex.alratro.model.data.alratro.AssocCursoInstProv;
import pt.bratevex.alratro.model.data.alratro.CodigoIdentificacao;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratroBroker;
import pt.bratevex.alratro.model.data.alratro.Fotografias;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.alratro.IdiomasIndividuo;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.NetpaNotifications;
import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.alratro.model.data.alratro.PedidoDet;
import pt.bratevex.alratro.model.data.alratro.TableApoioDefic;
import pt.bratevex.alratro.model.data.alratro.TableArqbi;
import pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp;
import pt.bratevex.alratro.model.data.alratro.TableCursosProv;
import pt.bratevex.alratro.model.data.alratro.TableDeficiencia;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.alratro.TableDesccampos;
import pt.bratevex.alratro.model.data.alratro.TableDesctabelas;
import pt.bratevex.alratro.model.data.alratro.TableEstCivil;
import pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst;
import pt.bratevex.alratro.model.data.alratro.TableGrupoProf;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableInstEstrg;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.alratro.TableNatural;
import pt.bratevex.alratro.model.data.alratro.TableNivelIdioma;
import pt.bratevex.alratro.model.data.alratro.TableParentesco;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.data.alratro.TablePostoMilitar;
import pt.bratevex.alratro.model.data.alratro.TableProfissoes;
import pt.bratevex.alratro.model.data.alratro.TableQuadroMilitar;
import pt.bratevex.alratro.model.data.alratro.TableRamoMilitar;
import pt.bratevex.alratro.model.data.alratro.TableTipoCodIdentificacao;
import pt.bratevex.alratro.model.data.alratro.TableTiposId;
import pt.bratevex.alratro.model.data.alratro.TableTitulos;
import pt.bratevex.alratro.model.data.alratro.TemplateChangeRequest;
import pt.bratevex.alratro.model.data.alratro.TemplateDocDigital;
import pt.bratevex.alratro.model.dao.ConfigAlratroBrokerDAO;
import pt.bratevex.alratro.model.dao.TemplateDocDigitalDAO;

/**
 * Data sets of the ALRATRO schema, each over the "alratro" session factory named by its entity class.
 */
public class ALRATROServiceImpl implements IALRATROService {

	@Override
	public Session getSession() {
		// Passes null as the DIF session, so the session returned does not depend on which
		// directory handed out this service.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<AssocCursoInstProv> getAssocCursoInstProvDataSet() {
		// The cast is unchecked. Because of erasure, the JVM verifies only that the object is a
		// HibernateDataSet, not its element type. A set of some other entity would therefore pass
		// here and fail later, with a ClassCastException where its elements are used as
		// AssocCursoInstProv.
		return (HibernateDataSet<AssocCursoInstProv>) AssocCursoInstProv.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<CodigoIdentificacao> getCodigoIdentificacaoDataSet() {
		// The type argument and the class whose getDataSetInstance is called must name the same
		// entity. When copying a getter for a new table, change both: under the suppression the
		// compiler accepts a mismatch silently.
		return (HibernateDataSet<CodigoIdentificacao>) CodigoIdentificacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ConfigAlratroBroker> getConfigAlratroBrokerDataSet() {
		// ConfigAlratroBroker is reachable two ways, this data set and the DAO below. Nothing in
		// this class ties the two together.
		return (HibernateDataSet<ConfigAlratroBroker>) ConfigAlratroBroker.getDataSetInstance();
	}

	@Override
	public ConfigAlratroBrokerDAO getConfigAlratroBrokerDAO() {
		// A new DAO per call, so anything one caller sets on its instance is not seen by the next.
		// Whether data sets are shared is instead up to getDataSetInstance.
		return new ConfigAlratroBrokerDAO();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Fotografias> getFotografiasDataSet() {
		// The suppression covers this method alone. It only silences the compiler's unchecked-cast
		// warning and has no effect at run time.
		return (HibernateDataSet<Fotografias>) Fotografias.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<IdiomasDic> getIdiomasDicDataSet() {
		return (HibernateDataSet<IdiomasDic>) IdiomasDic.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<IdiomasIndividuo> getIdiomasIndividuoDataSet() {
		return (HibernateDataSet<IdiomasIndividuo>) IdiomasIndividuo.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Individuo> getIndividuoDataSet() {
		return (HibernateDataSet<Individuo>) Individuo.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<NetpaNotifications> getNetpaNotificationsDataSet() {
		return (HibernateDataSet<NetpaNotifications>) NetpaNotifications.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Pedido> getPedidoDataSet() {
		// Pedido and PedidoDet come back as separate data sets. This service relates no detail
		// rows to their parent, so any such matching is left to the caller.
		return (HibernateDataSet<Pedido>) Pedido.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<PedidoDet> getPedidoDetDataSet() {
		return (HibernateDataSet<PedidoDet>) PedidoDet.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableApoioDefic> getTableApoioDeficDataSet() {
		return (HibernateDataSet<TableApoioDefic>) TableApoioDefic.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableArqbi> getTableArqbiDataSet() {
		return (HibernateDataSet<TableArqbi>) TableArqbi.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableClaarmSeresp> getTableClaarmSerespDataSet() {
		return (HibernateDataSet<TableClaarmSeresp>) TableClaarmSeresp.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableCursosProv> getTableCursosProvDataSet() {
		return (HibernateDataSet<TableCursosProv>) TableCursosProv.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDeficiencia> getTableDeficienciaDataSet() {
		return (HibernateDataSet<TableDeficiencia>) TableDeficiencia.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDepart> getTableDepartDataSet() {
		return (HibernateDataSet<TableDepart>) TableDepart.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDesccampos> getTableDesccamposDataSet() {
		return (HibernateDataSet<TableDesccampos>) TableDesccampos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableDesctabelas> getTableDesctabelasDataSet() {
		return (HibernateDataSet<TableDesctabelas>) TableDesctabelas.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableEstCivil> getTableEstCivilDataSet() {
		return (HibernateDataSet<TableEstCivil>) TableEstCivil.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableFormaConhecInst> getTableFormaConhecInstDataSet() {
		// @Override means IALRATROService declares this getter. If the method is removed from the
		// interface, this annotation stops compiling until the getter goes too.
		return (HibernateDataSet<TableFormaConhecInst>) TableFormaConhecInst.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableGrupoProf> getTableGrupoProfDataSet() {
		return (HibernateDataSet<TableGrupoProf>) TableGrupoProf.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableHabilitacoes> getTableHabilitacoesDataSet() {
		return (HibernateDataSet<TableHabilitacoes>) TableHabilitacoes.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableInstEstrg> getTableInstEstrgDataSet() {
		return (HibernateDataSet<TableInstEstrg>) TableInstEstrg.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableInstProv> getTableInstProvDataSet() {
		return (HibernateDataSet<TableInstProv>) TableInstProv.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableInstituic> getTableInstituicDataSet() {
		return (HibernateDataSet<TableInstituic>) TableInstituic.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableNaciona> getTableNacionaDataSet() {
		// Nothing is cached here, so a repeated call costs one static call and one cast. Any reuse
		// of the data set object is decided by getDataSetInstance.
		return (HibernateDataSet<TableNaciona>) TableNaciona.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableNatural> getTableNaturalDataSet() {
		return (HibernateDataSet<TableNatural>) TableNatural.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableNivelIdioma> getTableNivelIdiomaDataSet() {
		return (HibernateDataSet<TableNivelIdioma>) TableNivelIdioma.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableParentesco> getTableParentescoDataSet() {
		return (HibernateDataSet<TableParentesco>) TableParentesco.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TablePeriodos> getTablePeriodosDataSet() {
		return (HibernateDataSet<TablePeriodos>) TablePeriodos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TablePostais> getTablePostaisDataSet() {
		return (HibernateDataSet<TablePostais>) TablePostais.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TablePostoMilitar> getTablePostoMilitarDataSet() {
		return (HibernateDataSet<TablePostoMilitar>) TablePostoMilitar.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProfissoes> getTableProfissoesDataSet() {
		return (HibernateDataSet<TableProfissoes>) TableProfissoes.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableQuadroMilitar> getTableQuadroMilitarDataSet() {
		return (HibernateDataSet<TableQuadroMilitar>) TableQuadroMilitar.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableRamoMilitar> getTableRamoMilitarDataSet() {
		return (HibernateDataSet<TableRamoMilitar>) TableRamoMilitar.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTipoCodIdentificacao> getTableTipoCodIdentificacaoDataSet() {
		return (HibernateDataSet<TableTipoCodIdentificacao>) TableTipoCodIdentificacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTiposId> getTableTiposIdDataSet() {
		return (HibernateDataSet<TableTiposId>) TableTiposId.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableTitulos> getTableTitulosDataSet() {
		return (HibernateDataSet<TableTitulos>) TableTitulos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TemplateChangeRequest> getTemplateChangeRequestDataSet() {
		return (HibernateDataSet<TemplateChangeRequest>) TemplateChangeRequest.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TemplateDocDigital> getTemplateDocDigitalDataSet() {
		// TemplateDocDigital is, with ConfigAlratroBroker, one of the two entities in this service
		// that also have a DAO getter.
		return (HibernateDataSet<TemplateDocDigital>) TemplateDocDigital.getDataSetInstance();
	}

	@Override
	public TemplateDocDigitalDAO getTemplateDocDigitalDAO() {
		// Built fresh on every call, as getConfigAlratroBrokerDAO is.
		return new TemplateDocDigitalDAO();
	}
}
