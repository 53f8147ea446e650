package app.selection;

/** Told which item of a list was chosen; code tells the list's source. */
public interface SelectionListener {
    /**
     * index is the chosen item's position in the list that code names.
     */
    void onItemSelected(int code, int index);
}
