/*
 * Report-generating handlers implement customExecutor. internalExecute runs it and, on any
 * exception, prints the stack trace and returns a failed ExecutionResult carrying that exception,
 * so execution failures do not propagate out of execute. Whatever customExecutor returns,
 * including null, becomes the result.
 */
package pt.bratevex.alratro.broker;

import java.io.IOException;
import java.sql.SQLException;

import org.hibernate.HibernateException;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;
import pt.bratevex.utils.ioc.exception.IoCException;
import pt.bratevex.utils.reporting.exception.ReportingException;

public abstract class AbstractRequestReportGeneratorHandler extends AbstractRequestHandler {

	protected abstract ExecutionResult customExecutor() throws HibernateException, ReportingException, IOException, IoCException, DataSetException, SQLException, AlraTroBrokerException;

	@Override
    protected final ExecutionResult internalExecute() {

	    ExecutionResult result = new ExecutionResult(true);

		try {
			result = customExecutor();
		} catch (Exception e) {
			e.printStackTrace();
			result = new ExecutionResult(e);
		}

		return result;
	}
}
