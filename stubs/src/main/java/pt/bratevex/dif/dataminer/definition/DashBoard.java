/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.definition.DashBoard, a dashboard of an area: its indicators in rows (";" separates rows, "," indicators in a row). */
package pt.bratevex.dif.dataminer.definition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DashBoard {

    private final String areaID;

    private final String id;

    private final String title;

    private final String layout;

    private String indicatorList;

    public DashBoard(String areaID, String id, String title, String layout) {
        this.areaID = areaID;
        this.id = id;
        this.title = title;
        this.layout = layout;
    }

    public String getAreaID() {
        return areaID;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLayout() {
        return layout;
    }

    public String getIndicatorList() {
        return indicatorList;
    }

    public void setIndicatorList(String indicatorList) {
        this.indicatorList = indicatorList;
    }

    /** The indicator IDs per row. */
    public List<List<String>> getIndicatorRows() {
        List<List<String>> rows = new ArrayList<List<String>>();
        if (indicatorList != null && !indicatorList.isEmpty()) {
            for (String row : indicatorList.split(";")) {
                rows.add(new ArrayList<String>(Arrays.asList(row.split(","))));
            }
        }
        return rows;
    }
}
