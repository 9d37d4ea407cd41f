/*
 * Exposes a SOAP endpoint whose operations do no work: each request-response method returns null,
 * and each one-way method has an empty body, so no input is read, stored or forwarded. The JAX-WS
 * annotations hold the whole wire contract. For each operation they set the operation name, the
 * action URI, the body element names and namespaces, the parameter style and the fault action
 * URIs, and these decide which incoming SOAP messages bind to which method. Every operation also
 * takes a ContextHeader from the SOAP header in urn:GeRAP.Services.GSE.RalneTec. The class has no
 * fields and no shared state, so calls need no order and cannot affect one another.
 */
package pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.dummy;

import dralenor.GetAllClientsMCIn;
import dralenor.GetAllClientsMCOut;
import dralenor.InvoiceStateGetMCIn;
import dralenor.InvoiceStateGetMCOut;
import dralenor.SalesInvoiceInformationGetMCIn;
import dralenor.SalesInvoiceInformationGetMCOut;
import dralenor.SearchClientsMCIn;
import dralenor.SearchClientsMCOut;
import dralenor.VendorsB2BByGetMCIn;
import dralenor.VendorsB2BByGetMCOut;

import brirarix._interface.internal.schemas.salariesfinancialinterface.integration.pelrevan.BriraRixInput;

import ralnetec.gse.services.gerap.ContextHeader;

import financial.b2bservice.integration.gerap.CheckIlcrB2BProcessMCIn;
import financial.b2bservice.integration.gerap.CheckIlcrB2BProcessMCOut;
import financial.b2bservice.integration.gerap.IFCDProcessRequest;
import financial.b2bservice.integration.gerap.IFCDProcessResponse;
import financial.b2bservice.integration.gerap.IFCProcessRequest;
import financial.b2bservice.integration.gerap.IFCProcessResponse;
import financial.b2bservice.integration.gerap.IFCRProcessRequest;
import financial.b2bservice.integration.gerap.IFCRProcessResponse;
import financial.b2bservice.integration.gerap.IFVProcessRequest;
import financial.b2bservice.integration.gerap.IFVProcessResponse;
import financial.b2bservice.integration.gerap.RadContractMCIn;
import financial.b2bservice.integration.gerap.RadContractMCOut;

import financialservices.integration.gerap.FinancialServices;
import financialservices.integration.gerap.FinancialServicesCheckIlcrB2BProcessBehaviorErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesCheckIlcrB2BProcessInternalErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesCheckIlcrB2BProcessValidationErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesConfirmResponseReceptionBehaviorErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesConfirmResponseReceptionInternalErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesConfirmResponseReceptionValidationErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesGetAllClientsSAPIntegrationFaultExceptionFaultMessage;
import financialservices.integration.gerap.FinancialServicesGetCasesByScenarioRADSAPIntegrationFaultExceptionFaultMessage;
import financialservices.integration.gerap.FinancialServicesGetPrisaDexRADSAPIntegrationFaultExceptionFaultMessage;
import financialservices.integration.gerap.FinancialServicesGetInvoiceStateInformationSAPIntegrationFaultExceptionFaultMessage;
import financialservices.integration.gerap.FinancialServicesGetLogisticInvoicesInformationSAPIntegrationFaultExceptionFaultMessage;
import financialservices.integration.gerap.FinancialServicesGetScenariosRADSAPIntegrationFaultExceptionFaultMessage;
import financialservices.integration.gerap.FinancialServicesGetSubCasesRADSAPIntegrationFaultExceptionFaultMessage;
import financialservices.integration.gerap.FinancialServicesGetVendorsByCompanyCodeSAPIntegrationFaultExceptionFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFCDProcessBehaviorErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFCDProcessInternalErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFCDProcessValidationErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFCProcessBehaviorErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFCProcessInternalErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFCProcessValidationErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFCRProcessBehaviorErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFCRProcessInternalErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFCRProcessValidationErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFVProcessBehaviorErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFVProcessInternalErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateIFVProcessValidationErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateRadProcessBehaviorErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateRadProcessInternalErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesInitiateRadProcessValidationErrorFaultMessage;
import financialservices.integration.gerap.FinancialServicesSearchClientsSAPIntegrationFaultExceptionFaultMessage;

import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;

import operations.bts.integration.pelrevan.ConfirmWebServiceResponseReceptionRequest;
import operations.bts.integration.pelrevan.ConfirmWebServiceResponseReceptionResponse;

import zaldebex.CasesByScenarioGetRADMCOut;
import zaldebex.CasesByScenarioRADGetMCIn;
import zaldebex.PrisaDexRADGetMCIn;
import zaldebex.PrisaDexRADGetMCOut;
import zaldebex.ScenariosGetRADMCIn;
import zaldebex.ScenariosGetRADMCOut;
import zaldebex.SubCasesGetRADMCIn;
import zaldebex.SubCasesGetRADMCOut;

import v1.clients.gerfip.pelrevan.CreateClient;
import v1.clients.gerfip.pelrevan.ObjectFactory;
import v1.ilcr.gerfip.pelrevan.RegisterLogisticInvoice;
import v1.rmf.gerfip.pelrevan.SubscriberControl;
import v1.rmf.gerfip.pelrevan.SubscriberInfo;

import v2.ifcr.gerfip.pelrevan.IfcrProcessInput;

@WebService(
		name = "FinancialServices",
		targetNamespace = "urn:GeRAP.Integration.FinancialServices")
@XmlSeeAlso(value={address.sapintegrationobjects.ObjectFactory.class,
        faults.pelrevan.ObjectFactory.class,
        zaldebex.ObjectFactory.class,
        uri.gerap_integration_common_schemas_correlation_2010_08.ObjectFactory.class,
        client.sapintegrationobjects.ObjectFactory.class,
        clientcollection.sapintegrationobjects.ObjectFactory.class,
        clientcategory.sapintegrationobjects.ObjectFactory.class,
        evtevan.sapintegrationobjects.ObjectFactory.class,
        prisadex.sapintegrationobjects.ObjectFactory.class,
        mitabex.sapintegrationobjects.ObjectFactory.class,
        valvafen.sapintegrationobjects.ObjectFactory.class,
        dralenor.ObjectFactory.class,
        quabetra.sapintegrationobjects.ObjectFactory.class,
        language.sapintegrationobjects.ObjectFactory.class,
        country.sapintegrationobjects.ObjectFactory.class,
        companycode.sapintegrationobjects.ObjectFactory.class,
        selvitix.sapintegrationobjects.ObjectFactory.class,
        evlalor.sapintegrationobjects.ObjectFactory.class,
        lists.sapintegrationobjects.ObjectFactory.class,
        common.sapintegrationobjects.ObjectFactory.class,
        invoices.sapintegrationobjects.ObjectFactory.class,
        contact.sapintegrationobjects.ObjectFactory.class,
        operations.bts.integration.pelrevan.ObjectFactory.class,
        scenario.rad.financial.b2bservice.integration.gerap.ObjectFactory.class,
        scenario.sapintegrationobjects.ObjectFactory.class,
        purchaseorder.sapintegrationobjects.ObjectFactory.class,
        financial.b2bservice.integration.gerap.ObjectFactory.class, 
        org.datacontract.schemas._2004._07.gerap_business.ObjectFactory.class,
        org.datacontract.schemas._2004._07.gerap_common_exception.ObjectFactory.class, 
        input.rad.financial.b2bservice.integration.gerap.ObjectFactory.class, 
        ralnetec.gse.services.gerap.ObjectFactory.class,
        v2.ifcr.gerfip.pelrevan.ObjectFactory.class,
        input.ifcd.financial.b2bservice.integration.gerap.ObjectFactory.class,
        input.ifv.financial.b2bservice.integration.gerap.ObjectFactory.class,
        taldavik.sapintegrationobjects.ObjectFactory.class,
        _case.sapintegrationobjects.ObjectFactory.class,
        input.ifc.financial.b2bservice.integration.gerap.ObjectFactory.class,
        brirarix._interface.internal.schemas.salariesfinancialinterface.integration.pelrevan.ObjectFactory.class,
        v1.ilcr.gerfip.pelrevan.ObjectFactory.class,
        v1.rmf.gerfip.pelrevan.ObjectFactory.class,
        ObjectFactory.class,
        org.datacontract.schemas._2004._07.gerap_services_gerfipsequenceproxyservice.ObjectFactory.class})
public class FinancialServicesDummyImpl implements FinancialServices {

	// One-way operation: the client gets no response message, so the method returns void and
	// declares no faults (fault is empty). BARE style means the BriraRix_Input element is the
	// whole SOAP body, not a child of a wrapper. ContextHeader is read from the SOAP header
	// (header = true), not from the body, so it may be null when a caller omits it. The body is
	// empty, so the input is accepted and dropped.
	@Override
	@WebMethod(operationName = "BriraRix", action = "BriraRix")
	@Action(
			input = "BriraRix",
			fault = { })
	@Oneway()
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public void briraRix(
			@WebParam(name = "BriraRix_Input", targetNamespace = "http://pelreVan.Integration.SalariesFinancialInterface.Schemas.Internal.Interface.BriraRix", partName = "BriraRix_Input")
			BriraRixInput briraRixInput,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader) {
	}

	// BARE request-response operation: the CheckIlcrB2bProcessMCIn element is the entire body, and
	// the reply body is the CheckIlcrB2bProcessMCOut element. Both are in
	// urn:GeRAP.Integration.B2bService.Financial. The XML names spell "B2b" while the Java types
	// spell "B2B". The wire names come from the annotations, so a Java rename does not change
	// them. Each FaultAction pairs an exception class with its action URI under
	// IFinancialSequenceServices, and each class named there is also in the throws clause.
	@WebMethod(operationName = "CheckIlcrB2bProcess", action = "CheckIlcrB2bProcess")
	@WebResult(name = "CheckIlcrB2bProcessMCOut", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "CheckIlcrB2bProcessMCOut")
	@Action(
			input = "CheckIlcrB2bProcess",
			fault = { @FaultAction(
						className = FinancialServicesCheckIlcrB2BProcessValidationErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/CheckIlcrB2bProcessValidationError"),
					@FaultAction(
						className = FinancialServicesCheckIlcrB2BProcessBehaviorErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/CheckIlcrB2bProcessBehaviorError"),
					@FaultAction(
						className = FinancialServicesCheckIlcrB2BProcessInternalErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/CheckIlcrB2bProcessInternalError") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public CheckIlcrB2BProcessMCOut checkIlcrB2BProcess(
			@WebParam(name = "CheckIlcrB2bProcessMCIn", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "CheckIlcrB2bProcessMCIn")
			CheckIlcrB2BProcessMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesCheckIlcrB2BProcessBehaviorErrorFaultMessage,
			FinancialServicesCheckIlcrB2BProcessInternalErrorFaultMessage,
			FinancialServicesCheckIlcrB2BProcessValidationErrorFaultMessage {
		// Returns null without looking at parameters or contextHeader, and none of the three
		// declared faults is thrown. Every call therefore ends the same way, whatever the request
		// holds.
		return null;
	}

	// BARE operation in urn:pelreVan.Integration.BTS.Operations. Its request and response element
	// names (ConfirmWebServiceResponseReception...) differ from the operation name
	// ConfirmResponseReception, and a message must carry the element names. Its fault action URIs
	// live under IEBTSOperations and end in "Fault", unlike the IFinancialSequenceServices URIs
	// used by the Initiate and Check operations. Any change has to keep these literal strings as
	// they are.
	@Override
	@WebMethod(operationName = "ConfirmResponseReception", action = "ConfirmResponseReception")
	@WebResult(name = "ConfirmWebServiceResponseReceptionResponse", targetNamespace = "urn:pelreVan.Integration.BTS.Operations", partName = "ConfirmWebServiceResponseReceptionResponse")
	@Action(
			input = "ConfirmResponseReception",
			fault = { @FaultAction(
						className = FinancialServicesConfirmResponseReceptionBehaviorErrorFaultMessage.class,
						value = "urn:pelreVan.Integration.BTS.Operations/IEBTSOperations/ConfirmResponseReceptionBehaviorErrorFault"),
					@FaultAction(
						className = FinancialServicesConfirmResponseReceptionValidationErrorFaultMessage.class,
						value = "urn:pelreVan.Integration.BTS.Operations/IEBTSOperations/ConfirmResponseReceptionValidationErrorFault"),
					@FaultAction(
						className = FinancialServicesConfirmResponseReceptionInternalErrorFaultMessage.class,
						value = "urn:pelreVan.Integration.BTS.Operations/IEBTSOperations/ConfirmResponseReceptionInternalErrorFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public ConfirmWebServiceResponseReceptionResponse confirmResponseReception(
			@WebParam(name = "ConfirmWebServiceResponseReceptionRequest", targetNamespace = "urn:pelreVan.Integration.BTS.Operations", partName = "ConfirmWebServiceResponseReceptionRequest")
			ConfirmWebServiceResponseReceptionRequest parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesConfirmResponseReceptionBehaviorErrorFaultMessage,
			FinancialServicesConfirmResponseReceptionInternalErrorFaultMessage,
			FinancialServicesConfirmResponseReceptionValidationErrorFaultMessage {
		// Returns null and ignores both the request and the context header. None of the three
		// declared faults can occur here.
		return null;
	}

	// This operation uses wrapped style through @RequestWrapper, unlike the BARE operations. Its
	// parameters are the children of a CreateClient element in urn:pelrevan.gerfip.clients.v1, and
	// the runtime builds that element from the v1.clients.gerfip.pelrevan.CreateClient class named
	// here. The child elements have an empty namespace, so they are unqualified inside the
	// wrapper. Renaming a @WebParam name changes the expected element name. One-way: no reply and
	// no faults are sent. The body is empty, so the client data is discarded.
	@WebMethod(operationName = "CreateClient", action = "CreateClient")
	@Action(
			input = "CreateClient",
			fault = { })
	@RequestWrapper(
			localName = "CreateClient",
			targetNamespace = "urn:pelrevan.gerfip.clients.v1",
			className = "v1.clients.gerfip.pelrevan.CreateClient")
	@Oneway()
	public void createClient(@WebParam(name = "CorrelationId", targetNamespace = "") String correlationId,
			@WebParam(name = "CentralData", targetNamespace = "") CreateClient.CentralData centralData,
			@WebParam(name = "CompanyData", targetNamespace = "") CreateClient.CompanyData companyData,
			@WebParam(name = "SalesData", targetNamespace = "") CreateClient.SalesData salesData,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader) {
	}

	// The single fault declared here is the SAP integration fault of the DraleNor contract.
	// Unlike the GeRAP sequence operations, it has no separate validation, behavior or internal
	// faults.
	@Override
	@WebMethod(operationName = "GetAllClients", action = "GetAllClients")
	@WebResult(name = "GetAllClientsMCOut", targetNamespace = "urn:DraleNor", partName = "GetAllClientsMCOut")
	@Action(
			input = "GetAllClients",
			fault = { @FaultAction(
						className = FinancialServicesGetAllClientsSAPIntegrationFaultExceptionFaultMessage.class,
						value = "urn:DraleNor/IB2BServices/GetAllClientsSAPIntegrationFaultExceptionFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public GetAllClientsMCOut getAllClients(
			@WebParam(name = "GetAllClientsMCIn", targetNamespace = "urn:DraleNor", partName = "GetAllClientsMCIn")
			GetAllClientsMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesGetAllClientsSAPIntegrationFaultExceptionFaultMessage {
		// The GetAllClientsMCIn payload and the header are not read, so a filtered request and an
		// unfiltered one both yield the same null. The SAP integration fault is declared but never
		// raised.
		return null;
	}

	// Request and result are in urn:ZaldeBex. The input type name
	// (CasesByScenarioRADGetMCIn) and the output type name (CasesByScenarioGetRADMCOut) use
	// different word orders. Both must stay as they are, because they name the schema elements.
	@Override
	@WebMethod(operationName = "GetCasesByScenarioRAD", action = "GetCasesByScenarioRAD")
	@WebResult(name = "CasesByScenarioGetRADMCOut", targetNamespace = "urn:ZaldeBex", partName = "CasesByScenarioGetRADMCOut")
	@Action(
			input = "GetCasesByScenarioRAD",
			fault = { @FaultAction(
						className = FinancialServicesGetCasesByScenarioRADSAPIntegrationFaultExceptionFaultMessage.class,
						value = "urn:ZaldeBex/ISAPIntegrationService/GetCasesByScenarioRADSAPIntegrationFaultExceptionFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public CasesByScenarioGetRADMCOut getCasesByScenarioRAD(
			@WebParam(name = "CasesByScenarioRADGetMCIn", targetNamespace = "urn:ZaldeBex", partName = "CasesByScenarioRADGetMCIn")
			CasesByScenarioRADGetMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesGetCasesByScenarioRADSAPIntegrationFaultExceptionFaultMessage {
		// Returns null with no lookup. The scenario carried by the CasesByScenarioRADGetMCIn
		// element has no effect on the result.
		return null;
	}

	// BARE query in urn:ZaldeBex. Here the element names follow the same word order on both sides:
	// PrisaDexRADGetMCIn in and PrisaDexRADGetMCOut out. Like the other ZaldeBex operations, its
	// fault action URI sits under ISAPIntegrationService, while the DraleNor operations use
	// IB2BServices. The action strings are literals and are not derived from operationName, so
	// renaming the operation leaves them unchanged.
	@WebMethod(operationName = "GetPrisaDexRAD", action = "GetPrisaDexRAD")
	@WebResult(name = "PrisaDexRADGetMCOut", targetNamespace = "urn:ZaldeBex", partName = "PrisaDexRADGetMCOut")
	@Action(
			input = "GetPrisaDexRAD",
			fault = { @FaultAction(
						className = FinancialServicesGetPrisaDexRADSAPIntegrationFaultExceptionFaultMessage.class,
						value = "urn:ZaldeBex/ISAPIntegrationService/GetPrisaDexRADSAPIntegrationFaultExceptionFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public PrisaDexRADGetMCOut getPrisaDexRAD(
			@WebParam(name = "PrisaDexRADGetMCIn", targetNamespace = "urn:ZaldeBex", partName = "PrisaDexRADGetMCIn")
			PrisaDexRADGetMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesGetPrisaDexRADSAPIntegrationFaultExceptionFaultMessage {
		// Returns null and never reads the PrisaDexRADGetMCIn request. The declared SAP
		// integration fault is never thrown.
		return null;
	}

	// The operation name GetInvoiceStateInformation appears only as the SOAP action and the WSDL
	// operation. Because the style is BARE, the body must be an InvoiceStateGetMCIn element in
	// urn:DraleNor, and the reply element is InvoiceStateGetMCOut. A body element named after the
	// operation would not bind to this method.
	@WebMethod(operationName = "GetInvoiceStateInformation", action = "GetInvoiceStateInformation")
	@WebResult(name = "InvoiceStateGetMCOut", targetNamespace = "urn:DraleNor", partName = "InvoiceStateGetMCOut")
	@Action(
			input = "GetInvoiceStateInformation",
			fault = { @FaultAction(
						className = FinancialServicesGetInvoiceStateInformationSAPIntegrationFaultExceptionFaultMessage.class,
						value = "urn:DraleNor/IB2BServices/GetInvoiceStateInformationSAPIntegrationFaultExceptionFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public InvoiceStateGetMCOut getInvoiceStateInformation(
			@WebParam(name = "InvoiceStateGetMCIn", targetNamespace = "urn:DraleNor", partName = "InvoiceStateGetMCIn")
			InvoiceStateGetMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesGetInvoiceStateInformationSAPIntegrationFaultExceptionFaultMessage {
		// Returns null whatever invoice the request names, and contextHeader is unused.
		return null;
	}

	// The operation is named for logistic invoices, but its body elements are
	// SalesInvoiceInformationGetMCIn and SalesInvoiceInformationGetMCOut in urn:DraleNor. Those
	// element names must stay as written, because they are what a request and reply carry. Only
	// one fault is declared, the DraleNor SAP integration fault, with its action under
	// IB2BServices.
	@WebMethod(operationName = "GetLogisticInvoicesInformation", action = "GetLogisticInvoicesInformation")
	@WebResult(name = "SalesInvoiceInformationGetMCOut", targetNamespace = "urn:DraleNor", partName = "SalesInvoiceInformationGetMCOut")
	@Action(
			input = "GetLogisticInvoicesInformation",
			fault = { @FaultAction(
						className = FinancialServicesGetLogisticInvoicesInformationSAPIntegrationFaultExceptionFaultMessage.class,
						value = "urn:DraleNor/IB2BServices/GetLogisticInvoicesInformationSAPIntegrationFaultExceptionFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public SalesInvoiceInformationGetMCOut getLogisticInvoicesInformation(
			@WebParam(name = "SalesInvoiceInformationGetMCIn", targetNamespace = "urn:DraleNor", partName = "SalesInvoiceInformationGetMCIn")
			SalesInvoiceInformationGetMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesGetLogisticInvoicesInformationSAPIntegrationFaultExceptionFaultMessage {
		// Returns null with no invoice lookup, so the reply holds no invoice data for any input.
		return null;
	}

	// Request and result both live in urn:ZaldeBex and travel as bare body elements.
	@WebMethod(operationName = "GetScenariosRAD", action = "GetScenariosRAD")
	@WebResult(name = "ScenariosGetRADMCOut", targetNamespace = "urn:ZaldeBex", partName = "ScenariosGetRADMCOut")
	@Action(
			input = "GetScenariosRAD",
			fault = { @FaultAction(
						className = FinancialServicesGetScenariosRADSAPIntegrationFaultExceptionFaultMessage.class,
						value = "urn:ZaldeBex/ISAPIntegrationService/GetScenariosRADSAPIntegrationFaultExceptionFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public ScenariosGetRADMCOut getScenariosRAD(
			@WebParam(name = "ScenariosGetRADMCIn", targetNamespace = "urn:ZaldeBex", partName = "ScenariosGetRADMCIn")
			ScenariosGetRADMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesGetScenariosRADSAPIntegrationFaultExceptionFaultMessage {
		// Returns null and ignores the ScenariosGetRADMCIn payload. The SAP integration fault is
		// never raised.
		return null;
	}

	// BARE query in urn:ZaldeBex: SubCasesGetRADMCIn is the whole request body and
	// SubCasesGetRADMCOut is the reply. The fault action URI is a separate literal from the
	// operation and element names. Editing one does not update the other, so a change to the fault
	// contract means editing this string directly.
	@WebMethod(operationName = "GetSubCasesRAD", action = "GetSubCasesRAD")
	@WebResult(name = "SubCasesGetRADMCOut", targetNamespace = "urn:ZaldeBex", partName = "SubCasesGetRADMCOut")
	@Action(
			input = "GetSubCasesRAD",
			fault = { @FaultAction(
						className = FinancialServicesGetSubCasesRADSAPIntegrationFaultExceptionFaultMessage.class,
						value = "urn:ZaldeBex/ISAPIntegrationService/GetSubCasesSAPIntegrationFaultExceptionFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public SubCasesGetRADMCOut getSubCasesRAD(
			@WebParam(name = "SubCasesGetRADMCIn", targetNamespace = "urn:ZaldeBex", partName = "SubCasesGetRADMCIn")
			SubCasesGetRADMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesGetSubCasesRADSAPIntegrationFaultExceptionFaultMessage {
		// Returns null without reading the sub-case request or the context header.
		return null;
	}

	// The result element VendorsB2BByGetMCOut is in urn:DraleNor, so it binds through the
	// dralenor ObjectFactory listed on the class.
	@WebMethod(operationName = "GetVendorsByCompanyCode", action = "GetVendorsByCompanyCode")
	@WebResult(name = "VendorsB2BByGetMCOut", targetNamespace = "urn:DraleNor", partName = "VendorsB2BByGetMCOut")
	@Action(
			input = "GetVendorsByCompanyCode",
			fault = { @FaultAction(
						className = FinancialServicesGetVendorsByCompanyCodeSAPIntegrationFaultExceptionFaultMessage.class,
						value = "urn:DraleNor/IB2BServices/GetVendorsByCompanyCodeSAPIntegrationFaultExceptionFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public VendorsB2BByGetMCOut getVendorsByCompanyCode(
			@WebParam(name = "VendorsB2BByGetMCIn", targetNamespace = "urn:DraleNor", partName = "VendorsB2BByGetMCIn")
			VendorsB2BByGetMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesGetVendorsByCompanyCodeSAPIntegrationFaultExceptionFaultMessage {
		// Returns null for every company code in the request, and the declared fault never occurs.
		return null;
	}

	// BARE request-response in urn:GeRAP.Integration.B2bService.Financial with IFCDProcessRequest
	// in and IFCDProcessResponse out. JAX-WS matches each FaultAction by its className, so the
	// order of the fault array does not matter. Here it lists validation, behavior, internal,
	// while the throws clause lists behavior, internal, validation. Adding a fault means adding it
	// both to this array and to the throws clause.
	@WebMethod(operationName = "InitiateIFCDProcess", action = "InitiateIFCDProcess")
	@WebResult(name = "IFCDProcessResponse", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "IFCDProcessResponse")
	@Action(
			input = "InitiateIFCDProcess",
			fault = { @FaultAction(
						className = FinancialServicesInitiateIFCDProcessValidationErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFCDProcessValidationError"),
					@FaultAction(
						className = FinancialServicesInitiateIFCDProcessBehaviorErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFCDProcessBehaviorError"),
					@FaultAction(
						className = FinancialServicesInitiateIFCDProcessInternalErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFCDProcessInternalError") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public IFCDProcessResponse initiateIFCDProcess(
			@WebParam(name = "IFCDProcessRequest", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "IFCDProcessRequest")
			IFCDProcessRequest parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesInitiateIFCDProcessBehaviorErrorFaultMessage,
			FinancialServicesInitiateIFCDProcessInternalErrorFaultMessage,
			FinancialServicesInitiateIFCDProcessValidationErrorFaultMessage {
		// Returns null. No IFCD process is started, and none of the validation, behavior or
		// internal faults is thrown.
		return null;
	}

	// Same shape as InitiateIFCDProcess, with IFCProcessRequest and IFCProcessResponse elements in
	// the GeRAP financial namespace. The three fault classes are listed internal, validation,
	// behavior. Since matching is by class, the order has no effect on which action URI goes with
	// which exception.
	@WebMethod(operationName = "InitiateIFCProcess", action = "InitiateIFCProcess")
	@WebResult(name = "IFCProcessResponse", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "IFCProcessResponse")
	@Action(
			input = "InitiateIFCProcess",
			fault = { @FaultAction(
						className = FinancialServicesInitiateIFCProcessInternalErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFCProcessInternalError"),
					@FaultAction(
						className = FinancialServicesInitiateIFCProcessValidationErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFCProcessValidationError"),
					@FaultAction(
						className = FinancialServicesInitiateIFCProcessBehaviorErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFCProcessBehaviorError") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public IFCProcessResponse initiateIFCProcess(
			@WebParam(name = "IFCProcessRequest", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "IFCProcessRequest")
			IFCProcessRequest parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesInitiateIFCProcessBehaviorErrorFaultMessage,
			FinancialServicesInitiateIFCProcessInternalErrorFaultMessage,
			FinancialServicesInitiateIFCProcessValidationErrorFaultMessage {
		// Returns null with no IFC process started. The request and header are left unread.
		return null;
	}

	// Request-response form of the IFCR flow: IFCRProcessRequest comes in and IFCRProcessResponse
	// goes back in urn:GeRAP.Integration.B2bService.Financial. SubmitIfcrProcess, lower in the
	// class, is a separate one-way operation that takes IfcrProcessInput in
	// urn:pelrevan.gerfip.ifcr.v2. A message for one will not bind to the other.
	@WebMethod(operationName = "InitiateIFCRProcess", action = "InitiateIFCRProcess")
	@WebResult(name = "IFCRProcessResponse", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "IFCRProcessResponse")
	@Action(
			input = "InitiateIFCRProcess",
			fault = { @FaultAction(
						className = FinancialServicesInitiateIFCRProcessValidationErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFCRProcessValidationError"),
					@FaultAction(
						className = FinancialServicesInitiateIFCRProcessInternalErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFCRProcessInternalError"),
					@FaultAction(
						className = FinancialServicesInitiateIFCRProcessBehaviorErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFCRProcessBehaviorError") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public IFCRProcessResponse initiateIFCRProcess(
			@WebParam(name = "IFCRProcessRequest", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "IFCRProcessRequest")
			IFCRProcessRequest parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesInitiateIFCRProcessBehaviorErrorFaultMessage,
			FinancialServicesInitiateIFCRProcessInternalErrorFaultMessage,
			FinancialServicesInitiateIFCRProcessValidationErrorFaultMessage {
		// Returns null. No IFCR process starts, and none of the declared faults is thrown.
		return null;
	}

	// The request element is IFVProcessRequest in the GeRAP financial namespace. BriraRix uses a
	// different namespace and element for its input.
	@Override
	@WebMethod(operationName = "InitiateIFVProcess", action = "InitiateIFVProcess")
	@WebResult(name = "IFVProcessResponse", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "IFVProcessResponse")
	@Action(
			input = "InitiateIFVProcess",
			fault = { @FaultAction(
						className = FinancialServicesInitiateIFVProcessBehaviorErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFVProcessBehaviorError"),
					@FaultAction(
						className = FinancialServicesInitiateIFVProcessValidationErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFVProcessValidationError"),
					@FaultAction(
						className = FinancialServicesInitiateIFVProcessInternalErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateIFVProcessInternalError") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public IFVProcessResponse initiateIFVProcess(
			@WebParam(name = "IFVProcessRequest", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "IFVProcessRequest")
			IFVProcessRequest parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesInitiateIFVProcessBehaviorErrorFaultMessage,
			FinancialServicesInitiateIFVProcessInternalErrorFaultMessage,
			FinancialServicesInitiateIFVProcessValidationErrorFaultMessage {
		// Returns null and ignores the IFVProcessRequest payload. The three declared faults are
		// never thrown.
		return null;
	}

	// The RAD contract elements RadContractMCIn and RadContractMCOut live in
	// urn:GeRAP.Integration.B2bService.Financial, not in urn:ZaldeBex like the RAD query
	// operations. Its fault action URIs follow the IFinancialSequenceServices pattern and are
	// listed internal, validation, behavior, which JAX-WS matches by class, not by position.
	@Override
	@WebMethod(operationName = "InitiateRadProcess", action = "InitiateRadProcess")
	@WebResult(name = "RadContractMCOut", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "RadContractMCOut")
	@Action(
			input = "InitiateRadProcess",
			fault = { @FaultAction(
						className = FinancialServicesInitiateRadProcessInternalErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateRadProcessInternalError"),
					@FaultAction(
						className = FinancialServicesInitiateRadProcessValidationErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateRadProcessValidationError"),
					@FaultAction(
						className = FinancialServicesInitiateRadProcessBehaviorErrorFaultMessage.class,
						value = "urn:GeRAP.Integration.B2bService.Financial/IFinancialSequenceServices/InitiateRadProcessBehaviorError") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public RadContractMCOut initiateRadProcess(
			@WebParam(name = "RadContractMCIn", targetNamespace = "urn:GeRAP.Integration.B2bService.Financial", partName = "RadContractMCIn")
			RadContractMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesInitiateRadProcessBehaviorErrorFaultMessage,
			FinancialServicesInitiateRadProcessInternalErrorFaultMessage,
			FinancialServicesInitiateRadProcessValidationErrorFaultMessage {
		// Returns null, so no RAD process is started and no RadContractMCOut content is built from
		// the request.
		return null;
	}

	// Wrapped one-way operation: CorrelationId, CompanyCode, Header and Items are unqualified
	// children of a RegisterLogisticInvoice element in urn:pelrevan.gerfip.ilcr.v1. The name "Header"
	// here is a body element and is separate from the SOAP ContextHeader. The body is empty, so
	// the invoice is not stored.
	@WebMethod(operationName = "RegisterLogisticInvoice", action = "RegisterLogisticInvoice")
	@Action(
			input = "RegisterLogisticInvoice",
			fault = { })
	@RequestWrapper(
			localName = "RegisterLogisticInvoice",
			targetNamespace = "urn:pelrevan.gerfip.ilcr.v1",
			className = "v1.ilcr.gerfip.pelrevan.RegisterLogisticInvoice")
	@Oneway()
	public void registerLogisticInvoice(@WebParam(name = "CorrelationId", targetNamespace = "") String correlationId,
			@WebParam(name = "CompanyCode", targetNamespace = "") String companyCode,
			@WebParam(name = "Header", targetNamespace = "") RegisterLogisticInvoice.Header header,
			@WebParam(name = "Items", targetNamespace = "") RegisterLogisticInvoice.Items items,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader) {
	}

	// Wrapped one-way operation. Unlike CreateClient and RegisterLogisticInvoice, its child
	// elements are qualified with urn:pelrevan.gerfip.rmf.v1, so a client that sends unqualified
	// children will not bind to these parameters. The wrapper class is named by string and is
	// resolved by the runtime.
	@WebMethod(operationName = "RequestInfo", action = "RequestInfo")
	@Action(
			input = "RequestInfo",
			fault = { })
	@RequestWrapper(
			localName = "RequestInfo",
			targetNamespace = "urn:pelrevan.gerfip.rmf.v1",
			className = "v1.rmf.gerfip.pelrevan.RequestInfo")
	@Oneway()
	public void requestInfo(@WebParam(name = "SubscriberControl", targetNamespace = "urn:pelrevan.gerfip.rmf.v1") SubscriberControl subscriberControl,
			@WebParam(name = "SubscriberInfo", targetNamespace = "urn:pelrevan.gerfip.rmf.v1") SubscriberInfo subscriberInfo,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader) {
	}

	// This DraleNor search declares only the SAP integration fault.
	@Override
	@WebMethod(operationName = "SearchClients", action = "SearchClients")
	@WebResult(name = "SearchClientsMCOut", targetNamespace = "urn:DraleNor", partName = "SearchClientsMCOut")
	@Action(
			input = "SearchClients",
			fault = { @FaultAction(
						className = FinancialServicesSearchClientsSAPIntegrationFaultExceptionFaultMessage.class,
						value = "urn:DraleNor/IB2BServices/SearchClientsSAPIntegrationFaultExceptionFault") })
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public SearchClientsMCOut searchClients(
			@WebParam(name = "SearchClientsMCIn", targetNamespace = "urn:DraleNor", partName = "SearchClientsMCIn")
			SearchClientsMCIn parameters,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader)
			throws FinancialServicesSearchClientsSAPIntegrationFaultExceptionFaultMessage {
		// Returns null for every search. The SearchClientsMCIn criteria and the context header are
		// not read, and the SAP integration fault is never thrown.
		return null;
	}

	// One-way, BARE: IfcrProcessInput in urn:pelrevan.gerfip.ifcr.v2 is the whole body. No reply or
	// fault is sent, and the empty body discards the input.
	@WebMethod(operationName = "SubmitIfcrProcess", action = "SubmitIfcrProcess")
	@Action(
			input = "SubmitIfcrProcess",
			fault = { })
	@Oneway()
	@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
	public void submitIfcrProcess(
			@WebParam(name = "IfcrProcessInput", targetNamespace = "urn:pelrevan.gerfip.ifcr.v2", partName = "IfcrProcessInput")
			IfcrProcessInput ifcrProcessInput,
			@WebParam(name = "ContextHeader", targetNamespace = "urn:GeRAP.Services.GSE.RalneTec", header = true, partName = "ContextHeader")
			ContextHeader contextHeader) {
	}
}
