/*
 * Declares the schema service for WEB_PROJETO: a session getter and one getter per entity class
 * from the data.web_projeto package, each returning a HibernateDataSet typed to that class.
 * Getters follow a case-sensitive alphabetical order of the entity name. That order groups the
 * Proj-prefixed and Prot-prefixed entities, then the Table-prefixed ones by the same prefixes. The
 * interface sets no call order and leaves whether data sets are reused to its implementation.
 */
package pt.bratevex.alratro.model;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.data.web_projeto.Atividade;
import pt.bratevex.alratro.model.data.web_projeto.ContParticipante;
import pt.bratevex.alratro.model.data.web_projeto.Contrato;
import pt.bratevex.alratro.model.data.web_projeto.ProjAreaFos;
import pt.bratevex.alratro.model.data.web_projeto.ProjAssociacao;
import pt.bratevex.alratro.model.data.web_projeto.ProjEntidFin;
import pt.bratevex.alratro.model.data.web_projeto.ProjOrcamento;
import pt.bratevex.alratro.model.data.web_projeto.ProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.ProjParceiro;
import pt.bratevex.alratro.model.data.web_projeto.ProjParticipante;
import pt.bratevex.alratro.model.data.web_projeto.ProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.Projeto;
import pt.bratevex.alratro.model.data.web_projeto.ProtParceiro;
import pt.bratevex.alratro.model.data.web_projeto.Protocolo;
import pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito;
import pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade;
import pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza;
import pt.bratevex.alratro.model.data.web_projeto.TableProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.model.data.web_projeto.TableProtOrgaoEms;
import pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao;

/**
 * Hands out the data sets of the WEB_PROJETO schema's entities of the ALRATRO model (the ones the application uses).
 */
public interface IWEB_PROJETOService {

	/**
	 * The current session of the database that holds this schema.
	 */
	public Session getSession();

	public HibernateDataSet<Atividade> getAtividadeDataSet();

	/**
	 * ContParticipante precedes Contrato because the order compares characters case-sensitively:
	 * uppercase P sorts before lowercase r.
	 */
	public HibernateDataSet<ContParticipante> getContParticipanteDataSet();

	public HibernateDataSet<Contrato> getContratoDataSet();

	public HibernateDataSet<ProjAreaFos> getProjAreaFosDataSet();

	public HibernateDataSet<ProjAssociacao> getProjAssociacaoDataSet();

	public HibernateDataSet<ProjEntidFin> getProjEntidFinDataSet();

	public HibernateDataSet<ProjOrcamento> getProjOrcamentoDataSet();

	public HibernateDataSet<ProjOutput> getProjOutputDataSet();

	public HibernateDataSet<ProjParceiro> getProjParceiroDataSet();

	public HibernateDataSet<ProjParticipante> getProjParticipanteDataSet();

	public HibernateDataSet<ProjPlvChave> getProjPlvChaveDataSet();

	/**
	 * Projeto follows ProjPlvChave rather than preceding ProjAreaFos. After the shared Proj, every
	 * other name here continues with an uppercase letter, and uppercase sorts before the lowercase
	 * e, so all of those come first.
	 */
	public HibernateDataSet<Projeto> getProjetoDataSet();

	/**
	 * ProtParceiro and Protocolo open the Prot group. Protocolo comes second because uppercase P
	 * sorts before lowercase o.
	 */
	public HibernateDataSet<ProtParceiro> getProtParceiroDataSet();

	public HibernateDataSet<Protocolo> getProtocoloDataSet();

	/**
	 * From here to the end every entity name begins with Table: first the TableProj ones, then the
	 * two TableProt ones, following the same Proj and Prot prefixes as above.
	 */
	public HibernateDataSet<TableProjAmbito> getTableProjAmbitoDataSet();

	public HibernateDataSet<TableProjEntidade> getTableProjEntidadeDataSet();

	public HibernateDataSet<TableProjNatureza> getTableProjNaturezaDataSet();

	public HibernateDataSet<TableProjOutput> getTableProjOutputDataSet();

	public HibernateDataSet<TableProjPlvChave> getTableProjPlvChaveDataSet();

	public HibernateDataSet<TableProjProgFin> getTableProjProgFinDataSet();

	public HibernateDataSet<TableProjRubDespesa> getTableProjRubDespesaDataSet();

	public HibernateDataSet<TableProjSectInst> getTableProjSectInstDataSet();

	/**
	 * TableProjSitCand precedes TableProjSituacao because uppercase C sorts before lowercase u in
	 * the same case-sensitive order.
	 */
	public HibernateDataSet<TableProjSitCand> getTableProjSitCandDataSet();

	public HibernateDataSet<TableProjSituacao> getTableProjSituacaoDataSet();

	public HibernateDataSet<TableProjTipoFin> getTableProjTipoFinDataSet();

	public HibernateDataSet<TableProjTipoPart> getTableProjTipoPartDataSet();

	public HibernateDataSet<TableProtOrgaoEms> getTableProtOrgaoEmsDataSet();

	public HibernateDataSet<TableProtSituacao> getTableProtSituacaoDataSet();
}
