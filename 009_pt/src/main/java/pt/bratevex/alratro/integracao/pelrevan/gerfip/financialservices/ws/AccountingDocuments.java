/*
 * Builds the accounting-document section of an IFCR income-order request out of
 * ObjectFactory-created elements. Each instance wraps one AccountingDocuments container:
 * addAccountingDocument creates a document, fills its header from the arguments and configuration,
 * appends it and returns it, and addItemToAccountingDocument then appends line items to that
 * returned document. The tipo code ("F", "NC", "RB", "LQ") and the item id "001" decide which
 * optional header and item fields are filled. Company, currency, tax code and the cost-assignment
 * fields are read from the PelrevanGerfipFinancialServicesConfiguration singleton.
 */
package pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.utils.config.ConfigurationException;

import v2.ifcr.gerfip.pelrevan.IfcrProcessInput;
import v2.ifcr.gerfip.pelrevan.ObjectFactory;

public class AccountingDocuments {

	/**
	 * Static, so one factory is shared by all instances; every element built here comes from it.
	 */
	private static final ObjectFactory ifcrObjectFactory = new ObjectFactory(); // ObjectFactory para IFCR

	/**
	 * Each instance starts with its own empty container, and every document built by
	 * addAccountingDocument is appended to it.
	 */
	IfcrProcessInput.IncomeOrder.AccountingDocuments accountingDocuments = AccountingDocuments.ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocuments();

	/**
	 * Adiciona um documento contabilístico.
	 * 
	 * @param id - Identifier 
	 * @param previousId - Previous identifier.
	 */
	public IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument addAccountingDocument(
			String tipo, 
			String id,
			String previousId,
			String documentType, 
			Date documentDate, 
			Date paymentDate, 
			String referenceNumber, 
			String description) throws DatatypeConfigurationException, ConfigurationException {

		// The document is added to the container only at the very end, so if a configuration or
		// DatatypeFactory call throws first, the container is left unchanged.
		IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument accountingDocument = 
				ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocument();  

		accountingDocument.setId(id);
		
		// A null, empty or whitespace-only previousId leaves the element unset instead of sending
		// an empty value.
		if (StringUtils.isNotBlank(previousId)) {
			accountingDocument.setPreviousId(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentPreviousId(previousId));
		}

		IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header header = 
				ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeader();
		// The header is attached before it is filled, so the steps below reach it through
		// getHeader().
		accountingDocument.setHeader(header);
		
		GregorianCalendar gregorianCalendarForDocumentDate =  new GregorianCalendar();
		// documentDate is required: setTime dereferences it, and it also drives the fiscal period
		// and year below.
		gregorianCalendarForDocumentDate.setTime(documentDate);
		XMLGregorianCalendar xmlGregorianCalendarForDocumentDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendarForDocumentDate);
		accountingDocument.getHeader().setDocumentDate(xmlGregorianCalendarForDocumentDate);
		
		accountingDocument.getHeader().setDocumentType(documentType);
		
		accountingDocument.getHeader().setCompany(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCompanyCode());  

		// This default keeps a posting date present even when no payment date is passed.
		accountingDocument.getHeader().setPostingDate(xmlGregorianCalendarForDocumentDate);
		
		// When a payment date is given it is used as the posting date
		if (paymentDate != null) {
			GregorianCalendar gregorianCalendarForPaymentDate =  new GregorianCalendar();
			gregorianCalendarForPaymentDate.setTime(paymentDate);
			XMLGregorianCalendar xmlGregorianCalendarForPaymentDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendarForPaymentDate);
			accountingDocument.getHeader().setPostingDate(xmlGregorianCalendarForPaymentDate);
		}
		
		Calendar documentDateCalendar = Calendar.getInstance();
		documentDateCalendar.setTime(documentDate);  
		// Calendar.MONTH is zero-based, hence the +1; the result is padded to two digits, so March
		// gives 2 + 1 = 3, then "03", while December gives "12".
		String month = (documentDateCalendar.get(Calendar.MONTH) + 1) + "";  
		if (month.length() == 1) {
			month = "0" + month;
		}
		String fiscalPeriod = month;

		accountingDocument.getHeader().setFiscalPeriod(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderFiscalPeriod(fiscalPeriod));
		
		// Only "LQ" and "RB" documents carry a fiscal year; for other tipo values the element
		// stays unset.
		if ("LQ".equals(tipo) ||
			"RB".equals(tipo)) {
			// An empty XMLGregorianCalendar has every field undefined; only the year is set, taken
			// from the already converted document date.
			XMLGregorianCalendar xmlGregorianCalendarForFiscalYear = DatatypeFactory.newInstance().newXMLGregorianCalendar();
			xmlGregorianCalendarForFiscalYear.setYear(xmlGregorianCalendarForDocumentDate.getYear());
			accountingDocument.getHeader().setFiscalYear(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderFiscalYear(xmlGregorianCalendarForFiscalYear));
		}

		accountingDocument.getHeader().setCurrency(PelrevanGerfipFinancialServicesConfiguration.getInstance().getCurrencyEur());
		// Unlike description, the reference number is always set, even when null or blank.
		accountingDocument.getHeader().setReferenceNumber(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderReferenceNumber(referenceNumber));

		if (StringUtils.isNotBlank(description)) {
			accountingDocument.getHeader().setDescription(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderDescription(description));
		}
		
		// Tax calculation is always switched off for these documents.
		accountingDocument.getHeader().setCalculateTax(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderCalculateTax(false));

		accountingDocuments.getAccountingDocument().add(accountingDocument);
		
		return accountingDocument;

	}

	public void addItemToAccountingDocument(
			String tipo,
			IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument accountingDocument, 
			String id, 
			String postingKey, 
			String account, 
			String GLAAccount, 
			String specialGLIndicator, 
			String amount, 
			String assigningNumber,
			String financialItem,
			Date documentDate,
			String taxAmount) throws ConfigurationException, DatatypeConfigurationException {

		// Reusing an existing Items holder lets repeated calls add several items to one document;
		// only the first call creates it.
		IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items items = accountingDocument.getItems();
		if (items == null)
			items = ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItems();

		// Setting the holder back is needed on the first call, so that getItems() at the end
		// returns it rather than null.
		accountingDocument.setItems(items);
		
		IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item item = ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItem();

		item.setId(id);

		item.setPostingKey(postingKey);
		item.setAccount(account);

		// Only item "001" of an "F" document gets a GL account; for every other item GLAAccount is
		// ignored.
		if ("F".equals(tipo) &&
		    "001".equals(id)) {
			item.setGLAccount(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemGLAccount(GLAAccount));
		}

		if (StringUtils.isNotBlank(specialGLIndicator)) {
			item.setSpecialGLIndicator(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemSpecialGLIndicator(specialGLIndicator));
		}

		// The amount is passed on as the given string, without parsing or formatting.
		item.setAmmount(amount);  
		GregorianCalendar gregorianCalendarForDocumentDate =  new GregorianCalendar();
		gregorianCalendarForDocumentDate.setTime(documentDate);
		// The baseline date comes from the documentDate argument, not from the header of the
		// document, and a null date fails here.
		XMLGregorianCalendar xmlGregorianCalendarForDocumentDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendarForDocumentDate);

		item.setBaselineDate(xmlGregorianCalendarForDocumentDate);
		item.setAssignmentNumber(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemAssignmentNumber(assigningNumber));

		// Tax fields go on every item except "001" of "F" and "NC" documents; a blank taxAmount is
		// skipped, but the tax code from configuration is always set.
		if ( ("F".equals(tipo) ||
			  "NC".equals(tipo) ) && 
			  !"001".equals(id)) {
			if (StringUtils.isNotBlank(taxAmount)) {
				item.setTaxAmmount(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemTaxAmmount(taxAmount));
			}
			item.setTaxCode(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemTaxCode(PelrevanGerfipFinancialServicesConfiguration.getInstance().getItemTaxCode()));
		}

		// Both branches reduce to: tipo is "F", "NC", "RB" or "LQ" and the id is not "001". For
		// example "RB" with id "002" gets these fields, "RB" with "001" does not, and any other
		// tipo never does.
		if (( ("F".equals(tipo) ||
			   "NC".equals(tipo) ||
			   "RB".equals(tipo)) && 
			 !"001".equals(id)) ||
			("LQ".equals(tipo) &&
			 !"001".equals(id))) {
			item.setProfitCenter(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemProfitCenter(PelrevanGerfipFinancialServicesConfiguration.getInstance().getProfitCenter()));
			item.setFunds(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFunds(PelrevanGerfipFinancialServicesConfiguration.getInstance().getItemFunds()));
			item.setFunctionalArea(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFunctionalArea(PelrevanGerfipFinancialServicesConfiguration.getInstance().getItemFunctionalArea()));
			item.setFinancialCenter(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFinancialCenter(PelrevanGerfipFinancialServicesConfiguration.getInstance().getItemFinancialCenter()));

			// The financial item is only set inside this branch, and only when it is not blank.
			if (StringUtils.isNotBlank(financialItem)) {
				item.setFinancialItem(ifcrObjectFactory.createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFinancialItem(financialItem));
			}
		}	
		// Items are appended in call order, so callers control their sequence.
		accountingDocument.getItems().getItem().add(item);
	}
	
	/**
	 * @return the accountingDocuments
	 */
	public IfcrProcessInput.IncomeOrder.AccountingDocuments getAccountingDocuments() {
		// Returns the live container itself, so documents added later also show up through this
		// reference.
		return accountingDocuments;
	}

	/**
	 * @param accountingDocuments the accountingDocuments to set
	 */
	public void setAccountingDocuments(
			IfcrProcessInput.IncomeOrder.AccountingDocuments accountingDocuments) {
		// Replaces the container; documents added afterwards go into the new one, and the previous
		// one no longer receives any.
		this.accountingDocuments = accountingDocuments;
	}
}
