/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.elearning.domain.Role. */
package pt.bratevex.dif.elearning.domain;

public enum Role {
    STUDENT, TEACHER
}
