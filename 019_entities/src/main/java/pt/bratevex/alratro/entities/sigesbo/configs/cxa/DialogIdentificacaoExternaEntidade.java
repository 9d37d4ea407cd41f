/*
 * Shows and resets the Oracle sequence that numbers external entity identifications. The stage's
 * execute step reads the sequence's LAST_NUMBER from ALL_SEQUENCES into
 * identificacaoExternaEntidade. Submitting the form drops the sequence and recreates it so that it
 * starts at the number in proxIdentifExternaEntidade. The submit returns that number, or -1 when
 * the input is not numeric or the database call fails.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import java.sql.CallableStatement;
import java.sql.SQLException;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.utils.common.IBeanAttributes;

@StageDefinition(name = "Configuração Identificação Externa Entidade", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Geral/Definir próximo número")
@View(target = "sigesbo/cxa/DialogIdentificacaoExternaEntidade.jsp")
@Callback
public class DialogIdentificacaoExternaEntidade extends AbstractCXAParametros {

	/*
	 * ============================================================================================
	 * VARIÁVEIS NECESSÁRIAS AO FUNCIONAMENTO DA PÁGINA
	 * ============================================================================================
	 */

	private static final String SEQ_NAME = "SEQ_NR_EXTERNO_ENTIDADE";

	/**
	 * Schema that owns the sequence. The submit's checks and DDL use it, while execute looks the
	 * sequence up by name alone.
	 */
	private static final String SEQ_OWNER = "CXA";

	/**
	 * Current sequence value shown on the form, as text.
	 */
	@Parameter(linkToForm = "identificacaoExternaEntidadeForm")
	protected String identificacaoExternaEntidade;

	/**
	 * Number the sequence should restart at, as typed by the user.
	 */
	@Parameter(linkToForm = "proxIdentifExternaEntidade")
	protected String proxIdentifExternaEntidade;

	@Execute
	public void execute() throws Exception {

		// String.valueOf turns the task's result into text, so a null result shows as "null".
		identificacaoExternaEntidade = String.valueOf(ALRATROFactory.executeTaskSameTransaction(null,
				new TransactionExecuter<String>() {

					@Override
					public String executeLogic(IBeanAttributes... beans) throws Exception {

						SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(),  "SELECT LAST_NUMBER FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = '" + SEQ_NAME + "'");

						// Expects one row for the sequence name and reads the value by column
						// name.
						GenericBeanAttributes genericBeanAttributes = ((GenericBeanAttributes) (sqlDataSet.query().singleValue()));
						
						return genericBeanAttributes.getAttributeAsString("LAST_NUMBER");
					}

				}));
	}

	@OnAJAXSubmit("identificacaoExternaEntidadeForm")
	public Long submitIdentificacaoExternaEntidadeForm() {

		// O valor inicial entra no SQL, por isso tem de ser numérico
		Long valorInicial;
		// Parsing a null or non-numeric value throws NumberFormatException, so only a valid long
		// reaches the SQL. For example, "abc" returns -1 and leaves the sequence untouched.
		try {
			valorInicial = Long.valueOf(proxIdentifExternaEntidade);
		} catch (NumberFormatException e) {
			return -1L;
		}

		// Recria a sequência para começar no valor indicado
		StringBuffer sql = new StringBuffer();

		// The block's TOTAL variable holds the count of matching sequences for both checks.
		sql.append(" DECLARE TOTAL NUMBER; \n");
		sql.append(" BEGIN SELECT COUNT(*) INTO TOTAL FROM ALL_SEQUENCES WHERE SEQUENCE_OWNER = '" + SEQ_OWNER
				+ "' AND SEQUENCE_NAME = '" + SEQ_NAME + "'; \n");
		// DDL cannot run directly in PL/SQL, hence EXECUTE IMMEDIATE. The drop frees the name for
		// the CREATE below.
		sql.append(" IF TOTAL > 0 THEN EXECUTE IMMEDIATE 'DROP SEQUENCE " + SEQ_OWNER + "." + SEQ_NAME + "'; \n");
		sql.append(" END IF; \n");
		// Counting again means the CREATE runs only once no sequence with this owner and name
		// exists.
		sql.append(" SELECT COUNT(*) INTO TOTAL FROM ALL_SEQUENCES WHERE SEQUENCE_OWNER = '" + SEQ_OWNER
				+ "' AND SEQUENCE_NAME = '" + SEQ_NAME + "'; \n");
		sql.append(" IF TOTAL = 0 THEN \n");
		// For example, with input 500 the recreated sequence hands out 500, then 501, and so on,
		// with no values cached.
		sql.append(" EXECUTE IMMEDIATE 'CREATE SEQUENCE " + SEQ_OWNER + "." + SEQ_NAME + " START WITH "
				+ valorInicial + " INCREMENT BY 1 MAXVALUE 9999999999 NOCACHE'; \n");
		sql.append(" END IF; \n");
		sql.append(" END; ");

		// The dataset is only used to obtain a connection; the block itself runs through a
		// CallableStatement.
		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		try {

			CallableStatement statement = sqlDataSet.getConnection().prepareCall(sql.toString());
			statement.execute();
			statement.close();

			// Returns the value the sequence now starts at, which is the same number the user
			// typed.
			return Long.parseLong(proxIdentifExternaEntidade);

		} catch (SQLException e) {

			e.printStackTrace();

			// -1 tells the client the reset failed, the same value used for non-numeric input.
			return -1L;
		}

	}

	private void updateSequence(String sequenceOwner, String sequenceName, Long sequenceValue) throws DataSetException {
	}

}
