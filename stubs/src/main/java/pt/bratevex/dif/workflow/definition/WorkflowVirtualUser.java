/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.definition.WorkflowVirtualUser, the link token for a profile member who has no user account. */
package pt.bratevex.dif.workflow.definition;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pt.bratevex.dif.workflow.WorkflowExecutionContext;

public class WorkflowVirtualUser {

    /** A SHA-256 hex digest of the profile, the member's id and e-mail: the same member always gets the same token. */
    public static String getVirtualUserHashForURL(WorkflowExecutionContext context, WorkflowProfileInstanceInfo<?> info) {
        String profileID = info.getProfile() == null ? ""
                : String.valueOf(info.getProfile().getProfileImplementation().getProfileRecord().getProfileBusinessId());
        String source = profileID + "|" + info.getBusinessProfileInstanceID() + "|" + info.getEmail();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder();
            for (byte b : digest) {
                result.append(String.format("%02x", b));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
