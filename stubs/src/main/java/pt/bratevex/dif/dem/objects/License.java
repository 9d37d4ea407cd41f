/* Stand-in for the maker's web framework (pt.bratevex.dif): the licence key maker. A licence check: it makes no key. */
package pt.bratevex.dif.dem.objects;

public class License implements ILicense {

    public String generateKey(String clientName, String entityID, String expirationDate, LicenseEditionType edition) {
        return null;
    }
}
