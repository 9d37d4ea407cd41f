/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.Chronometer): measures elapsed time. */
package pt.bratevex.utils.common;

public class Chronometer {

    private long startTime;
    private Long endTime;

    /** A chronometer already running. */
    public Chronometer() {
        start();
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
        this.endTime = null;
    }

    public void end() {
        this.endTime = System.currentTimeMillis();
    }

    /** Milliseconds from the start to the end (or to now while running). */
    public long getTimePassed() {
        return (endTime == null ? System.currentTimeMillis() : endTime) - startTime;
    }

    /** The elapsed time as "1h 02m 03s 004ms", leaving out the leading zero units. */
    public String getTimePassedAsFormattedString() {
        long millis = getTimePassed();
        long hours = millis / 3600000;
        long minutes = (millis / 60000) % 60;
        long seconds = (millis / 1000) % 60;
        StringBuilder result = new StringBuilder();
        if (hours > 0)
            result.append(hours).append("h ");
        if (hours > 0 || minutes > 0)
            result.append(String.format("%02dm ", minutes));
        if (hours > 0 || minutes > 0 || seconds > 0)
            result.append(String.format("%02ds ", seconds));
        result.append(String.format("%03dms", millis % 1000));
        return result.toString();
    }
}
