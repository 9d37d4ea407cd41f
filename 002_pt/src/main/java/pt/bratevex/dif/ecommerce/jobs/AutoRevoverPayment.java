/*
 * Recurring job that, for one payment processor, sends stale pending payments back through the
 * payment flow and can email an HTML report of failed payments. Each run calls recoverPayments and
 * then, if the general configuration enables it, sendFailedPaymentsReport. Both query the payments
 * dataset of the shared eCommerce service. Both keep only payments whose creator is a key of a
 * registered IECommerceBusiness implementation. The report step remembers its last attempt in
 * lastReportSendDate and flags every listed payment so that it is reported only once.
 */
package pt.bratevex.dif.ecommerce.jobs;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.AbstractECommerce;
import pt.bratevex.dif.ecommerce.GeneralConfigurations;
import pt.bratevex.dif.ecommerce.IECommerceBusiness;
import pt.bratevex.dif.ecommerce.PaymentStatus;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool;
import pt.bratevex.dif.presentation.entities.system.admin.ecommerce.ECommerceExplorer;
import pt.bratevex.dif.startup.DIFGeneralConfigurationParameters;
import pt.bratevex.dif.startup.DIFStartupConfiguration;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.mail.MailType;
import pt.bratevex.model.rules.PaymentFlow;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;

/**
 * Payment cron job. It wake up periodically and check all not completed payments
 * 
 *
 */
public class AutoRevoverPayment extends RecurrentJob {

	/**
	 * Name passed as the acting user to every approvePayment call made by this job.
	 */
	private static final String PAYMENT_JOB_USER = "Automatic Payment recover Job";
	/**
	 * Set by the constructors, by default from the configured recover payment interval, and
	 * exposed through getCustomExecutionInterval.
	 */
	private Integer             customExecutionInterval;
	/**
	 * Minimum age in minutes a pending payment must reach before recovery; it may be set to null,
	 * and the getter then falls back to 5.
	 */
	private Integer             customIntervalBetweenCreationAndRecovery = 5;
	private String              ecommerceProcessor;
	/**
	 * Resolved from the IoC registry once, when the job is constructed; recovery and reporting
	 * both query its payments dataset.
	 */
	IECommerceService           eCommerceService      = (IECommerceService) DIFIoCRegistry.getRegistry().getImplementation(IECommerceService.class);
	/**
	 * Time of the last report attempt; it is null until the first one and keeps reports at least
	 * one day apart.
	 */
	private Calendar            lastReportSendDate    = null;

	public AutoRevoverPayment(String ecommerceProcessor) {
		// Delegates using the recover payment interval from GeneralConfigurations.
		this(ecommerceProcessor, GeneralConfigurations.getInstance().getRecoverPaymentInterval());
	}

	public AutoRevoverPayment(String ecommerceProcessor, int customExecutionInterval) {
		this.ecommerceProcessor = ecommerceProcessor;
		this.customExecutionInterval = customExecutionInterval;
	}

	@Override
	protected boolean executeEachTime() throws Exception {
		// Recovery runs on every pass; the report runs only when the configuration flag is on, and
		// sendFailedPaymentsReport then limits itself to once a day.
		recoverPayments();
		if (GeneralConfigurations.getInstance().getSendReportOfFailedPayements()) {
			sendFailedPaymentsReport();
		}
		return true;
	}

	/**
	 * @return the customExecutionInterval
	 */
	public Integer getCustomExecutionInterval() {
		return customExecutionInterval;
	}

	/**
	 * @return the customIntervalBetweenCreationAndRecovery
	 */
	public Integer getCustomIntervalBetweenCreationAndRecovery() {
		// Guards against a null set through the setter, so the cutoff computation never unboxes
		// null.
		if (customIntervalBetweenCreationAndRecovery == null) {
			return 5;
		}
		return customIntervalBetweenCreationAndRecovery;
	}

	/**
	 * Gets the run interval in seconds. By default it is 10 minutes
	 *
	 * @return the default run interval in seconds
	 */
	@Override
	protected Long getDefaultRunIntervalInSeconds() {
		// 600 seconds, which is 10 minutes of 60 seconds each.
		return 60L * 10L;
	}

	/**
	 * @return the ecommerceProcessor
	 */
	public String getEcommerceProcessor() {
		return ecommerceProcessor;
	}

	/**
	 * This method queries all payments from identified ecommerce and tries to
	 * recover them
	 */
	private void recoverPayments() {

		// The start message is logged only in developer, demo or testing mode.
		if (DIFStartupConfiguration.getDeveloperMode() || DIFStartupConfiguration.getDemoMode() || DIFStartupConfiguration.getTestingMode()) {
			DIFLogger.getLogger().info("ECommerce payment Collector (" + ecommerceProcessor + ") pass started...");
		}

		try {
			Query<EcommercePayments> queryPayments = eCommerceService.getEcommercePaymentsDataSet().query();
			// The IN filter takes its values as one comma-joined string, here the names of
			// statuses W and R.
			queryPayments.addFilter(new Filter("status", FilterType.IN, PaymentStatus.W.name() + "," + PaymentStatus.R.name()));
			// The cutoff is now minus the interval in milliseconds. With the default 5 this is now
			// minus 300000 ms, so only payments created more than five minutes ago are picked. The
			// product is int arithmetic and overflows for values above 35791 minutes.
			Timestamp timestamp = new Timestamp(System.currentTimeMillis() - (getCustomIntervalBetweenCreationAndRecovery() * 60 * 1000));
			// The cutoff is compared in its string form, yyyy-mm-dd hh:mm:ss.fffffffff.
			queryPayments.addFilter(new Filter("dateCreation", FilterType.LESSER_THAN, timestamp.toString()));
			// A null processor leaves the query open to payments of every processor.
			if (getEcommerceProcessor() != null) {
				queryPayments.addFilter(new Filter("ecommerceProcessor", FilterType.EQUALS, getEcommerceProcessor()));
			}

			Set<String> eCommenrBusinessImplmentationKeys = DIFIoCRegistry.getRegistry().getImplementationsMap(IECommerceBusiness.class).keySet();

			List<EcommercePayments> results;

			// With no registered business implementation, the query is skipped entirely rather
			// than run with an empty IN list.
			if (eCommenrBusinessImplmentationKeys.isEmpty()) {
				results = new ArrayList<EcommercePayments>();
			} else {
				queryPayments.addFilter(new Filter("creator", FilterType.IN, CollectionUtils.setToCommaSeparatedString(eCommenrBusinessImplmentationKeys)));
				results = queryPayments.asList();
			}

			for (EcommercePayments ecommercePayment : results) {
				try {
					// Each payment is approved again with a null second argument and the job's
					// user name; a failure on one is logged and the loop moves on to the next.
					PaymentFlow.getInstance().approvePayment(ecommercePayment.getId(), null, PAYMENT_JOB_USER);
				} catch (Exception ex) {
					DIFLogger.getLogger().info(ex);
				}
			}
		} catch (DataSetException e) {
			// A query failure ends the whole pass and is logged at info level; the next scheduled
			// run tries again.
			DIFLogger.getLogger().info(e);
		}
	}

	private void sendFailedPaymentsReport() {
		Calendar now = Calendar.getInstance();
		// Shifting now back one day and testing after() sends a report only when more than 24
		// hours have passed since the last one. If the last was Monday 10:00, then at Tuesday
		// 09:50 the shifted time is Monday 09:50 and nothing is sent, while at Tuesday 10:10 it is
		// Monday 10:10 and the report goes out.
		now.add(Calendar.DAY_OF_MONTH, -1);
		if (lastReportSendDate == null || now.after(lastReportSendDate)) {
			Timestamp dataActual = new Timestamp(new Date().getTime());
			try {
				String applicationURL = HttpUtils.getBaseURL() + HttpUtils.getStageLink(ECommerceExplorer.class.getSimpleName());
				Query<EcommercePayments> queryPayments = eCommerceService.getEcommercePaymentsDataSet().query();
				// Lists only failed payments of this job's processor that no earlier report has
				// included.
				queryPayments.equals("sentOnReport", Boolean.FALSE.toString());
				queryPayments.equals("status", PaymentStatus.F.name());
				queryPayments.equals("ecommerceProcessor", getEcommerceProcessor());
				
				Set<String> eCommenrBusinessImplmentationKeys = DIFIoCRegistry.getRegistry().getImplementationsMap(IECommerceBusiness.class).keySet();
				if (eCommenrBusinessImplmentationKeys.isEmpty()) {
					// When no business implementation is registered, the creator filter is pinned
					// to -1 instead of the query being skipped as in recoverPayments.
					queryPayments.equals("creator", "-1");
				} else {
					queryPayments.in("creator", CollectionUtils.setToCommaSeparatedString(eCommenrBusinessImplmentationKeys));
				}
				
				List<EcommercePayments> list = queryPayments.asList();

				MailAction mailAction = new MailAction();
				// The subject carries the count, so a report with zero failures is still built and
				// queued whenever the daily check allows.
				mailAction.setSubject("[Payments Report] " + DIFGeneralConfigurationParameters.getInstance().getClient() + " - " + list.size() + " occurrences");
				mailAction.setAddressTo(GeneralConfigurations.getInstance().getReportMails());
				mailAction.setType(MailType.HTML);

				StringBuffer buffer = new StringBuffer();
				buffer.append("<style type=\"text/css\">\n");
				buffer.append(".tg  {border-collapse:collapse;border-spacing:0;min-width:150px;}\n");
				buffer.append(".tg td{font-family:Arial, sans-serif;font-size:14px;padding:10px 5px;border-style:solid;border-width:1px;overflow:hidden;word-break:normal;}\n");
				buffer.append(".tg th{text-align: left;font-family:Arial, sans-serif;font-size:14px;font-weight:normal;padding:10px 5px;border-style:solid;border-width:1px;overflow:hidden;word-break:normal;}\n");
				buffer.append(".bold {font-weight: bold}\n");
				buffer.append("</style>\n");

				buffer.append("<h1>Failed Payments Report</h1>\n");
				buffer.append("<p><span class=\"bold\">Client:</span> " + DIFGeneralConfigurationParameters.getInstance().getClient() + "</p>\n");
				buffer.append("<p><span class=\"bold\">ECommerce:</span> " + getEcommerceProcessor() + "</p>\n");
				buffer.append("<p><span class=\"bold\">Date:</span> " + dataActual.toString() + "</p>\n");
				buffer.append("<p><span class=\"bold\">Payment(s) failed:</span> " + list.size() + "</p>\n");
				buffer.append("<p><span class=\"bold\">Service(s):</span> " + CollectionUtils.setToCommaSeparatedString(eCommenrBusinessImplmentationKeys) + "</p>\n");

				if (list.size() > 0) {
					buffer.append("<table class=\"tg\">\n");
					buffer.append("<tr>\n");
					buffer.append("<th>Business Id</th>\n");
					buffer.append("<th>Status Message</th>\n");
					buffer.append("</tr>\n");
					int i = 0;
					for (EcommercePayments payment : list) {
						// The counter i shades every even row grey, starting with the first.
						buffer.append("<tr " + ((i % 2 == 0) ? "bgcolor=\"#d3d3d3\"" : "") + ">\n");
						buffer.append("<td style=\"min-width:150px\" class=\"tg-031e\"><a href=\"" + applicationURL + "&filterBusinessID=" + payment.getBusinessId() + "\">" + payment.getBusinessId() + "</a></td>\n");
						String message = StringUtils.nvl(payment.getStatusMessage(), "");
						// A null message becomes empty, and each MESSAGE_SEPARATOR becomes a line
						// break so that each part of a status message shows on its own line.
						buffer.append("<td>" + message.replace(AbstractECommerce.MESSAGE_SEPARATOR, "<br />") + "</td>\n");
						buffer.append("</tr>\n");
						i++;
						// Marking and saving each listed payment keeps it out of later reports,
						// because the query only takes payments whose sentOnReport is false.
						payment.setSentOnReport(true);
						eCommerceService.getEcommercePaymentsDataSet().update(payment);
					}
					buffer.append("</table>\n");
				}

				buffer.append("<br />");
				buffer.append("<p>This message was created automatically by the recovery payments job.</p>");
				buffer.append("<p><a href=\"" + applicationURL + "\">For more details, please click here.</a></p>");

				mailAction.setBody(buffer.toString());

				// The mail is handed to the persistent mail pool rather than sent directly here.
				mailAction = (MailAction) MailPersistentPool.getPool().addActionWaitIfEmpty(mailAction);

			} catch (DataSetException e) {
				// Query and pool failures are only printed; lastReportSendDate is still updated
				// below, so the next attempt waits another day.
				e.printStackTrace();
			} catch (InternalFrameworkException e) {
				e.printStackTrace();
			}

			lastReportSendDate = Calendar.getInstance();
		}
	}

	public void setCustomExecutionInterval(Integer customExecutionInterval) {
		this.customExecutionInterval = customExecutionInterval;
	}

	public void setCustomIntervalBetweenCreationAndRecovery(Integer customIntervalBetweenCreationAndRecovery) {
		this.customIntervalBetweenCreationAndRecovery = customIntervalBetweenCreationAndRecovery;
	}

	public void setEcommerceProcessor(String ecommerceProcessor) {
		this.ecommerceProcessor = ecommerceProcessor;
	}

}
