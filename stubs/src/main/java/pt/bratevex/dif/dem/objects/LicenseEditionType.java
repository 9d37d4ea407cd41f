/* Stand-in for the maker's web framework (pt.bratevex.dif): the licence editions. */
package pt.bratevex.dif.dem.objects;

public enum LicenseEditionType {
    STANDARD,
    PREMIUM
}
