/* Stand-in for the maker's web framework (pt.bratevex.dif): a usage issue (a problem found in the setup, shown to administrators). */
package pt.bratevex.dif.dem.objects.issues;

import java.util.LinkedHashMap;
import java.util.Map;

public class UsageIssue {

    private String              UID;
    private String              location;
    private String              issueSmallDescription;
    private String              issueDescription;
    private Map<String, String> showDetailsContent = new LinkedHashMap<String, String>();
    private IssueType           issueType          = IssueType.INFO;

    public String getUID() {
        return UID;
    }

    public void setUID(String uID) {
        UID = uID;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIssueSmallDescription() {
        return issueSmallDescription;
    }

    public void setIssueSmallDescription(String issueSmallDescription) {
        this.issueSmallDescription = issueSmallDescription;
    }

    public String getIssueDescription() {
        return issueDescription;
    }

    public void setIssueDescription(String issueDescription) {
        this.issueDescription = issueDescription;
    }

    public Map<String, String> getShowDetailsContent() {
        return showDetailsContent;
    }

    public void setShowDetailsContent(Map<String, String> showDetailsContent) {
        this.showDetailsContent = showDetailsContent;
    }

    public IssueType getIssueType() {
        return issueType;
    }

    public void setIssueType(IssueType issueType) {
        this.issueType = issueType;
    }
}
