/*
 * Gives the twenty-eight WEB_PROJETO entities, Atividade through TableProtSituacao, as typed data
 * sets, along with a Hibernate session. No field is kept, so one instance can serve every caller,
 * and the getters may be called in any order or repeatedly. Each getter is one unchecked cast of
 * its entity's static getDataSetInstance. Whether that yields a shared or a fresh data set is
 * settled in the entity classes.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.IWEB_PROJETOService;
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
 * Data sets of the WEB_PROJETO schema, each over the "alratro" session factory named by its entity class.
 */
public class WEB_PROJETOServiceImpl implements IWEB_PROJETOService {

	@Override
	public Session getSession() {
		// Passes null through, and ALRATROFactory decides which session comes back. This method
		// neither opens a transaction nor closes anything, so the caller owns the session's use.
		return ALRATROFactory.getSession(null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Atividade> getAtividadeDataSet() {
		// Erasure leaves the generic type unchecked at run time, so the cast succeeds whatever
		// element type the data set holds. A mismatch would surface as a ClassCastException where
		// an element is read.
		return (HibernateDataSet<Atividade>) Atividade.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ContParticipante> getContParticipanteDataSet() {
		// A null from getDataSetInstance passes through, since casting null succeeds. Callers are
		// the ones who would meet it.
		return (HibernateDataSet<ContParticipante>) ContParticipante.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Contrato> getContratoDataSet() {
		// Contrato and ContParticipante get separate data sets, and any link between their rows
		// lies outside this class.
		return (HibernateDataSet<Contrato>) Contrato.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProjAreaFos> getProjAreaFosDataSet() {
		// The class called must match the return type. The unchecked cast gives no run-time check
		// that they do.
		return (HibernateDataSet<ProjAreaFos>) ProjAreaFos.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProjAssociacao> getProjAssociacaoDataSet() {
		return (HibernateDataSet<ProjAssociacao>) ProjAssociacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProjEntidFin> getProjEntidFinDataSet() {
		return (HibernateDataSet<ProjEntidFin>) ProjEntidFin.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProjOrcamento> getProjOrcamentoDataSet() {
		return (HibernateDataSet<ProjOrcamento>) ProjOrcamento.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProjOutput> getProjOutputDataSet() {
		// ProjOutput and TableProjOutput are distinct entities with distinct getters, so a caller
		// needing both must ask for each.
		return (HibernateDataSet<ProjOutput>) ProjOutput.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProjParceiro> getProjParceiroDataSet() {
		// ProjParceiro and ProtParceiro come from different classes despite their near names. Each
		// getter returns only its own class's set.
		return (HibernateDataSet<ProjParceiro>) ProjParceiro.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProjParticipante> getProjParticipanteDataSet() {
		return (HibernateDataSet<ProjParticipante>) ProjParticipante.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProjPlvChave> getProjPlvChaveDataSet() {
		return (HibernateDataSet<ProjPlvChave>) ProjPlvChave.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Projeto> getProjetoDataSet() {
		return (HibernateDataSet<Projeto>) Projeto.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<ProtParceiro> getProtParceiroDataSet() {
		return (HibernateDataSet<ProtParceiro>) ProtParceiro.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<Protocolo> getProtocoloDataSet() {
		// Protocolo and ProtParceiro are served by separate calls. Their shared data package is
		// the only tie shown.
		return (HibernateDataSet<Protocolo>) Protocolo.getDataSetInstance();
	}

	/**
	 * The fourteen Table getters from here down follow the same pattern as the entity getters
	 * above, and nothing in this class treats them differently.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjAmbito> getTableProjAmbitoDataSet() {
		return (HibernateDataSet<TableProjAmbito>) TableProjAmbito.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjEntidade> getTableProjEntidadeDataSet() {
		return (HibernateDataSet<TableProjEntidade>) TableProjEntidade.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjNatureza> getTableProjNaturezaDataSet() {
		return (HibernateDataSet<TableProjNatureza>) TableProjNatureza.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjOutput> getTableProjOutputDataSet() {
		return (HibernateDataSet<TableProjOutput>) TableProjOutput.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjPlvChave> getTableProjPlvChaveDataSet() {
		// TableProjPlvChave is apart from ProjPlvChave above. Each getter returns the data set of
		// the class named in its cast.
		return (HibernateDataSet<TableProjPlvChave>) TableProjPlvChave.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjProgFin> getTableProjProgFinDataSet() {
		return (HibernateDataSet<TableProjProgFin>) TableProjProgFin.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjRubDespesa> getTableProjRubDespesaDataSet() {
		return (HibernateDataSet<TableProjRubDespesa>) TableProjRubDespesa.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjSectInst> getTableProjSectInstDataSet() {
		return (HibernateDataSet<TableProjSectInst>) TableProjSectInst.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjSitCand> getTableProjSitCandDataSet() {
		return (HibernateDataSet<TableProjSitCand>) TableProjSitCand.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjSituacao> getTableProjSituacaoDataSet() {
		return (HibernateDataSet<TableProjSituacao>) TableProjSituacao.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjTipoFin> getTableProjTipoFinDataSet() {
		return (HibernateDataSet<TableProjTipoFin>) TableProjTipoFin.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProjTipoPart> getTableProjTipoPartDataSet() {
		// Adding an entity means an import, a method in IWEB_PROJETOService and a getter here in
		// the same shape. @Override flags a getter that the interface lacks.
		return (HibernateDataSet<TableProjTipoPart>) TableProjTipoPart.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProtOrgaoEms> getTableProtOrgaoEmsDataSet() {
		return (HibernateDataSet<TableProtOrgaoEms>) TableProtOrgaoEms.getDataSetInstance();
	}

	@Override
	@SuppressWarnings("unchecked")
	public HibernateDataSet<TableProtSituacao> getTableProtSituacaoDataSet() {
		// Like the others, this getter returns whatever the entity hands out, null included, with
		// no further check.
		return (HibernateDataSet<TableProtSituacao>) TableProtSituacao.getDataSetInstance();
	}
}
