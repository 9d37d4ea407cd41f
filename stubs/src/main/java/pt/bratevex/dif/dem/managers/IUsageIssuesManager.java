/* Stand-in for the maker's web framework (pt.bratevex.dif): keeps the usage issues found. */
package pt.bratevex.dif.dem.managers;

import java.util.List;

import pt.bratevex.dif.dem.objects.issues.UsageIssue;

public interface IUsageIssuesManager {

    void addIssue(UsageIssue issue);

    List<UsageIssue> getIssues();

    /** The issues with the UID (empty when none). */
    List<UsageIssue> getIssuesByUID(String UID);
}
