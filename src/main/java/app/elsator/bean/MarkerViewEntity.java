package app.elsator.bean;

/**
 * One row of the chart marker (NewMyMarkerView): the selected point's date, the index of the
 * line it belongs to (the data set index, which also picks the row's colour), the line's name
 * and the value shown for it.
 */
public class MarkerViewEntity {

    private String date;
    private int index;
    private String name;
    private String value;

    public MarkerViewEntity(String date, int index, String name, String value) {
        this.date = date;
        this.index = index;
        this.name = name;
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
