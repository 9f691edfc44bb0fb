/*
 * Plain holder of an integer index with a label and a text. Index has no setter, while label and
 * text can be changed after construction.
 */
package app.model;

public class Item {

    public int index;

    public String label;

    public String text;


    public Item(int index, String label, String text) {
        this.index = index;
        this.label = label;
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public void setLabel(String label){
      this.label=label;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
