/*
 * Loads into DeGree the people of an institution who meet the selection in the ALRATRO tables,
 * using the shared session connection. One base query selects each candidate person once,
 * excluding individuals already stored for that institution. The rows are counted first, and the
 * same text is then wrapped in an INSERT ... SELECT that draws ids from the DeGree sequence.
 * Afterwards, every DeGree person of the institution with no user id is passed to the inherited
 * atualizarPessoa.
 */
package pt.bratevex.alratro.degree;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import pt.bratevex.degree.business.integration.impl.sigesnative.IntegradorAcademicoALRATRONativeImpl;
import pt.bratevex.degree.model.data.Instituicao;
import pt.bratevex.degree.model.data.Pessoa;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * A variant for when DeGree lives in the same database as ALRATRO. People are copied with one INSERT
 * ... SELECT instead of row by row.
 */
public class IntegradorAcademicoALRATRONativeSameDBImpl extends
		IntegradorAcademicoALRATRONativeImpl {
	
	@Override
	public void atualizarPessoas(Instituicao instituicao) {
		StringBuffer baseSQL = new StringBuffer();
		// The DeGree institution id is placed in the select list as a constant, so each inserted
		// row gets it as instituicao_id. Both ids are concatenated into the SQL text.
		baseSQL.append("select distinct " + instituicao.getId() + " cd_instituic, a.nm_completo nm_completo, a.id_individuo id_individuo\n");
		baseSQL.append("from  cursos c, vwalunos a\n");
		// A row qualifies when either situation column equals 3, and each pair of date and number
		// columns has at least one non-null value.
		baseSQL.append("where 3 in (cd_situa_fin, cd_situa_par)\n");
		baseSQL.append("and   nvl(a.dt_not_fin, a.dt_not_par) is not null\n");
		baseSQL.append("and   nvl(a.nr_not_fin, a.nr_not_par) is not null\n");
		// Excluding existing codigo_remoto values for this institution makes reruns insert only
		// new people.
		baseSQL.append("and   a.id_individuo not in (select p.codigo_remoto\n");
		baseSQL.append("                             from   degree.pessoa p\n");
		baseSQL.append("                             where  instituicao_id = " + instituicao.getId() + ")\n");
		baseSQL.append("and   c.cd_curso = a.cd_curso\n");
		baseSQL.append("and   c.cd_instituic = " + instituicao.getCodigoRemoto() + "\n");
		
		try {
			Connection conn = getConn(instituicao);
			SQLDataSet sqlDataSet = new SQLDataSet(conn, baseSQL.toString(), SQLDialect.ORACLE);
			// The count avoids running the insert when nothing is new.
			Long total = sqlDataSet.query().count();
			if (total > 0) {
				StringBuffer insertSQL = new StringBuffer();
				insertSQL.append("insert into degree.pessoa(id, instituicao_id, nome, codigo_remoto) \n");
				insertSQL.append("select degree.degree_pessoa_pk_seq.nextval, cd_instituic, nm_completo, id_individuo\n");
				insertSQL.append("from ( \n");
				insertSQL.append(baseSQL);
				insertSQL.append(") \n");
				PreparedStatement psInsert = conn.prepareStatement(insertSQL.toString());
				psInsert.executeUpdate();
				// Commits on the connection from getConn, which opened an ALRATRO transaction
				// first.
				conn.commit();
				psInsert.close();
			}
			
			// This runs even when nothing was inserted, so earlier people who still have no user
			// id are processed again.
			Query<Pessoa> queryPessoas = getDeGreeService().getPessoaDataSet().query();
			queryPessoas.isNull("utilizadorId");
			queryPessoas.addJoin(Pessoa.FK().instituicao(), JoinType.NORMAL);
			queryPessoas.equals(Pessoa.FK().instituicao().ID(), instituicao.getId().toString());
		
			for (Pessoa pessoa : queryPessoas.asList()) {
				atualizarPessoa(pessoa.getInstituicao(), pessoa, null, null);
			}
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Uses the ALRATRO session connection after opening a transaction, instead of a separate
	 * connection per institution.
	 */
	@Override
	protected Connection getConn(Instituicao instituicao) throws SQLException,
			PropertyVetoException, ConfigurationException {
		// The transaction is opened before the session connection is taken.
		ALRATROFactory.openTransaction(null);
		return ALRATROFactory.getSession(null).connection();
	}

}
