/* Stand-in for the maker's web framework (pt.bratevex.dif): keeps the usage issues found, in memory (one manager per JVM). */
package pt.bratevex.dif.dem.managers.impl;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.managers.IUsageIssuesManager;
import pt.bratevex.dif.dem.objects.issues.UsageIssue;

public class UsageIssuesManagerImpl implements IUsageIssuesManager {

    private static final UsageIssuesManagerImpl INSTANCE = new UsageIssuesManagerImpl();

    private final List<UsageIssue> issues = new ArrayList<UsageIssue>();

    public static UsageIssuesManagerImpl getInstance() {
        return INSTANCE;
    }

    public synchronized void addIssue(UsageIssue issue) {
        issues.add(issue);
    }

    public synchronized List<UsageIssue> getIssues() {
        return new ArrayList<UsageIssue>(issues);
    }

    public synchronized List<UsageIssue> getIssuesByUID(String UID) {
        List<UsageIssue> result = new ArrayList<UsageIssue>();
        for (UsageIssue issue: issues)
            if (UID != null && UID.equals(issue.getUID()))
                result.add(issue);
        return result;
    }
}
