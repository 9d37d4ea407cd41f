/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.definitions.SummaryItemDefinition. */
package pt.bratevex.dif.presentation.definitions;

public class SummaryItemDefinition {

    private String label;

    private String value;

    public SummaryItemDefinition() {
    }

    public SummaryItemDefinition(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
