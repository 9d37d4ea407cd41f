/*
 * Accepts, cancels or rejects a data-change request (Pedido) by setting its estado and saving it
 * through the Pedido data set, inside a Hibernate transaction that each operation begins and
 * commits only when none was already active. On acceptance, the request's PedidoDet rows are read
 * sorted by table and grouped into one UPDATE per table, run over the session's JDBC connection.
 * Each new value is converted by the column's DATA_TYPE, looked up in ALL_TAB_COLUMNS. Subclasses
 * send notifications through enviarNotificacao, using a subject from service messages and a body
 * from configured templates.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos.tipos;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.netpa.pedidosgenericos.PedidosGenericosService;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ITipoPedidoAlteracaoDados;
import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.alratro.model.data.alratro.PedidoDet;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractTipoPedidoAlteracaoDados implements ITipoPedidoAlteracaoDados {
	
	/**
	 * Re-fetched from the IoC registry at the start of aceitar, cancelar and rejeitar, so every
	 * call on this object shares and overwrites it.
	 */
	private ISIGESInstance alratro;
	
	@Override
	public boolean aceitar(Pedido pedido, String observacoes, String linguagem, Boolean enviarNotificacao) throws DataSetException {
		boolean result = true;
		try {
			this.alratro = getAlratro();
		} catch (ALRATROException e1) {
			throw new DataSetException(e1);
		}
		
		// Variáveis para os updates
		String tabelaID 					= null;
		// Taken from the first detail of each table group and appended verbatim after the SET
		// list.
		String condUpdate 					= null;
		StringBuffer fieldsUpdate 			= new StringBuffer();
		String sql 							= null;
		List<Object> values 				= new ArrayList<Object>();
		// JDBC parameter index, 1-based, restarted for each table group.
		int pos 							= 1;
		
		Session session = alratro.getSession();
		// Remembered so that commit and rollback happen only when this method began the
		// transaction, leaving an outer one to its owner.
		Boolean isActive = session.getTransaction().isActive();
		if (!isActive) {
			alratro.getSession().beginTransaction();
		}
		
		// Prepared once and rebound for each detail; the table is matched against
		// OWNER.TABLE_NAME, so PedidoDet.tabela has to be schema-qualified.
		Query queryField = session.createSQLQuery("SELECT DATA_TYPE FROM ALL_TAB_COLUMNS WHERE (OWNER ||'.'|| TABLE_NAME) = ? AND COLUMN_NAME = ?");
		
		try {

			pedido.setEstado("A");
			if(observacoes != null) {
				pedido.setObservacoes(observacoes);
			}
			// The returned instance replaces pedido, and its id selects the details below.
			pedido = alratro.getALRATRO().getPedidoDataSet().insert(pedido);
			
			Connection hibConnection = alratro.getSession().connection();
			
			// Sorting by tabela keeps each table's details together, which the grouping relies on;
			// details T1.A, T1.B, T2.C give two updates.
			for(PedidoDet pedidoDet :  alratro.getALRATRO().getPedidoDetDataSet().query()
				.equals(PedidoDet.FK().pedido().ID(), pedido.getId().toString())
				.sortBy("tabela").asList()) 
			{
				// On the first detail tabelaID is null, so nothing is flushed; later, a
				// case-insensitive change of table runs the group built so far.
				if(!pedidoDet.getTabela().equalsIgnoreCase(tabelaID)) {
					if(tabelaID != null) {
						// Fields NOME and MORADA give "UPDATE T SET NOME = ?, MORADA = ? "
						// followed by the condition text.
						sql = "UPDATE " + tabelaID + " SET " + fieldsUpdate + " " + condUpdate;
						PreparedStatement ps = hibConnection.prepareStatement(sql);
						for(Object objValue : values) {
							ps.setObject(pos++, objValue);
						}
						ps.execute();
						ps.close();
					}
					tabelaID = pedidoDet.getTabela();
					condUpdate = pedidoDet.getCondUpdate();
					fieldsUpdate.setLength(0);
					pos = 1;
					values = new ArrayList<Object>();
				}
				
				// A null new value is bound as null without a type lookup, keeping values aligned
				// with the placeholders.
				if (pedidoDet.getVlNovo() == null) {
					values.add(null);
				} else {
					//check the field's column type
					queryField.setString(0, pedidoDet.getTabela());
					
					
					queryField.setString(1, pedidoDet.getCampo());
					
					
					String fieldType = queryField.list().get(0).toString();
					
					// DATE text is parsed with DateUtils.stringToSimpleDate into java.sql.Date,
					// and NUMBER text becomes BigDecimal. Any other type is bound as the raw
					// string.
					if("DATE".equals(fieldType)) {
						values.add(new Date(DateUtils.stringToSimpleDate(pedidoDet.getVlNovo()).getTime()));
					} else if ("NUMBER".equals(fieldType)) {
						values.add(new BigDecimal(pedidoDet.getVlNovo()));
					} else {
						values.add(pedidoDet.getVlNovo());
					}
				}
				
				// Each detail adds exactly one placeholder, in the same order as its value in
				// values.
				if(fieldsUpdate.length() == 0) {
					fieldsUpdate.append(pedidoDet.getCampo() + " = ?");
				} else {
					fieldsUpdate.append(", " + pedidoDet.getCampo() + " = ?");
				}
			}
			
			// Runs the last table's group, which the loop never flushes; with no details tabelaID
			// stays null and no update runs.
			if(tabelaID != null) {
				sql = "UPDATE " + tabelaID + " SET " + fieldsUpdate + " " + condUpdate;
				PreparedStatement ps = hibConnection.prepareStatement(sql);
				for(Object objValue : values) {
					ps.setObject(pos++, objValue);
				}
				ps.execute();
				ps.close();
			}
			
			// The notification is sent before the commit, so an exception from it rolls back the
			// acceptance when this method owns the transaction.
			if(enviarNotificacao) {
				enviarNotificacao(pedido, "aceitar", linguagem);
			}
			
			if (!isActive) {
				alratro.getSession().getTransaction().commit();
			}
			return result;
		} catch (Exception e) {
			if (!isActive) {
				alratro.getSession().getTransaction().rollback();
			}
			throw new DataSetException(e);
		}
	}

	/**
	 * Sets estado "C" and saves; a DataSetException makes it return false instead of throwing.
	 */
	public boolean cancelar(Pedido pedido) throws DataSetException {
		boolean result = true;
		try {
			this.alratro = getAlratro();
		} catch (ALRATROException e1) {
			throw new DataSetException(e1);
		}
		
		Session session = alratro.getSession();
		Boolean isActive = session.getTransaction().isActive();
		if (!isActive) {
			session.beginTransaction();
		}
		try {
			pedido.setEstado("C");
			pedido = alratro.getALRATRO().getPedidoDataSet().insert(pedido);
			
			if (!isActive) {
				session.getTransaction().commit();
			}
			
		} catch (DataSetException e) {
			result = false;
			session.getTransaction().rollback();
		}
		
		return result;		
	}
	
	public abstract void enviarNotificacao(Pedido pedido, String accao, String linguagem) throws  ConfigurationException;

	/**
	 * Returns the "notificationMailTitle" message of PedidosGenericosService in the given
	 * language, or null when the map lacks it.
	 */
	public String getNotificacaoAssunto(String linguagem) {
		IService service = ((IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class))
				.getService(PedidosGenericosService.class.getSimpleName());
		Map<String, String> serviceMessages = ((IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class)).getMessages(service, linguagem);
		return serviceMessages.get("notificationMailTitle");
	}
	
	/**
	 * Picks the accept or reject body template by accao, case-insensitively. Any other accao, or
	 * an IOException, which is only printed, yields null.
	 */
	public String getNotificacaoCorpoEmail(Pedido pedido, String accao, String linguagem) throws  ConfigurationException {
		String template = null;
		try {
			if(accao.equalsIgnoreCase("aceitar")) {
				
				
				
				template = TemplateUtils.getTemplateContent(NetpaConfiguration.getInstance().getCorpoEmailNotificacaoAlteracaoDadosAceitar(), linguagem, null).toString();
			} else if(accao.equalsIgnoreCase("rejeitar")) {

				
				template = TemplateUtils.getTemplateContent(NetpaConfiguration.getInstance().getCorpoEmailNotificacaoAlteracaoDadosRejeitar(), linguagem, null).toString();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return template;
	}
	
	/**
	 * Always null.
	 */
	public String getNotificacaoEmail(Pedido pedido) {
		return null;
	}
	
	/**
	 * Resolves the instance through ISIGESInstanceInitializer, passing null.
	 */
	private ISIGESInstance getAlratro() throws ALRATROException {
		return ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
	}

	@Override
	public boolean rejeitar(Pedido pedido, String observacoes, String linguagem) throws DataSetException, ConfigurationException {
		boolean result = true;
		try {
			this.alratro = getAlratro();
		} catch (ALRATROException e1) {
			throw new DataSetException(e1);
		}
		
		Session session = alratro.getSession();
		Boolean isActive = session.getTransaction().isActive();
		if (!isActive) {
			session.beginTransaction();
		}
		try {
			pedido.setEstado("R");
			if(observacoes != null) {
				pedido.setObservacoes(observacoes);
			}
			pedido = alratro.getALRATRO().getPedidoDataSet().insert(pedido);
			
			// Unlike aceitar, always notifies. Only DataSetException is caught, so other
			// exceptions from notifying reach the caller.
			enviarNotificacao(pedido, "rejeitar", linguagem);
			if (!isActive) {
				session.getTransaction().commit();
			}
			
		} catch (DataSetException e) {
			result = false;
			session.getTransaction().rollback();
		}
		
		return result;		
	}

}
