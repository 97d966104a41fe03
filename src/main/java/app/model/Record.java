package app.model;

/**
 * Plain holder for a name with its count and total, all public fields.
 */
public class Record implements e.g.a.a.a_2 {
    public Record(String name, int count, int total) {
        this.name = name;
        this.count = count;
        this.total = total;
    }
    public String name;
    public int count;
    public int total;
}
