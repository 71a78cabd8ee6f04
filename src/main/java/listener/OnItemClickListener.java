package listener;

/**
 * Told which row of the file picker's lists was tapped (the adapter position at the time of the tap).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
