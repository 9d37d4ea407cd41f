/*
 * Wraps a lazily created SOAP stub for the velbeza.WebServicesSoap interface and forwards each of
 * its interface methods to that stub unchanged. The stub comes from a new
 * velbeza.WebServicesLocator when it is first needed. The state shared across calls is that stub
 * plus the endpoint address string. An endpoint given before the stub exists is written onto the
 * stub as the standard JAX-RPC endpoint address property when the stub is built; with no endpoint
 * given, the stub's own address is read back into the field. Each forwarding method rebuilds the
 * stub if it is still null, so a failed first attempt does not stop the object from being created.
 */
package velbeza;

/**
 * Implements the same interface as the stub, so it can be used anywhere a velbeza.WebServicesSoap
 * is expected; getEndpoint, setEndpoint and getWebServicesSoap are the extra members that manage
 * the wrapped stub.
 */
public class WebServicesSoapProxy implements velbeza.WebServicesSoap {
  /**
   * Endpoint address. Null means the stub's existing address is kept. After a successful
   * initialization it holds either the caller's value or the address read back from the stub.
   */
  private String _endpoint = null;
  /**
   * Wrapped stub. It stays null until initialization succeeds, and nothing in this class sets it
   * back to null once it has been assigned.
   */
  private velbeza.WebServicesSoap webServicesSoap = null;
  
  /**
   * Leaves _endpoint null, so initialization adopts the stub's default address.
   */
  public WebServicesSoapProxy() {
    _initWebServicesSoapProxy();
  }
  
  /**
   * Stores the address before initialization, so _initWebServicesSoapProxy sees a non-null value
   * and writes it onto the new stub; passing null here behaves like the no-argument constructor.
   */
  public WebServicesSoapProxy(String endpoint) {
    _endpoint = endpoint;
    _initWebServicesSoapProxy();
  }
  
  /**
   * Builds the stub and reconciles it with _endpoint in one step. A javax.xml.rpc.ServiceException
   * from the locator is swallowed, leaving webServicesSoap and _endpoint as they were, so the
   * failure is not reported and the next call that finds the stub null tries again.
   */
  private void _initWebServicesSoapProxy() {
    try {
      // Creates a fresh locator on each attempt. The result is cast to javax.xml.rpc.Stub below,
      // so it must implement that interface or the cast throws ClassCastException, which the catch
      // does not cover.
      webServicesSoap = (new velbeza.WebServicesLocator()).getWebServicesSoap();
      // Guards the casts below; with a null stub the endpoint is neither applied nor read back.
      if (webServicesSoap != null) {
        // The direction of the sync depends on _endpoint: a caller-supplied address overwrites the
        // stub's property, otherwise the stub's property is copied into the field. For example,
        // new WebServicesSoapProxy(x) sets the stub's address to x, while new
        // WebServicesSoapProxy() leaves getEndpoint returning the stub's built-in address.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)webServicesSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)webServicesSoap)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  /**
   * Follows the same pattern as every forwarding method below: check for a null stub, initialize,
   * then pass all arguments straight through and return the stub's int result unchanged; a
   * java.rmi.RemoteException from the stub propagates to the caller.
   */
  public int adAeternumActivateCampaign(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, java.lang.String strType) throws java.rmi.RemoteException{
    // Retrying initialization here, not only in the constructor, lets a locator failure at
    // construction time recover on a later call.
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    // No argument checking or translation happens here; null strings and the int id reach the stub
    // as given.
    return webServicesSoap.adAeternumActivateCampaign(strUsername, strPassword, intCampaignId, strType);
  }
  
  /**
   * Forwards strCode together with the campaign id, with no validation of the code in the proxy.
   */
  public int adAeternumAddCodeToCampaign(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, java.lang.String strCode) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.adAeternumAddCodeToCampaign(strUsername, strPassword, intCampaignId, strCode);
  }
  
  /**
   * intCampaignId is a JAX-RPC IntHolder used as an output parameter: the stub stores the value it
   * receives in intCampaignId.value, which the caller reads after the call returns.
   */
  public int adAeternumCreateCampaign(java.lang.String strUsername, java.lang.String strPassword, java.lang.String strName, boolean bolConfirmation, java.lang.String strConfirmationMessage, int intListId, boolean bolRestrictToList, javax.xml.rpc.holders.IntHolder intCampaignId) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.adAeternumCreateCampaign(strUsername, strPassword, strName, bolConfirmation, strConfirmationMessage, intListId, bolRestrictToList, intCampaignId);
  }
  
  /**
   * Mirror of adAeternumActivateCampaign, with the same four arguments forwarded in the same
   * order.
   */
  public int adAeternumDeactivateCampaign(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, java.lang.String strType) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.adAeternumDeactivateCampaign(strUsername, strPassword, intCampaignId, strType);
  }
  
  /**
   * Only the first three arguments are inputs. The remaining holder arguments receive results
   * through their value fields, which is how one call returns many values alongside the int
   * result.
   */
  public int adAeternumGetCampaign(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, javax.xml.rpc.holders.StringHolder strName, javax.xml.rpc.holders.IntHolder intListId, javax.xml.rpc.holders.StringHolder strListName, javax.xml.rpc.holders.IntHolder intListSize, javax.xml.rpc.holders.BooleanHolder bolActive, javax.xml.rpc.holders.BooleanHolder bolConfirmation, javax.xml.rpc.holders.StringHolder strConfirmationMessage, javax.xml.rpc.holders.StringHolder strType, javax.xml.rpc.holders.IntHolder intMessagesNumber, velbeza.holders.ArrayOfStringHolder strCodeList) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.adAeternumGetCampaign(strUsername, strPassword, intCampaignId, strName, intListId, strListName, intListSize, bolActive, bolConfirmation, strConfirmationMessage, strType, intMessagesNumber, strCodeList);
  }
  
  /**
   * The campaigns come back through the ArrayOfCampaignHolder, not through the int result.
   */
  public int adAeternumGetCampaigns(java.lang.String strUsername, java.lang.String strPassword, velbeza.holders.ArrayOfCampaignHolder campaigns) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.adAeternumGetCampaigns(strUsername, strPassword, campaigns);
  }
  
  /**
   * Counterpart of adAeternumAddCodeToCampaign, with the same argument shape.
   */
  public int adAeternumRemoveCodeOfCampaign(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, java.lang.String strCode) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.adAeternumRemoveCodeOfCampaign(strUsername, strPassword, intCampaignId, strCode);
  }
  
  /**
   * Forwards only the confirmation flag and message for the given campaign id; the other values
   * passed to adAeternumCreateCampaign are not part of this call.
   */
  public int adAeternumUpdateCampaign(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, boolean bolConfirmation, java.lang.String strConfirmationMessage) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.adAeternumUpdateCampaign(strUsername, strPassword, intCampaignId, bolConfirmation, strConfirmationMessage);
  }
  
  /**
   * The proxy does not copy strMSISDN; the same array reference is passed to the stub.
   */
  public int addListAllMSISDN(java.lang.String strUsername, java.lang.String strPassword, int intListId, java.lang.String[] strMSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.addListAllMSISDN(strUsername, strPassword, intListId, strMSISDN);
  }
  
  /**
   * Differs from addListAllMSISDN only in element type: the numbers travel as an int array instead
   * of strings.
   */
  public int addListMSISDN(java.lang.String strUsername, java.lang.String strPassword, int intListId, int[] intMSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.addListMSISDN(strUsername, strPassword, intListId, intMSISDN);
  }
  
  /**
   * Although the parameter is named intMSISDN, it is an array of velbeza.MemberData and is
   * forwarded as is.
   */
  public int addListMember(java.lang.String strUsername, java.lang.String strPassword, int intListId, velbeza.MemberData[] intMSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.addListMember(strUsername, strPassword, intListId, intMSISDN);
  }
  
  /**
   * Takes no id; intTimeLeft is an IntHolder output that the stub fills.
   */
  public int calculateNextRun(java.lang.String strUsername, java.lang.String strPassword, javax.xml.rpc.holders.IntHolder intTimeLeft) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.calculateNextRun(strUsername, strPassword, intTimeLeft);
  }
  
  /**
   * Takes only credentials and a campaign id, the same shape as deleteCampaign.
   */
  public int cancelCampaign(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.cancelCampaign(strUsername, strPassword, intCampaignId);
  }
  
  /**
   * The new list's id comes back in intListId.value; bolActive is forwarded as given.
   */
  public int createList(java.lang.String strUsername, java.lang.String strPassword, java.lang.String strName, boolean bolActive, javax.xml.rpc.holders.IntHolder intListId) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.createList(strUsername, strPassword, strName, bolActive, intListId);
  }
  
  /**
   * Carries two credential pairs: strUsername and strPassword first, then strNewUsername and
   * strNewPassword. All four are Strings, so a swapped order would not be caught at compile time.
   */
  public int createUser(java.lang.String strUsername, java.lang.String strPassword, java.lang.String strNewUsername, java.lang.String strNewPassword, boolean bolActive) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.createUser(strUsername, strPassword, strNewUsername, strNewPassword, bolActive);
  }
  
  /**
   * The proxy handles this exactly like cancelCampaign; only the stub method it calls differs.
   */
  public int deleteCampaign(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.deleteCampaign(strUsername, strPassword, intCampaignId);
  }
  
  /**
   * Replies are returned through an ArrayOfReplyHolder, a different holder type from the one
   * getCampaignUnreadReplies uses.
   */
  public int getCampaignReplies(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, velbeza.holders.ArrayOfReplyHolder replies) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getCampaignReplies(strUsername, strPassword, intCampaignId, replies);
  }
  
  /**
   * Every argument after intCampaignId is a holder that receives a result. With twenty outputs,
   * position is the only thing tying each holder to its value, so any reordering must be mirrored
   * in the interface call below.
   */
  public int getCampaignStatus(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, javax.xml.rpc.holders.StringHolder strName, javax.xml.rpc.holders.StringHolder strCode, javax.xml.rpc.holders.StringHolder strMessage, javax.xml.rpc.holders.StringHolder strScheduleDate, javax.xml.rpc.holders.StringHolder strScheduleTime, javax.xml.rpc.holders.BooleanHolder bolReply, javax.xml.rpc.holders.StringHolder strEndScheduleDate, javax.xml.rpc.holders.StringHolder strEndScheduleTime, javax.xml.rpc.holders.IntHolder intStatus, javax.xml.rpc.holders.BooleanHolder bolConfirmation, javax.xml.rpc.holders.StringHolder strConfirmationMessage, javax.xml.rpc.holders.BooleanHolder bolPays, javax.xml.rpc.holders.BooleanHolder bolOverCharged, javax.xml.rpc.holders.BooleanHolder bolAcceptsAll, javax.xml.rpc.holders.IntHolder intMessagesNumber, javax.xml.rpc.holders.IntHolder intListId, javax.xml.rpc.holders.StringHolder strListName, javax.xml.rpc.holders.IntHolder intListSize) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getCampaignStatus(strUsername, strPassword, intCampaignId, strName, strCode, strMessage, strScheduleDate, strScheduleTime, bolReply, strEndScheduleDate, strEndScheduleTime, intStatus, bolConfirmation, strConfirmationMessage, bolPays, bolOverCharged, bolAcceptsAll, intMessagesNumber, intListId, strListName, intListSize);
  }
  
  /**
   * Uses ArrayOfReplyStrHolder rather than the ArrayOfReplyHolder of getCampaignReplies, so the
   * two holders are not interchangeable.
   */
  public int getCampaignUnreadReplies(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, velbeza.holders.ArrayOfReplyStrHolder replies) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getCampaignUnreadReplies(strUsername, strPassword, intCampaignId, replies);
  }
  
  /**
   * Has the same signature as adAeternumGetCampaigns, and both fill an ArrayOfCampaignHolder, but
   * each forwards to its own stub method.
   */
  public int getCampaigns(java.lang.String strUsername, java.lang.String strPassword, velbeza.holders.ArrayOfCampaignHolder campaigns) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getCampaigns(strUsername, strPassword, campaigns);
  }
  
  /**
   * Only strUsername and strPassword are inputs. Every other argument is a holder the stub writes
   * into, with several IntHolders in a row, so passing them out of order still compiles but mixes
   * up the results.
   */
  public int getClientStatus(java.lang.String strUsername, java.lang.String strPassword, javax.xml.rpc.holders.StringHolder strAccountNumber, javax.xml.rpc.holders.IntHolder intMSISDN, javax.xml.rpc.holders.StringHolder strSubscriptionDate, javax.xml.rpc.holders.StringHolder strPlanName, javax.xml.rpc.holders.BooleanHolder bolOnNet, javax.xml.rpc.holders.BooleanHolder bolPeriod, javax.xml.rpc.holders.StringHolder strCurrentDate, javax.xml.rpc.holders.IntHolder intUsedSms, javax.xml.rpc.holders.IntHolder intPlannedSms, javax.xml.rpc.holders.IntHolder intContractedSms, javax.xml.rpc.holders.IntHolder intFreeSms, javax.xml.rpc.holders.IntHolder intRollOverSms, javax.xml.rpc.holders.IntHolder intAvailableSms, javax.xml.rpc.holders.StringHolder strNextDate, javax.xml.rpc.holders.IntHolder intNextPlanned, javax.xml.rpc.holders.IntHolder intNextContracted, javax.xml.rpc.holders.IntHolder intNextFree, javax.xml.rpc.holders.IntHolder intNextAvailable) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getClientStatus(strUsername, strPassword, strAccountNumber, intMSISDN, strSubscriptionDate, strPlanName, bolOnNet, bolPeriod, strCurrentDate, intUsedSms, intPlannedSms, intContractedSms, intFreeSms, intRollOverSms, intAvailableSms, strNextDate, intNextPlanned, intNextContracted, intNextFree, intNextAvailable);
  }
  
  /**
   * Reports for the given campaign id arrive in an ArrayOfDeliveryReportHolder.
   */
  public int getDeliveryReports(java.lang.String strUsername, java.lang.String strPassword, int intCampaignId, velbeza.holders.ArrayOfDeliveryReportHolder deliveryReports) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getDeliveryReports(strUsername, strPassword, intCampaignId, deliveryReports);
  }
  
  /**
   * Does not trigger initialization. Before the stub exists it returns the constructor's value,
   * which is null for the no-argument constructor; after a successful initialization with no
   * explicit address, it returns the address read from the stub.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * May be called before or after the stub exists. If the stub is still null, the value is only
   * stored, and _initWebServicesSoapProxy applies it later because _endpoint is then non-null.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // Once a stub exists, the new address is written straight onto it, so later forwarded calls
    // use it without rebuilding the stub.
    if (webServicesSoap != null)
      ((javax.xml.rpc.Stub)webServicesSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Identifiers come back as strings in an ArrayOfStringHolder.
   */
  public int getIdentifiers(java.lang.String strUsername, java.lang.String strPassword, velbeza.holders.ArrayOfStringHolder identifier) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getIdentifiers(strUsername, strPassword, identifier);
  }
  
  /**
   * Returns the list's numbers through an ArrayOfIntHolder; getListMSISDNSFrgn takes the same
   * inputs but uses a String-typed holder.
   */
  public int getListMSISDNS(java.lang.String strUsername, java.lang.String strPassword, int intListId, velbeza.holders.ArrayOfIntHolder MSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getListMSISDNS(strUsername, strPassword, intListId, MSISDN);
  }
  
  /**
   * Same inputs as getListMSISDNS, but the output holder is an ArrayOfStringHolder.
   */
  public int getListMSISDNSFrgn(java.lang.String strUsername, java.lang.String strPassword, int intListId, velbeza.holders.ArrayOfStringHolder MSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getListMSISDNSFrgn(strUsername, strPassword, intListId, MSISDN);
  }
  
  /**
   * Takes no list id; all lists come back in an ArrayOfListHolder.
   */
  public int getLists(java.lang.String strUsername, java.lang.String strPassword, velbeza.holders.ArrayOfListHolder lists) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getLists(strUsername, strPassword, lists);
  }
  
  /**
   * Takes credentials only; output arrives through an ArrayOfLogMessageHolder.
   */
  public int getLogMessages(java.lang.String strUsername, java.lang.String strPassword, velbeza.holders.ArrayOfLogMessageHolder logMessages) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getLogMessages(strUsername, strPassword, logMessages);
  }
  
  /**
   * Takes credentials only; output arrives through an ArrayOfUserHolder.
   */
  public int getUsers(java.lang.String strUsername, java.lang.String strPassword, velbeza.holders.ArrayOfUserHolder users) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.getUsers(strUsername, strPassword, users);
  }
  
  /**
   * Exposes the underlying stub, initializing it first if needed. The result is still null if
   * initialization failed. Setting the endpoint property directly on the returned stub bypasses
   * _endpoint, so getEndpoint can then disagree with the stub.
   */
  public velbeza.WebServicesSoap getWebServicesSoap() {
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap;
  }
  
  /**
   * Unlike removeListMSISDN, takes no number argument and forwards only the credentials and list
   * id.
   */
  public int removeListAllMSISDN(java.lang.String strUsername, java.lang.String strPassword, int intListId) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.removeListAllMSISDN(strUsername, strPassword, intListId);
  }
  
  /**
   * Int-typed removal; removeListMSISDNFrgn is the String-typed counterpart.
   */
  public int removeListMSISDN(java.lang.String strUsername, java.lang.String strPassword, int intListId, int intMSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.removeListMSISDN(strUsername, strPassword, intListId, intMSISDN);
  }
  
  /**
   * Passes strMSISDN as a String, matching the other Frgn methods.
   */
  public int removeListMSISDNFrgn(java.lang.String strUsername, java.lang.String strPassword, int intListId, java.lang.String strMSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.removeListMSISDNFrgn(strUsername, strPassword, intListId, strMSISDN);
  }
  
  /**
   * Every argument except the final IntHolder is an input, and intCampaignId.value receives the
   * id. Many adjacent booleans and Strings share types (schedule date and time, end date and
   * time), so argument order is the only check that each value lands in the right slot.
   */
  public int sendCampaign(java.lang.String strUsername, java.lang.String strPassword, boolean bolHasList, java.lang.String strName, java.lang.String strCode, int intListId, int[] intMSISDN, boolean bolNow, java.lang.String strScheduleDate, java.lang.String strScheduleTime, java.lang.String strMessage, boolean bolReply, java.lang.String strEndScheduleDate, java.lang.String strEndScheduleTime, boolean bolConfirmation, java.lang.String strConfirmationMessage, boolean bolPays, boolean bolOverCharged, boolean bolAcceptsAll, javax.xml.rpc.holders.IntHolder intCampaignId) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.sendCampaign(strUsername, strPassword, bolHasList, strName, strCode, intListId, intMSISDN, bolNow, strScheduleDate, strScheduleTime, strMessage, bolReply, strEndScheduleDate, strEndScheduleTime, bolConfirmation, strConfirmationMessage, bolPays, bolOverCharged, bolAcceptsAll, intCampaignId);
  }
  
  /**
   * Extends the sendCampaignSelId arguments with bolReportDelivered and bolReportNotDelivered
   * before the IntHolder. Like sendCampaignSelId, it takes the numbers as a String array rather
   * than the int array of sendCampaign.
   */
  public int sendCampaignDelivery(java.lang.String strUsername, java.lang.String strPassword, boolean bolHasList, java.lang.String strName, java.lang.String strCode, int intListId, java.lang.String[] stringMSISDN, boolean bolNow, java.lang.String strScheduleDate, java.lang.String strScheduleTime, java.lang.String strMessage, boolean bolReply, java.lang.String strEndScheduleDate, java.lang.String strEndScheduleTime, boolean bolConfirmation, java.lang.String strConfirmationMessage, boolean bolPays, boolean bolOverCharged, boolean bolAcceptsAll, java.lang.String strIdentifier, boolean bolInSender, boolean bolReportDelivered, boolean bolReportNotDelivered, javax.xml.rpc.holders.IntHolder intCampaignId) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.sendCampaignDelivery(strUsername, strPassword, bolHasList, strName, strCode, intListId, stringMSISDN, bolNow, strScheduleDate, strScheduleTime, strMessage, bolReply, strEndScheduleDate, strEndScheduleTime, bolConfirmation, strConfirmationMessage, bolPays, bolOverCharged, bolAcceptsAll, strIdentifier, bolInSender, bolReportDelivered, bolReportNotDelivered, intCampaignId);
  }
  
  /**
   * Adds strIdentifier and bolInSender to the sendCampaign arguments and changes the number list
   * to String[].
   */
  public int sendCampaignSelId(java.lang.String strUsername, java.lang.String strPassword, boolean bolHasList, java.lang.String strName, java.lang.String strCode, int intListId, java.lang.String[] stringMSISDN, boolean bolNow, java.lang.String strScheduleDate, java.lang.String strScheduleTime, java.lang.String strMessage, boolean bolReply, java.lang.String strEndScheduleDate, java.lang.String strEndScheduleTime, boolean bolConfirmation, java.lang.String strConfirmationMessage, boolean bolPays, boolean bolOverCharged, boolean bolAcceptsAll, java.lang.String strIdentifier, boolean bolInSender, javax.xml.rpc.holders.IntHolder intCampaignId) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.sendCampaignSelId(strUsername, strPassword, bolHasList, strName, strCode, intListId, stringMSISDN, bolNow, strScheduleDate, strScheduleTime, strMessage, bolReply, strEndScheduleDate, strEndScheduleTime, bolConfirmation, strConfirmationMessage, bolPays, bolOverCharged, bolAcceptsAll, strIdentifier, bolInSender, intCampaignId);
  }
  
  /**
   * msisdnList is a single String, not an array, and the proxy neither splits nor checks it.
   */
  public int sendSMS(java.lang.String strUsername, java.lang.String strPassword, java.lang.String msisdnList, java.lang.String strMessage) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.sendSMS(strUsername, strPassword, msisdnList, strMessage);
  }
  
  /**
   * Takes the sendSMS arguments plus strIdentifier and bolInSender, forwarded in that order.
   */
  public int sendSMSSelId(java.lang.String strUsername, java.lang.String strPassword, java.lang.String msisdnList, java.lang.String strMessage, java.lang.String strIdentifier, boolean bolInSender) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.sendSMSSelId(strUsername, strPassword, msisdnList, strMessage, strIdentifier, bolInSender);
  }
  
  /**
   * Forwards bolActive unchanged for the given list id.
   */
  public int setListStatus(java.lang.String strUsername, java.lang.String strPassword, int intListId, boolean bolActive) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.setListStatus(strUsername, strPassword, intListId, bolActive);
  }
  
  /**
   * Each flag precedes the value beside it: bolSetState before bolActive, and bolSetPassword
   * before strNewPassword. The proxy does not inspect the flags and forwards all four arguments.
   */
  public int setUserData(java.lang.String strUsername, java.lang.String strPassword, java.lang.String strUser, boolean bolSetState, boolean bolActive, boolean bolSetPassword, java.lang.String strNewPassword) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.setUserData(strUsername, strPassword, strUser, bolSetState, bolActive, bolSetPassword, strNewPassword);
  }
  
  /**
   * The old and new numbers are both ints in adjacent positions, so swapping intMSISDN and
   * intNewMSISDN would still compile.
   */
  public int updateListMSISDN(java.lang.String strUsername, java.lang.String strPassword, int intListId, int intMSISDN, int intNewMSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.updateListMSISDN(strUsername, strPassword, intListId, intMSISDN, intNewMSISDN);
  }
  
  /**
   * String-typed counterpart of updateListMSISDN, with the old value before the new one.
   */
  public int updateListMSISDNFrgn(java.lang.String strUsername, java.lang.String strPassword, int intListId, java.lang.String strMSISDN, java.lang.String strNewMSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.updateListMSISDNFrgn(strUsername, strPassword, intListId, strMSISDN, strNewMSISDN);
  }
  
  /**
   * The three adjacent String parameters after intListId are forwarded by position in the order
   * strMSISDN, strName, strSendVariable.
   */
  public int updateListMember(java.lang.String strUsername, java.lang.String strPassword, int intListId, java.lang.String strMSISDN, java.lang.String strName, java.lang.String strSendVariable) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.updateListMember(strUsername, strPassword, intListId, strMSISDN, strName, strSendVariable);
  }
  
  /**
   * Each value follows its flag: strNewPassword after bolChangePassword, and intNewMSISDN after
   * bolChangeMSISDN. The proxy forwards both values whatever the flags hold.
   */
  public int updateUserData(java.lang.String strUsername, java.lang.String strPassword, boolean bolChangePassword, java.lang.String strNewPassword, boolean bolChangeMSISDN, int intNewMSISDN) throws java.rmi.RemoteException{
    if (webServicesSoap == null)
      _initWebServicesSoapProxy();
    return webServicesSoap.updateUserData(strUsername, strPassword, bolChangePassword, strNewPassword, bolChangeMSISDN, intNewMSISDN);
  }
  
  
}
