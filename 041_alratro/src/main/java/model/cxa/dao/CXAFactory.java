package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.cxa.ContaCorrenteData;
import model.cxa.ItemContaCorrenteData;
import model.dao.QueryHome;
import util.sql.OrderByClause;

/**
 * Data access of the current accounts (CXA) for the legacy tasks.
 */
public class CXAFactory {

	/** The items of the account (cxa.v_vwitemscc) in debt that have a Multibanco reference. */
	private static final String Q_ITEMS_ALUNO = "select i.item_conta as ItemConta, manu_cxa.desc_itemcc(i.nr_conta, i.item_conta) as Descricao, "
			+ "cxa.p_calc_referenciasmb.referenciamb(i.id_ifinanceira, i.nr_conta, i.item_conta) as RefMB, i.vl_total as ValorRefMB, "
			+ "to_char(i.dt_fim_pag, 'dd-mm-yyyy') as DataLimite, to_char(i.dt_fim_pag, 'yyyy') as AnoCivil from cxa.v_vwitemscc i "
			+ "where i.nr_conta = manu_cxa.cc_aluno(?, ?) and manu_cxa.item_divida(i.nr_conta, i.item_conta) = 'S' "
			+ "and cxa.p_calc_referenciasmb.referenciamb(i.id_ifinanceira, i.nr_conta, i.item_conta) is not null order by i.dt_fim_pag, i.item_conta";

	/**
	 * The items of an account with a Multibanco reference (its entity the active SIBS one of the
	 * item's financial institution), ordered by reference; the optional filters are added after.
	 */
	private static final String Q_ITEMS_REF_MB = "select * from (select i.item_conta as ItemConta, manu_cxa.desc_itemcc(i.nr_conta, i.item_conta) as Descricao, "
			+ "cxa.p_calc_referenciasmb.referenciamb(i.id_ifinanceira, i.nr_conta, i.item_conta) as RefMB, i.vl_total as ValorRefMB, "
			+ "(select max(e.entidade) from entidade_sibs e where e.id_ifinanceira = i.id_ifinanceira and e.activa = 'S') as NrEntidade, "
			+ "manu_cxa.desc_moeda(i.vl_total, i.cd_moeda) as DescTotalDivida, to_char(i.dt_fim_pag, 'dd-mm-yyyy') as DataLimite, "
			+ "to_char(i.dt_fim_pag, 'yyyy') as AnoCivil, i.dt_fim_pag as DtFimPag, i.cd_lect_alu as CdLectivo, i.cd_tipo_item as CdTipoItem "
			+ "from cxa.v_vwitemscc i where i.nr_conta = ?) x where x.RefMB is not null ";

	/** The student's account in the course (null when there is none). */
	private static final String Q_CONTA_ALUNO = "select manu_cxa.cc_aluno(?, ?) as CodConta from dual";

	/**
	 * One QueryHome per row type: this one reads the account code as a single value.
	 */
	private static class ContaHome extends QueryHome<ContaCorrenteData> {

		ContaHome() {
			super(ContaCorrenteData.class);
		}

		String findCodConta(Integer cdCurso, Long cdAluno) throws SQLException {
			// cdCurso and cdAluno bind to cc_aluno's two marks, in that order.
			return value(Q_CONTA_ALUNO, cdCurso, cdAluno);
		}
	}

	private static class ItemsHome extends QueryHome<ItemContaCorrenteData> {

		ItemsHome() {
			super(ItemContaCorrenteData.class);
		}

		ArrayList<ItemContaCorrenteData> findByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException {
			// Ordered by deadline, then item; only items in debt with a reference are returned.
			return list(Q_ITEMS_ALUNO, cdCurso, cdAluno);
		}

		ArrayList<ItemContaCorrenteData> findByRefMB(Long nrConta, String refMB, String cdLectivo, String descricao, String tipoItem,
				String dtInit, String dtEnd, OrderByClause orderBy) throws SQLException {
			// The parameters in the order of their ? marks: nrConta first, for the inner query.
			List<Object> p = new ArrayList<Object>();
			// The outer select lets the conditions use the inner aliases (x.RefMB, x.DtFimPag...),
			// which Oracle does not allow in the WHERE of the same select; the base text ends with
			// a space so each condition joins cleanly.
			StringBuilder q = new StringBuilder(Q_ITEMS_REF_MB);
			p.add(nrConta);
			and(q, p, "and x.RefMB = ? ", refMB);
			and(q, p, "and x.CdLectivo = ? ", cdLectivo);
			// Case is ignored by applying upper to both sides.
			and(q, p, "and upper(x.Descricao) like upper(?) ", like(descricao));
			and(q, p, "and x.CdTipoItem = ? ", tipoItem);
			// From midnight of dtInit.
			and(q, p, "and x.DtFimPag >= to_date(?, 'dd-mm-yyyy') ", dtInit);
			// Plus one day with '<': every deadline on day dtEnd, whatever its time, is included;
			// the next day's midnight is not.
			and(q, p, "and x.DtFimPag < to_date(?, 'dd-mm-yyyy') + 1 ", dtEnd);
			// The default order only when none is given; otherwise orderBy decides.
			if (orderBy == null)
				q.append("order by x.RefMB, x.DtFimPag, x.ItemConta");
			return list(q, p, orderBy);
		}
	}

	/**
	 * Built once per factory, and CXAFactoryHome shares one factory.
	 */
	private final ItemsHome items = new ItemsHome();

	private final ContaHome contas = new ContaHome();

	/** The student's account in the course, or null when the student has none. */
	public ContaCorrenteData getContaCorrenteAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		String codConta = contas.findCodConta(cdCurso, cdAluno);
		// null means the student has no account in the course.
		return codConta == null ? null : new ContaCorrenteData(codConta);
	}

	/**
	 * The items of the account that have a Multibanco reference, filtered by the reference, school
	 * year, description (part of), item type (E emolumentos, P propinas) and limit dates
	 * (dd-mm-yyyy) given; ordered by reference unless orderBy is given.
	 */
	public ArrayList<ItemContaCorrenteData> findItemsByRefMB(Long nrConta, String refMB, String cdLectivo, String descricao, String tipoItem,
			String dtInit, String dtEnd, OrderByClause orderBy) throws SQLException {
		return items.findByRefMB(nrConta, refMB, cdLectivo, descricao, tipoItem, dtInit, dtEnd, orderBy);
	}

	/** The items of the student's account in the course still to pay by Multibanco reference. */
	public ArrayList<ItemContaCorrenteData> getItemsByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		return items.findByCursoAluno(cdCurso, cdAluno);
	}
}
