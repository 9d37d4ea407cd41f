/* Stand-in for the maker's web framework (pt.bratevex.dif): ChartType. */
package pt.bratevex.dif.dataminer.definition;

/** The kinds of chart an indicator series is drawn as. */
public enum ChartType {
    AREA,
    BAR,
    COLUMN,
    LINE,
    PIE
}
