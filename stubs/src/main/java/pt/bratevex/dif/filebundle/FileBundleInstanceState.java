/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.filebundle.FileBundleInstanceState, the counts of a file
 * bundle instance: files asked for, mandatory ones, and those uploaded. */
package pt.bratevex.dif.filebundle;

public class FileBundleInstanceState {

    private final Long totalFiles;

    private final Long totalMandatory;

    private final Long totalUploadedFiles;

    private final Long totalUploadedMandatoryFiles;

    public FileBundleInstanceState(Long totalFiles, Long totalMandatory, Long totalUploadedFiles, Long totalUploadedMandatoryFiles) {
        this.totalFiles = totalFiles;
        this.totalMandatory = totalMandatory;
        this.totalUploadedFiles = totalUploadedFiles;
        this.totalUploadedMandatoryFiles = totalUploadedMandatoryFiles;
    }

    public Long getTotalFiles() {
        return totalFiles;
    }

    public Long getTotalMandatory() {
        return totalMandatory;
    }

    public Long getTotalUploadedFiles() {
        return totalUploadedFiles;
    }

    public Long getTotalUploadedMandatoryFiles() {
        return totalUploadedMandatoryFiles;
    }

    /** Whether every mandatory file is uploaded. */
    public boolean isComplete() {
        return totalUploadedMandatoryFiles >= totalMandatory;
    }
}
