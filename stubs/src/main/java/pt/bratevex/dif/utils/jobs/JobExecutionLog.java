/* Stand-in for the maker's web framework (pt.bratevex.dif): the log of one run of a framework job: when it ran, the feedback it gave
 * and how it ended. */
package pt.bratevex.dif.utils.jobs;

import java.util.Date;

public class JobExecutionLog {

    private final Date startDate = new Date();

    private Date endDate;

    private String feedback;

    private Boolean success;

    private String errorMessage;

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    void end(boolean success, String errorMessage) {
        this.endDate = new Date();
        this.success = success;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return startDate + " " + (success == null ? "running" : success ? "ok" : "failed") + (feedback == null ? "" : ": " + feedback)
                + (errorMessage == null ? "" : " (" + errorMessage + ")");
    }
}
