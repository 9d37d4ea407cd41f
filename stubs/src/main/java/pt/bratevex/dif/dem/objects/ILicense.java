/* Stand-in for the maker's web framework (pt.bratevex.dif): the licence key maker. A licence check: the stand-in makes no key. */
package pt.bratevex.dif.dem.objects;

public interface ILicense {

    /** A registration key for the client and entity ("APPLICATION:id"); the stand-in makes none (null). */
    String generateKey(String clientName, String entityID, String expirationDate, LicenseEditionType edition);
}
