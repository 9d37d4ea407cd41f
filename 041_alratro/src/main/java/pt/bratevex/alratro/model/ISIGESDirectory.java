package pt.bratevex.alratro.model;

import org.hibernate.Session;

/**
 * The ALRATRO model: one service per database schema, each handing out the data sets of its entities.
 */
public interface ISIGESDirectory {

	/**
	 * The current session of the ALRATRO database (the one all schemas share).
	 */
	public Session getSession();

	/**
	 * Getter names do not always match the service type. getWEBCSD, getWEBCSE, getSIAOptico,
	 * getRevisaoNotas, getDeGree and getDocumentos return IWEB_CSDService, IWEB_CSEService,
	 * ISIA_OPTICOService, IREVISAO_NOTASService, IDEGREEService and IDOCUMENTOSService.
	 */
	public ICSEService getCSE();

	public IALRATROService getALRATRO();

	public ICSPService getCSP();

	public IWEB_PROJETOService getWEB_PROJETO();

	public ICSE_MESTRADOSService getCSE_MESTRADOS();

	public ICSDService getCSD();

	public ILNDService getLND();

	public IWEB_CSDService getWEBCSD();

	public ICXAService getCXA();

	public ICSHService getCSH();

	public ISIA_OPTICOService getSIAOptico();

	public IWEB_CVPService getWEB_CVP();

	public ICSSService getCSS();

	public IFUCService getFUC();

	public IBOXNETService getBOXNET();

	public IREVISAO_NOTASService getRevisaoNotas();

	public IDEGREEService getDeGree();

	public IWEB_CSEService getWEBCSE();

	public IMOODLEService getMOODLE();

	public IDOCUMENTOSService getDocumentos();

	public ISUPLEMENTOService getSUPLEMENTO();

	public IRAIDESService getRAIDES();
}
