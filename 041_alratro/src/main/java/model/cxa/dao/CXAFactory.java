package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.ItemContaCorrenteData;
import model.dao.QueryHome;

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

	private static class ItemsHome extends QueryHome<ItemContaCorrenteData> {

		ItemsHome() {
			super(ItemContaCorrenteData.class);
		}

		ArrayList<ItemContaCorrenteData> findByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException {
			return list(Q_ITEMS_ALUNO, cdCurso, cdAluno);
		}
	}

	private final ItemsHome items = new ItemsHome();

	/** The items of the student's account in the course still to pay by Multibanco reference. */
	public ArrayList<ItemContaCorrenteData> getItemsByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		return items.findByCursoAluno(cdCurso, cdAluno);
	}
}
