/*
 * Pairs a month id, its 1-based position as text, with the name the spinner shows.
 */
package padma.soode.slipgajionline.Model;

public class BulanModel {
    private String id, name;

    public BulanModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }

    public String getName() { return name; }
}
