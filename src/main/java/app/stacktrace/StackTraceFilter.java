package app.stacktrace;

/** Interface for filtering stack trace elements. */
public interface StackTraceFilter {

    /**
     * 过滤堆栈元素，返回过滤后的堆栈数组。
     *
     * @param original 原始堆栈数组
     * @return 过滤后的堆栈数组
     */
    StackTraceElement[] filter(StackTraceElement[] original);
}
