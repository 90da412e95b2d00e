// Stand-in for top.zibin.luban (not served here).
package top.zibin.luban;

public interface CompressionPredicate {
    /** @return true when the image at path is to be compressed */
    boolean apply(String path);
}
