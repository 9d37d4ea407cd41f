/*
 * Declares the ALRATRO-schema part of the model. It has getSession for the Hibernate session, then
 * one getter per entity, each returning a HibernateDataSet typed by that entity. Two more getters
 * return a DAO, for ConfigAlratroBroker and TemplateDocDigital, next to their data sets. Callers
 * reach a table by choosing its getter and then build queries on the data set, as the
 * method-change job does with a data set from another schema. The entities come from the
 * data.alratro package and the DAOs from the dao package.
 */
package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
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
 * Hands out the data sets of the ALRATRO schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IALRATROService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	/**
	 * Getters run in alphabetical order of entity name, from AssocCursoInstProv to
	 * TemplateDocDigital; keeping that order makes a missing or duplicate table easy to spot.
	 */
	public HibernateDataSet<AssocCursoInstProv> getAssocCursoInstProvDataSet();

	public HibernateDataSet<CodigoIdentificacao> getCodigoIdentificacaoDataSet();

	public HibernateDataSet<ConfigAlratroBroker> getConfigAlratroBrokerDataSet();

	/**
	 * ConfigAlratroBroker is reachable both as a data set and through this DAO, so the DAO getter
	 * sits right after its data set.
	 */
	public ConfigAlratroBrokerDAO getConfigAlratroBrokerDAO();

	public HibernateDataSet<Fotografias> getFotografiasDataSet();

	public HibernateDataSet<IdiomasDic> getIdiomasDicDataSet();

	public HibernateDataSet<IdiomasIndividuo> getIdiomasIndividuoDataSet();

	public HibernateDataSet<Individuo> getIndividuoDataSet();

	public HibernateDataSet<NetpaNotifications> getNetpaNotificationsDataSet();

	/**
	 * Pedido and PedidoDet are separate entity types, each with its own data set, so a query on
	 * one returns only rows of that type.
	 */
	public HibernateDataSet<Pedido> getPedidoDataSet();

	public HibernateDataSet<PedidoDet> getPedidoDetDataSet();

	/**
	 * From here the Table-prefixed entities follow, TableApoioDefic through TableTitulos, still in
	 * alphabetical order.
	 */
	public HibernateDataSet<TableApoioDefic> getTableApoioDeficDataSet();

	public HibernateDataSet<TableArqbi> getTableArqbiDataSet();

	public HibernateDataSet<TableClaarmSeresp> getTableClaarmSerespDataSet();

	public HibernateDataSet<TableCursosProv> getTableCursosProvDataSet();

	public HibernateDataSet<TableDeficiencia> getTableDeficienciaDataSet();

	public HibernateDataSet<TableDepart> getTableDepartDataSet();

	public HibernateDataSet<TableDesccampos> getTableDesccamposDataSet();

	public HibernateDataSet<TableDesctabelas> getTableDesctabelasDataSet();

	public HibernateDataSet<TableEstCivil> getTableEstCivilDataSet();

	public HibernateDataSet<TableFormaConhecInst> getTableFormaConhecInstDataSet();

	public HibernateDataSet<TableGrupoProf> getTableGrupoProfDataSet();

	public HibernateDataSet<TableHabilitacoes> getTableHabilitacoesDataSet();

	public HibernateDataSet<TableInstEstrg> getTableInstEstrgDataSet();

	public HibernateDataSet<TableInstProv> getTableInstProvDataSet();

	public HibernateDataSet<TableInstituic> getTableInstituicDataSet();

	public HibernateDataSet<TableNaciona> getTableNacionaDataSet();

	public HibernateDataSet<TableNatural> getTableNaturalDataSet();

	public HibernateDataSet<TableNivelIdioma> getTableNivelIdiomaDataSet();

	public HibernateDataSet<TableParentesco> getTableParentescoDataSet();

	public HibernateDataSet<TablePeriodos> getTablePeriodosDataSet();

	public HibernateDataSet<TablePostais> getTablePostaisDataSet();

	public HibernateDataSet<TablePostoMilitar> getTablePostoMilitarDataSet();

	public HibernateDataSet<TableProfissoes> getTableProfissoesDataSet();

	public HibernateDataSet<TableQuadroMilitar> getTableQuadroMilitarDataSet();

	public HibernateDataSet<TableRamoMilitar> getTableRamoMilitarDataSet();

	public HibernateDataSet<TableTipoCodIdentificacao> getTableTipoCodIdentificacaoDataSet();

	public HibernateDataSet<TableTiposId> getTableTiposIdDataSet();

	public HibernateDataSet<TableTitulos> getTableTitulosDataSet();

	/**
	 * The Template entities come after the Table ones because "Tem" sorts after "Tab".
	 */
	public HibernateDataSet<TemplateChangeRequest> getTemplateChangeRequestDataSet();

	public HibernateDataSet<TemplateDocDigital> getTemplateDocDigitalDataSet();

	/**
	 * The second DAO getter of this interface; like getConfigAlratroBrokerDAO it returns a DAO
	 * type rather than a HibernateDataSet, and it follows its data set.
	 */
	public TemplateDocDigitalDAO getTemplateDocDigitalDAO();
}
