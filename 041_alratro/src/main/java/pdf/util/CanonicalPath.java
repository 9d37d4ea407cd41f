package pdf.util;

public class CanonicalPath {

}
