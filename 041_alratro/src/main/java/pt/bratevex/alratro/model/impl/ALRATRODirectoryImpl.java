/*
 * Hands out one lazily built service object per schema. On the first call, a getter such as getCSE
 * constructs the implementation and stores it in the matching field. Later calls on the same
 * directory return that stored object. getSession passes this directory's DIF session to
 * ALRATROFactory. The service implementations shown ask ALRATROFactory with null instead, so the
 * directory's session does not reach them. No call order is required, and any getter may be called
 * first.
 */
package pt.bratevex.alratro.model.impl;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.ICSEService;
import pt.bratevex.alratro.model.IALRATROService;
import pt.bratevex.alratro.model.ICSPService;
import pt.bratevex.alratro.model.IWEB_PROJETOService;
import pt.bratevex.alratro.model.ICSE_MESTRADOSService;
import pt.bratevex.alratro.model.ICSDService;
import pt.bratevex.alratro.model.ILNDService;
import pt.bratevex.alratro.model.IWEB_CSDService;
import pt.bratevex.alratro.model.ICXAService;
import pt.bratevex.alratro.model.ICSHService;
import pt.bratevex.alratro.model.ISIA_OPTICOService;
import pt.bratevex.alratro.model.IWEB_CVPService;
import pt.bratevex.alratro.model.ICSSService;
import pt.bratevex.alratro.model.IFUCService;
import pt.bratevex.alratro.model.IBOXNETService;
import pt.bratevex.alratro.model.IREVISAO_NOTASService;
import pt.bratevex.alratro.model.IDEGREEService;
import pt.bratevex.alratro.model.IWEB_CSEService;
import pt.bratevex.alratro.model.IMOODLEService;
import pt.bratevex.alratro.model.IDOCUMENTOSService;
import pt.bratevex.alratro.model.ISUPLEMENTOService;
import pt.bratevex.alratro.model.IRAIDESService;

/**
 * The ALRATRO model directory: its schema services are made on first use and kept.
 */
public class ALRATRODirectoryImpl implements ISIGESDirectory {

	/** The DIF session this directory serves (may be null: the shared instance). */
	protected IDIFSession difSession;

	/**
	 * Cache slots, one per service getter. Each is null until its getter's first call and keeps
	 * that object for the life of this directory. Two directories hold separate service objects.
	 */
	private ICSEService serviceCSE;
	private IALRATROService serviceALRATRO;
	private ICSPService serviceCSP;
	private IWEB_PROJETOService serviceWEB_PROJETO;
	private ICSE_MESTRADOSService serviceCSE_MESTRADOS;
	private ICSDService serviceCSD;
	private ILNDService serviceLND;
	private IWEB_CSDService serviceWEBCSD;
	private ICXAService serviceCXA;
	private ICSHService serviceCSH;
	private ISIA_OPTICOService serviceSIAOptico;
	private IWEB_CVPService serviceWEB_CVP;
	private ICSSService serviceCSS;
	private IFUCService serviceFUC;
	private IBOXNETService serviceBOXNET;
	private IREVISAO_NOTASService serviceRevisaoNotas;
	private IDEGREEService serviceDeGree;
	private IWEB_CSEService serviceWEBCSE;
	private IMOODLEService serviceMOODLE;
	private IDOCUMENTOSService serviceDocumentos;
	private ISUPLEMENTOService serviceSUPLEMENTO;
	private IRAIDESService serviceRAIDES;

	/**
	 * Builds a directory with no DIF session. getSession then asks ALRATROFactory with null, the
	 * same request the shown service implementations make.
	 */
	public ALRATRODirectoryImpl() {
		this(null);
	}

	/**
	 * Stored as given, with no null check. Within this class it is read only by getSession, not
	 * passed to the services built below.
	 */
	public ALRATRODirectoryImpl(IDIFSession difSession) {
		this.difSession = difSession;
	}

	@Override
	public Session getSession() {
		// Not cached here: each call returns whatever ALRATROFactory gives for this DIF session at
		// that moment.
		return ALRATROFactory.getSession(difSession);
	}

	@Override
	public ICSEService getCSE() {
		// CSEServiceImpl has no fields, so the kept object differs from a fresh one only in
		// identity. Keeping it saves an allocation per call.
		if (serviceCSE == null)
			serviceCSE = new CSEServiceImpl();
		return serviceCSE;
	}

	@Override
	public IALRATROService getALRATRO() {
		// ALRATROServiceImpl is likewise field-free. Its getSession passes null to ALRATROFactory,
		// not this directory's difSession.
		if (serviceALRATRO == null)
			serviceALRATRO = new ALRATROServiceImpl();
		return serviceALRATRO;
	}

	@Override
	public ICSPService getCSP() {
		if (serviceCSP == null)
			serviceCSP = new CSPServiceImpl();
		return serviceCSP;
	}

	@Override
	public IWEB_PROJETOService getWEB_PROJETO() {
		if (serviceWEB_PROJETO == null)
			serviceWEB_PROJETO = new WEB_PROJETOServiceImpl();
		return serviceWEB_PROJETO;
	}

	@Override
	public ICSE_MESTRADOSService getCSE_MESTRADOS() {
		if (serviceCSE_MESTRADOS == null)
			serviceCSE_MESTRADOS = new CSE_MESTRADOSServiceImpl();
		return serviceCSE_MESTRADOS;
	}

	@Override
	public ICSDService getCSD() {
		if (serviceCSD == null)
			serviceCSD = new CSDServiceImpl();
		return serviceCSD;
	}

	@Override
	public ILNDService getLND() {
		if (serviceLND == null)
			serviceLND = new LNDServiceImpl();
		return serviceLND;
	}

	@Override
	public IWEB_CSDService getWEBCSD() {
		// The getter and field are spelled WEBCSD while the interface and implementation use
		// WEB_CSD, so a text search for one spelling misses the other.
		if (serviceWEBCSD == null)
			serviceWEBCSD = new WEB_CSDServiceImpl();
		return serviceWEBCSD;
	}

	@Override
	public ICXAService getCXA() {
		if (serviceCXA == null)
			serviceCXA = new CXAServiceImpl();
		return serviceCXA;
	}

	@Override
	public ICSHService getCSH() {
		if (serviceCSH == null)
			serviceCSH = new CSHServiceImpl();
		return serviceCSH;
	}

	@Override
	public ISIA_OPTICOService getSIAOptico() {
		// Spelling differs here too: SIAOptico in the getter and field, SIA_OPTICO in the types.
		if (serviceSIAOptico == null)
			serviceSIAOptico = new SIA_OPTICOServiceImpl();
		return serviceSIAOptico;
	}

	@Override
	public IWEB_CVPService getWEB_CVP() {
		if (serviceWEB_CVP == null)
			serviceWEB_CVP = new WEB_CVPServiceImpl();
		return serviceWEB_CVP;
	}

	@Override
	public ICSSService getCSS() {
		if (serviceCSS == null)
			serviceCSS = new CSSServiceImpl();
		return serviceCSS;
	}

	@Override
	public IFUCService getFUC() {
		if (serviceFUC == null)
			serviceFUC = new FUCServiceImpl();
		return serviceFUC;
	}

	@Override
	public IBOXNETService getBOXNET() {
		// BOXNETServiceImpl holds no fields, so, as with the CSE and CSD services, caching it only
		// avoids repeated construction.
		if (serviceBOXNET == null)
			serviceBOXNET = new BOXNETServiceImpl();
		return serviceBOXNET;
	}

	@Override
	public IREVISAO_NOTASService getRevisaoNotas() {
		// The getter and field use RevisaoNotas while the types use REVISAO_NOTAS.
		if (serviceRevisaoNotas == null)
			serviceRevisaoNotas = new REVISAO_NOTASServiceImpl();
		return serviceRevisaoNotas;
	}

	@Override
	public IDEGREEService getDeGree() {
		// The getter and field use DeGree while the types use DEGREE.
		if (serviceDeGree == null)
			serviceDeGree = new DEGREEServiceImpl();
		return serviceDeGree;
	}

	@Override
	public IWEB_CSEService getWEBCSE() {
		// The getter and field use WEBCSE while the types use WEB_CSE.
		if (serviceWEBCSE == null)
			serviceWEBCSE = new WEB_CSEServiceImpl();
		return serviceWEBCSE;
	}

	@Override
	public IMOODLEService getMOODLE() {
		if (serviceMOODLE == null)
			serviceMOODLE = new MOODLEServiceImpl();
		return serviceMOODLE;
	}

	@Override
	public IDOCUMENTOSService getDocumentos() {
		if (serviceDocumentos == null)
			serviceDocumentos = new DOCUMENTOSServiceImpl();
		return serviceDocumentos;
	}

	@Override
	public ISUPLEMENTOService getSUPLEMENTO() {
		if (serviceSUPLEMENTO == null)
			serviceSUPLEMENTO = new SUPLEMENTOServiceImpl();
		return serviceSUPLEMENTO;
	}

	@Override
	public IRAIDESService getRAIDES() {
		// Last cached service. Adding a schema means adding a field, a getter here, and the
		// matching ISIGESDirectory method that @Override requires.
		if (serviceRAIDES == null)
			serviceRAIDES = new RAIDESServiceImpl();
		return serviceRAIDES;
	}
}
