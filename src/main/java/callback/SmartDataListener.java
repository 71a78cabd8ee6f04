package callback;

/**
 * A page that a host hands its data to before the page is shown (the chat page gets the character
 * it talks with).
 */
public interface SmartDataListener<T> {
    void initSmartFragmentData(T data);
}
