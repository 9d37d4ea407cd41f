package util;

/**
 * The state of one request of a file loader (controller.FileLoader): created by its createContext, filled by its
 * init from the request and read by getContentType and getDataStream. Loaders extend it with their own fields.
 */
public class Context {
}
